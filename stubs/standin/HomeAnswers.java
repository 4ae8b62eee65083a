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
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * Part of the stand-in for the provider's back end (not the real server, which can't be had here):
 * the home screens' paths, answered from the signed-in user's accounts in backend.json: an
 * account's products (my services), cancelling an early-life order, its product orders and
 * shipments, an order's appointment messages, the account's outages and alternate numbers.
 */
final class HomeAnswers {
    private HomeAnswers() {
    }

    /** The answer for a home path, or null when the path is not one of them. */
    static MockResponse answer(String path, JsonObject user, HttpUrl url, String body) {
        if (path.endsWith("/customerMelleMexInfo.do")) {
            JsonObject account = accountOf(user, url.queryParameter("accountNumber"));
            if (account == null) {
                return status("failure", "no such account");
            }
            return success("outages", account.has("outages") ? account.get("outages") : new JsonArray());
        }
        if (path.endsWith("/auth/profile/manageAlternateTn")) {
            return manageAlternateTn(user, request(body));
        }
        if (path.endsWith("/auth/myServices")) {
            JsonObject account = accountOf(user, text(request(body), "accountNumber"));
            if (account == null || !account.has("products")) {
                return status(404, "failure", "no products for the account");
            }
            return json(200, gson.toJson(account.get("products")));
        }
        if (path.endsWith("/auth/cancelPendingOrder")) {
            return cancelOrder(user, request(body));
        }
        // Orders, shipments, appointment messages, the technician's location.
        if (path.endsWith("/getProductOrderDetails.do") || path.endsWith("/getShipmentsInfo.do")) {
            JsonObject account = accountOf(user, url.queryParameter("accountNumber"));
            if (account == null) return status("failure", "no such account");
            String list = path.endsWith("/getShipmentsInfo.do") ? "shipments" : "productOrders";
            JsonObject answer = new JsonObject();
            answer.add(list, account.has(list) ? onTheDayOfAnswer(account.get(list)) : new JsonArray());
            return json(200, gson.toJson(answer));
        }
        if (path.endsWith("/auth/getAppointmentMessages")) {
            JsonObject account = accountOf(user, text(request(body), "accountNumber"));
            if (account == null) return status("failure", "no such account");
            return json(200, account.has("appointmentMessages") ? gson.toJson(account.get("appointmentMessages")) : "{\"interactions\":[]}");
        }
        if (path.endsWith("/auth/starvisio/getTechnicianLocation")) {
            for (JsonElement element : user == null ? new JsonArray() : user.getAsJsonArray("accounts")) {
                JsonObject account = element.getAsJsonObject();
                if (account.has("technicianLocation") && account.getAsJsonObject("appointmentMessages").get("techId").getAsString().equals(url.queryParameter("techId"))) {
                    return json(200, gson.toJson(account.get("technicianLocation")));
                }
            }
            return status("failure", "no such technician");
        }
        return null;
    }

    /** The orders or shipments as answered: a date written as TODAY is the day the stand-in answers on. */
    static JsonElement onTheDayOfAnswer(JsonElement order) {
        return JsonParser.parseString(gson.toJson(order).replace("TODAY", java.time.LocalDate.now().toString()));
    }

    /**
     * Adds, changes or deletes one of the account's alternate numbers (ten digits; the number to
     * change or delete must be one of them).
     */
    private static MockResponse manageAlternateTn(JsonObject user, JsonObject request) {
        JsonObject account = accountOf(user, text(request, "accountNo"));
        if (account == null) {
            return status("failure", "no such account");
        }
        JsonObject info = account.getAsJsonObject("details").getAsJsonObject("accountInfo");
        if (!info.has("alternateTns")) info.add("alternateTns", new JsonArray());
        JsonArray numbers = info.getAsJsonArray("alternateTns");
        String action = text(request, "action");
        String number = text(request, "altTnNumber");
        String newNumber = request.has("newAltTnNumber") && !request.get("newAltTnNumber").isJsonNull() ? text(request, "newAltTnNumber") : number;
        if (!number.matches("\\d{10}") || !newNumber.matches("\\d{10}")) {
            return status("failure", "the alternate number must have ten digits");
        }
        JsonObject existing = find(numbers, "altTnNumber", number);
        if ("ADD".equals(action) && existing == null) {
            JsonObject added = new JsonObject();
            added.addProperty("altTnNumber", number);
            added.addProperty("contactId", "CT-" + number.substring(6));
            added.addProperty("expirationDate", "2099-12-31");
            added.add("type", request.get("type"));
            numbers.add(added);
        } else if ("UPDATE".equals(action) && existing != null) {
            existing.addProperty("altTnNumber", newNumber);
            existing.add("type", request.get("type"));
        } else if ("DELETE".equals(action) && existing != null) {
            numbers.remove(existing);
        } else {
            return status("failure", "the alternate number can't be " + action.toLowerCase() + "d");
        }
        return status("success", "");
    }

    /**
     * An account's conversion date is kept in the data as days before today (conversionDaysAgo):
     * the answer carries it as the date it is (yyyy-MM-dd), so the conversion stays recent.
     */
    static void dateConversion(JsonObject account, JsonObject answer) {
        if (account.has("conversionDaysAgo") && answer.has("accountInfo")) {
            answer.getAsJsonObject("accountInfo").addProperty("conversionDate",
                    java.time.LocalDate.now().minusDays(account.get("conversionDaysAgo").getAsInt()).toString());
        }
    }

    /** Cancels the account's early-life order when the back end allows it (the order is eligible). */
    private static MockResponse cancelOrder(JsonObject user, JsonObject request) {
        JsonObject account = accountOf(user, text(request, "ban"));
        JsonObject order = account == null ? null : account.getAsJsonObject("productOrder");
        if (order == null || !text(order, "orderNumber").equals(text(request, "siteOrderNumber"))) {
            return status("failure", "no such order");
        }
        if (!order.get("isOrderEligibleToBeCancelled").getAsBoolean()) {
            return status("failure", "the order can no longer be cancelled");
        }
        order.addProperty("orderStatus", "CANCELLED");
        order.addProperty("isOrderEligibleToBeCancelled", false);
        return status("success", "");
    }
}
