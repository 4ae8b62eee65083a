/*
 * Binds the network details layout's views into the fields of NetworkDetailsDialogBinding, with an
 * app bar layout included as a nested header binding. The public constructor maps the view tree
 * into a 35-slot array. The private one casts the slots into superclass fields, keeps the root
 * CoordinatorLayout, and builds a separate heading binding from slot 2 when that slot is filled.
 * mDirtyFlags, guarded by the object's lock, is set by invalidateAll(), cleared by
 * executeBindings() and read by hasPendingBindings(), and each of these also forwards to the
 * included header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public class WifiDetailBinding extends NetworkDetailsDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array size of 35 matches the slot count. The include sits directly under slot 0, the
        // root, and its binding fills slot 3, which is later cast to ToolbarBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, new String[]{"app_bar_layout"}, new int[]{3},
                new int[]{R.layout.app_bar_layout});
        // Ids fill slots 4 to 34; slots 1 and 2 are not listed here and come from the layout's own
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llWifiInfo, 4);
        sViewsWithIds.put(R.id.imageViewPrintIcon, 5);
        sViewsWithIds.put(R.id.customNetworkName, 6);
        sViewsWithIds.put(R.id.textViewPasswordTitle, 7);
        sViewsWithIds.put(R.id.passwordLayout, 8);
        sViewsWithIds.put(R.id.textViewPassword, 9);
        sViewsWithIds.put(R.id.imageViewCopy, 10);
        sViewsWithIds.put(R.id.textViewPasswordLearnMore, 11);
        sViewsWithIds.put(R.id.customSecurity, 12);
        sViewsWithIds.put(R.id.customFrequency, 13);
        sViewsWithIds.put(R.id.constrainLayoutCard, 14);
        sViewsWithIds.put(R.id.textViewQr, 15);
        sViewsWithIds.put(R.id.textViewWifiDescription, 16);
        sViewsWithIds.put(R.id.imageViewQrCode, 17);
        sViewsWithIds.put(R.id.connectedDeviceLayout, 18);
        sViewsWithIds.put(R.id.textViewConnectedDevice, 19);
        sViewsWithIds.put(R.id.textViewViewDevice, 20);
        sViewsWithIds.put(R.id.textViewLearnDeviceSpeed, 21);
        sViewsWithIds.put(R.id.horizontal_scroll_view_network_detail, 22);
        sViewsWithIds.put(R.id.textview_network_name_print, 23);
        sViewsWithIds.put(R.id.linearLayout_networkTitleTwo, 24);
        sViewsWithIds.put(R.id.relativeLayout_networkNameTwo, 25);
        sViewsWithIds.put(R.id.textview_networkName, 26);
        sViewsWithIds.put(R.id.textView_print_SSIDOne, 27);
        sViewsWithIds.put(R.id.relativeLayout_passPhrase, 28);
        sViewsWithIds.put(R.id.textview_networkKey, 29);
        sViewsWithIds.put(R.id.textView_print_PassPhrase, 30);
        sViewsWithIds.put(R.id.tvPassphrase_print, 31);
        sViewsWithIds.put(R.id.textViewPrintQrCodeContent, 32);
        sViewsWithIds.put(R.id.imageViewPrintQrCode, 33);
        sViewsWithIds.put(R.id.textView_printed_on, 34);
    }

    private final CoordinatorLayout mRootCoordinatorLayout;
    /**
     * Null when slot 2 was empty after mapping.
     */
    private final IncludeHeadingBinding mSharedBinding;

    /**
     * Starts at -1L so the binding counts as pending before invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;

    public WifiDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 35 leaves room for slot 34, the last id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private WifiDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the included header. The casts follow superclass parameter order,
        // so slot 18 comes first and slot 3 is passed in the eleventh position as the header.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.galnodex.ctl_droid_wrap.customView.CustomField) bindings[13]
                , (com.galnodex.ctl_droid_wrap.customView.CustomField) bindings[6]
                , (com.galnodex.ctl_droid_wrap.customView.CustomField) bindings[12]
                , (android.widget.HorizontalScrollView) bindings[22]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[17]
                , (app.databinding.ToolbarBinding) bindings[3]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.TextView) bindings[19]
                , (com.google.android.material.button.MaterialButton) bindings[21]
                , (android.widget.TextView) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[15]
                , (com.google.android.material.button.MaterialButton) bindings[20]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[31]
        );
        // Must follow super(), which stores includedHeader; links the include to this binding as
        // its container.
        this.setContainedBinding(this.includedHeader);
        // rowTwo, a superclass field set by super(), has its tag cleared after mapping, as the
        // root does below.
        this.rowTwo.setTag(null);
        this.mRootCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootCoordinatorLayout.setTag(null);
        // Slot 2 is in neither sViewsWithIds nor sIncludes, so it is filled only if the layout
        // tags a view for it.
        Object SharedBinding = bindings[2];
        // When slot 2 is filled, a separate heading binding is created for it. That binding is not
        // part of executeBindings(), hasPendingBindings() or invalidateAll(), so it is not
        // re-marked or cleared with this one.
        this.mSharedBinding = SharedBinding != null ? IncludeHeadingBinding.bind((View) SharedBinding) : null;
        // Tags the root with this binding once all fields are set.
        this.setRootTag(root);
        this.invalidateAll();
    }

    // Clears the dirty flags and runs the included header binding.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs outside the lock, so the header's work does not hold this binding's monitor.
        executeBindingsOn(includedHeader);
    }

    // Reports whether this binding or the included header still has work pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: with its own flags at 0 and the header clean, this returns false; after
        // invalidateAll() the flags are 2 and it returns true at once.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Marks everything dirty, including the header, and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 0x2 outright rather than or-ing it in; executeBindings() clears every bit.
            this.mDirtyFlags = 0x2L;
        }
        // The header is marked before requestRebind(), so a single pass runs both bindings.
        includedHeader.invalidateAll();
        this.requestRebind();
    }

    /**
     * No variables exist, so every id returns false.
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
