package com.galnodex.ctl_droid_wrap.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricPrompt;
import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsSessionToken;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivity;
import com.google.android.material.shape.MaterialShapeDrawable;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import standin.BackendStandIn;

/**
 * Drives the app as a user does, for the job tests: the launcher, the sign-in through the
 * stand-in's sign-in page (the test plays the browser, as a device has one: a browser package with a
 * custom-tabs service), MainActivity, then clicks on tabs, views and texts, waiting for what the
 * screen shows. The back end is the stand-in on loopback, started once for the whole run.
 */
public final class AppDriver {
    private static final String BROWSER = "org.example.browser";
    private static BackendStandIn backEnd;

    private AppDriver() {
    }

    /** The stand-in, started on first use (the app's HTTP client keeps the base URL it read first). */
    public static synchronized BackendStandIn backEnd() throws IOException {
        if (backEnd == null) {
            backEnd = BackendStandIn.start();
        }
        return backEnd;
    }

    /**
     * Readies a fresh device for a test: the stand-in runs, the user has answered the notification
     * permission prompt the start screen asks first, a browser is installed and the network is up.
     */
    public static void prepare() throws IOException {
        backEnd();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        installBrowser(app);
        online();
    }

    /** The device has a network with internet. */
    private static void online() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Starts the launcher and waits for the given destination (0: lets it settle). */
    public static PreLoginActivity launch(int destination) {
        PreLoginActivity activity = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        if (destination == 0) {
            settle();
        } else {
            waitForDestination(activity, destination);
        }
        System.out.println("first screen: " + shown(activity));
        return activity;
    }

    /**
     * Signs the customer in from the launcher and hands back the MainActivity it starts, settled on
     * its first screen.
     */
    public static MainActivity signInToMain(String username, String password) throws IOException {
        PreLoginActivity start = signIn(username, password);
        Intent toMain = waitFor(() -> startedActivity(start, MainActivity.class));
        assertTrue("signed in, the start screen hands on to MainActivity", toMain != null && start.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        settle();
        System.out.println("first screen after sign-in: " + shown(main));
        return main;
    }

    /**
     * Starts the app and plays the browser: opens the sign-in page the app asks for, posts the
     * credentials to it and hands its redirect to the app (or, refused, goes back to the app).
     */
    public static PreLoginActivity signIn(String username, String password) throws IOException {
        return inBrowser(page -> postCredentials(page, username, password));
    }

    private static PreLoginActivity inBrowser(Browser browser) throws IOException {
        ActivityController<PreLoginActivity> start = Robolectric.buildActivity(PreLoginActivity.class).setup();
        ShadowActivity.IntentForResult toSignIn = waitFor(() -> shadowOf(start.get()).getNextStartedActivityForResult());
        assertNotNull("the start screen opens the sign-in", toSignIn);
        start.pause().stop();
        ActivityController<AuthorizationManagementActivity> signInFlow =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, toSignIn.intent).setup();
        Intent tab = shadowOf(signInFlow.get()).getNextStartedActivity();
        assertEquals(BROWSER, tab.getPackage());
        signInFlow.pause().stop();

        String redirect = browser.redirectFrom(tab.getData());
        if (redirect != null) {
            Activity receiver = Robolectric.buildActivity(RedirectUriReceiverActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).create().get();
            signInFlow.newIntent(shadowOf(receiver).getNextStartedActivity());
        }
        signInFlow.restart().resume();
        shadowOf(start.get()).receiveResult(toSignIn.intent,
                shadowOf(signInFlow.get()).getResultCode(), shadowOf(signInFlow.get()).getResultIntent());
        start.restart().resume();
        settle();
        return start.get();
    }

    /** The browser's part: the sign-in page at the stand-in, then its form; the redirect it answers, if any. */
    private static String postCredentials(Uri page, String username, String password) throws IOException {
        HttpUrl url = atBackEnd(page);
        assertTrue(get(url).contains("name=\"password\""));
        FormBody credentials = new FormBody.Builder().add("username", username).add("password", password).build();
        try (Response answer = BROWSER_CLIENT.newCall(new Request.Builder().url(url).post(credentials).build()).execute()) {
            return answer.header("Location");
        }
    }

    /** The browser's client: it hands redirects to the app rather than following them. */
    private static final OkHttpClient BROWSER_CLIENT = new OkHttpClient.Builder().followRedirects(false).build();

    /** The sign-in page's address at the stand-in (the app's hosts are placeholders). */
    private static HttpUrl atBackEnd(Uri page) throws IOException {
        HttpUrl base = HttpUrl.get(backEnd().url());
        return HttpUrl.get(page.toString()).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    /** The page's text, as the browser loads it. */
    private static String get(HttpUrl url) throws IOException {
        try (Response page = BROWSER_CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            return page.body().string();
        }
    }

    /** A browser as a device has one: an activity for http(s) links and the custom-tabs service. */
    private static void installBrowser(Application app) {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo browser = new PackageInfo();
        browser.packageName = BROWSER;
        browser.signatures = new Signature[] {new Signature("0102")};
        packages.installPackage(browser);
        ComponentName tab = new ComponentName(BROWSER, BROWSER + ".Tab");
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addCategory(Intent.CATEGORY_BROWSABLE);
        links.addDataScheme("http");
        links.addDataScheme("https");
        packages.addActivityIfNotPresent(tab);
        packages.addIntentFilterForActivity(tab, links);
        ComponentName service = new ComponentName(BROWSER, BROWSER + ".TabsService");
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(BROWSER), service, new TabsService().onBind(null));
    }

    /** The browser's custom-tabs service: it takes sessions and warm-ups and nothing more. */
    private static class TabsService extends CustomTabsService {
        @Override protected boolean warmup(long flags) { return true; }
        @Override protected boolean newSession(CustomTabsSessionToken session) { return true; }
        @Override protected boolean mayLaunchUrl(CustomTabsSessionToken session, Uri url, Bundle extras, List<Bundle> others) { return true; }
        @Override protected Bundle extraCommand(String command, Bundle args) { return null; }
        @Override protected boolean updateVisuals(CustomTabsSessionToken session, Bundle bundle) { return false; }
        @Override protected boolean requestPostMessageChannel(CustomTabsSessionToken session, Uri origin) { return false; }
        @Override protected int postMessage(CustomTabsSessionToken session, String message, Bundle extras) { return RESULT_FAILURE_DISALLOWED; }
        @Override protected boolean validateRelationship(CustomTabsSessionToken session, int relation, Uri origin, Bundle extras) { return false; }
        @Override protected boolean receiveFile(CustomTabsSessionToken session, Uri uri, int purpose, Bundle extras) { return false; }
    }

    // ---- clicking ----

    /** Clicks the footer tab with the given menu id (R.id.footer_home, footer_my_billing, ...). */
    public static void clickTab(MainActivity main, int tabId) {
        View tab = main.findViewById(R.id.bottomNavigation).findViewById(tabId);
        assertNotNull("no footer tab " + name(tabId), tab);
        tap(tab);
    }

    /** Clicks the view with the given id on the screen or its dialogs. */
    public static void click(Activity activity, int viewId) {
        View view = waitFor(() -> find(activity, v -> v.getId() == viewId && v.isShown()));
        assertNotNull("nothing shows with id " + name(viewId) + ": " + shown(activity), view);
        clickOn(view);
    }

    /** Clicks the view that shows the given text (whole, else as a part), or its clickable parent. */
    public static void clickText(Activity activity, String text) {
        View view = waitFor(() -> {
            View whole = find(activity, v -> v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()));
            return whole != null ? whole : find(activity, v -> v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(text));
        });
        assertNotNull("nothing shows \"" + text + "\": " + shown(activity), view);
        clickOn(view);
    }

    private static void clickOn(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        tap(target.isClickable() ? target : view);
    }

    /** The first view on the screen or its dialogs (the newest dialog first) that matches. */
    public static View find(Activity activity, Predicate<View> matches) {
        for (View root : roots(activity)) {
            View found = find(root, matches);
            if (found != null) return found;
        }
        return null;
    }

    /** The first view in the tree under the given one (itself first) that matches. */
    public static View find(View view, Predicate<View> matches) {
        if (matches.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), matches);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The activity's showing dialogs' windows, newest first, then the activity's own. */
    private static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null && activityOf(dialog.getContext()) == activity) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    // ---- waiting ----

    /** Lets the app run for a few seconds of its clock, with the back end's answers coming in. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            waitFor(() -> null, 1);
        }
    }

    public static <T> T waitFor(Supplier<T> until) {
        return waitFor(until, 150);
    }

    /**
     * Runs the main looper until there is a value. The back-end calls run on the app's background
     * threads in real time, so the clock alone doesn't bring their answers: each round also waits.
     */
    public static <T> T waitFor(Supplier<T> until, int rounds) {
        return waitFor(until, rounds, Duration.ofMillis(200));
    }

    private static <T> T waitFor(Supplier<T> until, int rounds, Duration step) {
        T value = null;
        for (int i = 0; i < rounds && value == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            value = until.get();
        }
        return value;
    }

    /**
     * Like {@link #waitFor}, with the app's clock held: the back end's answers come in and the
     * screen draws, but the clock moves only as far as its animations take it, so nothing timed
     * runs out meanwhile. For what shows only for a moment, such as a snackbar.
     */
    public static <T> T waitWithTheClockHeld(Supplier<T> until) {
        return waitFor(until, 600, Duration.ZERO);
    }

    /** Waits until the activity's navigation shows the destination; fails with what shows otherwise. */
    public static void waitForDestination(FragmentActivity activity, int destination) {
        Integer reached = waitFor(() -> destination(activity) == destination ? destination : null);
        assertNotNull("expected " + name(destination) + ", the screen shows " + shown(activity), reached);
    }

    /**
     * Waits until the screen or a dialog shows the text; hands back all that shows then. An eye must
     * be able to read it there: fails, naming the screen and both texts, when a view that shows it
     * is drawn over another text its window shows (a snackbar, shown for a moment, aside), and when
     * it lies in a window that fills the screen while nothing from it up to the window's root paints
     * an opaque background, so that the screen beneath shows through.
     */
    public static String waitForText(Activity activity, String text) {
        String all = waitFor(() -> shown(activity).contains(text) ? shown(activity) : null);
        assertNotNull("expected \"" + text + "\", the screen shows " + shown(activity), all);
        assertReadable(activity, text);
        return all;
    }

    /** The text views that show the text in the topmost window showing it: each is read as an eye reads it. */
    private static void assertReadable(Activity activity, String text) {
        View screen = activity.getWindow().getDecorView();
        for (View root : roots(activity)) {
            List<View> all = views(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().trim().length() > 0);
            StringBuilder words = new StringBuilder();
            List<Integer> starts = new ArrayList<>();
            for (View view : all) {
                starts.add(words.append(' ').length());
                words.append(((TextView) view).getText());
            }
            int from = words.indexOf(text);
            if (from < 0) continue;
            for (int i = 0; i < all.size(); i++) {
                TextView mine = (TextView) all.get(i);
                if (starts.get(i) >= from + text.length() || starts.get(i) + mine.getText().length() <= from || inSnackbar(mine)) continue;
                String what = screenOf(mine) + ": \"" + mine.getText() + "\"";
                assertTrue(what + " lies in a window that fills the screen with no opaque background beneath it: the screen below shows through",
                        root.getWidth() < screen.getWidth() || root.getHeight() < screen.getHeight() || ancestry(mine).stream().anyMatch(AppDriver::opaque));
                Rect drawn = drawnText(mine);
                for (View other : all) {
                    Rect theirs = other == mine || inSnackbar(other) ? null : drawnText((TextView) other);
                    if (drawn != null && theirs != null && theirs.intersect(drawn)) {
                        View hidden = covered(mine, other, theirs);
                        assertTrue(what + (hidden == mine ? " lies under \"" : " is drawn over \"") + ((TextView) other).getText() + "\"", hidden == other);
                    }
                }
            }
            return;
        }
    }

    /** Every view in the tree under the given one (itself first) that matches, in the order they show. */
    private static List<View> views(View root, Predicate<View> matches) {
        List<View> found = new ArrayList<>();
        find(root, v -> {
            if (matches.test(v)) found.add(v);
            return false;
        });
        return found;
    }

    /** The part of the window where the view's words are drawn (its lines, clipped to what shows), or null. */
    private static Rect drawnText(TextView view) {
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) return null;
        Rect lines = new Rect(0, 0, view.getWidth(), view.getHeight());
        Layout layout = view.getLayout();
        if (layout != null && layout.getLineCount() > 0) {
            lines.setEmpty();
            for (int i = 0; i < layout.getLineCount(); i++) {
                lines.union((int) layout.getLineLeft(i), layout.getLineTop(i), (int) Math.ceil(layout.getLineRight(i)), layout.getLineBottom(i));
            }
            lines.offset(view.getTotalPaddingLeft() - view.getScrollX(), view.getTotalPaddingTop() - view.getScrollY());
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        lines.offset(at[0], at[1]);
        return lines.intersect(visible) ? lines : null;
    }

    /** Whether the view paints an opaque background. */
    private static boolean opaque(View view) {
        return view.getBackground() != null && view.getAlpha() == 1 && opaque(view.getBackground());
    }

    /** Whether the drawable paints an opaque colour where it paints (a shape's fill, whatever its corners and insets). */
    private static boolean opaque(Drawable drawable) {
        Drawable d = drawable.getCurrent();
        if (d instanceof DrawableWrapper) return ((DrawableWrapper) d).getDrawable() != null && opaque(((DrawableWrapper) d).getDrawable());
        if (d instanceof LayerDrawable) {
            LayerDrawable layers = (LayerDrawable) d;
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                if (layers.getId(i) != android.R.id.mask && opaque(layers.getDrawable(i))) return true;
            }
            return false;
        }
        ColorStateList fill = d instanceof MaterialShapeDrawable ? ((MaterialShapeDrawable) d).getFillColor()
                : d instanceof GradientDrawable ? ((GradientDrawable) d).getColor() : null;
        if (fill != null) return d.getAlpha() == 255 && Color.alpha(fill.getColorForState(d.getState(), fill.getDefaultColor())) == 255;
        return d.getOpacity() == PixelFormat.OPAQUE;
    }

    /**
     * Of two views whose words meet in the area, the one an opaque background hides: the one drawn
     * first, when a view on the later one's way up to their common parent paints over the area;
     * else null (both show).
     */
    private static View covered(View one, View two, Rect area) {
        List<View> ones = ancestry(one), twos = ancestry(two);
        int common = 0;
        while (common < ones.size() && common < twos.size() && ones.get(common) == twos.get(common)) common++;
        if (common == 0 || common == ones.size() || common == twos.size()) return null;
        ViewGroup parent = (ViewGroup) ones.get(common - 1);
        View a = ones.get(common), b = twos.get(common);
        boolean oneLater = a.getZ() != b.getZ() ? a.getZ() > b.getZ() : parent.indexOfChild(a) > parent.indexOfChild(b);
        for (View v : (oneLater ? ones : twos).subList(common, (oneLater ? ones : twos).size())) {
            Rect painted = new Rect();
            if (opaque(v) && v.getGlobalVisibleRect(painted) && painted.contains(area)) return oneLater ? two : one;
        }
        return null;
    }

    /** The view's parents from the window's root down to the view itself. */
    private static List<View> ancestry(View view) {
        List<View> chain = new ArrayList<>();
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) chain.add(0, v);
        return chain;
    }

    /** Whether the view is part of a snackbar, a message laid over the screen for a moment. */
    private static boolean inSnackbar(View view) {
        return ancestry(view).stream().anyMatch(v -> v.getClass().getName().contains("Snackbar"));
    }

    // ---- reading ----

    /** The current destination of the activity's navigation host (0 when it has none yet). */
    public static int destination(FragmentActivity activity) {
        NavHostFragment host = host(activity);
        NavDestination current = host == null ? null : host.getNavController().getCurrentDestination();
        return current == null ? 0 : current.getId();
    }

    /** The fragment the navigation host shows now. */
    public static Fragment screen(FragmentActivity activity) {
        NavHostFragment host = host(activity);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static NavHostFragment host(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavHostFragment) return (NavHostFragment) f;
        }
        return null;
    }

    /** The shown screens' names, then every text that shows on the activity and its dialogs. */
    public static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        if (activity instanceof FragmentActivity) {
            for (Fragment host : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                out.append('[').append(host.getClass().getSimpleName()).append(']');
                for (Fragment f : host.getChildFragmentManager().getFragments()) {
                    out.append('[').append(f.getClass().getSimpleName()).append(']');
                }
            }
        }
        List<View> roots = roots(activity);
        for (int i = roots.size() - 1; i >= 0; i--) {
            texts(roots.get(i), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(' ').append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The next activity the given one started, of that class (earlier ones are passed over). */
    public static Intent startedActivity(Activity from, Class<?> activity) {
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(activity.getName())) {
                return started;
            }
        }
        return null;
    }

    /** Starts, as Android would, the activity of that class that the given one started, and settles. */
    public static <T extends Activity> T follow(Activity from, Class<T> activity) {
        Intent started = waitFor(() -> startedActivity(from, activity));
        assertNotNull(from.getClass().getSimpleName() + " started no " + activity.getSimpleName(), started);
        T next = Robolectric.buildActivity(activity, started).setup().get();
        settle();
        return next;
    }

    private static String name(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return String.valueOf(id);
        }
    }

    /** What the user does in the browser on the sign-in page; the redirect to the app it ends with, if any. */
    private interface Browser {
        String redirectFrom(Uri page) throws IOException;
    }

    /**
     * Starts the app and, in the browser, follows the sign-in page's link with that text (forgot
     * username, create a profile, ...), handing its redirect to the app; the start screen after it.
     */
    public static PreLoginActivity followSignInLink(String text) throws IOException {
        return inBrowser(page -> {
            HttpUrl url = atBackEnd(page);
            java.util.regex.Matcher link = java.util.regex.Pattern.compile("<a href=\"([^\"]+)\">" + java.util.regex.Pattern.quote(text) + "</a>").matcher(get(url));
            assertTrue("the sign-in page has no link \"" + text + "\"", link.find());
            try (Response answer = BROWSER_CLIENT.newCall(new Request.Builder().url(url.resolve(link.group(1).replace("&amp;", "&"))).build()).execute()) {
                return answer.header("Location");
            }
        });
    }

    /** The sensor's part: the biometric prompt that the fragment shows reports a recognised fingerprint. */
    public static void passBiometricPrompt(Fragment host) throws Exception {
        Fragment prompt = host.getChildFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment");
        assertNotNull("no biometric prompt", prompt);
        Constructor<BiometricPrompt.AuthenticationResult> result =
                BiometricPrompt.AuthenticationResult.class.getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        Method succeeded = prompt.getClass().getDeclaredMethod("onAuthenticationSucceeded", BiometricPrompt.AuthenticationResult.class);
        succeeded.setAccessible(true);
        succeeded.invoke(prompt, result.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        settle();
    }

    /** Signs the customer in from the launcher and clicks the footer tab with the given menu id. */
    public static MainActivity signInToTab(String username, String password, int tabId) throws IOException {
        MainActivity main = signInToMain(username, password);
        clickTab(main, tabId);
        return main;
    }

    /** From Settings: account info → "Link an account", the account number and zip code, then Next. */
    public static void linkAnAccount(MainActivity main, String accountNumber, String zipCode) {
        click(main, R.id.constraintLayoutAccountInfo);
        clickText(main, "Link an account");
        type(main, R.id.accountNumberEditText, accountNumber);
        type(main, R.id.zipCodeEditText, zipCode);
        click(main, R.id.buttonNext);
    }

    /** Signs the customer in and opens the footer's Settings tab, waiting for the settings screen. */
    public static MainActivity signInToSettings(String username, String password) throws IOException {
        MainActivity main = signInToTab(username, password, R.id.footer_setting);
        waitForDestination(main, R.id.SettingFragment);
        return main;
    }

    /** Clicks the button of one of a screen's fields (R.id.fieldOne ...: a field's include with its own button). */
    public static void clickFieldButton(Activity activity, int fieldId) {
        View field = find(activity, v -> v.getId() == fieldId);
        assertNotNull("nothing shows with id " + name(fieldId) + ": " + shown(activity), field);
        tap(field.findViewById(R.id.textViewButtonWithBorder));
    }

    /** Types into the edit field with that id that shows (0: the first that shows), once it shows. */
    public static void type(Activity activity, int id, String text) {
        EditText field = (EditText) waitFor(() -> find(activity, v -> v instanceof EditText && v.isShown() && (id == 0 || v.getId() == id)));
        assertNotNull("no field to type in: " + shown(activity), field);
        assertTrue("the field " + describe(field) + " has no size on " + screenOf(field), field.getWidth() > 0 && field.getHeight() > 0);
        field.setText(text);
        settle();
    }

    /**
     * A finger's tap, the one way the tests press a control: the control is brought into view as a
     * user scrolls to it, must have a size, lie in the window, be enabled and show a word or an
     * image (itself or its children), and a touch down and up at the centre of its visible part,
     * sent to its window's root view, must click it. The caller lets the app settle after it.
     */
    public static void press(View control) {
        assertNotNull("nothing to tap", control);
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String what = describe(control) + " on " + screenOf(control);
        assertTrue(what + " has no size (" + control.getWidth() + "x" + control.getHeight() + ")", control.getWidth() > 0 && control.getHeight() > 0);
        Rect visible = new Rect();
        assertTrue(what + " lies outside the window", control.isShown() && control.getGlobalVisibleRect(visible) && !visible.isEmpty());
        assertTrue(what + " is disabled", control.isEnabled());
        assertTrue(what + " shows neither word nor image", showsWordOrImage(control) || liesOverAWord(control));
        boolean[] clicked = {false};
        View.AccessibilityDelegate own = control.getAccessibilityDelegate();
        control.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
                if (own != null) own.sendAccessibilityEvent(host, eventType); else super.sendAccessibilityEvent(host, eventType);
            }
        });
        View root = control.getRootView();
        float x = visible.exactCenterX(), y = visible.exactCenterY();
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(press);
        root.dispatchTouchEvent(release);
        press.recycle();
        release.recycle();
        shadowOf(Looper.getMainLooper()).idle();
        control.setAccessibilityDelegate(own);
        assertTrue(what + " is not clicked: the touch reached " + describe(touched(root, x, y)), clicked[0]);
    }

    /** A finger's tap ({@link #press}), then the app settles: the view is pressed while it is clicked (the screens act only on pressed toggles). */
    public static void tap(View control) {
        press(control);
        settle();
    }

    /** Whether the view, or one of its children that shows, has a word (text, a field's hint) or an image. */
    private static boolean showsWordOrImage(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().toString().trim().length() > 0 || (text instanceof EditText && text.getHint() != null && text.getHint().length() > 0)) return true;
            for (Drawable icon : text.getCompoundDrawablesRelative()) if (icon != null) return true;
            for (Drawable icon : text.getCompoundDrawables()) if (icon != null) return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) return true;
        if (view instanceof SwitchCompat && ((SwitchCompat) view).getThumbDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsWordOrImage(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** A bare view that takes a field's taps (no children, nothing of its own): the field it lies over shows a word. */
    private static boolean liesOverAWord(View control) {
        if (control instanceof ViewGroup || !(control.getParent() instanceof ViewGroup)) return false;
        ViewGroup parent = (ViewGroup) control.getParent();
        Rect mine = new Rect(), theirs = new Rect();
        control.getHitRect(mine);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View sibling = parent.getChildAt(i);
            sibling.getHitRect(theirs);
            if (sibling != control && theirs.contains(mine.centerX(), mine.centerY()) && showsWordOrImage(sibling)) return true;
        }
        return false;
    }

    /** The topmost clickable view under the point (window coordinates), else the view it starts from. */
    private static View touched(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft(), cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View hit = touched(child, cx, cy);
                    if (hit.isClickable()) return hit;
                }
            }
        }
        return view;
    }

    /** The view's id name (or class) for a failure's message. */
    public static String describe(View view) {
        String label = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return (view.getId() == View.NO_ID ? "" : name(view.getId()) + " ") + "(" + view.getClass().getSimpleName() + label + ")";
    }

    /** The screen that shows the view: its fragment, else its activity. */
    public static String screenOf(View view) {
        try {
            return FragmentManager.findFragment(view).getClass().getSimpleName();
        } catch (IllegalStateException e) {
            Activity activity = activityOf(view.getContext());
            return activity == null ? "its window" : activity.getClass().getSimpleName();
        }
    }

    /**
     * The web page the activity handed to the browser (a VIEW intent with an address), waiting for
     * one; of several since the last look, the last. Null when none opens.
     */
    public static String pageOpened(Activity activity) {
        return waitFor(() -> {
            String page = null;
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(next.getAction()) && next.getData() != null) page = next.getDataString();
            }
            return page;
        });
    }

    /** Every view on the screen or its dialogs (the newest dialog first) that matches, in the order they show. */
    public static List<View> views(Activity activity, Predicate<View> matches) {
        List<View> found = new ArrayList<>();
        for (View root : roots(activity)) found.addAll(views(root, matches));
        return found;
    }

    /** Passes over the activities started so far (the device's record of them is shared by all activities). */
    public static void forgetStartedActivities(Activity activity) {
        while (shadowOf(activity).getNextStartedActivityForResult() != null || shadowOf(activity).getNextStartedActivity() != null) {
            // started before
        }
    }
}
