/*
 * Exposes the single RecyclerView of the early-life billing layout and inflates that layout into a
 * binding. The three-argument inflate fills in DataBindingUtil's default component and delegates
 * to the deprecated four-argument form. That form asks ViewDataBinding.inflateInternal to inflate
 * R.layout.fragment_early_life_billing and build the concrete binding mapped to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

/**
 * The early-life billing screen: one list of billing cells.
 */
public abstract class GuidelineRecyclerBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected GuidelineRecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static GuidelineRecyclerBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing getDefaultComponent means the caller need not supply a component, so this overload
    // avoids the deprecated one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuidelineRecyclerBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. The concrete binding mapped to
    // this layout is returned as this base type.
    return ViewDataBinding.<GuidelineRecyclerBindingBase>inflateInternal(inflater, R.layout.fragment_early_life_billing, root, attachToRoot, component);
  }
}
