/*
 * Builds one Retrofit instance per ApiClientConfig, caches it, and hands out ApiService proxies
 * from it. Every request goes through a process-wide cookie jar and then two interceptors. The
 * first adds a bearer header from the app's current session token. The second can move the call to
 * another scheme, host and port read from a system property. Both interceptors read their inputs
 * on each request, so a new token or base setting applies without rebuilding the client.
 */
package com.galnodex.ctl_droid_wrap.api;

import android.content.Context;

import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.model.SessionToken;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Builds the older screens' HTTP client: the web session's cookies are kept, and an OAuth
 * sign-in's access token is sent as a bearer token.
 */
public class ApiClientConfig {
    static final String BASE_URL = "https://eam.isp.example/";
    /** The web session's cookies, kept for the whole app run. */
    private static final CookieJar COOKIES = new CookieJar() {
        // The jar is static, so this list is shared by every client built here. Its methods are
        // synchronized because OkHttp may save and load cookies from several calls at once.
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
            for (Cookie cookie : received) {
                // A new cookie replaces any kept cookie with the same name and domain, whatever
                // its path.
                cookies.removeIf(old -> old.name().equals(cookie.name()) && old.domain().equals(cookie.domain()));
                cookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            for (Cookie cookie : cookies) {
                // Expired cookies are skipped here but stay in the list.
                if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }
    };
    private final Context context;
    private Retrofit retrofit;

    public ApiClientConfig(Context context) {
        // Only the application context is kept, so the interceptor's GalnoDex check is made
        // against it and not against the caller's context.
        this.context = context.getApplicationContext();
    }

    public Retrofit getRetrofit() {
        // Built on first use and reused by later calls on this instance.
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(COOKIES)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        SessionToken token = context instanceof GalnoDex ? ((GalnoDex) context).getSessionToken() : null;
                        if (token != null && token.getAccessToken() != null && !token.getAccessToken().isEmpty()) {
                            request.header("Authorization", "Bearer " + token.getAccessToken());
                        }
                        return chain.proceed(request.build());
                    })
                    .addInterceptor(chain -> {
                        // The API base setting (e.g. the back-end stand-in) takes every call when it is set.
                        String base = System.getProperty(app.di2.NetworkModule.API_BASE_PROPERTY);
                        if (base == null || base.isEmpty()) {
                            return chain.proceed(chain.request());
                        }
                        // Only the scheme, host and port are swapped; the path and query of the
                        // original call stay. A call to BASE_URL + "eam/login.do" keeps the path
                        // eam/login.do on the new host, and any path in the base setting is
                        // ignored. HttpUrl.get throws on a malformed setting.
                        HttpUrl api = HttpUrl.get(base);
                        return chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                                .scheme(api.scheme()).host(api.host()).port(api.port()).build()).build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public ApiService getApiService() {
        // Each call creates a new proxy over the cached Retrofit instance.
        return getRetrofit().create(ApiService.class);
    }

    /** The same as getApiService (the name the self-install screens use). */
    public ApiService createApiService() {
        return getApiService();
    }
}
