package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.PrintRequest;

/**
 * The self-install end screens for an installed modem (nice work, and a modem other than the
 * ordered one): the network details shown, and the screen's buttons and links as events.
 */
public class BelreNiaNiceWorkUnverifiedViewModel extends ViewModel {
    /**
     * Null until load runs.
     */
    private MutableLiveData<Boolean> accountData;
    private NetworkDetails networkDetails;
    /**
     * These events have no on-click methods here: the screen sets them through the getters, and
     * LiveData hands the last value again to any observer that attaches later.
     */
    private final MutableLiveData<Boolean> exploreAppClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> howToConnectClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> personalizeWifiClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> returnOrSignInClicked = new MutableLiveData<>();
    private final MutableLiveData<Boolean> returnHomeEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> signInEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> setupAccessEvent = new MutableLiveData<>();
    private final MutableLiveData<PrintRequest> printEvent = new MutableLiveData<>();

    /** Marks the screen as set up (a restored view model keeps it). */
    public void load() {
        // Each call creates a new LiveData, so an observer of the previous one hears nothing more;
        // observe only after load.
        accountData = new MutableLiveData<>(true);
    }

    /** Sets the nice-work screen up with empty network details (a restored view model keeps them). */
    public void initialize() {
        // load runs first, so getAccountData is never null once getNetworkDetails is not.
        load();
        // Replaces any earlier details; a binding still holding the old object gets no further
        // changes.
        networkDetails = new NetworkDetails();
    }

    /** Null until load ran. */
    public MutableLiveData<Boolean> getAccountData() {
        return accountData;
    }

    /** Null until initialize ran. */
    public NetworkDetails getNetworkDetails() {
        return networkDetails;
    }

    public MutableLiveData<Boolean> getExploreAppClicked() {
        return exploreAppClicked;
    }

    public MutableLiveData<Boolean> getHowToConnectClicked() {
        return howToConnectClicked;
    }

    public MutableLiveData<Boolean> getPersonalizeWifiClicked() {
        return personalizeWifiClicked;
    }

    public MutableLiveData<Boolean> getReturnOrSignInClicked() {
        return returnOrSignInClicked;
    }

    /** The same event as getExploreAppClicked (the nice-work screen's name). */
    public MutableLiveData<Boolean> getExploreAppEvent() {
        // Returns the very same LiveData, so a value set through either getter reaches the
        // observers of both.
        return exploreAppClicked;
    }

    /** The same event as getHowToConnectClicked (the nice-work screen's name). */
    public MutableLiveData<Boolean> getHowToConnectEvent() {
        return howToConnectClicked;
    }

    /** The same event as getPersonalizeWifiClicked (the nice-work screen's name). */
    public MutableLiveData<Boolean> getPersonalizeWifiEvent() {
        return personalizeWifiClicked;
    }

    public MutableLiveData<Boolean> getReturnHomeEvent() {
        return returnHomeEvent;
    }

    public MutableLiveData<Boolean> getSignInEvent() {
        return signInEvent;
    }

    public MutableLiveData<Boolean> getSetupAccessEvent() {
        return setupAccessEvent;
    }

    public MutableLiveData<PrintRequest> getPrintEvent() {
        return printEvent;
    }

    /** The installed modem's network details as the nice-work screen shows them; a change redraws the screen. */
    public static class NetworkDetails extends BaseObservable {
        /**
         * A fresh details object counts one network until setNetworkCount says otherwise.
         */
        private int networkCount = 1;
        /**
         * Non-null defaults, so bound text reads empty rather than null until a setter is called.
         */
        private String ssid = "";
        private String ssid5Ghz = "";
        private String passkey = "";
        private String supportText = "";
        /**
         * False by default, so the passkey stays hidden until it is enabled.
         */
        private boolean passcodeEnabled;

        public int getNetworkCount() {
            return networkCount;
        }

        public void setNetworkCount(int networkCount) {
            this.networkCount = networkCount;
            // notifyChange refreshes every bound property of this object, not only the network
            // count; the other setters do the same.
            notifyChange();
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
            notifyChange();
        }

        public String getSsid5Ghz() {
            return ssid5Ghz;
        }

        public void setSsid5Ghz(String ssid5Ghz) {
            this.ssid5Ghz = ssid5Ghz;
            notifyChange();
        }

        public String getPasskey() {
            return passkey;
        }

        public void setPasskey(String passkey) {
            this.passkey = passkey;
            notifyChange();
        }

        public String getSupportText() {
            return supportText;
        }

        public void setSupportText(String supportText) {
            this.supportText = supportText;
            notifyChange();
        }

        /** The passkey is shown (only in the markets the app config lists). */
        public boolean isPasscodeEnabled() {
            return passcodeEnabled;
        }

        public void setPasscodeEnabled(boolean passcodeEnabled) {
            this.passcodeEnabled = passcodeEnabled;
            notifyChange();
        }
    }
}
