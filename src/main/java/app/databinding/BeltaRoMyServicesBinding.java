/*
 * Abstract binding for the my-services fragment layout, holding its list and its start and end
 * guidelines. Instances come from the static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

public abstract class BeltaRoMyServicesBinding extends ViewDataBinding {
  public final Guideline endGuideline;

  public final RecyclerView recyclerView;

  public final Guideline startGuideline;

  protected BeltaRoMyServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, Guideline startGuideline, RecyclerView recyclerView) {
    // The constructor takes the end guideline before the start guideline, so a caller passing them
    // the other way round would swap the two fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.recyclerView = recyclerView;
  }

  public static BeltaRoMyServicesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Fills in the default component so callers need not pass one. Both paths end in
    // inflateInternal with the same layout resource.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeltaRoMyServicesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The result is cast to this type, so the layout resource must be the one that maps to this
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_beltaro_my_services, parent, attachToParent, component);
  }
}
