/*
 * Wraps a list of ContactMitigationItem objects under a random per-instance id for display through
 * DiffUtil. areItemsTheSame returns true for any pair, so the model always stays in the same slot,
 * and areContentsTheSame then compares ids. A newly built instance therefore counts as changed and
 * is rebound. The same instance whose list was edited through the getter or replaced through the
 * setter counts as unchanged.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.model.uiModel.home.ContactMitigationItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class ContactMitigationUiModel {
    private String id = UUID.randomUUID().toString();
    /**
     * Starts as an empty ArrayList; getContactMitigationItems hands back this same list object, so
     * callers can change it in place without diffing noticing.
     */
    private List<ContactMitigationItem> contactMitigationItems = new ArrayList<>();

    public static final DiffUtil.ItemCallback<ContactMitigationUiModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<ContactMitigationUiModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull ContactMitigationUiModel oldItem, @NonNull ContactMitigationUiModel newItem) {
            return true;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ContactMitigationUiModel oldItem, @NonNull ContactMitigationUiModel newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ContactMitigationUiModel contactMitigationUiModel = (ContactMitigationUiModel) o;

        return id.equals(contactMitigationUiModel.id);
    }

    public List<ContactMitigationItem> getContactMitigationItems() {
        return contactMitigationItems;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public void setContactMitigationItems(List<ContactMitigationItem> contactMitigationItems) {
        this.contactMitigationItems = contactMitigationItems;
    }
}
