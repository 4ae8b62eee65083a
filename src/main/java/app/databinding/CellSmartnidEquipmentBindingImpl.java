/*
 * Fills MultiSectionCardBinding's view fields for a card that binds no data. The public
 * constructor has mapBindings build a ten-slot array, with the root in slot 0 and nine mapped
 * views in slots 1 to 9. The private constructor casts those slots into the superclass's parameter
 * order, clears a layout's tag, tags the root with the binding and invalidates. mDirtyFlags, held
 * under the binding's lock, is the only mutable state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Variable-free binding for the modem info card; ten slots, with the root in slot 0.
 */
public class CellSmartnidEquipmentBindingImpl extends MultiSectionCardBinding {
  /**
   * Null because the layout includes no others.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set at start, so a binding is pending until executeBindings first runs.
   */
  private long mDirtyFlags = -1L;

  static {
    // Slot numbers 1 to 9 must match the casts in the constructor. For example, 8 is the restart
    // button and 3 the card view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.constraint_layout, 1);
    sViewsWithIds.put(R.id.textVewEquipment, 2);
    sViewsWithIds.put(R.id.cardViewModemData, 3);
    sViewsWithIds.put(R.id.imageViewCard, 4);
    sViewsWithIds.put(R.id.linearLayout_modemInfo, 5);
    sViewsWithIds.put(R.id.txtTitle, 6);
    sViewsWithIds.put(R.id.txtDesc, 7);
    sViewsWithIds.put(R.id.btnRestartModem, 8);
    sViewsWithIds.put(R.id.viewSeparator, 9);
  }
  /**
   * Slots run from 0 to 9, so 10 is the smallest count that holds them; the private constructor
   * reads up to bindings[9].
   */
  public CellSmartnidEquipmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CellSmartnidEquipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order; the root is passed as the fourth one, slot
    // 0.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[8]
        , (MaterialCardView) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (View) bindings[9]
        );
    // rootLayout is slot 0, so its mapping tag is cleared here.
    this.bodyLayout.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Sets the flag and schedules a rebind, which here only clears the flag again.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Clears every bit, since there are no expressions to evaluate.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction or any invalidateAll until executeBindings runs.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only dirty flag; a rebind just clears it.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id since the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
