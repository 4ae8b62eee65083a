/*
 * Describes one product-type list entry by icon string, integer title and view type, with an
 * optional integer identifier, and diffs entries through DiffUtil. Equality checks the icon
 * ignoring case, the title and the view type. identifier is stored and exposed but never compared
 * or hashed, so two entries differing only in identifier count as the same unchanged item.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.ListItemType;

import java.util.Objects;

public class BeltaRoProductTypeExt {
    private String icon;
    private int title;
    private ListItemType viewType;
    private int identifier;

    public BeltaRoProductTypeExt(int identifier, String icon, int title, ListItemType viewType) {
        this.identifier = identifier;
        this.icon = icon;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * Leaves identifier at its int default of 0.
     */
    public BeltaRoProductTypeExt(String icon, int title, ListItemType viewType) {
        this.icon = icon;
        this.title = title;
        this.viewType = viewType;
    }

    public static final DiffUtil.ItemCallback<BeltaRoProductTypeExt> DIFF_CALLBACK = new DiffUtil.ItemCallback<BeltaRoProductTypeExt>() {
        @Override
        public boolean areItemsTheSame(@NonNull BeltaRoProductTypeExt oldItem, @NonNull BeltaRoProductTypeExt newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull BeltaRoProductTypeExt oldItem, @NonNull BeltaRoProductTypeExt newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BeltaRoProductTypeExt that = (BeltaRoProductTypeExt) obj;
        // Icons are compared ignoring case, but hashCode hashes the icon as stored. Icons "A" and
        // "a" therefore count as equal contents here yet usually produce different hashes, so
        // areItemsTheSame treats them as different items.
        return !icon.equalsIgnoreCase(that.getIcon()) ||
                title != that.getTitle() ||
                !viewType.equals(that.getViewType()) ?
                false : true;
    }

    public String getIcon() {
        return icon;
    }

    public int getIdentifier() {
        return identifier;
    }

    public int getTitle() {
        return title;
    }

    public ListItemType getViewType() {
        return viewType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(icon, title, viewType);
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setViewType(ListItemType viewType) {
        this.viewType = viewType;
    }
}
