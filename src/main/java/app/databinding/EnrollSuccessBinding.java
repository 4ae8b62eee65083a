/*
 * Holds typed references to the fragment_enroll_success layout: a button, two linear layouts,
 * eight text views and the binding of an included toolbar layout. Callers get an instance through
 * inflate. The three-argument overload supplies the default component, and the four-argument one
 * inflates the layout and casts the binding. A subclass passes every reference into the protected
 * constructor, which sets up the ViewDataBinding base before it stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public abstract class EnrollSuccessBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final LinearLayout linearLayout;

  /**
   * A nested binding rather than a view. Its own fields reach the views of the included toolbar
   * layout.
   */
  public final ToolbarBinding includedLayout;

  public final LinearLayout layoutBottom;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final TextView textFifth;

  public final TextView textSixth;

  public final TextView textSeventh;

  public final TextView textEighth;

  /**
   * The base class must be initialized first. After that, each argument, including the nested
   * toolbar binding, is stored unchanged.
   */
  protected EnrollSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, LinearLayout linearLayout, ToolbarBinding includedLayout,
      LinearLayout layoutBottom, TextView textFirst, TextView textSecond, TextView textThird,
      TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh,
      TextView textEighth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.linearLayout = linearLayout;
    this.includedLayout = includedLayout;
    this.layoutBottom = layoutBottom;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
  }

  public static EnrollSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    // Uses the default component from DataBindingUtil, so callers do not pass one.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EnrollSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object component) {
    // Fails with ClassCastException unless the binding made for R.layout.fragment_enroll_success
    // is an EnrollSuccessBinding.
    return (EnrollSuccessBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_enroll_success, container, attachToParent, component);
  }
}
