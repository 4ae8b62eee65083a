/*
 * Builds the binding for a settings screen whose layout holds a title, five section containers,
 * thirteen custom fields, a menu, an edit box, icons, containers, a switch, tabs, two buttons,
 * labels, notes, a divider and a pager. The static table maps each view id to a slot, mapBindings
 * fills an array of those views from the inflated tree, and the private constructor hands every
 * slot, cast to its view type, to the superclass fields. After that, invalidateAll,
 * hasPendingBindings and executeBindings share one dirty-flag word that only tracks whether a
 * rebind is still owed, since no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.galnodex.ctl_droid_wrap.customView.CustomField;
import com.galnodex.ctl_droid_wrap.customView.CustomMenu;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.button.MaterialButton;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.tabs.TabLayout;
import android.widget.TextView;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for fragment_footer_setting (the settings tab) and fragment_footer_my_service (the
 * my-service tab), which hold the same views.
 */
public class BillingSettingsBinding extends FooterSettingBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; the slot numbers must match the indexes
     * the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 and this table never fills slot 0, which the constructor does not read.
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.serviceLayout, 2);
        sViewsWithIds.put(R.id.billingLayout, 3);
        sViewsWithIds.put(R.id.contactLayout, 4);
        sViewsWithIds.put(R.id.notificationLayout, 5);
        sViewsWithIds.put(R.id.footerLayout, 6);
        sViewsWithIds.put(R.id.fieldOne, 7);
        sViewsWithIds.put(R.id.fieldTwo, 8);
        sViewsWithIds.put(R.id.fieldThree, 9);
        sViewsWithIds.put(R.id.fieldFour, 10);
        sViewsWithIds.put(R.id.fieldFive, 11);
        sViewsWithIds.put(R.id.fieldSix, 12);
        sViewsWithIds.put(R.id.fieldSeven, 13);
        sViewsWithIds.put(R.id.fieldEight, 14);
        sViewsWithIds.put(R.id.fieldNine, 15);
        sViewsWithIds.put(R.id.fieldTen, 16);
        sViewsWithIds.put(R.id.fieldEleven, 17);
        sViewsWithIds.put(R.id.fieldTwelve, 18);
        sViewsWithIds.put(R.id.fieldThirteen, 19);
        sViewsWithIds.put(R.id.menu, 20);
        sViewsWithIds.put(R.id.editText, 21);
        sViewsWithIds.put(R.id.linearLayout, 22);
        sViewsWithIds.put(R.id.iconStart, 23);
        sViewsWithIds.put(R.id.iconEnd, 24);
        sViewsWithIds.put(R.id.containerOne, 25);
        sViewsWithIds.put(R.id.containerTwo, 26);
        sViewsWithIds.put(R.id.containerThree, 27);
        sViewsWithIds.put(R.id.containerFour, 28);
        sViewsWithIds.put(R.id.switchCompat, 29);
        sViewsWithIds.put(R.id.tabs, 30);
        sViewsWithIds.put(R.id.primaryButton, 31);
        sViewsWithIds.put(R.id.labelOne, 32);
        sViewsWithIds.put(R.id.labelTwo, 33);
        sViewsWithIds.put(R.id.labelThree, 34);
        sViewsWithIds.put(R.id.labelFour, 35);
        sViewsWithIds.put(R.id.labelFive, 36);
        sViewsWithIds.put(R.id.secondaryButton, 37);
        sViewsWithIds.put(R.id.noteOne, 38);
        sViewsWithIds.put(R.id.noteTwo, 39);
        sViewsWithIds.put(R.id.noteThree, 40);
        sViewsWithIds.put(R.id.noteFour, 41);
        sViewsWithIds.put(R.id.noteFive, 42);
        sViewsWithIds.put(R.id.divider, 43);
        // Slot 44 is the highest, which is why the array is created with 45 entries below.
        sViewsWithIds.put(R.id.pager, 44);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BillingSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and returns an array of 45 entries holding the views found for
        // slots 1 to 44.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private BillingSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects, in the same order; a
        // slot whose view has a different type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (CustomField) bindings[7]
            , (CustomField) bindings[8]
            , (CustomField) bindings[9]
            , (CustomField) bindings[10]
            , (CustomField) bindings[11]
            , (CustomField) bindings[12]
            , (CustomField) bindings[13]
            , (CustomField) bindings[14]
            , (CustomField) bindings[15]
            , (CustomField) bindings[16]
            , (CustomField) bindings[17]
            , (CustomField) bindings[18]
            , (CustomField) bindings[19]
            , (CustomMenu) bindings[20]
            , (EditText) bindings[21]
            , (LinearLayoutCompat) bindings[22]
            , (ImageView) bindings[23]
            , (ImageView) bindings[24]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[28]
            , (SwitchCompat) bindings[29]
            , (TabLayout) bindings[30]
            , (MaterialButton) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (MaterialButton) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (View) bindings[43]
            , (ViewPager2) bindings[44]);
        // Attaches this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is read and written under this lock by invalidateAll, hasPendingBindings
        // and executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, so the scheduling runs without holding it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means work is owed: after invalidateAll sets 0x1 this returns true,
            // and after executeBindings resets the word to 0 it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning false tells the caller that no variable was taken for this id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are set through their setters; no property ids are known here.
        return false;
    }

    /**
     * The superclass was given 0 local fields, so no observed field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty word, so a rebind pass leaves every view as the screen last set it.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
    }
}
