/*
 * Binding for the mailing address dialog layout, holding a button, a container, a tab strip with
 * its pager, and an included toolbar binding. The constructor stores each view and re-exposes the
 * button, pager and tabs under second names. It also builds a separate header binding by looking
 * up the layoutToolbar view under the root, so the root must already hold that view when the
 * constructor runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class MailingAddressDialogBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final LinearLayout container;

  public final ViewPager2 pager;

  public final TabLayout tabs;

  /**
   * An included layout binding passed in by the caller, separate from the toolbar field below,
   * which is built from the root view.
   */
  public final ToolbarBinding toolbarLayout;

  /** The same views under the names the mailing address dialog uses, and its back/close header. */
  public final MaterialButton saveButton;

  public final ViewPager2 viewPager;

  public final TabLayout tabLayout;

  public final LayoutToolbarBinding toolbar;

  protected MailingAddressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ToolbarBinding toolbarLayout, LinearLayout container, TabLayout tabs,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.toolbarLayout = toolbarLayout;
    this.container = container;
    this.tabs = tabs;
    this.pager = pager;
    // These three assignments reuse the references just stored, so saveButton, viewPager and
    // tabLayout are the same objects as button, pager and tabs.
    this.saveButton = button;
    this.viewPager = pager;
    this.tabLayout = tabs;
    // Looks up the header by id under the root and binds it with LayoutToolbarBinding. This runs
    // once, at construction time.
    this.toolbar = LayoutToolbarBinding.bind(_root.findViewById(R.id.layoutToolbar));
  }

  public static MailingAddressDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MailingAddressDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Inflates the mailing address dialog layout and casts the result to this binding type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_mailing_address, parent, attachToParent, component);
  }
}
