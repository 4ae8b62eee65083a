/*
 * Binds a root ConstraintLayout and the views with IDs imageViewLogo, lottieAnimationView and
 * textViewProgress, and binds no variables or observable fields. The public constructor has
 * ViewDataBinding.mapBindings collect the views into a four-slot array and passes them to the
 * DalvaFenBinding constructor. It then tags the root and marks the binding dirty. executeBindings
 * only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class ProgressLottieBinding extends DalvaFenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the array mapBindings fills. Slot 0 holds the root view, so
   * the IDs take slots 1 to 3 and the array size passed below is 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imageViewLogo, 1);
    sViewsWithIds.put(R.id.lottieAnimationView, 2);
    sViewsWithIds.put(R.id.textViewProgress, 3);
  }

  public ProgressLottieBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root once and returns the views in the slots set by sViewsWithIds.
    // sIncludes is null because no included layouts are bound.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * Casts each slot to the type DalvaFenBinding expects, with slot 0 the ConstraintLayout. Passes
   * 0 as the local field count since nothing is observed.
   */
  private ProgressLottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tag on the root ConstraintLayout once mapBindings has used it. setRootTag then
    // stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Without this call, mDirtyFlags would keep its all-ones start value, so hasPendingBindings
    // would report true while no rebind was ever requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses the single bit 0x1 as the only dirty flag. requestRebind is called after the lock
        // is released.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the all-ones start value, counts as a pending binding.
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the flags and writes nothing to the views, since no variable or expression feeds
      // them. Afterwards hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variableId, which tells the caller that this layout has no variable
    // with that id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
