package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Basic-info row with a title, status, description, hint, divider and the main-menu and return-label buttons.
 */
public abstract class ModemActionsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnMainMenuShipLabel;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnReturnShipLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView title;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtDescription;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtHint;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView txtStatusKey;

  @Nullable
  protected Boolean mShowHint;

  @Nullable
  protected String mHint;

  @Nullable
  protected Boolean mShowDescription;

  @Nullable
  protected Boolean mShowDivider;

  @Nullable
  protected String mTitle;

  @Nullable
  protected String mStatusKey;

  @Nullable
  protected Boolean mShowMainMenu;

  @Nullable
  protected String mDescription;

  @Nullable
  protected Boolean mShowStatus;

  @Nullable
  protected String mButtonText;

  protected ModemActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnMainMenuShipLabel,
      com.google.android.material.button.MaterialButton btnReturnShipLabel,
      View divider,
      com.google.android.material.textview.MaterialTextView title,
      com.google.android.material.textview.MaterialTextView txtDescription,
      com.google.android.material.textview.MaterialTextView txtHint,
      com.google.android.material.textview.MaterialTextView txtStatusKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMainMenuShipLabel = btnMainMenuShipLabel;
    this.btnReturnShipLabel = btnReturnShipLabel;
    this.divider = divider;
    this.title = title;
    this.txtDescription = txtDescription;
    this.txtHint = txtHint;
    this.txtStatusKey = txtStatusKey;
  }

  public abstract void setShowHint(@Nullable Boolean showHint);

  public abstract void setHint(@Nullable String hint);

  public abstract void setShowDescription(@Nullable Boolean showDescription);

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  public abstract void setTitle(@Nullable String title);

  public abstract void setStatusKey(@Nullable String statusKey);

  public abstract void setShowMainMenu(@Nullable Boolean showMainMenu);

  public abstract void setDescription(@Nullable String description);

  public abstract void setShowStatus(@Nullable Boolean showStatus);

  public abstract void setButtonText(@Nullable String buttonText);
}
