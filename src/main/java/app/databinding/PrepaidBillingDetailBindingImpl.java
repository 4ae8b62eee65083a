/*
 * Ties the prepaid bill detail layout to its binding. The static tables split its 17 slots into
 * four included item_billing layouts and twelve views found by id, and the private constructor
 * casts each slot in slot order. The four included bindings are registered as children:
 * invalidateAll, hasPendingBindings and executeBindings each deal with this binding's own flag and
 * then visit header, banner, footer and bottomBar in that order. No variables are bound, so a
 * rebind only clears the flag and runs the children.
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
import android.widget.ImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

/**
 * Binding for fragment_billing_detail_prepaid: a prepaid bill's details.
 */
public class PrepaidBillingDetailBindingImpl extends PrepaidBillingDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // All four includes sit under the root, slot 0, and each one's slot is at the same
        // position in the second array: item_billing goes into slots 1, 6, 10 and 16.
        sIncludes.setIncludes(0, new String[] {"item_billing", "item_billing", "item_billing", "item_billing"}, new int[] {1, 6, 10, 16}, new int[] {R.layout.item_billing, R.layout.item_billing, R.layout.item_billing, R.layout.item_billing});
        // Slots 2 to 5, 7 to 9 and 11 to 15 are the views found by id. With the root and the four
        // includes they make the 17 slots, numbered 0 to 16, that the constructor asks mapBindings
        // for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftLayout, 2);
        sViewsWithIds.put(R.id.rightLayout, 3);
        sViewsWithIds.put(R.id.leftIcon, 4);
        sViewsWithIds.put(R.id.rightIcon, 5);
        sViewsWithIds.put(R.id.firstList, 7);
        sViewsWithIds.put(R.id.secondList, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.textOne, 11);
        sViewsWithIds.put(R.id.textTwo, 12);
        sViewsWithIds.put(R.id.textThree, 13);
        sViewsWithIds.put(R.id.textFour, 14);
        sViewsWithIds.put(R.id.actionBar, 15);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PrepaidBillingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PrepaidBillingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 15 is wrapped with DownloadItemBinding.bind when a view was found there, and stays
        // null otherwise. It is not one of the contained bindings, so it is never invalidated or
        // run from this class.
        super(bindingComponent, root, 0
            , (ItemBillingBinding) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ItemBillingBinding) bindings[6]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[8]
            , (NestedScrollView) bindings[9]
            , (ItemBillingBinding) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , bindings[15] != null ? DownloadItemBinding.bind((View) bindings[15]) : null
            , (ItemBillingBinding) bindings[16]);
        // The children are registered before invalidateAll, so the first pass already reaches all
        // four.
        setContainedBinding(this.header);
        setContainedBinding(this.banner);
        setContainedBinding(this.footer);
        setContainedBinding(this.bottomBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        header.invalidateAll();
        banner.invalidateAll();
        footer.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first child with pending work. The children are checked outside
        // the lock, which only guards this binding's own flag.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (bottomBar.hasPendingBindings()) {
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
        // The flag is cleared before the children run, so a request made while they execute marks
        // the binding dirty again.
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
        executeBindingsOn(banner);
        executeBindingsOn(footer);
        executeBindingsOn(bottomBar);
    }
}
