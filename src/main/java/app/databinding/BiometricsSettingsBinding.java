/*
 * Concrete binding for the user account layout; it finds the views by id and hands them to
 * ItemElUserAccountInformationBinding. The static block maps eleven view ids to slots 1–11 of the
 * array that ViewDataBinding.mapBindings fills, with slot 0 holding the root. The private
 * constructor casts each slot to its view type. The binding has no variables and no observed
 * fields, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.customView.CustomField;
import com.google.android.material.textview.MaterialTextView;

public class BiometricsSettingsBinding extends ItemElUserAccountInformationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the slot numbers here must match the
     * indices cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textViewUserAccount, 1);
        sparseIntArray.put(R.id.customFieldFirstName, 2);
        sparseIntArray.put(R.id.customFieldLastName, 3);
        sparseIntArray.put(R.id.customFieldUserName, 4);
        sparseIntArray.put(R.id.customFieldPassword, 5);
        sparseIntArray.put(R.id.customFieldEmail, 6);
        sparseIntArray.put(R.id.biometricsLayout, 7);
        sparseIntArray.put(R.id.textViewBiometricsTitle, 8);
        sparseIntArray.put(R.id.textViewBiometricsSubTitle, 9);
        sparseIntArray.put(R.id.textView_learn_more, 10);
        sparseIntArray.put(R.id.switch_biometric, 11);
    }

    public BiometricsSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: eleven id slots plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BiometricsSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not by index. For example, slot 7
        // (biometricsLayout) goes first and slot 0 (the root) seventh. localFieldCount is 0
        // because nothing is observed.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (CustomField) bindings[6], (CustomField) bindings[2], (CustomField) bindings[3], (CustomField) bindings[5], (CustomField) bindings[4], (ConstraintLayout) bindings[0], (SwitchCompat) bindings[11], (MaterialTextView) bindings[9], (MaterialTextView) bindings[8], (MaterialTextView) bindings[10], (MaterialTextView) bindings[1]);
        // -1 sets every bit, so hasPendingBindings reports true from construction; invalidateAll
        // below then replaces it with 1.
        this.mDirtyFlags = -1L;
        this.detailsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views, so a pass only marks the binding clean; it uses the
            // same lock as hasPendingBindings and invalidateAll.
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
