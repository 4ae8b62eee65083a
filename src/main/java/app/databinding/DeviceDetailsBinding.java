/*
 * Binds a ConstraintLayout root holding an AppBarLayout with a collapsing toolbar, title
 * TextViews, two TextInputLayouts with an edit field and an AutoCompleteTextView dropdown, and two
 * MaterialButtons. mapBindings fills a 14-slot array from the id table. The private constructor
 * passes slots 1 to 13 to the superclass, keeps slot 0 as rootLayout, and then calls invalidateAll
 * to schedule a rebind. With no variables or observed fields, executeBindings only clears
 * mDirtyFlags, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DeviceDetailsBinding extends FragmentEditDeviceInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array. Slots run from 1 to 13 with none
        // skipped, and slot 0 is left for the root, which gives the 14 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 2);
        sViewsWithIds.put(R.id.textViewTitle, 3);
        sViewsWithIds.put(R.id.textViewSubTitle, 4);
        sViewsWithIds.put(R.id.textViewFirstButtonWithBorder, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.menuOption, 7);
        sViewsWithIds.put(R.id.inputLayoutDeviceName, 8);
        sViewsWithIds.put(R.id.editTextDeviceName, 9);
        sViewsWithIds.put(R.id.inputLayoutDeviceType, 10);
        sViewsWithIds.put(R.id.deviceTypeSpinner, 11);
        sViewsWithIds.put(R.id.linearLayoutSaveButton, 12);
        sViewsWithIds.put(R.id.buttonSave, 13);
    }

    // views
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;


    public DeviceDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DeviceDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so slot
        // 13, a MaterialButton, comes second. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (MaterialButton) bindings[13]
                , (CollapsingToolbarLayout) bindings[2]
                , (AutoCompleteTextView) bindings[11]
                , (TextInputEditText) bindings[9]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[10]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[7]
                , (MaterialButton) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (Toolbar) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used on the root view, so the root carries only the
        // binding record set next.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that lookups starting from the root find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still due, and the field returns to 0 only in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
