/*
 * Public-field model of the current internet plan row, carrying upgrade flags, speed text, account
 * markers and a CallStatus for the upgrade check that starts at NOT_INVOKED. Its DiffUtil callback
 * uses hashCode for identity and equals for contents. Both include the random per-instance id, so
 * separately built plans differ even with identical values.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.ListItemType;

import java.util.Objects;
import java.util.UUID;

import app.network.api.CallStatus;

public class CurrentInternetPlan {

    public ProfileType profileType;
    public String buttonText;
    String id = UUID.randomUUID().toString();
    public ListItemType viewType = ListItemType.ITEM;
    public boolean upGradeAvailable = false;
    public String speedQuailify = "";
    public String internetSpeed = "";
    public boolean isC2eAccount = false;
    public String phoneNumber = "";
    public boolean isHsiMaxOwned = false;
    public CallStatus upgradeAvailableApiStatus = CallStatus.NOT_INVOKED;
    public boolean isConditionalCancelServiceEligible = false;

    public static final DiffUtil.ItemCallback<CurrentInternetPlan> DIFF_CALLBACK = new DiffUtil.ItemCallback<CurrentInternetPlan>() {
        @Override
        public boolean areItemsTheSame(@NonNull CurrentInternetPlan oldItem, @NonNull CurrentInternetPlan newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull CurrentInternetPlan oldItem, @NonNull CurrentInternetPlan newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public boolean equals(Object obj) {

        if (this == obj)

            return true;

        if (obj == null || getClass() != obj.getClass())

            return false;

        CurrentInternetPlan that = (CurrentInternetPlan) obj;

        // Contents match only when id, upGradeAvailable, speedQuailify, internetSpeed and
        // isC2eAccount all agree. isC2eAccount is compared here but not hashed. Fields such as
        // upgradeAvailableApiStatus, buttonText and phoneNumber are ignored, so changing only
        // those does not make DiffUtil rebind the row.
        return !id.equals(that.id) ||
                upGradeAvailable != that.upGradeAvailable ||
                !speedQuailify.equals(that.speedQuailify) ||
                !internetSpeed.equals(that.internetSpeed) ||
                isC2eAccount != that.isC2eAccount ? false : true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, upGradeAvailable, speedQuailify, internetSpeed);
    }


}
