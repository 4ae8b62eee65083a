/*
 * Holds the views of a group details screen and inflates R.layout.fragment_group_details. The
 * screen is a collapsing toolbar over a members list, with one action button and several text
 * views. inflate fills in the default component and defers to inflateWithComponent, whose only job
 * is the inflateInternal call and the cast to this type. The protected constructor is the single
 * place where the ten view fields are set.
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
import com.google.android.material.textview.MaterialTextView;

public abstract class GroupDetailsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final MaterialButton actionButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinator;

  /**
   * Only the list view is held here; no adapter or layout manager is set in this class.
   */
  public final RecyclerView membersList;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView detailText;

  public final Toolbar toolbar;

  public final MaterialTextView footerText;

  /**
   * The base constructor runs first, so the binding knows its root and component before the view
   * fields are assigned.
   */
  protected GroupDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton actionButton, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, RecyclerView membersList, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView detailText, Toolbar toolbar,
      MaterialTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.membersList = membersList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.toolbar = toolbar;
    this.footerText = footerText;
  }

  public static GroupDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent; attachToRoot decides whether the inflated view is
    // added to root immediately.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static GroupDetailsBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bcomponent) {
    // The layout id is fixed; the cast fails with ClassCastException if the inflated layout's
    // binding is not a subclass of this type.
    return (GroupDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_group_details, root, attachToRoot, bcomponent);
  }
}
