package app.network.api;

import com.galnodex.ctl_droid_wrap.model.belrenia.EulaRequest;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemRequest;
import com.galnodex.ctl_droid_wrap.model.belrenia.PersonalizeWifiRequest;
import com.galnodex.ctl_droid_wrap.model.belrenia.PersonalizeWifiResponse;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEula;

import ie.n_2;

import uh.Body;
import uh.GET;
import uh.POST;
import uh.Url;

/**
 * Despite the name, accessToken is used as the full request URL.
 */
public interface BelreNiaApi {
    @POST
    n_2<LookUpModemDto> lookUpModem(@Url String accessToken, @Body LookUpModemRequest body);

    /**
     * The response type is String, so the client needs a converter that returns raw text.
     */
    @GET
    n_2<String> getEulaText(@Url String baseUrl);

    /**
     * The accessToken argument is the endpoint URL, not a credential header.
     */
    @POST
    n_2<PostEula> postEula(@Url String accessToken, @Body EulaRequest body);

    @POST
    n_2<PersonalizeWifiResponse> personalizeWifi(@Url String accessToken, @Body PersonalizeWifiRequest body);
}
