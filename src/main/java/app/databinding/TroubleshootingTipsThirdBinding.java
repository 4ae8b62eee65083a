/*
 * Binds the fragment_troubleshooting_tips_third layout and exposes two images, four text views, a
 * LinearLayoutCompat and a NestedScrollView. The three-argument inflate adds the default binding
 * component and delegates to the four-argument overload. That overload has
 * ViewDataBinding.inflateInternal inflate the layout and build the binding. The constructor stores
 * each view in a final field, so a binding stays tied to the views of the one inflation that made
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class TroubleshootingTipsThirdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final LinearLayoutCompat containerLayout;

  /**
   * A NestedScrollView accepts only one direct child. Any extra views must be added inside that
   * child's content, not to the scroll view itself.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final TextView textAction;

  protected TroubleshootingTipsThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, LinearLayoutCompat containerLayout,
      NestedScrollView scrollView, TextView textTitle, TextView textBody, TextView textFooter,
      TextView textAction) {
    // Java requires the super call first. The eight views are then assigned in parameter order,
    // with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.textTitle = textTitle;
    this.textBody = textBody;
    this.textFooter = textFooter;
    this.textAction = textAction;
  }

  @NonNull
  public static TroubleshootingTipsThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component returned by DataBindingUtil.getDefaultComponent() is null unless one
    // was registered, and it is passed on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TroubleshootingTipsThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument states which binding class inflateInternal should return for
    // R.layout.fragment_troubleshooting_tips_third.
    return ViewDataBinding.<TroubleshootingTipsThirdBinding>inflateInternal(inflater, R.layout.fragment_troubleshooting_tips_third, root, attachToRoot, component);
  }
}
