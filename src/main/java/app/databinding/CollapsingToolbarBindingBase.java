/*
 * Declares the view fields for the manage-assigned-devices layout and the static factories that
 * inflate it. A concrete binding fills the fields once through the protected constructor; inflate
 * inflates fragment_manage_assign_device and returns the binding created for it, typed as this
 * class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Screen with a collapsing toolbar over a sortable device list and a save button (the manage
 * assigned devices screen).
 */
public abstract class CollapsingToolbarBindingBase extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it cannot be swapped later.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ImageView sortButton;

  @NonNull
  public final TextView sortTypeText;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameter order is the order a concrete binding passes its cast slots in.
   */
  protected CollapsingToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView descriptionText, RecyclerView deviceList,
      MaterialButton saveButton, ImageView sortButton, TextView sortTypeText,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.descriptionText = descriptionText;
    this.deviceList = deviceList;
    this.saveButton = saveButton;
    this.sortButton = sortButton;
    this.sortTypeText = sortTypeText;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Uses the default binding component and delegates to the overload below.
   */
  @NonNull
  public static CollapsingToolbarBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the binding component explicitly.
   */
  @NonNull
  @Deprecated
  public static CollapsingToolbarBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding the data binding library creates for it, cast to
    // this type.
    return ViewDataBinding.<CollapsingToolbarBindingBase>inflateInternal(inflater, R.layout.fragment_manage_assign_device, root, attachToRoot, component);
  }
}
