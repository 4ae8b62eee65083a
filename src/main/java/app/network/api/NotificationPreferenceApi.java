package app.network.api;

import com.galnodex.ctl_droid_wrap.model.requests.MailingAddressRequest;
import com.galnodex.ctl_droid_wrap.model.responses.MailingAddressResponse;
import com.galnodex.ctl_droid_wrap.model.responses.PaperBillChargeResponse;
import com.galnodex.ctl_droid_wrap.model.responses.PrepaidGetNotificationPreferenceResponse;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.responses.UpdateNotificationPreferenceResponse;
import com.galnodex.ctl_droid_wrap.model.settingRequest.PasswordRequest;
import com.galnodex.ctl_droid_wrap.model.settingRequest.UpdateUserNameRequest;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.UpdateBillingPreferenceRequest;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.UpdatePostPaidNotificationPreferenceRequest;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.UpdatePrepaidNotificationRequest;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.UpdateUserProfileRequest;

import ie.n_2;

import uh.Body;
import uh.GET;
import uh.POST;
import uh.Query;
import uh.Url;

public interface NotificationPreferenceApi {

    /**
     * Postpaid and prepaid updates use separate request types but return the same response type.
     */
    @POST
    n_2<UpdateNotificationPreferenceResponse> updatePostPaidNotification(@Url String id, @Body UpdatePostPaidNotificationPreferenceRequest body);

    @POST
    n_2<UpdateNotificationPreferenceResponse> updatePrepaidNotification(@Url String id, @Body UpdatePrepaidNotificationRequest body);

    /**
     * Prepaid preferences are read by account number through the query string.
     */
    @GET
    n_2<PrepaidGetNotificationPreferenceResponse> getPrepaidNotificationPreference(@Url String baseUrl, @Query("accountNumber") String accountNumber);

    @POST
    n_2<StatusInfoResponse> updateBillingPreference(@Url String baseUrl, @Body UpdateBillingPreferenceRequest updateBillingPreferenceRequest);

    /**
     * Same signature as updateUserProfile; the URL passed in decides which endpoint is called.
     */
    @POST
    n_2<StatusInfoResponse> updateUserProfileAlt(@Url String baseUrl, @Body UpdateUserProfileRequest updateUserProfileRequest);

    @POST
    n_2<StatusInfoResponse> updateUserProfile(@Url String baseUrl, @Body UpdateUserProfileRequest updateUserProfileRequest);

    @POST
    n_2<StatusInfoResponse> updateUserName(@Url String baseUrl, @Body UpdateUserNameRequest updateUserNameRequest);

    /**
     * The password travels only in the POST body, never in the URL.
     */
    @POST
    n_2<StatusInfoResponse> updatePassword(@Url String baseUrl, @Body PasswordRequest request);

    /**
     * Reads the paper bill charge for the account given in the query string.
     */
    @GET
    n_2<PaperBillChargeResponse> getPaperBillCharge(@Url String baseUrl, @Query("accountNumber") String accountNumber);

    @POST
    n_2<MailingAddressResponse> updateMailingAddress(@Url String id, @Body MailingAddressRequest body);

}
