/*
 * Looks up the password-check screen's header, footer, password field, visibility toggle, submit
 * button and cancel button once from the root. It has no view model and sets no listeners, so
 * every view is wired through the public fields.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;

/** Binding of layout biometric_signin_screen: the password check before biometrics are turned on. */
public class BiometricSigninBinding extends LegacyBinding {
    public final Header header;
    public final Footer footer;
    public final EditText passwordEditText;
    public final ImageView passwordToggle;
    /**
     * Typed as plain View, so callers can attach clicks directly but need a cast for anything
     * specific to a button.
     */
    public final View submitBtn;
    public final View cancelBtn;

    public BiometricSigninBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        footer = root.findViewById(R.id.footer);
        passwordEditText = root.findViewById(R.id.passwordEditText);
        passwordToggle = root.findViewById(R.id.passwordToggle);
        submitBtn = root.findViewById(R.id.submit_btn);
        cancelBtn = root.findViewById(R.id.cancel_btn);
    }
}
