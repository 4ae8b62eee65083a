/*
 * Models a collapsible header above a group of connected devices, with an icon, a title, a
 * frequency label, a device count, an expanded state and a sort sequence number. DiffUtil identity
 * and contents both rest only on the icon, title and frequency. Four nested comparators order
 * headers: three sort by ascending sequence, and one sorts by title with a catch-all group placed
 * last.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.valroVo;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Comparator;
import java.util.Objects;

public class ConnectedDeviceHeader {

    private String headerIcon = "";
    private String headerTitle = "";
    private String headerFrequency = "";
    private int deviceCount;
    private boolean isExpanded;
    /**
     * Sort rank read by the three sequence comparators; lower values come first.
     */
    private int sequence;

    public String getHeaderIcon() {
        return headerIcon;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public String getHeaderFrequency() {
        return headerFrequency;
    }

    public void setHeaderFrequency(String headerFrequency) {
        this.headerFrequency = headerFrequency;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public static final DiffUtil.ItemCallback<ConnectedDeviceHeader> DIFF_CALLBACK = new DiffUtil.ItemCallback<ConnectedDeviceHeader>() {

        @Override
        public boolean areItemsTheSame(ConnectedDeviceHeader oldItem, ConnectedDeviceHeader newItem) {
            // Hashes icon, title and frequency, so two headers with the same three strings count
            // as the same item.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(ConnectedDeviceHeader oldItem, ConnectedDeviceHeader newItem) {
            return oldItem.equals(newItem);

        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConnectedDeviceHeader that = (ConnectedDeviceHeader) o;
        // deviceCount, isExpanded and sequence are not compared, so a header whose count or
        // expanded state changes still looks unchanged to DiffUtil.
        return !(!headerIcon.equals(that.headerIcon) ||
                !headerTitle.equals(that.headerTitle) ||
                !headerFrequency.equals(that.headerFrequency));
    }

    @Override
    public int hashCode() {
        return Objects.hash(headerIcon, headerTitle, headerFrequency);
    }

    public static class DeviceStatusComparator implements Comparator<ConnectedDeviceHeader> {
        @Override
        public int compare(ConnectedDeviceHeader first, ConnectedDeviceHeader second) {
            if (first != null && second != null) {
                // Sorts by ascending sequence: sequences 1 and 3 give -2, so the first header
                // sorts ahead. A null on either side counts as a tie.
                return first.getSequence() - second.getSequence();
            }
            return 0;
        }
    }

    public static class NetworkConnectionComparator implements Comparator<ConnectedDeviceHeader> {

        @Override
        public int compare(ConnectedDeviceHeader first, ConnectedDeviceHeader second) {
            if (first != null && second != null) {
                // Uses the same ascending-by-sequence rule as DeviceStatusComparator.
                return first.getSequence() - second.getSequence();
            }
            return 0;
        }
    }

    public static class ConnectionStrengthComparator implements Comparator<ConnectedDeviceHeader> {
        @Override
        public int compare(ConnectedDeviceHeader first, ConnectedDeviceHeader second) {
            if (first != null && second != null) {
                // Uses the same ascending-by-sequence rule as the other two sequence comparators.
                return first.getSequence() - second.getSequence();
            }
            return 0;
        }
    }

    public static class DeviceTypeComparator implements Comparator<ConnectedDeviceHeader> {
        @Override
        public int compare(ConnectedDeviceHeader first, ConnectedDeviceHeader second) {
            if(first != null && second != null &&
                    first.getHeaderTitle() != null && second.getHeaderTitle() != null) {
                // A title containing DeviceTypeWithIcon.Other's name goes after any title that
                // does not contain it. For example, comparing such a header against one without
                // that name returns 1.
                if (first.getHeaderTitle().contains(DeviceTypeWithIcon.Other.getName()) && !second.getHeaderTitle().contains(DeviceTypeWithIcon.Other.getName())){
                    return 1;
                }
                if (!first.getHeaderTitle().contains(DeviceTypeWithIcon.Other.getName()) && second.getHeaderTitle().contains(DeviceTypeWithIcon.Other.getName())){
                    return -1;
                }
                // When both titles contain that name, or neither does, titles sort by
                // String.compareTo, which is case-sensitive, so uppercase letters come before
                // lowercase ones.
                return first.getHeaderTitle().compareTo(second.getHeaderTitle());
            }
            // A null header or a null title on either side counts as a tie.
            return 0;
        }
    }
}
