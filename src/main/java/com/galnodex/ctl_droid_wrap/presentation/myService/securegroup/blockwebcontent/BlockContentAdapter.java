/*
 * Binds the block-web-content rows to three layouts chosen by each item's mViewType and reports
 * user actions through ItemListener. getItemViewType returns the layout resource id itself,
 * createBinding inflates that id with DataBindingUtil, and bindViewHolder dispatches on the
 * generated binding class. The checkbox rows write the new state into the item before calling the
 * listener, so the BlockContent objects in the list carry the user's choices.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.blockcontent.BlockContent;

import app.databinding.CheckboxCellBinding;
import app.databinding.CheckboxItemBinding;
import app.databinding.CellBlockcontentSorttypeBinding;
import app.ui.ListItemType;
import app.ui.base.BaseListAdapter2;

/**
 * Rows of the block-web-content screen: the sort row (HEADER), a list's select-all row (ITEM_ONE,
 * its id telling the list) and the category rows, whose check means blocked. Only a selectable
 * list's select-all row can be changed.
 */
public class BlockContentAdapter extends BaseListAdapter2<BlockContent> {

    /**
     * The checkbox callbacks fire only for user presses, never for the setChecked calls made while
     * binding.
     */
    public interface ItemListener {
        void onItemCheckedChanged(int position, boolean isChecked);

        /**
         * Called with item.getId() of the select-all row, not its adapter position.
         */
        void onOptionSelected(int position, boolean isChecked);

        void onSortClicked(View view, BlockContent item);
    }

    private final Context context;
    private final ItemListener listener;
    /**
     * Gates only the select-all checkboxes; category rows stay enabled either way.
     */
    private boolean selectable = true;

    public BlockContentAdapter(Context context, ItemListener listener) {
        super(BlockContent.DIFF_CALLBACK);
        this.context = context;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the select-all boxes pick up the new enabled
     * state.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // HEADER maps to the sort layout, ITEM_ONE to the select-all layout, and any other type,
        // null included, to the category layout.
        ListItemType type = getItem(position).mViewType;
        if (type == ListItemType.HEADER) {
            return R.layout.cell_blockcontent_sorttype;
        }
        return type == ListItemType.ITEM_ONE ? R.layout.cell_blockcontent_header : R.layout.cell_blockcontent_item;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        // viewType is already a layout resource id, so it can be inflated as it is.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
    }

    @Override
    public void bindViewHolder(BlockContent item, ViewBinding binding, int position) {
        // A binding of any other class is left unbound.
        if (binding instanceof CellBlockcontentSorttypeBinding) {
            bindSortRow((CellBlockcontentSorttypeBinding) binding, item);
        } else if (binding instanceof CheckboxCellBinding) {
            bindSelectAllRow((CheckboxCellBinding) binding, item);
        } else if (binding instanceof CheckboxItemBinding) {
            bindCategoryRow((CheckboxItemBinding) binding, item, position);
        }
    }

    private void bindSortRow(CellBlockcontentSorttypeBinding binding, BlockContent item) {
        binding.textViewFirst.setText(context.getString(R.string.block_content_categories));
        // mSortType 0 shows one label and any other value shows the other.
        binding.textViewSecond.setText(context.getString(item.mSortType == 0 ? R.string.block_notblock : R.string.notblock_blocked));
        binding.textViewSecond.setOnClickListener(v -> listener.onSortClicked(v, item));
    }

    private void bindSelectAllRow(CheckboxCellBinding binding, BlockContent item) {
        // Any id other than PRIMARY_OPTION gets the not-blocked title; a primary list with 4
        // categories reads as the blocked title followed by (4).
        String title = context.getString(item.getId() == BlockContentViewModel.PRIMARY_OPTION
                ? R.string.block_content_blocked : R.string.block_content_not_blocked);
        binding.subtitleView.setText(String.format("%s (%s)", title, item.itemsCount));
        binding.rootLayout.setText(context.getString(R.string.block_content_select_all));
        // The old listener is removed first, so setting the recycled view's state cannot call back
        // into a previous item.
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(item.isChecked);
        // Disabled when the adapter is not selectable or the list has no categories (itemsCount
        // 0).
        binding.checkBox.setEnabled(selectable && item.itemsCount > 0);
        binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            // isPressed filters out changes that did not come from a user press, such as
            // setChecked.
            if (button.isPressed()) {
                item.isChecked = isChecked;
                listener.onOptionSelected(item.getId(), isChecked);
            }
        });
    }

    private void bindCategoryRow(CheckboxItemBinding binding, BlockContent item, int position) {
        binding.label.setText(item.getName());
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(item.isChecked);
        binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
            if (button.isPressed()) {
                item.isChecked = isChecked;
                // position is the adapter position captured when the row was bound.
                listener.onItemCheckedChanged(position, isChecked);
            }
        });
    }
}
