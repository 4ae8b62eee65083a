/*
 * Binds a device control layout. The two text views at slots 1 and 2 go to the superclass, and the
 * ConstraintLayout at slot 0 is kept in a private field. The dirty flag starts with every bit set,
 * is set to 1 by invalidateAll at the end of the constructor and is cleared by executeBindings.
 * There are no variables or observed fields to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class DeviceControlBinding extends CellGroupDevicesEmptyBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final ConstraintLayout rootLayout;

  /**
   * Nonzero means a rebind is pending; hasPendingBindings reads this value under the same lock.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textControl, 1);
    sViewsWithIds.put(R.id.textNoDevices, 2);
  }
  public DeviceControlBinding(DataBindingComponent bindingComponent, View root) {
    // The size 3 covers root slot 0 plus the two id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DeviceControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[1]
        , (MaterialTextView) bindings[2]
        );
    // The superclass receives only the two text views, so the root layout is held here.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Schedules executeBindings to run, and that call clears the flag again.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Nothing is bindable here, so every id returns false and the caller learns the variable was
    // not applied.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
