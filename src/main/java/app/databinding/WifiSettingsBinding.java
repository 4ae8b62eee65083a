/*
 * Binds a form of four text inputs, a dropdown, description text and a save button, with an app
 * bar from an included layout. mapBindings fills twenty-one slots, and the constructor casts them
 * in the base class's parameter order. It registers the included ToolbarBinding from slot 2 as
 * contained and keeps the root and coordinator views locally. After that, invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's dirty flag and then on
 * toolbarLayout, so callers see one combined state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class WifiSettingsBinding extends EditNetworkDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // views
    private final ConstraintLayout rootLayout;

    private final CoordinatorLayout coordinatorRoot;

    private long mDirtyFlags = -1L;

    static {
        // The size 21 matches the slot count. setIncludes puts the binding of the app_bar_layout
        // inside the slot 1 view into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(
                1
                , new String[]{"app_bar_layout"}
                , new int[]{2}
                , new int[] {com.galnodex.ctl_droid_wrap.R.layout.app_bar_layout});

        sViewsWithIds = new SparseIntArray();
        // IDs start at 3 because slots 0 to 2 are taken by the root, the include host and the
        // included binding. The last entry, 20, sets the count of 21 used below.
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutNetworkName, 3);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.editTextNetworkName, 4);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutPassword, 5);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.editTextPassword, 6);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutSecurityType, 7);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.securityTypeSpinner, 8);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.learnMoreSecurityType, 9);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutFrequency, 10);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.editTextFrequency, 11);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewNonEditable, 12);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.layoutNetworkDescription, 13);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewSomeThingsToKeepInMind, 14);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewFirstBullet, 15);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewSecondBullet, 16);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewThirdBullet, 17);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.empty_view, 18);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.linearLayoutSaveButton, 19);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.buttonSave, 20);
    }

    public WifiSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }
    private WifiSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow the base parameter order: R.id.securityTypeSpinner maps to 8 and is passed
        // as the AutoCompleteTextView. The four TextInputLayouts in slots 10, 3, 5 and 7 share a
        // type, so reordering them would compile but fill the wrong fields.
        super(bindingComponent, view, 1
                , (MaterialButton) bindings[20], (TextInputEditText) bindings[11], (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[6], (View) bindings[18], (ToolbarBinding) bindings[2]
                , (TextInputLayout) bindings[10], (TextInputLayout) bindings[3], (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[7], (ConstraintLayout) bindings[13], (MaterialButton) bindings[9]
                , (LinearLayout) bindings[19], (AutoCompleteTextView) bindings[8], (TextView) bindings[15]
                , (TextView) bindings[12], (TextView) bindings[16], (TextView) bindings[14]
                , (TextView) bindings[17]);
        // Runs before invalidateAll below, so the toolbar is already tied to this binding when it
        // is invalidated.
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings matched on both root views leaves those tags free.
        this.rootLayout.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[1];
        this.coordinatorRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this flag is cleared, so the toolbar's own changes apply in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for the whole form even when this flag is
        // 0.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only nonzero matters; executeBindings resets it to 0 without reading it.
            mDirtyFlags = 2L;
        }
        // The toolbar is invalidated before requestRebind(), so a single scheduled pass covers
        // both.
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, since this binding has no variables to take.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
