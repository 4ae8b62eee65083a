/*
 * Binds a message dialog layout that has no variables: mapBindings fills slot 0 with the root
 * ConstraintLayout and slots 1 to 5 with a title, a message text and three buttons registered in
 * sViewsWithIds. The constructor hands the buttons and texts to MessageDialogBaseBinding and keeps
 * the root in its own field. One dirty bit marks a pending pass, and executeBindings clears it
 * without writing any view.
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

public class MessageDialogBinding extends MessageDialogBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textViewTitle, 1);
    sViewsWithIds.put(R.id.textViewMessages, 2);
    sViewsWithIds.put(R.id.button1, 3);
    sViewsWithIds.put(R.id.button2, 4);
    sViewsWithIds.put(R.id.button3, 5);
  }

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The buttons come first, from slots 3 to 5, then the message text from slot 2 before the
    // title from slot 1, following the base constructor's parameter order.
    super(bindingComponent, root, 0
        , bindings[3] != null ? (MaterialButton) bindings[3] : null
        , bindings[4] != null ? (MaterialButton) bindings[4] : null
        , bindings[5] != null ? (MaterialButton) bindings[5] : null
        , bindings[2] != null ? (TextView) bindings[2] : null
        , bindings[1] != null ? (TextView) bindings[1] : null
        );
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
    // Returns false for any id because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
