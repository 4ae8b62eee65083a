package standin;

import com.google.gson.Gson;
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
    private static final Gson gson = new Gson();

    private HomeAnswers() {
    }

    /** The answer for a home path, or null when the path is not one of them. */
    static MockResponse answer(String path, JsonObject user, HttpUrl url, String body) {
        if (path.endsWith("/customerMelleMexInfo.do")) {
            JsonObject account = BackendDispatcher.accountOf(user, url.queryParameter("accountNumber"));
            if (account == null) {
                return BackendDispatcher.status("failure", "no such account");
            }
            JsonObject outages = new JsonObject();
            outages.addProperty("status", "success");
            outages.add("outages", account.has("outages") ? account.get("outages") : new com.google.gson.JsonArray());
            return BackendDispatcher.json(200, gson.toJson(outages));
        }
        if (path.endsWith("/auth/profile/manageAlternateTn")) {
            return manageAlternateTn(user, gson.fromJson(body, JsonObject.class));
        }
        if (path.endsWith("/auth/myServices")) {
            JsonObject request = gson.fromJson(body, JsonObject.class);
            JsonObject account = BackendDispatcher.accountOf(user,
                    request != null && request.has("accountNumber") ? request.get("accountNumber").getAsString() : null);
            if (account == null || !account.has("products")) {
                return BackendDispatcher.json(404, "{\"status\":\"failure\",\"message\":\"no products for the account\"}");
            }
            return BackendDispatcher.json(200, gson.toJson(account.get("products")));
        }
        if (path.endsWith("/auth/cancelPendingOrder")) {
            return cancelOrder(user, gson.fromJson(body, JsonObject.class));
        }
        // Orders, shipments, appointment messages, the technician's location.
        if (path.endsWith("/getProductOrderDetails.do") || path.endsWith("/getShipmentsInfo.do")) {
            JsonObject account = BackendDispatcher.accountOf(user, url.queryParameter("accountNumber"));
            if (account == null) return BackendDispatcher.status("failure", "no such account");
            String list = path.endsWith("/getShipmentsInfo.do") ? "shipments" : "productOrders";
            JsonObject answer = new JsonObject();
            answer.add(list, account.has(list) ? onTheDayOfAnswer(account.get(list)) : new com.google.gson.JsonArray());
            return BackendDispatcher.json(200, gson.toJson(answer));
        }
        if (path.endsWith("/auth/getAppointmentMessages")) {
            JsonObject request = gson.fromJson(body, JsonObject.class);
            JsonObject account = BackendDispatcher.accountOf(user, request == null || !request.has("accountNumber") ? null : request.get("accountNumber").getAsString());
            if (account == null) return BackendDispatcher.status("failure", "no such account");
            return BackendDispatcher.json(200, account.has("appointmentMessages") ? gson.toJson(account.get("appointmentMessages")) : "{\"interactions\":[]}");
        }
        if (path.endsWith("/auth/starvisio/getTechnicianLocation")) {
            for (JsonElement element : user == null ? new JsonArray() : user.getAsJsonArray("accounts")) {
                JsonObject account = element.getAsJsonObject();
                if (account.has("technicianLocation") && account.getAsJsonObject("appointmentMessages").get("techId").getAsString().equals(url.queryParameter("techId"))) {
                    return BackendDispatcher.json(200, gson.toJson(account.get("technicianLocation")));
                }
            }
            return BackendDispatcher.status("failure", "no such technician");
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
        JsonObject account = BackendDispatcher.accountOf(user, request != null && request.has("accountNo") ? request.get("accountNo").getAsString() : null);
        if (account == null) {
            return BackendDispatcher.status("failure", "no such account");
        }
        JsonObject info = account.getAsJsonObject("details").getAsJsonObject("accountInfo");
        if (!info.has("alternateTns")) info.add("alternateTns", new com.google.gson.JsonArray());
        com.google.gson.JsonArray numbers = info.getAsJsonArray("alternateTns");
        String action = request.has("action") ? request.get("action").getAsString() : "";
        String number = request.has("altTnNumber") ? request.get("altTnNumber").getAsString() : "";
        String newNumber = request.has("newAltTnNumber") && !request.get("newAltTnNumber").isJsonNull() ? request.get("newAltTnNumber").getAsString() : number;
        if (!number.matches("\\d{10}") || !newNumber.matches("\\d{10}")) {
            return BackendDispatcher.status("failure", "the alternate number must have ten digits");
        }
        JsonObject existing = null;
        for (com.google.gson.JsonElement element : numbers) {
            if (element.getAsJsonObject().get("altTnNumber").getAsString().equals(number)) existing = element.getAsJsonObject();
        }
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
            return BackendDispatcher.status("failure", "the alternate number can't be " + action.toLowerCase() + "d");
        }
        return BackendDispatcher.status("success", "");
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
        JsonObject account = BackendDispatcher.accountOf(user, request != null && request.has("ban") ? request.get("ban").getAsString() : null);
        JsonObject order = account == null ? null : account.getAsJsonObject("productOrder");
        if (order == null || request.get("siteOrderNumber") == null
                || !order.get("orderNumber").getAsString().equals(request.get("siteOrderNumber").getAsString())) {
            return BackendDispatcher.status("failure", "no such order");
        }
        if (!order.get("isOrderEligibleToBeCancelled").getAsBoolean()) {
            return BackendDispatcher.status("failure", "the order can no longer be cancelled");
        }
        order.addProperty("orderStatus", "CANCELLED");
        order.addProperty("isOrderEligibleToBeCancelled", false);
        return BackendDispatcher.status("success", "");
    }
}
