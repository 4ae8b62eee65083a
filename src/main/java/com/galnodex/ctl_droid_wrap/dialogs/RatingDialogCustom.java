/*
 * Shows an alert dialog with a title, a message and two buttons, and passes which button was
 * tapped to an optional ResultCallback as a fixed string key.
 */
package com.galnodex.ctl_droid_wrap.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;

/**
 * The app's own rating prompt: "Rate us" or "Not now", reported to the callback as
 * "rating_dialog_rate_us_clicked" or "rating_dialog_not_now_clicked".
 */
public class RatingDialogCustom extends DialogFragment {
    private final ResultCallback callback;

    /**
     * Leaves the callback null, so taps on a dialog built this way, including one the system
     * recreates, are reported nowhere.
     */
    public RatingDialogCustom() {
        this(null);
    }

    public RatingDialogCustom(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rating_dialog_title)
                .setMessage(R.string.rating_dialog_message)
                .setPositiveButton(R.string.rating_dialog_rate_us, (dialog, which) -> report("rating_dialog_rate_us_clicked"))
                .setNegativeButton(R.string.rating_dialog_not_now, (dialog, which) -> report("rating_dialog_not_now_clicked"))
                .create();
    }

    private void report(String result) {
        if (callback != null) {
            // The first argument is always 0; only the string tells the two buttons apart.
            callback.onResult(0, result);
        }
    }
}
