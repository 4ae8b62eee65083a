/*
 * Parses date strings into DateParseInfo through ZonedDateParser, then compares the result with
 * the current clock or formats it with a DateFormat2 pattern. The string entry points answer null
 * or empty input with NONE, null or an empty string, and otherwise parse and hand off to
 * compareDate or formatParsed. The lists returned by the instance methods are the ordered
 * candidates that ZonedDateParser tries: zone patterns first, then the date-time pattern, then the
 * date-only patterns. Each comparison reads the system clock when it is called, so the same input
 * can give a different result later.
 */
package app.util;

import java.util.List;

import org.threeten.bp.LocalTime;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {
    }

    /**
     * Returns the signed number of days from today to the parsed date. A date three days ahead
     * gives 3 and one three days back gives -3. Only the date part counts, so the time of day
     * never shifts the result. Returns null for null input, an unparsed result or a missing
     * date-time.
     */
    public static final Long getDaysFromNow(DateParseInfo parsedDate) {
        org.threeten.bp.LocalDate inputDate;
        Long returnLong = null;
        if (parsedDate != null && parsedDate.isParsed()) {
            org.threeten.bp.LocalDate todayDate = org.threeten.bp.LocalDate.now();
            org.threeten.bp.LocalDateTime inputDateTime = parsedDate.getDateTime();
            if (inputDateTime != null) {
                inputDate = inputDateTime.toLocalDate();
            } else {
                inputDate = null;
            }
            if (inputDate != null) {
                returnLong = org.threeten.bp.temporal.ChronoUnit.DAYS.between(todayDate, inputDate);
            }
        }

        return returnLong;
    }

    /**
     * Compares calendar dates only. BEFORE means today lies before the parsed date, so that date
     * is still ahead, and AFTER means the date has passed. The parsed flag is not checked here. A
     * null argument or a missing date-time gives NONE.
     */
    public static final DateComparison compareDate(DateParseInfo parsedDate) {
        if (parsedDate != null) {
            org.threeten.bp.LocalDate todayDate = org.threeten.bp.LocalDate.now();
            org.threeten.bp.LocalDateTime inputDateTime = parsedDate.getDateTime();
            org.threeten.bp.LocalDate inputDate;
            if (inputDateTime != null) {
                inputDate = inputDateTime.toLocalDate();
            } else {
                inputDate = null;
            }
            if (inputDate != null) {
                if (todayDate.isBefore(inputDate)) {
                    return DateComparison.BEFORE;
                }
                if (todayDate.isAfter(inputDate)) {
                    return DateComparison.AFTER;
                }
                if (todayDate.isEqual(inputDate)) {
                    return DateComparison.EQUAL;
                }
            } else {
                DateComparison fallback = DateComparison.BEFORE;
            }

            return DateComparison.NONE;
        }

        return DateComparison.NONE;
    }

    /**
     * Works like compareDate but compares the full date-time with LocalDateTime.now(). A parsed
     * time of today at 09:00 checked at 10:00 gives AFTER.
     */
    public static final DateComparison compareDateTimeToNow(DateParseInfo parsedDate) {
        if (parsedDate != null) {
            org.threeten.bp.LocalDateTime nowDate = org.threeten.bp.LocalDateTime.now();
            org.threeten.bp.LocalDateTime inputDateTime = parsedDate.getDateTime();
            if (inputDateTime != null) {
                if (nowDate.isBefore(inputDateTime)) {
                    return DateComparison.BEFORE;
                } else {
                    return nowDate.isAfter(inputDateTime) ? DateComparison.AFTER : (nowDate.isEqual(inputDateTime) ? DateComparison.EQUAL : DateComparison.NONE);
                }
            } else {
                DateComparison fallback = DateComparison.BEFORE;
            }
            return DateComparison.NONE;
        }

        return DateComparison.NONE;
    }

    /**
     * Compares only the time of day with now and ignores the date. The parsed result must carry
     * TimeInfo, and date-only results never set it, so they give NONE. Example: a parsed time of
     * 14:00 checked at 15:30 gives AFTER.
     */
    public static final DateComparison compareTime(DateParseInfo parsedDate) {
        if (parsedDate != null && parsedDate.isParsed() && parsedDate.getTimeInfo() != null) {
            LocalTime nowTime = LocalTime.now();
            org.threeten.bp.LocalDateTime inputDateTime = parsedDate.getDateTime();
            LocalTime inputTime;
            if (inputDateTime != null) {
                inputTime = inputDateTime.toLocalTime();
            } else {
                inputTime = null;
            }
            return nowTime.isAfter(inputTime) ? DateComparison.AFTER : (nowTime.isBefore(inputTime) ? DateComparison.BEFORE : (nowTime.equals(inputTime) ? DateComparison.EQUAL : DateComparison.NONE));
        } else {
            return DateComparison.NONE;
        }
    }

    /**
     * Finds where now falls in the window from the first argument's time to the second's. Strictly
     * inside the window gives IN_BETWEEN, earlier than the start gives BEFORE, later than the end
     * gives AFTER, and exactly on a bound gives NONE. Example: start 09:00, end 17:00 and now
     * 12:00 give IN_BETWEEN, while now 09:00 gives NONE.
     */
    public static final DateComparison compareTimeRange(DateParseInfo inputDate, DateParseInfo parsedDate) {
        if (inputDate != null && parsedDate != null && inputDate.isParsed() && parsedDate.isParsed() && inputDate.getTimeInfo() != null && parsedDate.getTimeInfo() != null) {
            LocalTime nowTime = LocalTime.now();
            org.threeten.bp.LocalDateTime inputDateTime = inputDate.getDateTime();
            LocalTime endTime = null;
            LocalTime startTime;
            if (inputDateTime != null) {
                startTime = inputDateTime.toLocalTime();
            } else {
                startTime = null;
            }

            inputDateTime = parsedDate.getDateTime();
            if (inputDateTime != null) {
                endTime = inputDateTime.toLocalTime();
            }

            if (nowTime.isAfter(startTime) && nowTime.isBefore(endTime)) {
                return DateComparison.IN_BETWEEN;
            } else {
                return nowTime.isBefore(startTime) ? DateComparison.BEFORE : (nowTime.isAfter(endTime) ? DateComparison.AFTER : DateComparison.NONE);
            }
        } else {
            return DateComparison.NONE;
        }
    }

    /**
     * When no pattern matches, parseDate returns null, and compareDate turns that null into NONE.
     */
    public static final DateComparison compareDateString(String src) {
        if (!(src == null || src.length() == 0)) {
            return compareDate(parseDate(src));
        } else {
            return DateComparison.NONE;
        }
    }

    /**
     * Always passes keepOriginalTime false, so zoned text is parsed by a formatter that carries
     * the system default zone. Returns null for null or empty text and when no pattern matches.
     */
    public static final DateParseInfo parseDate(String inputDate) {
        if (!(inputDate == null || inputDate.length() == 0)) {
            return ZonedDateParser.parseAny(inputDate, false);
        } else {
            return null;
        }
    }



    /**
     * Formats the stored LocalDateTime with the pattern of outputFormat. Every failure path
     * returns an empty string instead of null: a null argument, a missing date-time or an
     * exception while formatting. A date-only input formatted with a pattern that has HH:mm:ss
     * shows 00:00:00, because date-only parses are stored at midnight.
     */
    public static final String formatParsed(DateParseInfo parsedDate, DateUtils.DateFormat2 outputFormat) {
        if (outputFormat == null) {
            return "";
        }

        String formatted;
        try {
            if (parsedDate != null) {
                org.threeten.bp.LocalDateTime localDateTime = parsedDate.getDateTime();
                if (localDateTime != null) {
                    org.threeten.bp.format.DateTimeFormatter dateTimeFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern(outputFormat.getPattern());
                    formatted = localDateTime.format(dateTimeFormatter);
                    return formatted;
                }

                return "";
            } else {
                return "";
            }
        } catch (Exception e) {
            // an invalid pattern or an unformattable date yields an empty result
            return "";
        }

    }

    /**
     * Parses with parseDate and formats the result. An unparseable string reaches formatParsed as
     * null and yields an empty string.
     */
    public static final String formatString(String inputDate, DateUtils.DateFormat2 outputFormat) {
        if (!(inputDate == null || inputDate.length() == 0)) {
            if (outputFormat != null) {
                DateParseInfo parsedDate = parseDate(inputDate);
                return formatParsed(parsedDate, outputFormat);
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * The seconds value is added to the date-time before formatting, and the adjusted value is
     * what the output shows.
     */
    public static final String formatDateTime(String inputDate, DateFormat2 outputFormat, int seconds) {
        if (!(inputDate == null || inputDate.length() == 0)) {
            if (outputFormat != null) {
                DateParseInfo parsedDate = parseDate(inputDate);
                if (parsedDate != null && parsedDate.isParsed()) {
                    org.threeten.bp.LocalDateTime dateTime = parsedDate.getDateTime();
                    if (dateTime != null) {
                        // parseAny creates a new DateParseInfo on every call, so replacing its
                        // date-time affects only this call. The shift can cross midnight: 23:59:30
                        // plus 45 seconds formats as 00:00:15 on the next day, and a negative
                        // value moves the time back.
                        parsedDate.setDateTime(dateTime.plusSeconds(seconds));
                    }
                }
                return formatParsed(parsedDate, outputFormat);
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Unlike formatString, the caller chooses keepOriginalTime. False gives the formatter the
     * system default zone, and true reads the text with only its own zone.
     */
    public static final String formatStringWithZone(String inputDate, DateUtils.DateFormat2 outputFormat, boolean convertToLocal) {
        if (!(inputDate == null || inputDate.length() == 0)) {
            if (outputFormat != null) {
                DateParseInfo zoned = ZonedDateParser.parseZoned(inputDate, convertToLocal);
                return formatParsed(zoned, outputFormat);
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Order matters because ZonedDateParser tries these date-only patterns in sequence and keeps
     * the first one that parses, so yyyy-MM-dd is tried before every other entry.
     */
    public final List<DateUtils.DateFormat2> getDefaultFormats() {
        return kotlin.collections.CollectionsKt.listOf(new DateFormat2[]{DateUtils.DateFormat2.YYYY_MM_DD, DateUtils.DateFormat2.YYYY_MM_DD_V1, DateUtils.DateFormat2.MM_DD_YYYY, DateUtils.DateFormat2.MMMM_D_YYYY, DateUtils.DateFormat2.EEEE_MMMM_DD, DateUtils.DateFormat2.EEE_MMMM_DD, DateUtils.DateFormat2.MMMM_D, DateUtils.DateFormat2.MMM_D_YYYY});
    }

    /**
     * The one date-and-time pattern. It is tried after all zone patterns fail and before the
     * date-only ones.
     */
    public final List<DateUtils.DateFormat2> getTimeFormats() {
        return kotlin.collections.CollectionsKt.listOf(new DateFormat2[]{DateUtils.DateFormat2.YYYY_MM_DD_HH_MM_SS});
    }

    /**
     * Tried in order after the ISO zoned parser fails: first a literal Z suffix, then a numeric
     * offset such as +0100, then an offset with a colon such as +01:00.
     */
    public final List<DateUtils.DateFormat2> getZoneFormats() {
        return kotlin.collections.CollectionsKt.listOf(new DateFormat2[]{DateUtils.DateFormat2.YYYY_MM_DD_T_Z, DateUtils.DateFormat2.YYYY_MM_DD_T_Z1, DateUtils.DateFormat2.YYYY_MM_DD_T_Z2});
    }

    /**
     * Each constant wraps a DateTimeFormatter pattern string, and getPattern and getFormat return
     * the same value. Patterns with MMMM, MMM, EEEE or EEE produce month and weekday names in the
     * default locale.
     */
    public static enum DateFormat2 {
        YYYY_MM_DD("yyyy-MM-dd"),
        YYYY_MM_D("yyyy-MM-d"),
        YYYY_MM_DD_V1("yyyy/MM/dd"),
        MM_DD_YYYY("MM/dd/yyyy"),
        MM_DD_YY("MM/dd/yy"),
        MM_DD_YY_HH_MM("MM/dd/yy HH:mm"),
        MMM_D_YYYY("MMM d, yyyy"),
        MMM_DD_YYYY("MMM dd,yyyy"),
        MMMM_D_YYYY("MMMM d, yyyy"),
        MMMM_D_YYYY_V1("MMMM d yyyy"),
        MMMM_DD_YYYY("MMMM dd, yyyy"),
        EEEE_MMMM_DD("EEEE, MMMM dd"),
        EEEE_MMMM_D("EEEE, MMMM d"),
        EEE_MMMM_DD("EEE, MMMM dd"),
        YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
        MMM_DD_YYYY_HH_MM_SS_A("MMM dd, yyyy hh:mm:ss a"),
        YYYY_MM_DD_T_Z("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        YYYY_MM_DD_T_Z1("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
        YYYY_MM_DD_T_Z2("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
        D_MM_YY("d/MM/yy"),
        H_MM_A("h:mm a"),
        MMMM_D("MMMM d"),
        MMMM_DD("MMMM dd");

        private final String pattern;

        private DateFormat2(String pattern) {
            this.pattern = pattern;
        }

        public final String getPattern() {
            return this.pattern;
        }

        public final String getFormat() {
            return this.pattern;
        }

    }

    /**
     * NONE covers missing or unparsed input and, in compareTimeRange, a time exactly on a bound.
     * Only compareTimeRange produces IN_BETWEEN.
     */
    public static enum DateComparison {
        BEFORE,
        AFTER,
        EQUAL,
        NONE,
        IN_BETWEEN;
    }
}
