package utils;

import android.widget.EditText;

/**
 * Small helpers for views.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Puts the cursor after the last character, e.g. after the input's text was re-drawn. */
    public static void moveCursorToEnd(EditText editText) {
        // length() is a valid cursor index, one past the last character. Empty text puts the
        // cursor at 0.
        editText.setSelection(editText.length());
    }
}
