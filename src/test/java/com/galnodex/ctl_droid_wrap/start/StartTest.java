package com.galnodex.ctl_droid_wrap.start;

import static com.galnodex.ctl_droid_wrap.start.AppDriver.backEnd;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.destination;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.launch;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.screen;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.settle;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.shown;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.signIn;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.signInToMain;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.startedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.HomeFragment;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.OverViewFragmentExt;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The app as it starts from its launcher: GalnoDexApp and its component, PreLoginActivity, the
 * start graph, with the back-end stand-in on loopback. Prints what the screen shows (the start
 * command in the README runs this class). The sign-in goes through {@link AppDriver}, which plays
 * the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;
    private int callsBefore;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        callsBefore = backEnd().requestCount("apputil.json");
        AppDriver.prepare();
    }

    @Test
    public void launcherLoadsTheAppConfigAndGoesOnToSignIn() throws Exception {
        PreLoginActivity activity = launch(R.id.AuthFragment);

        assertEquals(R.id.AuthFragment, destination(activity));
        assertTrue("the config came from the back end", backEnd().requestCount("apputil.json") > callsBefore);
        assertNotNull("the sign-in opens in the browser", AppDriver.waitFor(() -> shadowOf(activity).getNextStartedActivityForResult()));
        assertFalse(shown(activity), shown(activity).contains(app.getString(R.string.browser_cannot_load_message)));
    }

    @Test
    public void signingInAsAnEarlyLifeCustomerOpensTheEarlyLifeHome() throws Exception {
        assertTrue(screen(signInToMain("early.customer", "EarlyLife-2024")) instanceof HomeFragment);
    }

    @Test
    public void signingInAsAPostpaidCustomerOpensTheOverview() throws Exception {
        assertTrue(screen(signInToMain("postpaid.customer", "Postpaid-2024")) instanceof OverViewFragmentExt);
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheAppStaysSignedOut() throws Exception {
        PreLoginActivity activity = signIn("postpaid.customer", "not-the-password");

        assertEquals(R.id.AuthFragment, destination(activity));
        assertFalse(activity.isFinishing());
        assertNull(startedActivity(activity, MainActivity.class));
    }

    @Test
    public void signedOutTheStartScreenOpensWelcomeAndSaysSo() {
        PreLoginActivity activity = Robolectric.buildActivity(PreLoginActivity.class,
                PreLoginActivity.createIntent(app, "bundle_action_signout")).setup().get();
        settle();

        assertEquals(R.id.WelcomeFragment, destination(activity));
        assertTrue(shown(activity).contains(app.getString(R.string.you_are_signed_out_signIn_again)));
    }

    @Test
    public void withoutAConnectionTheStartScreenSaysSoAndLoadsNothing() throws Exception {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        PreLoginActivity activity = launch(0);

        assertTrue(shown(activity).contains(app.getString(R.string.no_internet_alert_text)));
        assertEquals(callsBefore, backEnd().requestCount("apputil.json"));
    }
}
