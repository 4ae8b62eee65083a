/*
 * Wraps the account-success layout as typed view references with no variables or expressions. The
 * public constructor maps the inflated tree into a six-slot array. The private one passes five of
 * those views to the superclass, keeps the root ConstraintLayout itself and marks the binding
 * dirty. One dirty flag under the instance lock ties invalidateAll, hasPendingBindings and
 * executeBindings together: invalidating sets it and executing clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public class AccountSuccessBindingImpl extends AddAccountSuccessBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.constraintParent, 1);
    sViewsWithIds.put(R.id.textViewAccountSuccessTitle, 2);
    sViewsWithIds.put(R.id.textViewAddAccountDesc, 3);
    sViewsWithIds.put(R.id.linearLayoutNextButton, 4);
    sViewsWithIds.put(R.id.buttonHomeScren, 5);
  }
  private final ConstraintLayout mboundView0;

  public AccountSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the five ids above plus slot 0 for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AccountSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not array order, so
    // bindings[5] comes first; the 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
      , (MaterialButton) bindings[5]
      , (CoordinatorLayout) bindings[1]
      , (LinearLayout) bindings[4]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the marker tag that mapBindings read on the root, now that mapping is done.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer set all bits before this body ran; this replaces them with 1, so one
    // binding pass is pending.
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
        // There is nothing to evaluate, so a pass only clears the flag, and hasPendingBindings
        // then returns false.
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
