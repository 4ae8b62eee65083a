/*
 * Declares what a Wi-Fi personalization screen needs: sending new network names and keys for a
 * modem, reading cached modem and agreement data, and recording setup, login and analytics state.
 */
package belrenia.wifi;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEula;
import com.galnodex.ctl_droid_wrap.model.uiModel.PersonalizedWifiWrapper;

import io.reactivex.rxjava3.core.Single;

public interface PersonalizeWifiContract {
    /**
     * Returns a deferred Single; the request goes out when a caller subscribes, and the outcome
     * arrives wrapped in a Result.
     */
    Single<Result<PersonalizedWifiWrapper>> personalizeWifi(String modemMacAddress, String nameTwoG, String passwordTwoG, String encryptionTwoG, String nameFiveG, String passwordFiveG, String encryptionFiveG);

    LookUpModemDto getModemInfo();

    void setAnalyticsEnabled(boolean enabled);

    PostEula getPostEula();

    void setWifiSetupComplete(boolean complete);

    void saveSsidSettings(String nameTwoG, String nameFiveG, String password, String frequency);

    boolean hasSecondSsid();

    String getCustomerCarePhone();

    boolean isLoggedIn();

}
