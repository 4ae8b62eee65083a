package app.base;

import android.content.Intent;

import com.galnodex.ctl_droid_wrap.model.SnackBarData;

import androidx.navigation.NavDestination;

/**
 * Callbacks a screen exposes to shared UI helpers for connectivity, messages, loading state and
 * navigation.
 */
public interface ScreenController {
    boolean isConnected();

    void showMessage(String message);

    void showError(int error);

    void setLoading(boolean loading);

    void refresh();

    void retry();

    void showSnackBar(SnackBarData snackBarData);


    void setVisible(boolean visible);


    void setEnabled(boolean enabled);

    /**
     * Whether a screen may navigate on: the current destination is the expected one and not the
     * target.
     */
    boolean canNavigate(NavDestination current, NavDestination expected, NavDestination target);

    void showProgress();

    void clearInput();

    void dismiss();
    void goBack();

    void shareContent(Intent intent, String text);


    void hideLoading();

    void onFinish();
}
