/*
 * A concrete binding with no variables, since setVariable rejects every id. mapBindings collects a
 * root ConstraintLayout and four views found by id, and the constructor casts them for the
 * ItemClosedAccountReturnEquipmentBinding superclass. After that the binding only tracks
 * dirtyFlags. invalidateAll marks the binding dirty and schedules a rebind, and executeBindings
 * clears the flag without touching any view. All of these steps read and write dirtyFlags under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class ReturnModemTipsBinding extends ItemClosedAccountReturnEquipmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdToIndex = new SparseIntArray();
  static {
    // Indices 1 to 4 place these views in the array that mapBindings builds. Index 0 holds the
    // ConstraintLayout cast from bindings[0].
    viewIdToIndex.put(R.id.textViewEquipment, 1);
    viewIdToIndex.put(R.id.textViewNeedToReturnModem, 2);
    viewIdToIndex.put(R.id.textViewGetReturnShippingLabel, 3);
    viewIdToIndex.put(R.id.textViewReturnModemDescription, 4);
  }

  private long dirtyFlags = -1;
  public ReturnModemTipsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 sizes the array for that ConstraintLayout plus the four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdToIndex));
  }
  private ReturnModemTipsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout. For example, bindings[3], mapped from
    // textViewGetReturnShippingLabel, is cast to MaterialButton, and any mismatch throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[4]
        );
    // The tag that mapBindings read is cleared. Tagging root with this binding then lets
    // DataBindingUtil.getBinding(root) find this instance.
    this.constraintLayout.setTag(null);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
