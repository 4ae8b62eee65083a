/*
 * Turns a modem lookup response into a LookUpModemWrapper that holds a numeric status, analytics
 * page names and the response itself, and rewrites the response's custom title and description
 * along the way. toWrapper creates a fresh wrapper, records due-date analytics and stores the
 * owner ID. It then tries the model-check retry, success and failure handlers in that order and
 * stops at the first one that returns true. The handlers and helpers write to the wrapper field
 * and to modalErrorShown. That flag persists across calls on the same instance, so a model-check
 * failure on one call affects error tagging on later ones. An exception thrown inside toWrapper's
 * try block yields status 21 with the generic error page name.
 */
package app.belrenia;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import app.util.ResourceReader;
import app.util.TextBuilder;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.belrenia.LookUpModemDto;
import com.galnodex.ctl_droid_wrap.model.belrenia.MessageBodyResponse;
import com.galnodex.ctl_droid_wrap.model.belrenia.MessageContent;
import com.galnodex.ctl_droid_wrap.model.belrenia.Modem;
import com.galnodex.ctl_droid_wrap.model.belrenia.Paragraph;
import com.galnodex.ctl_droid_wrap.model.belrenia.StatusInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.LookUpModemWrapper;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps a {@link LookUpModemDto} (network response) into a
 * {@link LookUpModemWrapper} which drives the self-install flow UI.
 */
public class LookUpModemMapper {

    /**
     * Shared by all instances; it is given fixed text before most tracking-message branches, and
     * the exception message when due-date evaluation throws.
     */
    private static final TextBuilder logger = new TextBuilder(LookUpModemMapper.class.getSimpleName());

    /**
     * Supplies the string resources concatenated into the network-readiness descriptions in the
     * failure handler.
     */
    private final ResourceReader context;
    /**
     * Provides today's date, date parsing and reformatting, and the due-date text shown to the
     * user before the cut-off.
     */
    private final DateFormatter dateHelper;
    /**
     * Blank checks and trimming used for the owner ID, error text and network-readiness fields.
     */
    private final TextHelper textUtil;

    /** Mutable result holder; set at the start of every {@link #toWrapper} call. */
    private LookUpModemWrapper wrapper;

    /**
     * Set when a model-number check failure is detected; cleared on the next
     * successful response.
     */
    private boolean modalErrorShown = false;

    /**
     * Only the collaborators are injected; the per-call result and the model-check flag live in
     * mutable fields, so one instance carries model-check state from one toWrapper call to the
     * next.
     */
    public LookUpModemMapper(ResourceReader context, DateFormatter dateHelper, TextHelper textUtil) {
        this.context = context;
        this.dateHelper = dateHelper;
        this.textUtil = textUtil;
    }

    // =========================================================================
    // Public entry-point
    // =========================================================================

    /**
     * Converts a {@link LookUpModemDto} into a {@link LookUpModemWrapper}.
     *
     * @param dto          the raw network response
     * @param actionType   the user-triggered action (e.g. "yes", "start")
     * @param count        attempt count compared against {@code retryLimit}
     * @param retryLimit   limit for the attempt count
     * @param customDesc   description set on the dto when the modem account type is "ON"
     * @param continueFlow {@code true} for a post-auth flow
     */
    public LookUpModemWrapper toWrapper(LookUpModemDto dto, String actionType, int count,
                                        long retryLimit, String customDesc, boolean continueFlow) {
        // A new wrapper is created on each call, and every helper writes into this field instead
        // of taking it as a parameter, so the helpers are only meaningful after this assignment
        // within the same call.
        wrapper = new LookUpModemWrapper();
        try {
            // Example: continueFlow true gives "myapp|postauth", so the page passed below becomes
            // "myapp|postauth|self_install|interstitial1".
            String prefix = getAuthPrefix(continueFlow);

            // 1. Always perform the due-date evaluation so the error tracker is updated.
            reportDueDateError(prefix + "|self_install|interstitial1", dto);

            // 2. Store the company-owner ID when present.
            String ownerId = (dto != null && dto.getModem() != null)
                    ? dto.getModem().getCompanyOwnerId() : null;
            // If the ID is non-empty but not a number after trimming, parseInt throws, all
            // handlers are skipped, and the call ends in the catch with status 21 and the generic
            // error page.
            if (ownerId != null && !ownerId.isEmpty()) {
                wrapper.setCompanyOwnerId(Integer.parseInt(textUtil.trimOrEmpty(ownerId)));
            }

            // 3. Run the ordered chain of decision handlers; each may terminate the flow.
            if (handleModelCheckRetry(actionType, dto, prefix)) {
                // Each return path attaches the dto, so callers get the response back alongside
                // the status whichever branch decided it.
                wrapper.setLookUpModemDto(dto);
                return wrapper;
            }
            // Reached when no model-check retry applied, which includes every call where
            // modalErrorShown was already true; a null dto throws inside this handler and is
            // caught below.
            if (handleSuccessfulResponse(dto, customDesc, prefix, continueFlow)) {
                wrapper.setLookUpModemDto(dto);
                return wrapper;
            }
            // The success handler returns true for every successful dto, so this handler sees only
            // failed responses, and it returns true for each of them.
            if (handleFailureResponse(dto, prefix, count, retryLimit, customDesc, continueFlow)) {
                wrapper.setLookUpModemDto(dto);
                return wrapper;
            }

            // 4. Fallback - reached only when neither handler applies.
            dto.setCustomDesc(dto.getMessage());
            wrapper.setSystemErrorBasePageName(getAuthPrefix(continueFlow) + "|self_install|interstitial1"
                    + "|" + "error");
            wrapper.setLookUpModemApiStatus(21);

        } catch (Exception ex) {
            // Parsing errors, a null dto or a null action type end up here; status 21 and the
            // generic error page name replace whatever the earlier steps set, while the analytics
            // name is left as it was.
            wrapper.setSystemErrorBasePageName(getAuthPrefix(continueFlow) + "|self_install|interstitial1|error");
            wrapper.setLookUpModemApiStatus(21);
        }
        wrapper.setLookUpModemDto(dto);
        return wrapper;
    }

    // =========================================================================
    // Decision handlers - each returns true when it terminates toWrapper
    // =========================================================================

    /**
     * Handles the model-check retry path: when the action is "yes" or "start" and a
     * model-number check failure is detected, the status is set to 0.
     *
     * @return {@code true} if the wrapper was fully set and the caller should return immediately.
     */
    private boolean handleModelCheckRetry(String actionType, LookUpModemDto dto, String prefix) {
        // Status 0 keeps the page names that checkModemModelFailure just wrote, so the wrapper
        // reaches the caller carrying the model_num_check_start analytics tag.
        if (shouldHandleModelCheck(actionType, dto, prefix)) {
            wrapper.setLookUpModemApiStatus(0);
            return true;
        }
        return false;
    }

    /**
     * Processes a successful API response: clears error state, resolves account-type
     * and modem presence, then sets the matching status.
     *
     * @return {@code true} when the response was successful and the wrapper is set.
     */
    private boolean handleSuccessfulResponse(LookUpModemDto dto, String customDesc,
                                             String prefix, boolean continueFlow) {
        // Failed responses are left to handleFailureResponse; a null dto throws here and is turned
        // into status 21 by toWrapper.
        if (!dto.isSuccessful()) return false;

        // Clearing the flag lets the next failed model check with a yes or start action be treated
        // again as a fresh retry with status 0.
        if (modalErrorShown) {
            modalErrorShown = false;
            // Only the page names are reset to the generic error; the status set below still
            // follows account type and modem presence.
            wrapper.setSystemErrorBasePageName(getAuthPrefix(continueFlow)
                    + "|self_install|interstitial1|error");
            wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                    + "|self_install|interstitial1|error");
        }

        // Account type ON takes precedence: it gets -1 and the caller's customDesc, any other
        // modem gets 2, and a successful response without a modem gets 21. Unless modalErrorShown
        // was set, the page and analytics names left by reportDueDateError stay on the wrapper.
        if (isAccountTypeOn(dto)) {
            dto.setCustomDesc(customDesc);
            wrapper.setLookUpModemApiStatus(-1);
        } else if (dto.getModem() != null) {
            wrapper.setLookUpModemApiStatus(2);
        } else {
            wrapper.setLookUpModemApiStatus(21);
        }
        return true;
    }

    /**
     * Handles a failed response, mapping the tracking message to a status and
     * analytics page names.
     *
     * @return {@code false} only when dto is successful (no work was done).
     */
    private boolean handleFailureResponse(LookUpModemDto dto, String prefix, int count,
                                          long retryLimit, String customDesc, boolean continueFlow) {
        // The title, description and tracking message are resolved before branching, so the dto's
        // custom title and description are replaced even when the tracking message matches no
        // case.
        if (!dto.isSuccessful()) {
            String errorTitle = resolveStatusText(dto, "errorTitle");
            String errorDescription = resolveStatusText(dto, "errorDescription");
            // The empty key selects the tracking message rather than a map entry;
            // resolveStatusText describes its fallbacks.
            String trackingMessage = resolveStatusText(dto, "");
            dto.setCustomTitle(errorTitle);
            dto.setCustomDesc(errorDescription);

            // This flag can only be true here if an earlier call set it, because this call's model
            // check either returned early or left the flag false. The analytics name set here
            // survives only in the DB-not-responding branch without text and in the default branch
            // without a due date; the page name survives only in the latter.
            if (modalErrorShown) {
                wrapper.setSystemErrorBasePageName(getAuthPrefix(continueFlow)
                        + "|self_install|interstitial1|error");
                wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                        + "|self_install|interstitial1|error:[model_num_check_fail");
            }

            // Tracking messages are matched exactly and case-sensitively. A null tracking message
            // makes this switch throw, and toWrapper's catch turns that into status 21.
            switch (trackingMessage) {
                case "DB not responding":
                    logger.withText("DB not responding");
                    // In most cases the two status codes differ only by whether both the resolved
                    // title and description are non-blank, for example 3 with text and 4 without
                    // here.
                    if (!textUtil.isBlank(errorTitle) && !textUtil.isBlank(errorDescription)) {
                        wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1|error|db_not_responding:[" + trackingMessage);
                        wrapper.setLookUpModemApiStatus(3);
                    } else {
                        logger.withText("Error in Message Content");
                        wrapper.setLookUpModemApiStatus(4);
                    }
                    wrapper.setSystemErrorBasePageName(getAuthPrefix(continueFlow)
                            + "|self_install|interstitial1|error|db_not_responding");
                    break;

                case "identifyCustomerAccessor call failed for System Exception":
                    logger.withText("identifyCustomerAccessor call failed for System Exception");
                    if (!textUtil.isBlank(errorTitle) && !textUtil.isBlank(errorDescription)) {
                        wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1|error|identify_customer_fail:[" + trackingMessage);
                        wrapper.setLookUpModemApiStatus(5);
                    } else {
                        logger.withText("Error in Message Content");
                        wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1|error|identify_customer_fail");
                        wrapper.setLookUpModemApiStatus(6);
                    }
                    wrapper.setSystemErrorBasePageName(getAuthPrefix(continueFlow)
                            + "|self_install|interstitial1|error|identify_customer_fail");
                    break;

                case "Data not found in DB":
                    logger.withText("Data not found in DB");
                    if (!textUtil.isBlank(errorTitle) && !textUtil.isBlank(errorDescription)) {
                        wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1|error|serial_number_no_match_found:["
                                + trackingMessage);
                        wrapper.setLookUpModemApiStatus(7);
                    } else {
                        logger.withText("Error in Message Content");
                        wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1|error|serial_number_no_match_found");
                        wrapper.setLookUpModemApiStatus(8);
                    }
                    wrapper.setSystemErrorBasePageName(getAuthPrefix(continueFlow)
                            + "|self_install|interstitial1|error|serial_number_no_match_found");
                    break;

                // This case depends on the caller's attempt count. With retryLimit 3, counts up to
                // 3 give 11, and count 4 gives 9 or 10 depending on the error text; the page and
                // analytics names are the same in all three outcomes.
                case "Customer data not found in CGS":
                    logger.withText("Customer data not found in CGS");
                    if (count > retryLimit) {
                        if (!textUtil.isBlank(errorTitle) && !textUtil.isBlank(errorDescription)) {
                            wrapper.setLookUpModemApiStatus(9);
                        } else {
                            wrapper.setLookUpModemApiStatus(10);
                        }
                    } else {
                        wrapper.setLookUpModemApiStatus(11);
                    }
                    wrapper.setSystemErrorBasePageName(getAuthPrefix(continueFlow)
                            + "|self_install|interstitial1|error|serial_number_no_match_found");
                    wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                            + "|self_install|interstitial1|error|serial_number_no_match_found:["
                            + trackingMessage);
                    break;

                // The two fixed-wireless cases differ only in the last word of the message and in
                // their status codes, 16 or 17 here and 18 or 19 below; their page names are
                // identical.
                case "This is a fixed wireless modem.":
                    logger.withText("This is a fixed wireless modem.");
                    if (!textUtil.isBlank(errorTitle) && !textUtil.isBlank(errorDescription)) {
                        wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1|error|fixed_wireless_modem:[" + trackingMessage);
                        wrapper.setLookUpModemApiStatus(16);
                    } else {
                        logger.withText("Error in Message Content");
                        wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1|error|fixed_wireless_modem");
                        wrapper.setLookUpModemApiStatus(17);
                    }
                    wrapper.setSystemErrorBasePageName(getAuthPrefix(continueFlow)
                            + "|self_install|interstitial1|error|fixed_wireless_modem");
                    break;

                case "This is a fixed wireless moden.":
                    logger.withText("This is a fixed wireless moden.");
                    if (!textUtil.isBlank(errorTitle) && !textUtil.isBlank(errorDescription)) {
                        wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1|error|fixed_wireless_modem:[" + trackingMessage);
                        wrapper.setLookUpModemApiStatus(18);
                    } else {
                        wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1|error|fixed_wireless_modem");
                        wrapper.setLookUpModemApiStatus(19);
                    }
                    wrapper.setSystemErrorBasePageName(getAuthPrefix(continueFlow)
                            + "|self_install|interstitial1|error|fixed_wireless_modem");
                    break;

                // Both ACS-related messages share one branch, and the analytics tag here always
                // includes the tracking message whether or not error text is present.
                case "Customer data not found in CGS-ACS":
                case "Data not found in CGS-ACS":
                    logger.withText("Customer data not found in CGS-ACS");
                    if (!textUtil.isBlank(errorTitle) && !textUtil.isBlank(errorDescription)) {
                        wrapper.setLookUpModemApiStatus(12);
                    } else {
                        wrapper.setLookUpModemApiStatus(13);
                    }
                    wrapper.setSystemErrorBasePageName(getAuthPrefix(continueFlow)
                            + "|self_install|interstitial1|error|modem_not_found_on_provider_network");
                    wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                            + "|self_install|interstitial1|error|modem_not_found_on_provider_network:["
                            + trackingMessage);
                    break;

                case "self_install_network_readiness_failed":
                    // Network-readiness exception: the message depends on the 5 PM cut-off on the due date.
                    final boolean beforeCutoff = isBeforeCutoff(dto);

                    // Before the cut-off the description ends with the formatted due date and
                    // status 14 is set. On or after it, or when any due-date input is missing, the
                    // description asks the user to retry later and status 15 is set.
                    if (beforeCutoff) {
                        // isBeforeCutoff returns true only after confirming that network readiness
                        // is non-null, so getNetworkReadiness can be dereferenced here.
                        String formatDueDate = dateHelper.formatDueDate(dto.getNetworkReadiness().getDueDate());
                        // The resources are concatenated in order, and no separators are added
                        // here between them.
                        dto.setCustomDesc(context.getStringResource(R.string.connection_not_ready)
                                + context.getStringResource(R.string.please_try_after_5)
                                + formatDueDate
                                + context.getStringResource(R.string.looking_forward));
                        wrapper.setSystemErrorBasePageName(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1|exception|modal|network_not_ready");
                        wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1|exception|modal|network_not_ready");
                        wrapper.setLookUpModemApiStatus(14);
                    } else {
                        dto.setCustomDesc(context.getStringResource(R.string.connection_not_ready)
                                + context.getStringResource(R.string.please_try_in_couple_of_hours)
                                + context.getStringResource(R.string.please_chat_or_call));
                        wrapper.setSystemErrorBasePageName(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1|exception|modal|network_provisioning_late");
                        wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1|exception|modal|network_provisioning_late");
                        wrapper.setLookUpModemApiStatus(15);
                    }
                    break;

                default:
                    // Unmatched tracking messages, including the "empty_message_field" fallback,
                    // land here: 20 when both title and description have text, 21 otherwise.
                    if (!textUtil.isBlank(errorTitle) && !textUtil.isBlank(errorDescription)) {
                        wrapper.setLookUpModemApiStatus(20);
                    } else {
                        wrapper.setLookUpModemApiStatus(21);
                    }
                    // Without a due date the page and analytics names set earlier in this call are
                    // kept, normally the no-promised-due-date tag from reportDueDateError.
                    if (dto.getNetworkReadiness() != null
                            && !textUtil.isBlank(dto.getNetworkReadiness().getDueDate())) {
                        wrapper.setSystemErrorBasePageName(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1|error");
                        // Example: tracking message M gives
                        // "myapp|preauth|self_install|interstitial1:[M", with no "|error" segment,
                        // unlike the page name above.
                        wrapper.setAnalyticsError(getAuthPrefix(continueFlow)
                                + "|self_install|interstitial1" + ":[" + trackingMessage);
                    }
                    break;
            }
            return true;
        }

        return false;
    }

    // =========================================================================
    // Private helpers
    // =========================================================================

    /**
     * Resolves an error-related string value from a DTO's status info.
     * Without status info, the title and description are empty and the tracking
     * message falls back to the top-level message or "empty_message_field".
     *
     * @param key  "errorTitle", "errorDescription", or any other value
     *             (returns the tracking message)
     */
    private String resolveStatusText(LookUpModemDto dto, String key) {
        String topMessage = dto.getMessage();
        // With a blank top-level message the fallback text is "empty_message_field", which matches
        // no case in the failure switch and so reaches its default branch.
        String statusInfoMessage = !textUtil.isBlank(topMessage) ? topMessage : "empty_message_field";

        StatusInfo statusInfo = dto.getStatusInfo();
        if (statusInfo != null) {
            // The map is rebuilt on every call, including the tracking-message lookup that ignores
            // it, so one failed response builds it three times.
            Map<String, String> errorDetails = buildErrorMap(statusInfo);
            MessageContent mc = statusInfo.getMessageContent();
            // When message content exists, its tracking message wins over the top-level message.
            // Only a blank tracking message falls back to the raw top-level message, which skips
            // the empty_message_field substitute and can therefore be null.
            String messageHolder = (mc != null) ? mc.getTrackingMessage() : statusInfoMessage;
            if (textUtil.isBlank(messageHolder)) messageHolder = topMessage;

            switch (key) {
                case "errorTitle":
                    return errorDetails.get("errorTitle");
                case "errorDescription":
                    return errorDetails.get("errorDescription");
                default:
                    return messageHolder;
            }
        } else {
            // Without status info the title and description come back as empty strings rather than
            // null, and any other key returns the top-level message or its fallback.
            if (key.equalsIgnoreCase("errorTitle") || key.equalsIgnoreCase("errorDescription")) {
                return "";
            }
            return statusInfoMessage;
        }
    }

    /**
     * Returns the auth-state segment used to build analytics page names.
     *
     * @param continueFlow {@code true} for a post-auth flow
     */
    private String getAuthPrefix(boolean continueFlow) {
        // Every page and analytics name built in this class starts with this value followed by
        // "|self_install|interstitial1".
        return continueFlow ? "myapp|postauth" : "myapp|preauth";
    }

    /** Returns {@code true} when the modem's account type is "ON". */
    private boolean isAccountTypeOn(LookUpModemDto dto) {
        if (dto == null) return false;
        Modem modem = dto.getModem();
        String accountType = (modem != null) ? modem.getModemAccountType() : null;
        // The comparison ignores case, so "on" and "On" also count; a missing modem or account
        // type counts as not ON.
        return accountType != null && accountType.equalsIgnoreCase("ON");
    }

    /**
     * Returns {@code true} when the current time is before the 5 PM cut-off on the
     * provisioning due date.  Returns {@code false} when any date is unavailable.
     */
    private boolean isBeforeCutoff(LookUpModemDto dto) {
        if (dto == null) return false;
        if (dto.getNetworkReadiness() == null) return false;
        // Both the due date and the overall provisioning status must be non-empty after trimming;
        // beyond that, the provisioning status value is not examined.
        if (textUtil.trimOrEmpty(dto.getNetworkReadiness().getDueDate()).length() <= 0) return false;
        if (textUtil.trimOrEmpty(dto.getNetworkReadiness().getOverallProvisioningStatus()).length() <= 0) return false;

        // The due date, given in the ISO-style timestamp pattern, is reformatted to the same
        // day-only pattern as today before both are parsed, so only calendar days are compared.
        String currentDate = dateHelper.today();
        Date date = dateHelper.parseDate(currentDate, "MM/dd/yyyy");
        String dueDate = dateHelper.reformatDate(dto.getNetworkReadiness().getDueDate(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM/dd/yyyy");
        Date date2 = dateHelper.parseDate(dueDate, "MM/dd/yyyy");

        // Example: a due date tomorrow gives true at any hour and one yesterday gives false. A due
        // date today gives true while HOUR_OF_DAY is 16 or less and false from 17, in the default
        // time zone; a null from either parse gives false.
        if (date != null && date2 != null && date.before(date2)) return true;   // future
        if (date != null && date2 != null && date.after(date2))  return false;  // past
        return date != null && date.equals(date2)
                && Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 17;
    }

    /**
     * Examines the DTO's status to detect a model-number-check failure
     * and, if found, marks {@link #modalErrorShown} and sets the error page names.
     *
     * @return the updated value of {@link #modalErrorShown}
     */
    private boolean checkModemModelFailure(LookUpModemDto dto, String prefix) {
        // Returns the current flag rather than false; when called through shouldHandleModelCheck
        // the flag is always false at this point.
        if (dto == null) return modalErrorShown;
        StatusInfo statusInfo = dto.getStatusInfo();
        if (statusInfo != null) {
            String status  = statusInfo.getStatus();
            String message = statusInfo.getMessage();

            // The status must equal "failure" ignoring case, and the message must contain one of
            // the two phrases, also ignoring case; either phrase sets the flag, which stays set
            // until a successful response clears it.
            if (!textUtil.isBlank(status) && !textUtil.isBlank(message)
                    && status.equalsIgnoreCase("failure")) {

                if (message.toLowerCase().contains("modem modal number check failed")
                        || message.toLowerCase().contains("acs connection status is not connected")) {
                    modalErrorShown = true;
                    // handleModelCheckRetry returns right after this, so these names remain on the
                    // status 0 wrapper.
                    wrapper.setSystemErrorBasePageName(prefix + "|self_install|interstitial1|error");
                    wrapper.setAnalyticsError(prefix + "|self_install|interstitial1|error:[model_num_check_start");
                }
            }
        }
        return modalErrorShown;
    }

    /**
     * Evaluates the due date against the current date/time and sets the appropriate
     * error-tracker page name and message on {@link #wrapper}.
     */
    private void reportDueDateError(String page, LookUpModemDto dto) {
        // Runs before any handler, so its page and analytics names act as defaults that later
        // branches overwrite. Its own exceptions, including one from a null dto, are only logged
        // and leave the wrapper unchanged.
        try {
            if (dto.getNetworkReadiness() == null || textUtil.isBlank(dto.getNetworkReadiness().getDueDate())) {
                wrapper.setSystemErrorBasePageName(page);
                wrapper.setAnalyticsError(page + ":[No promised due date data returned");
                return;
            }

            // Uses the same day-only comparison as isBeforeCutoff; if either parse returns null,
            // no comparison matches and the final branch records the date-format-exception tag.
            Date date  = dateHelper.parseDate(dateHelper.today(), "MM/dd/yyyy");
            Date date2 = dateHelper.parseDate(dateHelper.reformatDate(
                    dto.getNetworkReadiness().getDueDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM/dd/yyyy"),
                    "MM/dd/yyyy");

            // Every branch sets the same page name and only the analytics suffix differs. A later
            // due day is tagged before 5pm, an earlier one on or after 5pm, and the same day
            // splits at hour 17: 16 counts as before, 17 or later as on or after.
            if (date != null && date2 != null && date.before(date2)) {
                wrapper.setSystemErrorBasePageName(page);
                wrapper.setAnalyticsError(page + ":[Install attempted before 5pm on promised due date");
            } else if (date != null && date2 != null && date.after(date2)) {
                wrapper.setSystemErrorBasePageName(page);
                wrapper.setAnalyticsError(page + ":[Install attempted on or after 5pm on promised due date");
            } else if (date != null && date2 != null && date.equals(date2)) {
                if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 17) {
                    wrapper.setSystemErrorBasePageName(page);
                    wrapper.setAnalyticsError(page + ":[Install attempted on or after 5pm on promised due date");
                } else {
                    wrapper.setSystemErrorBasePageName(page);
                    wrapper.setAnalyticsError(page + ":[Install attempted before 5pm on promised due date");
                }
            } else {
                wrapper.setSystemErrorBasePageName(page);
                wrapper.setAnalyticsError(page + ":[date format exception");
            }
        } catch (Exception ex) {
            logger.withText(ex.getMessage());
        }
    }

    /**
     * Returns {@code true} when no model-check failure was recorded yet, the actionType
     * is "yes" or "start", and a modem-model-check failure is detected in the DTO.
     */
    private boolean shouldHandleModelCheck(String actionType, LookUpModemDto dto, String prefix) {
        // The short-circuit order matters. A set flag skips everything else, and
        // checkModemModelFailure, which writes to the wrapper and the flag, runs only for a yes or
        // start action compared ignoring case; a null action type throws only while the flag is
        // clear.
        return !modalErrorShown
                && (actionType.equalsIgnoreCase("yes") || actionType.equalsIgnoreCase("start"))
                && checkModemModelFailure(dto, prefix);
    }

    /**
     * Extracts the error title and paragraph description from a {@link StatusInfo}.
     * This method always returns a non-null map.
     */
    private Map<String, String> buildErrorMap(StatusInfo statusInfo) {
        Map<String, String> errorMessageMap = new HashMap<>();
        MessageContent messageContent = statusInfo.getMessageContent();
        String errorTitle = null;
        MessageBodyResponse messageBodyResponse = null;

        if (messageContent != null) {
            messageBodyResponse = messageContent.getMessageBodyResponse();
            errorTitle = messageContent.getHeader();
        }

        List<Paragraph> paragraphs = null;
        if (messageBodyResponse != null) {
            paragraphs = messageBodyResponse.getParagraph();
        }

        String errorDescription = "";
        // The title is blanked unless the header, body and paragraph list are all present, and in
        // that case the description also stays empty.
        if (errorTitle == null || messageBodyResponse == null || paragraphs == null) {
            errorTitle = "";
        } else {
            // Example: paragraphs "A" and "B" build "A\n\nB\n\n", which is trimmed to "A\n\nB"; an
            // empty list keeps the header as title with an empty description.
            for (Paragraph paragraph : paragraphs) {
                errorDescription = errorDescription + paragraph.getParagraph() + "\n\n";
            }
            errorDescription = errorDescription.trim();
        }

        // Both keys always hold non-null strings, so the title and description lookups in
        // resolveStatusText never return null.
        errorMessageMap.put("errorTitle", errorTitle);
        errorMessageMap.put("errorDescription", errorDescription);

        return errorMessageMap;
    }
}
