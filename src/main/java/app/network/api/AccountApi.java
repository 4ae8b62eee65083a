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
import com.galnodex.ctl_droid_wrap.model.responses.AddAccountValidationResponse;
import com.galnodex.ctl_droid_wrap.model.responses.AppointmentMessagesResponse;
import com.galnodex.ctl_droid_wrap.model.responses.DotNetEmailAddressResponse;
import com.galnodex.ctl_droid_wrap.model.responses.BeltaRoAcatooResponse;
import com.galnodex.ctl_droid_wrap.model.responses.BeltaRoCancelServiceResponse;
import com.galnodex.ctl_droid_wrap.model.responses.GetAccountResponse;
import com.galnodex.ctl_droid_wrap.model.responses.MelleMexResponse;
import com.galnodex.ctl_droid_wrap.model.responses.MyServicesResponse;
import com.galnodex.ctl_droid_wrap.model.responses.NbaModemReplacementResponse;
import com.galnodex.ctl_droid_wrap.model.responses.PaymentResponse;
import com.galnodex.ctl_droid_wrap.model.responses.ProductOrderResponse;
import com.galnodex.ctl_droid_wrap.model.responses.ProfileResponse;
import com.galnodex.ctl_droid_wrap.model.responses.RecentRateIncreaseResponse;
import com.galnodex.ctl_droid_wrap.model.responses.SetDefaultAccountResponse;
import com.galnodex.ctl_droid_wrap.model.responses.ShipmentInfoResponse;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.responses.TestMyServiceGetTokenResponse;
import com.galnodex.ctl_droid_wrap.model.settingRequest.UpdateAccountNickNameRequest;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.UpdateAccountEmailRequest;
import com.galnodex.ctl_droid_wrap.model.testMyServiceTokenRequest.TestMyServiceGetTokenRequest;

import ie.j_2;
import ie.n_2;

import ng.RequestBody;
import ng.ResponseBody;

import uh.Body;
import uh.GET;
import uh.POST;
import uh.Query;
import uh.Url;

public interface AccountApi {
    /**
     * Takes only a URL, so any query must already be embedded in it.
     */
    @GET
    n_2<AppUtil> getAppUtil(@Url String baseUrl);

    @GET
    n_2<GetAccountResponse> getAccount(@Url String baseUrl, @Query("accountNumber") String accNo);

    /**
     * Both query values go on the URL; a null value drops that parameter from the request.
     */
    @GET
    n_2<DotNetEmailAddressResponse> getDotNetEmailAddress(@Url String baseUrl, @Query("wtn") String wtn,
                                                             @Query("accountNumber") String accountNumber);

    @GET
    n_2<OauthConfigDto> getOauthConfig(@Url String baseUrl);

    /**
     * Here id holds the full endpoint URL, like the other id parameters in this interface.
     */
    @POST
    n_2<TestMyServiceGetTokenResponse> getTestMyServiceToken(@Url String id, @Body TestMyServiceGetTokenRequest myServiceTokenRequest);

    /**
     * Returns j_2 rather than n_2, unlike the rest of this interface, and sends the body bytes as
     * given with no model conversion.
     */
    @POST
    j_2<ResponseBody> sendRawRequestBody(@Url String baseUrl, @Body RequestBody body);

    /**
     * POST is used for a lookup so that the product filter can be carried in the body.
     */
    @POST
    n_2<MyServicesResponse> getMyServices(@Url String baseUrl, @Body MyProductsRequest myProductsRequest);

    @GET
    n_2<EcShopTokenResponseDto> getEcShopToken(@Url String baseUrl, @Query("accountNumber") String accNo);

    @POST
    n_2<SetDefaultAccountResponse> setDefaultAccount(@Url String id, @Body SetDefaultAccountRequest setDefaultAccountRequest);

    @GET
    n_2<ProductOrderResponse> getMyProductOrder(@Url String baseUrl, @Query("accountNumber") String accNo);

    @POST
    n_2<StatusInfoResponse> addAccountToProfile(@Url String baseUrl, @Body AddAccountToProfileRequest addAccountToProfileRequest);

    /**
     * submitPayment, makePayment and processPayment all post to whatever URL is passed in, so the
     * caller picks the endpoint.
     */
    @POST
    n_2<PaymentResponse> submitPayment(@Url String id, @Body SubmitPaymentRequest submitPaymentRequest);

    /**
     * Shares PaymentResponse and PaymentRequest with the payment calls; the URL alone decides the
     * operation.
     */
    @POST
    n_2<PaymentResponse> getPaymentMethod(@Url String baseUrl, @Body PaymentRequest paymentRequest);

    /**
     * The same response type is used for this GET and for the POST below, so their payloads share
     * one shape.
     */
    @GET
    n_2<NbaModemReplacementResponse> getModemReplacement(@Url String baseUrl, @Query("accountNumber") String accountNumber);

    @POST
    n_2<NbaModemReplacementResponse> postModemReplacement(@Url String baseUrl, @Body NbaModemReplacementRequest nbaModemReplacementRequest);

    @GET
    n_2<ShipmentInfoResponse> getShipmentInfo(@Url String baseUrl, @Query("accountNumber") String accountNumber);

    @GET
    n_2<PaymentResponse> getPaymentHistory(@Url String baseUrl, @Query("accountNumber") String accountNumber);

    /**
     * The request is not idempotent, so retrying after a timeout can send the payment twice.
     */
    @POST
    n_2<PaymentResponse> makePayment(@Url String id, @Body PaymentRequest paymentRequest);

    @POST
    n_2<AddAccountValidationResponse> validateAccount(@Url String baseUrl, @Body AddAccountValidationRequest addAccountValidationRequest);

    @POST
    n_2<StatusInfoResponse> updateAccountNickName(@Url String id, @Body UpdateAccountNickNameRequest updateAccountNickNameRequest);

    @POST
    n_2<StatusInfoResponse> updateAccountEmail(@Url String id, @Body UpdateAccountEmailRequest updateAccountEmailRequest);

    @GET
    n_2<RecentRateIncreaseResponse> getRecentRateIncrease(@Url String id, @Query("accountNumber") String accountNumber);

    @POST
    n_2<AppointmentMessagesResponse> getAppointmentMessages(@Url String id, @Body TechAppointmentMessageRequest techAppointmentMessageRequest);

    @POST
    n_2<BeltaRoAcatooResponse> getBeltaRoProductOrder(@Url String id, @Body GetBeltaRoProductOrderRequest getBeltaRoProductOrderRequest);

    /**
     * identifierType tells the server how to read accountNumber, so the two values must agree.
     */
    @GET
    n_2<MelleMexResponse> getMelleMex(@Url String id, @Query("accountNumber") String accountNumber, @Query("identifierType") String identifierType);

    @POST
    n_2<BeltaRoCancelServiceResponse> cancelBeltaRoService(@Url String id, @Body BeltaRoCancelServiceRequest beltaRoCancelServiceRequest);

    /**
     * The body type is the Kt-suffixed request class, not a class from the requests package
     * sharing its base name.
     */
    @POST
    n_2<ProfileResponse> initSession(@Url String id, @Body SessionInitRequestKt sessionInitRequest);

    /**
     * Same signature as makePayment; only the URL passed in separates the two.
     */
    @POST
    n_2<PaymentResponse> processPayment(@Url String id, @Body PaymentRequest paymentRequest);

}
