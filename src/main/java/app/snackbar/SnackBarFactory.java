/*
 * Builds a bottom bar attached to the anchor's root view and fills it from the data: the message,
 * a success or error icon, an optional action and a close button. The action calls the caller's
 * listener and then dismisses the bar; the close button only dismisses it. The bar is returned
 * with the given duration but not shown, so the caller calls show.
 */
package app.snackbar;

import android.view.View;
import android.view.ViewGroup;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;
import com.galnodex.ctl_droid_wrap.utils.snackbar.SnackBarView;
import com.google.android.material.snackbar.BaseTransientBottomBar;

/** Makes the app's own bottom bar (SnackBarView) for a SnackBarData: status icon, message, action and close. */
public final class SnackBarFactory {

    private SnackBarFactory() {
    }

    /** Null when there is nothing to show or no window to show it in. */
    public static BaseTransientBottomBar createSnackbar(View anchorView, int duration, SnackBarData data, View.OnClickListener listener) {
        // The root must be a ViewGroup because it becomes the bar's parent; a missing anchor, data
        // or message also gives null.
        if (anchorView == null || data == null || data.getMessage() == null || !(anchorView.getRootView() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) anchorView.getRootView();
        SnackBarView content = new SnackBarView(parent.getContext(), null);
        AppSnackbar snackbar = new AppSnackbar(parent, content);
        snackbar.setDuration(duration);
        content.getStatusTextView().setText(data.getMessage());
        content.getStatusImageview().setImageResource(data.isSuccess() ? R.drawable.ic_success : R.drawable.ic_error);
        if (data.getActionText() != null) {
            content.getActionTextView().setText(data.getActionText());
            content.getActionTextView().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismissal follows the listener and happens even when no listener was given.
                snackbar.dismiss();
            });
        } else {
            // Without action text, the action view is hidden instead of left blank.
            content.getActionTextView().setVisibility(View.GONE);
        }
        content.getCloseImageview().setOnClickListener(v -> snackbar.dismiss());
        return snackbar;
    }

    private static final class AppSnackbar extends BaseTransientBottomBar<AppSnackbar> {
        AppSnackbar(ViewGroup parent, SnackBarView content) {
            // The content view is passed twice: as the bar's view and as its ContentViewCallback
            // for the show and hide animations.
            super(parent, content, content);
        }
    }
}
