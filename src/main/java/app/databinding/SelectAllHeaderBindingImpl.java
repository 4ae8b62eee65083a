/*
 * Binds a header row for a selectable list: a header text, an "all" label with its checkbox, a
 * divider and an error text inside a content ConstraintLayout. The binding has no variables, so
 * setVariable refuses every id and executeBindings only clears the dirty flag. The constructor
 * locates the seven slots, passes the views to the superclass in its parameter order, then tags
 * the root and calls invalidateAll to request the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.galnodex.ctl_droid_wrap.R;

public class SelectAllHeaderBindingImpl extends CheckboxCellBinding  {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.content, 1);
    // These fully qualified references resolve to the same R class imported above, so they share
    // one id space with R.id.content.
    viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.txtHeader, 2);
    viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.txtAll, 3);
    viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.checkBoxAll, 4);
    viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.dividerHeader, 5);
    viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.txtHeaderError, 6);
  }

  private long dirtyFlags = -1L;
  public SelectAllHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root in slot 0 plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  private SelectAllHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order follows the superclass parameters, not the slot numbers; for example, slot 4,
    // the checkbox, comes first.
    super(bindingComponent, root, 0
        , (MaterialCheckBox) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (View) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[6]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // After the constructor's invalidateAll the flag is 1, so this stays true until
      // executeBindings runs.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells callers that the variable id is unknown to this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
