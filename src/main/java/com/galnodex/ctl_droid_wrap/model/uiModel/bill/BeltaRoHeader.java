/*
 * Header row model for a billing list, with a DiffUtil callback that decides rebinding. equals and
 * hashCode cover the random per-instance id, the title, subtitle, committed due date and cancelled
 * flag, but not mProfileType, so a change of profile alone does not count as a content change.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.bill;

import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import java.util.Objects;
import java.util.UUID;

public class BeltaRoHeader {
    public static final DiffUtil.ItemCallback<BeltaRoHeader> DIFF_CALLBACK = new DiffUtil.ItemCallback<BeltaRoHeader>() {
        @Override
        public boolean areContentsTheSame(BeltaRoHeader oldItem, BeltaRoHeader newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(BeltaRoHeader oldItem, BeltaRoHeader newItem) {
            // The hash mixes in the text fields and the flag, so two headers that differ only in
            // title count as different items, not as one updated item.
            return oldItem.hashCode() == newItem.hashCode();
        }
    };
    public boolean isOrderStatusCancelled = false;
    public ProfileType mProfileType;
    public String orderCommittedDueDate = "";
    public String subTitle = "";
    public String title = "";
    /**
     * A fresh UUID is drawn per instance, so a rebuilt header with identical text still differs
     * from the old one.
     */
    String id = UUID.randomUUID().toString();

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BeltaRoHeader)) {
            return false;
        }
        BeltaRoHeader beltaRoHeader = (BeltaRoHeader) obj;
        return this.isOrderStatusCancelled == beltaRoHeader.isOrderStatusCancelled && this.id.equals(beltaRoHeader.id) && this.orderCommittedDueDate.equals(beltaRoHeader.orderCommittedDueDate) && this.title.equals(beltaRoHeader.title) && this.subTitle.equals(beltaRoHeader.subTitle);
    }

    public int hashCode() {
        return Objects.hash(this.id, this.orderCommittedDueDate, this.isOrderStatusCancelled, this.title, this.subTitle);
    }
}
