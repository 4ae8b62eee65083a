/*
 * Abstract binding for R.layout.fragment_pay_bill that exposes a TabLayout, a ViewPager2 and two
 * text views as public final fields. Instances come from inflate, which reaches
 * ViewDataBinding.inflateInternal with the default component; the constructor only stores the
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.tabs.TabLayout;

public abstract class PayBillBinding extends ViewDataBinding {
  /**
   * Tabs and pager are stored separately and nothing here links them, so tying tabs to pages is
   * left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewPager2 viewPager;

  protected PayBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TextView titleText, TextView subtitleText, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }

  /**
   * Uses the default binding component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static PayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to PayBillBinding at this return, so the layout's binding must be this
    // type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_bill, root, attachToRoot, component);
  }
}
