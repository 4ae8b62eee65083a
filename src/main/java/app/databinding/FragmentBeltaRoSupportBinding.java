/*
 * Binds the fragment_early_life_support layout, made of a RecyclerView between start and end
 * Guidelines, and provides inflate methods for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

public abstract class FragmentBeltaRoSupportBinding extends ViewDataBinding {
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView supportList;

  protected FragmentBeltaRoSupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline startGuideline, Guideline endGuideline,
      RecyclerView supportList) {
    // Fields are final and set once, after ViewDataBinding is initialised with the component, root
    // and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.supportList = supportList;
  }

  @NonNull
  public static FragmentBeltaRoSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need only the inflater, parent and
    // attach flag.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBeltaRoSupportBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The result is cast to this class, which fails if that layout produces another binding type.
    return (FragmentBeltaRoSupportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_early_life_support, root, attachToRoot, bindingComponent);
  }
}
