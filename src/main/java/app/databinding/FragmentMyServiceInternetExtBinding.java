/*
 * Gives typed access to a layout that holds a RecyclerView inside a ConstraintLayout, and inflates
 * the resource fragment_my_service_internet_ext. Both inflate overloads end in
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

public abstract class FragmentMyServiceInternetExtBinding extends ViewDataBinding {
  protected FragmentMyServiceInternetExtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
  }

  public final ConstraintLayout constraintLayout;

  public final RecyclerView recyclerView;

  /**
   * Delegates with the default binding component, so the result matches DataBindingUtil's normal
   * inflation.
   */
  public static FragmentMyServiceInternetExtBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyServiceInternetExtBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal builds the view tree and returns the generated binding for this layout id,
    // typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_service_internet_ext, root, attachToRoot, component);
  }
}
