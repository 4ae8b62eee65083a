/*
 * Declares Retrofit calls for the home network: modem and Wi-Fi information, device and group
 * management, internet access control, content blocking and access-time policies. Each method
 * receives its request URL through @Url and returns an RxJava 3 Single. GET calls identify the
 * line by a wtn query parameter, and POST calls send request models. Many group and device changes
 * reply with a RetrieveProfileDeviceListResponse, the same type a device-list read produces.
 */
package app.network.api;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;
import com.galnodex.ctl_droid_wrap.model.accessschedule.CreatePolicyRequest;
import com.galnodex.ctl_droid_wrap.model.accessschedule.DeletePolicyRequest;
import com.galnodex.ctl_droid_wrap.model.accessschedule.MemberTimePolicyRequest;
import com.galnodex.ctl_droid_wrap.model.accessschedule.UpdatePolicyRequest;
import com.galnodex.ctl_droid_wrap.model.blockcontent.BlockContentRequest;
import com.galnodex.ctl_droid_wrap.model.blockcontent.UpdateBlockContentRequest;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.AddOrRemoveDeviceRequest;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.ModemInfoRequest;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.NotifyMeRequest;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.ResetWifiCredentialsRequest;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.SetGroupInternetAccessRequest;
import com.galnodex.ctl_droid_wrap.model.myServiceRequest.SetInternetAccessForDeviceRequest;
import com.galnodex.ctl_droid_wrap.model.requests.CreateGroupRequest;
import com.galnodex.ctl_droid_wrap.model.requests.DeleteGroupRequest;
import com.galnodex.ctl_droid_wrap.model.requests.EditGroupNameRequest;
import com.galnodex.ctl_droid_wrap.model.requests.UpdateDeviceDetailsRequest;
import com.galnodex.ctl_droid_wrap.model.responses.BlockContentResponse;
import com.galnodex.ctl_droid_wrap.model.responses.CreatePolicyResponse;
import com.galnodex.ctl_droid_wrap.model.responses.DeletePolicyResponse;
import com.galnodex.ctl_droid_wrap.model.responses.MemberTimePolicyResponse;
import com.galnodex.ctl_droid_wrap.model.responses.ResetWifiCredentialsResponse;
import com.galnodex.ctl_droid_wrap.model.responses.RestartModemResponse;
import com.galnodex.ctl_droid_wrap.model.responses.RetrieveProfileDeviceListResponse;
import com.galnodex.ctl_droid_wrap.model.responses.ValroVoModeminfoResponse;
import com.galnodex.ctl_droid_wrap.model.responses.SmartNidModemInfoResponse;
import com.galnodex.ctl_droid_wrap.model.responses.WifiInfoResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HomeNetworkApi {

  /**
   * Updating one device replies with ValroVoModeminfoResponse, the same type as
   * getValroVoModemInfo, so it has the shape of a modem-info read.
   */
  @POST
  Single<ValroVoModeminfoResponse> updateDeviceDetails(@Url String id, @Body UpdateDeviceDetailsRequest updateDeviceDetailsRequest
  );

  @POST
  Single<ValroVoModeminfoResponse> setInternetAccessForDevice(@Url String id, @Body SetInternetAccessForDeviceRequest setInternetAccessForDeviceRequest);

  @POST
  Single<RetrieveProfileDeviceListResponse> editGroupName(@Url String id, @Body EditGroupNameRequest editGroupNameRequest);

  /**
   * getModemInfo posts a ModemInfoRequest yet returns RetrieveProfileDeviceListResponse, the same
   * type as the group and device changes.
   */
  @POST
  Single<RetrieveProfileDeviceListResponse> getModemInfo(@Url String id, @Body ModemInfoRequest modemInfoRequest);

  /**
   * wtn is sent as a query parameter; Retrofit drops a null value from the URL.
   */
  @GET
  Single<WifiInfoResponse> getWifiInfo(@Url String id, @Query("wtn") String wtn);

  @POST
  Single<ResetWifiCredentialsResponse> resetWifiCredentials(@Url String id, @Body ResetWifiCredentialsRequest resetWifiCredentialsRequest);

  /**
   * Restarting the modem is a GET that carries only wtn, so resubscribing to or retrying the
   * Single sends another restart.
   */
  @GET
  Single<RestartModemResponse> restartModem(@Url String id, @Query("wtn") String wtn);

  @POST
  Single<RetrieveProfileDeviceListResponse> setGroupInternetAccess(@Url String id, @Body SetGroupInternetAccessRequest setGroupInternetAccessRequest);

  /**
   * Same request and response types as setGroupInternetAccess; the two differ only in the URL the
   * caller supplies.
   */
  @POST
  Single<RetrieveProfileDeviceListResponse> setGroupInternetAccessAlt(@Url String id, @Body SetGroupInternetAccessRequest setGroupInternetAccessRequest
  );

  @POST
  Single<RetrieveProfileDeviceListResponse> addOrRemoveDevice(@Url String id, @Body AddOrRemoveDeviceRequest addOrRemoveDeviceRequest);

    @GET
  Single<ValroVoModeminfoResponse> getValroVoModemInfo(@Url String id, @Query("wtn") String wtn);

  @POST
  Single<RetrieveProfileDeviceListResponse> deleteGroup(@Url String id, @Body DeleteGroupRequest deleteGroupRequest);

  @POST
  Single<RetrieveProfileDeviceListResponse> createGroup(@Url String id, @Body CreateGroupRequest createGroupRequest);

    @GET
    Single<SmartNidModemInfoResponse> getSmartNidModemInfo(@Url String id, @Query("wtn") String wtn);

    /**
     * Reads block-content settings through a POST with a BlockContentRequest body.
     */
    @POST
    Single<BlockContentResponse> getBlockContent(@Url String id,  @Body BlockContentRequest blockContentRequest);

    /**
     * Same signature as getSmartNidModemInfo; which service answers depends only on the URL
     * passed.
     */
    @GET
    Single<SmartNidModemInfoResponse> getSmartNidModemInfoAlt(@Url String id, @Query("wtn") String wtn);


    /**
     * Policy reads and writes all go by POST; create and delete have their own responses, while
     * update returns CommonNetworkApiAttributes.
     */
    @POST
    Single<MemberTimePolicyResponse> getMemberTimePolicy(@Url String id, @Body MemberTimePolicyRequest memberTimePolicyRequest);

  @POST
  Single<CreatePolicyResponse> createPolicy(@Url String id, @Body CreatePolicyRequest createPolicyRequest);

  @POST
  Single<DeletePolicyResponse> deletePolicy(@Url String id, @Body DeletePolicyRequest deletePolicyRequest);

  @POST
  Single<CommonNetworkApiAttributes> updatePolicy(@Url String id, @Body UpdatePolicyRequest updatePolicyRequest);

  /**
   * updateBlockContent and notifyMe also answer with the shared CommonNetworkApiAttributes model
   * rather than a call-specific type.
   */
  @POST
  Single<CommonNetworkApiAttributes> updateBlockContent(@Url String id, @Body UpdateBlockContentRequest updateBlockContentRequest);

  @POST
  Single<CommonNetworkApiAttributes> notifyMe(@Url String id, @Body NotifyMeRequest notifyMeRequest);

}
