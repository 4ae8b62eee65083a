/*
 * String helpers for cleaning, checking, formatting and parsing text, mostly phone numbers and
 * names, plus a raw-resource reader. Two helpers are static, and the rest are instance methods
 * that keep no state. Several build on trimOrEmpty or isBlank, so null and whitespace-only input
 * are handled alike.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {

    /**
     * Removes every non-alphanumeric character, then any run of non-digits at the end, then
     * upper-cases, so "ab-12 cd" becomes "ab12cd", then "ab12", then "AB12". Input with no digit,
     * such as "Abc", ends up empty, and null or empty input is returned unchanged.
     */
    public static String sanitizeAlphanumeric(String input) {
        if (!TextUtils.isEmpty(input)) {
            input = input.replaceAll("[^a-zA-Z0-9]+", "");
            input = input.replaceAll("\\D+$", "");
            input = input.toUpperCase(Locale.ENGLISH);
        }
        return input;
    }

    public static boolean isPhoneNumber(String s) {
        // Input: Matches with both 1234567890 and 123-456-7890.
        String pattern = "\\d{10}|(?:\\d{3}-){2}\\d{4}";
        // matches needs the whole string to fit, so "(123)4567890" or a trailing space fails, and
        // a null s throws NullPointerException.
        return s.matches(pattern);
    }

    /**
     * Returns "" for null or empty input and the trimmed value otherwise, so a blank "  " also
     * comes back as "".
     */
    public String trimOrEmpty(String input) {
        if (input == null || input.isEmpty()) {
            return ("");
        }
        return input.trim();
    }

    /**
     * True when any whitespace character occurs anywhere; the pattern is compiled again on each
     * call, and input must be non-null.
     */
    public boolean containsWhitespace(String input) {
        Pattern p = Pattern.compile("\\s");
        Matcher m = p.matcher(input);
        return m.find();
    }


    /**
     * Anything but ASCII letters, digits and the plain space counts as special, so "a_b" and "é"
     * return true, while an empty string returns false.
     */
    public boolean hasSpecialCharacters(String s) {
        Pattern pattern = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(s);
        return matcher.find();
    }

    public Boolean containsIgnoreCase(String str, String searchStr) {
        return str.toLowerCase().contains((searchStr));
    }


    // Formats a 13-character number as XXX-XXX-XXXX followed by the extension
    public String formatPhoneWithExtension(String phone) {
        // Null, empty or any length other than 13 is returned unchanged; "1234567890123" splits
        // into 123, 456, 7890 and extension 123, giving "123-456-7890 123".
        if (TextUtils.isEmpty(phone) || phone.length() != 13) return phone;
        String areaCode = phone.substring(0, 3);
        String prefix = phone.substring(3, 6);
        String number = phone.substring(6, 10);
        String extension = phone.substring(10);
        return areaCode + "-" + prefix + "-" + number + " " + extension;
    }

    // Formats a 10-digit number as XXX-XXX-XXXX
    public String formatPhoneNumber(String s) {
        // Any other length is returned as is, and a null s throws NullPointerException; the
        // characters are not checked to be digits.
        if (s.length() == 10) {
            return s.substring(0, 3) + '-' +
                    s.substring(3, 6) + '-' +
                    s.substring(6);
        }
        return s;
    }

    /**
     * Returns the first run of digits, with a fraction only when a dot is followed by digits:
     * "Save 12.50 now" gives "12.50", "v3." gives "3", "-5" gives "5", and blank or number-free
     * input gives "".
     */
    public String extractNumber(String input) {
        if (isBlank(input)) return "";
        try {
            // Find the first integer or decimal number in the string
            Pattern pattern = Pattern.compile("(\\d+(?:\\.\\d+)?)");
            Matcher matcher = pattern.matcher(input);
            if (matcher.find()) {
                // Return the first number found in the string
                return matcher.group(1);
            } else {
                // No numeric value found in this string
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Null, blank, or shorter than numOfCharacter after trimming gives ""; otherwise the last
     * numOfCharacter characters, so takeLast("1234567890", 4) is "7890".
     */
    public String takeLast(String input, int numOfCharacter) {
        String trimmed = trimOrEmpty(input);
        if (trimmed.isEmpty() || trimmed.length() < numOfCharacter) return "";
        return input.substring(input.length() - numOfCharacter);
    }

    /**
     * Upper-cases the first character and lower-cases the rest of the trimmed name in the default
     * locale, so " mARY " becomes "Mary"; a null name throws NullPointerException.
     */
    public String capitalizeFirst(String name) {
        name = name.trim();
        if (!name.isEmpty()) {
            name = name.trim();
            name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        }
        return name;

    }

    /**
     * Lower-cases the trimmed input, then title-cases each character after a space character, so "
     * hELLO wORLD" becomes "Hello World"; tabs and newlines are not space characters here, so
     * "a\tb" gives "A\tb".
     */
    public String toTitleCase(String input) {
        // make empty string if null is passed
        input = trimOrEmpty(input);
        if (!input.isEmpty()) {
            input = input.trim().toLowerCase();
            StringBuilder titleCase = new StringBuilder(input.length());
            boolean nextTitleCase = true;

            for (char c : input.toCharArray()) {
                if (Character.isSpaceChar(c)) {
                    nextTitleCase = true;
                } else if (nextTitleCase) {
                    c = Character.toTitleCase(c);
                    nextTitleCase = false;
                }
                titleCase.append(c);
            }
            return titleCase.toString();
        }
        return input;
    }

    /**
     * True for null, empty or whitespace-only text, judged by trim, which strips characters up to
     * U+0020.
     */
    public boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        return str.trim().isEmpty();
    }

    /**
     * Reads the raw resource as UTF-8 text; opening happens outside the try, so unlike
     * ResourceReader.readRawText a missing resource throws to the caller, while a read failure
     * prints the trace and returns what was read.
     */
    public String readRawResource(Context context, int rawResId) {
        InputStream inputStream = context.getResources().openRawResource(rawResId);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];

        try {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return writer.toString();
    }
}
