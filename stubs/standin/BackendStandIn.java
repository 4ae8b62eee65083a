package standin;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.di2.NetworkModule;
import com.google.gson.JsonObject;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Stand-in for the provider's servers: serves {@link BackendDispatcher} on loopback and points the
 * app's HTTP clients at it through the {@link NetworkModule#API_BASE_PROPERTY} setting. Its data are
 * {@code backend.json} (users, their credentials and accounts) and {@code apputil.json} (the app
 * config), read from the folder the {@code standin.dir} property names, else {@code stubs/standin}.
 */
public final class BackendStandIn implements Closeable {
    private final MockWebServer server = new MockWebServer();
    private BackendDispatcher dispatcher;

    private BackendStandIn() {
    }

    public static BackendStandIn start() throws IOException {
        File dir = new File(System.getProperty("standin.dir", "stubs/standin"));
        BackendStandIn standIn = new BackendStandIn();
        standIn.dispatcher = new BackendDispatcher(read(new File(dir, "backend.json")), read(new File(dir, "apputil.json")));
        standIn.server.setDispatcher(standIn.dispatcher);
        standIn.server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkModule.API_BASE_PROPERTY, standIn.url());
        return standIn;
    }

    /** The base URL every API host is sent to, e.g. {@code http://localhost:40123/}. */
    public String url() {
        return server.url("/").toString();
    }

    /** The app config it serves (apputil.json as loaded); what a caller changes here is served from then on. */
    public JsonObject appConfig() {
        return dispatcher.appUtil;
    }

    /** The body the last call to the path ending in that segment carried (null: none came). */
    public String received(String lastSegment) {
        return dispatcher.received.get(lastSegment);
    }

    /** Ends the user's sessions, as the provider does when a session expires: calls with their tokens are refused. */
    public void endSessions(String username) {
        dispatcher.endSessions(username);
    }

    /** The temporary password the provider emailed a profile that enrollment created (what the customer reads in that email). */
    public String emailedPassword(String username) {
        return dispatcher.passwordOf(username);
    }

    /** How many calls the path ending in that segment received (the app's own logging calls come at any time). */
    public int requestCount(String lastSegment) {
        return dispatcher.calls.getOrDefault(lastSegment, 0);
    }

    @Override
    public void close() throws IOException {
        System.clearProperty(NetworkModule.API_BASE_PROPERTY);
        server.shutdown();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Runs the stand-in until the process is stopped, printing the base URL to pass to the app. */
    public static void main(String[] args) throws Exception {
        BackendStandIn standIn = start();
        System.out.println("back-end stand-in at " + standIn.url() + " (-D" + NetworkModule.API_BASE_PROPERTY + "=" + standIn.url() + ")");
        Thread.currentThread().join();
    }
}
