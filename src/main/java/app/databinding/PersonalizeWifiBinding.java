/*
 * Concrete binding that finds the views of the Wi-Fi personalise screen by id and hands them to
 * NavigationHeaderBinding. The static block maps seven view ids to slots 1–7 of the array that
 * ViewDataBinding.mapBindings fills, with slot 0 holding the root. The private constructor casts
 * each slot into the parent's constructor. With no variables and no observed fields, a rebind has
 * nothing to set and only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class PersonalizeWifiBinding extends NavigationHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indices cast in the private constructor; a new id needs a
     * new slot and a larger array size.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text_view_we_tried_to_automatically, 1);
        sparseIntArray.put(R.id.text_view_go_to_your_device, 2);
        sparseIntArray.put(R.id.text_view_wifi_name, 3);
        sparseIntArray.put(R.id.text_view_enter_this_case_sensitive_password, 4);
        sparseIntArray.put(R.id.linear_layout_personalizeWifiCopyLayout, 5);
        sparseIntArray.put(R.id.text_view_password, 6);
        sparseIntArray.put(R.id.icon_copy, 7);
    }

    public PersonalizeWifiBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the seven id slots plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PersonalizeWifiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 7 holds R.id.icon_copy and is cast to ImageButton, slot 5 is the copy
        // LinearLayout and slot 0 the root ConstraintLayout. The arguments follow the parent's
        // parameter order, not slot order.
        super(bindingComponent, root, 0, (ImageButton) bindings[7], (LinearLayout) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[3]);
        // -1 sets every bit, so hasPendingBindings is true until the first pass.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock as hasPendingBindings keeps its answer in step with the
            // pass that just ran.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting one bit and calling requestRebind() schedules a single empty pass.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
