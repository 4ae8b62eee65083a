package com.galnodex.ctl_droid_wrap.jobs;

import static com.galnodex.ctl_droid_wrap.start.AppDriver.backEnd;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.click;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.clickTab;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.clickText;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.signInToMain;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.waitForText;
import static org.junit.Assert.assertTrue;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.galnodex.ctl_droid_wrap.start.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The jobs of the My Services tab and the home network behind it (services, modem, Wi-Fi networks,
 * devices, secure groups, blocked content, access schedules, notify me), from the launcher, on
 * the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class ServicesJobsTest {
    @Before
    public void setUp() throws Exception {
        AppDriver.prepare();
    }

    @Test
    public void myServicesOfAnEarlyLifeCustomerShowTheOrderedServices() throws Exception {
        MainActivity main = signInToMain("early.customer", "EarlyLife-2024");
        clickTab(main, R.id.footer_my_services);

        String shown = waitForText(main, "Fiber Internet");
        assertTrue(shown, shown.contains("BeltaRoMyServicesFragment"));
        assertTrue(shown, shown.contains("Your technician appointment is being scheduled"));
    }

    @Test
    public void myServicesInternetTabShowsPlanModemNetworksDevicesAndGroups() throws Exception {
        MainActivity main = internetTab();

        String shown = waitForText(main, "Kids");
        assertTrue(shown, shown.contains("MyServiceFragment"));
        assertTrue(shown, shown.contains("100 Mbps"));
        assertTrue(shown, shown.contains("PatHome (2.4 GHz)") && shown.contains("PatHome-5G (5 GHz)"));
        assertTrue(shown, shown.contains("Connected device (3)"));
        assertTrue(shown, shown.contains("Guests"));
    }

    @Test
    public void modemInfoShowsTheModemsDetails() throws Exception {
        MainActivity main = internetTab();
        click(main, R.id.cardViewModemData);

        String shown = waitForText(main, "GW4000123456");
        assertTrue(shown, shown.contains("ModemInfoDialogFragment"));
        assertTrue(shown, shown.contains("a0:b1:c2:d3:e4:f5"));
        assertTrue(shown, shown.contains("2.4GHz, 5GHz"));
        assertTrue(shown, shown.contains("2.1.7"));
    }

    @Test
    public void restartModemSendsTheRebootAndSaysSo() throws Exception {
        MainActivity main = internetTab();
        click(main, R.id.buttonRebootModem);
        waitForText(main, "Restart modem");
        int before = backEnd().requestCount();
        // Clicked without the settling that AppDriver.click adds: the confirmation shows for a few seconds only.
        AppDriver.find(main, v -> v.getId() == R.id.buttonRestart && v.isShown()).performClick();

        waitForText(main, "Restart modem success.");
        assertTrue(backEnd().requestCount() > before);
    }

    @Test
    public void wifiNetworkDetailsShowNamePasswordAndQrCode() throws Exception {
        MainActivity main = internetTab();
        clickText(main, "PatHome-5G");

        String shown = waitForText(main, "quiet-river-77");
        assertTrue(shown, shown.contains("PatHome-5G") && shown.contains("5 GHz") && shown.contains("WPA2-Personal"));
    }

    /** Signs the postpaid customer in and opens My Services, whose internet tab loads the home network. */
    private static MainActivity internetTab() throws Exception {
        MainActivity main = signInToMain("postpaid.customer", "Postpaid-2024");
        clickTab(main, R.id.footer_my_services);
        waitForText(main, "C4000XG");
        return main;
    }

    @Test
    public void probe() throws Exception {
        MainActivity main = internetTab();
        step(main, "network", () -> AppDriver.clickText(main, "PatGuest"), false);
        step(main, "edit", () -> AppDriver.click(main, R.id.textViewFirstButtonWithBorder), false);
        step(main, "type", () -> showing(main, "PatGuest").setText("PatGuestRoom"), false);
        step(main, "save", () -> AppDriver.click(main, R.id.learnMoreSecurityType), false);
        step(main, "confirm", () -> AppDriver.clickText(main, "Save changes"), false);
        try {
            android.app.Activity nc = AppDriver.follow(main, com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity.class);
            AppDriver.settle();
            System.out.println("PROBE nonconfig: " + AppDriver.shown(nc));
        } catch (Throwable e) {
            System.out.println("PROBE nonconfig failed: " + e);
            e.printStackTrace(System.out);
        }
        MainActivity m2 = main;
        step(m2, "back", () -> {}, false);
        step(m2, "deviceHeader", () -> clickRow(m2, "Wired connection"), false);
        step(m2, "device", () -> clickRow(m2, "Living Room TV"), false);
    }

    /** The text field that shows the text. */
    private static android.widget.EditText showing(MainActivity main, String text) {
        return (android.widget.EditText) AppDriver.find(main, v -> v instanceof android.widget.EditText && v.isShown()
                && text.contentEquals(((android.widget.EditText) v).getText()));
    }

    /** Clicks the clickable part of the list row that shows the text (the rows' views lie side by side). */
    private static void clickRow(MainActivity main, String text) {
        android.view.View label = AppDriver.find(main, v -> v instanceof android.widget.TextView && v.isShown()
                && text.contentEquals(((android.widget.TextView) v).getText()));
        android.view.View row = label;
        while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        android.view.View target = clickable(row);
        if (target == null) throw new AssertionError("no clickable part in the row of " + text);
        target.performClick();
        AppDriver.settle();
    }

    private static android.view.View clickable(android.view.View v) {
        if (v == null) return null;
        if (v.hasOnClickListeners() && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = clickable(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void step(MainActivity main, String name, Runnable action, boolean back) {
        try {
            action.run();
            AppDriver.settle();
            System.out.println("PROBE " + name + ": " + AppDriver.shown(main));
            if (back) {
                main.onBackPressed();
                AppDriver.settle();
            }
        } catch (Throwable e) {
            System.out.println("PROBE " + name + " failed: " + e);
            e.printStackTrace(System.out);
        }
    }

    private static void dump(android.view.View v, String indent) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView r = (androidx.recyclerview.widget.RecyclerView) v;
            for (int c = 0; c < r.getChildCount(); c++) { android.view.View ch = r.getChildAt(c); System.out.println("PROBE  child " + c + " " + ch.getClass().getSimpleName() + " top=" + ch.getTop() + " h=" + ch.getHeight() + " texts=" + texts(ch)); }
            if (r.getAdapter() instanceof androidx.recyclerview.widget.ConcatAdapter) for (Object a : ((androidx.recyclerview.widget.ConcatAdapter) r.getAdapter()).getAdapters()) System.out.println("PROBE  adapter " + a.getClass().getSimpleName() + " " + ((androidx.recyclerview.widget.RecyclerView.Adapter) a).getItemCount());
            System.out.println("PROBE RV " + r.getId() + " items=" + (r.getAdapter() == null ? -1 : r.getAdapter().getItemCount()) + " children=" + r.getChildCount() + " h=" + r.getHeight() + " lm=" + r.getLayoutManager());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + " ");
        }
    }

    private static String texts(android.view.View v) {
        if (v instanceof android.widget.TextView) return "[" + ((android.widget.TextView) v).getText() + (v.getVisibility() == 0 ? "" : "/hidden") + "]";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
