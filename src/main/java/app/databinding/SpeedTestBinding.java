/*
 * Holds the views of fragment_speed_test, including a web view, a custom menu and the included app
 * bar, which is held as its own ToolbarBinding. inflate builds the binding from that layout, and
 * the constructor only stores the views and the nested binding it receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.customView.CustomMenu;
import com.google.android.material.button.MaterialButton;

public abstract class SpeedTestBinding extends ViewDataBinding {
  public final MaterialButton backButton;

  public final ConstraintLayout contentLayout;

  public final CustomMenu menuView;

  /**
   * The included app bar is a binding rather than a view; its views are reached through this
   * object's own fields.
   */
  public final ToolbarBinding appBarInclude;

  public final LinearLayout resultsLayout;

  public final NestedScrollView scrollView;

  public final WebView webView;

  /**
   * Stores each view and the nested binding as given, with no lookup or setup of its own.
   */
  protected SpeedTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backButton,
      ConstraintLayout contentLayout, CustomMenu menuView,
      ToolbarBinding appBarInclude, LinearLayout resultsLayout,
      NestedScrollView scrollView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.menuView = menuView;
    this.appBarInclude = appBarInclude;
    this.resultsLayout = resultsLayout;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  public static SpeedTestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeedTestBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_speed_test; with attachToRoot false, root only provides layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_speed_test, root, attachToRoot, component);
  }
}
