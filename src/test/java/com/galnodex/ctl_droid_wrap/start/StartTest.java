package com.galnodex.ctl_droid_wrap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.HomeFragment;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.OverViewFragmentExt;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivity;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import standin.BackendStandIn;

/**
 * The app as it starts from its launcher: GalnoDexApp and its component, PreLoginActivity, the
 * start graph, with the back-end stand-in on loopback. Prints what the screen shows (the start
 * command in the README runs this class). For the sign-in the test plays the browser, as a device
 * has one: a browser package with a custom-tabs service, whose page is the stand-in's sign-in form.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String BROWSER = "org.example.browser";
    private static BackendStandIn backEnd;
    private Application app;
    private int callsBefore;

    @BeforeClass
    public static void startBackEnd() throws Exception {
        // One stand-in for the whole run: the app's HTTP client keeps the base URL it read first.
        if (backEnd == null) {
            backEnd = BackendStandIn.start();
        }
    }

    @Before
    public void setUp() throws Exception {
        callsBefore = backEnd.requestCount();
        app = RuntimeEnvironment.getApplication();
        // The user has answered the notification permission prompt the start screen asks first.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        installBrowser();
    }

    @Test
    public void launcherLoadsTheAppConfigAndGoesOnToSignIn() {
        online();
        PreLoginActivity activity = launch(R.id.AuthFragment);

        assertEquals(R.id.AuthFragment, destination(activity));
        assertTrue("the config came from the back end", backEnd.requestCount() > callsBefore);
    }

    @Test
    public void signingInAsAnEarlyLifeCustomerOpensTheEarlyLifeHome() throws Exception {
        assertTrue(firstScreenAfterSignIn("early.customer", "EarlyLife-2024") instanceof HomeFragment);
    }

    @Test
    public void signingInAsAPostpaidCustomerOpensTheOverview() throws Exception {
        assertTrue(firstScreenAfterSignIn("postpaid.customer", "Postpaid-2024") instanceof OverViewFragmentExt);
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheAppStaysSignedOut() throws Exception {
        online();
        PreLoginActivity activity = signIn("postpaid.customer", "not-the-password");

        assertEquals(R.id.AuthFragment, destination(activity));
        assertFalse(activity.isFinishing());
        assertNull(startedActivity(activity, MainActivity.class));
    }

    @Test
    public void signedOutTheStartScreenOpensWelcomeAndSaysSo() {
        online();
        PreLoginActivity activity = Robolectric.buildActivity(PreLoginActivity.class,
                PreLoginActivity.createIntent(app, "bundle_action_signout")).setup().get();
        settle();

        assertEquals(R.id.WelcomeFragment, destination(activity));
        assertTrue(shown(activity).contains(app.getString(R.string.you_are_signed_out_signIn_again)));
    }

    @Test
    public void withoutAConnectionTheStartScreenSaysSoAndLoadsNothing() {
        PreLoginActivity activity = launch(0);

        assertTrue(shown(activity).contains(app.getString(R.string.no_internet_alert_text)));
        assertEquals(callsBefore, backEnd.requestCount());
    }

    private Fragment firstScreenAfterSignIn(String username, String password) throws Exception {
        online();
        PreLoginActivity start = signIn(username, password);
        Intent toMain = idle(() -> startedActivity(start, MainActivity.class));
        assertTrue("signed in, the start screen hands on to MainActivity", toMain != null && start.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        settle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        System.out.println("first screen after sign-in: " + shown(main));
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Starts the app and plays the browser: opens the sign-in page the app asks for, posts the
     * credentials to it and hands its redirect to the app (or, refused, goes back to the app).
     */
    private PreLoginActivity signIn(String username, String password) throws IOException {
        ActivityController<PreLoginActivity> start = Robolectric.buildActivity(PreLoginActivity.class).setup();
        ShadowActivity.IntentForResult toSignIn = idle(() -> shadowOf(start.get()).getNextStartedActivityForResult());
        start.pause().stop();
        ActivityController<AuthorizationManagementActivity> signInFlow =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, toSignIn.intent).setup();
        Intent tab = shadowOf(signInFlow.get()).getNextStartedActivity();
        assertEquals(BROWSER, tab.getPackage());
        signInFlow.pause().stop();

        String redirect = postCredentials(tab.getData(), username, password);
        if (redirect != null) {
            Activity receiver = Robolectric.buildActivity(RedirectUriReceiverActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).create().get();
            signInFlow.newIntent(shadowOf(receiver).getNextStartedActivity());
        }
        signInFlow.restart().resume();
        shadowOf(start.get()).receiveResult(toSignIn.intent,
                shadowOf(signInFlow.get()).getResultCode(), shadowOf(signInFlow.get()).getResultIntent());
        start.restart().resume();
        settle();
        return start.get();
    }

    /** The browser's part: the sign-in page at the stand-in, then its form; the redirect it answers, if any. */
    private static String postCredentials(Uri page, String username, String password) throws IOException {
        HttpUrl base = HttpUrl.get(backEnd.url());
        HttpUrl url = HttpUrl.get(page.toString()).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        try (Response form = browser.newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(form.body().string().contains("name=\"password\""));
        }
        FormBody credentials = new FormBody.Builder().add("username", username).add("password", password).build();
        try (Response answer = browser.newCall(new Request.Builder().url(url).post(credentials).build()).execute()) {
            return answer.header("Location");
        }
    }

    /** A browser as a device has one: an activity for http(s) links and the custom-tabs service. */
    private void installBrowser() {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo browser = new PackageInfo();
        browser.packageName = BROWSER;
        browser.signatures = new Signature[] {new Signature("0102")};
        packages.installPackage(browser);
        ComponentName tab = new ComponentName(BROWSER, BROWSER + ".Tab");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_BROWSABLE);
        links.addDataScheme("http");
        links.addDataScheme("https");
        packages.addActivityIfNotPresent(tab);
        packages.addIntentFilterForActivity(tab, links);
        ComponentName service = new ComponentName(BROWSER, BROWSER + ".TabsService");
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(BROWSER), service, new TabsService().onBind(null));
    }

    /** The browser's custom-tabs service: it takes sessions and warm-ups and nothing more. */
    public static class TabsService extends CustomTabsService {
        @Override protected boolean warmup(long flags) { return true; }
        @Override protected boolean newSession(CustomTabsSessionToken session) { return true; }
        @Override protected boolean mayLaunchUrl(CustomTabsSessionToken session, Uri url, Bundle extras, List<Bundle> others) { return true; }
        @Override protected Bundle extraCommand(String command, Bundle args) { return null; }
        @Override protected boolean updateVisuals(CustomTabsSessionToken session, Bundle bundle) { return false; }
        @Override protected boolean requestPostMessageChannel(CustomTabsSessionToken session, Uri origin) { return false; }
        @Override protected int postMessage(CustomTabsSessionToken session, String message, Bundle extras) { return RESULT_FAILURE_DISALLOWED; }
        @Override protected boolean validateRelationship(CustomTabsSessionToken session, int relation, Uri origin, Bundle extras) { return false; }
        @Override protected boolean receiveFile(CustomTabsSessionToken session, Uri uri, int purpose, Bundle extras) { return false; }
    }

    /**
     * The libraries' assets, as an APK carries them: the build's resources.ap_ holds none yet, and
     * ThreeTenABP's time-zone data is read as soon as the account's dates are.
     */
    private void online() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Starts the launcher and waits for the given destination (0: lets it settle). */
    private static PreLoginActivity launch(int destination) {
        PreLoginActivity activity = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        if (destination == 0) {
            settle();
        } else {
            idle(() -> destination(activity) == destination ? activity : null);
        }
        System.out.println("first screen: " + shown(activity));
        return activity;
    }

    private static void settle() {
        for (int i = 0; i < 30; i++) {
            idle(() -> null, 1);
        }
    }

    private static <T> T idle(Supplier<T> until) {
        return idle(until, 150);
    }

    /**
     * Runs the main looper until there is a value. The back-end calls run on the app's background
     * threads in real time, so the clock alone doesn't bring their answers: each round also waits.
     */
    private static <T> T idle(Supplier<T> until, int rounds) {
        T value = null;
        for (int i = 0; i < rounds && value == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            value = until.get();
        }
        return value;
    }

    private static int destination(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return host.getNavController().getCurrentDestination().getId();
    }

    private static Intent startedActivity(Activity from, Class<?> activity) {
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(activity.getName())) {
                return started;
            }
        }
        return null;
    }

    /** The current destination's name and every text on it and on its dialogs. */
    private static String shown(FragmentActivity activity) {
        StringBuilder out = new StringBuilder();
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                out.append('[').append(f.getClass().getSimpleName()).append(']');
                if (f.getView() != null) texts(f.getView(), out);
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    texts(((DialogFragment) f).getDialog().getWindow().getDecorView(), out);
                }
            }
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(' ').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
