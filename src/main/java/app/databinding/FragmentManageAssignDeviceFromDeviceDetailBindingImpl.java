/*
 * Binds a layout of ten tagged views under a ConstraintLayout root to the fields of
 * AssignDeviceBinding. mapBindings fills an eleven-slot array from the viewIds table. The private
 * constructor casts each slot into the parent's constructor arguments, then clears the root tag,
 * registers the binding on the root and marks it dirty. With no variables, dirtyFlags is the only
 * state: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a layout with a collapsing toolbar, a list and a save button.
 */
public class FragmentManageAssignDeviceFromDeviceDetailBindingImpl extends AssignDeviceBinding {

  /**
   * Null, so no included layouts are bound as child bindings.
   */
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIds;
  private final ConstraintLayout rootLayout;
  /**
   * Pending from construction until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  static {
    includes = null;
    // Slots 1 to 10 are children, slot 0 is the root found by tag.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.appBarLayout, 1);
    viewIds.put(R.id.collapseToolbarLayout, 2);
    viewIds.put(R.id.textViewTitle, 3);
    viewIds.put(R.id.textViewSubTitle, 4);
    viewIds.put(R.id.textViewLearnMore, 5);
    viewIds.put(R.id.toolbar, 6);
    viewIds.put(R.id.toolBarTitle, 7);
    viewIds.put(R.id.recyclerView, 8);
    viewIds.put(R.id.linearLayoutSaveButton, 9);
    viewIds.put(R.id.buttonSave, 10);
  }

  /**
   * The 11 is the highest slot, 10, plus one; adding a view id means raising it.
   */
  public FragmentManageAssignDeviceFromDeviceDetailBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
  }

  private FragmentManageAssignDeviceFromDeviceDetailBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The argument order follows the parent constructor. Slot numbers are not in sequence here,
    // for example buttonSave is slot 10 but comes second.
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (MaterialButton) bindings[10],
        (CollapsingToolbarLayout) bindings[2], (LinearLayout) bindings[9],
        (RecyclerView) bindings[8], (MaterialTextView) bindings[5], (MaterialTextView) bindings[4],
        (MaterialTextView) bindings[3], (MaterialTextView) bindings[7], (Toolbar) bindings[6]);
    // Held only so its tag can be cleared; nothing else reads rootLayout.
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Drops the tag left by mapBindings on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Must come after every field is set, because it schedules the first pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Before the constructor's invalidateAll the value is -1, which also counts as pending.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The only dirty bit, because the layout declares no variables.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false: there are no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
