/*
 * Holds typed references to the views of fragment_order_details_ext. These are a collapsing app
 * bar with its toolbar, a content area with title, status and amount texts, a list and an action
 * button. inflate is the entry point: it inflates the layout and returns the binding with each
 * field taken from the inflated tree. No variables or setters are declared, so callers fill the
 * views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class OrderDetailsExtBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout contentLayout;

  public final TextView titleView;

  public final RecyclerView recyclerView;

  public final MaterialButton actionButton;

  public final TextView statusView;

  public final TextView amountView;

  public final Toolbar toolbar;

  /**
   * Assigns each view once; the fields are final, so the binding never points at a different view
   * afterwards.
   */
  protected OrderDetailsExtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout contentLayout, TextView titleView,
      RecyclerView recyclerView, MaterialButton actionButton,
      TextView statusView, TextView amountView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.statusView = statusView;
    this.amountView = amountView;
    this.toolbar = toolbar;
  }

  public static OrderDetailsExtBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers do not need one of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailsExtBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_order_details_ext; when attachToRoot is false, root only supplies layout
    // params and the caller adds the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_details_ext, root, attachToRoot, component);
  }
}
