/*
 * Robolectric tests walk a signed-out user from Welcome through the self-install screens of
 * PreLoginActivity and check each step by its navigation destination and by shown text matched
 * against string resources. The private step helpers build on one another (welcome, toPermissions,
 * answerPermissions or toManualEntry, enterSerial, joinModemWifi, toLicence, acceptLicence) and
 * share the activity and controller fields, so each helper expects the ones before it to have run.
 * Robolectric shadows and reflection supply the permission answers, a barcode scan, the Wi-Fi
 * connection info, the licence page's script call and a print service. One test also queries the
 * back end directly over HTTP with OkHttp to see what the modem kept.
 */
package com.galnodex.ctl_droid_wrap.jobs;

import static com.galnodex.ctl_droid_wrap.start.AppDriver.backEnd;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.click;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.clickText;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.find;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.screen;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.settle;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.shown;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.waitForDestination;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.print.IPrintDocumentAdapter;
import android.print.IPrintManager;
import android.print.PrintAttributes;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivity;
import com.galnodex.ctl_droid_wrap.start.AppDriver;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Wi-Fi self-install, as a new customer meets it before signing in: the app has started from the
 * launcher (its config loaded), the signed-out start shows Welcome, and its self-install button
 * leads through the intro, permissions, finding the modem, the licence and activation to the result
 * screens, the personal Wi-Fi name and the troubleshooting tips. The modems are the stand-in's.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfInstallJobsTest {
    /**
     * Each serial leads the flow to a different ending, as the tests that use it assert: the
     * nice-work screen, the empty-SSID screen, the unverified screen, the troubleshooting tips,
     * and a personal Wi-Fi name that is saved.
     */
    private static final String NICE_WORK_MODEM = "C4000XG2300A0001";
    private static final String EMPTY_SSID_MODEM = "C4000XG2300A0002";
    private static final String UNVERIFIED_MODEM = "C4000XG2300A0003";
    private static final String OFF_NETWORK_MODEM = "C4000XG2300A0004";
    private static final String RENAMED_MODEM = "C4000XG2300A0005";

    private Application app;
    /**
     * The controller is kept so joinModemWifi can drive the activity's lifecycle. JUnit makes a
     * new test instance for each test, so activity starts null in every test, and welcome uses
     * that null to launch the app only once.
     */
    private ActivityController<PreLoginActivity> controller;
    private PreLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppDriver.prepare();
    }

    @After
    public void tearDown() {
        // PrintService.plugIn sets this property for the whole JVM, so clearing it here puts later
        // tests back on Robolectric's default activity contexts.
        System.clearProperty("robolectric.createActivityContexts");
    }

    @Test
    public void startAndPermissionsGrantedOpenTheScanner() {
        toPermissions();
        // Both permission explanations must be visible before Next is pressed, because
        // answerPermissions presses it to raise the request.
        assertTrue(find(activity, v -> v.getId() == R.id.layoutCameraPermission).isShown());
        assertTrue(find(activity, v -> v.getId() == R.id.layoutLocationPermission).isShown());
        String asks = shown(activity);
        assertTrue(asks, asks.contains(app.getString(R.string.belrenia_permissions_camera_description))
                && asks.contains(app.getString(R.string.belrenia_permissions_location_description)));

        // Granting both permissions moves on to the scanner, whose screen is recognised by the
        // QR-code explanation title.
        answerPermissions(PackageManager.PERMISSION_GRANTED);

        waitForDestination(activity, R.id.BelreNiaScanFragment);
        waitForText(activity, app.getString(R.string.what_is_qr_code_title));
    }

    @Test
    public void permissionsRefusedLeadToManualEntryAndTheNextStartGoesThereDirectly() {
        toPermissions();
        // Refusing the permissions goes to manual serial entry instead of the scanner.
        answerPermissions(PackageManager.PERMISSION_DENIED);
        waitForDestination(activity, R.id.BelreNiaScanManualEntryFragment);
        String entry = shown(activity);
        assertTrue(entry, entry.contains(app.getString(R.string.enter_serial_number_legacy_support))
                && entry.contains(app.getString(R.string.belrenia_manual_entry_description))
                && entry.contains(app.getString(R.string.next)) && entry.contains(app.getString(R.string.try_camera_again_legacy_support)));
        assertEquals(app.getString(R.string.serial_number_legacy_support), hint(R.id.textInputLayoutSerialNumber));

        // Calling welcome again builds a fresh PreLoginActivity without relaunching. Because the
        // next Next lands straight on manual entry and skips the permissions screen, the earlier
        // refusal must outlast the first activity.
        welcome();
        click(activity, R.id.constrainLayoutSetupModem);
        click(activity, R.id.buttonSelfHelpGetStarted);
        click(activity, R.id.nextButton);
        waitForDestination(activity, R.id.BelreNiaScanManualEntryFragment);
    }

    @Test
    public void scanningTheModemsCodeLooksItUpAndShowsTheLicence() throws Exception {
        toPermissions();
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        waitForDestination(activity, R.id.BelreNiaScanFragment);

        // The scanner screen's private barcodeCallback is read by reflection and given a CODE_128
        // result, in place of the camera decoder. The raw bytes, result points and source image
        // are left null.
        BarcodeCallback scanner = (BarcodeCallback) field(screen(activity), "barcodeCallback");
        scanner.barcodeResult(new BarcodeResult(new Result(NICE_WORK_MODEM, null, null, BarcodeFormat.CODE_128), null));
        settle();
        // A scanned serial still passes through the join-the-modem's-Wi-Fi step before the lookup
        // leads to the licence.
        joinModemWifi();

        waitForDestination(activity, R.id.BelreNiaEulaFragment);
        // licencePage decodes the Base64 data the licence WebView last loaded, so this checks the
        // page's own text, not the app's labels.
        assertTrue(licencePage().contains("Modem and subscriber agreement"));
        String licence = shown(activity);
        assertTrue(licence, licence.contains(app.getString(R.string.belrenia_eula_title)) && licence.contains(app.getString(R.string.belrenia_eula_description))
                && licence.contains(app.getString(R.string.view_in_browser_legacy_support)) && licence.contains(app.getString(R.string.accept_eula_legacy_support))
                && licence.contains(app.getString(R.string.stop_installation)));
    }

    @Test
    public void aMalformedSerialNumberIsRefusedWithTheCodesMessage() throws Exception {
        toManualEntry();
        // The hyphens make the serial malformed. The check runs again after settle, so a
        // navigation that happened late would still fail the test.
        enterSerial("C4000-XG2300-A0001");

        waitForText(activity, app.getString(R.string.invalid_barcode_error_text));
        settle();
        assertEquals(R.id.BelreNiaScanManualEntryFragment, AppDriver.destination(activity));
    }

    @Test
    public void anUnknownModemGetsTheErrorScreen() {
        toManualEntry();
        // An unknown serial still reaches the Wi-Fi step. The lookup failure then shows its
        // apology on the interstitial screen rather than moving to a new destination.
        enterSerial("C4000XG2399Z9999");
        joinModemWifi();

        String screen = waitForText(activity, app.getString(R.string.we_re_sorry));
        assertTrue(screen.contains(app.getString(R.string.tech_difficulty_self_install_msg_content)));
        assertEquals(R.id.BelreNiaInterstitial1Fragment, AppDriver.destination(activity));
    }

    @Test
    public void acceptingTheLicenceActivatesTheModemAndShowsItsNetwork() {
        // The print service is plugged in before toLicence builds the activity, so the
        // activity-context property is already set when that activity is created.
        PrintService printing = PrintService.plugIn(app);
        // The connection info is set to the same SSID the result screen is expected to show. The
        // empty-SSID and unverified tests leave it unset.
        onModemWifi("Bluebird-0001");
        toLicence(NICE_WORK_MODEM);

        // Activation answers at once, so the activating screen is read as it opens.
        StringBuilder passed = new StringBuilder();
        // Activation answers at once, so the listener is registered non-recursively on the
        // screen's own fragment manager. Every fragment resumed there appends all shown text, and
        // passed collects each screen from acceptance to the result.
        screen(activity).getParentFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                passed.append(shown(activity));
            }
        }, false);
        acceptLicence();
        assertTrue(passed.toString(), passed.toString().contains(app.getString(R.string.activating_modem_legacy_support))
                && passed.toString().contains(app.getString(R.string.belrenia_activating_description)));

        waitForDestination(activity, R.id.belreNiaNiceWorkFragment);
        String result = waitForText(activity, "Bluebird-0001");
        assertEquals("Bluebird-0001", text(R.id.tvSSIDOneResponse));
        assertEquals("key-bluebird-0001-2024", text(R.id.tvKeyPhrase));
        // Each label of the result screen is checked against the text gathered by waitForText.
        for (int words : new int[] {R.string.nice_work_legacy_support, R.string.network_name_legacy_support, R.string.wifi_passkey_legacy_support,
                R.string.personalize_wifi_legacy_support, R.string.explore_app_legacy_support, R.string.how_to_connect_legacy_support}) {
            assertTrue(result, result.contains(app.getString(words)));
        }

        // The printer icon prints the network details: the sheet is filled and its picture handed to Android's print manager.
        click(activity, R.id.imageviewPrinterIcon);
        // The print sheet is filled from the same network name and key shown on the result screen.
        assertEquals("Bluebird-0001", text(R.id.textView_print_SSIDOne));
        assertEquals("key-bluebird-0001-2024", text(R.id.textView_print_PassPhrase));
        // The expected printed-on line formats today's date with a full month name, two-digit day
        // and four-digit year in US English, wrapped in the format_print_date string.
        assertEquals(app.getString(R.string.format_print_date, new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(new Date())), text(R.id.textView_printed_on));
        assertEquals("Examplenet_Network_Details", printing.jobName);
        assertEquals(app.getPackageName(), printing.from);
        assertNotNull("the print service gets the document to print", printing.document);
        assertEquals(PrintAttributes.COLOR_MODE_COLOR, printing.attributes.getColorMode());
        // UNKNOWN_PORTRAIT is the media size PrintAttributes uses for a sheet of unknown size
        // taller than it is wide, which is what the app hands over for its picture.
        assertEquals("the sheet is taller than wide", PrintAttributes.MediaSize.UNKNOWN_PORTRAIT, printing.attributes.getMediaSize());
        assertFalse("the sheet is hidden again", find(activity, v -> v.getId() == R.id.horizontalScrollViewNiceWork).isShown());

        // Explore the app leaves self-install for sign-in.
        click(activity, R.id.textview_ExploreApp);
        waitForDestination(activity, R.id.AuthFragment);
    }

    @Test
    public void aModemWithoutANetworkNameEndsOnTheEmptySsidScreen() {
        // No Wi-Fi connection info is set here, and this serial ends on the empty-SSID screen.
        toLicence(EMPTY_SSID_MODEM);
        acceptLicence();

        waitForDestination(activity, R.id.belreNiaNiceWorkEmptySSID);
        String screen = waitForText(activity, app.getString(R.string.belrenia_empty_ssid_description));
        assertTrue(screen, screen.contains(app.getString(R.string.nice_work_legacy_support)) && screen.contains(app.getString(R.string.return_to_home)));
    }

    @Test
    public void aPhoneNotOnTheModemsNetworkEndsOnTheUnverifiedScreen() {
        // With no Wi-Fi connection info set, this serial ends on the unverified screen, which
        // offers sign-in to manage the modem.
        toLicence(UNVERIFIED_MODEM);
        acceptLicence();

        waitForDestination(activity, R.id.belreNiaNiceWorkUnverified);
        String screen = waitForText(activity, app.getString(R.string.belrenia_unverified_description));
        assertTrue(screen, screen.contains(app.getString(R.string.nice_work_legacy_support))
                && screen.contains(app.getString(R.string.personalize_wifi_legacy_support)) && screen.contains(app.getString(R.string.belrenia_sign_in_to_manage_modem)));
    }

    @Test
    public void aPersonalWifiNameIsSavedOnTheModem() throws Exception {
        onModemWifi("Robin-0005");
        toLicence(RENAMED_MODEM);
        acceptLicence();
        waitForDestination(activity, R.id.belreNiaNiceWorkFragment);
        click(activity, R.id.textview_personalizeWifi);
        waitForDestination(activity, R.id.belreNiaPersonalizedWifiFragment);
        // The form opens with the current network name already filled in from the result screen.
        assertEquals("Robin-0005", text(R.id.editText_NetworkName));
        String form = shown(activity);
        assertTrue(form, form.contains(app.getString(R.string.personalize_wifi_legacy_support)) && form.contains(app.getString(R.string.save_legacy2)));
        assertEquals(app.getString(R.string.network_name_legacy_support), hint(R.id.textInputLayoutNetworkName));
        assertEquals(app.getString(R.string.wifi_password_legacy_support), hint(R.id.textInputLayoutNetworkPassphrase));

        // A too-short passphrase is refused with a dialog. Tapping OK dismisses it, and the form
        // stays for the second try.
        AppDriver.type(activity, R.id.editText_NetworkPassphrase, "short");
        click(activity, R.id.button_save);
        waitForText(activity, app.getString(R.string.we_couldnt_submit_your_changes));
        clickText(activity, app.getString(R.string.ok));

        AppDriver.type(activity, R.id.editText_NetworkName, "Robin-Home");
        AppDriver.type(activity, R.id.editText_NetworkPassphrase, "Feathers-2024");
        click(activity, R.id.button_save);

        // A successful save returns to the nice-work screen.
        waitForDestination(activity, R.id.belreNiaNiceWorkFragment);
        // The back end is asked directly, so the assertion proves the new name and key were
        // stored, not just accepted by the form.
        String kept = lookUpAtBackEnd(RENAMED_MODEM);
        assertTrue(kept, kept.contains("\"SSIDName\":\"Robin-Home\"") && kept.contains("\"WirelessKey\":\"Feathers-2024\""));

        // The access link on the result screen leads to the first enrolment step.
        click(activity, R.id.textView_setUpYourMyGalnoDexAccess);
        waitForDestination(activity, R.id.EnrollStep1);
    }

    @Test
    public void aModemNotOnTheNetworkOffersTheTroubleshootingTips() throws Exception {
        toManualEntry();
        enterSerial(OFF_NETWORK_MODEM);
        joinModemWifi();
        waitForText(activity, app.getString(R.string.review_troubleshooting_tips));

        clickText(activity, app.getString(R.string.review_troubleshooting_tips));
        waitForDestination(activity, R.id.troubleShootingTips);
        String tips = waitForText(activity, app.getString(R.string.belrenia_tips_one_description));
        assertTrue(tips, tips.contains(app.getString(R.string.belrenia_tips_title)) && tips.contains(app.getString(R.string.return_to_start)));
        clickText(activity, app.getString(R.string.next));
        waitForText(activity, app.getString(R.string.belrenia_tips_two_title));
        clickText(activity, app.getString(R.string.next));
        waitForText(activity, app.getString(R.string.belrenia_tips_three_title));
        clickText(activity, app.getString(R.string.next));
        String contact = waitForText(activity, app.getString(R.string.belrenia_tips_four_title));
        assertTrue(contact, contact.contains(app.getString(R.string.chat_with_us)) && contact.contains(app.getString(R.string.call_us_legacy)));
        // Lookups are counted before the retry, so the assertion below can prove the retry sent a
        // new one.
        int calls = backEnd().requestCount("lookUpModemDataBySerialNoOrMacId");
        clickText(activity, app.getString(R.string.retry_modem_installation));

        // The retry returns to the interstitial, where this serial again produces the
        // troubleshooting offer.
        waitForText(activity, app.getString(R.string.review_troubleshooting_tips));
        assertEquals(R.id.BelreNiaInterstitial1Fragment, AppDriver.destination(activity));
        assertTrue("the modem is looked up again", backEnd().requestCount("lookUpModemDataBySerialNoOrMacId") > calls);
    }

    @Test
    public void theSignInPagesSelfInstallLinkOpensTheIntro() throws Exception {
        // AppDriver.followSignInLink opens the self-install entry by its link text and returns the
        // PreLoginActivity that handles it.
        PreLoginActivity start = AppDriver.followSignInLink("Set up your new modem");

        waitForDestination(start, R.id.BelreNiaIntroFragment);
        String intro = shown(start);
        assertTrue(intro, intro.contains(app.getString(R.string.belrenia_intro_title))
                && intro.contains(app.getString(R.string.get_started)));
    }

    // ---- steps ----

    /** The app starts from its launcher (and loads its config); signed out, it shows Welcome. */
    private void welcome() {
        // Only the first call in a test launches the app to AuthFragment. Later calls skip this
        // and just build a new PreLoginActivity.
        if (activity == null) {
            AppDriver.launch(R.id.AuthFragment);
        }
        // The intent carries the sign-out action, and setup takes the activity through create,
        // start and resume before Welcome is awaited.
        controller = Robolectric.buildActivity(PreLoginActivity.class,
                PreLoginActivity.createIntent(app, "bundle_action_signout")).setup();
        activity = controller.get();
        waitForDestination(activity, R.id.WelcomeFragment);
        clickText(activity, app.getString(R.string.ok));
    }

    private void toPermissions() {
        welcome();
        click(activity, R.id.constrainLayoutSetupModem);
        waitForDestination(activity, R.id.BelreNiaIntroFragment);
        click(activity, R.id.buttonSelfHelpGetStarted);
        waitForDestination(activity, R.id.BelreNiaHelpOneFragment);
        String steps = waitForText(activity, app.getString(R.string.belrenia_help_one_see_light));
        // The first help page is identified by its title and its Next label, both compared with
        // their string resources.
        assertTrue(steps, text(R.id.textView_title).equals(app.getString(R.string.title_text_activity_self_help_intro_one_legacy))
                && text(R.id.nextButton).equals(app.getString(R.string.next_legacy)));
        click(activity, R.id.nextButton);
        waitForDestination(activity, R.id.BelreNiaPermissionsFragment);
    }

    /** Next asks for the camera and location; the user answers both the same way. */
    private void answerPermissions(int answer) {
        click(activity, R.id.buttonNext);
        // Robolectric records the permission request instead of showing the system dialog. The
        // order, camera then location, is asserted because the results array passed below is
        // positional.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the screen asks for permissions", asked);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[1]);
        // Only a grant is written into the shadow application, so later permission checks see it.
        // A refusal leaves both permissions ungranted.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(asked.requestedPermissions);
        }
        // Robolectric does not deliver the answer itself, so the activity's callback is called
        // directly with the recorded request code and the same answer for both permissions.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {answer, answer});
        settle();
    }

    private void toManualEntry() {
        toPermissions();
        answerPermissions(PackageManager.PERMISSION_DENIED);
        waitForDestination(activity, R.id.BelreNiaScanManualEntryFragment);
    }

    private void enterSerial(String serial) {
        AppDriver.type(activity, R.id.editText_serialNumber, serial);
        click(activity, R.id.selfHelpGetStartedbutton);
    }

    /**
     * The screen asks the user to join the modem's Wi-Fi; the user opens the Wi-Fi settings and
     * comes back, and the modem is looked up.
     */
    private void joinModemWifi() {
        waitForDestination(activity, R.id.BelreNiaInterstitial1Fragment);
        clickText(activity, app.getString(R.string.open_wifi_settings));
        // Started activities are queued, and other intents may come before the settings one. The
        // loop drops intents until the Wi-Fi settings action, or until the queue is empty and the
        // assertion fails.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        while (settings != null && !Settings.ACTION_WIFI_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the Wi-Fi settings open", settings);
        // The controller is cycled through pause, stop, restart and resume, as if the user came
        // back from the settings app. The screen reacts to that return, and the lookup follows
        // from it.
        controller.pause().stop().restart().resume();
        settle();
    }

    private void toLicence(String serial) {
        toManualEntry();
        enterSerial(serial);
        joinModemWifi();
        waitForDestination(activity, R.id.BelreNiaEulaFragment);
    }

    /** The page's script reports the page to the app (HtmlViewer), then the user accepts. */
    private void acceptLicence() {
        WebView web = (WebView) find(activity, v -> v.getId() == R.id.webView_scrolling_desc);
        // ShadowWebView keeps the objects added with addJavascriptInterface. No script runs under
        // Robolectric, so showHTML is invoked by reflection with the decoded page, as the page's
        // script would. Only then are the box ticked and the licence accepted.
        Object bridge = shadowOf(web).getJavascriptInterface("HtmlViewer");
        try {
            Method showHtml = bridge.getClass().getDeclaredMethod("showHTML", String.class);
            showHtml.setAccessible(true);
            showHtml.invoke(bridge, licencePage());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
        click(activity, R.id.checkbox_terms_conditions);
        click(activity, R.id.buttonSave);
    }

    private String licencePage() {
        WebView web = (WebView) find(activity, v -> v.getId() == R.id.webView_scrolling_desc);
        // The last load data exists only when the page was loaded through loadData. The content is
        // decoded as Base64, so the app must have loaded it encoded that way.
        assertNotNull("the licence page is loaded", shadowOf(web).getLastLoadData());
        return new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT));
    }

    /** The phone is on the Wi-Fi network of that name. */
    private void onModemWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Android reports a UTF-8 SSID inside double quotes, so the name is wrapped the same way
        // the app would receive it.
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    private String text(int id) {
        View view = find(activity, v -> v.getId() == id);
        // A missing view fails the test with all the visible text in the message, to show which
        // screen was actually open.
        assertNotNull("nothing shows with that id: " + shown(activity), view);
        return ((TextView) view).getText().toString();
    }

    private String hint(int id) {
        // String.valueOf turns a missing hint into the text "null", so an absent hint fails the
        // equality checks instead of throwing.
        return String.valueOf(((TextInputLayout) find(activity, v -> v.getId() == id)).getHint());
    }

    /** What the back end now holds for the modem, as its lookup answers. */
    private static String lookUpAtBackEnd(String serial) throws Exception {
        // The request posts the same lookup call the app makes, to the back end's URL, with the
        // serial placed in the JSON body as it is. Try-with-resources closes the response after
        // its body has been read.
        Request lookUp = new Request.Builder().url(backEnd().url() + "preauth/consmobile/preLogin/belrenia/lookUpModemDataBySerialNoOrMacId")
                .post(RequestBody.create("{\"serialNoOrMacId\":\"" + serial + "\"}", MediaType.get("application/json"))).build();
        try (Response answer = new OkHttpClient().newCall(lookUp).execute()) {
            return answer.body().string();
        }
    }

    /**
     * The system's print service behind Android's PrintManager, which Robolectric leaves out: plugged into its service
     * manager on a phone that can print, it takes the job the app's PrintManager hands on, as the print spooler does.
     * PrintManager prints only for an activity, so activities get their own context, as on a phone (Robolectric
     * otherwise hands them the application's).
     */
    public static class PrintService {
        /**
         * The fields start null and are filled only when print is called. Tests read them after
         * the printer icon is clicked.
         */
        String jobName, from;
        IPrintDocumentAdapter document;
        PrintAttributes attributes;

        static PrintService plugIn(Application app) {
            PrintService service = new PrintService();
            System.setProperty("robolectric.createActivityContexts", "true");
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PRINTING, true);
            // The delegating proxy forwards IPrintManager calls to the method of this object with
            // the same signature, so the app's PrintManager reaches print below through the
            // service manager.
            ShadowServiceManager.addBinderService(Context.PRINT_SERVICE, IPrintManager.class, ReflectionHelpers.createDelegatingProxy(IPrintManager.class, service));
            return service;
        }

        /**
         * The job's name, package, document adapter and attributes are recorded for the test to
         * assert on. The null Bundle is what the caller receives back.
         */
        public Bundle print(String jobName, IPrintDocumentAdapter document, PrintAttributes attributes, String packageName, int appId, int userId) {
            this.from = packageName;
            this.document = document;
            this.attributes = attributes;
            this.jobName = jobName;
            return null;
        }
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so the named field must be declared
     * there and not in a superclass.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** After sign-in: a recent shipment puts "Install new modem" on My Services' equipment card, which opens self-install. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
    public void installNewModemFromMyServicesOpensSelfInstall() throws Exception {
        // Signing in as this customer opens My Services, where the test expects the Install new
        // modem entry.
        com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity main = AppDriver.signInToTab("newmodem.customer", "NewModem-2024", R.id.footer_my_services);
        waitForText(main, "Install new modem");
        clickText(main, "Install new modem");

        // In MainActivity the same intro and first help page open as in the signed-out flow.
        waitForDestination(main, R.id.BelreNiaIntroFragment);
        click(main, R.id.buttonSelfHelpGetStarted);
        waitForDestination(main, R.id.BelreNiaHelpOneFragment);
    }
}
