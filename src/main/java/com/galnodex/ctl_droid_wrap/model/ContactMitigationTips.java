/*
 * Holds two lists of contact mitigation items, split by whether the customer has HSI, as one
 * RecyclerView list entry whose identity is a random id made per instance.
 */
package com.galnodex.ctl_droid_wrap.model;

import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.model.uiModel.home.ContactMitigationItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class ContactMitigationTips {
    /**
     * areItemsTheSame treats any pair as the same item, so DiffUtil decides by areContentsTheSame,
     * which compares only the ids.
     */
    public static final DiffUtil.ItemCallback<ContactMitigationTips> DIFF_CALLBACK = new DiffUtil.ItemCallback<ContactMitigationTips>() {
        @Override
        public boolean areItemsTheSame(ContactMitigationTips oldItem, ContactMitigationTips newItem) {
            return true;
        }

        @Override
        public boolean areContentsTheSame(ContactMitigationTips oldItem, ContactMitigationTips newItem) {
            return oldItem.equals(newItem);
        }
    };
    /**
     * equals and hashCode use only this id, so two separately built instances are never equal even
     * with identical lists, and changing a list in place does not change equality.
     */
    String id = UUID.randomUUID().toString();
    List<ContactMitigationItem> customerWithHSI = new ArrayList<>();
    List<ContactMitigationItem> customerWithoutHSI = new ArrayList<>();

    public ContactMitigationTips() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContactMitigationTips that = (ContactMitigationTips) o;
        return id.equals(that.id);
    }

    public List<ContactMitigationItem> getCustomerWithHSI() {
        return customerWithHSI;
    }

    public List<ContactMitigationItem> getCustomerWithoutHSI() {
        return customerWithoutHSI;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
