/*
 * Exposes a layout's root, status image, Lottie animation and title as final fields. It creates
 * bindings by inflating the fragment_wifi_auto_connect layout through the data binding runtime and
 * casting the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galnodex.ctl_droid_wrap.R;

public abstract class DalvaFenBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView statusImage;

  public final LottieAnimationView animationView;

  public final TextView titleText;

  protected DalvaFenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView statusImage, LottieAnimationView animationView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.statusImage = statusImage;
    this.animationView = animationView;
    this.titleText = titleText;
  }

  public static DalvaFenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the app's default binding component, so callers
    // need not name one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DalvaFenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is added to root. The cast succeeds only while
    // this layout resource generates a DalvaFenBinding subclass.
    return (DalvaFenBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wifi_auto_connect, root, attachToRoot, component);
  }
}
