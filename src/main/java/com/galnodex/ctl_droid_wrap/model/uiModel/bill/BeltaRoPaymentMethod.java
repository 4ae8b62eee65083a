/*
 * Row model for a payment-method item in a RecyclerView list, paired with a DiffUtil callback.
 * Identity, content equality and hash all come from one random UUID set per instance, so rows
 * match only when they are the same object or share that id.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.bill;

import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import java.util.Objects;
import java.util.UUID;

public class BeltaRoPaymentMethod {
    public static final DiffUtil.ItemCallback<BeltaRoPaymentMethod> DIFF_CALLBACK = new DiffUtil.ItemCallback<BeltaRoPaymentMethod>() {
        @Override
        public boolean areContentsTheSame(BeltaRoPaymentMethod oldItem, BeltaRoPaymentMethod newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areItemsTheSame(BeltaRoPaymentMethod oldItem, BeltaRoPaymentMethod newItem) {
            // With the id as the only hashed field, equal hashes stand in for equal ids, so this
            // check and areContentsTheSame give the same answer.
            return oldItem.hashCode() == newItem.hashCode();
        }
    };
    public ProfileType mProfileType;
    String id = UUID.randomUUID().toString();

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BeltaRoPaymentMethod)) {
            return false;
        }
        return this.id.equals(((BeltaRoPaymentMethod) obj).id);
    }

    public int hashCode() {
        return Objects.hash(this.id);
    }
}
