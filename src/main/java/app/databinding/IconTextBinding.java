/*
 * Holds typed references to a root ConstraintLayout, an icon image and a title text. A subclass
 * supplies them through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class IconTextBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconImage;

  public final MaterialTextView titleText;

  /**
   * Sets up the base with the component, the root and the observable field count, then stores the
   * three views as given.
   */
  protected IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView iconImage, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
