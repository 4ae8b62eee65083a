package standin;

import static standin.BackendDispatcher.accountOf;
import static standin.BackendDispatcher.status;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Part of the stand-in for the provider's back end (not the real server): the settings and
 * account paths. Linking an account, profile changes (names, username, password, email), account
 * email, nickname, mailing address and notification preferences change the signed-in user's
 * in-memory data; a wrong current password, a username already taken or an account whose ZIP code
 * doesn't match is refused with the message the app shows.
 */
final class SettingsAnswers {
    private static final Gson gson = new Gson();

    private SettingsAnswers() {
    }

    /** The answer for a settings path, or null when the path is not one of them. */
    static MockResponse answer(String path, JsonObject user, String body, Map<String, JsonObject> users) {
        JsonObject request = body.isEmpty() || !body.startsWith("{") ? new JsonObject() : gson.fromJson(body, JsonObject.class);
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
        if (path.endsWith("/auth/profile/updateNickName")) {
            if (account == null) return status("failure", "9-NO_ACCOUNT_MATCH_CRIS");
            account.add("nickName", request.get("nickName"));
            return status("success", "");
        }
        return null;
    }

    /** Adds one of the back end's accounts that the profile may link, when its ZIP code matches. */
    private static MockResponse link(JsonObject user, String number, String zip) {
        JsonArray linkable = user == null || !user.has("linkableAccounts") ? new JsonArray() : user.getAsJsonArray("linkableAccounts");
        for (JsonElement element : linkable) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("accountNumber").getAsString().equals(number) && account.get("zip").getAsString().equals(zip)) {
                linkable.remove(element);
                account.remove("zip");
                user.getAsJsonArray("accounts").add(account);
                return status("success", "");
            }
        }
        return status("failure", "The account number and ZIP code don't match our records.");
    }

    private static String text(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }
}
