/*
 * Drives DalvaFenViewModel.start against a real repository whose Retrofit client talks to a local
 * MockWebServer, with a cached account that already holds one Wi-Fi network entry. start receives
 * network details and, when they are flagged as changed, first sends a credentials update to the
 * server. The view model then posts a single int event: either STEP_CONNECT or the string resource
 * of a closing reason. Each test queues the server reply it needs, runs start, and checks the
 * event, the request body and the cached entry.
 */
package com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.cache.LocalCache;
import app.di2.NetworkModule;
import app.network.api.HomeNetworkApi;
import app.repository.ValroVoConverter;
import app.util.TextHelper;
import app.valrovo.ValroVoRepositoryImpl;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetDeviceListDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetModemInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetWifiInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.ResetWifiCredentialsDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.RetrieveProfileDeviceListDtoMapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import scheduler.AppSchedulerProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

/**
 * Wi-Fi auto-connect: a changed network name or password is first applied to the modem; the
 * outcome decides whether the screen goes on to connect or closes with a reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DalvaFenViewModelTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Kept as a field because this same object is put into the cached account, so a test can read
     * the network name written back after a successful update.
     */
    private final NetworkInfo stored = new NetworkInfo();
    private DalvaFenViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(NetworkModule.API_BASE_PROPERTY, server.url("/").toString());
        NetworkModule network = new NetworkModule();
        HomeNetworkApi api = network.provideWebServiceRetrofit(
                network.provideOAuthOkHttpClientBuilder(network.provideLoggingInterceptor()).build())
                .create(HomeNetworkApi.class);
        LocalCache cache = new LocalCache(RuntimeEnvironment.getApplication());
        UserAccount account = new UserAccount();
        account.setWtn("3035550100");
        // SSID "1" is the same value start gives the incoming NetworkData.
        stored.setSSID("1");
        stored.setNetworkName("Old name");
        account.getValroVo().getWifiInfoModel().getNetworkInfoList().add(stored);
        cache.setCurrentAccount(account);
        TextHelper text = new TextHelper();
        DateFormatter dates = DateFormatter.getInstance();
        ValroVoConverter converter = new ValroVoConverter(text);
        GetDeviceListDtoMapper devices = new GetDeviceListDtoMapper(text, converter);
        ValroVoRepositoryImpl repository = new ValroVoRepositoryImpl(cache, api, new AppSchedulerProvider(),
                new GetModemInfoDtoMapper(text, dates, devices), devices,
                new RetrieveProfileDeviceListDtoMapper(text, dates, converter), new GetWifiInfoDtoMapper(text),
                new ResetWifiCredentialsDtoMapper(text), converter, text);
        // the account store only serves the screen's sign-in checks, which start() doesn't make
        viewModel = new DalvaFenViewModel(new AppSchedulerProvider(), repository, null);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(NetworkModule.API_BASE_PROPERTY);
        server.shutdown();
    }

    /**
     * Builds a request that renames network "1" to "New name" with a new password; the flag
     * decides whether start contacts the server at all. Polls up to about 5 s, idling the main
     * looper each round, then returns the event's int; if no event arrives, getValue() stays null
     * and the test fails here.
     */
    private int start(boolean changed) throws InterruptedException {
        NetworkData data = new NetworkData("New name", "5GHz");
        data.setSSID("1");
        data.setPassword("secret-pass");
        data.setSSIDOrdPasswordChanged(changed);
        viewModel.start(data);
        for (int i = 0; i < 250 && viewModel.getEvents().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getEvents().getValue().peekContent();
    }

    @Test
    public void unchangedNetworkConnectsWithoutACall() throws Exception {
        assertEquals(DalvaFenViewModel.STEP_CONNECT, start(false));
        // With the flag off, start goes straight to connecting and the server records no request.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void changedNetworkIsAppliedToTheModemBeforeConnecting() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"statusInfo\":{\"status\":\"success\"}}"));

        assertEquals(DalvaFenViewModel.STEP_CONNECT, start(true));
        // The new name and password travel inside operationParams as SSIDName and WirelessKey.
        JsonObject sent = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8())
                .getAsJsonObject().getAsJsonObject("operationParams");
        assertEquals("New name", sent.get("SSIDName").getAsString());
        assertEquals("secret-pass", sent.get("WirelessKey").getAsString());
        // After the success reply, the cached entry carries the new name.
        assertEquals("New name", stored.getNetworkName());
    }

    @Test
    public void refusedOrFailedResetClosesWithItsReason() throws Exception {
        // An HTTP 200 reply with a failure status closes with the reset-failure reason.
        server.enqueue(new MockResponse().setBody("{\"statusInfo\":{\"status\":\"failure\"}}"));
        assertEquals(R.string.nav_arg_reset_wifi_cred_api_failure, start(true));
    }

    @Test
    public void aServerErrorClosesWithTheGenericReason() throws Exception {
        // A 500 status, unlike a refusal in the body, maps to the generic reason instead.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals(R.string.nav_arg_generic_exception, start(true));
    }
}
