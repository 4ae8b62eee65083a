/*
 * Input checks for forms: character-class tests, an email pattern, a three-in-a-row repeat test
 * and a password rule. isInvalidEmail and isValidEmail share EMAIL_PATTERN. Every method
 * dereferences its argument, so each one expects a non-null string.
 */
package app.util;

import android.util.Patterns;

import java.util.regex.Pattern;

public final class ValidationUtils {
    public static boolean hasWhitespace(String str) {
        // These patterns are compiled on every call; the result is true as soon as one match is
        // found.
        return Pattern.compile("\\s").matcher(str).find();
    }

    public static boolean hasInvalidCharacters(String str) {
        // True when any character is outside letters, digits and space, ignoring case: "ab-c"
        // gives true.
        return Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE).matcher(str).find();
    }

    public static boolean hasInvalidCharactersStrict(String str) {
        return Pattern.compile("[^a-z0-9-_' ]", Pattern.CASE_INSENSITIVE).matcher(str).find();
    }

    public static boolean hasInvalidName(String str) {
        // An empty string also counts as invalid, since the pattern needs at least one character.
        return !str.matches("^[a-zA-Z0-9-'. ]+$");
    }

    public static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
    );

    public static boolean isInvalidEmail(String str) {
        // Empty input is not reported as invalid here, while isValidEmail reports it as not valid,
        // so both return false for "".
        if (str.isEmpty()) return false;
        return !EMAIL_PATTERN.matcher(str).matches();
    }

    public static boolean hasRepeatingTriple(String str) {
        char[] chars = str.toCharArray();
        // True when any character appears three times in a row: "aaab" gives true and "aabb" gives
        // false; strings shorter than three characters skip the loop and give false.
        for (int i = 0; i < chars.length - 2; i++) {
            if (chars[i] == chars[i + 1]) {
                if (chars[i] == chars[i + 2]) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isValidEmail(String str) {
        if (str.isEmpty()) return false;
        return EMAIL_PATTERN.matcher(str).matches();
    }

    /*
    ^                              #Start of the line
      (?![-&+._])                  #Cannot start with a special character   
      (?!.*?[-&+._]{2})            #Does not contain 2 characters in sequence
      (?!.*[-&+._]$)               #Does not end with a special character
      ['0-9a-zA-Z-&+._]{6,64}+         #Between 6 and 64 characters
    $                            #End of the line
     */
    public static boolean isInvalidPassword(String str) {
        // Text that matches the platform email pattern is never reported invalid; otherwise the
        // regex decides, so "abc.def1" passes and "ab" fails on length.
        return !Patterns.EMAIL_ADDRESS.matcher(str).matches() && !str.matches("^(?![-&+._'])(?!.*?[-&+._']{2})(?!.*[-&+._']$)['0-9a-zA-Z-&+._]{6,64}+$");
    }
}
