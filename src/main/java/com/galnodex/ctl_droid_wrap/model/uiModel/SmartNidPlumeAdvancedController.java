/*
 * A stateless model for the advanced-controls row, whose only member is the DiffUtil callback a
 * list adapter uses to compare rows.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The advanced controls row of a smart network interface device.
 */
public class SmartNidPlumeAdvancedController {

    public static final DiffUtil.ItemCallback<SmartNidPlumeAdvancedController> DIFF_CALLBACK = new DiffUtil.ItemCallback<SmartNidPlumeAdvancedController>() {
        @Override
        public boolean areItemsTheSame(SmartNidPlumeAdvancedController oldItem, SmartNidPlumeAdvancedController newItem) {
            // With no fields to compare, an item matches only itself; a new instance is treated as
            // a different row.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(SmartNidPlumeAdvancedController oldItem, SmartNidPlumeAdvancedController newItem) {
            return oldItem == newItem;
        }
    };
}
