/*
 * Binds a past-alert row, an image and three text views under a ConstraintLayout root, with no
 * variables. The constructor pair maps five slots and forwards them to the superclass, then clears
 * a tag, records this binding on the root and invalidates. Nothing is bound from data, so
 * executeBindings only resets the lock-guarded dirty flag that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class PastAlertBindingImpl extends AccountRowBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.imageViewAlert, 1);
    sViewsWithIds.put(R.id.txtPastAlertTitle, 2);
    sViewsWithIds.put(R.id.txtPastAlertDesc, 3);
    sViewsWithIds.put(R.id.txtPastAlertAction, 4);
  }

  public PastAlertBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: root at 0 and the four ids mapped to 1 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PastAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The text views are passed in reverse slot order, 4, 3, then 2, to match the superclass
    // parameters.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (AppCompatImageView) bindings[1]
      , (TextView) bindings[4]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      );
    this.rootLayout.setTag(null);
    setRootTag(root);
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
      // Non-zero means invalidateAll has run since the last pass; after construction the flag is
      // 1.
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
