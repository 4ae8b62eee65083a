/*
 * Binds a screen with an app bar, a collapsing toolbar, a scroll view, texts, a button, a toolbar
 * and two included alert-details cards. mapBindings fills an array of 12 slots, creating child
 * bindings for the two included layouts, and the constructor passes them, cast, to the superclass.
 * Every dirty check, invalidation and binding pass is passed on to both card bindings, so the
 * screen counts as up to date only when it and both cards are.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

/**
 * Binding for fragment_converted_account: the converted-account screen.
 */
public class ConvertedAccountFragmentBindingImpl extends ConvertedAccountFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 slots of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Under the root (index 0) the same layout is included twice, into slots 5 and 6; that is
        // why the id table below skips from 4 to 7.
        sIncludes.setIncludes(0, new String[] {"item_alert_message_details", "item_alert_message_details"}, new int[] {5, 6}, new int[] {R.layout.item_alert_message_details, R.layout.item_alert_message_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.collapsingToolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.actionButton, 8);
        sViewsWithIds.put(R.id.labelOne, 9);
        sViewsWithIds.put(R.id.labelTwo, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ConvertedAccountFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 12 slots; slots 5 and 6 receive the child bindings of the included cards instead
        // of views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ConvertedAccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 are cast to the child binding type, the rest to view types, in the order
        // the superclass constructor expects.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[4]
            , (TwoLineTextBinding) bindings[5]
            , (TwoLineTextBinding) bindings[6]
            , (NestedScrollView) bindings[7]
            , (MaterialButton) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (Toolbar) bindings[11]);
        // Links both card bindings to this one so their passes are driven from here.
        setContainedBinding(this.firstCard);
        setContainedBinding(this.secondCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Marks both cards dirty as well, so one call invalidates the whole screen.
        firstCard.invalidateAll();
        secondCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either card has work: a clean screen with one dirty card
        // still returns true.
        if (firstCard.hasPendingBindings()) {
            return true;
        }
        if (secondCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are set through their setters; no property ids are known here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
        // Runs each card's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(firstCard);
        executeBindingsOn(secondCard);
    }
}
