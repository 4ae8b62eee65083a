/*
 * Exposes the views of the block-content fragment layout as public final fields and inflates that
 * layout. That layout has a collapsing app bar with a toolbar, a RecyclerView, text views, and
 * save and cancel buttons. Both inflate methods end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_block_content, and the result is cast to this type. Callers read the fields
 * after inflation and cannot reassign them.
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

public abstract class BlockContentBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final MaterialButton saveButton;

  public final MaterialButton cancelButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinator;

  public final RecyclerView recyclerView;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView footerText;

  public final Toolbar toolbar;

  /**
   * The base constructor records the component, root view and count of observed local fields
   * before each view handed in by the subclass is stored.
   */
  protected BlockContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton saveButton, MaterialButton cancelButton,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      RecyclerView recyclerView, MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView footerText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true the inflated view is added to
   * root, otherwise root only supplies layout parameters.
   */
  public static BlockContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static BlockContentBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bcomponent) {
    // The layout id is fixed, and the cast throws ClassCastException if that layout maps to a
    // binding outside this type's hierarchy.
    return (BlockContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_block_content, root, attachToRoot, bcomponent);
  }
}
