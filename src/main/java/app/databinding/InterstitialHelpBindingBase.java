/*
 * Holds the first self-install interstitial's loading image and the view binding of its included
 * loading block. A subclass supplies both through the protected constructor. The static inflate
 * overloads inflate fragment_self_install_interstitial_one through
 * ViewDataBinding.inflateInternal, and the three-argument one uses DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

/**
 * First self-install interstitial: the loading animation and the included loading message block.
 */
public abstract class InterstitialHelpBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView loadingBar;

  /**
   * This is a ViewBinding, not a data binding, and is held without being registered as a contained
   * binding. Its views are reached as loadingLayout.loadingTitle and loadingLayout.loadingMessage.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  protected InterstitialHelpBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView loadingBar, LoadingLayoutBinding loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static InterstitialHelpBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InterstitialHelpBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<InterstitialHelpBindingBase>inflateInternal(inflater, R.layout.fragment_self_install_interstitial_one, root, attachToRoot, component);
  }
}
