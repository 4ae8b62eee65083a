/*
 * Loads the remote app configuration and OAuth discovery documents and caches them, together with
 * call-us data, support articles and biometric state read from resources and preferences.
 * observeConfig fetches both remote documents in parallel on the IO scheduler and joins them in
 * buildConfig; observeAppUtil fetches only the app-util document. Fetch failures are not passed on
 * as errors: each request is retried, then replaced by an empty object whose exception field holds
 * an ApiException. Every app-util result, real or fallback, also refreshes the resource-backed and
 * preference-backed caches.
 */
package repository.appconfig;

import com.google.gson.Gson;

import app.cache.LocalCache;
import app.error.ApiException;
import app.network.api.AccountApi;
import app.preferences.PreferenceStore;
import scheduler.SchedulerProvider;
import app.util.AppUtils;
import app.util.ResourceReader;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.CallUsModel;
import com.galnodex.ctl_droid_wrap.model.OAuthConfiguration;
import com.galnodex.ctl_droid_wrap.model.SupportArticles;
import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.dto.oauthconfig.OauthConfigDto;
import com.galnodex.ctl_droid_wrap.model.uiModel.SupportArticlesItem;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public class AppConfigRepository implements AppConfigSource {

    /**
     * Fixed endpoints for the two remote documents; the full URL is passed to the API client on
     * each request.
     */
    private static final String APP_UTIL_URL = "https://config.example/static/json/mobile/apputil.json";
    private static final String OAUTH_CONFIG_URL = "https://signin.example/00000000-0000-0000-0000-000000000000/B2C_POLICY/v2.0/.well-known/openid-configuration";

    private final AccountApi httpClient;
    private final OAuthConfiguration oauthConfiguration;
    private final PreferenceStore securePrefs;
    private final Gson jsonParser;
    private final SchedulerProvider scheduler;
    private final ResourceReader resources;
    /**
     * Local cache that every write in this class goes to: app util, OAuth configuration, call-us
     * model, support articles and biometric state.
     */
    private final LocalCache appUtilStore;

    public AppConfigRepository(SchedulerProvider schedulerProvider,
                               PreferenceStore preferenceStore,
                               LocalCache configStore,
                               OAuthConfiguration configuration,
                               AccountApi api,
                               Gson jsonHelper,
                               ResourceReader readers) {
        this.scheduler = schedulerProvider;
        this.appUtilStore = configStore;
        this.oauthConfiguration = configuration;
        this.httpClient = api;
        this.securePrefs = preferenceStore;
        this.jsonParser = jsonHelper;
        this.resources = readers;
    }

    @Override
    public void setLoggedIn(boolean isLoggedIn) {
        securePrefs.putBoolean(PreferenceStore.PreferenceKey.LOGGED_IN, isLoggedIn);
    }

    @Override
    public Single<ConfigResult> observeConfig() {
        // Both sources subscribe on the IO scheduler, so they run concurrently, and zip waits for
        // both. Because each source swaps errors for fallback objects, a failure here comes from
        // buildConfig, for example when setOAuthConfiguration throws.
        return Single.zip(
                fetchOauthConfig().subscribeOn(scheduler.io()),
                fetchAppUtil().subscribeOn(scheduler.io()),
                this::buildConfig);
    }

    @Override
    public AppUtil getAppUtil() {
        return appUtilStore.getAppUtil();
    }

    @Override
    public boolean isDowntime() {
        AppUtil util = appUtilStore.getAppUtil();
        if (util != null && util.getExternalConnections() != null) {
            return util.getExternalConnections().isAndroidEpwfDowntime();
        }
        return false;
    }

    @Override
    public void clearCache() {
        appUtilStore.clear();
    }

    @Override
    public Single<AppUtil> observeAppUtil() {
        // Unlike observeConfig, no subscribeOn is added, so the request runs on whatever scheduler
        // the subscriber or API client supplies.
        return fetchAppUtil();
    }

    private Single<AppUtil> fetchAppUtil() {
        // retry(1L) resubscribes once, giving two attempts before appUtilFallback runs.
        return httpClient.getAppUtil(APP_UTIL_URL)
                .retry(1L)
                .onErrorReturn(this::appUtilFallback)
                .doOnSuccess(new Consumer<AppUtil>() {
                    @Override
                    public void accept(AppUtil util) {
                        if (util != null) {
                            appUtilStore.saveAppUtil(util);
                        }
                        // loadCallUs chains into loadSupportArticles, so one call refreshes both
                        // resource caches.
                        loadCallUs();

                        updateBiometricState();
                    }
                });
    }

    private Single<OauthConfigDto> fetchOauthConfig() {
        // retry(2L) allows three attempts before oauthFallback runs.
        return httpClient.getOauthConfig(OAUTH_CONFIG_URL)
                .retry(2L)
                .onErrorReturn(this::oauthFallback);
    }

    /**
     * Joins the two fetches for observeConfig: saves the app util again, then turns the OAuth
     * document, possibly a fallback, into the shared OAuthConfiguration and caches it. If
     * setOAuthConfiguration throws, the app util stays saved but no OAuth configuration is
     * written.
     */
    private ConfigResult buildConfig(OauthConfigDto oauthDto, AppUtil appUtil) throws OAuthConfiguration.InvalidConfigurationException {
        ConfigResult result = new ConfigResult();
        result.oauthDto = oauthDto;
        result.appUtil = appUtil;

        if (appUtil != null) {
            appUtilStore.saveAppUtil(appUtil);
        }

        OAuthConfiguration config = oauthConfiguration.setOAuthConfiguration(oauthDto);
        appUtilStore.saveOAuthConfiguration(config);
        return result;
    }

    private AppUtil appUtilFallback(Throwable error) {
        // Keeps the original error message, unlike oauthFallback, which replaces it.
        ApiException failure = new ApiException(error);
        failure.setMessage(error.getMessage());

        // An otherwise empty AppUtil whose exception field lets callers tell a failed fetch from a
        // real one.
        AppUtil fallback = new AppUtil();
        fallback.exception = failure;

        loadCallUs();

        updateBiometricState();

        return fallback;
    }

    private OauthConfigDto oauthFallback(Throwable error) {
        ApiException failure = new ApiException(error);
        // A fixed marker message replaces the original text, and the stack trace is printed.
        failure.setMessage("OAUTH_FAILURE");

        OauthConfigDto fallback = new OauthConfigDto();
        fallback.exception = failure;

        logException(failure);
        return fallback;
    }

    private void logException(ApiException e) {
        if (e != null) e.printStackTrace();
    }

    private void updateBiometricState() {
        try {
            // Counts as enrolled only when the enrolled flag is true and encrypted auth info
            // exists. Any exception skips the save and leaves the earlier cached state.
            boolean enrolled = securePrefs.getBoolean2(PreferenceStore.PreferenceKey.BIOMETRICS_ENROLLED)
                    && securePrefs.getString2(PreferenceStore.PreferenceKey.ENCRYPT_AUTH_INFO) != null;
            appUtilStore.saveBiometricState(enrolled);
        } catch (Exception ignored) { }
    }

    private void loadCallUs() {
        try {
            String raw = resources.readTextForCode(100);
            // Parses the JSON text resource for code 100; on failure the previous cached model
            // stays. loadSupportArticles runs either way because it is outside the try.
            CallUsModel model = jsonParser.fromJson(raw, CallUsModel.class);
            appUtilStore.saveCallUsModel(model);
        } catch (Exception ignored) { }

        loadSupportArticles();
    }

    private void loadSupportArticles() {
        try {
            SupportArticles articles = AppUtils.loadSupportArticles(resources, jsonParser);
            List<SupportArticlesItem> analyticsArticles = new ArrayList<>();

            // Only this string has its slashes removed before comparing; the other descriptions
            // are compared with their resources unchanged.
            String tryTroubleshoot = resources.getStringResource(R.string.articles_try_internet_not_working)
                    .replace("/", "");

            // Items keep their original order and all are kept. The first matching branch sets the
            // tag, for example a description equal to the slow-connection resource gets the tag
            // numbered 2; unmatched items keep whatever tag they had.
            for (SupportArticlesItem item : articles.getInternetSupportArticlesItemList()) {
                String desc = item.getDescription();
                String analyticsKey;

                if (desc.equals(tryTroubleshoot)) {
                    analyticsKey = "my_services|internet:internet_support_articles|link|1_what_to_try_if_internet_connection_not_working";
                    item.setAnalyticsTag(analyticsKey);
                } else if (desc.equals(resources.getStringResource(R.string.articles_slow_connection))) {
                    analyticsKey = "my_services|internet:internet_support_articles|link|2_troubleshoot_slow_connection";
                    item.setAnalyticsTag(analyticsKey);
                } else if (desc.equals(resources.getStringResource(R.string.articles_fix_wifi_problems))) {
                    analyticsKey = "my_services|internet:internet_support_articles|link|3_tips_for_fixing_common_wifi_problems";
                    item.setAnalyticsTag(analyticsKey);
                } else if (desc.equals(resources.getStringResource(R.string.articles_change_wifi_password))) {
                    analyticsKey = "my_services|internet:internet_support_articles|link|4_how_to_change_your_wifi_password";
                    item.setAnalyticsTag(analyticsKey);
                } else if (desc.equals(resources.getStringResource(R.string.articles_wifi_frequency_use))) {
                    analyticsKey = "my_services|internet:internet_support_articles|link|5_which_wifi_frequency_to_use";
                    item.setAnalyticsTag(analyticsKey);
                } else if (desc.equals(resources.getStringResource(R.string.articles_stay_signed_ctl_email))) {
                    analyticsKey = "my_services|internet:internet_support_articles|link|6_how_to_stay_signed_in_to_galnodex_email";
                    item.setAnalyticsTag(analyticsKey);
                }
                analyticsArticles.add(item);
            }

            // The rebuilt list replaces the old one before the whole object is cached; any
            // exception in this block skips the save.
            articles.setInternetSupportArticlesItemList(analyticsArticles);
            appUtilStore.saveSupportArticles(articles);
        } catch (Exception ignored) { }
    }

    /**
     * Holder for the result of observeConfig; either field may be a fallback object with its
     * exception set.
     */
    public static class ConfigResult {
        public OauthConfigDto oauthDto;
        public AppUtil appUtil;
    }
}
