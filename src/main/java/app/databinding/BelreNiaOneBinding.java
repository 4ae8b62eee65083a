/*
 * Holds typed references to the views of the fragment_self_install_one layout: an image, a button,
 * three RelativeLayouts, eight text views and a header typed IncludeHeadingBinding. The
 * three-argument inflate supplies the default binding component and defers to the four-argument
 * overload. That overload hands the layout id to ViewDataBinding.inflateInternal, which inflates
 * the layout and returns the matching binding. All fields are final, so a binding stays tied to
 * the views of the one inflation that created it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public abstract class BelreNiaOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * The header is kept as the IncludeHeadingBinding object handed to the constructor, while the
   * other fields are plain views.
   */
  @NonNull
  public final IncludeHeadingBinding header;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RelativeLayout stepOne;

  @NonNull
  public final RelativeLayout stepTwo;

  @NonNull
  public final RelativeLayout stepThree;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  protected BelreNiaOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, IncludeHeadingBinding header, MaterialButton button, RelativeLayout stepOne,
      RelativeLayout stepTwo, RelativeLayout stepThree, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive, TextView textSix,
      TextView textSeven, TextView textEight) {
    // The base class receives the component, root and local field count first. The fourteen
    // references are then assigned in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.header = header;
    this.button = button;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.stepThree = stepThree;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
  }

  /**
   * DataBindingUtil.getDefaultComponent() returns null unless a default component was registered.
   * In that case no component-specific binding adapters take part in the inflation.
   */
  @NonNull
  public static BelreNiaOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BelreNiaOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_self_install_one with the given parent and attach
    // flag. It returns the binding built for that layout, typed here as BelreNiaOneBinding.
    return ViewDataBinding.<BelreNiaOneBinding>inflateInternal(inflater, R.layout.fragment_self_install_one, root, attachToRoot, component);
  }
}
