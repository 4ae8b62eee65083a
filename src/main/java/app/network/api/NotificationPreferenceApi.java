/*
 * Declares Retrofit calls for notification and billing preferences, profile, username and password
 * updates, paper bill charges and mailing address changes. Every method gets its request URL
 * through @Url and returns an RxJava 3 Single. Five of the updates reply with the shared
 * StatusInfoResponse.
 */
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

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NotificationPreferenceApi {

    /**
     * Postpaid and prepaid updates take different request models but share
     * UpdateNotificationPreferenceResponse, so callers read both results the same way.
     */
    @POST
    Single<UpdateNotificationPreferenceResponse> updatePostPaidNotification(@Url String id, @Body UpdatePostPaidNotificationPreferenceRequest body);

    @POST
    Single<UpdateNotificationPreferenceResponse> updatePrepaidNotification(@Url String id, @Body UpdatePrepaidNotificationRequest body);

    /**
     * Only prepaid has a preference read method here; it passes accountNumber as a query
     * parameter.
     */
    @GET
    Single<PrepaidGetNotificationPreferenceResponse> getPrepaidNotificationPreference(@Url String baseUrl, @Query("accountNumber") String accountNumber);

    @POST
    Single<StatusInfoResponse> updateBillingPreference(@Url String baseUrl, @Body UpdateBillingPreferenceRequest updateBillingPreferenceRequest);

    /**
     * Identical signature to updateUserProfile; the URL passed is the only thing telling the two
     * apart.
     */
    @POST
    Single<StatusInfoResponse> updateUserProfileAlt(@Url String baseUrl, @Body UpdateUserProfileRequest updateUserProfileRequest);

    @POST
    Single<StatusInfoResponse> updateUserProfile(@Url String baseUrl, @Body UpdateUserProfileRequest updateUserProfileRequest);

    @POST
    Single<StatusInfoResponse> updateUserName(@Url String baseUrl, @Body UpdateUserNameRequest updateUserNameRequest);

    /**
     * The PasswordRequest is sent in the body, which keeps it out of the URL and query string.
     */
    @POST
    Single<StatusInfoResponse> updatePassword(@Url String baseUrl, @Body PasswordRequest request);

    @GET
    Single<PaperBillChargeResponse> getPaperBillCharge(@Url String baseUrl, @Query("accountNumber") String accountNumber);

    /**
     * Unlike the other updates here, changing the mailing address returns a
     * MailingAddressResponse.
     */
    @POST
    Single<MailingAddressResponse> updateMailingAddress(@Url String id, @Body MailingAddressRequest body);

}
