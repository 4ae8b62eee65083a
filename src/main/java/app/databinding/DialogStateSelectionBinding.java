/*
 * Gives typed access to R.layout.dialog_state_selection: a linear container, a constraint root, a
 * RecyclerView and a title TextView, stored in final fields by a subclass constructor. The static
 * inflate methods create the binding by inflating that layout. Nothing here sets the
 * RecyclerView's adapter or layout manager.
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

public abstract class DialogStateSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments map to fields by position, so a subclass must pass them in this order.
   */
  protected DialogStateSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearContainer, ConstraintLayout constraintRoot, RecyclerView recyclerList,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearContainer = linearContainer;
    this.constraintRoot = constraintRoot;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogStateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, so this overload behaves like the
    // deprecated one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the data binding mapper returns a subclass of this type for that
    // layout id.
    return (DialogStateSelectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_state_selection, root, attachToRoot, component);
  }
}
