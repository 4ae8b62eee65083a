/*
 * Holds typed references to a root ConstraintLayout with two images and two texts. A subclass
 * supplies them through the constructor, and no inflate helper is defined here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageTextBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final TextView textFirst;

  public final TextView textSecond;

  /**
   * Sets up the base first, then stores the five references exactly as given.
   */
  protected TwoImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView imageFirst, ImageView imageSecond, TextView textFirst,
      TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }
}
