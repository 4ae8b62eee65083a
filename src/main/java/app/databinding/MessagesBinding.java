/*
 * Binds a cell layout holding one TextView in a root ConstraintLayout, with no variables. The
 * constructor maps the views into two slots for CellAlertDialogBinding. Rebinding only sets and
 * clears a dirty flag.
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

public class MessagesBinding extends CellAlertDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // The message text is the only id'd view, so it takes slot 1 and the root takes slot 0.
    viewsWithIds.put(R.id.textViewMessages, 1);
  }

  private long dirtyFlags = -1L;

  public MessagesBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and textViewMessages.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private MessagesBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Clears the root's lookup tag. setRootTag then attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty with a rebind requested.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
            // There is nothing to apply, so the flag just returns to 0.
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
    // No variables are handled, so this returns false for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
