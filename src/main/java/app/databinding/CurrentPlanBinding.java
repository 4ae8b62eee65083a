/*
 * Binds a current-plan layout that has no data variables: mapBindings places a card, three text
 * views, two buttons and a Flow helper into slots, and the constructor passes them to the base
 * class. Because nothing is bound, the dirty flag only tracks whether a pass is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class CurrentPlanBinding extends CurrentPlanBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
   * root view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.CardViewCurrentPlan, 1);
    sViewsWithIds.put(R.id.textViewCurrentPlan, 2);
    sViewsWithIds.put(R.id.textViewPhoneNumber, 3);
    sViewsWithIds.put(R.id.textViewPhonePlan, 4);
    sViewsWithIds.put(R.id.buttonChangePlan, 5);
    sViewsWithIds.put(R.id.buttonCancelService, 6);
    sViewsWithIds.put(R.id.flow1, 7);
  }

  private long mDirtyFlags = -1L;

  public CurrentPlanBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots cover the root plus the seven ids registered above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CurrentPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the views in its own parameter order, so slots are read out of
    // sequence, for example the cancel button from slot 6 before the change-plan button from slot
    // 5.
    super(bindingComponent, root, 0
        , bindings[1] != null ? (MaterialCardView) bindings[1] : null
        , bindings[6] != null ? (MaterialButton) bindings[6] : null
        , bindings[5] != null ? (MaterialButton) bindings[5] : null
        , bindings[0] != null ? (ConstraintLayout) bindings[0] : null
        , bindings[7] != null ? (Flow) bindings[7] : null
        , bindings[2] != null ? (TextView) bindings[2] : null
        , bindings[3] != null ? (TextView) bindings[3] : null
        , bindings[4] != null ? (TextView) bindings[4] : null
        );
    this.rootLayout.setTag(null);
    // Tags the root view with this binding so the binding can be retrieved from the view later.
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
    // No variables exist, so every id is reported as not set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
