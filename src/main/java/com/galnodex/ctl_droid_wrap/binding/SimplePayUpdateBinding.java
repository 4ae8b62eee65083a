/*
 * Looks up the navigation bar, back button, payment web view, a message panel with title, message
 * and detail texts, the success view, the sign-out row and button, and the footer in the given
 * root, once, in the constructor. It holds no view model and adds no listeners, so callers load
 * the web view and wire every control through the public final fields.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;

/** Binding of layout activity_simple_pay_update_payment: the payment-method web form, its message and success views, back and sign-out. */
public class SimplePayUpdateBinding extends LegacyBinding {
    public final View navigationBar;
    public final View backButton;
    public final WebView webView;
    public final View messageLayout;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView detailText;
    public final View successView;
    public final View signOutLayout;
    public final View signOutButton;
    public final Footer footer;

    /**
     * Each findViewById runs once here, and no result is checked, so a field whose id is missing
     * from the inflated layout stays null.
     */
    public SimplePayUpdateBinding(View root) {
        super(root);
        navigationBar = root.findViewById(R.id.navigationBar);
        backButton = root.findViewById(R.id.backButton);
        webView = root.findViewById(R.id.webView);
        messageLayout = root.findViewById(R.id.messageLayout);
        titleText = root.findViewById(R.id.titleText);
        messageText = root.findViewById(R.id.messageText);
        detailText = root.findViewById(R.id.detailText);
        successView = root.findViewById(R.id.successView);
        signOutLayout = root.findViewById(R.id.signOutLayout);
        signOutButton = root.findViewById(R.id.signOutButton);
        footer = root.findViewById(R.id.footer);
    }
}
