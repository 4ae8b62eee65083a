/*
 * Binds an invoice detail screen whose header area holds four included item_billing layouts, along
 * with a toolbar, error and refund banners, two lists and a scroll view. The constructor maps
 * eighteen slots, wraps the toolbar view in a DownloadItemBinding and registers the four included
 * bindings as contained bindings. On a full invalidation, executeBindings gives each included row
 * its title string and text colors. It then runs each included binding, so the new values reach
 * their views in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;

public class InvoiceDetailsBinding extends PrepaidBillingDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // There are eighteen slots in all. setIncludes says the view in slot 1 holds four
        // item_billing layouts, whose bindings go in slots 3 to 6.
        includes = new ViewDataBinding.IncludedLayouts(18);
        includes.setIncludes(1, new String[]{"item_billing", "item_billing", "item_billing", "item_billing"}, new int[]{3, 4, 5, 6}, new int[]{com.galnodex.ctl_droid_wrap.R.layout.item_billing, com.galnodex.ctl_droid_wrap.R.layout.item_billing, com.galnodex.ctl_droid_wrap.R.layout.item_billing, com.galnodex.ctl_droid_wrap.R.layout.item_billing});
        viewsWithIds = new SparseIntArray();
        // Slots 2 and 7 to 17 are found by these IDs; slots 0 and 1 are the root and the header
        // container.
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.toolbar, 2);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.scrollView, 7);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewServiceFromDateToDate, 8);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constrainLayoutError, 9);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageViewAlertError, 10);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewDescriptionError, 11);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.constrainLayoutRefund, 12);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.imageViewAlert, 13);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textViewDescription, 14);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.recyclerViewInvoices, 15);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.recyclerViewTaxBreakUp, 16);
        viewsWithIds.put(com.galnodex.ctl_droid_wrap.R.id.textviewErrorMessage, 17);
    }

    private long dirtyFlags = -1;
    private final LinearLayout contentLayout;

    private final LinearLayoutCompat headerLayout;

    public InvoiceDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private InvoiceDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count passed to the parent. If slot 2 is absent from the inflated
        // layout, no DownloadItemBinding is made and null is passed instead.
        super(bindingComponent, root, 4, (ItemBillingBinding) bindings[3], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[12], (ImageView) bindings[13], (ImageView) bindings[10], (ItemBillingBinding) bindings[4], (RecyclerView) bindings[15], (RecyclerView) bindings[16], (NestedScrollView) bindings[7], (ItemBillingBinding) bindings[5], (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[17], bindings[2] != null ? DownloadItemBinding.bind((View) bindings[2]) : null, (ItemBillingBinding) bindings[6]);
        // Each included binding is registered with this one as its containing binding, so its
        // rebind requests go through this binding.
        setContainedBinding(this.header);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.headerLayout = (LinearLayoutCompat) bindings[1];
        this.headerLayout.setTag(null);
        setContainedBinding(this.banner);
        setContainedBinding(this.footer);
        setContainedBinding(this.bottomBar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // An included binding can be dirty on its own, for instance after one of its setters runs.
        // So each one is asked in turn, and the first true answer wins.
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the only bit this class uses. executeBindings tests it to decide whether to
            // reapply the titles and colors of the included rows.
            dirtyFlags = 16;
        }
        // The included bindings are invalidated too, so a full invalidation rebinds the whole
        // tree.
        header.invalidateAll();
        banner.invalidateAll();
        footer.invalidateAll();
        bottomBar.invalidateAll();
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.header.setTitleText(getRoot().getResources().getString(R.string.confirmation_number));
            this.header.setFirstValue(ViewDataBinding.getColorFromResource(getRoot(), R.color.text_color));
            this.header.setSecondValue(ViewDataBinding.getColorFromResource(getRoot(), R.color.text_color));
            this.banner.setTitleText(getRoot().getResources().getString(R.string.payment_method));
            // The banner row uses text_color_60 for both values, while the other three rows use
            // text_color.
            this.banner.setFirstValue(ViewDataBinding.getColorFromResource(getRoot(), R.color.text_color_60));
            this.banner.setSecondValue(ViewDataBinding.getColorFromResource(getRoot(), R.color.text_color_60));
            this.footer.setTitleText(getRoot().getResources().getString(R.string.sub_total));
            this.footer.setFirstValue(ViewDataBinding.getColorFromResource(getRoot(), R.color.text_color));
            this.footer.setSecondValue(ViewDataBinding.getColorFromResource(getRoot(), R.color.text_color));
            this.bottomBar.setTitleText(getRoot().getResources().getString(R.string.total));
            this.bottomBar.setFirstValue(ViewDataBinding.getColorFromResource(getRoot(), R.color.text_color));
            this.bottomBar.setSecondValue(ViewDataBinding.getColorFromResource(getRoot(), R.color.text_color));
        }
        // These run after the setters above, so the titles and colors just set are written to the
        // included views now rather than on a later frame.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(banner);
        ViewDataBinding.executeBindingsOn(footer);
        ViewDataBinding.executeBindingsOn(bottomBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every ID is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
