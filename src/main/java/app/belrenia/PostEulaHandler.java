/*
 * Turns a EULA service response into a `PostEulaWrapper` whose numeric API status, analytics error
 * string, error page name and custom title/description tell the caller what to show next.
 * `handleResponse` is the entry point: it creates a fresh wrapper, routes on the request URL's
 * path, and on failures delegates to `handleEulaError`, which classifies the status message and
 * writes into that same wrapper field. The helpers pull the error title and description out of the
 * nested status content. Retry limits come from the repository's config values, and on a completed
 * success the cached modem and the EULA are persisted through it.
 */
package app.belrenia;

import app.belrenia.eula.EulaSource;
import app.util.ResourceReader;
import app.util.TextBuilder;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.Paragraph;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEula;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEulaWrapper;
import com.galnodex.ctl_droid_wrap.model.belrenia.StatusInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PostEulaHandler {
    private static final String TAG = "d";
    private static final TextBuilder logger = new TextBuilder(PostEulaHandler.class.getSimpleName());
    private final EulaSource modemRepository;
    private final ResourceReader stringResolver;
    /**
     * Replaced on every `handleResponse` call and then written by `handleEulaError`, so that
     * method must only run after `handleResponse` has set it; calls sharing one handler must not
     * overlap.
     */
    private PostEulaWrapper eulaWrapper;
    private TextHelper textChecker;

    public PostEulaHandler(EulaSource modemRepository, ResourceReader stringResolver,
                             TextHelper textChecker) {

        this.modemRepository = modemRepository;
        this.stringResolver = (stringResolver);
        this.textChecker = (textChecker);
    }

    /**
     * Maps the status message to an internal code, then sets the wrapper status and, when usable,
     * copies the server's error title and description onto the EULA; returns the same EULA object
     * it was given.
     */
    private PostEula handleEulaError(PostEula eula, int retryCount, boolean isAuthorized) {
        // Get error details
        String errorKey = getEulaField(eula,"errorTitle");
        String errorTitle = errorKey;

        String errorDescription = getEulaField(eula,"errorDescription");
        getEulaField(eula, "");

        // Handle specific error conditions; a trailing period of the status message is ignored
        String message = "";
        StatusInfo statusInfo = eula.getStatusInfo();
        if (statusInfo != null) {
            String statusMessage = statusInfo.getMessage();
            // Only the last period is cut, so "EULA not saved. System error." becomes "EULA not
            // saved. System error" and matches its case below.
            if (statusMessage != null && statusMessage.endsWith(".")) {
                statusMessage = statusMessage.substring(0, statusMessage.lastIndexOf("."));
            }
            if (statusMessage != null) {
                message = statusMessage;
            }
        }

        int code  = 0;
        // Exact, case-sensitive match; any unlisted message, and the empty message left when
        // statusInfo is null, gets code -1.
        switch (message) {
            case "ACS inventory update failed":
                code = 1;
                break;
            case "ACS capitive portal release failed":
                code = 2;
                break;

            case "EULA not saved. System error":
                code = 0;
                break;

            case "EULA not saved. User error":
                code = 4;
                break;

            case "Improv walled garden release failed":
                code = 3;
                break;
            default:
                code = -1;
                break;
        }

        // Codes 2, 3 and 0 fall through to one shared system-error branch.
        switch (code) {
            case 2:

            case 3:
            case 0:
                // System error cases
                if (textChecker.isBlank(errorTitle) || textChecker.isBlank(errorDescription)) {
                    eulaWrapper.setEulaApiStatus(4);
                } else {
                    // With isAuthorized true this yields
                    // "myctl|postauth|self_install|interstitial_activate_modem|error:[" followed
                    // by the raw status message. Calling `getStatusInfo()` here cannot hit null,
                    // because a matched message needs a non-null statusInfo.
                    eulaWrapper.setAnalyticsError(getPagePrefix(isAuthorized) + "|self_install|interstitial_activate_modem|error:[" + eula.getStatusInfo().getMessage());
                    eula.setCustomTitle(errorTitle);
                    eula.setCustomDesc(errorDescription);
                    eulaWrapper.setEulaApiStatus(6);
                }
                eulaWrapper.setSystemErrorBasePageName(getPagePrefix(isAuthorized) + "|self_install|interstitial_activate_modem|error");
                break;

            case 1:
                // ACS inventory update
                if (retryCount >= modemRepository.getConfigValue(2)) {
                    if (textChecker.isBlank(errorTitle) || textChecker.isBlank(errorDescription)) {
                        eulaWrapper.setEulaApiStatus(4);
                    } else {
                        eula.setCustomTitle(errorTitle);
                        eula.setCustomDesc(errorDescription);
                        eulaWrapper.setEulaApiStatus(9);
                    }
                } else {
                    eulaWrapper.setEulaApiStatus(10);
                }
                eulaWrapper.setSystemErrorBasePageName(getPagePrefix(isAuthorized) + "|self_install|interstitial_activate_modem|error");
                eulaWrapper.setAnalyticsError(getPagePrefix(isAuthorized) + "|self_install|interstitial_activate_modem|error:[" + eula.getStatusInfo().getMessage());
                break;

            case 4:
                // User error
                if (textChecker.isBlank(errorTitle) || textChecker.isBlank(errorDescription)) {
                    eulaWrapper.setEulaApiStatus(4);
                } else {
                    eulaWrapper.setAnalyticsError(getPagePrefix(isAuthorized) + "|self_install|interstitial_activate_modem|error:[" + eula.getStatusInfo().getMessage());
                    eula.setCustomTitle(errorTitle);
                    eula.setCustomDesc(errorDescription);
                    eulaWrapper.setEulaApiStatus(5);
                }
                eulaWrapper.setSystemErrorBasePageName(getPagePrefix(isAuthorized) + "|self_install|interstitial_activate_modem|error");
                break;

            default:
                // Other errors
                if (message.contains("Release Modem")) {
                    eula.setCustomTitle(stringResolver.getStringResource(R.string.we_re_sorry));
                    eula.setCustomDesc(stringResolver.getStringResource(R.string.tech_difficulty_self_install_msg_content));
                    eulaWrapper.setEulaApiStatus(11);

                } else if (textChecker.isBlank(errorTitle) || textChecker.isBlank(errorDescription)
                        || isUnknownError(errorTitle) || isUnknownError(errorDescription)) {
                    eulaWrapper.setEulaApiStatus(4);
                } else {
                    eula.setCustomTitle(errorTitle);
                    eula.setCustomDesc(errorDescription);
                    eulaWrapper.setEulaApiStatus(6);
                }
                eulaWrapper.setSystemErrorBasePageName(getPagePrefix(isAuthorized) + "|self_install|interstitial_activate_modem|error");
                // Uses the local message rather than `getStatusInfo()`, since this branch is also
                // reached when statusInfo is null.
                eulaWrapper.setAnalyticsError(getPagePrefix(isAuthorized) + "|self_install|interstitial_activate_modem|error:[" + message);
                logger.withText(TAG + message);
                break;
        }
        return eula;
    }

    /**
     * Returns the header or joined paragraphs for "errorTitle" or "errorDescription", otherwise
     * the tracking message, else the status message. Returns "" when statusInfo or messageContent
     * is null.
     */
    private String getEulaField(PostEula eula, String s) {

        String message = "";
        if(!textChecker.isBlank(eula.getMessage())){
            message = eula.getMessage();
        }
        if (eula.getStatusInfo() != null && eula.getStatusInfo().getMessageContent() != null) {
            Map<String, String> errMap = buildErrorMap(eula.getStatusInfo());
            String tracking = eula.getStatusInfo().getMessageContent().getTrackingMessage();

            StatusInfo statusInfo = eula.getStatusInfo();
            if(tracking != null ){
                message = eula.getStatusInfo().getMessageContent().getTrackingMessage();
            }else{
                message = statusInfo.getMessage();
            }
            // Any other key skips the error map and returns the tracking message, or the status
            // message when tracking is null.
            switch (s) {
                case "errorTitle":
                    return errMap.get("errorTitle");
                case "errorDescription":
                    return errMap.get("errorDescription");
            }
            return message;
        }
        return "";
    }

    private String getPagePrefix(boolean isAuthorized) {
        return isAuthorized ? "myctl|postauth" : "myctl|preauth";
    }

    /**
     * Both keys are always present with non-null values. Header, body response and paragraph list
     * must all be non-null, otherwise both values are "".
     */
    private Map buildErrorMap(StatusInfo statusInfo) {
        Map map = new HashMap<>();
        boolean hasStatuMsgContent;
        boolean hasMessageBodyResponse;
        String errorTitle;
        String errorDescription;
        hasStatuMsgContent = statusInfo != null
                && statusInfo.getMessageContent() != null
                && statusInfo.getMessageContent().getHeader() != null;
        hasMessageBodyResponse = hasStatuMsgContent
                && statusInfo.getMessageContent().getMessageBodyResponse() != null;
        if (hasStatuMsgContent && hasMessageBodyResponse && statusInfo.getMessageContent()
                .getMessageBodyResponse().getParagraph() != null) {
            errorTitle = statusInfo.getMessageContent().getHeader();
            List<Paragraph> paragraphs = statusInfo.getMessageContent().getMessageBodyResponse()
                    .getParagraph();
            StringBuilder errDesc = new StringBuilder();
            for (Paragraph message : paragraphs) {
                errDesc.append(message.getParagraph()).append("\n\n");
            }
            // Paragraphs "A" and "B" give "A\n\nB\n\n", and trimming leaves "A\n\nB".
            errorDescription = errDesc.toString().trim();
        } else {
            errorTitle = "";
            errorDescription = "";
        }
        map.put("errorTitle", errorTitle);
        map.put("errorDescription", errorDescription);
        return map;
    }

    /**
     * Uses case-sensitive `contains`, so a status such as "partial_success" also counts as
     * complete.
     */
    public boolean isEulaComplete(PostEula eula) {
        return eula.getStatusInfo() != null && eula.getStatusInfo().getStatus() != null && (eula.getStatusInfo().getStatus().contains("success") || eula.getStatusInfo().getStatus().contains("failure"));
    }



    public LookUpModemDto getModemDto() {
        return modemRepository.getLookUpModem();
    }

    /**
     * Precondition: the repository has a cached lookup with a modem. The SSID list and assia are
     * always overwritten; the other fields are filled from the EULA only when the cached value is
     * missing. The has34SProfile flag is copied only while the cached flag is false, so it can be
     * set but never cleared here. The result is saved back.
     */
    public LookUpModemDto fillModemDto(PostEula eula) {
        LookUpModemDto lk = getModemDto();
        lk.getModem().setSsidList(eula.getSsidList());
        if (lk.getModem().getAccountNumber() == null && eula.getAccountNumber() != null) {
            lk.getModem().setAccountNumber(eula.getAccountNumber());
        }
        if (lk.getModem().getAccountType() == null && eula.getCustomerType() != null) {
            lk.getModem().setAccountType(eula.getCustomerType());
        }
        if (lk.getModem().getBillingType() == null && eula.getBillingType() != null) {
            lk.getModem().setBillingType(eula.getBillingType());
        }
        if (!lk.getModem().getHas34SProfile()) {
            lk.getModem().setHas34SProfile(eula.getHas34SProfile());
        }
        if (lk.getModem().getZipCode() == null && eula.getZipCode() != null) {
            lk.getModem().setZipCode(eula.getZipCode());
        }
        lk.getModem().setAssia(eula.getAssia());
        modemRepository.saveModem(lk);
        return lk;
    }

    public  String getStatusMessage(PostEula eula){
        String message =  "";
        if(eula != null && eula.getStatusInfo()!= null ){
            message = eula.getStatusInfo().getMessage();
        }
        return message;
    }

    /**
     * `counter` counts status-check polls against config value 3, while `retryCount` is passed on
     * to error handling. `isValidationFailed` only disables the early unknown-error exit.
     */
    public PostEulaWrapper handleResponse(String base, PostEula eula, int retryCount, int counter, boolean isValidationFailed, boolean isAuthorized) {
        eulaWrapper = new PostEulaWrapper();
        eulaWrapper.setPostEula(eula);
        String status = getStatusCode(eula);
        String message = getStatusMessage(eula);

        // Returns early with status 14 for a "failure" status whose message mentions an unknown
        // error, before any path routing.
        if (!textChecker.isBlank(status) && status.equalsIgnoreCase("failure")  && !isValidationFailed  && !textChecker.isBlank(message)&& isUnknownError(message)) {
           eulaWrapper.setEulaApiStatus(14);
            return eulaWrapper;
        } else{
            logger.withText("checkEula getPostEulaData"+counter);
        }

        // Routing depends on the request URL's path, and a base that matches neither endpoint goes
        // straight to error handling.
        switch (endpointPath(base)) {
            case "/preauth/consmobile/preLogin/belrenia/checkBelreNiaPostEula":
                if (isEulaComplete(eula)) {
                    // A complete "success" is persisted only when a cached modem lookup exists;
                    // without one it falls to the branch below and ends as status 0.
                    if (status.equalsIgnoreCase("success") && getModemDto() != null) {
                        fillModemDto(eula);
                        modemRepository.saveEula(eula);
                        eulaWrapper.setEulaApiStatus(13);
                    } else {
                        // Complete but neither exactly "success" nor "failure", for example
                        // "partial_success", gives status 0.
                        if(eula.getStatusInfo()!=null && eula.getStatusInfo().getStatus().equalsIgnoreCase("failure")) {
                          handleEulaError(eula, retryCount, isAuthorized);
                        }else{
                            eulaWrapper.setEulaApiStatus(0);
                        }
                    }
                } else {
                    // Not yet complete: status 12 asks for another poll while `counter` is at most
                    // config value 3. Past that limit, status 3 is set with generic strings.
                    if(counter <= modemRepository.getConfigValue(3)) {
                        logger.withText("checkEula Api Retry"+counter+" < "+modemRepository.getConfigValue(3));
                        eulaWrapper.setEulaApiStatus(12);
                    }else {
                        eulaWrapper.setSystemErrorBasePageName(getPagePrefix(isAuthorized) + "|self_install|interstitial_activate_modem|error");
                        eulaWrapper.setAnalyticsError(getPagePrefix(isAuthorized) + "|self_install|interstitial_activate_modem|error:[" + eula.getStatusInfo().getMessage());
                        eula.setCustomTitle(stringResolver.getStringResource(R.string.we_re_sorry));
                        eula.setCustomDesc(stringResolver.getStringResource(R.string.tech_difficulty_self_install_msg_content));
                        eulaWrapper.setEulaApiStatus(3);
                    }
                }
                break;
            case "/preauth/consmobile/preLogin/belrenia/startBelreNiaPostEula":
                // Both "success" and "running" mean the start call was accepted, and status 12
                // leads to polling.
                if ("success".equalsIgnoreCase(status) || "running".equalsIgnoreCase(status)) {
                    eulaWrapper.setSystemErrorBasePageName(getPagePrefix(isAuthorized) + "|self_install|interstitial_activate_modem|error");
                    eulaWrapper.setEulaApiStatus(12);
                } else {
                    handleEulaError(eula, retryCount, isAuthorized);
                }
                break;
            default:
                // `handleEulaError` returns the same object, so this re-sets the EULA that is
                // already stored.
                eulaWrapper.setPostEula(handleEulaError(eula, retryCount, isAuthorized));
                break;
        }
        return eulaWrapper;
    }

    /** The request URL's path: the callers name the same endpoints under different hosts. */
    private static String endpointPath(String url) {
        String path = url == null ? null : android.net.Uri.parse(url).getPath();
        return path == null ? "" : path;
    }

    /**
     * Returns "" when the EULA or its statusInfo is null, but passes on whatever `getStatus()`
     * returns otherwise.
     */
    public String getStatusCode(PostEula eula) {
        String status =  "";
        if(eula != null && eula.getStatusInfo()!= null ){
            status = eula.getStatusInfo().getStatus();
        }

        return status;
    }

    /**
     * Case-insensitive substring test: "Unknown host" and "UNKNOW ERROR" both match, null does
     * not.
     */
    public boolean isUnknownError(String errorDescription) {
        return errorDescription != null && (errorDescription.toLowerCase(Locale.ROOT).contains("Unknow error".toLowerCase(Locale.ROOT)) || errorDescription.toLowerCase(Locale.ROOT).contains("Unknown".toLowerCase(Locale.ROOT)));
    }
}
