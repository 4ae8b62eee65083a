/*
 * Models one row of a device list. A row is a header or a device cell depending on mViewType, and
 * both kinds share this class's fields. equals and hashCode cover the same nine display fields,
 * and the DiffUtil callback matches rows by that hash. Natural ordering and the nested comparator
 * both order rows by device title.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import app.ui.ListItemType;
import java.util.Comparator;
import java.util.Objects;

public class ValroVoListModel implements Comparable<ValroVoListModel>{
    /**
     * Public, and also reachable through getViewTypeNew and setViewType.
     */
    public ListItemType mViewType = ListItemType.ITEM;
    private String headerIcon="";
    private String headerTitle="";
    private String headerFrequency="";
    private String iconBlueCircle="";
    private String deviceTitle="";
    private String iconSubtitle="";
    private String subTitle="";
    private String frequency="";
    /**
     * Starts as UNKNOWN. Like frequency and deviceID, it is left out of equals and hashCode, so a
     * row whose only change is its status compares equal to its old version.
     */
    private DeviceStatus deviceStatus = DeviceStatus.UNKNOWN;
    private String deviceID="";
    private String errorMessage="";


    public String getDeviceID() {
        return deviceID;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public String getDeviceTitle() {
        return deviceTitle;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getHeaderFrequency() {
        return headerFrequency;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getIconBlueCircle() {
        return iconBlueCircle;
    }

    public String getIconSubtitle() {
        return iconSubtitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public ListItemType getViewTypeNew() {
        return mViewType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass()) return false;
        ValroVoListModel devices = (ValroVoListModel) o;

        // String.equals is called on this row's fields, so they must not be null here. All of them
        // start as "".
        return !(!headerIcon.equals(devices.headerIcon) || !headerTitle.equals(devices.headerTitle) || !headerFrequency.equals(devices.headerFrequency) ||
                !iconBlueCircle.equals(devices.iconBlueCircle) || !deviceTitle.equals(devices.deviceTitle) || !iconSubtitle.equals(devices.iconSubtitle) ||
                !subTitle.equals(devices.subTitle) || mViewType != devices.mViewType || !errorMessage.equals(devices.errorMessage));
    }

    public static final DiffUtil.ItemCallback<ValroVoListModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<ValroVoListModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull ValroVoListModel oldItem, @NonNull ValroVoListModel newItem) {
            // Rows match by the hash of the display fields. A device whose title changes from "TV"
            // to "Living TV" gets a new hash, so DiffUtil treats it as a different row.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ValroVoListModel oldItem, @NonNull ValroVoListModel newItem) {
            // Always false, so DiffUtil rebinds every matched row on each update.
            return false;
        }
    };

    @Override
    public int hashCode() {
        return Objects.hash(headerIcon,headerTitle,headerFrequency,iconBlueCircle,deviceTitle,iconSubtitle,subTitle,mViewType,errorMessage);
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceStatus(DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDeviceTitle(String deviceTitle) {
        this.deviceTitle = deviceTitle;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setHeaderFrequency(String headerFrequency) {
        this.headerFrequency = headerFrequency;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setIconBlueCircle(String iconBlueCircle) {
        this.iconBlueCircle = iconBlueCircle;
    }

    public void setIconSubtitle(String iconSubtitle) {
        this.iconSubtitle = iconSubtitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setViewType(ListItemType mViewType) {
        this.mViewType = mViewType;
    }

    @Override
    public int compareTo(ValroVoListModel model) {

        // If either title is null the method returns 0, so the two rows count as equal in order.
        if(model.getDeviceTitle()!=null && getDeviceTitle()!=null)
        {
            return getDeviceTitle().compareTo(model.getDeviceTitle());
        }
        return 0;
    }

    public static class ConnectedDeviceCellSortByNameComparator implements Comparator<ValroVoListModel> {
        // Sorting in ascending order
        public int compare(ValroVoListModel a, ValroVoListModel b) {
            if(a!=null && b!=null) {
                if (a.getDeviceTitle() != null && b.getDeviceTitle() != null) {
                    // Orders rows the same way as compareTo, using case-sensitive comparison, so
                    // "Zebra" comes before "apple". It also returns 0 when either row is null.
                    return a.getDeviceTitle().compareTo(b.getDeviceTitle());
                }
            }
            return 0;
        }
    }

}
