/*
 * Drives PreLoginActivity through AppDriver against a fake back end. Each test launches the start
 * screen or follows a sign-in link, types into views, clicks by text or id, and waits for a
 * navigation destination or a text. It then checks what is shown and what the back end received,
 * through backEnd().received and requestCount. Tests that change the shared back-end config
 * restore it in a finally block so later tests see the defaults. The private helpers build shared
 * steps: opening Welcome, checking the session-expired hand-off, turning biometrics on, and
 * waiting for the biometric prompt.
 */
package com.galnodex.ctl_droid_wrap.jobs;

import static com.galnodex.ctl_droid_wrap.start.AppDriver.backEnd;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.clickText;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.find;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.forgetStartedActivities;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.followSignInLink;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.launch;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.settle;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.shown;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.type;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.waitForDestination;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.OverViewFragmentExt;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivity;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.auth.AuthFragment;
import com.galnodex.ctl_droid_wrap.start.AppDriver;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;


/**
 * The jobs before sign-in: the start's config dialogs, the sign-in page's links (forgot username
 * or password, create a profile), account choice, the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PreLoginJobsTest {
    /**
     * Resolves string resources, so the assertions compare against the app's own texts rather than
     * copies of them.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppDriver.prepare();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void serviceDownShowsTheMaintenanceDialogAndClosingLeavesTheApp() throws Exception {
        // The config object is changed in place and read on the next launch. Only
        // androidAllConnectionsUp is put back in the finally block, which is enough to stop the
        // dialog in later tests.
        JsonObject connections = backEnd().appConfig().getAsJsonObject("externalConnections");
        connections.addProperty("androidAllConnectionsUp", false);
        connections.addProperty("androidAllConnectionsUpTitle", "Down for maintenance");
        connections.addProperty("androidAllConnectionsUpMsg", "Back at 6 am.");
        try {
            // Passes 0 where other tests pass the destination to wait for, because this start is
            // expected to stop at the dialog.
            PreLoginActivity start = launch(0);
            waitForText(start, "Back at 6 am.");
            assertTrue(shown(start).contains("Down for maintenance"));

            clickText(start, app.getString(R.string.close_the_app));
            // Closing from the dialog finishes the launcher activity itself.
            assertTrue(start.isFinishing());
        } finally {
            connections.addProperty("androidAllConnectionsUp", true);
        }
    }

    @Test
    public void aRecommendedUpdateStillGoesOnToSignIn() throws Exception {
        JsonObject version = backEnd().appConfig().getAsJsonObject("appVer");
        // Version 9.0.0 is above the restored default 5.1.9, so the installed app counts as
        // behind. With only the recommended flag set, the single check is that launch still
        // reaches AuthFragment.
        version.addProperty("android", "9.0.0");
        version.addProperty("androidRecommendedUpdateEnabled", true);
        try {
            launch(R.id.AuthFragment);
        } finally {
            version.addProperty("android", "5.1.9");
            version.addProperty("androidRecommendedUpdateEnabled", false);
        }
    }

    @Test
    public void aMandatoryUpdateKeepsTheAppFromSignIn() throws Exception {
        JsonObject version = backEnd().appConfig().getAsJsonObject("appVer");
        version.addProperty("android", "9.0.0");
        version.addProperty("androidEnabled", true);
        try {
            PreLoginActivity start = launch(0);
            // With the mandatory flag set, the start stays on AppUtilsFragment instead of moving
            // on to sign-in.
            assertEquals(R.id.AppUtilsFragment, AppDriver.destination(start));
        } finally {
            version.addProperty("android", "5.1.9");
            version.addProperty("androidEnabled", false);
        }
    }

    @Test
    public void forgotUsernameEmailsTheUsername() throws Exception {
        PreLoginActivity start = followSignInLink("Forgot username?");
        waitForDestination(start, R.id.FragmentForgotUsernameExt);

        type(start, 0, "pat@mail.example");
        clickText(start, app.getString(R.string.submit));
        // The confirmation is the formatted resource with the entered address filled in, so a
        // wrong address would not match.
        waitForText(start, app.getString(R.string.str_username_emailed, "pat@mail.example"));
        clickText(start, app.getString(R.string.ok));
        waitForDestination(start, R.id.AuthFragment);
    }

    @Test
    public void forgotUsernameRefusesAMalformedEmail() throws Exception {
        PreLoginActivity start = followSignInLink("Forgot username?");
        waitForDestination(start, R.id.FragmentForgotUsernameExt);
        // The count is taken before submitting, so the check compares against this test's calls,
        // not the total across earlier tests.
        int calls = backEnd().requestCount("forgotUsername");

        type(start, 0, "pat-at-mail");
        clickText(start, app.getString(R.string.submit));
        settle();

        assertTrue(shown(start).contains(app.getString(R.string.str_enter_valid_email)));
        // An unchanged count shows the malformed address was refused on the device, before any
        // forgotUsername request.
        assertEquals(calls, backEnd().requestCount("forgotUsername"));
    }

    @Test
    public void forgotPasswordSendsTheResetEmail() throws Exception {
        PreLoginActivity start = followSignInLink("Forgot password?");
        waitForDestination(start, R.id.FragmentForgotPasswordExt);

        type(start, R.id.phoneInput, "postpaid.customer");
        clickText(start, app.getString(R.string.next));
        waitForText(start, app.getString(R.string.str_wht_email_uname_under));
        type(start, R.id.emailInput, "pat@mail.example");
        clickText(start, app.getString(R.string.submit));
        waitForText(start, app.getString(R.string.str_pwd_reset_msg, "pat@mail.example"));
        // The exact body is compared: the entered username under "username" and the entered email
        // under "domain", in that order.
        assertEquals("{\"username\":\"postpaid.customer\",\"domain\":\"pat@mail.example\"}", backEnd().received("sendResetPasswordEmail"));
    }

    @Test
    public void forgotUsernameForABillingAccountWithoutAProfileCreatesTheUsername() throws Exception {
        PreLoginActivity start = followSignInLink("Forgot username?");
        waitForDestination(start, R.id.FragmentForgotUsernameExt);

        type(start, 0, "ada@mail.example");
        clickText(start, app.getString(R.string.submit));
        // This address leads to the question offering to create a username instead of the
        // emailed-username confirmation.
        waitForText(start, app.getString(R.string.str_create_a_uname_question));
        clickText(start, app.getString(R.string.str_signup_for_uname));
        waitForText(start, app.getString(R.string.str_acod_user_created_successfully, "ada@mail.example"));
        // The created profile names the billing account found for that email.
        assertTrue(backEnd().received("createProfile").contains("3035551111"));
    }

    @Test
    public void forgotUsernameForSeveralBillingAccountsCreatesTheUsernameForTheChosenOne() throws Exception {
        PreLoginActivity start = followSignInLink("Forgot username?");
        waitForDestination(start, R.id.FragmentForgotUsernameExt);
        type(start, 0, "max@mail.example");
        clickText(start, app.getString(R.string.submit));
        waitForText(start, app.getString(R.string.str_create_a_uname_question));
        clickText(start, app.getString(R.string.str_signup_for_uname));
        waitForDestination(start, R.id.CreateAcodProfileFragment);

        // The dropdown lists the accounts' masked numbers, the highest first: the second is 1212.
        AutoCompleteTextView accounts = (AutoCompleteTextView) start.findViewById(R.id.profileDropdown);
        accounts.showDropDown();
        settle();
        // Selects the second entry and commits it as a tap on the list would.
        accounts.setListSelection(1);
        accounts.performCompletion();
        settle();
        AppDriver.click(start, R.id.saveButton);
        waitForText(start, app.getString(R.string.str_acod_user_created_successfully, "max@mail.example"));
        // The number of the second entry, not the first, is expected to reach createProfile.
        assertTrue(backEnd().received("createProfile").contains("3035551212"));
    }

    @Test
    public void forgotPasswordRefusesAnEmailThatIsNotTheProfiles() throws Exception {
        PreLoginActivity start = followSignInLink("Forgot password?");
        waitForDestination(start, R.id.FragmentForgotPasswordExt);

        type(start, R.id.phoneInput, "prepaid.customer");
        clickText(start, app.getString(R.string.next));
        waitForText(start, app.getString(R.string.str_wht_email_uname_under));
        type(start, R.id.emailInput, "someone@mail.example");
        clickText(start, app.getString(R.string.submit));
        // The failure text names both the entered email and the username it was checked against.
        waitForText(start, app.getString(R.string.str_pwd_reset_failure_msg, "someone@mail.example", "prepaid.customer"));
    }

    @Test
    public void enrollCreatesAProfileForTheAccount() throws Exception {
        PreLoginActivity start = followSignInLink("Create a profile");
        waitForDestination(start, R.id.EnrollStep1);

        type(start, R.id.accountNumberEditText, "3035551010123");
        type(start, R.id.zipCodeEditText, "80202");
        AppDriver.click(start, R.id.buttonNext);
        waitForDestination(start, R.id.EnrollStep2);
        // The notice about a changed account number must not appear for this account.
        assertFalse("the account was never converted", shown(start).contains(app.getString(R.string.your_account_number_has_changed)));
        type(start, R.id.editTextFirstName, "Ellis");
        type(start, R.id.editTextLastName, "Enroll");
        type(start, R.id.editTextEmail, "ellis@mail.example");
        type(start, R.id.editTextReEnterEmail, "ellis@mail.example");
        // The email is the username until the box is unticked; then the username field shows.
        AppDriver.click(start, R.id.checkBoxUseMyEmail);
        type(start, R.id.editTextUserName, "ellis.enroll");
        AppDriver.click(start, R.id.checkBoxAcceptTerms);
        AppDriver.click(start, R.id.buttonSubmit);
        waitForDestination(start, R.id.EnrollSuccess);
        assertTrue(shown(start).contains("ellis@mail.example"));
        String created = backEnd().received("createProfile");
        // loginName is the typed username rather than the email, because the use-my-email box was
        // unticked.
        assertTrue(created, created.contains("\"accountNumber\":\"3035551010123\"") && created.contains("\"loginName\":\"ellis.enroll\""));

        // The new profile signs in with its username and the temporary password the provider emailed.
        forgetStartedActivities(start);
        MainActivity main = AppDriver.signInToMain("ellis.enroll", backEnd().emailedPassword("ellis.enroll"));
        // The first screen after sign-in is the overview, showing the new profile's email.
        assertTrue(shown(main), AppDriver.screen(main) instanceof OverViewFragmentExt && shown(main).contains("ellis@mail.example"));

        // Back on the launcher, the success screen's button returns to sign-in.
        AppDriver.click(start, R.id.button);
        waitForDestination(start, R.id.AuthFragment);
    }

    @Test
    public void enrollRefusesAZipCodeThatIsNotTheAccounts() throws Exception {
        PreLoginActivity start = followSignInLink("Create a profile");
        waitForDestination(start, R.id.EnrollStep1);

        type(start, R.id.accountNumberEditText, "3035551414123");
        // The same account number with zip 80205 goes on to EnrollShell in the next test; with
        // 80299 the step stays put and shows the mismatch text.
        type(start, R.id.zipCodeEditText, "80299");
        AppDriver.click(start, R.id.buttonNext);
        waitForText(start, app.getString(R.string.enroll_zip_not_match));
        assertEquals(R.id.EnrollStep1, AppDriver.destination(start));
    }

    @Test
    public void enrollForAProfileStartedEarlierResendsItsEmail() throws Exception {
        PreLoginActivity start = followSignInLink("Create a profile");
        waitForDestination(start, R.id.EnrollStep1);

        type(start, R.id.accountNumberEditText, "3035551414123");
        type(start, R.id.zipCodeEditText, "80205");
        AppDriver.click(start, R.id.buttonNext);
        // EnrollShell is where an account whose profile was already started lands, instead of step
        // 2.
        waitForDestination(start, R.id.EnrollShell);
        clickText(start, app.getString(R.string.resend_email));
        waitForText(start, app.getString(R.string.we_sent_your_temporary_profile_info));
    }

    @Test
    public void retrieveAccountNumberEmailsIt() throws Exception {
        PreLoginActivity start = followSignInLink("Create a profile");
        waitForDestination(start, R.id.EnrollStep1);

        // The have-it-emailed link on step 1 opens the account-number retrieval form.
        AppDriver.click(start, R.id.textViewHaveItEmailed);
        waitForDestination(start, R.id.RetrieveAccountNumberFragment);
        type(start, R.id.editTextEmail, "toni@mail.example");
        AppDriver.click(start, R.id.submitButton);
        waitForDestination(start, R.id.RetrieveAccountSuccessFragment);
        assertTrue(shown(start).contains("toni@mail.example"));
    }

    @Test
    public void anArchivedAccountLetsTheCustomerChooseTheOther() throws Exception {
        PreLoginActivity start = AppDriver.signIn("archived.first", "ArchivedFirst-2024");
        waitForText(start, app.getString(R.string.switchToDifferent));
        clickText(start, app.getString(R.string.switchToDifferent));
        // Picks the other account by its number, as the list shows it.
        clickText(start, "3035550909");

        MainActivity main = AppDriver.follow(start, MainActivity.class);

        // The choice is expected to reach setCurrentlyManaging before the overview opens in
        // MainActivity.
        assertTrue(String.valueOf(backEnd().received("setCurrentlyManaging")).contains("3035550909"));
        assertTrue(shown(main), AppDriver.screen(main) instanceof OverViewFragmentExt);
    }

    @Test
    public void welcomesButtonsLeadToSignInEnrollmentAndThePrivacyPage() {
        // Its self-install button is where SelfInstallJobsTest starts.
        int[][] buttons = {{R.id.textViewSignIn, R.id.AuthFragment}, {R.id.constrainLayoutCreateProfile, R.id.EnrollStep1}};
        for (int[] button : buttons) {
            // A fresh welcome activity is built for each button, because each click navigates
            // away.
            PreLoginActivity start = welcome();
            // OK is tapped first on every welcome instance before its buttons are clicked.
            clickText(start, app.getString(R.string.ok));
            AppDriver.click(start, button[0]);
            waitForDestination(start, button[1]);
        }
        PreLoginActivity start = welcome();
        clickText(start, app.getString(R.string.ok));
        AppDriver.click(start, R.id.textViewPrivacyTerms);
        // The privacy link starts an outside activity instead of navigating, so the test reads the
        // next started intent from the Robolectric shadow and compares its data URI.
        Intent privacy = shadowOf(start).getNextStartedActivity();
        assertNotNull(shown(start), privacy);
        assertEquals("https://www.isp.example/aboutus/legal/privacy-policy.html", String.valueOf(privacy.getData()));
    }

    /** The launcher as the app starts it after a sign-out: on the welcome screen. */
    private static PreLoginActivity welcome() {
        // Built with the sign-out intent rather than a plain launch, so the start goes to Welcome
        // instead of sign-in.
        PreLoginActivity start = Robolectric.buildActivity(PreLoginActivity.class,
                PreLoginActivity.createIntent(RuntimeEnvironment.getApplication(), "bundle_action_signout")).setup().get();
        waitForDestination(start, R.id.WelcomeFragment);
        return start;
    }

    @Test
    public void biometricSignInOnALaterStart() throws Exception {
        biometricsTurnedOnInSettings("postpaid.customer", "Postpaid-2024");

        // A plain launch with no intent stands for a later cold start, after biometrics were
        // turned on.
        PreLoginActivity later = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        AppDriver.passBiometricPrompt(waitForBiometricPrompt(later));
        MainActivity main = AppDriver.follow(later, MainActivity.class);

        // The session set-up call is expected to mark the sign-in as biometric.
        assertTrue(backEnd().received("sessionInitialization").contains("IS_BIOMETRIC:true"));
        // The overview shows the profile's first name, so the biometric sign-in loaded the
        // account.
        assertTrue(shown(main), AppDriver.screen(main) instanceof OverViewFragmentExt && shown(main).contains("Pat"));
    }

    @Test
    public void biometricSignInWithASessionTheBackEndEndedSaysTheSessionExpired() throws Exception {
        biometricsTurnedOnInSettings("postpaid.customer", "Postpaid-2024");
        // Ended before the later start, so the stored session fails only when the biometric
        // sign-in uses it.
        backEnd().endSessions("postpaid.customer");

        PreLoginActivity later = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        AppDriver.passBiometricPrompt(waitForBiometricPrompt(later));
        String shown = waitForText(later, app.getString(R.string.sessionExpired));
        assertTrue(shown, shown.contains(app.getString(R.string.sign_in_again_to_view_your_account)));
        // MainActivity is never started; the customer stays on the launcher with the expiry
        // message.
        assertNull(AppDriver.startedActivity(later, MainActivity.class));
    }

    @Test
    public void aSessionTheBackEndEndedTakesTheCustomerFromMainToWelcome() throws Exception {
        MainActivity main = AppDriver.signInToSettings("settings.customer", "Settings-2024");
        AppDriver.click(main, R.id.secondaryButton);
        // The tick gives the settings a change to save.
        AppDriver.tap(find(main, v -> v.getId() == R.id.checkBoxSeven));
        // The session is ended after the change and before Save, so Save is the first call to meet
        // the ended session.
        backEnd().endSessions("settings.customer");

        AppDriver.click(main, R.id.buttonSave);
        sessionExpiredOnWelcome(main);
    }

    @Test
    public void aSessionTheBackEndEndedMetOnMyServicesTakesTheCustomerToWelcome() throws Exception {
        PreLoginActivity signedIn = AppDriver.signIn("postpaid.customer", "Postpaid-2024");
        // The session ends right after sign-in, and the My Services tab is expected to lead to
        // Welcome.
        backEnd().endSessions("postpaid.customer");
        MainActivity main = AppDriver.follow(signedIn, MainActivity.class);

        AppDriver.clickTab(main, R.id.footer_my_services);
        sessionExpiredOnWelcome(main);
    }

    /** MainActivity hands on to the launcher, which shows Welcome with the session-expired message. */
    private void sessionExpiredOnWelcome(MainActivity main) {
        // Polls until MainActivity has started the launcher; Robolectric records the intent
        // instead of opening the activity.
        Intent toWelcome = AppDriver.waitFor(() -> AppDriver.startedActivity(main, PreLoginActivity.class));
        assertNotNull(shown(main), toWelcome);
        // Masks the flags to test the CLEAR_TASK bit alone.
        assertTrue("the signed-in screens are left behind", (toWelcome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The recorded intent is replayed into a new activity, so Welcome sees the same extras
        // MainActivity sent.
        PreLoginActivity start = Robolectric.buildActivity(PreLoginActivity.class, toWelcome).setup().get();
        waitForDestination(start, R.id.WelcomeFragment);
        String shown = waitForText(start, app.getString(R.string.sessionExpired));
        assertTrue(shown, shown.contains(app.getString(R.string.try_sign_in_again)));
        assertTrue(shown, shown.contains(app.getString(R.string.sign_in_again_to_view_your_account)));
    }

    /** The device has a fingerprint; the customer signs in and turns biometric sign-in on in Settings, then leaves. */
    private static void biometricsTurnedOnInSettings(String username, String password) throws Exception {
        // The shadow makes the device report that biometric authentication is available, which the
        // settings switch needs before it turns on.
        BiometricManager sensor = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(sensor)).setCanAuthenticate(true);
        MainActivity main = AppDriver.signInToSettings(username, password);
        AppDriver.tap(find(main, v -> v.getId() == R.id.switchCompat));
        // Turning the switch on raises a biometric prompt that must pass before the setting holds.
        AppDriver.passBiometricPrompt(AppDriver.screen(main));
        assertTrue(shown(main), ((android.widget.CompoundButton) find(main, v -> v.getId() == R.id.switchCompat)).isChecked());
        // The signed-in screen is finished and its started activities dropped, so the test's later
        // start begins from the launcher alone.
        main.finish();
        forgetStartedActivities(main);
    }

    /** The sign-in screen once it shows the biometric prompt. */
    private static Fragment waitForBiometricPrompt(PreLoginActivity start) {
        // Returns the sign-in fragment once the current screen is AuthFragment and its child
        // fragment manager holds a fragment under PROMPT; until then it yields null, so waitFor
        // keeps polling.
        Fragment auth = AppDriver.waitFor(() -> AppDriver.screen(start) instanceof AuthFragment
                && AppDriver.screen(start).getChildFragmentManager().findFragmentByTag(PROMPT) != null ? AppDriver.screen(start) : null);
        assertNotNull("no biometric prompt: " + shown(start), auth);
        return auth;
    }

    /**
     * The class name of androidx.biometric's prompt fragment, used as the tag to look it up.
     */
    private static final String PROMPT = "androidx.biometric.BiometricFragment";
}
