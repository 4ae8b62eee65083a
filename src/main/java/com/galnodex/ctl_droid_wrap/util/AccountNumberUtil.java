package com.galnodex.ctl_droid_wrap.util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Helpers of the older screens for request bodies and account numbers.
 */
public final class AccountNumberUtil {
    public AccountNumberUtil() {
    }

    /**
     * A body of the given media type; a "Content-Type:" prefix in the type is allowed.
     */
    public static RequestBody createRequestBody(Object content, String mediaType) {
        // Drops a leading "Content-Type:" in any case and the spaces after it, so "Content-Type:
        // application/json" gives "application/json". MediaType.parse returns null for a type it
        // cannot parse, and String.valueOf turns null content into the text "null".
        String type = mediaType.replaceFirst("(?i)^content-type:\\s*", "");
        return RequestBody.create(MediaType.parse(type), String.valueOf(content));
    }

    /**
     * Whether a call to this URL is part of the signed-in web session, which the keep-alive
     * refreshes.
     */
    public static boolean isKeepAliveApi(String url) {
        // Any URL holding "/eam/" counts unless "logout" appears anywhere in it; null gives false.
        return url != null && url.contains("/eam/") && !url.contains("logout");
    }

    /** The account number as shown: trimmed, empty when there is none. */
    public static String formatAccountNumber(String accountNumber) {
        // Only trims; separators and inner spaces stay.
        return accountNumber == null ? "" : accountNumber.trim();
    }

    /**
     * The account number as the back end takes it: separators and trailing non-digits dropped,
     * upper case ("ab-12 3x" gives "AB123"); null gives "".
     */
    public static String normalize(String accountNumber) {
        if (accountNumber == null) {
            return "";
        }
        // Order matters: separators go first ("ab-12 3x" gives "ab123x"), then the trailing
        // non-digits ("ab123"), then upper case ("AB123"). A value with no digit, such as "abc",
        // becomes "". Locale.ENGLISH keeps the case mapping independent of the device language.
        return accountNumber.replaceAll("[^a-zA-Z0-9]+", "").replaceAll("\\D+$", "").toUpperCase(java.util.Locale.ENGLISH);
    }

    /** True for a value that is set and not blank (a configured URL or number). */
    public static boolean isValid(String value) {
        // A whitespace-only value counts as unset.
        return value != null && !value.trim().isEmpty();
    }

    // --- access schedules of the older home-network screens (times "HHmm", days 0 = Monday) ---

    public static int getCurrentHour() {
        // Device clock, in the default time zone.
        return java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MINUTE);
    }

    /** A time as the schedule requests send it, 24-hour "HHmm". */
    public static String formatApiTime(int hour, int minute) {
        // Zero-padded with no range check: 9 and 5 give "0905", while 25 and 70 give "2570".
        return String.format(java.util.Locale.US, "%02d%02d", hour, minute);
    }

    /** A time as the schedule screens show it, "hh:mm AM". */
    public static String formatDisplayTime(int hour, int minute) {
        return new app.repository.ScheduleHelper().formatTime(hour, minute);
    }

    /** A "HHmm" time as the schedule screens show it. */
    public static String formatTime(String apiTime) {
        return new app.repository.ScheduleHelper().formatTime(apiTime);
    }

    /** The days as "Mon, Wed, Fri". */
    public static String formatDays(java.util.List<Integer> days) {
        // Null days give "" without calling the helper.
        return days == null ? "" : new app.repository.ScheduleHelper().formatDays(days);
    }

    /** The week position of formatDays' first day, which orders schedules by their days. */
    public static int getDaysOrder(String daysLabel) {
        String key = new app.repository.ScheduleHelper().getSortingIdDays(daysLabel);
        // An empty key gives 0. Character.getNumericValue returns -1 for a character with no
        // numeric value and 10 to 35 for the letters a to z.
        return key.isEmpty() ? 0 : Character.getNumericValue(key.charAt(0));
    }

    /** A range must end after it starts. */
    public static boolean isInvalidTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
        // Compares minutes of the day: 9:30 to 9:30 (570 against 570) is invalid, and so is any
        // range crossing midnight, such as 22:00 to 01:00 (60 against 1320).
        return endHour * 60 + endMinute <= startHour * 60 + startMinute;
    }

    /** The days of the policy on which another of the schedules covers part of its time range. */
    public static java.util.ArrayList<Integer> findOverlappingDays(java.util.List<com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy> schedules,
                                                                  com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy policy) {
        java.util.ArrayList<Integer> overlapping = new java.util.ArrayList<>();
        // No schedules, no policy, or a policy without days gives no overlaps.
        if (schedules == null || policy == null || policy.getDays() == null) {
            return overlapping;
        }
        app.repository.ScheduleHelper helper = new app.repository.ScheduleHelper();
        app.util.PairHolder<Integer, Integer> start = helper.parseTimeParts(policy.getStartTime());
        app.util.PairHolder<Integer, Integer> end = helper.parseTimeParts(policy.getEndTime());
        for (com.galnodex.ctl_droid_wrap.model.schedule.MemberTimePolicy other : schedules) {
            // Skips null entries, entries without days, and the policy itself by id; when the
            // policy id is null, no entry is skipped as the policy itself.
            if (other == null || other.getDays() == null || (policy.getPolicyId() != null && policy.getPolicyId().equals(other.getPolicyId()))) {
                continue;
            }
            app.util.PairHolder<Integer, Integer> otherStart = helper.parseTimeParts(other.getStartTime());
            app.util.PairHolder<Integer, Integer> otherEnd = helper.parseTimeParts(other.getEndTime());
            // The helper decides time overlap on the parsed hour and minute pairs; days are
            // compared only after it.
            if (!helper.isOverlapping(start.first, start.second, end.first, end.second,
                    otherStart.first, otherStart.second, otherEnd.first, otherEnd.second)) {
                continue;
            }
            for (Integer day : policy.getDays()) {
                // Each day is added once, in the policy's day order.
                if (other.getDays().contains(day) && !overlapping.contains(day)) {
                    overlapping.add(day);
                }
            }
        }
        return overlapping;
    }

    // --- Wi-Fi networks of the older home-network screens (a network shows as "SSID - band") ---

    private static final String NETWORK_SEPARATOR = " - ";

    /** A Wi-Fi QR code (ssid, password, security type) for the network screens. */
    public static android.graphics.Bitmap createWifiQrCode(String ssid, String password, String securityType) {
        return new app.util.WifiQrCodeGenerator().generateQrBitmap(ssid, password, securityType);
    }

    public static android.graphics.Bitmap generateWifiQrCode(String ssid, String password, String securityType) {
        return createWifiQrCode(ssid, password, securityType);
    }

    /** A network as the network screens name it: "SSID - band". */
    public static String buildNetworkName(String ssid, String band) {
        // Null parts become "", so two nulls give " - ".
        return (ssid == null ? "" : ssid) + NETWORK_SEPARATOR + (band == null ? "" : band);
    }

    /** A device's network as "SSID - band" (a network name already in that form stays). */
    public static String buildSsid(String networkName, String ssid) {
        // A name already holding " - " comes back unchanged; otherwise networkName is taken as the
        // band, so ("5 GHz", "Home") gives "Home - 5 GHz".
        if (networkName != null && networkName.contains(NETWORK_SEPARATOR)) {
            return networkName;
        }
        return buildNetworkName(ssid, networkName);
    }

    /** A band as the lists show it: "5GHz" becomes "5 GHz". */
    public static String formatConnectionType(String connectionType) {
        // Case-insensitive, and any spaces before GHz collapse to one: "5ghz" and "5  GHz" both
        // give "5 GHz".
        return connectionType == null ? "" : connectionType.replaceAll("(?i)\\s*ghz", " GHz").trim();
    }

    /** "SSID - band" with its band as the lists show it. */
    public static String formatNetworkName(String networkName) {
        // Null, or a name without the separator, comes back as given.
        if (networkName == null || !networkName.contains(NETWORK_SEPARATOR)) {
            return networkName;
        }
        return buildNetworkName(extractSsid(networkName), formatConnectionType(extractWtn(networkName)));
    }

    public static boolean containsIgnoreCase(java.util.List<String> values, String value) {
        // values must not be null; null entries are skipped, and a null value matches nothing.
        for (String item : values) {
            if (item != null && item.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static final String SORT_PREFERENCES = "connected_devices";
    private static final String SORT_ORDER = "sort_order";

    /** The connected-devices order the user picked ("sortByName" or "sortByType"), kept on the phone. */
    public static String getSortOrder(android.content.Context context) {
        // Defaults to "sortByName" when nothing was saved.
        return context.getSharedPreferences(SORT_PREFERENCES, android.content.Context.MODE_PRIVATE).getString(SORT_ORDER, "sortByName");
    }

    public static void saveSortOrder(String sortOrder, android.content.Context context) {
        // apply writes in the background, but a read right after it already sees the new value.
        context.getSharedPreferences(SORT_PREFERENCES, android.content.Context.MODE_PRIVATE).edit().putString(SORT_ORDER, sortOrder).apply();
    }

    /** The name part of "SSID - band" (the same as extractSsid, the settings screen's name). */
    public static String extractAccountNumber(String networkName) {
        return extractSsid(networkName);
    }

    /** The band part of "SSID - band" (the same as extractWtn, the settings screen's name). */
    public static String extractBtnNumber(String networkName) {
        return extractWtn(networkName);
    }

    public static boolean hasText(String value) {
        return isNotEmpty(value);
    }

    /** The network settings need the network's encryption mode. */
    public static boolean isValidEncryptionMode(String encryptionMode) {
        // A blank mode counts as missing.
        return encryptionMode != null && !encryptionMode.trim().isEmpty();
    }

    /** The name part of "SSID - band". */
    public static String extractSsid(String networkName) {
        // Splits at the last " - ", so an SSID that holds " - " stays whole: "My - Net - 5 GHz"
        // gives "My - Net". Null, or a name without the separator, comes back as given.
        int at = networkName == null ? -1 : networkName.lastIndexOf(NETWORK_SEPARATOR);
        return at < 0 ? networkName : networkName.substring(0, at);
    }

    /** The part after the name in "SSID - band" (the network screens keep it as the wtn). */
    public static String extractWtn(String networkName) {
        int at = networkName == null ? -1 : networkName.lastIndexOf(NETWORK_SEPARATOR);
        // "" when the name is null or has no separator.
        return at < 0 ? "" : networkName.substring(at + NETWORK_SEPARATOR.length());
    }

    /** The band of that part ("2.4 GHz", "5 GHz"), without spaces around it. */
    public static String extractBand(String label) {
        return label == null ? "" : label.trim();
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /** Whether an order status means the order was cancelled. */
    public static boolean isCancelledStatus(String status) {
        // Accepts both spellings, in any case.
        return status != null && (status.equalsIgnoreCase("CANCELLED") || status.equalsIgnoreCase("CANCELED"));
    }

    /** The same as isCancelledStatus (the message center's name). */
    public static boolean isClosedOrderStatus(String status) {
        return isCancelledStatus(status);
    }

    /** A phone number of ten digits (separators allowed). */
    public static boolean isValidPhone(String phone) {
        // Only the digit count is checked, after dropping everything else: "(555) 123-4567"
        // passes, and an eleven-digit number with a country code fails.
        return phone != null && phone.replaceAll("[^0-9]", "").length() == 10;
    }

    /** A well-formed email address. */
    public static boolean isValidEmail(String email) {
        // The whole string must match Android's EMAIL_ADDRESS pattern.
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The same as isCancelledStatus (the prepaid overview's name). */
    public static boolean isInactiveOrderStatus(String status) {
        return isCancelledStatus(status);
    }

    /** The text holds something besides spaces (the same as isValid). */
    public static boolean hasValue(String value) {
        return isValid(value);
    }
}
