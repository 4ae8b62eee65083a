/*
 * Binds a toggle row with a title, a subtitle and a SwitchMaterial in a root ConstraintLayout. It
 * takes no variables. The constructor maps four slots and passes the three id'd views to
 * SwitchRowBinding. The root is kept in a private field. Rebinding only sets and clears a dirty
 * flag, so the switch and texts are left for other code to drive.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class ToggleRowBinding extends SwitchRowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The title takes slot 1, the subtitle slot 2 and the switch slot 3. Slot 0 is the root.
    viewsWithIds.put(R.id.textViewTitle, 1);
    viewsWithIds.put(R.id.textViewSubTitle, 2);
    viewsWithIds.put(R.id.switchMaterialToggle, 3);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ToggleRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and three id'd views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private ToggleRowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes slots 3 down to 1, with the switch first, in the order the superclass constructor
    // takes.
    super(bindingComponent, root, 0, (SwitchMaterial) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // The root from slot 0 is held here because it is not a superclass argument, and its mapping
    // tag still has to be cleared.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
            // A pass has no bindings to apply, so it only resets the flag.
            this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are recognised, so every call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
