/*
 * Declares typed references to the views of the fragment_self_install_interstitial_two layout,
 * plus the static entry points that inflate it. Both inflate overloads end in inflateInternal with
 * that layout resource, which builds the binding and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class BelreNiaInterstitialTwoBinding extends ViewDataBinding {
  /**
   * Binding of an included layout, held here in place of a plain view.
   */
  public final IncludeHeadingBinding header;

  public final ImageView image;

  public final LinearLayout buttonRow;

  public final ConstraintLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descText;

  /**
   * Subclasses must pass views in this parameter order; _localFieldCount is how many observable
   * fields the subclass tracks.
   */
  protected BelreNiaInterstitialTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeHeadingBinding header, ImageView image,
      LinearLayout buttonRow, ConstraintLayout container, TextView titleText,
      TextView subtitleText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.image = image;
    this.buttonRow = buttonRow;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descText = descText;
  }

  public static BelreNiaInterstitialTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BelreNiaInterstitialTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<BelreNiaInterstitialTwoBinding>inflateInternal(inflater, R.layout.fragment_self_install_interstitial_two, root, attachToRoot, component);
  }
}
