package com.galnodex.ctl_droid_wrap.common;

import android.os.Handler;
import android.os.Looper;

import com.galnodex.ctl_droid_wrap.activities.BaseActivity;

/**
 * Keeps the signed-in web session alive: while the screen's calls succeed, the session is
 * refreshed once the delay has passed; a new call (or sign-out) stops the pending refresh.
 */
public class KeepAliveManager {
    // A light signed-in call that the session answers (the profile read).
    static final String KEEP_ALIVE_URL = "https://eam.isp.example/eam/api/getProfile.do";
    // 15 minutes, the keep-alive default of the app config.
    private static final long DELAY_MILLIS = 15 * 60 * 1000L;
    private final BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ping = new Runnable() {
        @Override
        public void run() {
            if (!activity.isFinishing()) {
                activity.callApi("POST", KEEP_ALIVE_URL, null, false, null);
            }
        }
    };

    public KeepAliveManager(BaseActivity activity) {
        this.activity = activity;
    }

    public void continueKeepAlive() {
        handler.removeCallbacks(ping);
        handler.postDelayed(ping, DELAY_MILLIS);
    }

    public void destroyKeepAlive() {
        handler.removeCallbacks(ping);
    }
}
