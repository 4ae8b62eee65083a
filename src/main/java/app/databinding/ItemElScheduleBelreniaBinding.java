/*
 * Abstract data-binding base for the item_el_schedule_belrenia layout, keeping two guidelines, a
 * title and four row bindings for included layouts: three of type RowItemBinding and the third of
 * type StatusItemBinding. Both inflate overloads end in ViewDataBinding.inflateInternal with that
 * layout id, and the shorter one uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemElScheduleBelreniaBinding extends ViewDataBinding {
  public final Guideline endGuideline;

  /**
   * Included rows are held as their own bindings, so their inner views are reached through these
   * fields rather than directly.
   */
  public final RowItemBinding firstRow;

  public final RowItemBinding fourthRow;

  public final RowItemBinding secondRow;

  public final Guideline startGuideline;

  public final MaterialTextView titleText;

  /**
   * Typed as StatusItemBinding rather than RowItemBinding, despite being one of the four rows.
   */
  public final StatusItemBinding thirdRow;

  protected ItemElScheduleBelreniaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline startGuideline, Guideline endGuideline,
      RowItemBinding firstRow, RowItemBinding secondRow, StatusItemBinding thirdRow,
      RowItemBinding fourthRow, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.titleText = titleText;
  }

  public static ItemElScheduleBelreniaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_el_schedule_belrenia, for example as a list item. The parent and attachToRoot
   * follow the usual LayoutInflater rules.
   */
  @Deprecated
  public static ItemElScheduleBelreniaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemElScheduleBelreniaBinding>inflateInternal(inflater, R.layout.item_el_schedule_belrenia, root, attachToRoot, bindingComponent);
  }
}
