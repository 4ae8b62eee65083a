/*
 * Abstract holder for a dialog layout's container, image and two text views, filled once by a
 * subclass through the protected constructor and exposed as final fields that callers read and use
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for an image with title and body text. titleText and bodyText share a type, so their
 * order must be kept.
 */
public abstract class BottomDialogChangePaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  protected BottomDialogChangePaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView image, TextView titleText, TextView bodyText) {
    // _localFieldCount goes to ViewDataBinding unchanged, and then each view argument is stored as
    // given in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }
}
