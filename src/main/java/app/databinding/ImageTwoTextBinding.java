/*
 * Holds final typed references to an image, its container and two text views, assigned once by a
 * subclass through the protected constructor; no inflate method is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTwoTextBinding extends ViewDataBinding {
  public final ImageView image;

  public final ConstraintLayout container;

  public final TextView titleText;

  public final TextView descText;

  /**
   * _localFieldCount is the number of observable fields the subclass will track.
   */
  protected ImageTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout container, TextView titleText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.titleText = titleText;
    this.descText = descText;
  }
}
