package app.network.api;

import com.galnodex.ctl_droid_wrap.model.CreateAcodProfileRequest;
import com.galnodex.ctl_droid_wrap.model.SendResetEmailRequest;
import com.galnodex.ctl_droid_wrap.model.responses.CheckUserResponse;
import com.galnodex.ctl_droid_wrap.model.responses.CreateAcodProfileResponse;
import com.galnodex.ctl_droid_wrap.model.responses.ForgotUsernameResponse;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;

import ie.n_2;

import uh.Body;
import uh.GET;
import uh.POST;
import uh.Query;
import uh.Url;

public interface LoginApi {

    @POST
    n_2<StatusInfoResponse> sendResetEmail(@Url String baseUrl, @Body SendResetEmailRequest sendResetEmailRequest);

    /**
     * The email address goes in the query string, so it is visible in the URL.
     */
    @GET
    n_2<ForgotUsernameResponse> getForgotUsername(@Url String baseUrl, @Query("email") String email);

    /**
     * checkUser sends the username in the query string, so it is visible in the URL.
     */
    @GET
    n_2<CheckUserResponse> checkUser(@Url String baseUrl, @Query("username") String userName);

    /**
     * The request type and response type pair up by name for the profile creation call.
     */
    @POST
    n_2<CreateAcodProfileResponse> createAcodProfile(@Url String baseUrl, @Body CreateAcodProfileRequest request);

}
