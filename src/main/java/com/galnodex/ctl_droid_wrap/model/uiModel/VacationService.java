package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.recyclerview.widget.DiffUtil;

/**
 * The vacation service card of the overview; its texts come from the data wrapper of the screen.
 */
public class VacationService {

    public static final DiffUtil.ItemCallback<VacationService> DIFF_CALLBACK = new DiffUtil.ItemCallback<VacationService>() {
        @Override
        public boolean areItemsTheSame(VacationService oldItem, VacationService newItem) {
            // The card has no fields, so only the same instance counts as the same item.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(VacationService oldItem, VacationService newItem) {
            // Identity as well, so a new instance is always redrawn.
            return oldItem == newItem;
        }
    };
}
