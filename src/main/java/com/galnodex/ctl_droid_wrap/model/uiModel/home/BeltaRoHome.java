/*
 * Holds the display values for one order-status row on the home screen and supplies the DiffUtil
 * callback that a list adapter uses to diff such rows. Most values are strings that default to
 * empty and flags that default to false. Row identity comes from hashCode, which covers only the
 * due date and the status. Contents come from equals, which compares every field, including the
 * nested mList. So an update that keeps the due date and status but changes, say, the tracking
 * number counts as the same row with new contents.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.home;

import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import app.ui.ListItemType;

import java.util.List;
import java.util.Objects;

public class BeltaRoHome {

    /**
     * Row kind as a ListItemType, read through getmViewType and setmViewType; it is separate from
     * the int viewType below, and equals compares both.
     */
    private ListItemType mViewType;
    public String orderCommittedDueDate = "";
    public String orderNumber = "";
    public String orderDueDate = "";
    public String orderStatus = "";
    public boolean isOrderStatusCancelled = false;
    public String internetProduct = "";
    public String phoneProduct = "";
    public String videoProduct = "";
    public ProfileType mProfileType;
    public String subTitle = "";
    public boolean isOrderEligibleToBeCancelled = false;
    public boolean isTechInstall = false;
    public String serviceOn = "";
    public boolean isCurrentDateBeforeServiceOnDate = false;
    public String modemDelivery = "";
    public String shipmentCarrier = "";
    public String trackingNumber = "";
    public String trackingNumberStatus = "";
    public String modemDeliveryDate = "";
    public boolean hasBYOM = false;
    /**
     * Has no initializer, so like the other flags it starts false.
     */
    public boolean isC2e;
    public String appointmentDate = "";
    public String technicianArrivalWindow = "";
    public String technicianId = "";
    public String estimatedStartTime = "";
    public String estimatedFinishTime = "";
    public String timeZone = "";

    /**
     * Nested rows of the same type. equals compares this list through List.equals, so each
     * element's own equals runs in turn, and a null list matches only another null list.
     */
    public List<BeltaRoHome> mList;

    public int viewType;

    public int techInstallIdentifiers;

    public ListItemType getmViewType() {
        return mViewType;
    }

    public void setmViewType(ListItemType mViewType) {
        this.mViewType = mViewType;
    }

    public static final DiffUtil.ItemCallback<BeltaRoHome> DIFF_CALLBACK = new DiffUtil.ItemCallback<BeltaRoHome>() {
        @Override
        public boolean areItemsTheSame(BeltaRoHome oldItem, BeltaRoHome newItem) {
            // Two rows match here when orderDueDate and orderStatus hash alike. For example, two
            // rows that both have due date "" and status "" always match, even if their order
            // numbers differ, and DiffUtil then moves on to areContentsTheSame.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(BeltaRoHome oldItem, BeltaRoHome newItem) {
            // DiffUtil calls this only for pairs that areItemsTheSame has already matched.
            return oldItem.equals(newItem);
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this uses getClass rather than instanceof, an instance of a subclass never
        // equals a plain BeltaRoHome.
        if (o == null || getClass() != o.getClass()) return false;
        BeltaRoHome that = (BeltaRoHome) o;
        // All displayed fields are compared, so any change makes DiffUtil rebind the row.
        return !(!Objects.equals(orderDueDate, that.orderDueDate) ||
                !Objects.equals(orderStatus, that.orderStatus) ||
                !Objects.equals(mViewType, that.mViewType) ||
                !Objects.equals(orderCommittedDueDate, that.orderCommittedDueDate) ||
                !Objects.equals(orderNumber, that.orderNumber) ||
                isOrderStatusCancelled != that.isOrderStatusCancelled ||
                !Objects.equals(internetProduct, that.internetProduct) ||
                !Objects.equals(phoneProduct, that.phoneProduct) ||
                !Objects.equals(videoProduct, that.videoProduct) ||
                !Objects.equals(mProfileType, that.mProfileType) ||
                !Objects.equals(subTitle, that.subTitle) ||
                isOrderEligibleToBeCancelled != that.isOrderEligibleToBeCancelled ||
                isTechInstall != that.isTechInstall ||
                !Objects.equals(serviceOn, that.serviceOn) ||
                isCurrentDateBeforeServiceOnDate != that.isCurrentDateBeforeServiceOnDate ||
                !Objects.equals(modemDelivery, that.modemDelivery) ||
                !Objects.equals(shipmentCarrier, that.shipmentCarrier) ||
                !Objects.equals(trackingNumber, that.trackingNumber) ||
                !Objects.equals(trackingNumberStatus, that.trackingNumberStatus) ||
                !Objects.equals(modemDeliveryDate, that.modemDeliveryDate) ||
                hasBYOM != that.hasBYOM ||
                isC2e != that.isC2e ||
                !Objects.equals(appointmentDate, that.appointmentDate) ||
                !Objects.equals(technicianArrivalWindow, that.technicianArrivalWindow) ||
                !Objects.equals(technicianId, that.technicianId) ||
                !Objects.equals(estimatedStartTime, that.estimatedStartTime) ||
                !Objects.equals(estimatedFinishTime, that.estimatedFinishTime) ||
                !Objects.equals(timeZone, that.timeZone) ||
                !Objects.equals(mList, that.mList) ||
                viewType != that.viewType ||
                techInstallIdentifiers != that.techInstallIdentifiers);
    }

    @Override
    public int hashCode() {
        // Hashes only fields that equals also compares, so equal rows always hash the same.
        return Objects.hash(orderDueDate,
                orderStatus);
    }
}
