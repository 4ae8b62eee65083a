/*
 * A field-less model for the return-equipment card, carrying only a DiffUtil callback for list
 * adapters.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.home;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The card that asks a closed account to return its equipment.
 */
public class ReturnEquipment {

    public static final DiffUtil.ItemCallback<ReturnEquipment> DIFF_CALLBACK = new DiffUtil.ItemCallback<ReturnEquipment>() {
        @Override
        public boolean areItemsTheSame(ReturnEquipment oldItem, ReturnEquipment newItem) {
            // With no state to compare, a card matches only the same instance.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(ReturnEquipment oldItem, ReturnEquipment newItem) {
            return oldItem == newItem;
        }
    };
}
