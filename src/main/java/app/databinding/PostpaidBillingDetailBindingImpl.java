/*
 * Ties the postpaid bill detail layout to its binding. The static tables tell mapBindings which of
 * the 13 slots hold included layouts and which hold plain views found by id, and the private
 * constructor casts each slot to the type its base class expects. Seven included bindings are
 * registered as children, so invalidateAll, hasPendingBindings and executeBindings each handle
 * this binding's own flag first and then the same seven children. The layout binds no variables,
 * so a rebind does nothing beyond clearing the flag and running the children.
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
import com.google.android.material.button.MaterialButton;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

/**
 * Binding for fragment_billing_detail_postpaid: a postpaid bill's details.
 */
public class PostpaidBillingDetailBindingImpl extends PostpaidBillingDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Each included layout is one position across the three arrays, and all of them are placed
        // under slot 0, the root. For example, position 5 puts item_status into slot 9 with
        // R.layout.item_status, and the other six positions put item_billing into slots 1, 2, 4,
        // 6, 7 and 12.
        sIncludes.setIncludes(0, new String[] {"item_billing", "item_billing", "item_billing", "item_billing", "item_billing", "item_status", "item_billing"}, new int[] {1, 2, 4, 6, 7, 9, 12}, new int[] {R.layout.item_billing, R.layout.item_billing, R.layout.item_billing, R.layout.item_billing, R.layout.item_billing, R.layout.item_status, R.layout.item_billing});
        // Slots 3, 5, 8, 10 and 11 are views found by id. Together with the root and the seven
        // includes they fill all 13 slots, numbered 0 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.button, 5);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.header, 11);
    }

    // dirty flags: one bit per variable, the highest bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PostpaidBillingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 passed here sizes the array that mapBindings returns, and that array is indexed
        // by the slot numbers in the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private PostpaidBillingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 is wrapped with DownloadItemBinding.bind over the found view, or left null when
        // no view was found. It is not registered as a contained binding below, so none of the
        // methods here invalidate it or run it.
        super(bindingComponent, root, 0
            , (ItemBillingBinding) bindings[1]
            , (ItemBillingBinding) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ItemBillingBinding) bindings[4]
            , (MaterialButton) bindings[5]
            , (ItemBillingBinding) bindings[6]
            , (ItemBillingBinding) bindings[7]
            , (NestedScrollView) bindings[8]
            , (SingleTextBinding2) bindings[9]
            , (TextView) bindings[10]
            , bindings[11] != null ? DownloadItemBinding.bind((View) bindings[11]) : null
            , (ItemBillingBinding) bindings[12]);
        // Each included binding is registered as contained before invalidateAll runs, so the first
        // pass already covers all seven.
        setContainedBinding(this.itemFirst);
        setContainedBinding(this.itemSecond);
        setContainedBinding(this.itemThird);
        setContainedBinding(this.itemFourth);
        setContainedBinding(this.itemFifth);
        setContainedBinding(this.footer);
        setContainedBinding(this.itemSixth);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x1 replaces the all-ones starting value, so only this single bit marks the
            // pending pass.
            mDirtyFlags = 0x1L;
        }
        itemFirst.invalidateAll();
        itemSecond.invalidateAll();
        itemThird.invalidateAll();
        itemFourth.invalidateAll();
        itemFifth.invalidateAll();
        footer.invalidateAll();
        itemSixth.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemFirst.hasPendingBindings()) {
            return true;
        }
        if (itemSecond.hasPendingBindings()) {
            return true;
        }
        if (itemThird.hasPendingBindings()) {
            return true;
        }
        if (itemFourth.hasPendingBindings()) {
            return true;
        }
        if (itemFifth.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (itemSixth.hasPendingBindings()) {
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
        // The flag is cleared before the children run, so an invalidateAll that arrives while they
        // execute sets it again and is not lost.
        synchronized(this) {
            // The layout binds no expressions: the views are read and written by the screen.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemFirst);
        executeBindingsOn(itemSecond);
        executeBindingsOn(itemThird);
        executeBindingsOn(itemFourth);
        executeBindingsOn(itemFifth);
        executeBindingsOn(footer);
        executeBindingsOn(itemSixth);
    }
}
