/*
 * Declares Retrofit POST calls for requesting an alternate Tn, updating outage notification
 * settings and fetching outage details, each with its URL supplied through @Url.
 */
package app.network.api;

import com.galnodex.ctl_droid_wrap.model.alertsRequest.AlternateTnRequest;
import com.galnodex.ctl_droid_wrap.model.alertsRequest.GetMelleMexDetailsRequest;
import com.galnodex.ctl_droid_wrap.model.alertsRequest.UpdateMelleMexNotificationRequest;
import com.galnodex.ctl_droid_wrap.model.responses.AlternateTnResponse;
import com.galnodex.ctl_droid_wrap.model.responses.GetMelleMexDetailsResponse;
import com.galnodex.ctl_droid_wrap.model.responses.UpdateMelleMexDetailsResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OutageApi {

    @POST
    Single<AlternateTnResponse> requestAlternateTn(@Url String id, @Body AlternateTnRequest alternateTnRequest);

    /**
     * The update replies with its own response type, separate from the details read below.
     */
    @POST
    Single<UpdateMelleMexDetailsResponse> updateOutageNotification(
            @Url String id,
            @Body UpdateMelleMexNotificationRequest body
    );

    /**
     * Even the read goes by POST, so its lookup criteria travel in the GetMelleMexDetailsRequest
     * body.
     */
    @POST
    Single<GetMelleMexDetailsResponse> getOutageDetails(
            @Url String id,
            @Body GetMelleMexDetailsRequest body
    );

}
