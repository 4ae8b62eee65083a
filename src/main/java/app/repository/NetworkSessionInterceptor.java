/*
 * Adds session credentials to each outgoing call and inspects each reply before the caller gets
 * it. The order matters: the connectivity check comes first, then an expiring token is refreshed,
 * and only after that is the id token read, so the Authorization header carries the refreshed
 * value. After the call, the start of the body is parsed into API attributes. The repository then
 * checks those attributes for failed statuses and for session errors, and a session error is
 * thrown in place of the response.
 */
package app.repository;

import com.galnodex.ctl_droid_wrap.model.CommonNetworkApiAttributes;

import java.io.IOException;
import java.util.HashSet;

import app.error.ResponseFailureException;
import network.NetworkConnectivity;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Application interceptor of the web-service client: fails fast when offline, refreshes the
 * session token shortly before it expires, sends the id token and the stored cookies, and reports
 * failed API statuses and session errors found in the response body.
 */
public class NetworkSessionInterceptor implements Interceptor {

    /**
     * Content type of the refresh request, whose body text the repository builds.
     */
    private static final MediaType FORM = MediaType.get("application/x-www-form-urlencoded");
    /**
     * 1024 × 1024 = 1,048,576 bytes; a longer body is parsed from its first MiB only.
     */
    private static final long MAX_PEEK_BYTES = 1024 * 1024;

    private final NetworkInterceptorRepository repository;
    private final NetworkConnectivity connectivity;

    public NetworkSessionInterceptor(NetworkInterceptorRepository repository, NetworkConnectivity connectivity) {
        this.repository = repository;
        this.connectivity = connectivity;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!connectivity.isConnected()) {
            // Thrown before the request is read, so no request leaves the client while offline.
            throw repository.buildNetworkError("No network connection");
        }
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (repository.hasValidSession()) {
            // Refreshing before the header is set means getIdToken2 returns whatever
            // storeTokenResponse stored in refreshToken.
            if (repository.isTokenExpiringSoon()) {
                refreshToken(chain);
            }
            builder.header("Authorization", "Bearer " + repository.getIdToken2());
        }
        HashSet<String> cookies = repository.getStoredCookies();
        if (cookies != null && !cookies.isEmpty()) {
            // Joined with "; ", e.g. {"a=1", "b=2"} gives "a=1; b=2" in HashSet order; a null or
            // empty set adds no header.
            builder.header("Cookie", String.join("; ", cookies));
        }
        Response response = chain.proceed(builder.build());

        String url = request.url().toString();
        // peekBody reads a copy, so the caller can still consume the real body after this parse.
        CommonNetworkApiAttributes attributes =
                repository.parseAttributes(response.peekBody(MAX_PEEK_BYTES).string());
        repository.handleApiFailure(url, attributes);
        ResponseFailureException sessionError =
                repository.checkSessionError(url, attributes != null ? attributes.getMessage() : null);
        if (sessionError != null) {
            // The response is never returned on this path, so it is closed here to release it.
            response.close();
            throw sessionError;
        }
        return response;
    }

    /**
     * Sends the form-encoded refresh through the same chain. A non-2xx reply throws the
     * repository-built failure, e.g. with the text "401 Unauthorized"; otherwise the body goes to
     * storeTokenResponse.
     */
    private void refreshToken(Chain chain) throws IOException {
        String endpoint = repository.getTokenEndpoint();
        Request refresh = new Request.Builder()
                .url(endpoint)
                .post(RequestBody.create(repository.buildRefreshRequestBody(), FORM))
                .build();
        // try-with-resources closes the refresh response whether it stores or throws.
        try (Response response = chain.proceed(refresh)) {
            // The body is read before the status check; a missing body becomes the empty string.
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                throw repository.buildFailureResponse(endpoint, response.code() + " " + response.message());
            }
            repository.storeTokenResponse(body);
        }
    }
}
