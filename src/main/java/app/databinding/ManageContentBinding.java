/*
 * Binds a dialog layout made of a title, two info texts and two buttons inside a root
 * ConstraintLayout. It takes no variables. The constructor maps the views into six slots and
 * passes the five id'd views to TwoButtonDialogBinding. The root is kept in a private field of its
 * own. Rebinding only toggles a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class ManageContentBinding extends TwoButtonDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    // Slots follow this table: title 1, the two info texts 2 and 3, the manage button 4 and the
    // learn-more button 5, with 0 for the root.
    viewsWithIds.put(R.id.txtTitle, 1);
    viewsWithIds.put(R.id.textControlInfo, 2);
    viewsWithIds.put(R.id.textControlAddInfo, 3);
    viewsWithIds.put(R.id.btnManageBlockedContent, 4);
    viewsWithIds.put(R.id.btnLearnMore, 5);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  public ManageContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus five id'd views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private ManageContentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes slots 5 down to 1 in the argument order the superclass constructor takes. The
    // learn-more button goes first and the title last.
    super(bindingComponent, root, 0, (MaterialButton) bindings[5]
        , (MaterialButton) bindings[4]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[1]
        );
    // The root ConstraintLayout in slot 0 is not among the superclass arguments, so it is held
    // here so that its tag can be cleared.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
            // No expressions to apply, so a pass only clears the flag.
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
    // No variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
