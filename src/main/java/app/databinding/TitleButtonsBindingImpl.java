/*
 * Binds a title, a subtitle, two buttons and a divider under a ConstraintLayout root, with no
 * variables. The public constructor maps six slots. The private one forwards five views to the
 * superclass, keeps the root privately, clears its marker tag, tags the root with this binding and
 * queues a pass. invalidateAll sets the lock-guarded dirty flag, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public class TitleButtonsBindingImpl extends DialogButtonsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.textViewTitle, 1);
    sViewsWithIds.put(R.id.textViewSubTitle, 2);
    sViewsWithIds.put(R.id.textViewButtonWithBorder, 3);
    sViewsWithIds.put(R.id.textViewButtonWithOutBorder, 4);
    sViewsWithIds.put(R.id.viewDivider, 5);
  }
  private final ConstraintLayout mboundView0;

  public TitleButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the five ids above plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private TitleButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass parameter order is the bordered button (3), the borderless one (4), subtitle
    // (2), title (1), then divider (5).
    super(bindingComponent, root, 0
      , (MaterialButton) bindings[3]
      , (MaterialButton) bindings[4]
      , (TextView) bindings[2]
      , (TextView) bindings[1]
      , (View) bindings[5]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      // Any non-zero value counts as pending; construction leaves the flag at 1 until the first
      // pass.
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
    // This layout has no variables, so each id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
