/*
 * Gives typed access to the views of R.layout.item_el_orderoverview: a Barrier, two Guidelines,
 * two MaterialButtons, a summary TextView and three nested StatusItemBinding objects. inflate
 * hands the default binding component to inflateWithComponent. That method inflates the layout
 * through ViewDataBinding.inflateInternal and casts the result to this type. Each inflate call
 * builds a new binding with its own view tree, so several items can exist at once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public abstract class OrderOverviewItemBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final MaterialButton buttonA;

  public final MaterialButton buttonB;

  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  /**
   * itemOne, itemTwo and itemThree are three separate StatusItemBinding instances. Their child
   * views are reached through each one, and code must pick the right instance for the position it
   * means.
   */
  public final StatusItemBinding itemOne;

  public final StatusItemBinding itemTwo;

  public final StatusItemBinding itemThree;

  public final TextView summaryText;

  /**
   * Arguments fill fields in declaration order. buttonA and buttonB, the two Guidelines, and the
   * three StatusItemBindings share types, so a swap would compile but bind the wrong view.
   */
  protected OrderOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialButton buttonA, MaterialButton buttonB, Guideline guidelineStart,
      Guideline guidelineEnd, StatusItemBinding itemOne, StatusItemBinding itemTwo,
      StatusItemBinding itemThree, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.buttonA = buttonA;
    this.buttonB = buttonB;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.summaryText = summaryText;
  }

  /**
   * Uses the default component, which may be null. With attachToRoot false the view is built with
   * root's layout params but not added to it.
   */
  public static OrderOverviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on inflateInternal returning this type for R.layout.item_el_orderoverview.
   */
  @Deprecated
  public static OrderOverviewItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (OrderOverviewItemBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.item_el_orderoverview, root, attachToRoot, component);
  }
}
