/*
 * Drives EulaRepository.requestEula against a MockWebServer with canned JSON answers. Each test
 * checks the status, title, text or analytics string the repository maps an answer to. setUp wires
 * the repository with the collaborators the app builds, including a real LocalCache, so the side
 * effects land in the cache that the tests read back. The post helper queues one response and
 * calls the repository synchronously, then unwraps a Success. Retry and check counts are passed
 * per call, while their limits come from an AppUtil saved in the cache beforehand.
 */
package app.belrenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;

import app.belrenia.eula.EulaRepository;
import app.cache.LocalCache;
import app.di2.NetworkModule;
import app.network.api.BelreNiaApi;
import app.preferences.SharedPreferenceStore;
import app.util.ResourceReader;
import app.util.Result;
import app.util.TextHelper;
import belrenia.presenter.BelreNiaPresenter;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEula;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEulaWrapper;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Self-install: the post-EULA answer, sent through EulaRepository as the app builds it, becomes
 * the status the activation screen acts on (12 poll again, 13 done, 3/4/5/6/9/10/11/14 errors).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostEulaHandlerTest {
    private static final String START = "/preauth/consmobile/preLogin/belrenia/startBelreNiaPostEula";
    private static final String CHECK = "/preauth/consmobile/preLogin/belrenia/checkBelreNiaPostEula";
    /**
     * A failure answer with a placeholder for the message and a message content made of a header
     * and two paragraphs. The tests expect the paragraphs to come back joined by a blank line.
     */
    private static final String USER_ERROR = "{\"statusInfo\":{\"status\":\"failure\",\"message\":\"%s\","
            + "\"messageContent\":{\"header\":\"Title\",\"messageBodyResponse\":{\"paragraph\":"
            + "[{\"paragraph\":\"A\"},{\"paragraph\":\"B\"}]}}}}";

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private LocalCache cache;
    private EulaRepository repository;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Must start before post calls server.url, which builds each absolute URL from the running
        // server's host and port.
        server.start();
        context = RuntimeEnvironment.getApplication();
        cache = new LocalCache(context);
        // Each call hands requestEula a full mock-server URL, so the request reaches the
        // MockWebServer whatever base URL this Retrofit instance carries, as takeRequest confirms.
        BelreNiaApi api = new NetworkModule().provideWebServiceRetrofit(new OkHttpClient()).create(BelreNiaApi.class);
        TextHelper textHelper = new TextHelper();
        ResourceReader resources = new ResourceReader(context);
        // Two separate preference files; the names only keep them apart.
        SharedPreferenceStore preferences = new SharedPreferenceStore(
                context.getSharedPreferences("a", 0), context.getSharedPreferences("b", 0));
        // analytics only reports the modem lookup, which these calls don't make
        BelreNiaPresenter presenter = new BelreNiaPresenter((WifiManager) context.getSystemService(Context.WIFI_SERVICE),
                cache, resources, preferences, api, DateFormatter.getInstance(), textHelper, null);
        repository = new EulaRepository(cache, resources, api, presenter, textHelper, DateFormatter.getInstance());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * retryCount and checkCount go straight to requestEula, while the serial number and the false
     * flag stay fixed for every test.
     */
    private PostEulaWrapper post(String path, String body, int retryCount, int checkCount) {
        server.enqueue(new MockResponse().setBody(body));
        // blockingGet waits for the single answer, so each test runs in order without callbacks.
        Result<PostEulaWrapper> result = repository.requestEula(server.url(path).toString(), "SN123",
                retryCount, checkCount, false).blockingGet();
        // The cast throws ClassCastException if the repository answers with anything but Success,
        // which fails the test.
        return ((Result.Success<PostEulaWrapper>) result).value;
    }

    @Test
    public void checkSuccessFillsTheStoredModemOnlyWhereEmptyAndSavesTheEula() throws Exception {
        // The cached modem already has account number A1. This lets the test show that the
        // answer's B2 does not overwrite it, while the empty ZIP, profile and SSID fields are
        // filled.
        cache.setLookUpModem(gson.fromJson("{\"modem\":{\"accountNumber\":\"A1\"}}", LookUpModemDto.class));

        PostEulaWrapper wrapper = post(CHECK, "{\"statusInfo\":{\"status\":\"success\"},\"accountNumber\":\"B2\","
                + "\"zipCode\":\"80202\",\"has34SProfile\":true,\"ssidList\":[{}]}", 0, 1);

        assertEquals(13, wrapper.getEulaApiStatus());
        // The single queued answer must have been fetched with POST.
        assertEquals("POST", server.takeRequest().getMethod());
        LookUpModemDto modem = cache.getLookUpModem();
        assertEquals("A1", modem.getModem().getAccountNumber());
        assertEquals("80202", modem.getModem().getZipCode());
        assertEquals(true, modem.getModem().getHas34SProfile());
        assertEquals(1, modem.getModem().getSsidList().size());
        // assertSame requires the cache to hold the very object the wrapper returns.
        assertSame(wrapper.getPostEula(), cache.getPostEula());
    }

    @Test
    public void checkStillRunningPollsUntilTheConfiguredCountThenApologises() {
        // With statusCheckEULARetryCnt 2, a check count of 2 is still within the limit and yields
        // 12, poll again. A check count of 3 exceeds it and yields error 3, with the apology title
        // and an analytics string built from the message m.
        cache.saveAppUtil(gson.fromJson("{\"belreNia\":{\"statusCheckEULARetryCnt\":2}}", AppUtil.class));
        String running = "{\"statusInfo\":{\"status\":\"running\",\"message\":\"m\"}}";

        assertEquals(12, post(CHECK, running, 0, 2).getEulaApiStatus());
        PostEulaWrapper last = post(CHECK, running, 0, 3);
        assertEquals(3, last.getEulaApiStatus());
        assertEquals(context.getString(R.string.we_re_sorry), last.getPostEula().getCustomTitle());
        assertEquals("myctl|preauth|self_install|interstitial_activate_modem|error:[m", last.getAnalyticsError());
    }

    @Test
    public void startAcceptsRunningAndMapsAUserErrorToItsOwnTitleAndText() {
        // On the start path a running status is accepted and yields 12, even without a message.
        assertEquals(12, post(START, "{\"statusInfo\":{\"status\":\"running\"}}", 0, 0).getEulaApiStatus());

        // The user-error message selects status 5, and both title and text come from the answer's
        // own message content.
        PostEulaWrapper error = post(START, String.format(USER_ERROR, "EULA not saved. User error."), 0, 0);
        assertEquals(5, error.getEulaApiStatus());
        assertEquals("Title", error.getPostEula().getCustomTitle());
        assertEquals("A\n\nB", error.getPostEula().getCustomDesc());
    }

    @Test
    public void startAnsweredWithoutAStatusGivesTheGenericError() {
        // A missing statusInfo and a null status both end in the generic error 4.
        assertEquals(4, post(START, "{}", 0, 0).getEulaApiStatus());
        assertEquals(4, post(START, "{\"statusInfo\":{\"status\":null,\"message\":\"m\"}}", 0, 0).getEulaApiStatus());
    }

    @Test
    public void acsInventoryFailureRetriesBelowTheConfiguredLimitOnly() {
        // With postEulaAcsRetry 2, retry count 1 is below the limit and gives 10, retry again.
        // Retry count 2 reaches it and gives 9.
        cache.saveAppUtil(gson.fromJson("{\"belreNia\":{\"postEulaAcsRetry\":2}}", AppUtil.class));
        String acs = String.format(USER_ERROR, "ACS inventory update failed");

        assertEquals(10, post(START, acs, 1, 0).getEulaApiStatus());
        assertEquals(9, post(START, acs, 2, 0).getEulaApiStatus());
    }

    @Test
    public void unknownErrorsAndOtherEndpointsTakeTheErrorBranches() {
        // A message the repository does not recognise, on the check path, gives 14.
        assertEquals(14, post(CHECK, String.format(USER_ERROR, "Unknown error"), 0, 0).getEulaApiStatus());

        // On a path that is neither start nor check, a release-modem failure gives 11. Its text is
        // the app's technical-difficulty string, not the answer's paragraphs.
        PostEulaWrapper release = post("/other", String.format(USER_ERROR, "Release Modem failed"), 0, 0);
        assertEquals(11, release.getEulaApiStatus());
        assertEquals(context.getString(R.string.tech_difficulty_self_install_msg_content),
                release.getPostEula().getCustomDesc());
        // a system error without title or text falls back to the generic error
        assertEquals(4, post(START, "{\"statusInfo\":{\"status\":\"failure\",\"message\":"
                + "\"EULA not saved. System error\",\"messageContent\":{}}}", 0, 0).getEulaApiStatus());
    }
}
