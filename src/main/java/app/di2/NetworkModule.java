/*
 * Builds two OkHttp clients that share timeouts and logging. The web-service client adds the
 * session interceptor. The OAuth client adds a bearer-token interceptor and a 401 authenticator,
 * and both clients take a cookie jar built from a CookieManager set to ACCEPT_ALL. Each client is
 * wrapped in a Retrofit with scalar and Gson converters and an RxJava3 adapter. When the
 * cdw.api.base property is set, both builders and AppAuth's connection builder send every call to
 * that scheme, host and port.
 */
package app.di2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import app.repository.NetworkInterceptorRepository;
import app.repository.NetworkSessionInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;
import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;
import network.NetworkConnectivity;
import okhttp3.Authenticator;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import app.preferences.PreferenceStore;
import com.galnodex.ctl_droid_wrap.model.dto.AuthTokenDto;
import okhttp3.Request;

/**
 * The HTTP stack: JSON parser, connectivity, system network services, cookies, the two
 * OkHttp clients and their Retrofit instances.
 */
public final class NetworkModule {

  /**
   * This applies to connect and read on both clients; the write timeout stays at OkHttp's default.
   */
  private static final long TIMEOUT_SECONDS = 60;

  /** The APIs pass full URLs with @Url, so this base only completes Retrofit's setup. */
  static final String BASE_URL = "https://eam.telco.example/";

  /**
   * The setting that sends every API host to one server, such as the back-end stand-in: a base URL
   * like {@code http://127.0.0.1:40123/}, read when the clients are built. Unset, each call goes to
   * the host its API names.
   */
  public static final String API_BASE_PROPERTY = "cdw.api.base";

  /**
   * Returns null when the property is unset or empty. A malformed value makes HttpUrl.get throw
   * IllegalArgumentException, so a bad setting fails when a builder is made. The property is read
   * on each call and not cached, so changing it later does not affect clients already built.
   */
  private static HttpUrl apiBase() {
    String base = System.getProperty(API_BASE_PROPERTY);
    return base == null || base.isEmpty() ? null : HttpUrl.get(base);
  }

  /** Rewrites the scheme, host and port of each call to the API base setting, when it is set. */
  private static OkHttpClient.Builder withApiBase(OkHttpClient.Builder builder) {
    HttpUrl base = apiBase();
    if (base == null) {
      return builder;
    }
    return builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
        .url(chain.request().url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build())
        .build()));
  }

  /** The connections AppAuth opens for the token exchange, sent to the API base setting when it is set. */
  public static ConnectionBuilder oAuthConnectionBuilder() {
    HttpUrl base = apiBase();
    if (base == null) {
      return DefaultConnectionBuilder.INSTANCE;
    }
    return uri -> {
      String file = uri.getEncodedPath() + (uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery());
      // The base's scheme is used as given, so an http base reaches a local server here.
      HttpURLConnection connection = (HttpURLConnection) new URL(base.scheme(), base.host(), base.port(), file).openConnection();
      connection.setConnectTimeout((int) TimeUnit.SECONDS.toMillis(15));
      connection.setReadTimeout((int) TimeUnit.SECONDS.toMillis(10));
      // Redirect responses go back to AppAuth as they are instead of being followed.
      connection.setInstanceFollowRedirects(false);
      return connection;
    };
  }

  /**
   * The scalars converter is listed first so String and primitive bodies use it. Gson's converter
   * accepts any type, so anything added after it would never be reached. Retrofit requires a base
   * URL, which must end in a slash.
   */
  private static Retrofit retrofit(OkHttpClient client) {
    return new Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build();
  }

  /**
   * Sets the policy on the given manager and returns that same instance, so the injected
   * CookieManager is changed in place.
   */
  private static CookieHandler withPolicy(CookieManager cookieManager, CookiePolicy cookiePolicy) {
    cookieManager.setCookiePolicy(cookiePolicy);
    return cookieManager;
  }

  public HttpLoggingInterceptor provideLoggingInterceptor() {
    // BASIC logs only request and response lines, with no headers or bodies.
    return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
  }

  public Interceptor provideSessionInterceptor(NetworkInterceptorRepository networkInterceptorRepository, NetworkConnectivity networkConnectivity) {
    return new NetworkSessionInterceptor(networkInterceptorRepository, networkConnectivity);
  }

  public OkHttpClient.Builder provideOkHttpClientBuilder(HttpLoggingInterceptor loggingInterceptor, Interceptor sessionInterceptor) {
    return withApiBase(new OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(sessionInterceptor)
        .addInterceptor(loggingInterceptor));
  }

  /**
   * The context is not read; the policy is always ACCEPT_ALL.
   */
  public CookiePolicy provideCookiePolicy(Context context) {
    return CookiePolicy.ACCEPT_ALL;
  }

  public CookieHandler provideCookieHandler(CookiePolicy cookiePolicy, CookieManager cookieManager) {
    return withPolicy(cookieManager, cookiePolicy);
  }

  public CookieJar provideCookieJar(CookieHandler cookieHandler) {
    return new JavaNetCookieJar(cookieHandler);
  }

  /**
   * Sets the jar on the builder passed in, then builds.
   */
  public OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, CookieJar cookieJar) {
    return builder.cookieJar(cookieJar).build();
  }

  public Retrofit provideWebServiceRetrofit(OkHttpClient okHttpClient) {
    return retrofit(okHttpClient);
  }

  /**
   * Unlike the web-service builder, this one has no session interceptor.
   */
  public OkHttpClient.Builder provideOAuthOkHttpClientBuilder(HttpLoggingInterceptor loggingInterceptor) {
    return withApiBase(new OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .addInterceptor(loggingInterceptor));
  }

  /**
   * The token interceptor is added last, after logging and any rewrite, so the logged request does
   * not show it. The authenticator sees only the 401 responses to these calls.
   */
  public OkHttpClient provideOAuthOkHttpClient(OkHttpClient.Builder builder, Interceptor oAuthInterceptor, Authenticator oAuthAuthenticator, CookieJar cookieJar) {
    return builder.addInterceptor(oAuthInterceptor).authenticator(oAuthAuthenticator).cookieJar(cookieJar).build();
  }

  public Retrofit provideOAuthRetrofit(OkHttpClient okHttpClient) {
    return retrofit(okHttpClient);
  }

  public Gson provideGson() {
    // storedAccessToken makes its own Gson instead of using this one.
    return new GsonBuilder().create();
  }

  public NetworkConnectivity provideNetworkConnectivity(Context context) {
    return new NetworkConnectivity(context);
  }

  public ConnectivityManager provideConnectivityManager(Context context) {
    return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  public WifiManager provideWifiManager(Context context) {
    // Uses the application context to get the WifiManager.
    return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
  }

  public CookieManager provideCookieManager() {
    return new CookieManager();
  }

  /** Signs each self-install call with the access token that the sign-in stored. */
  public Interceptor provideOAuthInterceptor(PreferenceStore preferenceStore) {
    // The token is read from the store on every request, so a newly saved token applies to the
    // next call without rebuilding the client. With no token stored, the request goes out
    // unsigned.
    return chain -> {
      String token = storedAccessToken(preferenceStore);
      Request request = chain.request();
      return chain.proceed(token == null ? request : request.newBuilder().header("Authorization", "Bearer " + token).build());
    };
  }

  /** On a 401, retries once if the stored token has changed since the refused call; else gives up. */
  public Authenticator provideOAuthAuthenticator(PreferenceStore preferenceStore) {
    return (route, response) -> {
      String token = storedAccessToken(preferenceStore);
      String sent = response.request().header("Authorization");
      // It gives up in three cases: no token is stored; the 401 answered an earlier retry
      // (priorResponse is set), which limits it to one retry; or the refused call already carried
      // the current token. Example: a call sent with "Bearer A" while the store now holds B is
      // retried once with B. If that also returns 401, priorResponse is set and it gives up.
      if (token == null || response.priorResponse() != null || ("Bearer " + token).equals(sent)) {
        return null;
      }
      return response.request().newBuilder().header("Authorization", "Bearer " + token).build();
    };
  }

  private static String storedAccessToken(PreferenceStore preferenceStore) {
    // A stored value that is not valid JSON makes fromJson throw, which fails the request that
    // asked for the token.
    String json = preferenceStore.getString2(PreferenceStore.PreferenceKey.ENCRYPT_AUTH_INFO);
    AuthTokenDto token = json == null ? null : new Gson().fromJson(json, AuthTokenDto.class);
    return token == null ? null : token.getAccessToken();
  }
}
