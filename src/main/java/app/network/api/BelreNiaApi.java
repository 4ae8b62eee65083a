/*
 * Declares Retrofit calls for modem lookup, EULA text and acceptance, and Wi-Fi personalization,
 * each returning an RxJava 3 Single. Parameters named accessToken are used as the request URL
 * through @Url.
 */
package app.network.api;

import com.galnodex.ctl_droid_wrap.model.belrenia.EulaRequest;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemRequest;
import com.galnodex.ctl_droid_wrap.model.belrenia.PersonalizeWifiRequest;
import com.galnodex.ctl_droid_wrap.model.belrenia.PersonalizeWifiResponse;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEula;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface BelreNiaApi {
    @POST
    Single<LookUpModemDto> lookUpModem(@Url String accessToken, @Body LookUpModemRequest body);

    /**
     * Declares a String result, so the Retrofit instance needs a converter that can return the raw
     * body as a String.
     */
    @GET
    Single<String> getEulaText(@Url String baseUrl);

    @POST
    Single<PostEula> postEula(@Url String accessToken, @Body EulaRequest body);

    @POST
    Single<PersonalizeWifiResponse> personalizeWifi(@Url String accessToken, @Body PersonalizeWifiRequest body);
}
