/*
 * Binds a most-recent-statement item made of a layout, a heading text and two buttons, with no
 * data expressions. The public constructor asks mapBindings for five slots. The private
 * constructor casts them for the parent, keeps the root in mboundView0, and requests a pass.
 * mDirtyFlags alone records whether a pass is pending: invalidateAll sets it and executeBindings
 * clears it, both under synchronized(this).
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

public class MostRecentStatementBinding extends ItemElMostRecentStatementBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Four ids fill slots 1 to 4, and slot 0 is kept for the root, which gives the count of 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.mostRecentStatementLayout, 1);
    sViewsWithIds.put(R.id.textViewMostRecentStatement, 2);
    sViewsWithIds.put(R.id.textViewViewViewPaymentHistory, 3);
    sViewsWithIds.put(R.id.textViewViewAllBills, 4);
  }
  /**
   * All bits set at first, so hasPendingBindings is true from construction onward.
   */
  private long mDirtyFlags = -1L;
  // views
  private final ConstraintLayout mboundView0;

  public MostRecentStatementBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private MostRecentStatementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button from slot 4 is passed before the one from slot 3 because the parent's parameters
    // follow their own order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (MaterialTextView) bindings[2]
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Comes after the root tag is set, so the first pass runs on a fully built binding.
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
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are defined here, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
