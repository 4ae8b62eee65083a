package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * Part of the stand-in for the provider's back end (not the real server, which can't be had here):
 * the home screens' paths, answered from the signed-in user's accounts in backend.json: an
 * account's products (my services).
 */
final class HomeAnswers {
    private static final Gson gson = new Gson();

    private HomeAnswers() {
    }

    /** The answer for a home path, or null when the path is not one of them. */
    static MockResponse answer(String path, JsonObject user, HttpUrl url, String body) {
        if (path.endsWith("/auth/myServices")) {
            JsonObject request = gson.fromJson(body, JsonObject.class);
            JsonObject account = BackendDispatcher.accountOf(user,
                    request != null && request.has("accountNumber") ? request.get("accountNumber").getAsString() : null);
            if (account == null || !account.has("products")) {
                return BackendDispatcher.json(404, "{\"status\":\"failure\",\"message\":\"no products for the account\"}");
            }
            return BackendDispatcher.json(200, gson.toJson(account.get("products")));
        }
        return null;
    }
}
