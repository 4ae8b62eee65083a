/*
 * Declares Retrofit calls that look up an account number by email, read and update profile status
 * by account, and check whether a profile exists.
 */
package app.network.api;

import app.model.request.AccountLookupRequest;
import app.model.request.AccountProfileRequest;

import com.galnodex.ctl_droid_wrap.model.responses.RetrieveAccNoByEmailResponse;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.responses.VerifyProfileExistResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ProfileApi {

  /**
   * The email is sent in the query string of the request URL.
   */
  @GET Single<RetrieveAccNoByEmailResponse> getAccountNumberByEmail(@Url String baseUrl, @Query("email") String email);

  @GET Single<StatusInfoResponse> getStatusByAccount(@Url String baseUrl, @Query("accountNumber") String accountNo);

  /**
   * Takes AccountLookupRequest from app.model.request rather than the wrapper library models, and
   * returns a VerifyProfileExistResponse.
   */
  @POST Single<VerifyProfileExistResponse> verifyProfileExists(@Url String baseUrl, @Body AccountLookupRequest body);

  @POST Single<StatusInfoResponse> updateProfileStatus(@Url String baseUrl, @Body AccountProfileRequest request);

}
