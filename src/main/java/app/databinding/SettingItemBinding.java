package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Row with an icon and a title drawn in one label.
 */
public abstract class SettingItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView textViewLabel;

  @Nullable
  protected String title;

  @Nullable
  protected android.graphics.drawable.Drawable icon;

  protected SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.google.android.material.textview.MaterialTextView textViewLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textViewLabel = textViewLabel;
  }

  public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);

  public abstract void setTitle(@Nullable String title);
}
