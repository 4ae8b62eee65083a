/*
 * Drives the signed-in app under Robolectric through the settings screen and the account menu,
 * checking what each edit shows and, where it matters, what reached the backend. Each test signs a
 * customer in with the AppDriver helpers, acts on views found by resource id or visible text, then
 * waits for the expected text, destination or activity. Results are checked by reading the screen
 * text again and by asking the backend directly, either through its recorded request bodies or
 * through a token request of its own in signsIn. prepare() runs before every test, ahead of any
 * sign-in.
 */
package com.galnodex.ctl_droid_wrap.jobs;

import static com.galnodex.ctl_droid_wrap.start.AppDriver.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.CheckBox;


import com.google.android.material.textfield.TextInputLayout;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;


/**
 * The settings and account jobs, from the footer's Settings tab and the header's account menu.
 * Changes are made on customers no other test uses (settings.customer, password.customer,
 * username.customer, link.customer).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Before
    public void setUp() throws Exception {
        // JUnit calls this before every test method, so prepare() always runs ahead of the sign-in
        // each test begins with.
        prepare();
    }

    @Test
    public void settingsScreenShowsProfileAndAddresses() throws Exception {
        MainActivity main = signInToSettings("settings.customer", "Settings-2024");
        String shown = shown(main);
        // Each expected string is a row label followed by its value, so a value shown under the
        // wrong label fails; multi-line values such as the account line and the service address
        // are matched with their embedded newline.
        for (String text : new String[]{"account\n3035550606", "Username settings.customer", "Billing email sam.bills@mail.example",
                "Service address 100 Main St\nDenver, CO 80202"}) {
            // The message carries the whole screen text, so a failure shows what was displayed
            // instead.
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    @Test
    public void earlyLifeSettingsShowTheProfile() throws Exception {
        // This customer's settings open on a different destination, so the test goes to the
        // settings tab directly and waits for that destination before reading any text.
        MainActivity main = signInToTab("early.customer", "EarlyLife-2024", R.id.footer_setting);
        waitForDestination(main, R.id.BeltaRoSettingsFragment);
        String shown = waitForText(main, "Username early.customer");
        assertTrue(shown, shown.contains("First name Eli") && shown.contains("Email address eli@mail.example"));
    }

    @Test
    public void changeLastName() throws Exception {
        MainActivity main = signInToSettings("settings.customer", "Settings-2024");
        // Rows are reached by id: fieldOne first name, fieldTwo last name, fieldThree username,
        // fieldFour password, fieldFive email, fieldSix nickname, fieldSeven prepaid email,
        // fieldTen mailing address, fieldThirteen delete account.
        clickFieldButton(main, R.id.fieldTwo);
        type(main, R.id.edittextField, "Settler");
        click(main, R.id.buttonSave);
        waitForText(main, "Last name Settler");
    }

    @Test
    public void emptyFirstNameShowsItsMessageAndSendsNothing() throws Exception {
        MainActivity main = signInToSettings("settings.customer", "Settings-2024");
        clickFieldButton(main, R.id.fieldOne);
        // Whitespace counts as empty: two spaces must both disable Save and bring up the
        // empty-name message.
        type(main, R.id.edittextField, "  ");
        // The isShown check picks the visible Save button, so a hidden view sharing the same id
        // elsewhere in the hierarchy is not matched.
        assertFalse("Save is off", find(main, v -> v.getId() == R.id.buttonSave && v.isShown()).isEnabled());
        String shown = waitForText(main, "First name empty");
        // The bracketed class name in the screen text marks the edit dialog as still present.
        assertTrue("the dialog stays open", shown.contains("[FirstNameLastNameChangeDialogFragment]"));
        // The trailing space makes this match the old value exactly, so a longer name starting
        // with the same letters would not pass.
        assertTrue("the name is unchanged", shown.contains("First name Sam "));
    }

    @Test
    public void changeNickname() throws Exception {
        MainActivity main = signInToSettings("settings.customer", "Settings-2024");
        clickFieldButton(main, R.id.fieldSix);
        type(main, R.id.edittextField, "Cabin");
        click(main, R.id.buttonSave);
        waitForText(main, "Account nickname Cabin");
    }

    @Test
    public void changeEmail() throws Exception {
        MainActivity main = signInToSettings("settings.customer", "Settings-2024");
        clickFieldButton(main, R.id.fieldFive);
        type(main, R.id.emailInput, "sam.new@mail.example");
        type(main, R.id.confirmEmailInput, "sam.new@mail.example");
        // Here the view with id cancelButton is the one that submits: the test expects the new
        // address to show afterwards.
        click(main, R.id.cancelButton);
        waitForText(main, "Email address sam.new@mail.example");
    }

    @Test
    public void changePasswordThenSignInWithIt() throws Exception {
        MainActivity main = signInToSettings("password.customer", "Password-2024");
        clickFieldButton(main, R.id.fieldFour);
        // The three fields are current, new and confirmation password; the new password differs
        // from the current one.
        type(main, R.id.edittextField, "Password-2024");
        type(main, R.id.edittextField2, "Password-2025x");
        type(main, R.id.edittextField3, "Password-2025x");
        click(main, R.id.buttonSave);
        // No screen text is awaited here, so settle() is called to let the save run before the
        // backend is queried directly.
        settle();
        assertTrue("the new password signs in", signsIn("password.customer", "Password-2025x"));
        assertFalse("the old one no longer does", signsIn("password.customer", "Password-2024"));
    }

    @Test
    public void wrongCurrentPasswordIsRefused() throws Exception {
        MainActivity main = signInToSettings("settings.customer", "Settings-2024");
        clickFieldButton(main, R.id.fieldFour);
        // Only the current password is wrong while new and confirmation match, so the refusal
        // message is tied to the current-password check.
        type(main, R.id.edittextField, "Not-The-Password1");
        type(main, R.id.edittextField2, "Settings-2025x");
        type(main, R.id.edittextField3, "Settings-2025x");
        click(main, R.id.buttonSave);
        waitForText(main, "Please check password");
        // A refused change must leave the old password working.
        assertTrue("the password is unchanged", signsIn("settings.customer", "Settings-2024"));
    }

    /** Whether the stand-in's sign-in service gives tokens for the credentials. */
    private static boolean signsIn(String username, String password) throws Exception {
        // The form has the fields of an OAuth 2.0 password grant: grant type, username and
        // password.
        FormBody form = new FormBody.Builder().add("grant_type", "password").add("username", username)
                .add("password", password).build();
        // A fresh client outside the app is used, so the answer depends only on what the backend
        // now stores and not on the app's session; try-with-resources closes the response.
        try (Response answer = new OkHttpClient().newCall(new Request.Builder()
                .url(backEnd().url() + "/oauth2/v2.0/token").post(form).build()).execute()) {
            // isSuccessful is true for any 2xx status, so a 400 or 401 from a refused grant yields
            // false rather than an exception.
            return answer.isSuccessful();
        }
    }

    @Test
    public void changeUserName() throws Exception {
        MainActivity main = signInToSettings("username.customer", "Username-2024");
        clickFieldButton(main, R.id.fieldThree);
        type(main, R.id.edittextField, "uma.renamed");
        click(main, R.id.buttonSave);
        // Saving a new username ends the session: the test expects the app to move to
        // PreLoginActivity and show the welcome screen with a signed-out message.
        PreLoginActivity start = follow(main, PreLoginActivity.class);
        waitForDestination(start, R.id.WelcomeFragment);
        assertTrue(waitForText(start, "Username update confirmation message").contains("You are signed out"));
        // The password is unchanged and only the username differs, so this proves the rename
        // reached the backend.
        assertTrue("the new username signs in", signsIn("uma.renamed", "Username-2024"));
    }

    @Test
    public void signOutFromSettings() throws Exception {
        MainActivity main = signInToSettings("postpaid.customer", "Postpaid-2024");
        // The account-info header opens the menu that holds Sign out, which is then matched by its
        // visible text.
        click(main, R.id.constraintLayoutAccountInfo);
        clickText(main, "Sign out");
        PreLoginActivity start = follow(main, PreLoginActivity.class);
        waitForDestination(start, R.id.WelcomeFragment);
        assertTrue(waitForText(start, "Thank you for using app").contains("You are signed out"));
    }

    @Test
    public void deleteAccountOpensTheCancelServicesPage() throws Exception {
        MainActivity main = signInToSettings("postpaid.customer", "Postpaid-2024");
        clickFieldButton(main, R.id.fieldThirteen);
        // The dialog text is awaited exactly as the layout renders it, before its button is
        // pressed.
        waitForText(main, "Deleteaccount onceyou select");
        click(main, R.id.buttonvisitcenturylink);
        String page = pageOpened(main);
        // Checked for null first, so a click that opens nothing fails with a clear message rather
        // than a NullPointerException on the next line.
        assertNotNull("a page opens", page);
        assertTrue(page, page.contains("cancel"));
    }

    @Test
    public void changeMailingAddress() throws Exception {
        MainActivity main = signInToSettings("settings.customer", "Settings-2024");
        assertTrue(shown(main).contains("Mailing address Po Box 12\nDenver, CO 80201"));
        clickFieldButton(main, R.id.fieldTen);
        type(main, R.id.editTextAddress1, "200 Oak Ave");
        type(main, R.id.editTextCity, "Boulder");
        type(main, R.id.editTextZip, "80301");
        click(main, R.id.buttonSave);
        waitForText(main, "Boulder, CO 80301");
    }

    @Test
    public void biometricSignInOnAndOff() throws Exception {
        // Robolectric's shadow reports that the device can authenticate; this is set before
        // signing in, so the settings screen already sees a capable device when first drawn.
        BiometricManager device = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(device)).setCanAuthenticate(true);
        MainActivity main = signInToSettings("postpaid.customer", "Postpaid-2024");
        View toggle = find(main, v -> v.getId() == R.id.switchCompat);
        tap(toggle);
        // Turning the switch on raises a biometric prompt that must be passed; turning it off
        // later needs no prompt.
        passBiometricPrompt(screen(main));
        // Leaving and returning to the settings tab redraws it, so the label reflects the stored
        // state rather than the switch's local toggle.
        clickTab(main, R.id.footer_home);
        clickTab(main, R.id.footer_setting);
        assertTrue(waitForText(main, "Biometric sign-in").contains("Enabled"));
        tap(find(main, v -> v.getId() == R.id.switchCompat));
        clickTab(main, R.id.footer_home);
        clickTab(main, R.id.footer_setting);
        assertTrue(waitForText(main, "Biometric sign-in").contains("Disabled"));
    }

    @Test
    public void notificationPreferencesSaved() throws Exception {
        MainActivity main = signInToSettings("settings.customer", "Settings-2024");
        // secondaryButton opens the notification preferences, whose check boxes can only be found
        // once they are shown.
        click(main, R.id.secondaryButton);
        CheckBox bills = (CheckBox) find(main, v -> v.getId() == R.id.checkBoxOne);
        CheckBox promotions = (CheckBox) find(main, v -> v.getId() == R.id.checkBoxSeven);
        assertTrue("the stored choices load", bills.isChecked() && !promotions.isChecked());
        tap(promotions);
        tap(find(main, v -> v.getId() == R.id.switchPaymentReminder));
        // The first reminder day is typed as text, and the request carries it as a string inside
        // an array, as asserted below.
        type(main, R.id.editTextFirstReminder, "5");
        click(main, R.id.buttonSave);
        // The supplier gives true only once checkBoxSeven can no longer be found, meaning the
        // preferences screen closed after saving, and null while it is still open.
        waitFor(() -> find(main, v -> v.getId() == R.id.checkBoxSeven) == null ? true : null);
        // The recorded body of the named request may be null when none arrived, hence the null
        // check in the assertion.
        String sent = backEnd().received("updateNotificationPreferencesPostpaid");
        assertTrue(sent, sent != null && sent.contains("\"paymentReminders\":true") && sent.contains("\"paymentReminderDays\":[\"5\"]"));
        // Reopening the screen proves the choice was stored, not just left ticked on the closed
        // view.
        click(main, R.id.secondaryButton);
        assertTrue("the saved choice shows again",
                ((CheckBox) find(main, v -> v.getId() == R.id.checkBoxSeven)).isChecked());
    }

    @Test
    public void addAnAccountToTheProfile() throws Exception {
        MainActivity main = signInToSettings("link.customer", "Link-2024");
        // In these tests the account number decides what follows: the first links at once, the
        // second needs a security code, the third is refused with a wrong code.
        linkAnAccount(main, "3035551010001", "80210");
        assertTrue(shown(main).contains("[AddAccountSuccessFragmentNew]"));
        click(main, R.id.constraintLayoutAccountInfo);
        waitForText(main, "3035551010001");
    }

    @Test
    public void addAccountFindsTheAccountNumberByEmail() throws Exception {
        MainActivity main = signInToSettings("postpaid.customer", "Postpaid-2024");
        click(main, R.id.constraintLayoutAccountInfo);
        clickText(main, "Link an account");
        TextInputLayout number = (TextInputLayout) find(main, v -> v.getId() == R.id.inputLayoutAccountNumber);
        // The end icon is the Material text field's built-in one, looked up by the library's id
        // inside the layout; pressing it reveals the retrieve-by-email option.
        press(number.findViewById(com.google.android.material.R.id.text_input_end_icon));
        clickText(main, "Retrieve acc by email");
        waitForDestination(main, R.id.RetrieveAccountNumberFragment);
    }

    @Test
    public void prepaidNotificationPreferencesSaved() throws Exception {
        MainActivity main = signInToSettings("prepaid.customer", "Prepaid-2024");
        click(main, R.id.secondaryButton);
        // Prepaid uses other check-box ids than postpaid: five for reminders and nine for
        // promotions.
        CheckBox reminders = (CheckBox) find(main, v -> v.getId() == R.id.checkBoxFive);
        CheckBox promotions = (CheckBox) find(main, v -> v.getId() == R.id.checkBoxNine);
        assertTrue("the stored choices load", reminders.isChecked() && !promotions.isChecked());
        tap(promotions);
        click(main, R.id.buttonSave);
        // Prepaid preferences are sent as type and value pairs, with the value as the string TRUE.
        assertTrue(backEnd().received("updateNotificationPreferencesPrepaid").contains("\"preferenceType\":\"MARKETING_SUBSCRIPTION\",\"preferenceValue\":\"TRUE\""));
        waitFor(() -> find(main, v -> v.getId() == R.id.checkBoxNine) == null ? true : null);
        click(main, R.id.secondaryButton);
        assertTrue("the saved choice shows again",
                ((CheckBox) find(main, v -> v.getId() == R.id.checkBoxNine)).isChecked());
    }

    @Test
    public void addAnAccountWithItsSecurityCode() throws Exception {
        MainActivity main = signInToSettings("link.customer", "Link-2024");
        linkAnAccount(main, "3035551020002", "80211");
        // This account needs a second step, so the security-code step must be showing instead of
        // the success screen.
        assertTrue(shown(main), shown(main).contains("[AddAccountStep2FragmentNew]"));
        type(main, R.id.securityCodeInput, "4821");
        click(main, R.id.submitButton);
        assertTrue(shown(main), shown(main).contains("[AddAccountSuccessFragmentNew]"));
        click(main, R.id.constraintLayoutAccountInfo);
        waitForText(main, "3035551020002");
    }

    @Test
    public void wrongSecurityCodeIsRefused() throws Exception {
        MainActivity main = signInToSettings("link.customer", "Link-2024");
        linkAnAccount(main, "3035551030003", "80212");
        // A code other than the one the backend expects must leave the step with an error and
        // never reach the success screen.
        type(main, R.id.securityCodeInput, "1111");
        click(main, R.id.submitButton);
        String shown = waitForText(main, "The account details could not be verified.");
        assertFalse("nothing is added", shown.contains("[AddAccountSuccessFragmentNew]"));
    }

    /** Prepaid accounts change their email as a contact medium of the account (number with BAID), at their own path. */
    @Test
    public void changePrepaidAccountEmail() throws Exception {
        MainActivity main = signInToSettings("prepaid.customer", "Prepaid-2024");
        // Prepaid email is edited from the seventh row, not the fifth used for postpaid.
        clickFieldButton(main, R.id.fieldSeven);
        type(main, R.id.emailInput, "pia.new@mail.example");
        type(main, R.id.confirmEmailInput, "pia.new@mail.example");
        click(main, R.id.cancelButton);
        // The supplier gives true once the email dialog's class name has left the screen text, so
        // the request body is read only after the dialog closed.
        waitFor(() -> shown(main).contains("[EmailAddressChangeDialogFragment]") ? null : true);
        String sent = backEnd().received("updatePrepaidAccountEmail");
        // The body must name the account by its prefixed number, an UPDATE action and the EMAIL
        // contact medium with the new value.
        assertTrue(sent, sent.contains("\"accountNumber\":\"PPB3035550303\"") && sent.contains("\"action\":\"UPDATE\"")
                && sent.contains("\"contactMediumType\":\"EMAIL\"") && sent.contains("\"contactMediumValue\":\"pia.new@mail.example\""));
        // The billing email row shows its label, value and Edit button text on one line.
        waitForText(main, "Billing email pia.new@mail.example Edit");
    }
}
