/*
 * Binds a row with a title, a switch and a divider under a ConstraintLayout root, with no
 * variables. Construction maps four slots, forwards three views to the superclass and keeps the
 * root privately. It then clears the root's marker tag, tags the root with this binding and
 * invalidates. The lock-guarded dirty flag is set by invalidateAll, reported by hasPendingBindings
 * and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class SwitchRowBindingImpl extends CellGroupBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txtTitle, 1);
    sViewsWithIds.put(R.id.switchGroup, 2);
    sViewsWithIds.put(R.id.viewDivider, 3);
  }
  private final ConstraintLayout mboundView0;

  public SwitchRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: root at 0, plus txtTitle, switchGroup and viewDivider at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SwitchRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The switch (slot 2) precedes the title (slot 1) to match the superclass parameters.
    super(bindingComponent, root, 0
      , (SwitchCompat) bindings[2]
      , (MaterialTextView) bindings[1]
      , (View) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected void executeBindings() {
    synchronized(this) {
        // There is nothing to compute, so clearing the flag ends the pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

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
