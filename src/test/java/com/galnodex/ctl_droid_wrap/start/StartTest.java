package com.galnodex.ctl_droid_wrap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import standin.BackendStandIn;

/**
 * The app as it starts from its launcher: GalnoDexApp and its component, PreLoginActivity, the
 * start graph, with the back-end stand-in on loopback. Prints what the screen shows (the start
 * command in the README runs this class).
 */
// The sign-in path first: a start screen left waiting in an earlier run keeps the next one from loading.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class StartTest {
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
    public void setUp() {
        callsBefore = backEnd.requestCount();
        app = RuntimeEnvironment.getApplication();
        // The user has answered the notification permission prompt the start screen asks first.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void launcherLoadsTheAppConfigAndGoesOnToSignIn() {
        online();
        PreLoginActivity activity = launch();

        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(R.id.AuthFragment, host.getNavController().getCurrentDestination().getId());
        assertTrue("the config came from the back end", backEnd.requestCount() > callsBefore);
    }

    @Test
    public void withoutAConnectionTheStartScreenSaysSoAndLoadsNothing() {
        PreLoginActivity activity = launch();

        assertTrue(shown(activity).contains(app.getString(R.string.no_internet_alert_text)));
        assertEquals(callsBefore, backEnd.requestCount());
    }

    private void online() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static PreLoginActivity launch() {
        PreLoginActivity activity = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        System.out.println("first screen: " + shown(activity));
        return activity;
    }

    /** The current destination's name and every text on it and on its dialogs. */
    private static String shown(PreLoginActivity activity) {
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
