package com.galnodex.ctl_droid_wrap.api;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The older screens' back-end calls. Each call names its full URL; bodies come back as text.
 */
public interface ApiService {
    @POST
    Observable<String> post(@Url String url, @Body RequestBody body);

    /** The same post, body first (the self-install modem look-up calls it so). */
    @POST
    Observable<String> post(@Body RequestBody body, @Url String url);

    @POST
    Observable<String> postWithoutBody(@Url String url);

    @GET
    Observable<String> get(@Url String url);

    @POST
    Observable<String> refreshToken(@Url String url, @Body RequestBody body);

    @POST
    Observable<ResponseBody> refreshTokenResponse(@Url String url, @Body RequestBody body);

    @POST
    Call<Void> logout(@Url String url);

    @POST
    Observable<ResponseBody> postLog(@Url String url, @Body RequestBody body);

    @POST
    Observable<String> fetchAccount(@Url String url, @Body RequestBody body);

    @POST
    Observable<String> setCurrentlyManaging(@Url String url, @Body RequestBody body);

    /** A JSON post (the overview's outage polling). */
    @POST
    Observable<String> postJson(@Url String url, @Body RequestBody body);
}
