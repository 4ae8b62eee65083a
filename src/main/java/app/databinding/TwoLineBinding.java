/*
 * Declares typed fields for a root layout holding a title and a subtitle TextView, assigned once
 * by a concrete subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * The fields are final, so the views cannot be swapped after construction.
   */
  protected TwoLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
