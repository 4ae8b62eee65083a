/*
 * Declares Retrofit calls for sending a password reset email, recovering a username, checking a
 * username and creating a profile. Each takes a @Url request address and returns an RxJava 3
 * Single.
 */
package app.network.api;

import com.galnodex.ctl_droid_wrap.model.CreateAcodProfileRequest;
import com.galnodex.ctl_droid_wrap.model.SendResetEmailRequest;
import com.galnodex.ctl_droid_wrap.model.responses.CheckUserResponse;
import com.galnodex.ctl_droid_wrap.model.responses.CreateAcodProfileResponse;
import com.galnodex.ctl_droid_wrap.model.responses.ForgotUsernameResponse;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface LoginApi {

    @POST
    Single<StatusInfoResponse> sendResetEmail(@Url String baseUrl, @Body SendResetEmailRequest sendResetEmailRequest);

    /**
     * The email goes into the query string, so it appears in the request URL rather than in a
     * body.
     */
    @GET
    Single<ForgotUsernameResponse> getForgotUsername(@Url String baseUrl, @Query("email") String email);

    /**
     * Checks a username passed through the query parameter named username.
     */
    @GET
    Single<CheckUserResponse> checkUser(@Url String baseUrl, @Query("username") String userName);

    @POST
    Single<CreateAcodProfileResponse> createAcodProfile(@Url String baseUrl, @Body CreateAcodProfileRequest request);

}
