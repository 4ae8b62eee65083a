/*
 * Binds an order details layout: order number, date and status texts with their labels, two plain
 * Views, and a cancel button inside a root ConstraintLayout. It has no variables. The constructor
 * maps the tree into eleven slots and passes them to ItemDetailsBinding. The dirty flag only
 * tracks whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public class OrderDetailsBinding extends ItemDetailsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 10 follow this table, for example viewOrderNo at 3, viewOrderDate at 6 and
    // buttonCancelOrder at 10. Slot 0 is the root.
    viewsWithIds.put(R.id.textViewOrder, 1);
    viewsWithIds.put(R.id.textViewOrderNo, 2);
    viewsWithIds.put(R.id.viewOrderNo, 3);
    viewsWithIds.put(R.id.textViewOrderDateInfo, 4);
    viewsWithIds.put(R.id.textViewOrderDate, 5);
    viewsWithIds.put(R.id.viewOrderDate, 6);
    viewsWithIds.put(R.id.textViewOrderStatusInfo, 7);
    viewsWithIds.put(R.id.textViewOrderStatusInProcessOrCanceledOrComplete, 8);
    viewsWithIds.put(R.id.textViewOrderStatusCanceledOrCompleteMessage, 9);
    viewsWithIds.put(R.id.buttonCancelOrder, 10);
  }

  private long dirtyFlags = -1L;

  public OrderDetailsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root plus ten id'd views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }

  private OrderDetailsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are taken out of order to match the superclass argument list. The button (10) goes
    // first, then the root (0), then the texts, and finally viewOrderDate (6) and viewOrderNo (3)
    // as plain Views.
    super(bindingComponent, root, 0, (MaterialButton) bindings[10]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (View) bindings[6]
        , (View) bindings[3]
        );
    // Clears the root's mapping tag. The binding is then stored on the root and a first pass is
    // scheduled.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
            // No expressions, so a pass only zeroes the flag.
            this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected, because none is handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
