/*
 * Binds the mailing address dialog: eleven id-mapped form views plus an included app bar whose
 * child binding, held in stateField, is driven together with this one. mapBindings fills thirteen
 * slots, the constructor casts them into superclass argument order, and the included binding is
 * registered as a child. invalidateAll, hasPendingBindings and executeBindings each act on the
 * local dirty flag and then forward to stateField, so the child is invalidated, checked and
 * rebound in step with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Address form binding with one included app_bar_layout, exposed as stateField and cast to
 * ToolbarBinding.
 */
public class DialogMailingAddressCrisBindingImpl extends DialogMailingAddressCrisBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 2 to 12. Slot 1 is left out because the include table fills it.
   */
  private static final SparseIntArray sViewsWithIds;

  // views
  private final CoordinatorLayout rootCoordinator;

  /**
   * Starts as -1 and becomes 2 in the constructor's invalidateAll. Any nonzero value counts as
   * pending.
   */
  private long mDirtyFlags = -1L;

  static {
    // Thirteen slots: 0 is the root, 1 the included app bar, and 2 to 12 the views listed by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The include sits directly in the root (slot 0) and is stored in slot 1.
    sIncludes.setIncludes(0, new String[] {"app_bar_layout"}, new int[] {1}, new int[] {R.layout.app_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editTextAddress1, 2);
    sViewsWithIds.put(R.id.editTextAddress2, 3);
    sViewsWithIds.put(R.id.editTextCity, 4);
    sViewsWithIds.put(R.id.spinnerState, 5);
    sViewsWithIds.put(R.id.viewState, 6);
    sViewsWithIds.put(R.id.textInputLayoutZip, 7);
    sViewsWithIds.put(R.id.editTextZip, 8);
    sViewsWithIds.put(R.id.switchCompatMail, 9);
    sViewsWithIds.put(R.id.imageViewInfo, 10);
    sViewsWithIds.put(R.id.linearLayoutNextButton, 11);
    sViewsWithIds.put(R.id.buttonSave, 12);
  }
  public DialogMailingAddressCrisBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count of 13 has to equal the size given to IncludedLayouts, or the included slot and the
    // id slots no longer line up.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DialogMailingAddressCrisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 covers the included binding. Arguments follow the superclass
    // order, so slot 12 (the save button) is first.
    super(bindingComponent, root, 1
        , (MaterialButton) bindings[12]
        , (TextInputEditText) bindings[2]
        , (TextInputEditText) bindings[3]
        , (TextInputEditText) bindings[4]
        , (TextInputEditText) bindings[8]
        , (ImageView) bindings[10]
        , (ToolbarBinding) bindings[1]
        , (LinearLayout) bindings[11]
        , (TextInputEditText) bindings[5]
        , (SwitchCompat) bindings[9]
        , (TextInputLayout) bindings[7]
        , (View) bindings[6]
        );
    // Registers the included binding as a child so it rebinds together with this one.
    setContainedBinding(stateField);
    // Slot 0 is the root view, and its layout tag is cleared once the view has been captured.
    this.rootCoordinator = (CoordinatorLayout) bindings[0];
    this.rootCoordinator.setTag(null);
    setRootTag(root);
    // Called after setContainedBinding so the first invalidation also reaches stateField.
    // stateField must be non-null here, since invalidateAll dereferences it.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Cleared before the child pass, so an invalidation that arrives during that pass leaves
        // the flag set for the next one.
        mDirtyFlags = 0;
    }
    // Nothing of its own is bound; only the included binding runs.
    ViewDataBinding.executeBindingsOn(stateField);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts as pending here.
    if (stateField.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 2 marks everything dirty, and the included binding is invalidated with it.
        mDirtyFlags = 2;
    }
    stateField.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, so every call reports false and stores nothing.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
