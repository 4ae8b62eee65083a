package com.galnodex.ctl_droid_wrap.fragment;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galnodex.ctl_droid_wrap.activities.BaseActivity;

/**
 * Base of the internet page that finds the customer's secure Wi-Fi (Assia) modem. Finding the
 * modem from the phone needs the location permission (Android gives Wi-Fi details only with it):
 * refreshLocationAccess asks for it, and once it is granted the page looks the modem up
 * (handleDeviceData). A denial shows the modem requirement again (onLocationDenied).
 */
public abstract class AssiaManagerImpl extends Fragment {
    private static final int LOCATION_REQUEST_CODE = 1001;

    public abstract void setPermissionRequested(boolean flag);

    /** The permission was asked for before (so a refusal is the user's answer, not a first start). */
    public abstract boolean shouldShowLocationRationale();

    public abstract void showErrorMessage(String errorMessage);

    public abstract void onLocationDenied();

    public abstract void trackEvent(String event);

    public abstract void setErrorKey(String errorKey);

    public abstract void trackPage(String event);

    public abstract void onResumed();

    /** Looks the modem up by the account's line; the serial number narrows it when known. */
    public abstract void handleDeviceData(String deviceSerial);

    /** Finds the modem when the location permission is held, else asks for it. */
    public void refreshLocationAccess() {
        // Detached from an activity, nothing is checked or asked.
        if (getActivity() == null) {
            return;
        }
        // Three outcomes: already held, so find the modem; refused for good, so show the
        // requirement; otherwise ask.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            findModem();
        } else if (shouldShowLocationRationale() && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Refused for good: Android shows no prompt any more.
            setErrorKey("location_permission_denied");
            // Same key and path as a denial answered in onRequestPermissionsResult.
            onLocationDenied();
        } else {
            // Recorded before asking; shouldShowLocationRationale reports whether it was asked
            // before.
            setPermissionRequested(true);
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_REQUEST_CODE);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to other requests are left to super.
        if (requestCode != LOCATION_REQUEST_CODE) {
            return;
        }
        // Only the first entry, fine location, decides. An empty array, as after an interrupted
        // request, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            trackPage("my_products|internet|sw_exception|permission_granted");
            findModem();
        } else {
            setErrorKey("location_permission_denied");
            onLocationDenied();
        }
    }

    private void findModem() {
        // The loader shows only under a BaseActivity and is not hidden anywhere in this class.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoader();
        }
        // No serial is known here, so the lookup goes by the account's line alone.
        handleDeviceData(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumed();
    }
}
