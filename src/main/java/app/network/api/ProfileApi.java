package app.network.api;

import app.model.request.AccountLookupRequest;
import app.model.request.AccountProfileRequest;

import com.galnodex.ctl_droid_wrap.model.responses.RetrieveAccNoByEmailResponse;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.responses.VerifyProfileExistResponse;

import ie.n_2;

import uh.Body;
import uh.GET;
import uh.POST;
import uh.Query;
import uh.Url;

public interface ProfileApi {

  /**
   * The email address is sent as a query parameter and so appears in the request URL.
   */
  @GET n_2<RetrieveAccNoByEmailResponse> getAccountNumberByEmail(@Url String baseUrl, @Query("email") String email);

  @GET n_2<StatusInfoResponse> getStatusByAccount(@Url String baseUrl, @Query("accountNumber") String accountNo);

  /**
   * Uses POST so that lookup details travel in the body rather than the URL.
   */
  @POST n_2<VerifyProfileExistResponse> verifyProfileExists(@Url String baseUrl, @Body AccountLookupRequest body);

  @POST n_2<StatusInfoResponse> updateProfileStatus(@Url String baseUrl, @Body AccountProfileRequest request);

}
