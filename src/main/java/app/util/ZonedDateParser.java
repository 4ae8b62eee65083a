/*
 * Turns a date string into a DateParseInfo by trying parsers in a fixed order and stopping at the
 * first success: the ISO zoned format, then each zone pattern from DateUtils, then the date-time
 * pattern, then each date-only pattern. Every attempt catches all exceptions and returns null, so
 * a mismatch simply moves on to the next candidate. keepOriginalTime decides whether zoned parsing
 * is given the system default zone. Zoned results also get a ZoneInfo, date-time results get
 * TimeInfo but no zone, and date-only results get neither and a midnight date-time.
 */
package app.util;

import java.util.Iterator;

import org.threeten.bp.ZonedDateTime;

public final class ZonedDateParser {

    /**
     * Forwards unchanged, which lets DateUtils.formatStringWithZone pass its own keepOriginalTime
     * choice.
     */
    public static final DateParseInfo parseZoned(String dateString, boolean keepOriginalTime) {
        return parseAny(dateString, keepOriginalTime);
    }

    /**
     * Shared by DateUtils.parseDate, which always passes false, and by parseZoned. Text with an
     * offset matches the ISO parser first. Text with a space between date and time and no zone
     * fails every zoned attempt and is read by the yyyy-MM-dd HH:mm:ss pattern. A bare dashed date
     * falls through to the first default format.
     */
    static final DateParseInfo parseAny(String dateString, boolean keepOriginalTime) {
        ZonedDateTime zonedDateTime = parseIsoZoned(dateString, keepOriginalTime);
        if (zonedDateTime == null) {
            // try with zoneFormats
            Iterable formatList = DateUtils.INSTANCE.getZoneFormats();
            Iterator formatIterator = formatList.iterator();

            while (formatIterator.hasNext()) {
                Object format = formatIterator.next();
                // The lists come from DateUtils and hold only DateFormat2 constants, so the raw
                // casts succeed.
                ZonedDateTime zonedDate = parseZonedDateTime(dateString, ((DateUtils.DateFormat2) format).getPattern(), keepOriginalTime);
                if (zonedDate != null) {
                    zonedDateTime = zonedDate;
                    break;
                }
            }
        }

        // Only zoned results go through buildDateParseInfo. The two fallbacks build their
        // DateParseInfo inline.
        if (zonedDateTime != null) {
            return buildDateParseInfo(zonedDateTime);
        } else {
            DateParseInfo parsedDate = null;
            Iterable formatList = DateUtils.INSTANCE.getTimeFormats();
            Iterator formatIterator = formatList.iterator();

            while (formatIterator.hasNext()) {
                Object format = formatIterator.next();
                // No zone is applied here, so the wall-clock fields are kept exactly as written.
                org.threeten.bp.LocalDateTime localDateTime = parseLocalDateTime(dateString, ((DateUtils.DateFormat2) format).getPattern());
                if (localDateTime != null) {
                    parsedDate = new DateParseInfo(true);
                    parsedDate.setYear(localDateTime.getYear());
                    parsedDate.setMonth(localDateTime.getMonthValue());
                    parsedDate.setDayOfMonth(localDateTime.getDayOfMonth());
                    // Setting TimeInfo is what lets DateUtils.compareTime and compareTimeRange
                    // accept this result.
                    parsedDate.setTimeInfo(new TimeInfo(localDateTime.getHour(), localDateTime.getMinute(), localDateTime.getSecond()));
                    parsedDate.setDateTime(localDateTime);
                    return parsedDate;
                }
            }

            formatList = DateUtils.INSTANCE.getDefaultFormats();
            formatIterator = formatList.iterator();

            while (formatIterator.hasNext()) {
                Object format = formatIterator.next();
                org.threeten.bp.LocalDate localDate = parseLocalDate(dateString, ((DateUtils.DateFormat2) format).getPattern());
                if (localDate != null) {
                    parsedDate = new DateParseInfo(true);
                    parsedDate.setYear(localDate.getYear());
                    parsedDate.setMonth(localDate.getMonthValue());
                    parsedDate.setDayOfMonth(localDate.getDayOfMonth());
                    // No TimeInfo is set and the date-time is midnight. Time comparisons in
                    // DateUtils therefore return NONE for a date-only string, while date
                    // comparisons still work.
                    parsedDate.setDateTime(localDate.atStartOfDay());
                    return parsedDate;
                }
            }

            // The failure signal is null, not an unparsed DateParseInfo.
            return null;
        }
    }

    /**
     * Any exception becomes null, whether from an invalid pattern or from text that does not
     * match, so the caller can try the next pattern.
     */
    private static final org.threeten.bp.LocalDate parseLocalDate(String dateString, String dateFormat) {
        try {
            // ofPattern uses the default locale, so month and weekday names only match that
            // locale's spelling.
            org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern(dateFormat);
            return org.threeten.bp.LocalDate.parse(dateString, formatter);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same contract as parseLocalDate, except that the text must supply time fields as well as the
     * date.
     */
    private static final org.threeten.bp.LocalDateTime parseLocalDateTime(String dateString, String dateFormat) {
        try {
            org.threeten.bp.format.DateTimeFormatter formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern(dateFormat);
            return org.threeten.bp.LocalDateTime.parse(dateString, formatter);
        } catch (Exception e) {
            return null;
        }
    }

    private static final ZonedDateTime parseZonedDateTime(String dateString, String dateFormat, boolean keepOriginalTime) {
        try {
            org.threeten.bp.format.DateTimeFormatter formatter;
            // Without keepOriginalTime the formatter is given a zone taken from org.threeten.bp.ZoneId.systemDefault(); with
            // it the text is read with only its own zone.
            if (!keepOriginalTime) {
                org.threeten.bp.ZoneId zone = org.threeten.bp.ZoneId.systemDefault();
                formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern(dateFormat).withZone(zone);
            } else {
                formatter = org.threeten.bp.format.DateTimeFormatter.ofPattern(dateFormat);
            }

            // The first zone pattern treats Z as a literal, so its text carries no zone. It yields
            // a result only when the formatter has the override zone, that is when
            // keepOriginalTime is false, and the written time is then taken in the system zone.
            return ZonedDateTime.parse(dateString, formatter);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Makes the same zone choice as parseZonedDateTime but uses the built-in ISO zoned formatter,
     * which requires an offset and accepts an optional bracketed region id.
     */
    private static final ZonedDateTime parseIsoZoned(String dateString, boolean keepOriginalTime) {
        try {
            org.threeten.bp.format.DateTimeFormatter formatter;
            if (!keepOriginalTime) {
                org.threeten.bp.ZoneId zone = org.threeten.bp.ZoneId.systemDefault();
                formatter = (org.threeten.bp.format.DateTimeFormatter.ISO_ZONED_DATE_TIME).withZone(zone);
            } else {
                formatter = org.threeten.bp.format.DateTimeFormatter.ISO_ZONED_DATE_TIME;
            }

            return ZonedDateTime.parse(dateString, formatter);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * For a null argument, the result is still marked parsed, with null date fields and date-time,
     * no ZoneInfo, and a TimeInfo holding three nulls.
     */
    private static final DateParseInfo buildDateParseInfo(ZonedDateTime zonedDateTime) {
        DateParseInfo parsedInfo = new DateParseInfo(true);
        parsedInfo.setYear(zonedDateTime != null ? zonedDateTime.getYear() : null);
        parsedInfo.setMonth(zonedDateTime != null ? zonedDateTime.getMonthValue() : null);
        parsedInfo.setDayOfMonth(zonedDateTime != null ? zonedDateTime.getDayOfMonth() : null);
        if (zonedDateTime != null) {
            org.threeten.bp.ZoneId zone = zonedDateTime.getZone();

            if (zone != null) {
                String zoneID = zone.getId();


                // Looks in the library's ZoneId.SHORT_IDS table for a three-letter key whose value
                // equals this zone's id. A zone id that is not among the values gets an empty
                // short code.
                String shortId = org.threeten.bp.ZoneId.SHORT_IDS.containsValue(zoneID) ? app.helpers.BrowserLauncher.findKeyByValue(org.threeten.bp.ZoneId.SHORT_IDS, zoneID) : "";
                ZoneInfo zoneInfo;
                // Example: America/Los_Angeles maps to PST and gets display code PT. A short code
                // that is not three letters long leaves the display code empty.
                if (shortId.length() == 3) {
                    // display code drops the middle letter of the three-letter short id
                    StringBuilder displayBuilder = (new StringBuilder(shortId)).deleteCharAt(1);
                    String displayCode = displayBuilder.toString();
                    zoneInfo = new ZoneInfo(zone.toString(), shortId, displayCode);
                } else {
                    zoneInfo = new ZoneInfo(zone.toString(), shortId, "");
                }

                parsedInfo.setZoneInfo(zoneInfo);
            }
        }

        Integer hour = zonedDateTime != null ? zonedDateTime.getHour() : null;
        Integer mins = zonedDateTime != null ? zonedDateTime.getMinute() : null;
        Integer secs = zonedDateTime != null ? zonedDateTime.getSecond() : null;
        parsedInfo.setTimeInfo(new TimeInfo(hour, mins, secs));
        // Keeps the wall-clock time of the zone the parse produced and drops the zone, so
        // DateUtils compares it as local time.
        parsedInfo.setDateTime(zonedDateTime != null ? zonedDateTime.toLocalDateTime() : null);
        return parsedInfo;
    }

}
