/*
 * Declares Retrofit calls in suspend-function form. Each method ends with a Continuation
 * parameter, which Retrofit treats as a coroutine call and resumes with the parsed response.
 */
package app.network.api;

import com.galnodex.ctl_droid_wrap.model.AccountApiRequest.BeltaRoCancelServiceRequest;
import com.galnodex.ctl_droid_wrap.model.responses.BeltaRoCancelServiceResponse;
import com.galnodex.ctl_droid_wrap.model.responses.TechLocationResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TechLocationApi {
    /**
     * Returns Object because the call either completes with the result or suspends; techId goes in
     * the query string.
     */
    @GET
    Object getTechLocation(@Url String id, @Query("techId") String techId, Continuation<? super TechLocationResponse> continuation);

    /**
     * Async twin of cancelBeltaRoService in AccountApi, using the same request and response
     * types.
     */
    @POST
    Object cancelBeltaRoServiceAsync(@Url String id, @Body BeltaRoCancelServiceRequest beltaRoCancelDTO, Continuation<? super BeltaRoCancelServiceResponse> continuation);
}
