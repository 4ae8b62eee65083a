/*
 * Describes one add-on product row by its integer identifier and three ownership flags. equals and
 * hashCode use exactly those four values, and the DiffUtil callback relies on them for both item
 * identity and contents.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import androidx.recyclerview.widget.DiffUtil;

import app.ui.ListItemType;

import java.util.Objects;

public class AddOnsData {

    public boolean isOwned = false;
    public boolean isCyberShieldOwned = false;
    public boolean isPersonalTechProOwned = false;
    /**
     * Left out of equals and hashCode, so a row that changes only its view type looks unchanged to
     * DiffUtil.
     */
    public ListItemType mViewType = ListItemType.ITEM;
    public int productIdentifier;

    public static final DiffUtil.ItemCallback<AddOnsData> DIFF_CALLBACK = new DiffUtil.ItemCallback<AddOnsData>() {
        @Override
        public boolean areItemsTheSame(AddOnsData oldItem, AddOnsData newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(AddOnsData oldItem, AddOnsData newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AddOnsData that = (AddOnsData) o;
        // Example: two rows with productIdentifier 2 that differ only in isCyberShieldOwned are
        // unequal, and unless their hashes collide they are also different items.
        return that.productIdentifier == productIdentifier &&
                isOwned == that.isOwned &&
                isCyberShieldOwned == that.isCyberShieldOwned &&
                isPersonalTechProOwned == that.isPersonalTechProOwned;
    }

    @Override
    public int hashCode() {
        return Objects.hash(productIdentifier,isOwned,
                isCyberShieldOwned, isPersonalTechProOwned);
    }
}
