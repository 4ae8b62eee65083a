/*
 * Builds the device details binding from five slots: the root ConstraintLayout, a tagged
 * CoordinatorLayout, and three id-mapped views, two of which are turned into child bindings before
 * the superclass constructor runs. No expressions are bound, so a rebind only clears mDirtyFlags,
 * and that shared flag is read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding whose content and header come from included layouts. Each of them is wrapped in its own
 * binding when it is present.
 */
public class FragmentDeviceDetailsBindingImpl extends FragmentDeviceDetailsBinding {

    /**
     * No include tags are mapped, so the included content is reached through plain ids instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 2 becomes the toolbar status binding and slot 3 the device information binding.
        // Slot 4 is cast straight to LinearLayout.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.header_device_details, 2);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.content_device_details, 3);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.emptyLayout, 4);
    }
    
    /**
     * The root layout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;


    public FragmentDeviceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 covers slot 0 (root), slot 1 (the tagged coordinator layout) and the
        // id-mapped slots 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentDeviceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An included view missing from the inflated layout yields a null child binding rather
        // than a failed cast. Callers must handle null.
        super(bindingComponent, root, 0,
              bindings[3] != null ? DeviceInformationBinding.bind((View) bindings[3]) : null,
              (android.widget.LinearLayout) bindings[4],
              bindings[2] != null ? ToolbarStatusBinding.bind((View) bindings[2]) : null,
              (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
              );
        // The root view itself is a ConstraintLayout, while the parent field refers to the
        // CoordinatorLayout in slot 1.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no id entry, so it was found by its tag. That tag is cleared here, like the
        // root's.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets mDirtyFlags to 1 before scheduling a pass. The field is declared further down and
     * starts at -1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. A nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, and the flag stays nonzero until that runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variable id is recognized, so every call returns false.
     */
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
