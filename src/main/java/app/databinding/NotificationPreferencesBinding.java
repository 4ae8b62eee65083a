/*
 * Binds a forty-nine-slot notification preferences form to the fields of
 * FragmentNotificationPreferenceBinding. Two included layouts are part of it: app_bar_layout
 * inside the coordinator and layout_notification_options inside the content layout. Their
 * bindings, in slots 3 and 4, are held in the inherited headerInclude and footerInclude. Each
 * lifecycle step fans out to both children: invalidation, the pending check and execution. With no
 * variables or observables of its own, the dirty flag just tracks outstanding rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class NotificationPreferencesBinding extends FragmentNotificationPreferenceBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slots 0 and 1 are kept here because the superclass takes neither; both tags are cleared
     * after mapping.
     */
    private final ConstraintLayout rootLayout;
    private final CoordinatorLayout coordinatorRoot;
    /**
     * Guarded by the instance lock; -1 sets every bit until the constructor's invalidateAll sets
     * it to 4.
     */
    private long mDirtyFlags = -1L;

    public NotificationPreferencesBinding(DataBindingComponent bindingComponent, View root) {
        // 49 sizes the array: slots 0 to 4 are the root, the coordinator, the content layout and
        // two include bindings, and the id table fills slots 5 through 48.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes
                , sViewsWithIds));
    }

    private NotificationPreferencesBinding(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The local field count of 2 decides the invalidate-all bit below. The casts follow
        // superclass parameter order, so a slot must move together with its parameter; for example
        // slot 48 (buttonSave) is passed first.
        super(bindingComponent, root, 2, (MaterialButton) bindings[48], (ConstraintLayout) bindings[2]
                , (TextInputEditText) bindings[31], (TextInputEditText) bindings[13], (TextInputEditText) bindings[23]
                , (TextInputEditText) bindings[43], (TextInputEditText) bindings[33]
                , (TextInputEditText) bindings[15], (TextView) bindings[10]
                , (ConstraintLayout) bindings[24], (ImageView) bindings[28], (ImageView) bindings[39]
                , (ImageView) bindings[27], (ImageView) bindings[38], (ImageView) bindings[37]
                , (ToolbarBinding) bindings[3], (FilterCheckboxesBinding) bindings[4], (TextInputLayout) bindings[30]
                , (TextInputLayout) bindings[12], (TextInputLayout) bindings[22], (TextInputLayout) bindings[42]
                , (TextInputLayout) bindings[32], (TextInputLayout) bindings[14], (LinearLayout) bindings[29]
                , (LinearLayout) bindings[11], (LinearLayout) bindings[40], (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[6], (LinearLayout) bindings[47], (ConstraintLayout) bindings[34]
                , (NestedScrollView) bindings[5], (SwitchMaterial) bindings[20], (SwitchMaterial) bindings[9]
                , (TextView) bindings[8], (TextView) bindings[19], (TextView) bindings[18]
                , (TextView) bindings[26], (TextView) bindings[25], (TextView) bindings[44]
                , (TextView) bindings[41], (TextView) bindings[7], (TextView) bindings[36]
                , (TextView) bindings[45], (MaterialButton) bindings[16], (TextView) bindings[21]
                , (TextView) bindings[46]
                , (TextView) bindings[35]);

        // Clears the tag on the view that hosts the second include, which mapBindings found by
        // that tag.
        contentLayout2.setTag(null);
        // Both included bindings are linked to this one, so a rebind either of them requests is
        // routed through this parent.
        setContainedBinding(headerInclude);
        setContainedBinding(footerInclude);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        coordinatorRoot = (CoordinatorLayout) bindings[1];
        coordinatorRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        // Slot 1 hosts app_bar_layout with its binding placed in slot 3, and slot 2 hosts
        // layout_notification_options with its binding in slot 4. Changing either slot means
        // changing the casts too.
        sIncludes = new IncludedLayouts(49);
        sIncludes.setIncludes(1, new String[] { "app_bar_layout" }, new int[] { 3 },
                new int[] { R.layout.app_bar_layout });
        sIncludes.setIncludes(2, new String[] { "layout_notification_options" }, new int[] { 4 },
                new int[] { R.layout.layout_notification_options });
        sViewsWithIds = new SparseIntArray();
        // Ids begin at slot 5 because slots 0 to 4 are taken by the root views and the two include
        // bindings.
        sViewsWithIds.put(R.id.scrollViewNotificationPref, 5);
        sViewsWithIds.put(R.id.layoutSetPaymentReminder, 6);
        sViewsWithIds.put(R.id.textViewPaymentReminder, 7);
        sViewsWithIds.put(R.id.textViewAutoPayDescription, 8);
        sViewsWithIds.put(R.id.switchPaymentReminder, 9);
        sViewsWithIds.put(R.id.email_alert, 10);
        sViewsWithIds.put(R.id.layoutNumberOfDays, 11);
        sViewsWithIds.put(R.id.inputLayoutFirstReminder, 12);
        sViewsWithIds.put(R.id.editTextFirstReminder, 13);
        sViewsWithIds.put(R.id.inputLayoutSecondReminder, 14);
        sViewsWithIds.put(R.id.editTextSecondReminder, 15);
        sViewsWithIds.put(R.id.textViewSecondReminderLink, 16);
        sViewsWithIds.put(R.id.layoutSetBillReminder, 17);
        sViewsWithIds.put(R.id.textViewBillExceedsAlert, 18);
        sViewsWithIds.put(R.id.textViewAutopPaySetup, 19);
        sViewsWithIds.put(R.id.switchBillReminder, 20);
        sViewsWithIds.put(R.id.textViewSendSeparateBilLReminder, 21);
        sViewsWithIds.put(R.id.inputLayoutIfBillOver, 22);
        sViewsWithIds.put(R.id.editTextIfBillOver, 23);
        sViewsWithIds.put(R.id.emailDisplayLayout, 24);
        sViewsWithIds.put(R.id.textViewEmailNotificationTitle, 25);
        sViewsWithIds.put(R.id.textViewEmail, 26);
        sViewsWithIds.put(R.id.imageViewIconEmailEdit, 27);
        sViewsWithIds.put(R.id.imageViewIconAddEmail, 28);
        sViewsWithIds.put(R.id.layout_EnterEmail, 29);
        sViewsWithIds.put(R.id.inputLayoutEmail, 30);
        sViewsWithIds.put(R.id.editTextEmail, 31);
        sViewsWithIds.put(R.id.inputLayoutReEnterEmail, 32);
        sViewsWithIds.put(R.id.editTextReEnterEmail, 33);
        sViewsWithIds.put(R.id.mobileNumberDisplayLayout, 34);
        sViewsWithIds.put(R.id.textViewTextTitle, 35);
        sViewsWithIds.put(R.id.textViewPhone, 36);
        sViewsWithIds.put(R.id.imageViewIconPhoneEdit, 37);
        sViewsWithIds.put(R.id.imageViewIconPhoneDelete, 38);
        sViewsWithIds.put(R.id.imageViewIconAddPhone, 39);
        sViewsWithIds.put(R.id.layout_phoneEdit, 40);
        sViewsWithIds.put(R.id.textViewMobileDescription, 41);
        sViewsWithIds.put(R.id.inputLayoutMobileNumber, 42);
        sViewsWithIds.put(R.id.editTextMobileNumber, 43);
        sViewsWithIds.put(R.id.text_view_enter_10_digit_phone_num, 44);
        sViewsWithIds.put(R.id.text_view_phone_number_example, 45);
        sViewsWithIds.put(R.id.text_view_standard_text, 46);
        sViewsWithIds.put(R.id.linearLayoutSaveButton, 47);
        sViewsWithIds.put(R.id.buttonSave, 48);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Both children run synchronously in this pass, after the parent's flag is cleared, so all
        // three bindings finish their work in the same frame.
        ViewDataBinding.executeBindingsOn(headerInclude);
        ViewDataBinding.executeBindingsOn(footerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The children are checked outside the lock; pending work in the parent or either include
        // makes the result true.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 equals 1 shifted left by the two local fields passed to super: bits 0 and 1 stay
            // for those fields, and bit 2 marks invalidate-all.
            mDirtyFlags = 4L;
        }
        // Both children are invalidated before the single requestRebind, so one scheduled pass
        // covers all three bindings.
        headerInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
