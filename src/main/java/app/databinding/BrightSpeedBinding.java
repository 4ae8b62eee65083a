/*
 * Holds typed references to the eleven views of the fragment_brightspeed layout: a button, two
 * constraint layouts, an icon, a linear layout and six text views. Callers get an instance through
 * an inflate overload. The three-argument form passes the default component to the four-argument
 * form, which inflates the layout and casts the resulting binding. A subclass supplies the views
 * through the protected constructor, which only initializes the ViewDataBinding base and then
 * stores each reference.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class BrightSpeedBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final ConstraintLayout layoutFirst;

  public final ConstraintLayout layoutSecond;

  public final AppCompatImageView iconImage;

  public final LinearLayoutCompat linearLayout;

  public final MaterialTextView textFirst;

  public final MaterialTextView textSecond;

  public final MaterialTextView textThird;

  public final MaterialTextView textFourth;

  public final MaterialTextView textFifth;

  public final MaterialTextView textSixth;

  /**
   * The base class must be initialized before the fields are assigned. The constructor stores
   * every reference exactly as passed, so a null argument leaves that field null.
   */
  protected BrightSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond,
      AppCompatImageView iconImage, LinearLayoutCompat linearLayout, MaterialTextView textFirst,
      MaterialTextView textSecond, MaterialTextView textThird, MaterialTextView textFourth,
      MaterialTextView textFifth, MaterialTextView textSixth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.iconImage = iconImage;
    this.linearLayout = linearLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
  }

  public static BrightSpeedBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    // Relies on DataBindingUtil for the component, so callers that don't need a custom one can use
    // this overload.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrightSpeedBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object component) {
    // The result is cast to BrightSpeedBinding, so the binding created for
    // R.layout.fragment_brightspeed must be of that type or a subtype, or a ClassCastException is
    // thrown.
    return (BrightSpeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_brightspeed, container, attachToParent, component);
  }
}
