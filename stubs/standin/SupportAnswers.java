package standin;

import static standin.BackendDispatcher.accountOf;
import static standin.BackendDispatcher.base64;
import static standin.BackendDispatcher.status;
import static standin.BackendDispatcher.success;
import static standin.BackendDispatcher.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * Part of the stand-in for the provider's back end (not the real servers): the support screens'
 * tokens. The service-test token (for the care pages' service test) is issued for a customer whose
 * account the ticketing system bills (CRIS) and refused for others; the e-commerce shop token (the
 * encrypted user name the shop's sign-in takes) only for the customer's own account. Issued tokens
 * are kept in memory, by user.
 */
public final class SupportAnswers {
    private static final Map<String, List<String>> issued = new ConcurrentHashMap<>();

    private SupportAnswers() {
    }

    static MockResponse answer(String path, JsonObject user, HttpUrl url, String body) {
        if (path.endsWith("/auth/tokens/testMyService")) {
            return testMyServiceToken(user);
        }
        if (path.endsWith("/auth/tokens/ecshop")) {
            JsonObject account = accountOf(user, url.queryParameter("accountNumber"));
            if (account == null) {
                return status(403, "failure", "not your account");
            }
            JsonObject response = success();
            response.addProperty("encryptedUsername", issue(user, base64(user.get("username").getAsString())));
            return json(200, response.toString());
        }
        return null;
    }

    /** The service test runs on the ticketing system, which holds only the accounts billed in CRIS. */
    private static MockResponse testMyServiceToken(JsonObject user) {
        if (user == null) {
            return status(401, "failure", "not signed in");
        }
        JsonObject account = user.getAsJsonArray("accounts").get(0).getAsJsonObject();
        JsonElement biller = account.getAsJsonObject("details").getAsJsonObject("accountInfo").get("biller");
        if (biller == null || !biller.getAsString().equals("CRIS")) {
            return status(422, "failure", "no service test for this account");
        }
        JsonObject response = success();
        response.addProperty("token", issue(user, UUID.randomUUID().toString()));
        response.addProperty("ssoEncInfo", base64(account.get("accountNumber").getAsString()));
        return json(200, response.toString());
    }

    private static String issue(JsonObject user, String token) {
        issued.computeIfAbsent(user.get("username").getAsString(), name -> new ArrayList<>()).add(token);
        return token;
    }

    /** The tokens issued to the user so far, oldest first (what the app received). */
    public static List<String> issuedTo(String username) {
        return new ArrayList<>(issued.getOrDefault(username, new ArrayList<>()));
    }
}
