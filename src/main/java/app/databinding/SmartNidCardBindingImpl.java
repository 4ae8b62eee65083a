/*
 * Binds a card whose root holds an included icon header, bound through SettingItemBinding in slot
 * 1, plus a content card with image, title, two buttons, a chevron and a separator. The included
 * binding is registered as contained in this one. invalidateAll and hasPendingBindings both look
 * at it as well as at this binding's own flag. executeBindings clears the local flag and then
 * always runs the child's pending bindings. The card itself has no variables, so the child carries
 * any real binding work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class SmartNidCardBindingImpl extends ItemCardBinding  {

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  static {
    // Ten slots; slot 0, the root, contains the cell_icon_header include, whose binding goes in
    // slot 1.
    includes = new ViewDataBinding.IncludedLayouts(10);
    includes.setIncludes(0, new String[] {"cell_icon_header"}, new int[] {1}, new int[] {R.layout.cell_icon_header});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.cardViewContent, 2);
    viewsWithIds.put(R.id.layoutSmartNidInfo, 3);
    viewsWithIds.put(R.id.imageViewCard, 4);
    viewsWithIds.put(R.id.textViewTitle, 5);
    viewsWithIds.put(R.id.btnLearnMore, 6);
    viewsWithIds.put(R.id.imgChevron, 7);
    viewsWithIds.put(R.id.btnSecondaryAction, 8);
    viewsWithIds.put(R.id.viewSeparator, 9);
  }

  private long dirtyFlags = -1L;
  public SmartNidCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }
  private SmartNidCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared to the superclass, and slot 1 is cast to the included binding's
    // type.
    super(bindingComponent, root, 1
        , (MaterialButton) bindings[6]
        , (MaterialButton) bindings[8]
        , (MaterialCardView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[4]
        , (ImageView) bindings[7]
        , (SettingItemBinding) bindings[1]
        , (ConstraintLayout) bindings[3]
        , (AppCompatTextView) bindings[5]
        , (View) bindings[9]
        );
    this.containerLayout.setTag(null);
    // Registers the included binding as a child, so its rebinding runs through this binding's
    // passes.
    this.setContainedBinding(cardItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    // Runs the child on every pass, since its state is tracked by the child's own flags.
    ViewDataBinding.executeBindingsOn(cardItem);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (cardItem.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only whether the value is nonzero matters; executeBindings tests no particular bit, so
        // 0x2 acts as a plain dirty marker.
        dirtyFlags = 0x2L;
    }
    // Invalidating the child too makes the next pass rebind the included header in full.
    cardItem.invalidateAll();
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
