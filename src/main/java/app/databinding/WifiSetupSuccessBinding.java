/*
 * Binds a large layout of image, text, button and container views, including a heading include, to
 * typed references. The public constructor runs mapBindings over 59 slots. The private one casts
 * 58 of them into the superclass and wraps the heading include slots in IncludeHeadingBinding:
 * slot 3 goes to the superclass and slot 4 is kept here. It then clears three inherited views'
 * tags, tags the root and requests a first pass. The dirty-flag word, guarded by this object's
 * lock, is the only state, and executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class WifiSetupSuccessBinding extends BelreNiaNiceWorkBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no include table, the heading include is reached only through the id map at slot 3,
        // and it is bound by hand in the constructor.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 3 to 58. Slots 0, 1, 2 and 4 have no entry, so mapBindings can fill them
        // only from view tags, and a slot it leaves empty stays null.
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.include_heading, 3);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.scrollView_selfHelpNiceWork, 5);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageview_checkmark, 6);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.linearLayout_niceWorkTitle, 7);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textview_niceWork, 8);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textviewPrint, 9);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageviewPrinterIcon, 10);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textview_selfHelpNiceWork, 11);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.linearLayout_wifi_details, 12);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.relativeLayout_networkName, 13);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.linearViewNetworkName, 14);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewNetworkNameOne, 15);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.tvSSIDOneResponse, 16);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.divider_one, 17);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.secondSSIDLayout, 18);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.linearViewNetworkNameFor5GhZ, 19);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewNetworkNameTwo, 20);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.tvSSIDTwoResponse, 21);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.divider_two, 22);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.relativeLayout_networkKey, 23);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.linearViewNetworkKey, 24);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewNetworkPass, 25);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.tvKeyPhrase, 26);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.keyPhraseLine, 27);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.tvPassphrase, 28);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewQrCodeContent, 29);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageViewQrCode, 30);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textView_belreNiaConfigurableContent, 31);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textview_recommendText, 32);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textview_personalizeWifi, 33);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textView_setUpYourMyGalnoDexAccess, 34);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textView_returnToHome, 35);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textview_signInToAddThisAccount, 36);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.relativeLayout_explore, 37);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textview_ExploreApp, 38);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textview_howToConnectDevice, 39);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.view_divider, 40);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.horizontalScrollViewNiceWork, 41);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageview_checkmarkOne, 42);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textview_NiceWorkOne, 43);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textview_nowYouGotFullAccess, 44);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.linearLayout_networkTitleTwo, 45);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textview_networkName, 46);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textView_print_SSIDOne, 47);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.relativeLayout_print_secondSSID, 48);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textview_networkNameFor5Ghz, 49);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textView_print_SSIDTwo, 50);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.relativeLayout_passPhrase, 51);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textview_networkKey, 52);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textView_print_PassPhrase, 53);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.tvPassphrase_print, 54);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewPrintQrCodeContent, 55);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageViewPrintQrCode, 56);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textview_signInToMyGalnoDex, 57);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textView_printed_on, 58);
    }
    // views
    private final app.databinding.IncludeHeadingBinding includedHeadingBinding;
    // dirty-flag bits; all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the slot array and then delegates, so the private constructor always receives a fully
     * mapped array.
     */
    public WifiSetupSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 59 is the array length: one past the highest id slot, 58.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private WifiSetupSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which mixes slots: slot 17 is first,
        // slot 0 is twenty-fourth and slot 40 is last. Many slots share TextView or LinearLayout,
        // so a swapped index would mostly still cast and bind the wrong view. The ninth argument
        // comes from IncludeHeadingBinding.bind on slot 3 when that view exists, and is null
        // otherwise, so the superclass may receive null there.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (android.widget.HorizontalScrollView) bindings[41]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[10]
            , bindings[3] != null ? app.databinding.IncludeHeadingBinding.bind((android.view.View) bindings[3]) : null
            , (android.view.View) bindings[27]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.button.MaterialButton) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[36]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[40]
            );
        // Mapping is complete by now, so the tags on the inherited stepRow3 and stepRow5 views are
        // no longer needed and are cleared.
        this.stepRow3.setTag(null);
        this.stepRow5.setTag(null);
        // Slot 4 is bound separately from slot 3; the null check keeps bind from being called on a
        // view that mapBindings did not find.
        if (bindings[4] != null) {
            this.includedHeadingBinding = app.databinding.IncludeHeadingBinding.bind((android.view.View) bindings[4]);
        } else {
            this.includedHeadingBinding = null;
        }
        // The inherited footerLayout's tag is cleared the same way, after both include bindings
        // exist.
        this.footerLayout.setTag(null);
        // Links root to this binding before invalidateAll asks for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with 0x1, the only bit any method here
                // sets; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here, so
        // hasPendingBindings stays true until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock as the writers, so a reset made by executeBindings
        // on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // executeBindings()
    @Override
    protected void executeBindings() {
        // No views depend on variables, so resetting the flags is the entire pass; the included
        // heading's own bindings are not executed from this method.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false, since no variables are stored here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
