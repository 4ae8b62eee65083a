/*
 * Carries the billing summary for a home-screen row: amount, next payment date, profile type,
 * account status, auto-pay and grace-period flags. Both equals and hashCode cover every field. A
 * change to any one value therefore normally changes the hash, so the DiffUtil callback sees a
 * different item rather than updated contents.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel.home;

import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import java.util.Objects;
import java.util.UUID;

public class Billing {
    /**
     * Each new instance gets its own random id. Since equals compares id, a Billing rebuilt from
     * the same data equals the old one only if this id is copied across.
     */
    public String id = UUID.randomUUID().toString();
    public String amount = "";
    public String nextPayment = "";
    public ProfileType profileType;
    public boolean isAutoPay;

    public AccountStatus mAccountStatus;
    public boolean isAccountOnGracePeriod = false;
    public String prepaidFailedPaymentDate = "";

    public static final DiffUtil.ItemCallback<Billing> DIFF_CALLBACK = new DiffUtil.ItemCallback<Billing>() {
        @Override
        public boolean areItemsTheSame(Billing oldItem, Billing newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(Billing oldItem, Billing newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Billing billing = (Billing) o;
        // The string fields are compared with a direct equals call, so amount, nextPayment and
        // prepaidFailedPaymentDate must not be null here. profileType and mAccountStatus are
        // compared by reference with !=.
        return !(isAutoPay != billing.isAutoPay ||
                !id.equals(billing.id) ||
                !amount.equals(billing.amount) ||
                !nextPayment.equals(billing.nextPayment) ||
                profileType != billing.profileType ||
                mAccountStatus != billing.mAccountStatus ||
                isAccountOnGracePeriod != billing.isAccountOnGracePeriod ||
                !prepaidFailedPaymentDate.equals(billing.prepaidFailedPaymentDate));
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, amount, nextPayment, profileType, isAutoPay,
                mAccountStatus, isAccountOnGracePeriod, prepaidFailedPaymentDate);
    }
}
