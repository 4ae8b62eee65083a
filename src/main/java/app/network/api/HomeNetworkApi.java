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

import ie.n_2;

import uh.Body;
import uh.GET;
import uh.POST;
import uh.Query;
import uh.Url;

public interface HomeNetworkApi {

  /**
   * Returns the modem info type, so the caller gets the updated modem state back.
   */
  @POST
  n_2<ValroVoModeminfoResponse> updateDeviceDetails(@Url String id, @Body UpdateDeviceDetailsRequest updateDeviceDetailsRequest
  );

  @POST
  n_2<ValroVoModeminfoResponse> setInternetAccessForDevice(@Url String id, @Body SetInternetAccessForDeviceRequest setInternetAccessForDeviceRequest);

  /**
   * The group edits, access changes and device edits below all return
   * RetrieveProfileDeviceListResponse.
   */
  @POST
  n_2<RetrieveProfileDeviceListResponse> editGroupName(@Url String id, @Body EditGroupNameRequest editGroupNameRequest);

  /**
   * Reading modem info uses POST and returns the device list type.
   */
  @POST
  n_2<RetrieveProfileDeviceListResponse> getModemInfo(@Url String id, @Body ModemInfoRequest modemInfoRequest);

  @GET
  n_2<WifiInfoResponse> getWifiInfo(@Url String id, @Query("wtn") String wtn);

  @POST
  n_2<ResetWifiCredentialsResponse> resetWifiCredentials(@Url String id, @Body ResetWifiCredentialsRequest resetWifiCredentialsRequest);

  /**
   * Restarting the modem changes state but uses GET, keyed by wtn.
   */
  @GET
  n_2<RestartModemResponse> restartModem(@Url String id, @Query("wtn") String wtn);

  @POST
  n_2<RetrieveProfileDeviceListResponse> setGroupInternetAccess(@Url String id, @Body SetGroupInternetAccessRequest setGroupInternetAccessRequest);

  /**
   * Same signature as setGroupInternetAccess; the two differ only by the URL passed in.
   */
  @POST
  n_2<RetrieveProfileDeviceListResponse> setGroupInternetAccessAlt(@Url String id, @Body SetGroupInternetAccessRequest setGroupInternetAccessRequest
  );

  @POST
  n_2<RetrieveProfileDeviceListResponse> addOrRemoveDevice(@Url String id, @Body AddOrRemoveDeviceRequest addOrRemoveDeviceRequest);

    /**
     * Addressed by wtn, like the other GET calls here.
     */
    @GET
  n_2<ValroVoModeminfoResponse> getValroVoModemInfo(@Url String id, @Query("wtn") String wtn);

  @POST
  n_2<RetrieveProfileDeviceListResponse> deleteGroup(@Url String id, @Body DeleteGroupRequest deleteGroupRequest);

  @POST
  n_2<RetrieveProfileDeviceListResponse> createGroup(@Url String id, @Body CreateGroupRequest createGroupRequest);

    @GET
    n_2<SmartNidModemInfoResponse> getSmartNidModemInfo(@Url String id, @Query("wtn") String wtn);

    @POST
    n_2<BlockContentResponse> getBlockContent(@Url String id,  @Body BlockContentRequest blockContentRequest);

    /**
     * Same signature as getSmartNidModemInfo; the URL passed in selects the endpoint.
     */
    @GET
    n_2<SmartNidModemInfoResponse> getSmartNidModemInfoAlt(@Url String id, @Query("wtn") String wtn);


    /**
     * Reading a policy uses POST so the member selection goes in the body.
     */
    @POST
    n_2<MemberTimePolicyResponse> getMemberTimePolicy(@Url String id, @Body MemberTimePolicyRequest memberTimePolicyRequest);

  @POST
  n_2<CreatePolicyResponse> createPolicy(@Url String id, @Body CreatePolicyRequest createPolicyRequest);

  @POST
  n_2<DeletePolicyResponse> deletePolicy(@Url String id, @Body DeletePolicyRequest deletePolicyRequest);

  /**
   * The update calls return only the shared attribute set, not the full updated object.
   */
  @POST
  n_2<CommonNetworkApiAttributes> updatePolicy(@Url String id, @Body UpdatePolicyRequest updatePolicyRequest);

  @POST
  n_2<CommonNetworkApiAttributes> updateBlockContent(@Url String id, @Body UpdateBlockContentRequest updateBlockContentRequest);

  @POST
  n_2<CommonNetworkApiAttributes> notifyMe(@Url String id, @Body NotifyMeRequest notifyMeRequest);

}
