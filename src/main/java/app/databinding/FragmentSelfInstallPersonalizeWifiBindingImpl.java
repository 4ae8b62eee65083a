/*
 * Binds a Wi-Fi personalization layout to BelreNiaWifiBinding: a scrolling form with two network
 * name fields, a passphrase field, a security type dropdown, a learn-more button and a save button
 * in a footer. mapBindings fills twenty slots. The private constructor casts eighteen of them into
 * the parent's parameters, keeps the root privately and wraps slot 2, when present, in an
 * IncludeHeadingBinding. After clearing the root and footer tags it registers itself on the root
 * and marks itself dirty. mDirtyFlags is the only state tracked; the heading binding is never
 * marked, asked or executed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Binding for the Wi-Fi personalization layout. It has no include table but does wrap slot 2 in a
 * heading binding when present.
 */
public class FragmentSelfInstallPersonalizeWifiBindingImpl extends BelreNiaWifiBinding {

    /**
     * Null, so mapBindings creates no included bindings; slot 2 is wrapped by hand instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There is no include table, yet slots 1 and 2 are still read below. They come from the
        // layout's own tagged views, not from sViewsWithIds.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The table starts at 3. Slots 0 to 2 are the root, footerContainer and the optional
        // heading.
        sViewsWithIds.put(R.id.scrollView_personalizeWifi, 3);
        sViewsWithIds.put(R.id.constraintLayout_personalizeWifi, 4);
        sViewsWithIds.put(R.id.textview_personalizeWifi, 5);
        sViewsWithIds.put(R.id.textview_personalizeSSID, 6);
        sViewsWithIds.put(R.id.textInputLayoutNetworkName, 7);
        sViewsWithIds.put(R.id.editText_NetworkName, 8);
        sViewsWithIds.put(R.id.textInputLayoutNetworkName5g, 9);
        sViewsWithIds.put(R.id.editText_NetworkName5g, 10);
        sViewsWithIds.put(R.id.textInputLayoutNetworkPassphrase, 11);
        sViewsWithIds.put(R.id.editText_NetworkPassphrase, 12);
        sViewsWithIds.put(R.id.tvPassphrase, 13);
        sViewsWithIds.put(R.id.textInputLayoutSecurityType, 14);
        sViewsWithIds.put(R.id.spinner_security_type, 15);
        sViewsWithIds.put(R.id.learnMoreSecurityType, 16);
        sViewsWithIds.put(R.id.textview_givePermissionPromptText, 17);
        sViewsWithIds.put(R.id.linearLayout_save, 18);
        sViewsWithIds.put(R.id.button_save, 19);
    }

    /**
     * Slot 0; it is held only so its tag can be cleared.
     */
    private final ConstraintLayout mRootConstraintLayout;
    /**
     * Null when slot 2 held no view; otherwise it is bound once here and never read again in this
     * class.
     */
    private final IncludeHeadingBinding mSharedBinding;

    /**
     * The value -1 sets every bit, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelfInstallPersonalizeWifiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 20 is the highest slot, 19, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Eighteen arguments follow the count; slots 0 and 2 are the only ones not passed to the
     * parent.
     */
    private FragmentSelfInstallPersonalizeWifiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no included bindings are tracked. bindings[1] is passed as footerContainer,
        // and the casts follow superclass parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
        );
        this.mRootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootConstraintLayout.setTag(null);
        // Slot 2 may be null. mSharedBinding is then null and is never touched by
        // executeBindings(), hasPendingBindings() or invalidateAll().
        Object SharedBinding = bindings[2];
        // The cast to View is needed because the bindings array holds plain Objects.
        this.mSharedBinding = SharedBinding != null ? IncludeHeadingBinding.bind((View) SharedBinding) : null;
        // footerContainer is set by the super call, so its tag can only be cleared after it.
        this.footerContainer.setTag(null);
        // Registers this binding on the root so that later lookups from that view return it.
        this.setRootTag(root);
        // The last step, after mSharedBinding and both tag clears, so the scheduled pass sees a
        // finished object.
        this.invalidateAll();
    }

    // Clears the dirty flags; there is nothing else to bind.
    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Uses the same monitor as invalidateAll and hasPendingBindings, so the flag is
                // never read and written at the same time.
                this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any binding work is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit is 0x1. There is no include to mark or ask in
            // hasPendingBindings().
            this.mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it only schedules the pass.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id with false, because this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
