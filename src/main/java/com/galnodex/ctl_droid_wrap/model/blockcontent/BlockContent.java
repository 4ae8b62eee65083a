/*
 * Models one block-content entry. Its id, name and allowed flag map to JSON, while the other
 * public fields hold list-screen state such as view type, sort type, item count and check state.
 * equals and hashCode compare id, name, allowed, sort type, item count and the checked flag, and
 * DIFF_CALLBACK relies on equals to decide whether a row's contents changed. compareTo orders
 * entries by name.
 */
package com.galnodex.ctl_droid_wrap.model.blockcontent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.ui.ListItemType;

import java.util.Objects;
import java.util.Set;

public class BlockContent implements Comparable<BlockContent>{

    @Expose
    @SerializedName(value = "id")
    private int id = -1;

    @Expose
    @SerializedName(value = "name")
    private String name = "";

    @Expose
    @SerializedName(value = "allowed")
    private boolean isAllowed;

    /**
     * mViewType, isDataChanged, mSelectedItem and previousCheckedState are left out of equals and
     * hashCode, so changing only these does not make DIFF_CALLBACK report a content change.
     */
    public ListItemType mViewType = ListItemType.ITEM;
    public int mSortType = 0;

    public boolean isDataChanged;
    public int itemsCount;
    public Set<Integer> mSelectedItem;
    public boolean isChecked;
    public boolean previousCheckedState;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAllowed() {
        return isAllowed;
    }

    public void setAllowed(boolean allowed) {
        isAllowed = allowed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final DiffUtil.ItemCallback<BlockContent> DIFF_CALLBACK = new DiffUtil.ItemCallback<BlockContent>() {
        @Override
        public boolean areItemsTheSame(@NonNull BlockContent oldItem, @NonNull BlockContent newItem) {
            // Returning true for every pair makes DiffUtil treat any old and new entry as the same
            // item, so areContentsTheSame alone decides whether a matched row is redrawn.
            return true;
        }

        @Override
        public boolean areContentsTheSame(@NonNull BlockContent oldItem, @NonNull BlockContent newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects get equal hash codes.
        return Objects.hash(id, name, isAllowed, mSortType, itemsCount, isChecked);
    }

    @Override
    public boolean equals(Object obj) {
        // self check
        if (this == obj) {
            return true;
        }
        // null check
        if (obj == null ||
                getClass() != obj.getClass()) {
            return false;
        }
        // type check and cast
        BlockContent blockContent = (BlockContent) obj;
        // field comparison

        return id == blockContent.id
                && isAllowed == blockContent.isAllowed
                && mSortType == blockContent.mSortType
                && itemsCount == blockContent.itemsCount
                && name.equals(blockContent.name)
                && isChecked == blockContent.isChecked;
    }

    @Override
    public int compareTo(BlockContent obj) {
        // Uses String.compareTo, which is case-sensitive: "Zeta" sorts before "alpha" because 'Z'
        // (90) is below 'a' (97). If either name is null, the two entries compare as equal.
        if (getName() != null && obj.getName() != null) {
            return getName().compareTo(obj.getName());
        }
        return 0;
    }
}
