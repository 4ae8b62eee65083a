/*
 * Holds the views of an item details row as final fields: an action button, a root
 * ConstraintLayout, seven TextViews and two divider Views. A subclass fills them through the
 * protected constructor after ViewDataBinding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ItemDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  protected ItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ConstraintLayout rootLayout, TextView titleText,
      TextView subtitleText, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, View dividerTop, View dividerBottom) {
    // The component, root and local field count go to ViewDataBinding, and every other argument is
    // stored unchanged; with no inflate method here, this constructor is the only way these fields
    // get values.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }
}
