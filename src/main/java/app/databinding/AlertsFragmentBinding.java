/*
 * Abstract binding for the alerts fragment layout, holding one final reference for each view with
 * an id, from the app bar and collapsing toolbar to the list and action button. Callers get an
 * instance through the static inflate methods, which inflate the layout resource through the data
 * binding library. The constructor only stores the views it is given, in its own parameter order,
 * which differs from the field declaration order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class AlertsFragmentBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final AppBarLayout appBar;

  public final TextView captionView;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final TextView detailView;

  public final RecyclerView recyclerView;

  public final NestedScrollView scrollView;

  public final TextView subtitleView;

  public final Toolbar toolbar;

  public final TextView titleView;

  protected AlertsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, TextView titleView,
      NestedScrollView scrollView, RecyclerView recyclerView, MaterialButton actionButton,
      TextView subtitleView, TextView captionView, TextView detailView, Toolbar toolbar) {
    // The local field count goes straight to the base, which sizes its observable-listener storage
    // by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.titleView = titleView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.subtitleView = subtitleView;
    this.captionView = captionView;
    this.detailView = detailView;
    this.toolbar = toolbar;
  }

  public static AlertsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default component, so this gives the same result as the four-argument form
    // called with getDefaultComponent().
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // When attachToParent is true the root is added to parent. Otherwise parent only supplies
    // layout parameters for the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alerts, parent, attachToParent, component);
  }
}
