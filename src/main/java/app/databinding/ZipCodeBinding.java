/*
 * Binds an account entry form: a collapsing toolbar header, account number and zip code text
 * fields with their input layouts, and a Next button. mapBindings fills 14 slots, with the root
 * ConstraintLayout at slot 0 by its tag and slots 1 to 13 from VIEWS_WITH_IDS. The private
 * constructor hands the slots to the superclass, clears the root's tag and marks the binding
 * dirty. With no variables, a rebind pass only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ZipCodeBinding extends AddAccountPart1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots run from 1 to 13 with no gaps, and the array size of 14 in the public constructor
        // must stay larger than the highest slot.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.app_bar_layout, 1);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.collapsing_toolbar_layout, 2);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewTitle, 3);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewSubTitle, 4);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.textViewFirstButtonWithBorder, 5);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.toolbar, 6);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.menuOption, 7);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutAccountNumber, 8);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.accountNumberEditText, 9);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.inputLayoutZipCode, 10);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.zipCodeEditText, 11);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.linearLayoutNextButton, 12);
        VIEWS_WITH_IDS.put(com.galnodex.ctl_droid_wrap.R.id.buttonNext, 13);
    }
    
    /**
     * The root from slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;


    /**
     * mapBindings scans the tree once and fills a 14-slot array.
     */
    public ZipCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS_WITH_IDS));
    }
    private ZipCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views follow the superclass parameter order, not slot order: accountNumberEditText from
        // slot 9 comes first and zipCodeEditText from slot 11 comes last.
        super(bindingComponent, root, 0,
              (com.google.android.material.textfield.TextInputEditText) bindings[9],
              (com.google.android.material.appbar.AppBarLayout) bindings[1],
              (com.google.android.material.button.MaterialButton) bindings[13],
              (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2],
              (com.google.android.material.textfield.TextInputLayout) bindings[8],
              (com.google.android.material.textfield.TextInputLayout) bindings[10],
              (android.widget.LinearLayout) bindings[12],
              (android.widget.TextView) bindings[7],
              (com.google.android.material.button.MaterialButton) bindings[5],
              (android.widget.TextView) bindings[4],
              (android.widget.TextView) bindings[3],
              (androidx.appcompat.widget.Toolbar) bindings[6],
              (com.google.android.material.textfield.TextInputEditText) bindings[11]
              );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work from construction or invalidateAll until executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clearing the flags under the lock is the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Every variable id is refused with false, since none are declared.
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
