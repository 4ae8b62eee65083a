/*
 * Declares what a BelreNia screen can ask of its presenter. Serial validation and modem lookup are
 * asynchronous RxJava Singles. The rest are synchronous reads and writes of cached lookup data,
 * app configuration, login and session state, camera-permission flags and stored preferences.
 */
package belrenia.presenter;

import app.preferences.PreferenceStore;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.ModemQRCode;
import com.galnodex.ctl_droid_wrap.model.uiModel.LookUpModemWrapper;

import io.reactivex.rxjava3.core.Single;

public interface BelreNiaContract {

    Single<String> validateSerialNo(String serialNo);
    void setScanningEnabled(boolean enabled);
    LookUpModemDto getLookUpModem();
    void saveLookUpModem(LookUpModemDto dto);
    boolean isBlockingBelreNia();
    String getPreferenceValue(PreferenceStore.PreferenceKey key);
    void setPreferenceValue(PreferenceStore.PreferenceKey key, String value);
    String getBelreNiaCustomerCare();
    boolean isEligibleForBelreNia();
    boolean isLoggedIn();
    void setCameraPermissionDeniedPermanently(boolean isCameraPermissionDeniedPermanently);
    boolean isSessionActive();
    void setSessionActive(boolean isSessionActive);
    boolean isCameraPermissionDeniedPermanently();
    boolean hasWifiNetworks();
    String getFirmwareUpgradeCheck();
    boolean isCameraPermissionForScanCalled();
    void setCameraPermissionForScanCalled(boolean isCameraPermissionForScanCalled);
    String getSerialNumber();
    ModemQRCode getModemQRCode();
    AppUtil getAppUtil();
    String getCtlOnLink();
    long getLookUpModemRetryDelay();
    /**
     * Emits a Result that wraps the UI model for a modem lookup; retryCount is carried through
     * into that model, and isModemAddedToCallUsList goes into the request.
     */
    Single<Result<LookUpModemWrapper>> lookUpModemData(String qrCoreValue, boolean isModemAddedToCallUsList,
                                                     String serialNo, int retryCount);
    String getSavedSerialNo();

    void setModemQRCode(ModemQRCode modemQRCode);
    /**
     * Given a position in the cached modem's SSID list; hasWifiNetworks is answered by calling it
     * for the first two positions.
     */
    boolean hasSsidAt(int retryCount);

}
