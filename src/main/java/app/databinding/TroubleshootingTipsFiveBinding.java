/*
 * Abstract binding for R.layout.fragment_troubleshooting_tips_five that exposes a root
 * LinearLayout, a NestedScrollView, a title and four body text views as public final fields. The
 * three-argument inflate adds the default component and calls the four-argument form, which
 * inflates through ViewDataBinding.inflateInternal; the protected constructor just stores each
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class TroubleshootingTipsFiveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tipBody1;

  @NonNull
  public final TextView tipBody2;

  @NonNull
  public final TextView tipBody3;

  @NonNull
  public final TextView tipBody4;

  @NonNull
  public final TextView tipTitle;

  protected TroubleshootingTipsFiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, NestedScrollView scrollView, TextView tipBody1,
      TextView tipBody2, TextView tipBody3, TextView tipBody4, TextView tipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.tipBody1 = tipBody1;
    this.tipBody2 = tipBody2;
    this.tipBody3 = tipBody3;
    this.tipBody4 = tipBody4;
    this.tipTitle = tipTitle;
  }

  /**
   * Uses the default component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static TroubleshootingTipsFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TroubleshootingTipsFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to TroubleshootingTipsFiveBinding at this return; the fixed layout id
    // decides which views it holds.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_troubleshooting_tips_five, root, attachToRoot, component);
  }
}
