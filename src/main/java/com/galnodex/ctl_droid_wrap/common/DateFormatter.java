package com.galnodex.ctl_droid_wrap.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Parses the back end's date strings and formats dates for the screens. A string that can't be
 * parsed gives null (for a Date) or "" (for a formatted string); the checks then answer false.
 */
@Singleton
public class DateFormatter {

    /** The patterns the back end sends dates in, tried in turn where a call names none. */
    private static final String[] SERVER_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "MMM dd, yyyy hh:mm:ss a",
            "MMM dd,yyyy hh:mm:ss aa",
            "yyyy-MM-dd",
            "MM/dd/yyyy",
            "MMM dd,yyyy",
            "MMMM d, yyyy",
            "MMMM d yyyy"
    };

    /** Days for which an order status, a shipment or a conversion still counts as recent. */
    private static final int RECENT_DAYS = 30;
    private static final int RECENT_SHIPMENT_DAYS = 7;
    /** A payment card expiring within this many days gets a notice. */
    private static final int CARD_EXPIRY_NOTICE_DAYS = 30;
    /** Days a customer has to pay after a failed payment before the account is closed. */
    private static final int FAILED_PAYMENT_GRACE_DAYS = 3;

    private static DateFormatter instance;

    @Inject
    public DateFormatter() {
    }

    public static synchronized DateFormatter getInstance() {
        if (instance == null) {
            instance = new DateFormatter();
        }
        return instance;
    }

    // ---------- parsing ----------

    public Date parse(String date, String format) {
        if (date == null || format == null || date.trim().isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
            sdf.setLenient(false);
            return sdf.parse(date.trim());
        } catch (ParseException | IllegalArgumentException e) {
            return null;
        }
    }

    public Date parseDate(String date, String format) {
        return parse(date, format);
    }

    /** Parses a date in any of the back end's patterns. */
    public Date toDate(String date) {
        for (String format : SERVER_FORMATS) {
            Date parsed = parse(date, format);
            if (parsed != null) {
                return parsed;
            }
        }
        return null;
    }

    /** The date of a server date in parts (month counting from 1); null for none. */
    public Date toDate(com.galnodex.ctl_droid_wrap.model.dto.ServerDateDto date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        int day = date.getDayOfMonth() != 0 ? date.getDayOfMonth() : (int) date.getDay();
        calendar.set(date.getYear(), (int) date.getMonth() - 1, day);
        return calendar.getTime();
    }

    public Date convertDate(String date) {
        return toDate(date);
    }

    public Date convertDate(com.galnodex.ctl_droid_wrap.model.dto.ServerDateDto date) {
        return toDate(date);
    }

    public Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    // ---------- formatting ----------

    public String format(Date date, String format) {
        if (date == null || format == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.US).format(date);
    }

    /** Re-writes a date string from one pattern into another. */
    public String convert(String date, String fromFormat, String toFormat) {
        return format(parse(date, fromFormat), toFormat);
    }

    public String convertFormat(String date, String fromFormat, String toFormat) {
        return convert(date, fromFormat, toFormat);
    }

    public String reformatDate(String date, String fromFormat, String toFormat) {
        return convert(date, fromFormat, toFormat);
    }

    public String formatDate(Date date, String format) {
        return format(date, format);
    }

    public String formatDate(String date, String fromFormat, String toFormat) {
        return convert(date, fromFormat, toFormat);
    }

    /** Formats a date string given in any of the back end's patterns. */
    public String formatDate(String date, String toFormat) {
        return format(toDate(date), toFormat);
    }

    public String parseAndFormat(String date, String toFormat) {
        return formatDate(date, toFormat);
    }

    public String w(String date, String toFormat) {
        return formatDate(date, toFormat);
    }

    public String getFormattedDate(String date) {
        return formatDate(date, "MM/dd/yyyy");
    }

    public String addDaysAndFormat(Date date, int days, String format) {
        if (date == null) {
            return "";
        }
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return format(calendar.getTime(), format);
    }

    public String formatAfterDays(Date date, int days, String format) {
        return addDaysAndFormat(date, days, format);
    }

    public String formatDatePlusDays(String fromFormat, String date, int days, String toFormat) {
        return addDaysAndFormat(parse(date, fromFormat), days, toFormat);
    }

    /** The given Calendar field of the date, e.g. offsetYear(date, Calendar.YEAR). */
    public int offsetYear(Date date, int field) {
        return toCalendar(date).get(field);
    }

    /**
     * A failed-payment date for the notice, "MMMM d, yyyy"; with closing true, the last day to
     * pay before the account is closed.
     */
    public String formatBillingDate(boolean closing, String failedPaymentDate, String billingType) {
        Date date = toDate(failedPaymentDate);
        return closing ? addDaysAndFormat(date, FAILED_PAYMENT_GRACE_DAYS, "MMMM d, yyyy") : format(date, "MMMM d, yyyy");
    }

    public String formatDueDate(String dueDate) {
        return formatDate(dueDate, "MMMM d, yyyy");
    }

    public String formatOutageDate(String date) {
        return formatDate(date, "MMMM d, yyyy hh:mm a");
    }

    public String formatTime(String date) {
        return formatDate(date, "hh:mm a");
    }

    /** A card expiry given as MM/yy or MM/yyyy, shown as MM/yyyy. */
    public String formatCardExpiry(String expiry) {
        return format(parseCardExpiry(expiry), "MM/yyyy");
    }

    /** The notice for a payment card that expires within the notice window, else "". */
    public String getCardExpiryMessage(String expiry) {
        Date date = parseCardExpiry(expiry);
        if (date == null) {
            return "";
        }
        long days = TimeUnit.MILLISECONDS.toDays(date.getTime() - System.currentTimeMillis());
        if (days < 0) {
            return "Your payment card expired on " + format(date, "MM/yyyy") + ".";
        }
        if (days <= CARD_EXPIRY_NOTICE_DAYS) {
            return "Your payment card expires on " + format(date, "MM/yyyy") + ".";
        }
        return "";
    }

    /** The last day of the card's expiry month. */
    private Date parseCardExpiry(String expiry) {
        Date date = parse(expiry, "MM/yy");
        if (date == null) {
            date = parse(expiry, "MM/yyyy");
        }
        if (date == null) {
            return null;
        }
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    // ---------- today ----------

    public String today() {
        return format(new Date(), "MM/dd/yyyy");
    }

    public String getCurrentDate() {
        return today();
    }

    public String getDeviceTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public String getFormattedDate() {
        return getDeviceTime();
    }

    // ---------- checks ----------

    public long daysSince(String date, String format) {
        Date parsed = parse(date, format);
        if (parsed == null) {
            return Long.MAX_VALUE;
        }
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - parsed.getTime());
    }

    /** Whole months from the date to today; Long.MAX_VALUE when it doesn't parse. */
    public long monthsSince(String date, String format) {
        Date parsed = parse(date, format);
        if (parsed == null) {
            return Long.MAX_VALUE;
        }
        Calendar from = toCalendar(parsed);
        Calendar now = Calendar.getInstance();
        long months = (now.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12L
                + now.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        return now.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH) ? months - 1 : months;
    }

    private long daysSince(Date date) {
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - date.getTime());
    }

    public boolean isCurrentDateBefore(String date, String format) {
        Date parsed = parse(date, format);
        return parsed != null && new Date().before(parsed);
    }

    /** True when the date lies within the recent window before or after today. */
    public boolean isDateInRange(String date, String format) {
        Date parsed = parse(date, format);
        return parsed != null && Math.abs(daysSince(parsed)) <= RECENT_DAYS;
    }

    public boolean isRecentDate(String date, String format) {
        Date parsed = parse(date, format);
        return parsed != null && isRecent(parsed, RECENT_DAYS);
    }

    public boolean isRecentDate(String date) {
        Date parsed = toDate(date);
        return parsed != null && isRecent(parsed, RECENT_DAYS);
    }

    public boolean isRecentShipDate(String shipDate) {
        Date parsed = toDate(shipDate);
        return parsed != null && isRecent(parsed, RECENT_SHIPMENT_DAYS);
    }

    public boolean isShippedRecently(String shipDate) {
        return isRecentShipDate(shipDate);
    }

    public boolean u(String shipDate) {
        return isRecentShipDate(shipDate);
    }

    /** True while the account change date lies within the recent window. */
    public boolean isWithinChangeWindow(String changeDate) {
        Date parsed = toDate(changeDate);
        return parsed != null && isRecent(parsed, RECENT_DAYS);
    }

    private boolean isRecent(Date date, int days) {
        long since = daysSince(date);
        return since >= 0 && since <= days;
    }

    /** Whether two date strings (any back-end pattern) fall on the same day. */
    public boolean isSameDate(String first, String second) {
        Date a = toDate(first);
        Date b = toDate(second);
        return a != null && b != null && format(a, "yyyyMMdd").equals(format(b, "yyyyMMdd"));
    }

    /** Whether the first date string falls on a later day than the second. */
    public boolean isAfterDate(String first, String second) {
        Date a = toDate(first);
        Date b = toDate(second);
        return a != null && b != null && format(a, "yyyyMMdd").compareTo(format(b, "yyyyMMdd")) > 0;
    }
}
