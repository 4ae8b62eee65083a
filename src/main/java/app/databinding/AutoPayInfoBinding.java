/*
 * Binds a row layout whose views carry no expressions. The constructor maps the inflated tree into
 * an array, passes the typed views to the parent, and schedules one binding pass that only clears
 * the dirty flag. mDirtyFlags is the only state: invalidateAll sets it, executeBindings resets it,
 * and hasPendingBindings reads it, each under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class AutoPayInfoBinding extends RowSummaryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array built by mapBindings. Slot 0 is taken by the root,
   * so the four ids use slots 1 to 4, which fits the count of 5.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.textViewAutoPayTitle, 1);
    sViewsWithIds.put(R.id.textViewAutoPaySubTitle, 2);
    sViewsWithIds.put(R.id.textViewAutoPayInfo, 3);
    sViewsWithIds.put(R.id.emptyView, 4);
  }
  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first pass runs.
   */
  private long mDirtyFlags = -1L;

  public AutoPayInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AutoPayInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: emptyView from slot 4 comes
    // first, then the root from slot 0, then the texts from slots 3, 2 and 1.
    super(bindingComponent, root, 0
        , (View) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    rootLayout.setTag(null);
    setRootTag(root);
    // Comes last so that a pass is requested only after every field is assigned.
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
    // No variables are declared, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
