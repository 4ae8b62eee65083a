/*
 * Row model for a most-recent-statements item in a RecyclerView list, with a DiffUtil callback.
 * Both equals and hashCode depend only on a random UUID assigned at construction, so each instance
 * is its own item and mProfileType has no effect on diffing.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.bill;

import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import java.util.Objects;
import java.util.UUID;

public class BeltaRoMostRecentStatements {
    public static final DiffUtil.ItemCallback<BeltaRoMostRecentStatements> DIFF_CALLBACK = new DiffUtil.ItemCallback<BeltaRoMostRecentStatements>() {
        @Override
        public boolean areContentsTheSame(BeltaRoMostRecentStatements oldItem, BeltaRoMostRecentStatements newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(BeltaRoMostRecentStatements oldItem, BeltaRoMostRecentStatements newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }
    };
    public ProfileType mProfileType;
    String id = UUID.randomUUID().toString();

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BeltaRoMostRecentStatements)) {
            return false;
        }
        // Objects.equals is used here, so a null id on both sides would still count as equal.
        return Objects.equals(this.id, ((BeltaRoMostRecentStatements) obj).id);
    }

    public int hashCode() {
        return Objects.hash(this.id);
    }
}
