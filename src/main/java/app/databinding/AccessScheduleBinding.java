/*
 * Holds typed references to the views of the fragment_access_schedule layout, so callers reach
 * each view through a field instead of a lookup by id. Callers get an instance from either inflate
 * overload. The three-argument form adds the default binding component and hands off to the
 * four-argument form, which inflates the layout and casts the result. A concrete subclass supplies
 * the view references through the protected constructor, which stores each one in a final field
 * after the ViewDataBinding base is set up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class AccessScheduleBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;

  public final MaterialButton button;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final ExtendedFloatingActionButton fab;

  public final RecyclerView recyclerView;

  public final MaterialTextView textFirst;

  public final MaterialTextView textSecond;

  public final MaterialTextView textThird;

  public final Toolbar toolbar;

  /**
   * The base constructor must run first and receives the component, the root view and the number
   * of observable fields the subclass tracks. After that, the ten view references are stored
   * exactly as given, with no null checks.
   */
  protected AccessScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton button,
      CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
      ExtendedFloatingActionButton fab, RecyclerView recyclerView, MaterialTextView textFirst,
      MaterialTextView textSecond, MaterialTextView textThird, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.button = button;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.toolbar = toolbar;
  }

  public static AccessScheduleBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    // Gets the default component from DataBindingUtil, which is whatever was last set through
    // DataBindingUtil.setDefaultComponent, if anything was.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessScheduleBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object component) {
    // The cast holds only if the binding created for R.layout.fragment_access_schedule is an
    // AccessScheduleBinding subtype; any other binding type throws ClassCastException here.
    return (AccessScheduleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_access_schedule, container, attachToParent, component);
  }
}
