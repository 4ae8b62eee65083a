/*
 * Concrete binding with no data variables for a list item of three views found by id under a
 * ConstraintLayout root, passed on to DeviceAssignChildBinding. mapBindings fills a 4-slot array
 * with the root in slot 0, and executeBindings has nothing to apply beyond clearing the pending
 * flag that invalidateAll sets.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class DeviceItemBinding extends DeviceAssignChildBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Slots 1 to 3; the super call passes them in reverse, slot 3 first, so argument order follows
    // the parent constructor's parameters, not this table.
    viewIds.put(R.id.txtDeviceName, 1);
    viewIds.put(R.id.textViewOffline, 2);
    viewIds.put(R.id.imageViewCheckBox, 3);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1;
  public DeviceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
  }
  @SuppressLint("RestrictedApi")
  private DeviceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (AppCompatImageView) bindings[3]
      , (MaterialTextView) bindings[2]
      , (MaterialTextView) bindings[1]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag once it sits in slot 0; setRootTag then records this binding on root
    // so DataBindingUtil.getBinding(root) finds it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  /**
   * Sets a single pending bit, 0x1, then calls requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so any id returns false and nothing changes.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
