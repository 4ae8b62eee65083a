/*
 * Holds final references to a card's views, set once through the protected constructor by a
 * subclass that has mapped them from the inflated tree; this class declares no inflate method of
 * its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonCardBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final ConstraintLayout leftLayout;

  public final ConstraintLayout rightLayout;

  public final ImageView image;

  public final TextView titleText;

  public final TextView descText;

  /**
   * The six view arguments are positional, so callers must pass them in exactly this order.
   */
  protected ButtonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout leftLayout, ConstraintLayout rightLayout,
      ImageView image, TextView titleText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.image = image;
    this.titleText = titleText;
    this.descText = descText;
  }
}
