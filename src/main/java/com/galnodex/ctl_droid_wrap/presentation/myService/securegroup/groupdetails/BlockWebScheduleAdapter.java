/*
 * Builds two action cells for a group: a web-content cell and a schedule-access cell.
 * getItemViewType maps ITEM to the web-content layout and ITEM_ONE to the schedule layout, and
 * createBinding inflates that layout id directly. bindViewHolder then picks the bind method from
 * the binding class. Each cell shows its title only in the create-group flow and sends its two
 * button clicks to the optional listener.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import app.databinding.ButtonBarBinding;
import app.databinding.TwoButtonDialogBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.groups.BlockWebMelviZo;

import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseListAdapter2;

/**
 * Adapter for the block web content and schedule access cells of the group details screen.
 */

public class BlockWebScheduleAdapter extends BaseListAdapter2<BlockWebMelviZo> {
        /**
         * May be null; each button handler checks it before calling.
         */
        private final BlockWebScheduleListener listener;

        protected BlockWebScheduleAdapter(DiffUtil.ItemCallback<BlockWebMelviZo> diffCallback,
            BlockWebScheduleListener listener) {
                super(diffCallback);
                this.listener = listener;
        }

        @Override
        public ViewBinding createBinding(ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // viewType is a layout id from getItemViewType, so no mapping is needed;
                // RecyclerView attaches the inflated view itself, hence false.
                return DataBindingUtil.inflate(inflater, viewType, parent, false);
        }

        @Override
        public void bindViewHolder(BlockWebMelviZo item, ViewBinding viewBinding, int position) {

                // TwoButtonDialogBinding is handled as the schedule cell and ButtonBarBinding as
                // the web-content cell; any other binding is left as inflated.
                if (viewBinding instanceof TwoButtonDialogBinding) {
                        bindScheduleCell((TwoButtonDialogBinding) viewBinding, item);
                } else if (viewBinding instanceof ButtonBarBinding) {
                        bindWebContentCell((ButtonBarBinding) viewBinding, item);
                }
        }

        private void bindWebContentCell(ButtonBarBinding binding, BlockWebMelviZo item) {
                // shown only in the create group flow.
                binding.textFirst.setVisibility(item.isFlowForCreateGroup ? View.VISIBLE : View.GONE);
                // The second button reports onWebContentClick, while the first button reports
                // onWebContentEdit.
                binding.buttonSecond.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                if (listener != null) {
                                        listener.onWebContentClick();
                                }
                        }
                });

                binding.buttonFirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                if (listener != null) {
                                        listener.onWebContentEdit();
                                }
                        }
                });
        }

        private void bindScheduleCell(TwoButtonDialogBinding binding, BlockWebMelviZo item) {

                // shown only in the create group flow.
                binding.titleText.setVisibility(item.isFlowForCreateGroup ? View.VISIBLE : View.GONE);

                // The secondary button reports onScheduleClick and the primary button reports
                // onScheduleEdit, the same click/edit split as the web-content cell.
                binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                if (listener != null) {
                                        listener.onScheduleClick();
                                }
                        }
                });

                binding.primaryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                if (listener != null) {
                                        listener.onScheduleEdit();
                                }
                        }
                });
        }

        @Override
        public int getItemViewType(int position) {
                BlockWebMelviZo work = getItem(position);
                // Only ITEM and ITEM_ONE are valid here; any other list type throws
                // IllegalStateException.
                switch (work.mListViewTypes) {
                        case ITEM:
                                return R.layout.cell_group_block_webcontent;
                        case ITEM_ONE:
                                return R.layout.cell_group_schedule_access;
                        default:
                                throw new IllegalStateException("Unexpected value: " + work.mListViewTypes);
                }
        }

        /**
         * Package-private, so only classes in this package can implement it.
         */
        interface BlockWebScheduleListener {

                /**
                 * Called when the second button of the web content cell is clicked.
                 */
                void onWebContentClick();

                /**
                 * Called when the first button of the web content cell is clicked.
                 */
                void onWebContentEdit();

                /**
                 * Called when the secondary button of the schedule cell is clicked.
                 */
                void onScheduleClick();


                /**
                 * Called when the primary button of the schedule cell is clicked.
                 */
                void onScheduleEdit();

        }
}
