/*
 * Binds a settings screen that has a toolbar include, a back area, two RecyclerViews, description
 * and navigation texts, a save button and a cancel button. Only the cancel button reacts to data:
 * the enabledState variable drives its enabled state, icon tint and text colour. setEnabledState
 * marks bit 0x2 and requests a rebind, and invalidateAll sets bit 0x4. executeBindings applies the
 * button changes when either bit is set and then runs the toolbar binding. A pending check also
 * consults that toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.Converters;

public class SettingsBinding extends FragmentAddPhoneBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Twelve slots are shared with the id table below.
    includes = new ViewDataBinding.IncludedLayouts(12);
    // The app_bar_layout include inside the view at slot 1 is bound and stored at slot 3.
    includes.setIncludes(1, new String[] {"app_bar_layout"}, new int[] {3}, new int[] {R.layout.app_bar_layout});
    viewsWithIds = new SparseIntArray();
    // Id'd views take slots 4 to 11. Slot 0 is the root, 1 is the include parent, 2 is a tagged
    // view without an id, and 3 is the toolbar binding.
    viewsWithIds.put(R.id.constraintLayoutBack, 4);
    viewsWithIds.put(R.id.recycler_view, 5);
    viewsWithIds.put(R.id.textViewDescription, 6);
    viewsWithIds.put(R.id.phoneNumberRecyclerView, 7);
    viewsWithIds.put(R.id.divider, 8);
    viewsWithIds.put(R.id.textViewSettingsNavigation, 9);
    viewsWithIds.put(R.id.linearLayoutSaveButton, 10);
    viewsWithIds.put(R.id.buttonSave, 11);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout4;

  @NonNull
  private final CoordinatorLayout coordinatorLayout;

  public SettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots, matching the includes table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
  }

  private SettingsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2, the tagged view without an id, arrives here as a MaterialButton. The toolbar binding
    // from slot 3 arrives as a ToolbarBinding. The 1 before the views is the local field count.
    super(bindingComponent, root, 1, (MaterialButton) bindings[11]
        , (ConstraintLayout) bindings[4]
        , (View) bindings[8]
        , (ToolbarBinding) bindings[3]
        , (LinearLayout) bindings[10]
        , (MaterialButton) bindings[2]
        , (RecyclerView) bindings[7]
        , (NestedScrollView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[9]
        );
    // Registers the toolbar binding as a child before invalidateAll, which invalidates it.
    setContainedBinding(this.headerSection);
    this.cancelButton.setTag(null);
    // The root (slot 0) and the coordinator (slot 1) are not superclass arguments. They are kept
    // here so that their mapping tags can be cleared.
    this.rootLayout4 = (ConstraintLayout) bindings[0];
    this.rootLayout4.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[1];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    // Starts with bit 0x4 set, so the first pass applies the cancel button styling.
    invalidateAll();
  }

  /**
   * Stores the value first and then sets bit 0x2 under the lock, so the pass that follows reads
   * the new value. A null value is accepted and later treated as false.
   */
  @Override
  public void setEnabledState(@Nullable Boolean enabledState) {
    this.enabledState = enabledState;
    synchronized(this) {
            // 0x2 marks enabledState as changed
            this.dirtyFlags |= 0x2;
    }
    // 16 is the same id that setVariable maps to this setter.
    notifyPropertyChanged(16);
    // Schedules a pass, so the cancel button updates on the next rebind, not right away.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot of the flags and resets them under the lock. A setter that runs meanwhile
    // sets its bit again and requests another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean enabledState = this.enabledState;
    boolean androidDataBindingSafeUnboxEnabledState = false;
    int androidxDatabindingViewDataBindingSafeUnboxEnabledCancelButtonR = 0;

    // The mask 0x6 covers both the enabledState bit (0x2) and the full-invalidation bit (0x4). For
    // example, flags 0x2 & 0x6 = 0x2 and 0x4 & 0x6 = 0x4, so either runs the block. safeUnbox
    // turns a null enabledState into false. Then true selects blue_dark_blue and false selects
    // light_gray.
    if ((dirtyFlags & 0x6L) != 0) {



        // read androidDataBindingSafeUnboxEnabledState
        androidDataBindingSafeUnboxEnabledState = ViewDataBinding.safeUnbox(enabledState);
        if((dirtyFlags & 0x6L) != 0) {
          if(androidDataBindingSafeUnboxEnabledState) {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(enabledState) ? @color/blue_dark_blue : @color/light_gray
        androidxDatabindingViewDataBindingSafeUnboxEnabledCancelButtonR = androidDataBindingSafeUnboxEnabledState ? ViewDataBinding.getColorFromResource(cancelButton, R.color.blue_dark_blue) : ViewDataBinding.getColorFromResource(cancelButton, R.color.light_gray);
    }
    // The views are touched only when the same bits are set, so an unrelated pass leaves the
    // button as it is.
    if ((dirtyFlags & 0x6L) != 0) {

      // For enabledState true, the button is enabled and its icon tint and text use
      // blue_dark_blue. For false or null, it is disabled and shown in light_gray.
      this.cancelButton.setEnabled(androidDataBindingSafeUnboxEnabledState);
      this.cancelButton.setIconTint(Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxEnabledCancelButtonR));
      this.cancelButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxEnabledCancelButtonR);
    }
    // Runs the toolbar binding on every pass, whatever the local flags are.
    ViewDataBinding.executeBindingsOn(headerSection);
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are checked under the lock. The toolbar binding is asked outside it, and only when
    // this binding is clean.
    synchronized (this) {
      if (dirtyFlags != 0) {
            return true;
      }
    }
    if (headerSection.hasPendingBindings()) {
            return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
            // Setting only 0x4 is enough for the mask test in executeBindings to apply the button
            // styling.
            this.dirtyFlags = 0x4L;
    }
    // Invalidates the toolbar binding too, so the requested pass refreshes both.
    headerSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Variable ids are the property ids the setters notify.
    boolean variableSet = true;
    // Only id 16 is handled, by casting the value to Boolean, where null is allowed. Any other
    // type throws ClassCastException. Every other id returns false.
    if (16 == variableId) {
      setEnabledState((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs a rebind.
    return false;
  }
}
