package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Tells the user that the account is closed. The overview opens it from its closed-account
 * alert; once seen, the overview no longer shows that alert (until the account changes or the
 * user signs in again).
 */
public class AccountClosedActivity extends BaseActivity {
    /** The closed-account notice was seen for the current account. */
    public static boolean isActive;
    /** The closed-account notice was shown in this sign-in. */
    public static boolean alertShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_closed);
        // Both flags are set as soon as the screen opens, not on the button, and are static, so
        // they reset when the process ends.
        isActive = true;
        alertShown = true;
        findViewById(R.id.accountClosedButton).setOnClickListener(view -> {
            // RESULT_OK marks the notice as acknowledged; leaving by back gives RESULT_CANCELED.
            setResult(RESULT_OK);
            finish();
        });
    }
}
