/*
 * Binds a recent payment row that includes the item_status layout. In the binding array, slot 0 is
 * the LinearLayoutCompat container and slot 1 is the ConstraintLayout that holds the included
 * binding at slot 2. Four more views fill slots 3 to 6. Every dirty-state call reaches the
 * included binding as well: invalidateAll invalidates it, executeBindings runs its pending work,
 * and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class RecentPaymentBinding extends CellBillsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Declares that the view in slot 1 contains one item_status include, whose binding is stored
    // in slot 2 of the array.
    sIncludes.setIncludes(1, new String[] {"item_status"}, new int[] {2}, new int[] {R.layout.item_status});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textViewCalender, 3);
    sViewsWithIds.put(R.id.textViewRecentPaymentDate, 4);
    sViewsWithIds.put(R.id.textViewRecentAmount, 5);
    sViewsWithIds.put(R.id.imageViewRightArrow, 6);
  }

  public RecentPaymentBinding(DataBindingComponent bindingComponent, View root) {
    // The size 7 covers slots 0 to 6: the two layouts, the included binding and the four id slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RecentPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 here, unlike the other bindings with no includes, which pass 0.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[6]
        , (SingleTextBinding2) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.container.setTag(null);
    this.contentLayout.setTag(null);
    // Links the included binding to this one as its container before the first rebind is
    // requested.
    setContainedBinding(includedLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the included binding's pending bindings after this binding's own flag is cleared, so
    // one pass updates both.
    ViewDataBinding.executeBindingsOn(includedLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The row counts as pending while the included binding still has work, even when this
    // binding's own flag is 0.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks pending work; the included binding is invalidated next so that
        // both rebind together.
        mDirtyFlags = 2;
    }
    includedLayout.invalidateAll();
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
