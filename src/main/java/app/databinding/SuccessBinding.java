/*
 * Binds the success screen layout's views to SuccessRetrieveAccountBinding. mapBindings fills an
 * 8-slot array, with the ConstraintLayout root at slot 0 and the ids in viewIds at slots 1 to 7.
 * The private constructor casts each slot into the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public class SuccessBinding extends SuccessRetrieveAccountBinding {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewIds;
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  static {
    includes = null;
    // The highest index here, 7, is why the slot count passed to mapBindings is 8.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.successImage, 1);
    viewIds.put(R.id.textViewThankYou, 2);
    viewIds.put(R.id.textViewEmailSuccessDescription, 3);
    viewIds.put(R.id.textViewHybridDescription, 4);
    viewIds.put(R.id.buttonGoToBrightSpeedApp, 5);
    viewIds.put(R.id.linearLayoutNextButton, 6);
    viewIds.put(R.id.okButton, 7);
  }

  public SuccessBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  private SuccessBinding(final androidx.databinding.DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order; for example, slot 5 comes
    // first. A class mismatch throws ClassCastException, and an id the layout lacks yields null.
    super(bindingComponent, root, 0, (MaterialButton) bindings[5], (LinearLayout) bindings[6],
        (MaterialButton) bindings[7], (ImageView) bindings[1],
        (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // dirtyFlags starts at -1. This call sets it to 1 and schedules the first pass.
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
