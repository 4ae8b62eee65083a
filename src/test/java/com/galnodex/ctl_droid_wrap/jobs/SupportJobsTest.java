/*
 * Drives each support job end to end on a simulated device: signs in one kind of account through
 * the browser sign-in, taps the support footer tab, then checks the texts shown and what a tap
 * opens. A tap can open a browser page, a feedback or speed-test web screen, a chooser wrapping a
 * dial intent, or a toast. The back end runs once for the whole run, so token tests count tokens
 * before and after the tap rather than from zero. Each test starts from prepare() and reads
 * started activities in order, so earlier intents must be drained or forgotten first.
 */
package com.galnodex.ctl_droid_wrap.jobs;

import static com.galnodex.ctl_droid_wrap.start.AppDriver.clickText;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.follow;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.forgetStartedActivities;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.pageOpened;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.prepare;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.screen;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.signInToTab;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.waitFor;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;
import com.galnodex.ctl_droid_wrap.presentation.support.fragment.BeltaRoSupportFragment;
import com.galnodex.ctl_droid_wrap.presentation.support.fragment.SupportFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.SupportAnswers;

/**
 * The support jobs: the support tab of each kind of account, its help pages, articles, chat and
 * service test, the feedback page, from the launcher through the stand-in's sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test: the sign-in in each test needs the browser package and network
        // this installs.
        prepare();
    }

    @Test
    public void postpaidSupportTabShowsItsQuickLinksTopicsAndArticlesAndAnArticleOpensItsHelpPage() throws Exception {
        // Signs in, lands on MainActivity and taps the support footer tab; the tab's content loads
        // afterwards, so the next line waits for it.
        MainActivity main = signInToTab("postpaid.customer", "Postpaid-2024", R.id.footer_support);

        // waitForText blocks until the text shows and fails if it is covered or see-through; the
        // whole screen text it returns is the snapshot the checks below search.
        String shown = waitForText(main, "Internet or phone not working");
        // screen() is the navigation host's primary fragment, which tells which support layout
        // this account got.
        assertTrue(screen(main) instanceof SupportFragment);
        assertTrue(shown, shown.contains("Menu test your service"));
        assertTrue("internet and phone topics: " + shown, shown.contains("Internet and wifi") && shown.contains("Phone"));
        assertTrue("internet offers the speed test: " + shown, shown.contains("Menu run speed test"));
        assertTrue(shown, shown.contains("Troubleshoot a slow internet connection"));
        // A negative check on the same snapshot: the prepaid article list must not be merged into
        // the postpaid one.
        assertFalse("the prepaid articles are not the postpaid ones", shown.contains("Learn about ExampleNet Prepaid Internet"));

        // clickText taps the view whose text matches, whole first and then as a part, or its
        // nearest clickable parent.
        clickText(main, "Troubleshoot a slow internet connection");

        // pageOpened waits for a VIEW intent with an address and, if several came since the last
        // look, returns the last one.
        assertEquals("https://www.provider.example/home/help/internet/troubleshoot-slow-internet.html", pageOpened(main));
    }

    @Test
    public void prepaidSupportTabShowsThePrepaidArticlesAndFeedbackLoadsTheCustomersFeedbackPage() throws Exception {
        MainActivity main = signInToTab("prepaid.customer", "Prepaid-2024", R.id.footer_support);

        String shown = waitForText(main, "Learn about ExampleNet Prepaid Internet");
        assertTrue(screen(main) instanceof SupportFragment);
        assertFalse(shown, shown.contains("Internet or phone not working"));
        assertTrue("internet-only topics: " + shown, shown.contains("Security") && shown.contains("Wifi"));
        // Payment options appear only for postpaid accounts, so their absence shows the prepaid
        // menu was chosen.
        assertFalse("payment options are postpaid's: " + shown, shown.contains("Menu payment options"));

        // The customer id is the prepaid account's id (a postpaid account's answer carries none).
        clickText(main, "Give us feedback");
        // follow() waits for MainActivity to start NonConfigActivity, then builds and settles that
        // activity from the same intent.
        NonConfigActivity feedback = follow(main, NonConfigActivity.class);

        // The web view exists only once the activity has inflated its layout, so its lookup is
        // retried until it is non-null.
        WebView page = waitFor(() -> feedback.findViewById(R.id.webView));
        assertNotNull(page);
        // The expected address holds the prepaid account's customer id in customVars.
        assertEquals("https://secure.opinionlab.com/ccc01/comment_card_d.asp?referer=https%3A%2F%2Fmobile.company.example&customVars=C3035550303",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void earlyLifeSupportTabShowsItsHeaderTopicsAndArticlesAndATopicOpensItsHelpPage() throws Exception {
        MainActivity main = signInToTab("early.customer", "EarlyLife-2024", R.id.footer_support);

        String shown = waitForText(main, "How does installation work?");
        // Early-life accounts get a different fragment from the other two tests, which is why the
        // type is checked here.
        assertTrue(screen(main) instanceof BeltaRoSupportFragment);
        assertTrue(shown, shown.contains("Your technician appointment is on June 14."));
        assertTrue(shown, shown.contains("Internet and wifi"));

        // A topic tile rather than an article is tapped, so this checks the topic's own help
        // address.
        clickText(main, "Title billing");

        assertEquals("https://www.telco.example/home/help/account/billing.html", pageOpened(main));
    }

    @Test
    public void earlyLifePrepaidPhoneTileOpensThePhoneHelpPage() throws Exception {
        MainActivity main = signInToTab("early.prepaid", "EarlyPrepaid-2024", R.id.footer_support);
        // Waiting for the topics first also checks that they render readably before the Phone tile
        // is tapped.
        waitForText(main, "Internet and wifi");

        clickText(main, "Phone");

        assertEquals("https://www.telco.example/home/help/home-phone/connected-voice.html", pageOpened(main));
    }

    @Test
    public void chatWithAnAgentOpensTheChatPage() throws Exception {
        // Signs in as a postpaid customer; the chat entry is in the support menu that tab shows.
        MainActivity main = signInToTab("postpaid.customer", "Postpaid-2024", R.id.footer_support);

        clickText(main, "Menu chat with agent");

        assertEquals("https://www.provider.example/home/help/chat.html", pageOpened(main));
    }

    @Test
    public void callingCustomerServiceHandsTheDiallerTheAccountsSupportLine() throws Exception {
        MainActivity main = signInToTab("prepaid.customer", "Prepaid-2024", R.id.footer_support);
        // Must run after sign-in: it registers the dialler and chooser, and it forgets the intents
        // sign-in started so the search below sees only those from the tap.
        installDialler(main);

        clickText(main, "Menu call customer service");

        Intent chooser = waitFor(() -> {
            // Drains every activity started since the last look and skips any that is not a
            // chooser; returning null keeps waitFor polling.
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CHOOSER.equals(started.getAction())) return started;
            }
            return null;
        });
        assertNotNull("the app chooser opened", chooser);
        // The chooser carries the real dial intent as its EXTRA_INTENT, so the number is read from
        // that inner intent.
        Intent dial = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:800-555-0102", dial.getDataString());
    }

    /** A dialler and the system's app chooser, as a phone has them. */
    private static void installDialler(Activity activity) {
        // Each filter carries CATEGORY_DEFAULT because Android delivers implicit activity intents
        // only to activities that declare it.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName dialler = new ComponentName("org.example.dialer", "org.example.dialer.Dial");
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        packages.addActivityIfNotPresent(dialler);
        packages.addIntentFilterForActivity(dialler, dial);
        // The chooser is registered under the "android" package, as the system's chooser is on a
        // device.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addActivityIfNotPresent(chooser);
        packages.addIntentFilterForActivity(chooser, choose);
        // Clears the record of started activities so later drains start from this point.
        forgetStartedActivities(activity);
    }

    @Test
    public void testYourServiceOpensTheCarePageWithTheTokenTheBackEndIssued() throws Exception {
        MainActivity main = signInToTab("postpaid.customer", "Postpaid-2024", R.id.footer_support);
        // Tokens issued to this user build up across the run, so only the growth from this count
        // is checked.
        int before = SupportAnswers.issuedTo("postpaid.customer").size();

        clickText(main, "Menu test your service");

        String page = pageOpened(main);
        List<String> tokens = SupportAnswers.issuedTo("postpaid.customer");
        // Exactly one new token per tap: 0 before gives 1 after.
        assertEquals("one token asked for", before + 1, tokens.size());
        assertNotNull(page);
        // Only the prefix is compared: the page must carry the newest token, and whatever follows
        // ssoEncInfo= is not checked.
        assertTrue(page, page.startsWith("https://care.provider.example/digicustcare/stsMobileLogIn?token="
                + tokens.get(tokens.size() - 1) + "&ssoEncInfo="));
    }

    @Test
    public void speedTestChecksBroadbandLoadsItsPageAndTheUpgradeOpensTheShopSignInWithTheBackEndsToken() throws Exception {
        MainActivity main = signInToTab("postpaid.customer", "Postpaid-2024", R.id.footer_support);

        clickText(main, "Menu run speed test");
        // The speed-test page is its own activity, so later reads and taps target it, not
        // MainActivity.
        NonConfigActivity speedTest = follow(main, NonConfigActivity.class);

        WebView web = waitFor(() -> speedTest.findViewById(R.id.webView));
        assertNotNull(web);
        assertEquals("https://speedtest.telco.example/speedtest5.html", shadowOf(web).getLastLoadedUrl());
        // The menu under the web page loads after the page, so it is waited for separately.
        String shown = waitForText(speedTest, "Menu troubleshoot slow speed");
        assertTrue("active broadband offers the upgrade check: " + shown, shown.contains("Menu check speed upgrade"));
        // Counted after the speed-test page loads and before the upgrade tap, so only that tap's
        // token is measured.
        int before = SupportAnswers.issuedTo("postpaid.customer").size();

        clickText(speedTest, "Menu check speed upgrade");

        // The shop sign-in is started by the speed-test activity, so its started-activity record
        // is the one read.
        String page = pageOpened(speedTest);
        List<String> tokens = SupportAnswers.issuedTo("postpaid.customer");
        assertEquals(before + 1, tokens.size());
        // Unlike the care page, this address is compared whole: the newest token becomes
        // encryptedusername and source is fixed.
        assertEquals("https://shop.telco.example/customer/login?encryptedusername=" + tokens.get(tokens.size() - 1)
                + "&source=consmobile", page);
    }

    /** The back end has no service test for a prepaid account: the code opens the care page with the customer's sign-in query. */
    @Test
    public void aRefusedServiceTestTokenFallsBackToTheCarePageWithTheCustomersQuery() throws Exception {
        MainActivity main = signInToTab("prepaid.customer", "Prepaid-2024", R.id.footer_support);

        clickText(main, "Menu test your service");

        // The fallback address uses the username as authString with an empty billingZipCode.
        assertEquals("https://care.provider.example/digicustcare/sts?authString=prepaid.customer&billingZipCode=", pageOpened(main));
        // No token was issued for the prepaid user, so this fallback came without a token request.
        assertTrue(SupportAnswers.issuedTo("prepaid.customer").isEmpty());
    }

    @Test
    public void anArticleOnADeviceWithoutABrowserShowsTheCodesMessage() throws Exception {
        MainActivity main = signInToTab("postpaid.customer", "Postpaid-2024", R.id.footer_support);
        // Removes the http(s) handler that prepare() installed, so a link intent has nowhere to
        // go; the record is then cleared of sign-in's intents.
        shadowOf(main.getPackageManager()).removeActivity(new ComponentName("org.example.browser", "org.example.browser.Tab"));
        forgetStartedActivities(main);

        clickText(main, "Troubleshoot a slow internet connection");

        // The app reports the missing browser with a toast, read here as the latest toast shown.
        assertEquals("Your device needs a web browser to open this link.", ShadowToast.getTextOfLatestToast());
        // Drains every activity started after the tap and fails on any VIEW intent, so no page may
        // open through another path.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertFalse("no page opened: " + started, Intent.ACTION_VIEW.equals(started.getAction()));
        }
    }
}
