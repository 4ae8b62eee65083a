/*
 * Binds an overview layout whose root hosts three included status item layouts alongside
 * guidelines, a barrier, a text view and two buttons. On each full reset it passes TRUE to the
 * icon setter of the first two items and FALSE to the third, and sets each item's tertiary label
 * from a string resource. The constructor maps the tree into 10 slots, registers the three child
 * bindings and calls invalidateAll(), which sets bit 0x8 and invalidates each child.
 * executeBindings() takes the flags under the lock, applies the constants when 0x8 is set and then
 * runs each child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.button.MaterialButton;

public class OrderOverviewBinding extends OrderOverviewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // Ten slots: the root at 0, which is also the parent of the includes, three included
        // bindings at 1 to 3 and six ID-mapped views at 4 to 9.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        // included layouts
        INCLUDES.setIncludes(0, new String[]{"layout_basicinfo", "layout_basicinfo", "layout_basicinfo"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_basicinfo, R.layout.layout_basicinfo, R.layout.layout_basicinfo});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guidelineStart, 4);
        VIEW_IDS.put(R.id.textViewOrderOverView, 5);
        VIEW_IDS.put(R.id.btnOrderService, 6);
        VIEW_IDS.put(R.id.btnMakeChangesOrder, 7);
        VIEW_IDS.put(com.galnodex.ctl_droid_wrap.R.id.barrier, 8);
        VIEW_IDS.put(R.id.guidelineEnd, 9);
    }
    /**
     * Starts with every bit set, so pending work is reported before the constructor's
     * invalidateAll() narrows the flags to 8.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                    // The flags are copied and cleared together under the lock, so this pass works
                    // from one snapshot while a later invalidation schedules a new pass.
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
        // Bit 0x8 is set only by invalidateAll(), so the constant labels are written only on the
        // first bind after a reset.
        if ((dirtyFlags & 0x8L) != 0) {
                    // Only itemThree is given FALSE for its icon; all three get their tertiary
                    // text from a resource.
                    this.itemOne.setIconVisible(Boolean.TRUE);
                    this.itemOne.setTertiaryText(getRoot().getResources().getString(R.string.order_date));
                    this.itemTwo.setIconVisible(Boolean.TRUE);
                    this.itemTwo.setTertiaryText(getRoot().getResources().getString(R.string.order_number));
                    this.itemThree.setIconVisible(Boolean.FALSE);
                    this.itemThree.setTertiaryText(getRoot().getResources().getString(R.string.order_status));
                }
        // The children run after the setters above, so values set there can be bound in this same
        // pass.
        executeBindingsOn(this.itemTwo);
        executeBindingsOn(this.itemOne);
        executeBindingsOn(this.itemThree);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                        if (dirtyFlags != 0) {
                            return true;
                        }
                    }
        // This binding's own flags are checked first, and the first child with work ends the
        // check.
        if (itemTwo.hasPendingBindings()) {
                return true;
                    }
        if (itemOne.hasPendingBindings()) {
                return true;
                    }
        if (itemThree.hasPendingBindings()) {
                return true;
                    }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                    dirtyFlags = 8;
                }
        // Children are invalidated before requestRebind, so the scheduled pass rebinds them along
        // with the constants.
        itemTwo.invalidateAll();
        itemOne.invalidateAll();
        itemThree.invalidateAll();
        requestRebind();
    }

    public OrderOverviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }
    private OrderOverviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // The 3 passed here matches the three included bindings; the arguments follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 3
                , (Barrier) bindings[8]
                , (MaterialButton) bindings[7]
                , (MaterialButton) bindings[6]
                , (Guideline) bindings[9]
                , (Guideline) bindings[4]
                , (StatusItemBinding) bindings[2]
                , (StatusItemBinding) bindings[1]
                , (StatusItemBinding) bindings[3]
                , (TextView) bindings[5]
        );
        // Registering each child routes its rebind requests through this binding.
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemThree);
        this.rootLayout = (ConstraintLayout) bindings[0] ;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
