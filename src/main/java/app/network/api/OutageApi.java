package app.network.api;

import com.galnodex.ctl_droid_wrap.model.alertsRequest.AlternateTnRequest;
import com.galnodex.ctl_droid_wrap.model.alertsRequest.GetMelleMexDetailsRequest;
import com.galnodex.ctl_droid_wrap.model.alertsRequest.UpdateMelleMexNotificationRequest;
import com.galnodex.ctl_droid_wrap.model.responses.AlternateTnResponse;
import com.galnodex.ctl_droid_wrap.model.responses.GetMelleMexDetailsResponse;
import com.galnodex.ctl_droid_wrap.model.responses.UpdateMelleMexDetailsResponse;

import ie.n_2;

import uh.Body;
import uh.POST;
import uh.Url;

public interface OutageApi {

    /**
     * The parameter named id is used as the whole request URL, not as an identifier.
     */
    @POST
    n_2<AlternateTnResponse> requestAlternateTn(@Url String id, @Body AlternateTnRequest alternateTnRequest);

    @POST
    n_2<UpdateMelleMexDetailsResponse> updateOutageNotification(
            @Url String id,
            @Body UpdateMelleMexNotificationRequest body
    );

    /**
     * This is a POST even though it only reads, because the lookup criteria travel in the body.
     */
    @POST
    n_2<GetMelleMexDetailsResponse> getOutageDetails(
            @Url String id,
            @Body GetMelleMexDetailsRequest body
    );

}
