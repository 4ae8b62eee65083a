/*
 * List row model for a coming-soon item, paired with a DiffUtil callback for a RecyclerView
 * adapter. Equality and hash rest only on a random UUID made per instance, so two separately built
 * objects do not match, and mProfileType plays no part in either.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.bill;

import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import java.util.Objects;
import java.util.UUID;

public class BeltaRoComingSoon {
    public static final DiffUtil.ItemCallback<BeltaRoComingSoon> DIFF_CALLBACK = new DiffUtil.ItemCallback<BeltaRoComingSoon>() {
        @Override
        public boolean areContentsTheSame(BeltaRoComingSoon oldItem, BeltaRoComingSoon newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(BeltaRoComingSoon oldItem, BeltaRoComingSoon newItem) {
            // Identity is judged by hash, which here is a hash of the id alone, so this agrees
            // with areContentsTheSame.
            return oldItem.hashCode() == newItem.hashCode();
        }
    };
    public ProfileType mProfileType;
    String id = UUID.randomUUID().toString();

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BeltaRoComingSoon)) {
            return false;
        }
        return this.id.equals(((BeltaRoComingSoon) obj).id);
    }

    public int hashCode() {
        return Objects.hash(this.id);
    }
}
