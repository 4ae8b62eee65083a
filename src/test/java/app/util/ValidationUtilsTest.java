/*
 * Calls ValidationUtils' static checks directly on sample strings, with Robolectric providing the
 * Android runtime the rules run on.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-in and profile forms rest on these rules (username, e-mail, password). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValidationUtilsTest {

    @Test
    public void passwordRulesRefuseLeadingDoubledAndTrailingSpecialCharacters() {
        // A single special character between letters passes. Each failing case breaks one rule: a
        // leading, a doubled or a trailing special character, or too short a value.
        assertFalse(ValidationUtils.isInvalidPassword("secret.word1"));
        assertTrue(ValidationUtils.isInvalidPassword(".secret1"));
        assertTrue(ValidationUtils.isInvalidPassword("sec..ret1"));
        assertTrue(ValidationUtils.isInvalidPassword("secret1_"));
        assertTrue(ValidationUtils.isInvalidPassword("short"));
        // what the platform takes for an e-mail address is never flagged
        assertFalse(ValidationUtils.isInvalidPassword("a.b@example.com"));
    }

    @Test
    public void emailChecksTreatEmptyInputDifferently() {
        assertTrue(ValidationUtils.isValidEmail("user.name+tag@mail.example"));
        assertTrue(ValidationUtils.isInvalidEmail("user@@mail"));
        // Empty input is neither invalid nor valid, so isInvalidEmail is not the negation of
        // isValidEmail. A form must check for emptiness separately.
        assertFalse(ValidationUtils.isInvalidEmail(""));
        assertFalse(ValidationUtils.isValidEmail(""));
    }

    @Test
    public void usernameCharacterRules() {
        // The plain check flags a hyphen, while the Strict one accepts hyphen, underscore and
        // apostrophe.
        assertTrue(ValidationUtils.hasInvalidCharacters("ab-c"));
        assertFalse(ValidationUtils.hasInvalidCharactersStrict("ab-c_d'e"));
        // Three equal characters in a row are flagged; two are not.
        assertTrue(ValidationUtils.hasRepeatingTriple("aaab"));
        assertFalse(ValidationUtils.hasRepeatingTriple("aab"));
        assertTrue(ValidationUtils.hasInvalidName(""));
    }
}
