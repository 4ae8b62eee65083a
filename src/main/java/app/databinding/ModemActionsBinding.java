package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The basic-info action row (layout_basicinfo_action): a label, title, status, description, a
 * divider and the main-menu and return-label buttons. The row setters the screens call
 * (RowItemBinding) are handed on to the variables the layout binds.
 */
public abstract class ModemActionsBinding extends RowItemBinding {
  @NonNull
  public final MaterialButton btnMainMenuShipLabel;

  @NonNull
  public final MaterialButton btnReturnShipLabel;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView txtDescription;

  @NonNull
  public final MaterialTextView txtHint;

  @NonNull
  public final MaterialTextView txtStatusKey;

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

  /**
   * divider is passed only to RowItemBinding; this class keeps no field for it.
   */
  protected ModemActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnMainMenuShipLabel, MaterialButton btnReturnShipLabel, View divider,
      MaterialTextView title, MaterialTextView txtDescription, MaterialTextView txtHint,
      MaterialTextView txtStatusKey) {
    // The arguments follow RowItemBinding's constructor order, which takes txtDescription last.
    // Reordering them changes which views the row fields hold.
    super(_bindingComponent, _root, _localFieldCount, btnMainMenuShipLabel, btnReturnShipLabel,
        divider, title, txtHint, txtStatusKey, txtDescription);
    this.btnMainMenuShipLabel = btnMainMenuShipLabel;
    this.btnReturnShipLabel = btnReturnShipLabel;
    this.title = title;
    this.txtDescription = txtDescription;
    this.txtHint = txtHint;
    this.txtStatusKey = txtStatusKey;
  }

  /**
   * These are layout variables. Each row setter below stores its value in the RowItemBinding field
   * first, then forwards it to one of these.
   */
  public abstract void setHint(@Nullable String hint);

  public abstract void setShowDescription(@Nullable Boolean showDescription);

  public abstract void setTitle(@Nullable String title);

  public abstract void setStatusKey(@Nullable String statusKey);

  public abstract void setShowMainMenu(@Nullable Boolean showMainMenu);

  public abstract void setDescription(@Nullable String description);

  public abstract void setShowStatus(@Nullable Boolean showStatus);

  public abstract void setButtonText(@Nullable String buttonText);

  /** The row's label, shown in txtStatusKey. */
  @Override
  public void setHintText(@Nullable String hintText) {
    this.hintText = hintText;
    // hintText is forwarded to the buttonText variable.
    setButtonText(hintText);
  }

  /** The text of the row's button (the main-menu button), as the rows' callers give it. */
  @Override
  public void setTitleText(@Nullable String titleText) {
    this.titleText = titleText;
    // titleText is forwarded to the hint variable.
    setHint(titleText);
  }

  /** The row's value (a date, a tracking number), shown in title. */
  @Override
  public void setStatusText(@Nullable String statusText) {
    this.statusText = statusText;
    setTitle(statusText);
  }

  /** The description, shown in txtDescription while showFooter is set. */
  @Override
  public void setFooterText(@Nullable String footerText) {
    this.footerText = footerText;
    setDescription(footerText);
  }

  /** The detail line, shown in txtHint while showPrimary is set. */
  @Override
  public void setDetailText(@Nullable String detailText) {
    this.detailText = detailText;
    // detailText is forwarded to the statusKey variable.
    setStatusKey(detailText);
  }

  @Override
  public void setShowPrimary(@Nullable Boolean showPrimary) {
    this.showPrimary = showPrimary;
    // showPrimary drives the showMainMenu variable.
    setShowMainMenu(showPrimary);
  }

  /** Shows the row's button, whose click the rows' callers listen to. */
  @Override
  public void setShowSecondary(@Nullable Boolean showSecondary) {
    this.showSecondary = showSecondary;
    // showSecondary drives the showDescription variable.
    setShowDescription(showSecondary);
  }

  @Override
  public void setShowFooter(@Nullable Boolean showFooter) {
    this.showFooter = showFooter;
    // showFooter drives the showStatus variable.
    setShowStatus(showFooter);
  }
}
