/*
 * Holds the outcome of parsing a date string: a parsed flag fixed at construction, plus year,
 * month, day, zone, time and a combined LocalDateTime that the parser fills in through setters.
 * The DateUtils callers read only the flag, the date-time and the time info when they compare or
 * format.
 */
package app.util;

public final class DateParseInfo {
    private Integer year;
    private Integer month;
    private Integer dayOfMonth;
    private ZoneInfo zoneInfo;
    private TimeInfo timeInfo;
    private org.threeten.bp.LocalDateTime dateTime;
    /**
     * Set once in the constructor. Every other field starts null and stays null until its setter
     * runs.
     */
    private final boolean parsed;

    public DateParseInfo(boolean parsed) {
        this.parsed = parsed;
    }

    public final boolean isParsed() {
        return this.parsed;
    }

    public final org.threeten.bp.LocalDateTime getDateTime() {
        return this.dateTime;
    }

    public final void setDateTime(org.threeten.bp.LocalDateTime dateTime) {
        this.dateTime = dateTime;
    }


    public final Integer getYear() {
        return this.year;
    }

    public final void setYear(Integer num) {
        this.year = num;
    }

    public final void setMonth(Integer num) {
        this.month = num;
    }

    public final void setDayOfMonth(Integer num) {
        this.dayOfMonth = num;
    }

    public final ZoneInfo getZoneInfo() {
        return this.zoneInfo;
    }

    public final void setZoneInfo(ZoneInfo zoneInfo) {
        this.zoneInfo = zoneInfo;
    }


    public final TimeInfo getTimeInfo() {
        return this.timeInfo;
    }

    public final void setTimeInfo(TimeInfo timeInfo) {
        this.timeInfo = timeInfo;
    }
    /**
     * Only the parsed flag is compared and the date fields play no part, so two parsed results for
     * different days are equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DateParseInfo) {
                if (this.parsed == ((DateParseInfo) obj).parsed) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns 1 when parsed and 0 otherwise, which matches equals because that also looks only at
     * the flag.
     */
    public int hashCode() {
        boolean isParsed = this.parsed;
        if (isParsed) {
            return 1;
        }
        return isParsed ? 1 : 0;
    }

    public String toString() {
        return "DateParseInfo(isParsed=" + this.parsed + ')';
    }
}
