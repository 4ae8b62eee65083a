/*
 * Declares Retrofit endpoints for account lookup, product and order data, payments, modem
 * replacement, appointments and session setup. Every method takes its request URL as the first
 * argument through @Url. That URL is resolved against the Retrofit base URL, so an absolute value
 * replaces the base URL and callers must build the full address. GET methods send identifiers as
 * query parameters, and POST methods send a request model through the registered converter. All
 * but one method return an RxJava 3 Single, which needs an RxJava 3 call adapter on the Retrofit
 * instance; it starts the HTTP call only when subscribed, and once for each subscription.
 */
package app.network.api;

import com.galnodex.ctl_droid_wrap.model.AccountApiRequest.BeltaRoCancelServiceRequest;
import com.galnodex.ctl_droid_wrap.model.AccountApiRequest.GetBeltaRoProductOrderRequest;
import com.galnodex.ctl_droid_wrap.model.PaymentRequest;
import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.dto.EcShopTokenResponseDto;
import com.galnodex.ctl_droid_wrap.model.dto.oauthconfig.OauthConfigDto;
import com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest.AddAccountToProfileRequest;
import com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest.AddAccountValidationRequest;
import com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest.MyProductsRequest;
import com.galnodex.ctl_droid_wrap.model.requests.AccountApiRequest.SetDefaultAccountRequest;
import com.galnodex.ctl_droid_wrap.model.requests.NbaModemReplacementRequest;
import com.galnodex.ctl_droid_wrap.model.requests.SessionInitRequestKt;
import com.galnodex.ctl_droid_wrap.model.requests.SubmitPaymentRequest;
import com.galnodex.ctl_droid_wrap.model.requests.TechAppointmentMessageRequest;
import com.galnodex.ctl_droid_wrap.model.requests.UpgradeEligibilityRequest;
import com.galnodex.ctl_droid_wrap.model.responses.AddAccountValidationResponse;
import com.galnodex.ctl_droid_wrap.model.responses.AppointmentMessagesResponse;
import com.galnodex.ctl_droid_wrap.model.responses.appointment.AppointmentMessagesResponseKt;
import com.galnodex.ctl_droid_wrap.model.responses.DotNetEmailAddressResponse;
import com.galnodex.ctl_droid_wrap.model.responses.BeltaRoAcatooResponse;
import com.galnodex.ctl_droid_wrap.model.responses.BeltaRoCancelServiceResponse;
import com.galnodex.ctl_droid_wrap.model.responses.GetAccountResponse;
import com.galnodex.ctl_droid_wrap.model.responses.MelleMexResponse;
import com.galnodex.ctl_droid_wrap.model.dto.products.MyServicesResponseDto;
import com.galnodex.ctl_droid_wrap.model.responses.NbaModemReplacementResponse;
import com.galnodex.ctl_droid_wrap.model.responses.PaymentResponse;
import com.galnodex.ctl_droid_wrap.model.responses.ProductOrderResponse;
import com.galnodex.ctl_droid_wrap.model.responses.ProfileResponse;
import com.galnodex.ctl_droid_wrap.model.responses.RecentRateIncreaseResponse;
import com.galnodex.ctl_droid_wrap.model.responses.SetDefaultAccountResponse;
import com.galnodex.ctl_droid_wrap.model.responses.ShipmentInfoResponse;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.responses.TestMyServiceGetTokenResponse;
import com.galnodex.ctl_droid_wrap.model.responses.UpgradeEligibilityResponse;
import com.galnodex.ctl_droid_wrap.model.settingRequest.UpdateAccountNickNameRequest;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.UpdateAccountEmailRequest;
import com.galnodex.ctl_droid_wrap.model.testMyServiceTokenRequest.TestMyServiceGetTokenRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AccountApi {
    @GET
    Single<AppUtil> getAppUtil(@Url String baseUrl);

    /**
     * Retrofit omits a null query value, so a null accNo sends the request with no accountNumber
     * parameter at all, not an empty one.
     */
    @GET
    Single<GetAccountResponse> getAccount(@Url String baseUrl, @Query("accountNumber") String accNo);

    /**
     * Both values become query parameters, wtn first and accountNumber second in declaration
     * order; either one is dropped from the URL when null.
     */
    @GET
    Single<DotNetEmailAddressResponse> getDotNetEmailAddress(@Url String baseUrl, @Query("wtn") String wtn,
                                                             @Query("accountNumber") String accountNumber);

    @GET
    Single<OauthConfigDto> getOauthConfig(@Url String baseUrl);

    /**
     * The parameter named id is the request URL, not an identifier; the same holds for every
     * method here whose first parameter is called id.
     */
    @POST
    Single<TestMyServiceGetTokenResponse> getTestMyServiceToken(@Url String id, @Body TestMyServiceGetTokenRequest myServiceTokenRequest);

    /**
     * Returns Observable rather than Single, unlike the rest of this interface, and sends the body bytes as
     * given with no model conversion.
     */
    @POST
    Observable<ResponseBody> sendRawRequestBody(@Url String baseUrl, @Body RequestBody body);

    /**
     * Reads product data by POST, so the lookup criteria travel in the MyProductsRequest body
     * instead of the query string.
     */
    @POST
    Single<MyServicesResponseDto> getMyServices(@Url String baseUrl, @Body MyProductsRequest myProductsRequest);

    @GET
    Single<EcShopTokenResponseDto> getEcShopToken(@Url String baseUrl, @Query("accountNumber") String accNo);

    @POST
    Single<SetDefaultAccountResponse> setDefaultAccount(@Url String id, @Body SetDefaultAccountRequest setDefaultAccountRequest);

    @GET
    Single<ProductOrderResponse> getMyProductOrder(@Url String baseUrl, @Query("accountNumber") String accNo);

    @POST
    Single<StatusInfoResponse> addAccountToProfile(@Url String baseUrl, @Body AddAccountToProfileRequest addAccountToProfileRequest);

    @POST
    Single<PaymentResponse> submitPayment(@Url String id, @Body SubmitPaymentRequest submitPaymentRequest);

    /**
     * getPaymentMethod, makePayment, processPayment, manageWallet and the two auto-pay methods
     * have identical signatures: a PaymentRequest body and a PaymentResponse result. Only the URL
     * passed decides which operation the server performs.
     */
    @POST
    Single<PaymentResponse> getPaymentMethod(@Url String baseUrl, @Body PaymentRequest paymentRequest);

    /**
     * This is the GET side of modem replacement; postModemReplacement returns the same response
     * type, so callers parse both results alike.
     */
    @GET
    Single<NbaModemReplacementResponse> getModemReplacement(@Url String baseUrl, @Query("accountNumber") String accountNumber);

    @POST
    Single<NbaModemReplacementResponse> postModemReplacement(@Url String baseUrl, @Body NbaModemReplacementRequest nbaModemReplacementRequest);

    @GET
    Single<ShipmentInfoResponse> getShipmentInfo(@Url String baseUrl, @Query("accountNumber") String accountNumber);

    /**
     * Returns the same PaymentResponse type as the payment-submitting calls, so history data is
     * read from that shared model.
     */
    @GET
    Single<PaymentResponse> getPaymentHistory(@Url String baseUrl, @Query("accountNumber") String accountNumber);

    @POST
    Single<PaymentResponse> makePayment(@Url String id, @Body PaymentRequest paymentRequest);

    @POST
    Single<AddAccountValidationResponse> validateAccount(@Url String baseUrl, @Body AddAccountValidationRequest addAccountValidationRequest);

    @POST
    Single<StatusInfoResponse> updateAccountNickName(@Url String id, @Body UpdateAccountNickNameRequest updateAccountNickNameRequest);

    @POST
    Single<StatusInfoResponse> updateAccountEmail(@Url String id, @Body UpdateAccountEmailRequest updateAccountEmailRequest);

    @GET
    Single<RecentRateIncreaseResponse> getRecentRateIncrease(@Url String id, @Query("accountNumber") String accountNumber);

    /**
     * Takes the tech appointment request as a POST body and maps the reply to
     * AppointmentMessagesResponseKt.
     */
    @POST
    Single<AppointmentMessagesResponseKt> getAppointmentMessages(@Url String id, @Body TechAppointmentMessageRequest techAppointmentMessageRequest);

    @POST
    Single<UpgradeEligibilityResponse> getUpgradeEligibility(@Url String id, @Body UpgradeEligibilityRequest upgradeEligibilityRequest);

    @POST
    Single<BeltaRoAcatooResponse> getBeltaRoProductOrder(@Url String id, @Body GetBeltaRoProductOrderRequest getBeltaRoProductOrderRequest);

    /**
     * Sends accountNumber and identifierType as two query parameters in that order; the server
     * sees only those that are non-null.
     */
    @GET
    Single<MelleMexResponse> getMelleMex(@Url String id, @Query("accountNumber") String accountNumber, @Query("identifierType") String identifierType);

    /**
     * Subscribing twice to the returned Single sends the cancellation twice, since each
     * subscription runs a new HTTP call.
     */
    @POST
    Single<BeltaRoCancelServiceResponse> cancelBeltaRoService(@Url String id, @Body BeltaRoCancelServiceRequest beltaRoCancelServiceRequest);

    /**
     * Posts a SessionInitRequestKt and returns a ProfileResponse, so session start and profile
     * data arrive in one call.
     */
    @POST
    Single<ProfileResponse> initSession(@Url String id, @Body SessionInitRequestKt sessionInitRequest);

    @POST
    Single<PaymentResponse> processPayment(@Url String id, @Body PaymentRequest paymentRequest);

    @POST
    Single<PaymentResponse> manageWallet(@Url String id, @Body PaymentRequest paymentRequest);

    @POST
    Single<PaymentResponse> payBill(@Url String id, @Query("accountNumber") String accountNumber);

    @POST
    Single<PaymentResponse> managePrepaidAutoPay(@Url String id, @Body PaymentRequest paymentRequest);

    /**
     * Prepaid and postpaid auto-pay use separate methods with the same types, so the URL the
     * caller chooses selects the billing kind.
     */
    @POST
    Single<PaymentResponse> managePostpaidAutoPay(@Url String id, @Body PaymentRequest paymentRequest);

}
