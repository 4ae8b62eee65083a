/*
 * Declares typed fields for a list row with an icon on each side of a title and subtitle, all set
 * once by a concrete subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Unlike the dialog and fragment bindings, it has no inflate factory, so creating an instance is
 * left to other code.
 */
public abstract class IconListItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  public final TextView titleText;

  public final TextView subtitleText;

  protected IconListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView iconLeft, ImageView iconRight, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
