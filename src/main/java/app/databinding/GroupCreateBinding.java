/*
 * Binds a group-creation screen that has no variables: mapBindings places the root
 * ConstraintLayout in slot 0 and six views, four text views and two buttons, in slots 1 to 6
 * according to sViewsWithIds. The constructor hands them to GroupCreateBaseBinding in that class's
 * parameter order. A single dirty bit marks a pending pass, and executeBindings only clears it
 * because no expression is bound.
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

public class GroupCreateBinding extends GroupCreateBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These slot numbers must match the indices the private constructor reads, for example
   * btnCreateGroup at 5 and btnLearnMoreGroups at 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textValroVoDesc, 1);
    sViewsWithIds.put(R.id.textOnceCreated, 2);
    sViewsWithIds.put(R.id.textGrpCreateInst, 3);
    sViewsWithIds.put(R.id.textGetStarted, 4);
    sViewsWithIds.put(R.id.btnCreateGroup, 5);
    sViewsWithIds.put(R.id.btnLearnMoreGroups, 6);
  }

  private long mDirtyFlags = -1L;

  public GroupCreateBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus the six registered ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private GroupCreateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The text views are read in reverse, slot 4 down to slot 1, to match the base constructor's
    // parameter order rather than the id table.
    super(bindingComponent, root, 0
        , bindings[5] != null ? (MaterialButton) bindings[5] : null
        , bindings[6] != null ? (MaterialButton) bindings[6] : null
        , bindings[0] != null ? (ConstraintLayout) bindings[0] : null
        , bindings[4] != null ? (MaterialTextView) bindings[4] : null
        , bindings[3] != null ? (MaterialTextView) bindings[3] : null
        , bindings[2] != null ? (MaterialTextView) bindings[2] : null
        , bindings[1] != null ? (MaterialTextView) bindings[1] : null
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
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
        return false;
    }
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
