/*
 * Declares typed references to the views of item_el_schedule_techinstall, including two nested
 * RowItemBinding objects, plus static methods that inflate it. A subclass fills the twelve final
 * fields once through the protected constructor. Both inflate overloads end in inflateInternal,
 * which inflates the layout and returns its binding as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class TechInstallScheduleItemBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final MaterialButton actionButton;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final AppCompatImageView imageView;

  /**
   * Binding of an included layout; its views are reached through this object, not directly.
   */
  public final RowItemBinding leftItem;

  public final RowItemBinding rightItem;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final MaterialTextView descText;

  public final TextView timeText;

  public final TextView dateText;

  /**
   * Twelve positional arguments follow _localFieldCount, and several share a type, so a subclass
   * that swaps two Guidelines or two TextViews still compiles.
   */
  protected TechInstallScheduleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, MaterialButton actionButton, Guideline startGuideline,
      Guideline endGuideline, AppCompatImageView imageView, RowItemBinding leftItem,
      RowItemBinding rightItem, ConstraintLayout rootLayout, TextView titleText,
      MaterialTextView descText, TextView timeText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.actionButton = actionButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.imageView = imageView;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.descText = descText;
    this.timeText = timeText;
    this.dateText = dateText;
  }

  public static TechInstallScheduleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TechInstallScheduleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<TechInstallScheduleItemBinding>inflateInternal(inflater, R.layout.item_el_schedule_techinstall, root, attachToRoot, component);
  }
}
