/*
 * Declares the view fields of the bill and payments dialog and inflates that layout through the
 * data binding library. Subclasses pass views that were already found to the protected
 * constructor. inflate resolves the layout resource and returns the binding typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

public abstract class BillAndPaymentsDialogBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * This is the binding of the included toolbar layout, not a plain view.
   */
  public final ToolbarBinding itemBillingInclude;

  public final LinearLayoutCompat tabsContainer;

  public final LinearProgressIndicator progressIndicator;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  protected BillAndPaymentsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ToolbarBinding itemBillingInclude,
      LinearLayoutCompat tabsContainer, LinearProgressIndicator progressIndicator,
      TabLayout tabLayout, ViewPager2 viewPager) {
    // _localFieldCount tells the parent how many observable fields this binding may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.itemBillingInclude = itemBillingInclude;
    this.tabsContainer = tabsContainer;
    this.progressIndicator = progressIndicator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static BillAndPaymentsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent, so callers without a custom component can use this
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillAndPaymentsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // inflateInternal inflates dialog_bill_and_payments into parent and attaches it only when
    // attachToParent is true.
    return ViewDataBinding.<BillAndPaymentsDialogBinding>inflateInternal(inflater, R.layout.dialog_bill_and_payments, parent, attachToParent, component);
  }
}
