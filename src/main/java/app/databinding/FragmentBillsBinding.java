/*
 * Gives typed access to R.layout.fragment_bills: a constraint root, a linear container, a
 * RecyclerView and a TextView, stored by a subclass constructor. inflate creates an instance from
 * the layout. The binding sets no adapter, list contents or visibility.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

public abstract class FragmentBillsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RecyclerView billList;

  @NonNull
  public final TextView emptyText;

  /**
   * Arguments map to fields by position, so a subclass must keep this order.
   */
  protected FragmentBillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, LinearLayout linearContainer, RecyclerView billList,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.linearContainer = linearContainer;
    this.billList = billList;
    this.emptyText = emptyText;
  }

  @NonNull
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component for the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding that the mapper returns for
    // R.layout.fragment_bills is not a FragmentBillsBinding.
    return (FragmentBillsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bills, root, attachToRoot, component);
  }
}
