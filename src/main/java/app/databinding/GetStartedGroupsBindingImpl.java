/*
 * Maps the footer's views into four slots and hands them to the superclass, then clears a tag,
 * registers the binding on the root and invalidates it. The layout has no variables, so
 * setVariable rejects every id, and a binding pass only resets the dirty flag. That flag, read and
 * written only under the instance lock, is what hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * CellSecureGroupFooterBinding implementation: the get-started text plus pause-all and create-group buttons,
 * with no variables.
 */
public class GetStartedGroupsBindingImpl extends CellSecureGroupFooterBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.textGetStarted, 1);
    sViewsWithIds.put(R.id.btnPauseAllGroups, 2);
    sViewsWithIds.put(R.id.btnCreateGroup, 3);
  }

  public GetStartedGroupsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the three ids above plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private GetStartedGroupsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order matches the superclass parameters: create-group button (slot 3) before pause-all (slot
    // 2), then root (slot 0) and text (slot 1).
    super(bindingComponent, root, 0
      , (MaterialButton) bindings[3]
      , (MaterialButton) bindings[2]
      , (ConstraintLayout) bindings[0]
      , (MaterialTextView) bindings[1]
      );
    this.buttonLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 marks the binding dirty; any non-zero value makes hasPendingBindings return
        // true.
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
    // Returning false tells the caller that this layout declares no variable for that id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
