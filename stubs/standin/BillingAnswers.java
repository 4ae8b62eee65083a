/*
 * Answers billing paths for the account the request names (query accountNumber, else the body's
 * accountNumber or accountId) by reading and changing that account's JSON in place, so later calls
 * see the change. The pay, AutoPay and wallet paths store the account under a random token in the
 * shared pages map and return a /payment-page/ URL carrying it. A later GET or POST to that URL
 * finds the account by the token, shows the form or applies the submitted card or amount, and
 * removes the token once a payment goes through.
 */
package standin;

import static standin.BackendDispatcher.accountOf;
import static standin.BackendDispatcher.find;
import static standin.BackendDispatcher.gson;
import static standin.BackendDispatcher.json;
import static standin.BackendDispatcher.request;
import static standin.BackendDispatcher.status;
import static standin.BackendDispatcher.success;
import static standin.BackendDispatcher.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Part of the stand-in for the provider's back end (not the real servers, which can't be had
 * here): bills and payments. It answers the bill lists, a bill's PDF, the prepaid tax breakup,
 * cancelling a scheduled payment and the paperless preference from the account's data, and opens
 * the payment pages (pay, AutoPay, saved payment methods) as its own small web pages: what is
 * submitted on a page changes the account (a payment lowers the amount due and joins the pending
 * payments, AutoPay is turned on with its card or off, a prepaid account gets a new card); a
 * malformed card is refused.
 */
final class BillingAnswers {
    /** Open payment pages: their token, to the user's account and the page's kind. */
    private static final Map<String, Object[]> pages = new ConcurrentHashMap<>();
    private static final AtomicInteger confirmations = new AtomicInteger(700100);

    private BillingAnswers() {
    }

    static MockResponse answer(String path, JsonObject user, HttpUrl url, String body) {
        if (path.contains("/payment-page/")) {
            return page(path, url, body);
        }
        if (!path.contains("billing/")) {
            return null;
        }
        JsonObject request = request(body);
        String number = url.queryParameter("accountNumber") != null ? url.queryParameter("accountNumber")
                : request.has("accountNumber") ? text(request, "accountNumber") : text(request, "accountId");
        JsonObject account = accountOf(user, number);
        if (account == null) {
            return status("failure", "9-NO_ACCOUNT_MATCH_CRIS");
        }
        JsonObject details = account.getAsJsonObject("details");
        if (path.endsWith("/postpaidbilling/postpaidBillingInvoices")) {
            return success("dateList", account.has("dateList") ? account.get("dateList") : new JsonArray());
        }
        if (path.endsWith("/postpaidbilling/showPdfFromBillingInvoices")) {
            return pdf(account, String.valueOf(url.queryParameter("date")));
        }
        if (path.endsWith("/postpaidbilling/cancelPayment")) {
            JsonArray scheduled = receivables(details).getAsJsonArray("scheduledPayments");
            JsonObject payment = find(scheduled, "confirmationNumber", url.queryParameter("paymentId"));
            if (payment == null) {
                return status("failure", "NO_SCHEDULED_PAYMENT");
            }
            scheduled.remove(payment);
            return status("success", "Payment canceled");
        }
        if (path.endsWith("/postpaidbilling/updatePostpaidBillingPreferences")) {
            JsonObject paperless = details.getAsJsonObject("paperlessBillingInfo");
            if (!request.has("paperlessBilling") || paperless == null) {
                return status("failure", "INVALID_REQUEST");
            }
            paperless.add("paperlessBilling", request.get("paperlessBilling"));
            return status("success", "Billing preference updated");
        }
        if (path.endsWith("/prepaidbilling/prepaidBillingInvoices")) {
            return success("response", account.has("prepaidInvoices") ? account.get("prepaidInvoices") : new JsonObject());
        }
        if (path.endsWith("/prepaidbilling/taxAndSpecialDiscountBreakupByTransaction")) {
            JsonObject breakups = account.has("taxBreakups") ? account.getAsJsonObject("taxBreakups") : new JsonObject();
            String transaction = text(request, "confirmationId");
            if (!breakups.has(transaction)) {
                return status("failure", "NO_TRANSACTION");
            }
            return success("response", breakups.get(transaction));
        }
        String kind = path.substring(path.lastIndexOf('/') + 1);
        if (kind.equals("payBill") || kind.equals("manageAutopay") || kind.equals("manageWallet")
                || kind.equals("submitPayment") || kind.equals("manageAutoPay")) {
            String token = UUID.randomUUID().toString();
            pages.put(token, new Object[]{account, kind});
            JsonObject response = new JsonObject();
            response.addProperty("successful", true);
            response.addProperty("url", url.newBuilder().encodedPath("/payment-page/" + kind).query(null)
                    .addQueryParameter("token", token).build().toString());
            return json(200, gson.toJson(response));
        }
        return null;
    }

    /**
     * A payment page: GET shows its form; the form's POST pays the amount (a prepaid payment with
     * its card lifts the account's suspension), or (AutoPay pages, at .../submitCdtCrd or .../remove)
     * turns AutoPay on with its card or off, or (payment method and wallet pages) saves the account's card.
     */
    private static MockResponse page(String path, HttpUrl url, String body) {
        Object[] page = pages.get(String.valueOf(url.queryParameter("token")));
        if (page == null) {
            return html("<p>Your session has expired.</p>").setResponseCode(401);
        }
        JsonObject account = (JsonObject) page[0];
        JsonObject details = account.getAsJsonObject("details");
        JsonObject bill = details.has("billDetails") ? details.getAsJsonObject("billDetails") : new JsonObject();
        String kind = (String) page[1];
        Map<String, String> form = BackendDispatcher.form(body);
        String action = path.substring(path.lastIndexOf('/') + 1);
        String token = String.valueOf(url.queryParameter("token"));
        if (action.equals(kind)) {
            double due = bill.has("currentAmountDue") ? bill.get("currentAmountDue").getAsDouble()
                    : details.has("prepaidResponse") ? details.getAsJsonObject("prepaidResponse").get("invoiceTotalCharges").getAsDouble() : 0;
            return html("<form method=\"post\" action=\"" + kind + "/submitCdtCrd?token=" + token + "\">"
                    + "<p>Account " + account.get("accountNumber").getAsString() + "</p><p>Amount due $" + money(due) + "</p>"
                    + (account.has("autoPayCard") ? "<p>AutoPay card " + account.get("autoPayCard").getAsString() + "</p>" : "")
                    + "<input name=\"amount\" value=\"" + money(due) + "\"><input name=\"cardType\"><input name=\"cardNumber\">"
                    + "<button>Submit</button>"
                    + "<button formaction=\"" + kind + "/remove?token=" + token + "\">Remove</button></form>");
        }
        if (kind.equals("manageAutopay") && action.equals("remove")) {
            bill.addProperty("autoPay", false);
            account.remove("autoPayCard");
            return html("<p>Your AutoPay was updated successfully.</p>");
        }
        String card = form.getOrDefault("cardNumber", "");
        // Kept masked, as the back end keeps a card.
        String masked = card.replaceAll("\\d(?=\\d{4})", "X");
        // AutoPay keeps its card on the account; the wallet keeps the same saved card as the payment method page.
        if (kind.equals("manageAutopay") || kind.equals("manageAutoPay") || kind.equals("manageWallet")) {
            if (!card.matches("\\d{12,}")) {
                return html("<p>We experienced a system issue while saving your card.</p>");
            }
            if (kind.equals("manageAutopay")) {
                bill.addProperty("autoPay", true);
                account.addProperty("autoPayCard", masked);
                return html("<p>Your AutoPay was updated successfully.</p>");
            }
            JsonObject info = details.getAsJsonObject("accountInfo");
            info.addProperty("creditCardLastFourDigits", masked);
            info.addProperty("creditCardType", form.getOrDefault("cardType", ""));
            return html("<p>Your payment method was updated successfully.</p>");
        }
        double amount;
        try {
            amount = Double.parseDouble(form.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0 || kind.equals("submitPayment") && !card.matches("\\d{12,}")) {
            return html("<p>We experienced a system issue while submitting your payment.</p>");
        }
        if (kind.equals("submitPayment")) {
            details.getAsJsonObject("prepaidResponse").addProperty("isSuspended", false);
            pages.remove(token);
            return html("<div class=\"receivedConfirmationDiv\"><h3>Amount paid: $" + money(amount) + "</h3><table>"
                    + "<tr><td>Payment date</td><td align=\"justify\">" + DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US).format(LocalDate.now())
                    + "</td></tr><tr><td>Account</td><td align=\"justify\">Account " + account.get("accountNumber").getAsString() + "</td></tr></table></div>");
        }
        String confirmation = "P" + confirmations.incrementAndGet();
        JsonObject payment = new JsonObject();
        LocalDate today = LocalDate.now();
        JsonObject date = new JsonObject();
        date.addProperty("year", today.getYear());
        date.addProperty("month", today.getMonthValue() - 1);
        date.addProperty("day", today.getDayOfMonth());
        payment.add("paymentDate", date);
        payment.addProperty("status", "PENDING");
        payment.addProperty("confirmationNumber", confirmation);
        payment.addProperty("paymentAmount", amount);
        payment.addProperty("totalPaymentAmt", amount);
        payment.addProperty("paymentMethod", form.getOrDefault("cardType", "").isEmpty() ? "Card" : form.get("cardType"));
        payment.addProperty("origin", "WEB");
        JsonObject receivables = receivables(details);
        if (!receivables.has("pendingPayments")) {
            receivables.add("pendingPayments", new JsonArray());
        }
        receivables.getAsJsonArray("pendingPayments").add(payment);
        double due = bill.has("currentAmountDue") ? bill.get("currentAmountDue").getAsDouble() : 0;
        bill.addProperty("currentAmountDue", Math.round((due - amount) * 100) / 100.0);
        pages.remove(token);
        return html("<div class=\"receivedConfirmationDiv\"><h3>Confirmation number " + confirmation + "</h3><table>"
                + "<tr><td class=\"mobile-align-left desktop-align-right\">Amount paid</td><td align=\"justify\">$" + money(amount) + "</td></tr>"
                + "<tr><td class=\"mobile-align-left desktop-align-right\">Account</td><td align=\"justify\">"
                + account.get("accountNumber").getAsString() + "</td></tr></table></div>");
    }

    /** The bill of that date as a one-page PDF document; none for a date the account has no bill for. */
    private static MockResponse pdf(JsonObject account, String date) {
        JsonArray dates = account.has("dateList") ? account.getAsJsonArray("dateList") : new JsonArray();
        if (!dates.contains(new com.google.gson.JsonPrimitive(date))) {
            return status(404, "failure", "NO_BILL_FOR_DATE");
        }
        String text = "BT /F1 14 Tf 72 720 Td (Bill of " + date + " for account " + account.get("accountNumber").getAsString() + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                .setBody(new Buffer().write(pdf.toString().getBytes(StandardCharsets.US_ASCII)));
    }

    private static JsonObject receivables(JsonObject details) {
        JsonObject info = details.getAsJsonObject("accountInfo");
        if (!info.has("receivables")) {
            info.add("receivables", new JsonObject());
        }
        JsonObject receivables = info.getAsJsonObject("receivables");
        if (!receivables.has("scheduledPayments")) {
            receivables.add("scheduledPayments", new JsonArray());
        }
        return receivables;
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private static MockResponse html(String body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html")
                .setBody("<html><head><title>Payment</title></head><body>" + body + "</body></html>");
    }
}
