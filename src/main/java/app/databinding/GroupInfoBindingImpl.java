/*
 * Binds a two-row group info cell whose second row embeds two included layouts, one of type
 * ModemActionsBinding and one of type SwitchSettingBinding, and pushes fixed strings and flags
 * into them. invalidateAll marks this binding and both children dirty and requests a rebind.
 * executeBindings then takes the dirty bits under the lock, sets the constant values when bit 0x4
 * is set, and runs pending bindings on both children. hasPendingBindings reports work if this
 * binding or either child has any.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class GroupInfoBindingImpl extends CellGroupInfoBinding  {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  static {
    // Six binding slots; slot 1, the second row, hosts two included layouts placed in slots 2 and
    // 3, given in the same order as the layout names and resource ids.
    includes = new ViewDataBinding.IncludedLayouts(6);
    includes.setIncludes(1, new String[] {"layout_basicinfo_action", "layout_basicinfo_action_switch"}, new int[] {2, 3}, new int[] {R.layout.layout_basicinfo_action, R.layout.layout_basicinfo_action_switch});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.txtGroupInfo, 4);
    viewsWithIds.put(R.id.btnDeleteGroup, 5);
  }

  private final ConstraintLayout firstRow;
  private final ConstraintLayout secondRow;

  /**
   * Starts with every bit set, so the binding counts as pending until invalidateAll replaces the
   * value with 0x4.
   */
  private long dirtyFlags = -1L;
  public GroupInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private GroupInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 is passed up; slots 5, 2, 3 and 4 are cast to the types the
    // superclass expects, so the slot numbers must stay in step with the table above.
    super(bindingComponent, root, 2
        , (MaterialButton) bindings[5]
        , (ModemActionsBinding) bindings[2]
        , (SwitchSettingBinding) bindings[3]
        , (MaterialTextView) bindings[4]
        );
    // Registering the two included bindings as contained ones ties their rebinding to this parent
    // binding.
    this.setContainedBinding(headerView);
    this.setContainedBinding(footerView);
    this.firstRow = (ConstraintLayout) bindings[0];
    this.firstRow.setTag(null);
    this.secondRow = (ConstraintLayout) bindings[1];
    this.secondRow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // The local copy shadows the field: the flags are read and cleared together under the lock, so
    // an invalidation arriving during binding is kept for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // set once after invalidateAll: fixed texts and flags of the included layouts
    if ((dirtyFlags & 0x4L) != 0) {
        this.headerView.setHintText(getRoot().getResources().getString(R.string.txt_name));
        this.headerView.setShowHint(false);
        this.headerView.setShowFooter(false);
        this.headerView.setShowSecondary(true);
        this.headerView.setTitleText(getRoot().getResources().getString(R.string.edit));
        this.headerView.setShowDivider(true);
        this.footerView.setLabelTwo(getRoot().getResources().getString(R.string.internet_access));
        this.footerView.setFlagThree(false);
        this.footerView.setFlagOne(true);
        this.footerView.setFlagTwo(false);
    }
    // Children are executed on every pass, even when this binding had nothing dirty, so their own
    // pending changes are not lost.
    ViewDataBinding.executeBindingsOn(this.headerView);
    ViewDataBinding.executeBindingsOn(this.footerView);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (headerView.hasPendingBindings()) {
        return true;
    }
    if (footerView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier bits are replaced by 0x4, the only bit that
        // executeBindings tests.
        dirtyFlags = 0x4L;
    }
    headerView.invalidateAll();
    footerView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
