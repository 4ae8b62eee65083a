/*
 * Builds and sends a Wi-Fi personalization request for a modem, turns the reply into a UI wrapper,
 * and reads and updates the cached modem lookup. personalizeWifi takes SSID ids and the telephone
 * number from the cached lookup, posts through the API, then maps each reply through wrapResponse
 * and buildWrapper. The wrapper gets status 0 on success, or 1 with a title and description
 * otherwise. saveSsidSettings writes the chosen names and key back into the same cached lookup and
 * marks setup complete. Most methods expect a cached lookup whose modem and SSID list are present.
 */
package belrenia.wifi;

import app.util.Result;
import app.util.ResourceReader;
import app.util.TextBuilder;

import android.text.TextUtils;

import app.network.api.BelreNiaApi;
import app.preferences.PreferenceStore;
import belrenia.presenter.BelreNiaContract;
import app.cache.LocalCache;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.CallUsModel;
import com.galnodex.ctl_droid_wrap.model.PhoneNoBean;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.Paragraph;
import com.galnodex.ctl_droid_wrap.model.belrenia.PersonalizeWifiRequest;
import com.galnodex.ctl_droid_wrap.model.belrenia.PersonalizeWifiResponse;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEula;
import com.galnodex.ctl_droid_wrap.model.belrenia.SsidList;
import com.galnodex.ctl_droid_wrap.model.belrenia.StatusInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.PersonalizedWifiWrapper;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalizeWifiPresenter implements PersonalizeWifiContract {
    private static final TextBuilder LOG = new TextBuilder(PersonalizeWifiPresenter.class.getSimpleName());

    /**
     * Local cache for the modem lookup, the agreement data, the call-us model and the
     * setup-complete flag; this class both reads and writes it.
     */
    private final LocalCache setupStore;
    private final ResourceReader resources;
    private final PreferenceStore session;
    private final BelreNiaApi wifiApi;
    /**
     * Used for the analytics toggle and for the index-1 check in saveSsidSettings.
     */
    private final BelreNiaContract featureFlags;

    public PersonalizeWifiPresenter(LocalCache localCache, ResourceReader resourceReader, PreferenceStore prefStore, BelreNiaApi wifiApi, BelreNiaContract flagBelreNia) {
        setupStore = localCache;
        resources = resourceReader;
        session = prefStore;
        this.wifiApi = wifiApi;
        featureFlags = flagBelreNia;

    }

    @Override
    public Single<Result<PersonalizedWifiWrapper>> personalizeWifi(String modemMacAddress, String nameTwoG, String passwordTwoG,
                                                                String encryptionTwoG, String nameFiveG, String passwordFiveG, String encryptionFiveG) {
        PersonalizeWifiRequest request = new PersonalizeWifiRequest();
        ArrayList<SsidList> ssid = new ArrayList<>();

        SsidList wifiDto_TTT = new SsidList(); //ssidlist

        // Reuses the first cached SSID id and falls back to "1" when it is null; it expects at
        // least one cached entry.
        wifiDto_TTT.setsSID(getModemInfo().getModem().getSsidList().get(0).getsSID() != null ? getModemInfo().getModem().getSsidList().get(0).getsSID() : "1");
        wifiDto_TTT.setsSIDName(nameTwoG);
        wifiDto_TTT.setWirelessKey(passwordTwoG);
        wifiDto_TTT.setEncryptionType(encryptionTwoG);
        ssid.add((wifiDto_TTT));

        // The second entry is added only when hasSecondSsid confirms that index 1 has a name and
        // an id. For a single-band modem only one entry is sent, and the five-GHz arguments are
        // ignored.
        if (hasSecondSsid()) {
            SsidList wifiDto_TTT1 = new SsidList(); //ssidlist
            wifiDto_TTT1.setsSID(getModemInfo().getModem().getSsidList().get(1).getsSID());
            wifiDto_TTT1.setsSIDName(nameFiveG);
            wifiDto_TTT1.setWirelessKey(passwordFiveG);
            wifiDto_TTT1.setEncryptionType(encryptionFiveG);
            ssid.add((wifiDto_TTT1));
        }

        request.setSsidParams(ssid);
        // The working telephone number comes from the cached modem, not from the caller.
        request.setWtn(getModemInfo().getModem().getWorkingTelephoneNumber());

        // Each reply becomes a Success result, so errors reported in the reply body arrive as
        // status 1 inside a successful Single rather than as an error signal.
        return wifiApi.personalizeWifi(modemMacAddress, request)
                .flatMap(this::wrapResponse);
    }

    @Override
    public LookUpModemDto getModemInfo() {
        return setupStore.getLookUpModem();
    }

    @Override
    public PostEula getPostEula() {
        return setupStore.getPostEula();
    }

    @Override
    public void setAnalyticsEnabled(boolean enabled) {
        featureFlags.setScanningEnabled(enabled);
    }

    @Override
    public void setWifiSetupComplete(boolean status) {
        setupStore.setWifiSetupComplete(status);
    }

    @Override
    public void saveSsidSettings(String nameTwoG, String nameFiveG, String password, String frequency) {
        LookUpModemDto dto = setupStore.getLookUpModem();
        // The list is edited by index and then set back on dto before dto is saved. The cache
        // therefore gets the new entries even if the store hands out separate copies.
        List<SsidList> existingSsidList = setupStore.getLookUpModem().getModem().getSsidList();

        // Replaces the cached entries with new objects that carry the earlier SSID id plus the new
        // name, key and encryption type.
        if (existingSsidList.size() > 0) {
            SsidList primaryWifi = new SsidList();
            primaryWifi.setsSID(existingSsidList.get(0) != null ? existingSsidList.get(0).getsSID() : null);
            primaryWifi.setsSIDName(nameTwoG);
            primaryWifi.setWirelessKey(password);
            // The frequency argument is stored as the first entry's encryption type.
            primaryWifi.setEncryptionType(frequency);
            existingSsidList.set(0, primaryWifi);
        }

        // Index 1 is gated by featureFlags.hasSsidAt(1), not by hasSecondSsid. Its replacement
        // shares the single password and gets no encryption type.
        if (featureFlags.hasSsidAt(1)) {
            SsidList primaryWifi = new SsidList();
            primaryWifi.setsSID(existingSsidList.get(1) != null ? existingSsidList.get(1).getsSID() : null);
            primaryWifi.setsSIDName(nameFiveG);
            primaryWifi.setWirelessKey(password);
            existingSsidList.set(1, primaryWifi);
        }
        setupStore.setWifiSetupComplete(true);
        dto.getModem().setSsidList(existingSsidList);
        // Writing dto back lets later getModemInfo calls see the saved names.
        setupStore.setLookUpModem(dto);
    }

    @Override
    public boolean hasSecondSsid() {
        // The conditions short-circuit in order. A list of size 1, or a null entry at index 1,
        // returns false before any field of that entry is read.
        return getModemInfo().getModem().getSsidList().size() > 1 &&
                getModemInfo().getModem().getSsidList().get(1) != null &&
                getModemInfo().getModem().getSsidList().get(1).getSSIDName() != null &&
                getModemInfo().getModem().getSsidList().get(1).getsSID() != null;
    }

    @Override
    public String getCustomerCarePhone() {
        // Follows the cached call-us model down to its customer-care number; a null at either
        // level returns null.
        CallUsModel model = setupStore.getCallUsModel();
        if (model != null) {
            PhoneNoBean phonBean = model.getBelreNiaPhoneNumber();
            if (phonBean != null) {
                return phonBean.getBelreNiaCustomerCare();
            }
        }
        return null;
    }

    @Override
    public boolean isLoggedIn() {
        return session.getBoolean2(PreferenceStore.PreferenceKey.LOGGED_IN);
    }


    /**
     * Sets the generic resource title and description, and marks status 1, the same failure code
     * buildWrapper uses.
     */
    private PersonalizedWifiWrapper applyFallbackError(PersonalizedWifiWrapper wrapper) {
        PersonalizeWifiResponse response = wrapper.getPersonalizeWifiResponse() != null
                ? wrapper.getPersonalizeWifiResponse()
                : new PersonalizeWifiResponse();

        response.setCustomTitle(resources.getStringResource(R.string.we_re_sorry));
        response.setCustomDesc(resources.getStringResource(R.string.we_work_hard));
        wrapper.setPersonalizeWifiApiStatus(1);

        return wrapper;
    }

    /**
     * Picks the title, description or tracking message from the reply. Missing message content
     * skips the lookup and returns the message or the placeholder "empty_message_field".
     */
    private String getErrorField(PersonalizeWifiResponse personalizeWifiResponse, String fieldName) {
        String fiveG = TextUtils.isEmpty(personalizeWifiResponse.getMessage())
                ? "empty_message_field"
                : personalizeWifiResponse.getMessage();

        if (personalizeWifiResponse.getStatusInfo() != null && personalizeWifiResponse.getStatusInfo().getMessageContent() != null) {
            Map<String, String> errorMap = extractErrorMessages(personalizeWifiResponse.getStatusInfo());
            String formatedMessage = !TextUtils.isEmpty(personalizeWifiResponse.getStatusInfo().getMessageContent().getTrackingMessage())
                    ? personalizeWifiResponse.getStatusInfo().getMessageContent().getTrackingMessage()
                    : "empty_message_field";

            // Example: "errorTitle" returns the header from extractErrorMessages, or an empty
            // string when the header, body or paragraphs are missing. Any name other than the two
            // keys returns the tracking message or the placeholder.
            switch (fieldName) {
                case "errorTitle":
                    return errorMap.get("errorTitle");
                case "errorDescription":
                    return errorMap.get("errorDescription");
                default:
                    return formatedMessage;
            }
        }

        return fiveG;
    }

    /**
     * Sorts the reply into one of four outcomes, checked in order. A status equal to "success",
     * ignoring case, gives status 0. A reply with message content gets its own title and
     * description, status 1 and an analytics tag. Any other reply gets its status message as the
     * analytics error plus the generic texts. A null reply gets only the generic texts.
     */
    private PersonalizedWifiWrapper buildWrapper(PersonalizeWifiResponse personalizeWifiResponse) {
        PersonalizedWifiWrapper wrapper = new PersonalizedWifiWrapper();
        wrapper.setPersonalizeWifiResponse(personalizeWifiResponse);

        if (personalizeWifiResponse != null && personalizeWifiResponse.getStatusInfo() != null &&
                personalizeWifiResponse.getStatusInfo().getStatus() != null &&
                personalizeWifiResponse.getStatusInfo().getStatus().equalsIgnoreCase("success")) {
            wrapper.setPersonalizeWifiApiStatus(0);

        } else if (personalizeWifiResponse != null && personalizeWifiResponse.getStatusInfo() != null &&
                personalizeWifiResponse.getStatusInfo().getMessageContent() != null) {

            String dynamicTitle = getErrorField(personalizeWifiResponse, "errorTitle");
            String dynamicDesc = getErrorField(personalizeWifiResponse, "errorDescription");

            personalizeWifiResponse.setCustomTitle(dynamicTitle);
            personalizeWifiResponse.setCustomDesc(dynamicDesc);
            wrapper.setPersonalizeWifiApiStatus(1);

            String analyticsErrorMessage = personalizeWifiResponse.getStatusInfo().getMessageContent().getTrackingMessage() != null
                    ? personalizeWifiResponse.getStatusInfo().getMessageContent().getTrackingMessage()
                    : personalizeWifiResponse.getStatusInfo().getMessage();

            // Example: tracking message "E42" gives
            // "|self_install|personalize_wifi|form|tech_diff:[E42"; with no tracking message, the
            // status message is used instead.
            wrapper.setAnalyticsError("|self_install|personalize_wifi|form|tech_diff:[" + analyticsErrorMessage);
        } else if (personalizeWifiResponse != null) {
            // Reached when statusInfo lacks message content or is missing. The status message, or
            // an empty string, is recorded before the fallback texts are applied.
            String statusMessage = personalizeWifiResponse.getStatusInfo() != null
                    ? personalizeWifiResponse.getStatusInfo().getMessage()
                    : "";
            wrapper.setAnalyticsError(statusMessage);
            return applyFallbackError(wrapper);
        } else {
            return applyFallbackError(wrapper);
        }

        return wrapper;
    }

    /**
     * Every built wrapper is wrapped in Result.Success, so the Single from personalizeWifi
     * succeeds whatever status the reply carried.
     */
    private SingleSource wrapResponse(PersonalizeWifiResponse response) {
        Result.Success result = new Result.Success<>(buildWrapper(response));
        return Single.just((Result<PersonalizedWifiWrapper>) result);
    }

    /**
     * Returns a map with exactly two keys, errorTitle and errorDescription, both defaulting to
     * empty strings. They are filled only when the header, the body and the paragraph list are all
     * present. Paragraphs are joined with blank lines and the result is trimmed, so paragraphs "A"
     * and "B" give "A\n\nB".
     */
    private Map<String, String> extractErrorMessages(StatusInfo statusInfo) {
        Map<String, String> messages = new HashMap<>();
        boolean hasTitle = statusInfo != null &&
                statusInfo.getMessageContent() != null &&
                statusInfo.getMessageContent().getHeader() != null;
        boolean hasDesc = hasTitle && statusInfo.getMessageContent().getMessageBodyResponse() != null;
        String title = "";
        String desc = "";

        if (hasTitle && hasDesc && statusInfo.getMessageContent().getMessageBodyResponse().getParagraph() != null) {
            title = statusInfo.getMessageContent().getHeader();
            for (Paragraph paragraph : statusInfo.getMessageContent().getMessageBodyResponse().getParagraph()) {
                desc += paragraph.getParagraph() + "\n\n";
            }
            desc = desc.trim();
        }

        messages.put("errorTitle", title);
        messages.put("errorDescription", desc);
        return messages;
    }
}
