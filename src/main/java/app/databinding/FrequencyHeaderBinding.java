/*
 * Binds a frequency header row that has no variables: mapBindings fills slot 0 with the root
 * ConstraintLayout and slots 1 to 5 with an inner layout, two image views and two text views
 * registered in sViewsWithIds. The constructor passes slots 1 to 5 to DeviceHeaderBinding and
 * keeps slot 0 in its own private field. Its single dirty bit only marks a pending pass, which
 * executeBindings clears without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.textview.MaterialTextView;

public class FrequencyHeaderBinding extends DeviceHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.constraintLayoutRoot, 1);
    sViewsWithIds.put(R.id.imageViewHeader, 2);
    sViewsWithIds.put(R.id.textViewHeaderTitle, 3);
    sViewsWithIds.put(R.id.txtFrequency, 4);
    sViewsWithIds.put(R.id.imageViewExpand, 5);
  }

  /**
   * This is the outer root in slot 0, separate from the constraintLayoutRoot view in slot 1.
   */
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public FrequencyHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FrequencyHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The expand image in slot 5 is passed before the header image in slot 2, following the base
    // constructor's parameter order.
    super(bindingComponent, root, 0
        , bindings[1] != null ? (ConstraintLayout) bindings[1] : null
        , bindings[5] != null ? (AppCompatImageView) bindings[5] : null
        , bindings[2] != null ? (AppCompatImageView) bindings[2] : null
        , bindings[3] != null ? (MaterialTextView) bindings[3] : null
        , bindings[4] != null ? (MaterialTextView) bindings[4] : null
        );
    // The next line calls setTag on it, so a null slot 0 would fail there.
    this.rootLayout = (ConstraintLayout) bindings[0];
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
