package com.galnodex.ctl_droid_wrap.jobs;

import static com.galnodex.ctl_droid_wrap.start.AppDriver.backEnd;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.click;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.clickText;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;
import com.galnodex.ctl_droid_wrap.start.AppDriver;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The jobs of the My Services tab and the home network behind it (services, modem, Wi-Fi networks,
 * devices, secure groups, blocked content, access schedules, notify me), from the launcher, on
 * the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so that the internet tab's list lays out all its rows (its sections take more than one screen).
@Config(qualifiers = "w400dp-h2000dp")
public class ServicesJobsTest {
    @Before
    public void setUp() throws Exception {
        AppDriver.prepare();
    }

    @Test
    public void myServicesOfAnEarlyLifeCustomerShowTheOrderedServices() throws Exception {
        // The technician comes today; the order has no appointment messages.
        MainActivity main = AppDriver.signInToTab("techday.customer", "TechDay-2024", R.id.footer_my_services);

        String shown = waitForText(main, "Fiber Internet");
        assertTrue(shown, shown.contains("BeltaRoMyServicesFragment"));
        assertTrue(shown, shown.contains("Your technician appointment is on "
                + java.time.format.DateTimeFormatter.ofPattern("MMMM dd", java.util.Locale.US).format(java.time.LocalDate.now()) + "."));
        assertTrue(shown, shown.contains("Early life internet") && shown.contains("Early life phone") && shown.contains("Early life add ons"));
    }

    @Test
    public void myServicesOfAnEarlyLifeCustomerWithoutPhoneShowNoPhoneSectionAndCollapseASectionByItsHeader() throws Exception {
        MainActivity main = AppDriver.signInToTab("early.customer", "EarlyLife-2024", R.id.footer_my_services);
        waitForText(main, "Early life add ons");
        String shown = waitForText(main, "Early life internet setup and access");
        assertFalse(shown, shown.contains("Early life phone"));

        clickText(main, "Early life internet");
        assertNotNull("the section's rows still show: " + AppDriver.shown(main),
                AppDriver.waitFor(() -> AppDriver.shown(main).contains("Early life internet setup and access") ? null : true, 20));
    }

    @Test
    public void myServicesInternetTabShowsPlanModemNetworksDevicesAndGroups() throws Exception {
        MainActivity main = internetTab();

        String shown = waitForText(main, "Kids");
        assertTrue(shown, shown.contains("MyServiceFragment"));
        assertTrue(shown, shown.contains("100 Mbps"));
        assertTrue(shown, shown.contains("PatHome (2.4 GHz)") && shown.contains("PatHome-5G (5 GHz)"));
        assertTrue(shown, shown.contains("Connected device (4)"));
        assertTrue(shown, shown.contains("Guests"));
        // The groups' counts (other tests here add and delete groups).
        assertTrue(shown, shown.contains("Device groups (") && shown.contains("Kids (1)"));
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
        // The header's second line is in its subtitle view, under the title.
        android.view.View subtitle = AppDriver.find(main, v -> v.getId() == R.id.textViewSubTitle && v.isShown());
        assertEquals(shown, "Your modem\u2019s details at your fingertips.", ((android.widget.TextView) subtitle).getText().toString());
    }

    @Test
    public void restartModemSendsTheRebootAndSaysSo() throws Exception {
        MainActivity main = internetTab();
        click(main, R.id.buttonRebootModem);
        waitForText(main, "Restart modem");
        // Clicked without the settling that AppDriver.click adds: the confirmation shows for a few seconds only.
        AppDriver.press(AppDriver.find(main, v -> v.getId() == R.id.buttonRestart && v.isShown()));

        waitForText(main, "Restart modem success.");
        assertNotNull("the reboot is sent", backEnd().received("deviceReboot"));
    }

    @Test
    public void wifiNetworkDetailsShowTheNetworksQrCode() throws Exception {
        MainActivity main = internetTab();
        clickText(main, "PatHome-5G");
        String shown = waitForText(main, "quiet-river-77");
        assertTrue(shown, shown.contains("5 GHz") && shown.contains("WPA2-Personal"));

        android.widget.ImageView qr = (android.widget.ImageView) AppDriver.waitFor(() -> AppDriver.find(main, v -> v.getId() == R.id.imageViewQrCode
                && v.isShown() && ((android.widget.ImageView) v).getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        assertNotNull("no QR code shows: " + AppDriver.shown(main), qr);
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap();
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // A phone's camera reading the code.
        com.google.zxing.Result read = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(width, height, pixels))));
        assertEquals("WIFI:T:WPA;S:PatHome-5G;P:quiet-river-77;H:false;", read.getText());
    }

    /** Signs the postpaid customer in and opens My Services, whose internet tab loads the home network. */
    private static MainActivity internetTab() throws Exception {
        MainActivity main = AppDriver.signInToTab("postpaid.customer", "Postpaid-2024", R.id.footer_my_services);
        waitForText(main, "C4000XG");
        return main;
    }

    @Test
    public void editWifiNetworkSendsTheNewNameAndConnectsToIt() throws Exception {
        // The device's part: location is allowed and on, and the radio sees the renamed network.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.location.LocationManager.class)).setLocationEnabled(true);
        android.net.wifi.WifiManager wifi = app.getSystemService(android.net.wifi.WifiManager.class);
        android.net.wifi.ScanResult seen = new android.net.wifi.ScanResult();
        seen.SSID = "PatGuestRoom";
        seen.BSSID = "a0:b1:c2:d3:e4:f6";
        seen.capabilities = "[WPA2-PSK-CCMP][ESS]";
        org.robolectric.Shadows.shadowOf(wifi).setScanResults(java.util.Collections.singletonList(seen));
        MainActivity main = editNetwork("PatGuest", "PatGuest", "PatGuestRoom");
        clickText(main, "Save changes");

        Activity page = AppDriver.follow(main, NonConfigActivity.class);
        String shown = waitForText(page, "Connecting to PatGuestRoom");
        assertTrue(shown, shown.contains("DalvaFenFragment"));

        // The system joins the network the app suggested, and tells the app so.
        assertNotNull("no network suggested", AppDriver.waitFor(() -> wifi.getNetworkSuggestions().stream()
                .anyMatch(s -> "PatGuestRoom".equals(s.getSsid())) ? Boolean.TRUE : null));
        org.robolectric.Shadows.shadowOf(wifi).setConnectionInfo(new android.net.wifi.WifiInfo.Builder()
                .setSsid("PatGuestRoom".getBytes(java.nio.charset.StandardCharsets.UTF_8)).setBssid(seen.BSSID).build());
        app.sendBroadcast(new android.content.Intent(android.net.wifi.WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION)
                .setPackage(app.getPackageName()));
        // The page checks the connection ten seconds after it is told.
        assertNotNull("the page did not finish: " + AppDriver.shown(page), AppDriver.waitFor(() -> page.isFinishing() ? Boolean.TRUE : null, 500));
        android.content.Intent result = org.robolectric.Shadows.shadowOf(page).getResultIntent();
        assertEquals("autoConnectSuccess", result.getStringExtra("autoConnectResult"));
        // Android hands the page's result back to the edit form.
        org.robolectric.Shadows.shadowOf(main).receiveResult(page.getIntent(), org.robolectric.Shadows.shadowOf(page).getResultCode(), result);

        shown = waitForText(main, "Wi-Fi details update success.");
        // The open details show the new name, and the network list and its device's header both name it.
        android.view.View name = AppDriver.find(main, v -> v.getId() == R.id.customNetworkName && v.isShown());
        assertNotNull(shown, AppDriver.find(name, v -> v instanceof android.widget.TextView && "PatGuestRoom".contentEquals(((android.widget.TextView) v).getText())));
        shown = AppDriver.waitFor(() -> AppDriver.shown(main).split("PatGuestRoom \\(2.4 GHz\\)", -1).length == 3 ? AppDriver.shown(main) : null);
        assertNotNull(AppDriver.shown(main), shown);
        assertFalse(shown, shown.contains("PatGuest (2.4 GHz)"));
    }

    @Test
    public void notifyMeOffersAPlanAtItsMaximumSpeedToBeToldOfFasterOnes() throws Exception {
        // addons.customer's plan is at the highest speed its address gets; the form comes with its name and email.
        MainActivity main = AppDriver.signInToTab("addons.customer", "AddOns-2024", R.id.footer_my_services);
        clickText(main, "Get notified when faster speeds available");
        AppDriver.type(main, R.id.editTextAddress, "12 Main St");
        AppDriver.type(main, R.id.editTextCity, "Denver");
        click(main, R.id.viewState);
        clickText(main, "Colorado");
        AppDriver.type(main, R.id.editTextZip, "80202");
        AppDriver.type(main, R.id.editTextPhone, "3035552323");
        // Clicked without the settling that AppDriver.click adds, and awaited with the clock held: the
        // thanks show for a few seconds only.
        AppDriver.press(AppDriver.find(main, v -> v.getId() == R.id.buttonSave && v.isShown()));
        AppDriver.waitWithTheClockHeld(() -> AppDriver.shown(main).contains("Thanks for signing up.") ? true : null);
        waitForText(main, "Thanks for signing up.");
        String sent = backEnd().received("hsiNotifyEvent");
        assertTrue(sent, sent.contains("addie@mail.example") && sent.contains("80202") && sent.contains("Denver"));
    }

    @Test
    public void editWifiNetworkRefusesANameWithASpaceAndSendsNothing() throws Exception {
        MainActivity main = editNetwork("PatHome-5G", "PatHome-5G", "Pat Home");

        String shown = waitForText(main, "Wi-fi network name validate");
        assertFalse(shown, shown.contains("Save changes"));
        // The message stands under the name: on the input layout that holds the name's field.
        assertEquals(shown, "Wi-fi network name validate", String.valueOf(layoutHolding(main, "Pat Home").getError()));
        String sent = backEnd().received("resetCredentials");
        assertTrue(sent, sent == null || !sent.contains("Pat Home"));
    }

    @Test
    public void editWifiNetworkRefusesAShortPasswordAndSendsNothing() throws Exception {
        MainActivity main = editNetwork("PatHome-5G", "quiet-river-77", "quiet");

        String shown = waitForText(main, "Wi-fi network password validate");
        assertFalse(shown, shown.contains("Save changes"));
        // The message stands under the password: on the input layout that holds the password's field.
        assertEquals(shown, "Wi-fi network password validate", String.valueOf(layoutHolding(main, "quiet").getError()));
        String sent = backEnd().received("resetCredentials");
        assertTrue(sent, sent == null || !sent.contains("quiet\""));
    }

    @Test
    public void createSecureGroupAddsItToTheGroups() throws Exception {
        MainActivity main = internetTab();
        click(main, R.id.btnCreateGroup);
        AppDriver.type(main, R.id.edittextField, "Study");
        click(main, R.id.button_save);

        String shown = waitForText(main, "Create group modal message");
        assertTrue(shown, shown.contains("Study"));
    }

    @Test
    public void pauseAllGroupsPausesThemAndOffersToResume() throws Exception {
        MainActivity main = internetTab();
        clickText(main, "Pause all groups");

        String shown = waitForText(main, "Resume all groups");
        assertTrue(shown, shown.contains("Resume individual group"));
    }

    @Test
    public void pauseDeviceCutsItsInternetAccessAndOffersToResume() throws Exception {
        MainActivity main = internetTab();
        clickRow(main, "Wired connection");
        clickRow(main, "Living Room TV");
        String shown = waitForText(main, "192.168.0.13");
        assertTrue(shown, shown.contains("Sony") && shown.contains("10:00:00:00:01:03"));
        click(main, R.id.accessButton);

        waitForText(main, "Resume access");
    }

    @Test
    public void renameDeviceShowsItsNewName() throws Exception {
        MainActivity main = internetTab();
        // The devices' header of the 5 GHz network (the network list above shows the same name).
        clickRow(main, "PatHome-5G", true);
        clickRow(main, "Pat's Laptop");
        waitForText(main, "192.168.0.11");
        AppDriver.press(AppDriver.find(AppDriver.find(main, v -> v.getId() == R.id.customFieldName && v.isShown()), ServicesJobsTest::clickable));
        AppDriver.type(main, R.id.editTextDeviceName, "Work Laptop");
        click(main, R.id.buttonSave);

        String shown = waitForText(main, "Work Laptop");
        assertTrue(shown, shown.contains("192.168.0.11"));
    }

    @Test
    public void renameSecureGroupShowsItsNewName() throws Exception {
        MainActivity main = groupDetails("Visitors");
        // The name's edit button.
        clickText(main, org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.edit));
        AppDriver.type(main, R.id.edittextField, "Friends");
        click(main, R.id.button_save);

        waitForText(main, "Friends");
    }

    @Test
    public void deleteSecureGroupTakesItOffTheList() throws Exception {
        MainActivity main = groupDetails("Spare");
        click(main, R.id.btnDeleteGroup);
        // The confirmation's "Delete group" button.
        click(main, android.R.id.button1);

        String shown = AppDriver.waitFor(() -> AppDriver.shown(main).contains("Spare") ? null : AppDriver.shown(main));
        assertNotNull("the group still shows: " + AppDriver.shown(main), shown);
        assertTrue(shown, shown.contains("Kids"));
    }

    @Test
    public void deleteAccessScheduleTakesItOffTheList() throws Exception {
        MainActivity main = groupDetails("Guests");
        AppDriver.press(manageButtons(main).get(0));
        waitForText(main, "10:00 AM - 12:00 PM");
        // The schedule's delete icon, then the confirmation's "Delete" button.
        clickRow(main, "10:00 AM - 12:00 PM");
        click(main, android.R.id.button1);

        String shown = AppDriver.waitFor(() -> AppDriver.shown(main).contains("10:00 AM - 12:00 PM") ? null : AppDriver.shown(main));
        assertNotNull("the schedule still shows: " + AppDriver.shown(main), shown);
    }

    @Test
    public void pauseSecureGroupSwitchesItsInternetAccess() throws Exception {
        MainActivity main = groupDetails("Kids");
        waitForText(main, "Kids Tablet");
        boolean paused = AppDriver.shown(main).contains("Resume internet access");
        AppDriver.press(AppDriver.find(main, v -> v instanceof android.widget.CompoundButton && v.isShown()));

        waitForText(main, paused ? "Pause internet access" : "Resume internet access");
    }

    @Test
    public void myServicesPhoneTabShowsThePhonePlan() throws Exception {
        MainActivity main = internetTab();
        clickText(main, "Phone");

        waitForText(main, "Unlimited Calling");
    }

    /** Keeps the page views the app logs, as the analytics back end would count them. */
    @Implements(FirebaseAnalytics.class)
    public static class LoggedPages {
        static final List<String> pages = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            if ("pageEvent".equals(name)) pages.add(params.getString("action_name"));
        }
    }

    @Test
    @Config(shadows = LoggedPages.class)
    public void myServicesAddOnsTabShowsTheAddOnsAndHandsOnToTheShop() throws Exception {
        // A converted (C2E) account with internet: My Services offers it the add-ons tab.
        MainActivity main = AppDriver.signInToTab("addons.customer", "AddOns-2024", R.id.footer_my_services);
        LoggedPages.pages.clear();
        clickText(main, "Add-ons");

        String shown = waitForText(main, "Manage cyber shield");
        // One showing of the tab is one view of its page.
        assertEquals(LoggedPages.pages.toString(), 1, Collections.frequency(LoggedPages.pages, "my_services|add_ons"));
        assertTrue(shown, shown.contains("Cyber shield") && shown.contains("Added"));
        assertTrue(shown, shown.contains("Personal tech pro") && shown.contains("Not added"));
        assertFalse(shown, shown.contains("Add cyber shield"));
        clickText(main, "Add personal tech pro");
        assertEquals("https://shop.telco.example/ec/login?encryptedusername=YWRkb25zLmN1c3RvbWVy&flow=VAS&source=consmobile",
                AppDriver.pageOpened(main));
        clickText(main, "Manage cyber shield");
        assertEquals("https://my.aura.com/partner/sign-in?partner=provider", AppDriver.pageOpened(main));
    }

    @Test
    public void assignDeviceToAGroupFromItsDetails() throws Exception {
        MainActivity main = internetTab();
        clickRow(main, "Wired connection");
        clickRow(main, "Living Room TV");
        waitForText(main, "192.168.0.13");
        // The device's group card.
        AppDriver.press(AppDriver.find(main, v -> v.getId() == R.id.assignedGroup && v.isShown()).findViewById(R.id.deviceCard));
        android.view.View label = AppDriver.waitFor(() -> AppDriver.find(main, v -> v instanceof android.widget.TextView
                && v.isShown() && "Guests (0)".contentEquals(((android.widget.TextView) v).getText())));
        android.view.View row = label;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        android.view.View toggle = AppDriver.find(row, v -> v instanceof android.widget.CompoundButton);
        assertNotNull("no group to pick: " + AppDriver.shown(main), toggle);
        // A finger on the group's switch (the list takes only pressed changes).
        AppDriver.tap(toggle);
        click(main, R.id.buttonSave);

        // The details now offer the device's group ("Manage groups." while it has none).
        String shown = waitForText(main, "Manage this group");
        assertTrue(shown, shown.contains("Living Room TV"));
    }

    @Test
    public void blockedWebContentSavesANewlyBlockedCategory() throws Exception {
        MainActivity main = groupDetails("Guests");
        AppDriver.press(manageButtons(main).get(1));
        String listed = waitForText(main, "Not blocked (3)");
        assertTrue(listed, listed.contains("Blocked (2)") && listed.contains("Gambling") && listed.contains("Adult Content")
                && listed.contains("Social Networking"));
        // The box of Games (not blocked), ticked by a finger (the list takes only pressed changes).
        android.view.View box = AppDriver.find(rowOf(main, "Games"), v -> v instanceof android.widget.CompoundButton);
        AppDriver.tap(box);
        // The form's save button (its binding's cancelButton).
        AppDriver.press(AppDriver.find(main, v -> v.getId() == R.id.cancelButton && v.isShown()));
        AppDriver.waitFor(() -> AppDriver.shown(main).contains("Web content categories") ? null : Boolean.TRUE);

        AppDriver.press(manageButtons(main).get(1));
        String shown = waitForText(main, "Blocked (3)");
        assertTrue(shown, shown.contains("Not blocked (2)"));
    }

    @Test
    public void createAccessScheduleAddsItToTheList() throws Exception {
        MainActivity main = groupDetails("Kids");
        AppDriver.press(manageButtons(main).get(0));
        waitForText(main, "09:00 PM - 07:00 AM");
        AppDriver.press(AppDriver.find(main, v -> v.getId() == R.id.fab && v.isShown()));
        AppDriver.press(AppDriver.find(rowOf(main, "Sunday"), v -> v instanceof android.widget.CompoundButton));
        pickTime(main, 0, 10);
        pickTime(main, 1, 11);
        // The form's save button (its binding's closeButton).
        AppDriver.press(AppDriver.find(main, v -> v.getId() == R.id.button_save && v.isShown()));

        String shown = waitForText(main, "10:00 AM - 11:00 AM");
        assertTrue(shown, shown.contains("09:00 PM - 07:00 AM"));
    }

    @Test
    public void changeAccessScheduleShowsItsNewTime() throws Exception {
        MainActivity main = groupDetails("Guests");
        AppDriver.press(manageButtons(main).get(0));
        // The schedule's edit pencil.
        AppDriver.press(rowOf(main, "08:00 PM - 09:00 PM").findViewById(R.id.imageSecond));
        waitForText(main, "Sunday");
        pickTime(main, 1, 22);
        AppDriver.press(AppDriver.find(main, v -> v.getId() == R.id.button_save && v.isShown()));

        waitForText(main, "08:00 PM - 10:00 PM");
    }

    /** Opens the schedule form's start (0) or end (1) time and sets the hour in the time picker. */
    private static void pickTime(MainActivity main, int which, int hour) {
        android.view.View field = AppDriver.views(main, v -> v.getId() == R.id.txtTime && v.isShown()).get(which);
        while (!field.hasOnClickListeners()) field = (android.view.View) field.getParent();
        AppDriver.press(field);
        AppDriver.settle();
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        AppDriver.press(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppDriver.settle();
    }

    /** The list row (the RecyclerView's child) that shows the text. */
    private static android.view.View rowOf(MainActivity main, String text) {
        android.view.View row = AppDriver.waitFor(() -> AppDriver.find(main, v -> v instanceof android.widget.TextView
                && v.isShown() && text.contentEquals(((android.widget.TextView) v).getText())));
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        return row;
    }

    /** Opens the group's details from the internet tab's group list. */
    private static MainActivity groupDetails(String group) throws Exception {
        MainActivity main = internetTab();
        clickRow(main, group);
        waitForText(main, "Manage assigned devices");
        return main;
    }

    /**
     * The group details' manage buttons (the view its binding wires to the edit callback): the
     * access schedule's, then the blocked content's.
     */
    private static java.util.List<android.view.View> manageButtons(MainActivity main) {
        java.util.List<android.view.View> found = new java.util.ArrayList<>();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) collect(dialog.getWindow().getDecorView(), found);
        }
        return found;
    }

    private static void collect(android.view.View v, java.util.List<android.view.View> found) {
        if (v.getId() == R.id.btnLearnMore && v.isShown()) found.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), found);
    }

    /** Opens the network's details, then its edit form, and types the new text over the field that shows the old. */
    private static MainActivity editNetwork(String name, String oldText, String newText) throws Exception {
        MainActivity main = internetTab();
        clickText(main, name);
        click(main, R.id.textViewFirstButtonWithBorder);
        waitForText(main, "Edit WiFi Network");
        android.widget.EditText field = (android.widget.EditText) AppDriver.find(main, v -> v instanceof android.widget.EditText
                && v.isShown() && oldText.contentEquals(((android.widget.EditText) v).getText()));
        field.setText(newText);
        // The form's save button (its binding's saveButton).
        click(main, R.id.learnMoreSecurityType);
        return main;
    }

    /** The input layout around the shown field that holds the text. */
    private static com.google.android.material.textfield.TextInputLayout layoutHolding(MainActivity main, String text) {
        android.view.ViewParent parent = AppDriver.find(main, v -> v instanceof android.widget.EditText
                && v.isShown() && text.contentEquals(((android.widget.EditText) v).getText())).getParent();
        while (!(parent instanceof com.google.android.material.textfield.TextInputLayout)) parent = parent.getParent();
        return (com.google.android.material.textfield.TextInputLayout) parent;
    }

    /** Clicks the clickable part of the list row that shows the text (the rows' views lie side by side). */
    private static void clickRow(MainActivity main, String text) {
        clickRow(main, text, false);
    }

    /** As {@link #clickRow(MainActivity, String)}, the last such row when {@code last}. */
    private static void clickRow(MainActivity main, String text, boolean last) {
        java.util.List<android.view.View> labels = AppDriver.views(main, v -> v instanceof android.widget.TextView && v.isShown()
                && text.contentEquals(((android.widget.TextView) v).getText()));
        if (last) {
            java.util.Collections.reverse(labels);
        }
        for (android.view.View row : labels) {
            while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = row.getParent() instanceof android.view.View ? (android.view.View) row.getParent() : null;
            }
            android.view.View target = row == null ? null : AppDriver.find(row, ServicesJobsTest::clickable);
            if (target != null) {
                AppDriver.press(target);
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError("no list row with a clickable part shows " + text + ": " + AppDriver.shown(main));
    }

    /** A part of a list row that a finger can click. */
    private static boolean clickable(android.view.View v) {
        return v.hasOnClickListeners() && v.isShown();
    }
}
