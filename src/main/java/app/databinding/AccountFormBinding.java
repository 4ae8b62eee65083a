/*
 * Connects the account form layout's views to the fields of EnrollPart2Binding, with one included
 * app bar layout held as a nested binding. The public constructor has the library's mapBindings
 * walk the view tree into a 37-slot array, using the two static tables built below, and the
 * private constructor casts each slot into a superclass field. The long mDirtyFlags is this
 * binding's only own state: invalidateAll() sets it, executeBindings() clears it and
 * hasPendingBindings() reads it, each under the object's lock. Each of those three methods also
 * forwards to the included app bar binding, so the pair is marked, run and checked together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class AccountFormBinding extends EnrollPart2Binding {

    /**
     * Filled once in the static block and read by the public constructor's mapBindings call.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 3 through 36 are filled this way,
     * while slots 0 and 1 come from the layout's own tags and slot 2 from the include.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        // The include tagged app_bar_layout sits under the view in slot 1, the CoordinatorLayout,
        // and its binding inflated from R.layout.app_bar_layout lands in slot 2, which the
        // constructor later casts to ToolbarBinding.
        sIncludes.setIncludes(1, new String[]{"app_bar_layout"}, new int[]{2},
                new int[]{R.layout.app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.linearLayoutNumberDisplay, 4);
        sViewsWithIds.put(R.id.textview_count_one, 5);
        sViewsWithIds.put(R.id.textview_count_two, 6);
        sViewsWithIds.put(R.id.textview_count_three, 7);
        sViewsWithIds.put(R.id.linearLayout_codehint_verification_code, 8);
        sViewsWithIds.put(R.id.linearLayoutConvertedAccount, 9);
        sViewsWithIds.put(R.id.textViewConvertedAccount, 10);
        sViewsWithIds.put(R.id.textViewConvertedAccountNeedHelp, 11);
        sViewsWithIds.put(R.id.securityCodeHint, 12);
        sViewsWithIds.put(R.id.textview_securityCodeHint, 13);
        sViewsWithIds.put(R.id.textViewsecurityCodeHint, 14);
        sViewsWithIds.put(R.id.inputLayoutSecurityCodeHint, 15);
        sViewsWithIds.put(R.id.editTextSecurityCodeHint, 16);
        sViewsWithIds.put(R.id.textViewNeedHelpFinding, 17);
        sViewsWithIds.put(R.id.textViewConvertedAccountBelreNia, 18);
        sViewsWithIds.put(R.id.inputLayoutFirstName, 19);
        sViewsWithIds.put(R.id.editTextFirstName, 20);
        sViewsWithIds.put(R.id.inputLayoutLastName, 21);
        sViewsWithIds.put(R.id.editTextLastName, 22);
        sViewsWithIds.put(R.id.inputLayoutEmail, 23);
        sViewsWithIds.put(R.id.editTextEmail, 24);
        sViewsWithIds.put(R.id.inputLayoutReEnterEmail, 25);
        sViewsWithIds.put(R.id.editTextReEnterEmail, 26);
        sViewsWithIds.put(R.id.inputlayoutUserName, 27);
        sViewsWithIds.put(R.id.editTextUserName, 28);
        sViewsWithIds.put(R.id.checkBoxUseMyEmail, 29);
        sViewsWithIds.put(R.id.textViewTermsAndConditions, 30);
        sViewsWithIds.put(R.id.textViewTermsAndConditionsDescription, 31);
        sViewsWithIds.put(R.id.textViewWebsiteAgreementLink, 32);
        sViewsWithIds.put(R.id.textViewPaymentAgreementLink, 33);
        sViewsWithIds.put(R.id.checkBoxAcceptTerms, 34);
        sViewsWithIds.put(R.id.linearLayouSubmitButton, 35);
        sViewsWithIds.put(R.id.buttonSubmit, 36);
    }

    private final ConstraintLayout mRootConstraintLayout;
    private final CoordinatorLayout mRootCoordinatorLayout;

    /**
     * Starts with every bit set (-1L) so the binding counts as pending even before the
     * constructor's invalidateAll() runs; any nonzero value means pending.
     */
    private long mDirtyFlags = -1L;

    public AccountFormBinding(DataBindingComponent bindingComponent, View root) {
        // 37 must be one more than the largest slot used, 36 for the submit button, or the array
        // has no room for the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private AccountFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one local field to observe, matching the single
        // included binding. The casts follow the superclass constructor's parameter order, not
        // slot order, so slot 36 is passed first.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[36]
                , (android.widget.CheckBox) bindings[34]
                , (android.widget.CheckBox) bindings[29]
                , (com.google.android.material.textfield.TextInputEditText) bindings[24]
                , (com.google.android.material.textfield.TextInputEditText) bindings[20]
                , (com.google.android.material.textfield.TextInputEditText) bindings[22]
                , (com.google.android.material.textfield.TextInputEditText) bindings[26]
                , (com.google.android.material.textfield.TextInputEditText) bindings[16]
                , (com.google.android.material.textfield.TextInputEditText) bindings[28]
                , (app.databinding.ToolbarBinding) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[23]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (com.google.android.material.textfield.TextInputLayout) bindings[25]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
        );
        // Must come after super(), which stores includedAppBar; registers this binding as the
        // include's container.
        this.setContainedBinding(this.includedAppBar);
        // Slots 0 and 1 are the root views, which are not superclass fields and so are kept here;
        // their tags are cleared once mapping is done.
        this.mRootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootConstraintLayout.setTag(null);
        this.mRootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mRootCoordinatorLayout.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be found from the
        // view.
        this.setRootTag(root);
        // Ends construction by marking the binding and its include dirty, so the first check in
        // hasPendingBindings() reports pending work.
        this.invalidateAll();
    }

    // Clears the dirty flags and runs the included app bar binding.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Writing under the lock pairs with the locked write in invalidateAll() and the locked
            // read in hasPendingBindings(), so no thread sees half of the long.
            this.mDirtyFlags = 0L;
        }
        // Runs outside the lock; the include's own dirty state decides whether it does any work.
        executeBindingsOn(includedAppBar);
    }

    // Reports whether this binding or the included app bar still has work pending.
    @Override
    public boolean hasPendingBindings() {
        // Example: right after invalidateAll() the flags hold 2, so this returns true without
        // asking the include; after executeBindings() they hold 0 and the answer falls to the
        // include.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks everything dirty, including the app bar, and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 0x2 outright rather than or-ing it in; any nonzero value is enough for
            // hasPendingBindings(), and executeBindings() clears every bit.
            this.mDirtyFlags = 0x2L;
        }
        // The include must be marked too. Otherwise hasPendingBindings() could report clean after
        // this binding's own flags are cleared while the app bar still has work.
        includedAppBar.invalidateAll();
        // Requested last, after both this binding and the include are marked, so the rebind finds
        // both dirty.
        this.requestRebind();
    }

    /**
     * The layout declares no variables, so every variable id is refused with false.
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
