/*
 * Drives the app under Robolectric through the AppDriver helpers, one job per test: sign in as an
 * account of a given profile, act on the screen, and check the text shown, the web page opened,
 * the request the back end received or the notification posted. Every test starts from
 * AppDriver.prepare. Screens built on a RecyclerView are read with scrollTo and scrolledThrough,
 * because text shows only for the items scrolled into view. The services tests create their own
 * service instances with Robolectric.setupService and call its entry points directly.
 * Notifications are checked through notificationTitled, which reads what the notification
 * manager's shadow holds.
 */
package com.galnodex.ctl_droid_wrap.jobs;

import static com.galnodex.ctl_droid_wrap.start.AppDriver.clickText;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.screen;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.shown;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.signInToMain;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.waitFor;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.utils.notifications.MarketingCloudMessagingService;
import com.galnodex.ctl_droid_wrap.common.LocalNotificationsWorker;
import com.galnodex.ctl_droid_wrap.components.MonitorService;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.google.firebase.messaging.RemoteMessage;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.HomeFragment;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.OverViewFragmentExt;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivity;
import com.galnodex.ctl_droid_wrap.start.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The home screens' jobs: each profile type's first screen with the account's own data (name,
 * bill, products, order) from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test begins from the prepared app rather than from the
        // state another test left behind.
        AppDriver.prepare();
    }

    @Test
    public void postpaidFirstScreenShowsNameBillAndInternetProduct() throws Exception {
        // The user name picks the account and with it the profile type; the profile type decides
        // which first screen the later checks expect.
        MainActivity main = signInToMain("postpaid.customer", "Postpaid-2024");

        String shown = scrolledThrough(main);
        // Postpaid and prepaid accounts land on OverViewFragmentExt, while the early-life account
        // in the next tests lands on HomeFragment.
        assertEquals(OverViewFragmentExt.class, screen(main).getClass());
        // The whole text seen is the assertion message, so a failure prints everything the list
        // showed.
        assertTrue(shown, shown.contains("Pat") && shown.contains("64.99") && shown.contains("January 5"));
        assertTrue("the internet product from myServices: " + shown, shown.contains("100 Mbps") && shown.contains("Upgrade available"));
    }

    @Test
    public void prepaidFirstScreenShowsNameStatementAndInternetProduct() throws Exception {
        MainActivity main = signInToMain("prepaid.customer", "Prepaid-2024");

        String shown = scrolledThrough(main);
        assertEquals(OverViewFragmentExt.class, screen(main).getClass());
        // The prepaid screen offers a statement link where the postpaid one shows a bill amount
        // and date.
        assertTrue(shown, shown.contains("Pia") && shown.contains("View statement") && shown.contains("200 Mbps"));
    }

    @Test
    public void earlyLifeFirstScreenShowsTheOrderAndTheTechnicianAppointmentMessages() throws Exception {
        MainActivity main = signInToMain("early.customer", "EarlyLife-2024");

        String shown = scrolledThrough(main);
        assertEquals(HomeFragment.class, screen(main).getClass());
        assertTrue(shown, shown.contains("Order number N55501") && shown.contains("May 01, 2024") && shown.contains("In Progress"));
        assertTrue(shown, shown.contains("June 14") && shown.contains("Technician arrive between 8"));
        // The appointment here is not today, so the technician location entry must not appear; the
        // appointment-day account in technicianLocationOnTheAppointmentDay shows it.
        assertTrue("no technician today: " + shown, !shown.contains("View technician location"));
        assertTrue(shown, shown.contains("I will bring the fiber modem on the day.") && shown.contains("Jun 10, 2024"));
    }

    @Test
    public void businessTypeFourFirstScreenShowsDayOnePlusAndHandsTheNewAppAndItsWebsiteToTheBrowser() throws Exception {
        MainActivity main = signInToMain("business.customer", "Business-2024");

        // Read without scrolling: the checks expect this screen's content, including the
        // fragment's simple name in brackets, on the first view.
        String shown = shown(main);
        assertTrue(shown, shown.contains("[BrightSpeedDayOnePlusFragment]") && shown.contains("Bo")
                && shown.contains("account(business.customer)"));
        // One account: the single-account texts, the button and link from the app config.
        assertTrue(shown, shown.contains(main.getString(R.string.brightspeed_single_account_sign_in_to_Account))
                && shown.contains("Get The App") && shown.contains("Go to the website"));
        // Each button hands its link, taken from the app config, to the browser; pageOpened
        // returns the address that was opened.
        clickText(main, "Get The App");
        assertEquals("https://apps.provider.example/new-app/android", AppDriver.pageOpened(main));
        clickText(main, "Go to the website");
        assertEquals("https://www.provider.example/new-app/account", AppDriver.pageOpened(main));
    }

    @Test
    public void linkingAnAccountAnotherCompanyServesShowsTheDayOnePlusPage() throws Exception {
        MainActivity main = AppDriver.signInToSettings("link.customer", "Link-2024");
        // Links a further account by its account number and ZIP code from the settings screen; the
        // account it names is served elsewhere, which sends the app to the moved-account page.
        AppDriver.linkAnAccount(main, "3035551040004", "80213");

        // waitForText returns the screen's text once the phrase appears, so the following checks
        // run on the finished page.
        String shown = waitForText(main, "Your account has moved to a new app");
        assertTrue(shown, shown.contains("[BrightSpeedDayOnePlusPageFragment]")
                && shown.contains("Manage this account in the new app from now on.")
                && shown.contains("Sign in there with the same username and password.") && shown.contains("Get The App"));
        clickText(main, "Get The App");
        assertEquals("https://apps.provider.example/new-app/android", AppDriver.pageOpened(main));
        clickText(main, "Go to the website");
        assertEquals("https://www.provider.example/new-app/account", AppDriver.pageOpened(main));
    }

    @Test
    public void earlyLifeSelfInstallHomeTracksTheShipmentOnTheCarriersPage() throws Exception {
        MainActivity main = signInToMain("shipping.customer", "Shipping-2024");

        // The shipment row lies further down the list, and its text and button show only once it
        // is scrolled into view.
        scrollTo(main, "Track shipment");
        assertTrue(shown(main), shown(main).contains("1Z999AA10123456785") && shown(main).contains("Service turned on by"));
        clickText(main, "Track shipment");

        // The carrier's tracking address carries the same tracking number that the home screen
        // shows.
        assertEquals("https://www.ups.com/track?loc=en_US&tracknum=1Z999AA10123456785", AppDriver.pageOpened(main));
    }

    @Test
    public void overviewNicknameWithSpecialCharactersShowsItsMessage() throws Exception {
        MainActivity main = signInToMain("postpaid.customer", "Postpaid-2024");
        scrollTo(main, "Menu test your service");
        // The quick links are a strip of their own, swiped sideways.
        RecyclerView links = (RecyclerView) AppDriver.find(main, v -> v.getId() == R.id.recyclerViewQuickLinks);
        // The quick links scroll sideways in a strip of their own, so the main list's scrollTo
        // cannot reach them. Positions are tried in turn until the nickname link shows or the
        // strip runs out.
        for (int i = 0; i < links.getAdapter().getItemCount() && !shown(main).contains("Give nickname"); i++) {
            links.scrollToPosition(i);
            // The lookup never returns a value, so waitFor simply waits for the bound given as its
            // second argument, giving the list time to lay out.
            waitFor(() -> null, 2);
        }
        clickText(main, "Give nickname");
        // The '#' is the character that the nickname check must refuse.
        AppDriver.type(main, R.id.edittextField, "Home#1");

        assertTrue(shown(main), shown(main).contains("Nick name contains special characters"));
        assertTrue("save stays disabled", !AppDriver.find(main, v -> v.getId() == R.id.buttonSave).isEnabled());
        // received returns null for an operation the back end has not been sent, so null proves
        // the invalid name never left the app.
        assertTrue("nothing is sent", AppDriver.backEnd().received("updateNickName") == null);
    }

    @Test
    public void earlyLifeHomeCancelsTheOrder() throws Exception {
        MainActivity main = signInToMain("cancel.customer", "Cancel-2024");

        scrollTo(main, "Cancel order");
        clickText(main, "Cancel order");
        waitForText(main, "Cancel order for new service");
        clickText(main, "Yes cancel order");

        waitForText(main, "Your order has been cancelled");
        assertTrue(scrolledThrough(main).contains("Canceled"));
    }

    @Test
    public void earlyLifeHomeReschedulesTheAppointmentOnTheShopPage() throws Exception {
        MainActivity main = signInToMain("early.customer", "EarlyLife-2024");

        scrollTo(main, "Reschedule appoint");
        assertTrue(shown(main).contains("Friday, June 14"));
        clickText(main, "Reschedule appoint");

        assertEquals("https://shop.provider.example/ec/login?encryptedusername=ZWFybHkuY3VzdG9tZXI&flow=changeDueDate&source=consmobile",
                AppDriver.pageOpened(main));
    }

    @Test
    public void pushMessageShowsItsNotification() throws Exception {
        signInToMain("postpaid.customer", "Postpaid-2024");
        MarketingCloudMessagingService service = Robolectric.setupService(MarketingCloudMessagingService.class);

        // Built as the messaging platform would deliver it: the title and the message text travel
        // as data entries named title and alert.
        service.onMessageReceived(new RemoteMessage.Builder("provider@fcm").addData("title", "Speed boost")
                .addData("alert", "Your internet is faster from today").build());
        // Lets the message handling run before the notification list is read.
        AppDriver.settle();

        Notification shown = notificationTitled("Speed boost");
        assertNotNull("a notification shows", shown);
        // String.valueOf turns a missing text into "null", so a missing text fails the comparison
        // with a message instead of throwing.
        assertEquals("Your internet is faster from today", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    /** Scrolls the screen's list to the item that shows the text. */
    private static void scrollTo(Activity activity, String text) {
        // Lets pending work finish so that the list and its adapter exist before they are
        // searched.
        AppDriver.settle();
        // Takes the first RecyclerView in the current screen's view; the cast means only a
        // MainActivity can be passed.
        RecyclerView list = (RecyclerView) AppDriver.find(screen((MainActivity) activity).getView(), v -> v instanceof RecyclerView);
        // Stops as soon as the text shows, or after the last item. If the text never shows, the
        // method returns quietly and the caller's next click or check fails instead.
        for (int i = 0; i < list.getAdapter().getItemCount() && !shown(activity).contains(text); i++) {
            list.scrollToPosition(i);
            waitFor(() -> null, 2);
        }
    }

    /** What the screen shows as its list is scrolled to each of its items in turn (each item fills the screen). */
    private static String scrolledThrough(Activity activity) {
        AppDriver.settle();
        // With no list on the screen, the loop below never runs and the result is empty.
        RecyclerView list = (RecyclerView) AppDriver.find(screen((MainActivity) activity).getView(), v -> v instanceof RecyclerView);
        StringBuilder all = new StringBuilder();
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            waitFor(() -> null, 2);
            // Newlines become spaces so that a phrase wrapped over lines still matches a
            // single-line contains check. Text of items seen at more than one position is simply
            // appended again.
            all.append(shown(activity).replace("\n", " "));
        }
        return all.toString();
    }

    @Test
    public void orderAlertOpensTheOrderWithItsLinesAndDates() throws Exception {
        MainActivity main = openAlerts("postpaid.customer", "Postpaid-2024");

        clickText(main, "Your order is complete");
        AppDriver.waitForDestination(main, R.id.OrderDetailsFragment);
        // The status line is found by its exact text among the views on screen, and waitFor
        // returns it once the details have loaded.
        TextView status = (TextView) waitFor(() -> AppDriver.find(main, v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().equals("Completed on April 9, 2024")));
        assertNotNull(shown(main), status);
        // Asserts that the status line's text color differs from Color.WHITE.
        assertNotEquals("the status line is drawn in white", Color.WHITE, status.getCurrentTextColor());
        String shown = scrolledThrough(main);
        assertTrue(shown, shown.contains("P88001") && shown.contains("April 9, 2024")
                && shown.contains("Internet 200 Mbps") && shown.contains("C4000 - Leased Modem") && shown.contains("Internet 100 Mbps"));
    }

    @Test
    public void shipmentAlertOpensTheShipmentWithCarrierAndTracking() throws Exception {
        MainActivity main = openAlerts("postpaid.customer", "Postpaid-2024");

        // The shipment alert lies below the order alert, so it is scrolled into view before it can
        // be clicked.
        scrollTo(main, "Your order has shipped");
        clickText(main, "Your order has shipped");
        AppDriver.waitForDestination(main, R.id.ShipmentDetailsFragment);
        String shown = shown(main);
        assertTrue(shown, shown.contains("P88001") && shown.contains("UPS Ground") && shown.contains("1Z999AA10123456784"));
    }

    @Test
    public void technicianLocationOnTheAppointmentDayIsFetchedForTheMap() throws Exception {
        MainActivity main = signInToMain("techday.customer", "TechDay-2024");

        scrollTo(main, "View technician location");
        clickText(main, "View technician location");
        AppDriver.waitForDestination(main, R.id.MapFragment);
        // The technician's location is fetched after the map opens, so the test waits for the
        // address before reading the rest.
        waitForText(main, "12 Main St");
        String shown = shown(main);
        assertTrue(shown, shown.contains("Sam Rivera") && shown.contains("Denver, CO 80202") && shown.contains("As of"));
    }

    @Test
    public void embargoFirstScreenShowsTheConversionNoticeAndLearnMoreOpensTheAccountChangesPage() throws Exception {
        MainActivity main = signInToMain("embargo.customer", "Embargo-2024");

        String shown = shown(main);
        assertTrue(shown, shown.contains("[EmbargoAccountFragment]") && shown.contains("Emma")
                && shown.contains("Your account is moving to a new billing system."));
        // The learn-more link is found by its view id rather than by its text.
        AppDriver.click(main, R.id.textFourth);

        assertEquals("https://www.provider.example/home/help/account/pay-bill/faqs-about-account-changes.html?rid=accountchanges", AppDriver.pageOpened(main));
    }

    @Test
    public void embargoScreenSignsOut() throws Exception {
        MainActivity main = signInToMain("embargo.customer", "Embargo-2024");

        AppDriver.click(main, R.id.button);

        // follow returns the PreLoginActivity that the sign-out started, which the remaining
        // checks read.
        PreLoginActivity start = AppDriver.follow(main, PreLoginActivity.class);
        AppDriver.waitForDestination(start, R.id.WelcomeFragment);
        assertTrue(waitForText(start, "Thank you for using app").contains("You are signed out"));
    }

    private static MainActivity openAlerts(String user, String password) throws Exception {
        MainActivity main = signInToMain(user, password);
        // Lets the first screen finish loading before its alerts entry is clicked.
        AppDriver.settle();
        AppDriver.click(main, R.id.linearLayout_alerts);
        // Returns only once navigation has reached the alerts list, so callers can act on it
        // straight away.
        AppDriver.waitForDestination(main, R.id.AlertsFragment);
        return main;
    }

    @Test
    public void monitorServiceBoundByMainActivityNotifiesTheAccountsOutageAndTheAlertsListIt() throws Exception {
        MainActivity main = signInToMain("paused.customer", "Paused-2024");
        Application app = RuntimeEnvironment.getApplication();
        // As Android does for the bind: the service is created and its binder handed to the connection.
        MonitorService service = Robolectric.setupService(MonitorService.class);
        // Robolectric's bindService then delivers this binder for MonitorService, so the
        // activity's connection talks to the service created above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MonitorService.class), service.onBind(null));

        // The user leaves the app for a moment, as the system tells the activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Checks happen after the resume, so the outage notice is expected from the pause and
        // resume pair that a real device would send.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);

        // Polls until a notification with that title is posted, since the service works
        // asynchronously.
        Notification shown = waitFor(() -> notificationTitled("Acme Service Outage"));
        assertEquals("There is a service outage in your area. Estimated repair: June 10, 6:00 PM",
                String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // The alerts list it too, and its row opens its details.
        AppDriver.click(main, R.id.linearLayout_alerts);
        AppDriver.waitForDestination(main, R.id.AlertsFragment);
        // The alert row is chosen by its text, and its details must show the same repair time as
        // the notification.
        clickText(main, "There is a service outage in your area");
        assertTrue(shown(main), waitForText(main, "Estimated repair: June 10, 6:00 PM").contains("[OutageDetailsFragment]"));
    }

    @Test
    public void newPushTokenIsHandedToTheMessagingSdk() throws Exception {
        signInToMain("postpaid.customer", "Postpaid-2024");
        MarketingCloudMessagingService service = Robolectric.setupService(MarketingCloudMessagingService.class);

        // Calls the service entry point directly, as the platform does when a new push token is
        // issued.
        service.onNewToken("fcm-token-0042");

        // A one-element array lets the callback store the token, because the lambda may only
        // capture an effectively final local.
        String[] token = new String[1];
        MarketingCloudSdk.requestSdk(sdk -> token[0] = sdk.getPushMessageManager().getPushToken());
        // The SDK callback may run later, so waitFor polls until the token has been stored.
        assertEquals("fcm-token-0042", waitFor(() -> token[0]));
    }

    @Test
    public void localNotificationWorkShowsItsNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // What the library's start-up provider does on a device, in the app's own process (the
        // host leaves the application's process name empty).
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build());

        // The test expects the worker to take the notification's title and text from the input
        // entries named title and body.
        WorkManager.getInstance(app).enqueue(new OneTimeWorkRequest.Builder(LocalNotificationsWorker.class)
                .setInputData(new Data.Builder().putString("title", "Bill reminder").putString("body", "Your bill is due in 3 days").build())
                .build());

        Notification shown = waitFor(() -> notificationTitled("Bill reminder"));
        assertEquals("Your bill is due in 3 days", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void alertsListTheAccountsNoticesAndTheConversionNoticeOpensTheNewAccountNumber() throws Exception {
        MainActivity main = openAlerts("paused.customer", "Paused-2024");
        // Waits for a notice the account is known to have, so the list has loaded before the
        // scroll starts.
        waitForText(main, "Your service is temporarily paused at your request.");

        scrollTo(main, "New account number");
        clickText(main, "New account number");

        AppDriver.waitForDestination(main, R.id.C2EAccountDetailsFragment);
        String shown = shown(main);
        // The conversion notice's details show the new account number and the further digits
        // checked here.
        assertTrue(shown, shown.contains("3035550909") && shown.contains("0808") && shown.contains("Learn more about the changes"));
    }

    @Test
    public void alternateNumberIsAddedAndRemovedFromSettings() throws Exception {
        MainActivity main = AppDriver.signInToSettings("paused.customer", "Paused-2024");
        assertTrue(shown(main), shown(main).contains("Alternate phone number 720-555-0141"));
        // The button of the alternate number field opens the alternate numbers form, which lists
        // the current number with its type.
        AppDriver.clickFieldButton(main, R.id.fieldEight);
        waitForText(main, "720-555-0141 Mobile");

        // A new, empty entry row is taken to be the last input and the last dropdown on screen,
        // which is why the last of each is picked below.
        AppDriver.click(main, R.id.cancelButton);
        List<View> inputs = AppDriver.views(main, v -> v.getId() == R.id.input);
        ((TextView) inputs.get(inputs.size() - 1)).setText("3035550177");
        List<View> types = AppDriver.views(main, v -> v.getId() == R.id.dropdown);
        AutoCompleteTextView type = (AutoCompleteTextView) types.get(types.size() - 1);
        // Opens the type list, selects its third entry and commits it as the typed value; the
        // checks below expect that entry to be Work.
        type.showDropDown();
        AppDriver.settle();
        type.setListSelection(2);
        type.performCompletion();
        AppDriver.settle();
        // Save turns on only once both a valid number and a type are set.
        assertTrue("save is enabled", AppDriver.find(main, v -> v.getId() == R.id.saveButton).isEnabled());
        // Clicked without the driver's settling: the message shows for a few seconds only.
        AppDriver.press(AppDriver.find(main, v -> v.getId() == R.id.saveButton));
        // Waits for the saved message before reading the back end, so the add request has arrived.
        waitForText(main, "Your changes have been saved.");
        // The test expects received to return the latest request of that operation: here the add,
        // and after the delete below, the delete.
        assertTrue(AppDriver.backEnd().received("manageAlternateTn"), AppDriver.backEnd().received("manageAlternateTn").contains("\"action\":\"ADD\"")
                && AppDriver.backEnd().received("manageAlternateTn").contains("\"type\":\"Work\""));

        // The first icon belongs to the first listed number, the one that was there before the
        // add.
        AppDriver.press(AppDriver.views(main, v -> v.getId() == R.id.icon).get(0));
        AppDriver.settle();
        assertTrue(shown(main), shown(main).contains("Are you sure to delete 720-555-0141?"));
        AppDriver.press(AppDriver.find(main, v -> v instanceof TextView && "Yes, delete".equals(((TextView) v).getText().toString())));
        waitForText(main, "The number has been deleted.");
        // The delete request carries the number as bare digits, without the dashes that the screen
        // shows.
        String deleted = AppDriver.backEnd().received("manageAlternateTn");
        assertTrue(deleted, deleted.contains("\"action\":\"DELETE\"") && deleted.contains("7205550141"));
        // The settings row behind the dialog shows the numbers again once the dialog closes.
        String shown = shown(main).replace("Alternate phone number 720-555-0141", "");
        // Removing that exact phrase first means any other place that still shows the deleted
        // number fails the check. The new number shows as typed, followed by its type.
        assertTrue(shown, !shown.contains("720-555-0141") && shown.contains("3035550177 Work"));
    }

    @Test
    public void alternateNumberOfNineDigitsCannotBeSaved() throws Exception {
        MainActivity main = AppDriver.signInToSettings("paused.customer", "Paused-2024");
        AppDriver.clickFieldButton(main, R.id.fieldEight);
        // Taken after the form opens so that it holds whatever was last sent. The check at the end
        // relies on received returning the same object while nothing new arrives, which is why it
        // compares with ==.
        String sentBefore = AppDriver.backEnd().received("manageAlternateTn");

        AppDriver.click(main, R.id.cancelButton);
        List<View> inputs = AppDriver.views(main, v -> v.getId() == R.id.input);
        ((TextView) inputs.get(inputs.size() - 1)).setText("303555017");
        // Lets the field's validation run before the save button's state is read.
        AppDriver.settle();

        assertTrue("save stays disabled", !AppDriver.find(main, v -> v.getId() == R.id.saveButton).isEnabled());
        assertTrue("nothing is sent", sentBefore == AppDriver.backEnd().received("manageAlternateTn"));
    }

    /** The notification showing with the title, or null. */
    private static Notification notificationTitled(String title) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Searches every notification the manager's shadow holds and returns the first whose title
        // matches.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // Bundle.getString gives null for a title stored as a CharSequence that is not a
            // String, so such a notification is never matched.
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) return notification;
        }
        return null;
    }
}
