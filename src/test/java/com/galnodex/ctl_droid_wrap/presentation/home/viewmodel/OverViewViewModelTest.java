/*
 * Checks how an early-life order answer becomes the home cards: order() builds the back end's
 * answer object from JSON fields and passes it through the real order mapper. home() puts the
 * mapped product on the shared account and builds the home from it. The view model reads that
 * account through the local cache that setUp fills, so each test changes the account and then
 * calls a builder. In the built home, mList holds the order card first and the modem card second.
 * The checks cover status wording, BYOM, cancellation, delivery date and tracking state.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.cache.LocalCache;
import app.di2.NetworkModule;
import app.di2.ValroVoModule;
import app.network.api.AccountApi;
import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.home.BeltaRoProductOrderDtoMapper;
import com.galnodex.ctl_droid_wrap.model.responses.BeltaRoAcatooResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.BeltaRoHome;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import scheduler.AppSchedulerProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Home, early-life account: the order the back end reports (read by the order mapper) becomes the
 * home's order card and its modem card: status wording, BYOM, cancellation, delivery and tracking.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverViewViewModelTest {
    private final TextHelper text = new TextHelper();
    /**
     * Shared with the cache: tests change it after setUp and expect the view model's builders to
     * see the change.
     */
    private final UserAccount account = new UserAccount();
    private BeltaRoProductOrderDtoMapper mapper;
    private OverViewViewModel viewModel;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        LocalCache cache = new LocalCache(context);
        // Set to early-life postpaid before the account is stored, as the early-life home and
        // cards read it.
        account.setProfileType(ProfileType.EARLY_LIFE_POSTPAID);
        cache.setCurrentAccount(account);
        DateFormatter dates = DateFormatter.getInstance();
        // The real API interface from NetworkModule feeds the gateway, so the view model is wired
        // as in the app.
        AccountApi api = new NetworkModule().provideWebServiceRetrofit(new OkHttpClient()).create(AccountApi.class);
        mapper = new BeltaRoProductOrderDtoMapper(text, dates);
        // the Wi-Fi list source only feeds the networks card, which these cards don't read
        viewModel = new OverViewViewModel(new ValroVoModule().provideAppDataGateway(context, cache, text, dates, api),
                new AppSchedulerProvider(), dates, null, text);
    }

    /**
     * Wraps the given fields in a successful statusInfo and the early-access order object, then
     * maps them; missing fields are left to the mapper's defaults.
     */
    private Result<BeltaRoProduct> order(String fields) {
        return mapper.mapToUIModel(new Gson().fromJson("{\"statusInfo\":{\"status\":\"success\"},"
                + "\"earlyAccessProductOrderResponse\":{" + fields + "}}", BeltaRoAcatooResponse.class));
    }

    /**
     * The cast to Success throws if the mapper refused the fields, so home() fits only valid
     * orders.
     */
    private BeltaRoHome home(String fields) {
        account.setBeltaRoProduct(((Result.Success<BeltaRoProduct>) order(fields)).value);
        return viewModel.buildBeltaRoHome();
    }

    @Test
    public void theTechnicianCardKnowsAConvertedAccountFromTheAccountItself() {
        // isC2e comes from the account flag, not the order: the same order gives false, then true
        // once the flag is set.
        account.setBeltaRoProduct(((Result.Success<BeltaRoProduct>) order("\"orderNumber\":\"N1\",\"isTechInstall\":true")).value);
        assertFalse(viewModel.buildTechInstallHome().isC2e);
        account.setIsC2eAccount(true);
        assertTrue(viewModel.buildTechInstallHome().isC2e);
    }

    @Test
    public void ownModemOrderNeedsNoTechnicianAndAwaitsActivation() {
        BeltaRoHome home = home("\"orderNumber\":\"N1\",\"orderStatus\":\"in_progress\",\"isTechInstall\":true,"
                + "\"hasInternet\":true,\"hasBYOM\":true");

        // isTechInstall is true in the answer, yet hasBYOM makes the home need no technician.
        assertFalse(home.isTechInstall);
        BeltaRoHome orderCard = home.mList.get(0);
        assertEquals("N1", orderCard.orderNumber);
        // The raw status in_progress is reworded to "In Progress" for display.
        assertEquals("In Progress", orderCard.orderStatus);
        BeltaRoHome modemCard = home.mList.get(1);
        assertEquals("MODEM_ACTIVATION_BYOM_NOT_CANCELLED", modemCard.modemDelivery);
        assertEquals("TRACKING_NUMBER_PENDING", modemCard.trackingNumberStatus);
    }

    @Test
    public void cancelledOrderShowsNoDeliveryAndNoTracking() {
        // The order has an estimated delivery date, but cancellation must still hide delivery and
        // tracking.
        BeltaRoHome home = home("\"orderNumber\":\"N2\",\"orderStatus\":\"CANCELLED\","
                + "\"cpeShipmentsEstimatedDeliveryDate\":\"2026-12-20\"");

        // CANCELLED is shown with the single-l spelling "Canceled" and also sets the cancelled
        // flag.
        assertEquals("Canceled", home.mList.get(0).orderStatus);
        assertTrue(home.mList.get(0).isOrderStatusCancelled);
        BeltaRoHome modemCard = home.mList.get(1);
        assertEquals("MODEM_ARRIVAL_ORDER_CANCELLED", modemCard.modemDelivery);
        assertEquals("TRACKING_CANCELLED_ORDER", modemCard.trackingNumberStatus);
        // A cancelled order gets an empty service-on text.
        assertEquals("", modemCard.serviceOn);
    }

    @Test
    public void shippedModemShowsItsDeliveryDateAndTrackingNumber() {
        BeltaRoHome modemCard = home("\"orderNumber\":\"N3\",\"orderStatus\":\"submitted\","
                + "\"cpeShipmentsEstimatedDeliveryDate\":\"2026-12-20\",\"cpeShipmentsTrackingNumber\":\"1Z9\"").mList.get(1);

        // A delivery date switches the modem card to its dated arrival state, and the date is
        // shown as month and day.
        assertEquals("MODEM_ARRIVAL_WITH_DATE", modemCard.modemDelivery);
        assertEquals("December 20", modemCard.modemDeliveryDate);
        assertEquals("1Z9", modemCard.trackingNumber);
        // A tracking number in the answer makes tracking available and is shown as given.
        assertEquals("TRACKING_NUMBER_AVAILABLE", modemCard.trackingNumberStatus);
    }

    @Test
    public void anAnswerWithoutAnOrderNumberIsNoOrder() {
        // Without an orderNumber the mapper gives a Failure with code 401, even though the
        // statusInfo says success.
        assertEquals(401, ((Result.Failure<BeltaRoProduct>) order("\"orderStatus\":\"submitted\"")).error.getCode());
    }
}
