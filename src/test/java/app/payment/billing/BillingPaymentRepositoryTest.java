/*
 * Runs BillingPaymentRepository against a MockWebServer. Each test enqueues canned JSON answers,
 * which the server returns in order; it then calls a repository method with blockingGet and checks
 * the Result and the recorded request. The repository gets the app's own AccountApi, built from
 * NetworkModule, and a LocalCache filled by account(), so request bodies come from that cached
 * account and profile. Robolectric supplies the Application the cache needs.
 */
package app.payment.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.cache.LocalCache;
import app.di2.NetworkModule;
import app.network.api.AccountApi;
import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.responses.PaymentResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Billing: what the payment calls send, built from the cached account and profile, and how the
 * payment back end's refusals become the messages the pay-bill and auto-pay screens show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingPaymentRepositoryTest {
    private final MockWebServer server = new MockWebServer();
    private LocalCache cache;
    private BillingPaymentRepository repository;

    @Before
    public void setUp() throws Exception {
        // The server starts first, so server.url() below gives the address the requests should
        // reach.
        server.start();
        // the app's setting that sends every API host to one server
        System.setProperty(NetworkModule.API_BASE_PROPERTY, server.url("/").toString());
        // The API is built after the property is set, so its calls go to the mock server.
        NetworkModule network = new NetworkModule();
        AccountApi api = network.provideWebServiceRetrofit(
                network.provideOAuthOkHttpClientBuilder(network.provideLoggingInterceptor()).build())
                .create(AccountApi.class);
        cache = new LocalCache(RuntimeEnvironment.getApplication());
        repository = new BillingPaymentRepository(cache, api);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so that later tests don't inherit a base address pointing at this shut-down
        // server.
        System.clearProperty(NetworkModule.API_BASE_PROPERTY);
        server.shutdown();
    }

    /**
     * Caches account 3035550100 with the given service email, plus a profile whose email is mixed
     * case; the tests expect that email lowercased when sent. The account is returned so a test
     * can attach bill data.
     */
    private UserAccount account(String email) {
        UserAccount account = new UserAccount();
        account.setNumber("3035550100");
        account.setEmail(email);
        cache.setCurrentAccount(account);
        Profile profile = new Profile();
        profile.setEmail("Owner@Mail.Example");
        profile.setUserName("owner");
        profile.setFirstName("Pat");
        profile.setLastName("Lee");
        cache.setProfile(profile);
        return account;
    }

    /**
     * Casts to Failure, so an unexpected Success fails the test with a ClassCastException.
     */
    private String failure(Result<PaymentResponse> result) {
        return ((Result.Failure<PaymentResponse>) result).error.getMessage();
    }

    /**
     * Parses the recorded body as a JSON object so fields can be checked one by one, whatever
     * their order.
     */
    private JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    @Test
    public void payBillTurnsTheCreditLimitRefusalIntoItsMessage() throws Exception {
        account("");
        // Three payBill calls consume these answers in order: a refusal with status.message, a
        // refusal with only a top-level message, then a success with a payment URL.
        server.enqueue(new MockResponse().setBody("{\"successful\":false,\"message\":\"declined\",\"status\":"
                + "{\"message\":\"Account has enough credit amount, No more credit amount is allowed\"}}"));
        server.enqueue(new MockResponse().setBody("{\"successful\":false,\"message\":\"declined\"}"));
        server.enqueue(new MockResponse().setBody("{\"successful\":true,\"url\":\"https://pay.example/x\"}"));

        // The nested status.message is expected to win over the top-level "declined".
        assertEquals("Account has enough credit amount, No more credit amount is allowed",
                failure(repository.payBill().blockingGet()));
        // takeRequest returns the first recorded call; the account number travels in the query
        // string.
        assertEquals("/preauth/consmobile/auth/postpaidbilling/payBill?accountNumber=3035550100",
                server.takeRequest().getPath());
        // Without a status object, the top-level message is what the screen gets.
        assertEquals("declined", failure(repository.payBill().blockingGet()));
        Result<PaymentResponse> paid = repository.payBill().blockingGet();
        // A success carries the payment page address in url.
        assertEquals("https://pay.example/x", ((Result.Success<PaymentResponse>) paid).value.url);
    }

    @Test
    public void submitPaymentFallsBackToTheProfileForAnInvalidEmail() throws Exception {
        // "not-an-email" fails the address check, so the profile's email is expected instead.
        UserAccount account = account("not-an-email");
        BillData bill = new BillData();
        bill.setInvoiceTotalCharge("42.10");
        account.setBillData(bill);
        server.enqueue(new MockResponse().setBody("{\"successful\":true}"));

        // a success without a payment page is a failure
        assertTrue(repository.submitPayment().blockingGet() instanceof Result.Failure);
        // The body is JSON. userId comes from the profile's username, paymentAmt is the bill's
        // invoice total as the same string, and accountNumber is the cached account's number.
        JsonObject sent = body(server.takeRequest());
        assertEquals("owner@mail.example", sent.get("emailId").getAsString());
        assertEquals("owner", sent.get("userId").getAsString());
        assertEquals("42.10", sent.get("paymentAmt").getAsString());
        assertEquals("3035550100", sent.get("accountNumber").getAsString());
    }

    @Test
    public void postpaidAutoPayReportsTheRestrictionKeyFoundInTheAnswer() throws Exception {
        account("");
        server.enqueue(new MockResponse().setBody("{\"successful\":false,\"message\":\"no\","
                + "\"errorMessage\":\"code ACCOUNT_SUSPENDED\"}"));

        // Only the key found inside errorMessage is expected, not the text around it and not the
        // top-level message.
        assertEquals("ACCOUNT_SUSPENDED", failure(repository.enrollPostpaidAutoPay().blockingGet()));
        // no service e-mail on the account: the profile's is sent
        assertEquals("owner@mail.example", body(server.takeRequest()).get("emailId").getAsString());
    }

    @Test
    public void noAccountFailsWithCode400WithoutACall() {
        // No account was cached, so payBill fails with code 400.
        Result<PaymentResponse> result = repository.payBill().blockingGet();
        assertEquals(400, ((Result.Failure<PaymentResponse>) result).error.getCode());
        assertTrue(repository.submitPayment().blockingGet() instanceof Result.Failure);
        // Both calls fail before any request reaches the server.
        assertEquals(0, server.getRequestCount());
    }
}
