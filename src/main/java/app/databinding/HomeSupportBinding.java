/*
 * Binds a NestedScrollView root over a title area, a ViewPager2 paired with a TabLayout, a custom
 * menu, an EditText, four tiles that each hold an ImageView and a TextView, a card section, a
 * RecyclerView and a feedback block with a MaterialButton. The public constructor asks mapBindings
 * for a 40-slot array filled from the id table. The private constructor passes slots 1 to 39 to
 * the superclass and keeps slot 0 as scrollView. invalidateAll then sets one dirty bit and
 * requests a rebind, and executeBindings only clears that bit because no variables or observed
 * fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.customView.CustomMenu;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public class HomeSupportBinding extends FragmentFooterSupportBinding {

    /**
     * Null because the layout has no included binding layouts, so mapBindings works only from
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each of the 39 ids gets a distinct slot from 1 to 39, so the array length passed to
        // mapBindings is 40, with slot 0 kept for the root. A new view id needs the next free
        // slot, a larger array size and a matching argument in the superclass call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constrainLayoutTitle, 1);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.frame_home_alerts, 2);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.viewPagerAlerts, 3);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.tabLayout, 4);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewTitle, 5);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewSubTitle, 6);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.customMenu, 7);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.linearLayoutWhatCanWeHelp, 8);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewWhatCanWeHelp, 9);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.editTextSearch, 10);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.supportCardView, 11);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.topicTilesOneTwo, 12);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.supportTileOne, 13);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.tileOneImageView, 14);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.tileOneTextView, 15);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.supportTileTwo, 16);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.tileTwoImageView, 17);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.tileTwoTextView, 18);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.topicTilesThreeFour, 19);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.supportTileThree, 20);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.tileThreeImageView, 21);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.tileThreeTextView, 22);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.supportTileFour, 23);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.tileFourImageView, 24);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.tileFourTextView, 25);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutMovingCard, 26);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.movingLayout, 27);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageViewTruck, 28);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewMoving, 29);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewCheckAvailability, 30);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewMovingGetStarted, 31);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constraintLayoutArticlesLayout, 32);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewPopularArticlesTitle, 33);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.popularArticlesRecyclerView, 34);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constrainLayoutSupport, 35);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageViewFeedback, 36);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewFeedbackTitle, 37);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewYourFeedBack, 38);
        sViewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.buttonGiveFeedBack, 39);
    }

    // views
    private final NestedScrollView scrollView;

    /**
     * All bits start set, so the binding counts as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;


    public HomeSupportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 40 is the slot count: 39 id-mapped views plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private HomeSupportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass constructor's parameter order, not slot order. Slot 39,
        // a MaterialButton, goes first, and slot 3, the ViewPager2, goes last. Each cast must
        // match the real view type in the layout or a ClassCastException is thrown here. Slot 11
        // is taken as a plain View.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[39]
                , (ConstraintLayout) bindings[35]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[32]
                , (ConstraintLayout) bindings[26]
                , (CustomMenu) bindings[7]
                , (EditText) bindings[10]
                , (LinearLayoutCompat) bindings[2]
                , (ImageView) bindings[36]
                , (ImageView) bindings[28]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[27]
                , (RecyclerView) bindings[34]
                , (View) bindings[11]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[16]
                , (TabLayout) bindings[4]
                , (TextView) bindings[30]
                , (TextView) bindings[37]
                , (TextView) bindings[29]
                , (MaterialButton) bindings[31]
                , (TextView) bindings[33]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[38]
                , (ImageView) bindings[24]
                , (TextView) bindings[25]
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , (ImageView) bindings[21]
                , (TextView) bindings[22]
                , (ImageView) bindings[17]
                , (TextView) bindings[18]
                , (LinearLayoutCompat) bindings[12]
                , (LinearLayoutCompat) bindings[19]
                , (ViewPager2) bindings[3]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the tag mapBindings read from the root before setRootTag stores this binding on
        // it.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned; it marks the binding dirty and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only dirty bit this binding uses.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks the data binding library to schedule executeBindings rather than running it at
        // once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, which covers the time right after construction or
            // invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does here, and nothing else is evaluated.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected and the caller sees false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
