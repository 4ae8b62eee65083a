/*
 * Maps the settings layout into four slots, forwards the two guidelines and the RecyclerView to
 * the superclass, and keeps the root for itself. It clears the root's marker tag before tagging
 * the root with this binding. There are no variables, so setVariable always returns false and a
 * binding pass only resets the dirty flag, which invalidateAll, hasPendingBindings and
 * executeBindings share under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

/**
 * BeltaRoSettingsBinding implementation: a RecyclerView between start and end guidelines, inside
 * a root kept privately as mboundView0.
 */
public class RecyclerGuidelineBindingImpl extends BeltaRoSettingsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guidelineStart, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.guidelineEnd, 3);
  }
  private final ConstraintLayout mboundView0;

  public RecyclerGuidelineBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: root at 0, guidelineStart at 1, recyclerView at 2, guidelineEnd at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RecyclerGuidelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The end guideline (slot 3) goes before the start one (slot 1) because that is the superclass
    // parameter order.
    super(bindingComponent, root, 0
      , (Guideline) bindings[3]
      , (Guideline) bindings[1]
      , (RecyclerView) bindings[2]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs after the field initializer has set all bits, so the flag ends at 1 and one pass
    // is pending.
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
