/*
 * Drives BlockContentViewModel against a real repository whose Retrofit client talks to a local
 * MockWebServer, so every network call is answered by a canned JSON body queued just before it.
 * Each test first has the repository fetch the group's category list, then lets the view model
 * load it, edits checkboxes and saves. It then inspects both the JSON body the server received and
 * the one-shot result the view model posts. Order matters: each enqueue must come before the call
 * it answers, and recorded requests are taken back in the order they were sent.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.cache.LocalCache;
import app.di2.NetworkModule;
import app.network.api.HomeNetworkApi;
import app.repository.ValroVoConverter;
import app.util.Result;
import app.util.TextHelper;
import app.valrovo.ValroVoRepositoryImpl;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.model.blockcontent.BlockContent;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetDeviceListDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetModemInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetWifiInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.ResetWifiCredentialsDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.RetrieveProfileDeviceListDtoMapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.GroupsInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import network.NetworkConnectivity;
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
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Services, block web content: the group's categories as the home-network repository loads
 * them; a checked category is a blocked one, and saving sends only the categories changed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlockContentViewModelTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server,
     * started in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private ValroVoRepositoryImpl repository;
    private BlockContentViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Set before NetworkModule builds the Retrofit client, so the client's base URL is this
        // test's server; tearDown clears it so no later test points at a stopped server.
        System.setProperty(NetworkModule.API_BASE_PROPERTY, server.url("/").toString());
        NetworkModule network = new NetworkModule();
        HomeNetworkApi api = network.provideWebServiceRetrofit(
                network.provideOAuthOkHttpClientBuilder(network.provideLoggingInterceptor()).build())
                .create(HomeNetworkApi.class);
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Gives the shadowed active network the internet capability, so the NetworkConnectivity
        // built from this same context finds the device online.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        LocalCache cache = new LocalCache(context);
        UserAccount account = new UserAccount();
        account.setWtn("3035550100");
        account.getValroVo().setGroupInfo(new GroupsInfo());
        cache.setCurrentAccount(account);
        TextHelper text = new TextHelper();
        DateFormatter dates = DateFormatter.getInstance();
        ValroVoConverter converter = new ValroVoConverter(text);
        GetDeviceListDtoMapper devices = new GetDeviceListDtoMapper(text, converter);
        repository = new ValroVoRepositoryImpl(cache, api, new AppSchedulerProvider(),
                new GetModemInfoDtoMapper(text, dates, devices), devices,
                new RetrieveProfileDeviceListDtoMapper(text, dates, converter), new GetWifiInfoDtoMapper(text),
                new ResetWifiCredentialsDtoMapper(text), converter, text);
        viewModel = new BlockContentViewModel(new AppSchedulerProvider(), new NetworkConnectivity(context), repository);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(NetworkModule.API_BASE_PROPERTY);
        server.shutdown();
    }

    /**
     * Queues one category list where Gambling (id 7) is blocked and Games (id 3) and Chat (id 5)
     * are allowed, then has the repository fetch it for member g1; the fetch must succeed before
     * the view model reads the group.
     */
    private void loadGroup() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"statusInfo\":{\"status\":\"success\"},\"categoryListResponse\":["
                + "{\"id\":7,\"name\":\"Gambling\",\"allowed\":false},{\"id\":3,\"name\":\"Games\",\"allowed\":true},"
                + "{\"id\":5,\"name\":\"Chat\",\"allowed\":true}]}"));
        assertTrue(repository.togglePolicy("g1").blockingGet() instanceof Result.Success);
        // Removes the fetch from the server's record, so the next takeRequest in a test returns
        // the save request and not this one.
        server.takeRequest();
        // Points the view model at the same member id the repository just fetched, with an empty
        // flow, before loadData reads it.
        viewModel.setGroupAndFlow("g1", "");
        viewModel.loadData();
    }

    /**
     * Polls up to 250 times at 20 ms, about 5 s, idling the main looper each round so values
     * posted to it reach the LiveData. If nothing arrives, getValue() stays null and the
     * peekContent call fails the test. Both saved and failed outcomes arrive as
     * BlockContentResult.Error and are told apart only by code.
     */
    private BlockContentResult.Error awaitResult() throws InterruptedException {
        for (int i = 0; i < 250 && viewModel.getResult().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (BlockContentResult.Error) viewModel.getResult().getValue().peekContent();
    }

    /**
     * Finds a row by name rather than by position; a missing name fails the test with that name as
     * the message.
     */
    private BlockContent row(List<BlockContent> rows, String name) {
        for (BlockContent row : rows) {
            if (name.equals(row.getName())) {
                return row;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void blockedCategoriesStartCheckedAndSavingSendsOnlyTheChangedOnes() throws Exception {
        loadGroup();
        List<BlockContent> blocked = viewModel.getPrimaryOptions();
        List<BlockContent> allowed = viewModel.getSecondaryOptions();
        assertEquals(2, blocked.size());
        assertTrue(row(blocked, "Gambling").isChecked);
        assertTrue(blocked.get(0).isChecked);
        assertEquals("Chat", allowed.get(1).getName());
        // Nothing has changed since loading, so saving starts disabled.
        assertFalse(viewModel.isSaveEnabled());

        // Flips two rows: Games (id 3, allowed) becomes blocked and Gambling (id 7, blocked)
        // becomes allowed, while Chat stays as loaded.
        row(allowed, "Games").isChecked = true;
        row(blocked, "Gambling").isChecked = false;
        assertTrue(viewModel.isSaveEnabled());

        server.enqueue(new MockResponse().setBody("{\"statusInfo\":{\"status\":\"success\"}}"));
        viewModel.saveChanges();

        JsonObject sent = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8()).getAsJsonObject();
        // Only the flipped rows are sent: 7 moves to allowed, 3 to denied, and the unchanged Chat
        // (5) appears in neither list.
        assertEquals("[7]", sent.get("allowed").toString());
        assertEquals("[3]", sent.get("denied").toString());
        assertEquals("g1", sent.get("memberId").getAsString());
        BlockContentResult.Error saved = awaitResult();
        assertEquals(BlockContentResult.CODE_SAVED, saved.code);
    }

    @Test
    public void selectAllChecksAListAndARefusedSaveIsReported() throws Exception {
        loadGroup();
        // Checks every row in the secondary list, so both allowed categories become blocked.
        viewModel.selectOption(BlockContentViewModel.SECONDARY_OPTION, true);
        assertTrue(viewModel.getSecondaryOptions().get(0).isChecked);

        server.enqueue(new MockResponse().setBody("{\"statusInfo\":{\"status\":\"failure\",\"message\":\"no\"}}"));
        viewModel.saveChanges();

        JsonObject sent = JsonParser.parseString(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8()).getAsJsonObject();
        // Gambling stays blocked, so nothing is allowed, while Chat (5) and Games (3) are both
        // denied.
        assertEquals("[]", sent.get("allowed").toString());
        assertEquals("[5,3]", sent.get("denied").toString());
        BlockContentResult.Error refused = awaitResult();
        // The server answered HTTP 200 but with a failure status in the body, which the view model
        // reports as CODE_FAILED rather than CODE_SAVED.
        assertEquals(BlockContentResult.CODE_FAILED, refused.code);
    }
}
