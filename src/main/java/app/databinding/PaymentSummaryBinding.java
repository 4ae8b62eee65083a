/*
 * Binds a payment summary screen made of a root ConstraintLayout, an inner LinearLayoutCompat
 * holding seven included row layouts, a toolbar include and a few views found by id. The public
 * constructor maps the tree into thirteen slots, and the private one casts them, links each
 * included row as a contained binding, and marks everything dirty. executeBindings sets the title
 * text and two color values of six rows from resources after a full invalidation, then runs the
 * pending bindings of every row. invalidateAll and hasPendingBindings also reach into the rows, so
 * this binding and its rows are refreshed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galnodex.ctl_droid_wrap.R;

public class PaymentSummaryBinding extends PostpaidBillingDetailBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // 13 is the total slot count. setIncludes(1, ...) says that the view in slot 1 contains
        // seven included layouts, matched by tag name and inflated from the given layout ids,
        // which fill slots 3 to 9. Slot 3 is the status row and slots 4 to 9 are billing rows.
        includes = new IncludedLayouts(13);
        includes.setIncludes(1,
            new String[] {"item_status", "item_billing", "item_billing", "item_billing", "item_billing", "item_billing", "item_billing"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {com.galnodex.ctl_droid_wrap.R.layout.item_status, com.galnodex.ctl_droid_wrap.R.layout.item_billing, com.galnodex.ctl_droid_wrap.R.layout.item_billing,
                com.galnodex.ctl_droid_wrap.R.layout.item_billing, com.galnodex.ctl_droid_wrap.R.layout.item_billing, com.galnodex.ctl_droid_wrap.R.layout.item_billing, com.galnodex.ctl_droid_wrap.R.layout.item_billing});
        viewsWithIds = new SparseIntArray();
        // Slots 2 and 10 to 12 hold views found by id. The constructor wraps the toolbar in slot 2
        // in its own binding.
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.scrollView, 10);
        viewsWithIds.put(R.id.textViewServiceFromDateToDate, 11);
        viewsWithIds.put(R.id.materialButtonCancelPayment, 12);
    }
    private final androidx.appcompat.widget.LinearLayoutCompat container2;

    public PaymentSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are laid out as root 0, container 1, toolbar 2, included rows 3 to 9, and ids
        // 10 to 12, which gives the count of 13 used here and in IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    private PaymentSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 local fields equal the number of included rows. Arguments follow the superclass
        // parameter order, not slot order: for example, slot 7 is passed first and slot 4 second.
        // The toolbar slot becomes a DownloadItemBinding only when that view was found; otherwise
        // null is passed.
        super(bindingComponent, root, 7
            , (ItemBillingBinding) bindings[7]
            , (ItemBillingBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ItemBillingBinding) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (ItemBillingBinding) bindings[5]
            , (ItemBillingBinding) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (SingleTextBinding2) bindings[3]
            , (android.widget.TextView) bindings[11]
            , bindings[2] != null ? DownloadItemBinding.bind((android.view.View) bindings[2]) : null
            , (ItemBillingBinding) bindings[9]
            );
        // setContainedBinding marks each included row as owned by this binding, so a rebind that a
        // row requests is routed here. Every row in the seven slots is linked this way.
        setContainedBinding(this.itemFirst);
        setContainedBinding(this.itemSecond);
        this.container.setTag(null);
        setContainedBinding(this.itemThird);
        // The view that holds the included rows is kept only in this subclass, and its tag is
        // cleared after mapping.
        this.container2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.container2.setTag(null);
        setContainedBinding(this.itemFourth);
        setContainedBinding(this.itemFifth);
        setContainedBinding(this.footer);
        setContainedBinding(this.itemSixth);
        setRootTag(root);
        // This call replaces the all-ones initial flag value with 0x80 and invalidates every row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the only bit this class sets or tests. It means the row titles and
                // colors must be applied again.
                mDirtyFlags = 0x80L;
        }
        // Each row is invalidated as well, so a full refresh also redoes the rows' own bindings
        // and not only the values set from here.
        footer.invalidateAll();
        itemSecond.invalidateAll();
        itemFourth.invalidateAll();
        itemFifth.invalidateAll();
        itemFirst.invalidateAll();
        itemThird.invalidateAll();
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
        // The own flag is checked first. Then each row is asked in turn, and the first row with
        // pending work ends the check with true.
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (itemSecond.hasPendingBindings()) {
            return true;
        }
        if (itemFourth.hasPendingBindings()) {
            return true;
        }
        if (itemFifth.hasPendingBindings()) {
            return true;
        }
        if (itemFirst.hasPendingBindings()) {
            return true;
        }
        if (itemThird.hasPendingBindings()) {
            return true;
        }
        if (itemSixth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. An invalidateAll that arrives while
        // bindings run sets the bit again and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Titles and colors come only from resources, so they are set only after invalidateAll.
        // With flags 0x80 they are applied; with flags 0 the code skips straight to running the
        // rows.
        if ((dirtyFlags & 0x80L) != 0) {

                // Rows one, three, four and five get text_color_60 for both values, while rows two
                // and six get text_color. Strings and colors are resolved through the root view's
                // resources.
                itemFirst.setTitleText(getRoot().getResources().getString(R.string.bill_payment));
                itemFirst.setFirstValue(getColorFromResource(getRoot(), R.color.text_color_60));
                itemFirst.setSecondValue(getColorFromResource(getRoot(), R.color.text_color_60));
                itemSecond.setTitleText(getRoot().getResources().getString(R.string.confirmation_number));
                itemSecond.setFirstValue(getColorFromResource(getRoot(), R.color.text_color));
                itemSecond.setSecondValue(getColorFromResource(getRoot(), R.color.text_color));
                itemThird.setTitleText(getRoot().getResources().getString(R.string.convenience_fee));
                itemThird.setFirstValue(getColorFromResource(getRoot(), R.color.text_color_60));
                itemThird.setSecondValue(getColorFromResource(getRoot(), R.color.text_color_60));
                itemFourth.setTitleText(getRoot().getResources().getString(R.string.paid_via));
                itemFourth.setFirstValue(getColorFromResource(getRoot(), R.color.text_color_60));
                itemFourth.setSecondValue(getColorFromResource(getRoot(), R.color.text_color_60));
                itemFifth.setTitleText(getRoot().getResources().getString(R.string.payment_method));
                itemFifth.setFirstValue(getColorFromResource(getRoot(), R.color.text_color_60));
                itemFifth.setSecondValue(getColorFromResource(getRoot(), R.color.text_color_60));
                itemSixth.setTitleText(getRoot().getResources().getString(R.string.total));
                itemSixth.setFirstValue(getColorFromResource(getRoot(), R.color.text_color));
                itemSixth.setSecondValue(getColorFromResource(getRoot(), R.color.text_color));
        }
        // The rows run after their values are set above, so they show those values in the same
        // pass.
        executeBindingsOn(footer);
        executeBindingsOn(itemSecond);
        executeBindingsOn(itemFourth);
        executeBindingsOn(itemFifth);
        executeBindingsOn(itemFirst);
        executeBindingsOn(itemThird);
        executeBindingsOn(itemSixth);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
