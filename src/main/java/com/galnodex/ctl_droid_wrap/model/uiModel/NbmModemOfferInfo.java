/*
 * Holds one modem-offer row for a RecyclerView list: eligibility flags and message, a name, a
 * service address, a bill credit amount and an out-of-service credit flag, plus a DiffUtil
 * callback. areItemsTheSame compares hash codes and areContentsTheSame calls equals, so DiffUtil
 * first pairs rows by the eligibility flag alone and then checks their details.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import app.ui.ListItemType;

import java.util.Objects;

/**
 * Offer details for a list row; equality uses the offer fields, hashing uses only nbmModemEligible.
 */
public class NbmModemOfferInfo {
    /**
     * Neither compared in equals nor hashed, so a view-type change alone does not refresh the row.
     */
    public ListItemType viewType = ListItemType.ITEM;
    private boolean nbmModemEligible;
    private boolean hadNbmModemEligible;
    private String nbmModemEligibleMessage = "";
    private String name = "";
    private String serviceAddress = "";
    /**
     * Compared with Double.compare, so two NaN amounts count as equal while 0.0 and -0.0 do not.
     */
    private double billCreditAmount = 0.00;
    private boolean outOfServiceCreditEligible;

    public boolean isOutOfServiceCreditEligible() {
        return outOfServiceCreditEligible;
    }

    public void setOutOfServiceCreditEligible(boolean outOfServiceCreditEligible) {
        this.outOfServiceCreditEligible = outOfServiceCreditEligible;
    }

    /**
     * Because hashCode depends only on nbmModemEligible, areItemsTheSame is true for any two
     * offers with the same flag; an old eligible offer and a new eligible offer with a different
     * name count as the same item, and equals then reports the changed content.
     */
    public static final ItemCallback<NbmModemOfferInfo> DIFF_CALLBACK = new ItemCallback<NbmModemOfferInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull NbmModemOfferInfo oldItem, @NonNull NbmModemOfferInfo newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull NbmModemOfferInfo oldItem, @NonNull NbmModemOfferInfo newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        // getClass() is used instead of instanceof, so a subclass instance never equals an
        // instance of this class.
        if (obj == null || getClass() != obj.getClass())
            return false;
        NbmModemOfferInfo equipment = (NbmModemOfferInfo) obj;
        // Message, name, address, credit amount and the flags are compared, so changing any of
        // them refreshes the row.
        return nbmModemEligible == equipment.nbmModemEligible
                && hadNbmModemEligible == equipment.hadNbmModemEligible
                && outOfServiceCreditEligible == equipment.outOfServiceCreditEligible
                && Double.compare(billCreditAmount, equipment.billCreditAmount) == 0
                && Objects.equals(nbmModemEligibleMessage, equipment.nbmModemEligibleMessage)
                && Objects.equals(name, equipment.name)
                && Objects.equals(serviceAddress, equipment.serviceAddress);
    }

    @Override
    public int hashCode() {
        // Equal objects always share nbmModemEligible and so also share this hash;
        // Objects.hash(true) gives the same value for every eligible offer.
        return Objects.hash(nbmModemEligible);
    }

    public boolean isNbmModemEligible() {
        return nbmModemEligible;
    }

    public void setNbmModemEligible(boolean nbmModemEligible) {
        this.nbmModemEligible = nbmModemEligible;
    }

    public String getNbmModemEligibleMessage() {
        return nbmModemEligibleMessage;
    }

    public void setNbmModemEligibleMessage(String nbmModemEligibleMessage) {
        this.nbmModemEligibleMessage = nbmModemEligibleMessage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public double getBillCreditAmount() {
        return billCreditAmount;
    }

    public void setBillCreditAmount(double billCreditAmount) {
        this.billCreditAmount = billCreditAmount;
    }

    public boolean isHadNbmModemEligible() {
        return hadNbmModemEligible;
    }

    public void setHadNbmModemEligible(boolean hadNbmModemEligible) {
        this.hadNbmModemEligible = hadNbmModemEligible;
    }
}
