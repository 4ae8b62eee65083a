/*
 * Binds a description row with a text view and a divider under a ConstraintLayout root, with no
 * variables. Construction maps the tree into three slots, passes them to the superclass, clears a
 * tag and marks the binding dirty. A lock-guarded dirty flag is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class DescDividerBindingImpl extends DividerRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txtDesc, 1);
    sViewsWithIds.put(R.id.divider, 2);
  }

  public DescDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: root at 0, txtDesc at 1, divider at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DescDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go in the superclass's parameter order, so slot 2 comes before slot 1.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (View) bindings[2]
      , (TextView) bindings[1]
      );
    this.labelText.setTag(null);
    setRootTag(root);
    // Overrides the all-ones initializer with 1, so a first pass is pending.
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
