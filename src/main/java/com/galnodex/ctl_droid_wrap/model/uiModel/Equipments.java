/*
 * Holds one equipment row for a RecyclerView list: a view type, modem and smart-NID descriptors
 * and a set of visibility and availability flags, with a DiffUtil callback for the adapter. equals
 * and hashCode read the same seven fields (the id, modemModel, smartNidIdentifier and four flags),
 * so the two stay consistent, while the remaining fields play no part in diffing.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import app.ui.ListItemType;

import java.util.Objects;
import java.util.UUID;

public class Equipments {
    /**
     * Random per instance, so rows built separately never match in equals unless id is assigned
     * within this package.
     */
    String id = UUID.randomUUID().toString();
    public ListItemType viewType = ListItemType.ITEM;
    public String modemModel = "";
    public boolean modemInfoEnabled = false;
    public boolean rebootModemVisibility = false;
    public boolean dotsMenuVisibility = false;
    public boolean isGetModemDataAvailable = false;
    public int installModemType = 1;
    public int smartNidIdentifier = -1;
    public boolean isSmartNidModemInfoAvailable;
    public boolean hasWtn;
    public boolean isThereARecentShipment;
    public String smartNidModelName = "";
    public String smartNidSerialNumber = "";
    public boolean hadNbmModemEligible;
    public boolean hasSmartNidApiError;

    /**
     * Items match when their hash codes match; since the hash takes in the flags too, toggling
     * rebootModemVisibility, for example, usually makes DiffUtil see a new item instead of a
     * changed one.
     */
    public static final ItemCallback<Equipments> DIFF_CALLBACK = new ItemCallback<Equipments>() {
        @Override
        public boolean areItemsTheSame(@NonNull Equipments oldItem, @NonNull Equipments newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Equipments oldItem, @NonNull Equipments newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        // getClass() is used rather than instanceof, so a subclass instance never equals a plain
        // Equipments instance.
        if (obj == null || getClass() != obj.getClass())
            return false;
        Equipments equipment = (Equipments) obj;
        // viewType, installModemType, isGetModemDataAvailable, isSmartNidModemInfoAvailable,
        // hasWtn, isThereARecentShipment, smartNidModelName, smartNidSerialNumber and
        // hasSmartNidApiError are not compared, so changing only them leaves the row as it was;
        // modemModel must be non-null on this side.
        return

                (
                        id.equals(equipment.id) &&
                                modemModel.equals(equipment.modemModel) &&
                                modemInfoEnabled == equipment.modemInfoEnabled &&
                                dotsMenuVisibility == equipment.dotsMenuVisibility &&
                                rebootModemVisibility == equipment.rebootModemVisibility &&
                                hadNbmModemEligible == equipment.hadNbmModemEligible &&
                                smartNidIdentifier == equipment.smartNidIdentifier
                );
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, modemModel, modemInfoEnabled, dotsMenuVisibility, rebootModemVisibility, hadNbmModemEligible,smartNidIdentifier);
    }
}
