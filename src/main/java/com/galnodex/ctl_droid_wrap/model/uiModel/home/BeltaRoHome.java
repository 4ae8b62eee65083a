package com.galnodex.ctl_droid_wrap.model.uiModel.home;

import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import app.ui.ListItemType;

import java.util.List;
import java.util.Objects;

/**
 * One row of the early-life home list; mList can hold nested rows of the same type.
 */
public class BeltaRoHome {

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
    public boolean isC2e;
    public String appointmentDate = "";
    public String technicianArrivalWindow = "";
    public String technicianId = "";
    public String estimatedStartTime = "";
    public String estimatedFinishTime = "";
    public String timeZone = "";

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
            // Hashes only orderDueDate and orderStatus, so two rows that differ only in other
            // fields count as the same item.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(BeltaRoHome oldItem, BeltaRoHome newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BeltaRoHome that = (BeltaRoHome) o;
        // Only the due date and status are compared; changes to products, tracking, appointment or
        // view type fields leave rows equal, so DiffUtil will not rebind them.
        return !(!Objects.equals(orderDueDate, that.orderDueDate) ||
                !Objects.equals(orderStatus, that.orderStatus));
    }

    @Override
    public int hashCode() {
        // Must hash the same two fields equals compares, or equal rows could hash differently.
        return Objects.hash(orderDueDate,
                orderStatus);
    }
}
