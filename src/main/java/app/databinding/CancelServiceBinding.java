/*
 * Binds a screen of an app bar, a scrolling body of text views and buttons to typed fields, with
 * no data variables or observed fields. Construction runs mapBindings once and hands the slots to
 * the base class in its own parameter order. It keeps the root ConstraintLayout locally and
 * schedules a first pass through invalidateAll. After that, invalidateAll marks the binding dirty
 * under the lock and executeBindings clears the flag, with no view values to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public class CancelServiceBinding extends AccountDeletionDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    // views
    private final ConstraintLayout rootLayout7;

    /**
     * Each method that touches this flag does so inside synchronized(this), so a write from
     * invalidateAll and the reset in executeBindings cannot interleave.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayoutBack, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.textViewTitle, 4);
        sViewsWithIds.put(R.id.textViewSubTitle, 5);
        sViewsWithIds.put(R.id.textViewFirstButtonWithBorder, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.menuOption, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.textViewAsaTelecommunication, 11);
        sViewsWithIds.put(R.id.textViewInOrdertoCancel, 12);
        sViewsWithIds.put(R.id.textViewDeletingyourOnline, 13);
        sViewsWithIds.put(R.id.textViewFirstBullet, 14);
        sViewsWithIds.put(R.id.textViewSecondBullet, 15);
        sViewsWithIds.put(R.id.textViewThirdBullet, 16);
        sViewsWithIds.put(R.id.textViewFourthBullet, 17);
        sViewsWithIds.put(R.id.textViewFiveBullet, 18);
        sViewsWithIds.put(R.id.textViewSixthBullet, 19);
        sViewsWithIds.put(R.id.textViewSeventhBullet, 20);
        sViewsWithIds.put(R.id.textViewEighthBullet, 21);
        sViewsWithIds.put(R.id.textViewOnceYouSelect, 22);
        sViewsWithIds.put(R.id.linearLayoutNextButton, 23);
        sViewsWithIds.put(R.id.buttonvisitcenturylink, 24);
    }

    public CancelServiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 25 slots are the highest ID index, 24, plus one. Slot 0 is filled from the root's
        // binding tag because sViewsWithIds starts at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the mapped array as a parameter because the super call must be the first statement.
     * The array can only be built inside the this(...) call and then reused for every cast.
     */
    private CancelServiceBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base parameter order, not the slot order: R.id.toolbar maps to 7,
        // so bindings[7] is passed last, as a Toolbar. Swapping two TextView slots would still
        // compile but would bind the wrong views without any error.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[2], (MaterialButton) bindings[24]
                , (CollapsingToolbarLayout) bindings[3], (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[10], (LinearLayout) bindings[23], (TextView) bindings[8]
                , (NestedScrollView) bindings[9], (TextView) bindings[11], (TextView) bindings[13]
                , (TextView) bindings[21], (TextView) bindings[14], (MaterialButton) bindings[6]
                , (TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[12]
                , (TextView) bindings[22], (TextView) bindings[15], (TextView) bindings[20]
                , (TextView) bindings[19], (TextView) bindings[5], (TextView) bindings[16]
                , (TextView) bindings[4], (Toolbar) bindings[7]);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find slot 0, so the root's tag is free once
        // mapping is done.
        this.rootLayout7.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock. There is no included binding here to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules the pass rather than running it, so several invalidations before the next pass
        // cost one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, reporting that nothing was set, since this binding has no
        // variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
