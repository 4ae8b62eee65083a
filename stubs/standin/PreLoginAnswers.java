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
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * Part of the stand-in for the provider's back end (not the real server): the calls made before
 * sign-in. Forgot username and password (loginTrouble), a username for billing accounts that have
 * none (ACOD), enrollment and account-number retrieval (preLogin). Billing accounts without a
 * profile are the data's {@code billingAccounts}; the profiles they create join the users in
 * memory, each with a temporary password the provider emails (enrollment's calls carry no password).
 */
final class PreLoginAnswers {
    private PreLoginAnswers() {
    }

    static MockResponse answer(String path, Map<String, JsonObject> users, JsonArray billing, HttpUrl url, String body) {
        JsonObject request = request(body);
        if (path.endsWith("/loginTrouble/forgotUsername")) {
            return forgotUsername(users, billing, String.valueOf(url.queryParameter("email")));
        }
        if (path.endsWith("/loginTrouble/checkUser")) {
            JsonObject user = users.get(String.valueOf(url.queryParameter("username")));
            if (user == null) {
                return status("failure", "USER_NOT_FOUND");
            }
            JsonObject found = success();
            found.add("username", user.get("username"));
            found.add("email", user.get("email"));
            found.addProperty("companyOwnerId", ownerOf(user.getAsJsonArray("accounts").get(0).getAsJsonObject()));
            return json(200, gson.toJson(found));
        }
        if (path.endsWith("/loginTrouble/sendResetPasswordEmail")) {
            // The app sends the email address the user typed as the domain.
            JsonObject user = users.get(text(request, "username"));
            return user != null && text(user, "email").equalsIgnoreCase(text(request, "domain"))
                    ? status("success", "reset email sent") : status("failure", "EMAIL_MISMATCH");
        }
        if (path.endsWith("/forgotFlow/ACOD/createProfile")) {
            // The app sends the email under accountNumber and the account number under zipCode.
            JsonObject account = billingAccount(billing, text(request, "zipCode"), null);
            if (account == null || !text(account, "email").equalsIgnoreCase(text(request, "accountNumber"))) {
                return json(200, "{\"status\":\"failure\",\"errorMessage\":\"NO_BILLING_ACCOUNT\"}");
            }
            addProfile(users, billing, account, text(request, "accountNumber"));
            // Creating the username takes the provider a moment.
            return status("success", "").setHeadersDelay(300, TimeUnit.MILLISECONDS);
        }
        if (path.endsWith("/preLogin/verifyProfileExists")) {
            String number = text(request, "accountNumber");
            JsonObject account = billingAccount(billing, number, null);
            if (account == null) {
                for (JsonObject user : users.values()) {
                    if (accountOf(user, number) != null) {
                        return status("failure", "ACCOUNT_ALREADY_REGISTERED");
                    }
                }
                return status("failure", "ACCOUNT_NOT_FOUND_IN_DVAR");
            }
            if (!text(account, "zipCode").equals(text(request, "zipCode"))) {
                return status("failure", "ZIP_DOES_NOT_MATCH");
            }
            if (account.has("shellProfile")) {
                // A profile was started for it and not finished: its reminder can be sent again.
                return status("failure", "SHELL_PROFLE_EXIST");
            }
            // What the back end knows of the account: its company and conversion (its status always, empty for none; a value it has not, it leaves out).
            JsonObject accountInfo = details(account).getAsJsonObject("accountInfo");
            JsonObject info = new JsonObject();
            info.addProperty("isUseEmailAsUserId", false);
            info.addProperty("conversionStatus", text(accountInfo, "conversionStatus"));
            for (String name : new String[]{"companyOwnerId", "conversionStatusDesc", "convertedBan", "convertedCrisAccount", "authSecurityCodeHint"}) {
                if (accountInfo != null && accountInfo.has(name)) info.add(name, accountInfo.get(name));
            }
            return success("profileInfo", info);
        }
        if (path.endsWith("/preLogin/createProfile") || path.endsWith("/preLogin/registerProfile")) {
            JsonObject account = billingAccount(billing, text(request, "accountNumber"), text(request, "zipCode"));
            JsonObject profile = request.getAsJsonObject("profile");
            if (account == null || profile == null || users.containsKey(text(profile, "loginName"))) {
                return status("failure", "The profile could not be created.");
            }
            JsonObject user = addProfile(users, billing, account, text(profile, "loginName"));
            user.add("firstName", profile.get("firstName"));
            user.add("lastName", profile.get("lastName"));
            user.add("email", profile.get("emailAddress"));
            return status("success", "");
        }
        if (path.endsWith("/preLogin/retrieveAccountNoByEmail")) {
            String email = String.valueOf(url.queryParameter("email"));
            JsonArray accounts = new JsonArray();
            for (JsonObject user : users.values()) {
                if (text(user, "email").equalsIgnoreCase(email)) accounts.addAll(user.getAsJsonArray("accounts"));
            }
            for (JsonElement account : billing) {
                if (text(account.getAsJsonObject(), "email").equalsIgnoreCase(email)) accounts.add(account);
            }
            // The accounts the other company now serves (company owner 4) are counted apart.
            int other = 0;
            for (JsonElement account : accounts) {
                other += ownerOf(account.getAsJsonObject()).equals("4") ? 1 : 0;
            }
            int count = accounts.size() - other;
            JsonObject found = new JsonObject();
            found.addProperty("noOfAccounts", count);
            found.addProperty("noOfBspdAccounts", other);
            found.addProperty("accountsFound", accounts.size() > 0);
            found.addProperty("emailSent", accounts.size() > 0);
            return success("retrieveAccNoByEmail", found);
        }
        if (path.endsWith("/preLogin/sendReminderMailWithAccount")) {
            JsonObject account = billingAccount(billing, String.valueOf(url.queryParameter("accountNumber")), null);
            return account != null && account.has("shellProfile") ? status("success", "reminder sent") : status("failure", "NO_SHELL_PROFILE");
        }
        return null;
    }

    /** A profile's email gets its username; else billing accounts with that email and no profile are offered (ACOD). */
    private static MockResponse forgotUsername(Map<String, JsonObject> users, JsonArray billing, String email) {
        for (JsonObject user : users.values()) {
            if (text(user, "email").equalsIgnoreCase(email)) {
                return json(200, "{\"status\":\"success\",\"emailFound\":true,\"email\":" + gson.toJson(email) + "}");
            }
        }
        JsonArray offered = new JsonArray();
        for (JsonElement element : billing) {
            JsonObject account = element.getAsJsonObject();
            if (text(account, "email").equalsIgnoreCase(email)) {
                JsonObject acod = new JsonObject();
                for (String name : new String[]{"accountNumber", "addressLine", "firstName", "lastName"}) {
                    acod.add(name, account.get(name));
                }
                offered.add(acod);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "failure");
        answer.addProperty("message", offered.size() > 0 ? "ACOD" : "NO_MATCH");
        answer.addProperty("acod", offered.size() > 0);
        answer.addProperty("email", email);
        answer.add("acodAccountList", offered);
        return json(200, gson.toJson(answer));
    }

    /** The billing account without a profile with that number (and ZIP code, when one is given). */
    private static JsonObject billingAccount(JsonArray billing, String number, String zipCode) {
        JsonObject account = find(billing, "accountNumber", number);
        return account != null && (zipCode == null || text(account, "zipCode").equals(zipCode)) ? account : null;
    }

    private static JsonObject details(JsonObject account) {
        return account.has("details") ? account.getAsJsonObject("details") : new JsonObject();
    }

    /** The company that serves the account (its company owner id; empty when the back end no longer has the account). */
    private static String ownerOf(JsonObject account) {
        return text(details(account).getAsJsonObject("accountInfo"), "companyOwnerId");
    }

    /** The billing account gets a profile: it leaves the billing accounts and is the new user's account. */
    private static JsonObject addProfile(Map<String, JsonObject> users, JsonArray billing, JsonObject account, String username) {
        billing.remove(account);
        JsonObject user = new JsonObject();
        user.addProperty("username", username);
        user.addProperty("password", UUID.randomUUID().toString());
        user.add("firstName", account.get("firstName"));
        user.add("lastName", account.get("lastName"));
        user.add("email", account.get("email"));
        JsonArray accounts = new JsonArray();
        accounts.add(account);
        user.add("accounts", accounts);
        users.put(username, user);
        return user;
    }
}
