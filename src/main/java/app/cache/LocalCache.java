/*
 * Holds the session's shared state for the other classes, which read and write it directly.
 * Configuration, profile, accounts, tokens and self-install data are plain fields, set by setters
 * or save methods and null or false until then. The logged-in, biometrics and Wi-Fi-setup flags go
 * to SharedPreferences instead. clear() ends a session: it resets the session fields and the
 * logged-in flag, and leaves configuration and the other two flags as they are. Several getters
 * are aliases that return the same field, so a value set once is seen under each name.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import com.galnodex.ctl_droid_wrap.model.CallUsModel;
import com.galnodex.ctl_droid_wrap.model.OAuthConfiguration;
import com.galnodex.ctl_droid_wrap.model.SupportArticles;
import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.ModemQRCode;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEula;
import com.galnodex.ctl_droid_wrap.model.dto.AuthTokenDto;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;

/**
 * The app's session store: the app configuration, the signed-in profile and its accounts, the
 * tokens, and the Wi-Fi self-install state. Everything lives in memory for the run of the app;
 * the flags that must outlive it (biometrics, logged in, Wi-Fi setup done) are kept in
 * SharedPreferences.
 */
public class LocalCache {

    /**
     * Name of the SharedPreferences file that holds the three persistent flags.
     */
    private static final String PREFS = "local_cache";

    private final SharedPreferences prefs;

    /**
     * Configuration fields live only in memory; they are null until saved, and clear() does not
     * touch them.
     */
    private AppUtil appUtil;
    private CallUsModel callUsModel;
    private OAuthConfiguration oAuthConfiguration;
    private SupportArticles supportArticles;

    private Profile profile;
    private UserAccount currentAccount;
    /**
     * Keyed by account number by callers such as AddAccountRepository.storeAccount; LinkedHashMap
     * keeps the order in which accounts were added.
     */
    private LinkedHashMap<String, UserAccount> accounts = new LinkedHashMap<>();
    private AuthTokenDto authToken;
    /**
     * In memory only, unlike the logged_in preference, so it starts false on each process start
     * while logged_in may still be true from an earlier run.
     */
    private boolean authenticated;

    /**
     * The self-install modem look-up; while it is non-null, AddAccountRepository treats an account
     * as being added from self-install.
     */
    private LookUpModemDto lookUpModem;
    private ModemQRCode modemQRCode;
    private PostEula postEula;
    private String serialNumber;
    private String savedSerialNo;
    private boolean scanningStarted;
    private boolean sessionActive;

    /**
     * One store for the whole life of the cache; clear() empties it instead of replacing it, so
     * references from locationStore() stay valid.
     */
    private final LocationStore locationStore = new LocationStore();

    public LocalCache(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // ---------- app configuration ----------

    public AppUtil getAppUtil() {
        return appUtil;
    }

    /**
     * getAppConfig, getConfig and getCachedConfig all return the same object as getAppUtil.
     */
    public AppUtil getAppConfig() {
        return appUtil;
    }

    public AppUtil getConfig() {
        return appUtil;
    }

    public AppUtil getCachedConfig() {
        return appUtil;
    }

    public void saveAppUtil(AppUtil appUtil) {
        this.appUtil = appUtil;
    }

    public CallUsModel getCallUsModel() {
        return callUsModel;
    }

    public void saveCallUsModel(CallUsModel callUsModel) {
        this.callUsModel = callUsModel;
    }

    public OAuthConfiguration getOAuthConfiguration() {
        return oAuthConfiguration;
    }

    public void saveOAuthConfiguration(OAuthConfiguration configuration) {
        this.oAuthConfiguration = configuration;
    }

    public SupportArticles getSupportArticles() {
        return supportArticles;
    }

    public void saveSupportArticles(SupportArticles articles) {
        this.supportArticles = articles;
    }

    /**
     * The app and device line the back end gets with its calls.
     */
    public String getAppInfo() {
        // Example on a device with release 14 and model X1: "Android 14; X1".
        return "Android " + android.os.Build.VERSION.RELEASE + "; " + android.os.Build.MODEL;
    }

    public String getLookUpModemParam() {
        // Same value as getAppInfo.
        return getAppInfo();
    }

    // ---------- profile and accounts ----------

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public UserAccount getCurrentAccount() {
        return currentAccount;
    }

    public UserAccount getUserAccount() {
        // getUserAccount and getCachedAccount return the same field as getCurrentAccount.
        return currentAccount;
    }

    public UserAccount getCachedAccount() {
        return currentAccount;
    }

    public void setCurrentAccount(UserAccount account) {
        this.currentAccount = account;
    }

    public LinkedHashMap<String, UserAccount> getAccounts() {
        // Returns the live map, not a copy; AddAccountRepository copies it before adding to it.
        return accounts;
    }

    public void setAccounts(Map<String, UserAccount> accounts) {
        // A LinkedHashMap is kept as the same object, so the caller's later changes show here; any
        // other map is copied into a new LinkedHashMap, and null becomes an empty map.
        this.accounts = accounts instanceof LinkedHashMap
                ? (LinkedHashMap<String, UserAccount>) accounts
                : new LinkedHashMap<>(accounts == null ? new HashMap<>() : accounts);
    }

    // ---------- tokens and sign-in state ----------

    public AuthTokenDto getAuthToken() {
        return authToken;
    }

    public void setAuthToken(AuthTokenDto authToken) {
        this.authToken = authToken;
    }

    public String getAccessToken() {
        // Null when no token is set, as is getIdToken.
        return authToken == null ? null : authToken.getAccessToken();
    }

    public String getIdToken() {
        return authToken == null ? null : authToken.getIdToken();
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public boolean isLoggedIn() {
        // Defaults to false when the flag was never written.
        return prefs.getBoolean("logged_in", false);
    }

    public void setLoggedIn(boolean loggedIn) {
        // apply() writes to disk in the background; the new value can be read back at once.
        prefs.edit().putBoolean("logged_in", loggedIn).apply();
    }

    public boolean isBiometricEnabled() {
        return prefs.getBoolean("biometrics_enrolled", false);
    }

    public void setBiometricsEnrolled(boolean enrolled) {
        prefs.edit().putBoolean("biometrics_enrolled", enrolled).apply();
    }

    public void saveBiometricState(boolean enrolled) {
        // Same as setBiometricsEnrolled.
        setBiometricsEnrolled(enrolled);
    }

    public boolean isWifiSetupComplete() {
        return prefs.getBoolean("wifi_setup_complete", false);
    }

    public void setWifiSetupComplete(boolean complete) {
        prefs.edit().putBoolean("wifi_setup_complete", complete).apply();
    }

    // ---------- Wi-Fi self-install ----------

    public LookUpModemDto getLookUpModem() {
        return lookUpModem;
    }

    /**
     * Same field as getLookUpModem.
     */
    public LookUpModemDto getBelreNiaInfo() {
        return lookUpModem;
    }

    public void setLookUpModem(LookUpModemDto lookUpModem) {
        this.lookUpModem = lookUpModem;
    }

    public ModemQRCode getModemQRCode() {
        return modemQRCode;
    }

    public void setModemQRCode(ModemQRCode modemQRCode) {
        this.modemQRCode = modemQRCode;
    }

    public PostEula getPostEula() {
        return postEula;
    }

    public void savePostEula(PostEula postEula) {
        this.postEula = postEula;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        // Setting the serial number also sets the saved copy, so both getters agree until clear()
        // nulls them.
        this.savedSerialNo = serialNumber;
    }

    public String getSavedSerialNo() {
        return savedSerialNo;
    }

    public boolean isScanningStarted() {
        return scanningStarted;
    }

    public void setScanningStarted(boolean scanningStarted) {
        this.scanningStarted = scanningStarted;
    }

    public boolean isSessionActive() {
        return sessionActive;
    }

    public void setSessionActive(boolean sessionActive) {
        this.sessionActive = sessionActive;
    }

    public LocationStore locationStore() {
        return locationStore;
    }

    /**
     * Drops everything of the signed-in session; the app configuration stays.
     */
    public void clear() {
        // The configuration fields and the biometrics and Wi-Fi-setup preferences are kept; only
        // session state and logged_in are reset.
        profile = null;
        currentAccount = null;
        accounts = new LinkedHashMap<>();
        authToken = null;
        authenticated = false;
        lookUpModem = null;
        modemQRCode = null;
        postEula = null;
        serialNumber = null;
        savedSerialNo = null;
        scanningStarted = false;
        sessionActive = false;
        // Empties the existing map instead of replacing the store.
        locationStore.locations.clear();
        setLoggedIn(false);
    }

    /**
     * Geocoded customer locations (latitude, longitude) by customer id.
     */
    public static final class LocationStore {

        /**
         * A plain HashMap: not synchronized and lost when the process ends.
         */
        private final Map<String, Pair<Double, Double>> locations = new HashMap<>();

        public Pair<Double, Double> getCustomerLocation(String customerId) {
            // Null for a customer id with no saved location.
            return locations.get(customerId);
        }

        public void saveCustomerLocation(String customerId, Pair<Double, Double> location) {
            // Replaces any location saved before for the same id.
            locations.put(customerId, location);
        }
    }
}
