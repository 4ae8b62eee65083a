/*
 * Exercises the billing jobs end to end through AppDriver: sign in, open the bill tab, tap through
 * screens and wait for text to appear. The web payment pages are not run inside the WebView.
 * Helpers fetch the URL it last loaded with OkHttp, parse the form with Jsoup and post it, then
 * hand the answer to the page's JavaScript bridge or to the WebView client. When a payment screen
 * finishes, returnResult delivers its result to MainActivity by hand, and the tests then wait for
 * the reloaded values. Amounts are read before acting, and the assertions check the change against
 * that baseline.
 */
package com.galnodex.ctl_droid_wrap.jobs;

import static com.galnodex.ctl_droid_wrap.start.AppDriver.click;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.clickTab;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.clickFieldButton;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.clickText;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.find;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.follow;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.settle;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.shown;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.signInToMain;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.signInToTab;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.tap;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.waitFor;
import static com.galnodex.ctl_droid_wrap.start.AppDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;
import com.galnodex.ctl_droid_wrap.start.AppDriver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.webview.ConfirmationBridge;
import app.webview.ResultBridge;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The jobs of bills and payments, from the launcher: the bill tab, the bill list and a bill's PDF,
 * the payment history and cancelling a scheduled payment, paying on the payment page, AutoPay and
 * paperless billing. billing.customer's data is what these tests change; each asserts on the
 * change relative to what was there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BillingJobsTest {
    /**
     * The account most tests use. Tests for prepaid, suspended, early-life and no-email cases sign
     * in as their own customers.
     */
    private static final String USER = "billing.customer";
    private static final String PASSWORD = "Billing-2024";

    @Before
    public void setUp() throws Exception {
        AppDriver.prepare();
    }

    /**
     * Signs in straight onto the billing footer tab, and waits until the AutoPay label is drawn
     * before handing the activity back. Callers therefore start only once the tab shows its
     * billing rows.
     */
    private static MainActivity billTab(String user, String password) throws IOException {
        MainActivity main = signInToTab(user, password, R.id.footer_my_billing);
        waitForText(main, main.getString(R.string.my_bill_autopay));
        return main;
    }

    @Test
    public void theBillTabShowsWhatIsDueTheLastBillAndTheBillingSettings() throws Exception {
        MainActivity main = billTab(USER, PASSWORD);

        // shown gives the screen's visible text as one string, so the expected values include the
        // layout's line break after the due label and the typographic apostrophes.
        String shown = shown(main);
        assertTrue(shown, shown.contains("Payment due by \nJanuary 8"));
        assertTrue(shown, shown.contains("December 1, 2026 $88.40"));
        assertTrue(shown, shown.contains("AutoPay You’re"));
        assertTrue(shown, shown.contains("Paperless billing You’re"));
        assertTrue(shown, shown.contains("Make payment"));
    }

    @Test
    public void viewAllBillsListsTheAccountsBillsAndOneOpensAsPdf() throws Exception {
        MainActivity main = billTab(USER, PASSWORD);
        click(main, R.id.textViewViewAllBills);
        // Waiting for the oldest of the three bills means the next check sees the full list,
        // newest first, in one run of text.
        String bills = waitForText(main, "October 1, 2026");
        assertTrue(bills, bills.contains("December 1, 2026 November 1, 2026 October 1, 2026"));

        clickText(main, "November 1, 2026");

        // The print icon shows that the bill viewer opened. The title must also equal the chosen
        // bill's date, so a viewer for another bill cannot satisfy the check.
        assertNotNull(waitFor(() -> find(main, v -> v.getId() == R.id.imageViewPrint && v.isShown())));
        TextView title = (TextView) find(main, v -> v.getId() == R.id.textViewTitle && v.isShown()
                && "November 1, 2026".equals(((TextView) v).getText().toString()));
        assertNotNull(shown(main), title);
        // The opened bill is saved under the app's files directory, and the test reads the last
        // entry of that listing.
        File[] saved = new File(main.getFilesDir(), ".NorthWind").listFiles();
        assertTrue(saved != null && saved.length > 0);
        // US-ASCII is enough to match the %PDF header and the plain-text marker naming the chosen
        // bill.
        String pdf = new String(Files.readAllBytes(saved[saved.length - 1].toPath()), "US-ASCII");
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Bill of 2026-11-01"));
    }

    @Test
    public void paymentHistoryListsThePaymentsAndAScheduledOneCanBeCancelled() throws Exception {
        MainActivity main = billTab(USER, PASSWORD);
        click(main, R.id.textViewViewViewPaymentHistory);
        String history = waitForText(main, "October 21, 2026 $75.10");
        assertTrue(history, history.contains("Scheduled 2027 Payments January 2, 2027 $30.00"));

        // The scheduled payment's details show its confirmation number and amounts. The cancel
        // dialog must quote the amount and the short date before the yes tap.
        clickText(main, "January 2, 2027");
        String details = waitForText(main, "706633 Confirmation number");
        assertTrue(details, details.contains("$30.00") && details.contains("$0.00"));
        clickText(main, main.getString(R.string.my_bill_cancel_payment));
        waitForText(main, "Are you sure you want to cancel your payment of $30.00 scheduled for 01/02/27 ?");
        clickText(main, main.getString(R.string.yes_cancel_payment));

        // The supplier gives null while the scheduled date is still shown and true once it is
        // gone, so the wait ends only after the cancelled payment leaves the list.
        assertNotNull(waitFor(() -> shown(main).contains("January 2, 2027") ? null : true));
        assertTrue(shown(main), shown(main).contains("November 20, 2026 $75.10"));
    }

    @Test
    public void payingOnThePaymentPageLowersTheAmountDueAndTheHistoryShowsThePayment() throws Exception {
        MainActivity main = billTab(USER, PASSWORD);
        // The due amount is parsed as a plain decimal, so the tab must show it without a currency
        // sign; it is the baseline for the balance check after paying.
        double before = Double.parseDouble(((TextView) main.findViewById(R.id.textViewDollarPrize)).getText().toString());
        clickText(main, "Make payment");
        // follow hands back the NonConfigActivity that the tap opened, which hosts the payment
        // page's WebView.
        NonConfigActivity pay = follow(main, NonConfigActivity.class);
        // %.2f keeps two decimals, so a due of 88.4 renders as 88.40, matching the page heading.
        waitForText(pay, "Make Payment $" + String.format("%.2f", before));
        WebView page = (WebView) find(pay, v -> v instanceof WebView);

        // Posting 20.00 through the page's form returns the receipt page. Passing it to the
        // HtmlViewer bridge takes the part of the page script reporting its HTML to the app.
        String receipt = submitPaymentPage(page, "20.00");
        ((ConfirmationBridge) shadowOf(page).getJavascriptInterface("HtmlViewer")).showHTML(receipt);
        waitForText(pay, pay.getString(R.string.paymentThankYou));
        assertTrue(shown(pay), shown(pay).contains("Amount paid") && shown(pay).contains("$20.00"));
        // A supplier that always gives null makes waitFor run its full count of 300, so here it
        // acts only as a delay.
        waitFor(() -> null, 300); // the screen looks the payment up in the reloaded account 7 seconds after the receipt

        returnResult(main, pay);
        // The bill tab must show the baseline less 20; for example 88.40 becomes 68.40 after the
        // result returns.
        waitForText(main, String.format("%.2f", before - 20));
        click(main, R.id.textViewViewViewPaymentHistory);
        String history = waitForText(main, "$20.00");
        // The new payment appears in the history with the pending status.
        assertTrue(history, history.contains(main.getString(R.string.status_pending)));
    }

    @Test
    public void aPaymentThePageRefusesShowsTheSystemIssueAndChangesNothing() throws Exception {
        MainActivity main = billTab(USER, PASSWORD);
        String due = ((TextView) main.findViewById(R.id.textViewDollarPrize)).getText().toString();
        clickText(main, "Make payment");
        NonConfigActivity pay = follow(main, NonConfigActivity.class);
        WebView page = (WebView) find(pay, v -> v instanceof WebView);

        // An amount of 0 makes the page answer with a refusal. The screen must show the
        // system-issue text and the apology, and never the thank-you.
        String refusal = submitPaymentPage(page, "0");
        ((ConfirmationBridge) shadowOf(page).getJavascriptInterface("HtmlViewer")).showHTML(refusal);

        String shown = waitForText(pay, pay.getString(R.string.systemIssueWhilePayment));
        assertTrue(shown, shown.contains(pay.getString(R.string.weAreSorry)));
        assertFalse(shown, shown.contains(pay.getString(R.string.paymentThankYou)));
        // Fetching the page again still shows the amount due read before the attempt, which shows
        // the refused payment changed no balance.
        try (Response again = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build()).execute()) {
            assertTrue(again.body().string().contains("Amount due $" + due));
        }
    }

    @Test
    public void autoPayIsTurnedOnAndOffOnItsPage() throws Exception {
        MainActivity main = billTab(USER, PASSWORD);
        // The test enrolls and then unenrolls, so it starts and ends with the account not
        // enrolled.
        waitForText(main, "AutoPay You’re not enrolled. Give it a try!");

        clickAutoPayEdit(main);
        NonConfigActivity enroll = follow(main, NonConfigActivity.class);
        WebView page = (WebView) find(enroll, v -> v instanceof WebView);
        // A four-digit card number is refused with a system-issue answer. This post only reaches
        // the server and does not move the web view.
        assertTrue(submitPaymentPage(page, new FormBody.Builder().add("cardNumber", "4242").build()).contains("We experienced a system issue"));
        // Any action other than remove makes submitAutoPayPage post to the form's own action,
        // which enrolls the card.
        submitAutoPayPage(page, "submitCdtCrd");
        waitForText(enroll, enroll.getString(R.string.autoPayThankYou));
        returnResult(main, enroll);
        waitForText(main, "AutoPay You’re enrolled.");

        clickAutoPayEdit(main);
        NonConfigActivity manage = follow(main, NonConfigActivity.class);
        WebView managed = (WebView) find(manage, v -> v instanceof WebView);
        try (Response form = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(managed).getLastLoadedUrl()).build()).execute()) {
            // The manage page shows the card masked except for its last four digits, the card that
            // submitAutoPayPage always posts.
            assertTrue(form.body().string().contains("AutoPay card XXXXXXXXXXXX4242"));
        }
        // remove selects the button's formaction instead of the form action, which stops AutoPay.
        submitAutoPayPage(managed, "remove");
        waitForText(manage, manage.getString(R.string.autoPayStop));
        returnResult(main, manage);
        waitForText(main, "AutoPay You’re not enrolled. Give it a try!");
    }

    @Test
    public void paperlessBillingIsSwitchedOnAndOff() throws Exception {
        MainActivity main = billTab(USER, PASSWORD);
        waitForText(main, "Paperless billing You’re not enrolled. Sign up and save a tree.");

        clickFieldButton(main, R.id.customFieldPaperLessBilling);
        String choice = waitForText(main, main.getString(R.string.paper_bill_paperless_option));
        // The mailing address's own controls appear only while it is edited, so PO box must be
        // absent from the plain choice screen.
        assertFalse("the mailing address's own tabs and Save show only while it is edited: " + choice, choice.contains("PO box"));
        tap(radio(main, R.string.paper_bill_paperless_option));
        click(main, R.id.buttonSave);
        waitForText(main, "Paperless billing You’re enrolled. Notifications will be sent to bill@mail.example.");

        clickFieldButton(main, R.id.customFieldPaperLessBilling);
        // Switching back to paper brings up a confirmation that needs OK before Save. waitFor
        // retries because radio gives null until the option is shown.
        tap(waitFor(() -> radio(main, R.string.paper_bill_paper_option)));
        clickText(main, main.getString(R.string.ok));
        click(main, R.id.buttonSave);
        waitForText(main, "Paperless billing You’re not enrolled. Sign up and save a tree.");
    }

    @Test
    public void paperlessBillingWithoutAnEmailTakesTheEmailTheMissingEmailDialogAsksFor() throws Exception {
        // This customer has no email on file, so the paperless tap opens the missing-email dialog
        // first. After OK, the address and its repeat are typed, and Save enrolls with that
        // address.
        MainActivity main = billTab("noemail.customer", "NoEmail-2024");
        clickFieldButton(main, R.id.customFieldPaperLessBilling);
        waitForText(main, main.getString(R.string.missing_email_address));
        clickText(main, main.getString(R.string.ok));
        AppDriver.type(main, R.id.editTextEmail, "nora.bills@mail.example");
        AppDriver.type(main, R.id.editTextReEnterEmail, "nora.bills@mail.example");
        click(main, R.id.buttonSave);
        waitForText(main, "Paperless billing You’re enrolled. Notifications will be sent to nora.bills@mail.example.");
    }

    @Test
    public void aPrepaidBillShowsItsChargesWithTheTaxAndDiscountBreakup() throws Exception {
        MainActivity main = billTab("prepaid.customer", "Prepaid-2024");
        String tab = shown(main);
        // A prepaid tab shows the next payment amount and a masked account instead of a due date,
        // plus a statement link.
        assertTrue(tab, tab.contains("55.00 Next payment on January 10 from account • • • •"));
        assertTrue(tab, tab.contains("View statement"));

        click(main, R.id.textViewViewAllBills);
        waitForText(main, "December 10, 2026 November 10, 2026");
        clickText(main, "December 10, 2026");

        // Waiting for the discount line means the bill's charge breakdown is shown. The checks
        // then cover the plan, the taxes and the charge, discount and total amounts together.
        String bill = waitForText(main, "Special Discount on Fiber Internet 200 (Loyalty)");
        assertTrue(bill, bill.contains("880012 Confirmation number"));
        assertTrue(bill, bill.contains("Fiber Internet 200"));
        assertTrue(bill, bill.contains("State Sales") && bill.contains("County 911"));
        assertTrue(bill, bill.contains("$50.00") && bill.contains("-$2.50") && bill.contains("$52.50"));
        // The temporarily-unable message must be absent, so a screen that failed to load the bill
        // cannot pass.
        assertFalse(bill, bill.contains(main.getString(R.string.temporarily_unable)));
    }

    @Test
    public void aPrepaidCustomerChangesTheCardOnThePaymentMethodPage() throws Exception {
        MainActivity main = billTab("prepaid.customer", "Prepaid-2024");
        clickText(main, "Manage payment method");
        NonConfigActivity change = follow(main, NonConfigActivity.class);
        WebView page = (WebView) find(change, v -> v instanceof WebView);

        // The payment method page reports back through a ResultBridge, unlike the regular payment
        // page's ConfirmationBridge.
        String answer = submitPaymentPage(page, new FormBody.Builder().add("cardType", "MASTERCARD").add("cardNumber", "5500000000004444").build());
        ((ResultBridge) shadowOf(page).getJavascriptInterface("HtmlViewer")).showHTML(answer);
        waitForText(change, change.getString(R.string.successfullyUpdatedYourPayment));

        // The change screen is closed and the bill tab left and reopened, after which the tab must
        // show the new card's last four digits.
        change.finish();
        clickTab(main, R.id.footer_home);
        clickTab(main, R.id.footer_my_billing);
        waitForText(main, "Card  • • • • 4444");
    }

    @Test
    public void manageSavedPaymentMethodsOpensTheWalletPage() throws Exception {
        MainActivity main = billTab(USER, PASSWORD);
        clickText(main, "Manage payment methods");
        NonConfigActivity wallet = follow(main, NonConfigActivity.class);

        waitForText(wallet, wallet.getString(R.string.yourPaymentAccounts));
        // The wallet page must be loaded from the manageWallet path, and its content must name the
        // account.
        String url = shadowOf((WebView) find(wallet, v -> v instanceof WebView)).getLastLoadedUrl();
        assertTrue(url, url.contains("/payment-page/manageWallet"));
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("Account 3035550909"));
        }
    }

    /**
     * Gives the visible radio button whose label equals the given string resource, or null when
     * none is shown, which lets waitFor retry on it.
     */
    private static View radio(MainActivity main, int word) {
        return find(main, v -> v instanceof RadioButton && v.isShown() && ((RadioButton) v).getText().toString().equals(main.getString(word)));
    }

    private static void clickAutoPayEdit(MainActivity main) {
        // The AutoPay field's bordered button is pressed directly, and settle lets the screen it
        // opens start.
        View field = main.findViewById(R.id.customFieldAutoPay);
        AppDriver.press(field.findViewById(R.id.textViewButtonWithBorder));
        settle();
    }

    /**
     * The browser's and the page script's part on a payment page: opens the page the app loaded,
     * fills its amount and submits its form; hands back the page the submit answers.
     */
    private static String submitPaymentPage(WebView web, String amount) throws IOException {
        return submitPaymentPage(web, new FormBody.Builder().add("amount", amount).build());
    }

    /**
     * Fetches the URL the web view last loaded, as a browser would. It then posts the given fields
     * to the absolute action URL of the page's first form and returns the answer body as text. The
     * web view itself does not move. If the page has no form, Jsoup's selectFirst gives null and
     * this throws. Both responses are closed by try-with-resources.
     */
    private static String submitPaymentPage(WebView web, FormBody body) throws IOException {
        String url = shadowOf(web).getLastLoadedUrl();
        OkHttpClient browser = new OkHttpClient();
        try (Response form = browser.newCall(new Request.Builder().url(url).build()).execute()) {
            Document page = Jsoup.parse(form.body().string(), url);
            Element submit = page.selectFirst("form");
            try (Response answer = browser.newCall(new Request.Builder().url(submit.absUrl("action")).post(body).build()).execute()) {
                return answer.body().string();
            }
        }
    }

    /** The AutoPay page: the browser submits its form to the given action and the web view goes there. */
    private static void submitAutoPayPage(WebView web, String action) throws IOException {
        // For remove the target is the formaction of the first button that has one; for any other
        // action it is the first form's action. Either way the same test card number is posted and
        // a 200 answer is required.
        String url = shadowOf(web).getLastLoadedUrl();
        OkHttpClient browser = new OkHttpClient();
        try (Response form = browser.newCall(new Request.Builder().url(url).build()).execute()) {
            Document page = Jsoup.parse(form.body().string(), url);
            String target = action.equals("remove") ? page.selectFirst("button[formaction]").absUrl("formaction")
                    : page.selectFirst("form").absUrl("action");
            try (Response answer = browser.newCall(new Request.Builder().url(target)
                    .post(new FormBody.Builder().add("cardNumber", "4000000000004242").build()).build()).execute()) {
                assertEquals(200, answer.code());
            }
            // Calling onPageStarted directly lets the app's WebView client react to the target URL
            // as if the web view had navigated there. Robolectric's WebView does not load pages
            // itself.
            shadowOf(web).getWebViewClient().onPageStarted(web, target, null);
            settle();
        }
    }

    /** The user leaves the payment screen: its result goes back to the screen that opened it. */
    private static void returnResult(MainActivity main, Activity flow) {
        // finish closes the payment screen. receiveResult then passes its original intent, result
        // code and result intent to MainActivity's result handling, and settle lets the reload it
        // starts run.
        flow.finish();
        shadowOf(main).receiveResult(flow.getIntent(), shadowOf(flow).getResultCode(), shadowOf(flow).getResultIntent());
        settle();
    }

    @Test
    public void payOnTheOverviewOpensThePaymentPageAndTheOverviewShowsTheNewBalance() throws Exception {
        MainActivity main = signInToMain(USER, PASSWORD);
        // The baseline is the amount on the overview's billing row, not on the bill tab.
        TextView amount = overviewBillingRow(main);
        double before = Double.parseDouble(amount.getText().toString());
        clickText(main, main.getString(R.string.make_payment));
        NonConfigActivity pay = follow(main, NonConfigActivity.class);
        waitForText(pay, "Make Payment $" + String.format("%.2f", before));
        WebView page = (WebView) find(pay, v -> v instanceof WebView);
        // The overview's payment must load the payBill path.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/payment-page/payBill"));

        String receipt = submitPaymentPage(page, "15.00");
        ((ConfirmationBridge) shadowOf(page).getJavascriptInterface("HtmlViewer")).showHTML(receipt);
        waitForText(pay, pay.getString(R.string.paymentThankYou));
        waitFor(() -> null, 300); // the screen looks the payment up in the reloaded account 7 seconds after the receipt

        returnResult(main, pay);
        overviewBillingRow(main);
        // The overview must show the baseline less 15; for example 40.00 becomes 25.00.
        waitForText(main, String.format("%.2f", before - 15));
    }

    @Test
    public void aSuspendedPrepaidAccountPaysToRestoreItsService() throws Exception {
        MainActivity main = signInToMain("suspended.prepaid", "SuspendedPrepaid-2024");
        overviewBillingRow(main);
        // The suspended account shows the restore message and button in place of the usual
        // payment.
        waitForText(main, main.getString(R.string.to_restore_payment_due_now));
        clickText(main, main.getString(R.string.make_payment_to_restore_service));
        NonConfigActivity pay = follow(main, NonConfigActivity.class);
        waitForText(pay, "Make Payment Restore your service in minutes!");
        WebView page = (WebView) find(pay, v -> v instanceof WebView);
        // The restore flow loads the submitPayment path rather than payBill.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/payment-page/submitPayment"));

        // A short card number is refused with a system issue. Only the full card number's receipt
        // is handed to the ResultBridge.
        assertTrue(submitPaymentPage(page, new FormBody.Builder().add("amount", "55.00").add("cardNumber", "41111").build()).contains("We experienced a system issue"));
        String receipt = submitPaymentPage(page, new FormBody.Builder().add("amount", "55.00").add("cardNumber", "4111111111111111").build());
        ((ResultBridge) shadowOf(page).getJavascriptInterface("HtmlViewer")).showHTML(receipt);
        String thanks = waitForText(pay, pay.getString(R.string.thankYouForPayment));
        // The thank-you must name the prepaid account and the amount paid.
        assertTrue(thanks, thanks.contains("for account PPB3035550404") && thanks.contains("$55.00"));

        returnResult(main, pay);
        overviewBillingRow(main);
        String overview = waitForText(main, main.getString(R.string.view_statement));
        // After paying, the restore button is gone and the statement link shows in its place.
        assertFalse(overview, overview.contains(main.getString(R.string.make_payment_to_restore_service)));
    }

    @Test
    public void theEarlyLifePrepaidBillTabShowsItsPaymentMethodAndStatementRows() throws Exception {
        MainActivity main = signInToTab("early.prepaid", "EarlyPrepaid-2024", R.id.footer_my_billing);

        // The early-life prepaid account shows its order status first; its billing rows follow
        // once the recent statements heading appears.
        String order = waitForText(main, main.getString(R.string.coming_soon_details_prepaid));
        assertTrue(order, order.contains("Your technician appointment is being scheduled"));
        String tab = waitForText(main, main.getString(R.string.my_bill_most_recent_statements));
        assertTrue(tab, tab.contains("Payment method Manage payment method"));
        assertTrue(tab, tab.contains("View payment history View all statements"));
        clickText(main, main.getString(R.string.menu_view_payment_history));
        // The history link opens the bill and payment dialog on its second page, index 1 of its
        // ViewPager2.
        AppDriver.waitForDestination(main, R.id.BillAndPaymentDialog);
        ViewPager2 tabs = (ViewPager2) waitFor(() -> find(main, v -> v instanceof ViewPager2 && v.isShown()));
        assertEquals("the payment history tab", 1, tabs.getCurrentItem());
    }

    /** The overview's list scrolled to its billing row (each row fills the screen); hands back the amount shown. */
    private static TextView overviewBillingRow(MainActivity main) {
        // Rows are scrolled into view one at a time, because with each row filling the screen only
        // the row on screen has its amount shown. The short wait lets each scroll lay out before
        // the search. If no row shows an amount, the test fails with the screen's text in the
        // message.
        RecyclerView list = (RecyclerView) waitFor(() -> find(main, v -> v instanceof RecyclerView && v.isShown()));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            waitFor(() -> null, 2);
            View amount = find(main, v -> v.getId() == R.id.textViewDollarPrize && v.isShown());
            if (amount != null) {
                return (TextView) amount;
            }
        }
        throw new AssertionError("no billing row: " + shown(main));
    }
}
