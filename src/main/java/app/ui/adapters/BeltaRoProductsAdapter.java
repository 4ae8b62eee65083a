/*
 * Shows a collapsible product list in which the first entry acts as the header: when collapsed,
 * only that entry is counted; when expanded, the whole backing list is shown. Each entry's view
 * type maps to a layout resource id, and createBinding inflates that id directly. bind then picks
 * a cell binder from the binding class it receives. A click on a view with the root layout id
 * flips the shared expanded flag and tells the listener. It then notifies the rows after position
 * 0 as inserted or removed and re-binds the header so its chevron turns.
 */
package app.ui.adapters;

import app.databinding.ButtonBinding;
import app.databinding.IconTextBinding;
import app.databinding.LabelRowBinding;
import app.util.MenuUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProductTypeExt;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseListAdapter2;

public class BeltaRoProductsAdapter extends BaseListAdapter2<BeltaRoProductTypeExt>
        implements View.OnClickListener {
    private final BeltaRoProductListener listener;
    /**
     * Item count and view type read this list directly, not the adapter's current list; the same
     * instance is also passed to submitList in the constructor.
     */
    private final ArrayList<BeltaRoProductTypeExt> products;

    /**
     * Read by counting, by the header chevron rotation and by click handling; its starting value
     * comes from the constructor argument.
     */
    boolean expanded;
    String tag = "BeltaRoMyServiceProductsExpandAdapterExt";

    public interface BeltaRoProductListener {
        void onExpandChanged(BeltaRoProductTypeExt header, boolean isExpanded);
        void onActionClicked();
    }

    public BeltaRoProductsAdapter(ArrayList<BeltaRoProductTypeExt> data, BeltaRoProductListener listener, boolean expanded) {
        super(BeltaRoProductTypeExt.DIFF_CALLBACK);
        this.products = data;
        this.listener = listener;
        this.expanded = expanded;
        submitList(data);
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return DataBindingUtil.inflate(inflater, viewType, parent, false);
    }

    @Override
    public void bind(BeltaRoProductTypeExt item, ViewBinding holder, int position) {
        if (holder instanceof LabelRowBinding) {
            bindChildCell((LabelRowBinding) holder, item);
        } else if (holder instanceof IconTextBinding) {
            bindIconTextCell((IconTextBinding) holder, item);
        } else if (holder instanceof ButtonBinding) {
            bindSimpleCell((ButtonBinding) holder, item);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows. Collapsed shows at most the first entry: 4 products give 4
        // rows expanded and 1 collapsed, and an empty list gives 0 either way.
        if (products == null) return 0;
        return expanded ?
                products.size() : Math.min(1, products.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Looks the entry up by position in the products field; a null entry throws instead of
        // being mapped to a layout.
        if(products.get(position) == null) {
            throw new IllegalStateException(tag + " Unexpected value: null");
        }

        BeltaRoProductTypeExt item = products.get(position);
        // The returned layout id doubles as the viewType handed to createBinding, which inflates
        // it as given.
        switch (item.getViewType()) {

            case HEADER:
                return R.layout.cell_early_life_products_parent;

            case ITEM_ONE:
                return R.layout.cell_early_life_products_child;

            case ITEM_TWO:
                return R.layout.cell_early_life_products_child_two;

            default:
                throw new IllegalStateException(tag + " Unexpected value: null");
        }
    }


    private void bindChildCell(LabelRowBinding binding, BeltaRoProductTypeExt mServices) {
        Context context = binding.getRoot().getContext();
        int iconId = MenuUtils.getDrawableId(context, mServices.getIcon());
        // A zero id means no drawable matched the icon name, so the right icon is left unchanged.
        if (iconId != 0) {
            binding.rightIcon.setImageResource(iconId);
        }
        binding.textView.setText(mServices.getTitle());
        // The chevron is turned 180 degrees while expanded and 0 while collapsed;
        // notifyItemChanged(0) after a toggle re-runs this line.
        binding.leftIcon.setRotation(expanded ? 180f : 0f);
        binding.rootLayout.setOnClickListener(this);
    }

    private void bindIconTextCell(IconTextBinding binding, BeltaRoProductTypeExt mServices) {
        int iconId = MenuUtils.getDrawableId(binding.getRoot().getContext(), mServices.getIcon());
        if (iconId != 0) {
            binding.iconImage.setImageResource(iconId);
        }
        binding.titleText.setText(mServices.getTitle());
    }

    private void bindSimpleCell(ButtonBinding binding, BeltaRoProductTypeExt mServices) {
        binding.actionButton.setText(mServices.getTitle());
        binding.actionButton.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.constraintLayoutRoot:
                // The flag flips first so getItemCount already reports the new size when the
                // notification below is sent. With 4 products, expanding inserts 3 rows starting
                // at position 1, and collapsing removes the same 3.
                expanded = !expanded;
                if (listener != null) {
                    listener.onExpandChanged(products.get(0), expanded);
                }
                if (expanded)
                    notifyItemRangeInserted(1, products.size() - 1);
                else
                    notifyItemRangeRemoved(1, products.size() - 1);
                // Re-binds the header so its left icon rotation matches the new state.
                notifyItemChanged(0);
                break;
            // Clicks on the button wired in bindSimpleCell land here; only the listener is told,
            // and the list is left as it is.
            case R.id.actionButton:
                if (listener != null)
                    listener.onActionClicked();
                break;
        }
    }
}
