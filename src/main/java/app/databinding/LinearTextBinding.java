/*
 * Abstract binding for a LinearLayout holding a title and a description TextView, with no inflate
 * helpers of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once here, so the public fields are set as soon as
   * construction ends.
   */
  protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public final LinearLayout container;

  public final TextView titleText;

  public final TextView descriptionText;
}
