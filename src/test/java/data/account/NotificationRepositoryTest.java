package data.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.cache.LocalCache;
import app.di2.NetworkModule;
import app.di2.ValroVoModule;
import app.network.api.NotificationPreferenceApi;
import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dtoconverter.home.GetPrepaidNotificationDtoMapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountNotifications;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperLessBilling;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Settings, notification preferences: reading the prepaid choices into the cached account, and
 * sending the postpaid change with the choices before and after it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationRepositoryTest {
    private final MockWebServer server = new MockWebServer();
    private final UserAccount account = new UserAccount();
    private AccountRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(NetworkModule.API_BASE_PROPERTY, server.url("/").toString());
        NetworkModule network = new NetworkModule();
        NotificationPreferenceApi api = network.provideWebServiceRetrofit(
                network.provideOAuthOkHttpClientBuilder(network.provideLoggingInterceptor()).build())
                .create(NotificationPreferenceApi.class);
        LocalCache cache = new LocalCache(RuntimeEnvironment.getApplication());
        account.setNumber("3035550100");
        cache.setCurrentAccount(account);
        repository = new ValroVoModule().provideNotificationPreferenceRepository(api, cache,
                new GetPrepaidNotificationDtoMapper(new TextHelper()));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(NetworkModule.API_BASE_PROPERTY);
        server.shutdown();
    }

    @Test
    public void prepaidChoicesAreReadByMediumIntoTheCachedAccount() throws Exception {
        account.setProfileType(ProfileType.PRE_PAID);
        account.setBaid("B-77");
        server.enqueue(new MockResponse().setBody("{\"statusInfo\":{\"status\":\"success\"},\"notificationPreference\":"
                + "{\"customerID\":\"c1\",\"preferenceList\":["
                + "{\"contactId\":\"p1\",\"contactMediumType\":\"TELEPHONE_NUMBER\",\"contactMediumValue\":\"3035550199\","
                + "\"contactPreferenceInfo\":[{\"preferenceType\":\"PAYMENT_REMINDERS\",\"preferenceValue\":\"true\"}]},"
                + "{\"contactId\":\"e1\",\"contactMediumType\":\"EMAIL\",\"contactMediumValue\":\"a@b.example\","
                + "\"contactPreferenceInfo\":[{\"preferenceType\":\"MARKETING_SUBSCRIPTION\",\"preferenceValue\":\"no\"},"
                + "{\"preferenceType\":\"PAYMENT_FAILURES\",\"preferenceValue\":\"TRUE\"}]}]}}"));

        Result<AccountNotifications> result = repository.fetchPrepaidNotifications().blockingGet();

        assertEquals("/preauth/consmobile/auth/getNotificationPreferencesPrepaid?accountNumber=B-77",
                server.takeRequest().getPath());
        AccountNotifications notifications = ((Result.Success<AccountNotifications>) result).value;
        assertSame(notifications, account.getAccountNotifications());
        assertEquals("3035550199", notifications.getNotificationSMSNumber());
        assertTrue(notifications.getPaymentReminderOption().isText());
        assertFalse(notifications.getPaymentReminderOption().isEmail());
        assertFalse(notifications.getMarketingOption().isEmail());
        assertTrue(notifications.getPaymentFailureOption().isEmail());
        assertEquals("CONSMOB", notifications.getPaymentFailureOption().getEmailPref().getPreferenceEnteredBy());
    }

    @Test
    public void refusedOrBrokenPrepaidAnswersFailWith400AndKeepTheCache() {
        AccountNotifications cached = account.getAccountNotifications();
        server.enqueue(new MockResponse().setBody("{\"statusInfo\":{\"status\":\"failure\",\"message\":\"not found\"}}"));
        server.enqueue(new MockResponse().setResponseCode(500));

        Result.Failure<AccountNotifications> refused =
                (Result.Failure<AccountNotifications>) repository.fetchPrepaidNotifications().blockingGet();
        assertEquals(400, refused.error.getCode());
        assertEquals("not found", refused.error.getMessage());
        Result.Failure<AccountNotifications> broken =
                (Result.Failure<AccountNotifications>) repository.fetchPrepaidNotifications().blockingGet();
        assertEquals(400, broken.error.getCode());
        assertSame(cached, account.getAccountNotifications());
    }

    @Test
    public void postpaidChangeSendsBothBlocksAndTheNewAddressReachesPaperlessBilling() throws Exception {
        account.setBillingType(BillingType.CRIS);
        account.setPaperLessBilling(new PaperLessBilling());
        AccountNotifications before = new AccountNotifications();
        before.getBillNotifOption().setEmail(true);
        account.setAccountNotifications(before);
        AccountNotifications after = new AccountNotifications();
        after.getRepairNotifOption().setText(true);
        after.setFirstPaymentReminder("");
        after.setSecondPaymentReminder("3");
        after.setNotificationEmailAddress("new@mail.example");
        server.enqueue(new MockResponse().setBody("{\"statusInfo\":{\"status\":\"success\"}}"));

        assertTrue(repository.updatePostpaidNotifications(after).blockingGet() instanceof Result.Success);

        JsonObject sent = JsonParser.parseString(server.takeRequest().getBody().readUtf8()).getAsJsonObject();
        assertEquals("CRIS", sent.get("billingSystem").getAsString());
        assertTrue(sent.getAsJsonObject("notificationsOrig").get("billingEmailOptin").getAsBoolean());
        JsonObject changed = sent.getAsJsonObject("notificationsNew");
        assertFalse(changed.get("billingEmailOptin").getAsBoolean());
        assertTrue(changed.get("repairSMSOptin").getAsBoolean());
        assertEquals("[\"3\"]", changed.get("paymentReminderDays").toString());
        assertSame(after, account.getAccountNotifications());
        assertEquals("new@mail.example", account.getPaperLessBilling().getServiceEmail());
    }
}
