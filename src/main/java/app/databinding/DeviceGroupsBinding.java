/*
 * Binds a layout made of a root ConstraintLayout and two MaterialTextViews that has no variables
 * or expressions. Because of that, the only binding state is a dirty flag. The public constructor
 * maps the view tree into a three-slot array and passes the slots to TextPairBinding.
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings just clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class DeviceGroupsBinding extends TextPairBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Gives each id'd view its slot in the array that mapBindings fills. Slot 0 is the root, so
   * textDeviceGroups lands at 1 and textValroVo at 2.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.textDeviceGroups, 1);
    viewsWithIds.put(R.id.textValroVo, 2);
  }

  private long dirtyFlags = -1L;

  public DeviceGroupsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the array size: the root plus the two id'd views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private DeviceGroupsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
        , (MaterialTextView) bindings[1]
        , (MaterialTextView) bindings[2]
        );
    // Clears the tag the root was found by. setRootTag then stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts dirty, so the first scheduled rebind runs executeBindings once.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // With nothing to bind, a pass only resets the flag. hasPendingBindings stays false until
    // invalidateAll runs again.
    synchronized (this) {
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
    // Accepts no variables, so every id is reported as not set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
