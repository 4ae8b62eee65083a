/*
 * Declares the account operations for notification preferences. Reactive calls update or fetch
 * those preferences, and each emits a Result that wraps either the server reply or a failure.
 * Synchronous getters read the profile, billing and notification state held for the signed-in
 * account.
 */
package data.account;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.responses.UpdateNotificationPreferenceResponse;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.UpdatePrepaidNotificationRequest;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountNotifications;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperLessBilling;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;

import io.reactivex.rxjava3.core.Single;

public interface AccountRepository {
    /**
     * Prepaid updates take a request that is already built; postpaid updates take the desired
     * settings and leave building the request to the implementation.
     */
    Single<Result<UpdateNotificationPreferenceResponse>> updatePrepaidNotifications(UpdatePrepaidNotificationRequest request);
    Single<Result<UpdateNotificationPreferenceResponse>> updatePostpaidNotifications(AccountNotifications notificationRequest);

    Single<Result<AccountNotifications>> fetchPrepaidNotifications();

    ProfileType getProfileType();
    Profile getProfile();
    String getBaid();
    PaperLessBilling getPaperLessBilling();
    BillingType getBillingType();
    AccountNotifications getAccountNotifications();
    BillData getBillData();
}
