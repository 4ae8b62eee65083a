/*
 * Binds the layout shown when there are no devices. mapBindings fills slot 0 with the
 * ConstraintLayout root, which is kept here, and slots 1 to 4 with a header image, a title, a
 * divider and a no-devices text, which go to the superclass. A single dirty flag is set by
 * invalidateAll, cleared by executeBindings and reported by hasPendingBindings. Variables and
 * field changes are always refused.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class NoDevicesBinding extends CellDeviceAssignParentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  // views
  private final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set; the constructor's invalidateAll overwrites it with 1.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageViewHeader, 1);
    sViewsWithIds.put(R.id.txtTitle, 2);
    sViewsWithIds.put(R.id.viewDivider, 3);
    sViewsWithIds.put(R.id.textNoDevices, 4);
  }
  public NoDevicesBinding(DataBindingComponent bindingComponent, View root) {
    // The size 5 covers root slot 0 plus the four id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private NoDevicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass parameter order, not slot order: the image from slot 1,
    // the no-devices text from slot 4, the title from slot 2 and the divider from slot 3.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[2]
        , (View) bindings[3]
        );
    // The superclass does not receive the root, so it is kept in this field and its tag is
    // cleared.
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
    // Schedules a rebind, and executeBindings will set the flag back to 0.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
