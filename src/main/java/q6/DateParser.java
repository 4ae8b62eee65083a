package q6;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Reads a date from text in a given pattern. */
public final class DateParser {

    private DateParser() {
    }

    /** The date that text gives in the pattern, or null when the text is null or doesn't match. */
    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // SimpleDateFormat isn't thread-safe, so each call builds its own. Locale.US keeps
            // month and day names in English whatever the device locale is.
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            // A non-matching text gives null like a null text does. A null pattern is not caught
            // here.
            return null;
        }
    }
}
