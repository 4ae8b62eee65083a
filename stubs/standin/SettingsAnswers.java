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

import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * Part of the stand-in for the provider's back end (not the real server): the settings and
 * account paths. Linking an account, profile changes (names, username, password, email), account
 * email, nickname, mailing address and notification preferences (postpaid and prepaid) change the
 * signed-in user's in-memory data; a wrong current password, a username already taken, an account
 * whose ZIP code doesn't match or that another company serves, or a wrong security code is refused
 * with the message or code the app reads.
 */
final class SettingsAnswers {
    private SettingsAnswers() {
    }

    /** The answer for a settings path, or null when the path is not one of them. */
    static MockResponse answer(String path, JsonObject user, HttpUrl url, String body, Map<String, JsonObject> users) {
        JsonObject request = request(body);
        if (path.endsWith("/addAccountValidation.do")) {
            return validate(user, text(request, "accountNumber"), text(request, "zipCode"));
        }
        if (path.endsWith("/addAccountToProfile.do")) {
            return link(user, text(request, "accountNumber"), text(request, "securityCode"));
        }
        if (!path.contains("/auth/")) {
            return null;
        }
        if (path.endsWith("/auth/profile/updateProfileInfo")) {
            if (user == null) return status("failure", "failure");
            for (String field : new String[]{"firstName", "lastName", "email"}) {
                if (request.has(field)) user.add(field, request.get(field));
            }
            return status("success", "");
        }
        if (path.endsWith("/auth/profile/updateUserId")) {
            if (user == null) return status("failure", "failure");
            String newName = text(request, "newUserName");
            if (newName.isEmpty() || users.containsKey(newName)) {
                return status("failure", "That username is already taken.");
            }
            users.remove(user.get("username").getAsString());
            user.addProperty("username", newName);
            users.put(newName, user);
            return status("success", "");
        }
        if (path.endsWith("/auth/profile/changePassword")) {
            if (user == null) return status("failure", "failure");
            if (!user.get("password").getAsString().equals(text(request, "oldPassword"))) {
                return status("failure", "Current password not match");
            }
            user.addProperty("password", text(request, "newPassword"));
            return status("success", "");
        }
        JsonObject account = accountOf(user, text(request, "accountNumber"));
        if (path.endsWith("/auth/profile/updateAccountEmail") || path.endsWith("/auth/updatePrepaidAccountEmail")) {
            if (account == null) return status("failure", "9-NO_ACCOUNT_MATCH_CRIS");
            JsonObject details = account.getAsJsonObject("details");
            if (request.has("updatedEmailAddress")) {
                if (!details.has("paperlessBillingInfo")) details.add("paperlessBillingInfo", new JsonObject());
                details.getAsJsonObject("paperlessBillingInfo").add("serviceEmail", request.get("updatedEmailAddress"));
            } else {
                details.getAsJsonObject("accountInfo").add("emailAddress", request.get("contactMediumValue"));
            }
            return status("success", "");
        }
        if (path.endsWith("/auth/updateMailingAddress")) {
            if (account == null || !request.has("billingAddress")) return status("failure", "9-NO_ACCOUNT_MATCH_CRIS");
            JsonObject address = request.getAsJsonObject("billingAddress").deepCopy();
            if (!address.has("primaryLine") && address.has("addressLine1")) address.add("primaryLine", address.get("addressLine1"));
            JsonObject details = account.getAsJsonObject("details");
            if (!details.has("paperlessBillingInfo")) details.add("paperlessBillingInfo", new JsonObject());
            details.getAsJsonObject("paperlessBillingInfo").add("billingAddress", address);
            return status("success", "");
        }
        if (path.endsWith("/auth/updateNotificationPreferencesPostpaid")) {
            if (account == null || !request.has("notificationsNew")) return status("failure", "9-NO_ACCOUNT_MATCH_CRIS");
            account.getAsJsonObject("details").add("notifications", request.get("notificationsNew").deepCopy());
            return status("success", "Your notification preferences have been saved.");
        }
        if (path.endsWith("/auth/getNotificationPreferencesPrepaid")) {
            account = accountOf(user, url.queryParameter("accountNumber"));
            if (account == null || !account.has("notificationPreference")) return status("failure", "9-NO_ACCOUNT_MATCH_CRIS");
            return success("notificationPreference", account.get("notificationPreference"));
        }
        if (path.endsWith("/auth/updateNotificationPreferencesPrepaid")) {
            JsonObject stored = account == null ? null : account.getAsJsonObject("notificationPreference");
            JsonObject customer = request.getAsJsonObject("customerData");
            if (stored == null || customer == null || !text(customer, "customerID").equals(text(stored, "customerID"))) {
                return status("failure", "9-NO_ACCOUNT_MATCH_CRIS");
            }
            for (JsonElement party : customer.getAsJsonArray("partyInfo")) {
                for (JsonElement medium : party.getAsJsonObject().getAsJsonArray("contactMediumProfileInfo")) {
                    updateMedium(stored.getAsJsonArray("preferenceList"), medium.getAsJsonObject());
                }
            }
            return status("success", "Your notification preferences have been saved.");
        }
        if (path.endsWith("/auth/profile/updateNickName")) {
            if (account == null) return status("failure", "9-NO_ACCOUNT_MATCH_CRIS");
            account.add("nickName", request.get("nickName"));
            return status("success", "");
        }
        return null;
    }

    /**
     * Applies one contact medium of a prepaid update to the stored list: its address (Create,
     * Update) or its removal (DELETE), and each preference's value, found by id or type.
     */
    private static void updateMedium(JsonArray list, JsonObject medium) {
        JsonObject stored = find(list, "contactMediumType", text(medium, "contactMediumType"));
        if ("DELETE".equals(text(medium, "action"))) {
            if (stored != null) list.remove(stored);
            return;
        }
        if (stored == null) {
            stored = new JsonObject();
            stored.addProperty("contactId", UUID.randomUUID().toString());
            stored.add("contactMediumType", medium.get("contactMediumType"));
            stored.add("contactPreferenceInfo", new JsonArray());
            list.add(stored);
        }
        if (!text(medium, "contactMediumValue").isEmpty()) stored.add("contactMediumValue", medium.get("contactMediumValue"));
        if (!medium.has("contactPreferenceInfo")) return;
        JsonArray preferences = stored.getAsJsonArray("contactPreferenceInfo");
        for (JsonElement change : medium.getAsJsonArray("contactPreferenceInfo")) {
            JsonObject preference = null;
            for (JsonElement element : preferences) {
                JsonObject candidate = element.getAsJsonObject();
                if (text(candidate, "contactPreferenceId").equals(text(change.getAsJsonObject(), "contactPreferenceId"))
                        || text(candidate, "preferenceType").equals(text(change.getAsJsonObject(), "preferenceType"))) preference = candidate;
            }
            if (preference == null) {
                preference = new JsonObject();
                preference.addProperty("contactPreferenceId", UUID.randomUUID().toString());
                preference.add("preferenceType", change.getAsJsonObject().get("preferenceType"));
                preferences.add(preference);
            }
            preference.add("preferenceValue", change.getAsJsonObject().get("preferenceValue"));
        }
    }

    /** One of the back end's accounts that the profile may link, with that number and ZIP code. */
    private static JsonObject linkable(JsonObject user, String number, String zip) {
        JsonArray linkable = user == null || !user.has("linkableAccounts") ? new JsonArray() : user.getAsJsonArray("linkableAccounts");
        JsonObject account = find(linkable, "accountNumber", number);
        return account != null && (zip == null || text(account, "zip").equals(zip)) ? account : null;
    }

    /** Step one: the number and ZIP code match; an account with CPNI products then needs its security code. */
    private static MockResponse validate(JsonObject user, String number, String zip) {
        JsonObject account = linkable(user, number, zip);
        if (account == null) return status("failure", "ZIP_DOES_NOT_MATCH");
        // An account the other company now serves can't be linked in this app.
        if ("4".equals(text(account.getAsJsonObject("details").getAsJsonObject("accountInfo"), "companyOwnerId"))) return status("failure", "BRSPD_OWNED");
        JsonObject answer = success();
        answer.addProperty("hasCpniProducts", account.has("securityCode"));
        answer.add("companyOwnerId", account.getAsJsonObject("details").getAsJsonObject("accountInfo").get("companyOwnerId"));
        return json(200, gson.toJson(answer));
    }

    /** Adds a linkable account to the profile, when the security code it needs (if any) is the one sent. */
    private static MockResponse link(JsonObject user, String number, String securityCode) {
        JsonObject account = linkable(user, number, null);
        if (account == null) return status("failure", "9-NO_ACCOUNT_MATCH_CRIS");
        if (account.has("securityCode") && !account.get("securityCode").getAsString().equals(securityCode)) {
            return status("failure", "ENTITY_NOT_AUTHENTICATED");
        }
        user.getAsJsonArray("linkableAccounts").remove(account);
        account.remove("zip");
        account.remove("securityCode");
        user.getAsJsonArray("accounts").add(account);
        return status("success", "");
    }
}
