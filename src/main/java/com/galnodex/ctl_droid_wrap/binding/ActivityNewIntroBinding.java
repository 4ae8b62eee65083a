/*
 * Holds the signed-out welcome screen's views, each looked up once by id from the root given to
 * the constructor. It has no view model and no bindViewModel override. This class sets no text,
 * visibility or click listener of its own, and the spinner and crisis views are only exposed as
 * fields.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;

/** Binding of layout activity_new_intro: the signed-out welcome screen. */
public class ActivityNewIntroBinding extends LegacyBinding {
    public final View introLayout;
    public final View logoView;
    public final View titleView;
    public final View subtitleView;
    public final View bodyView;
    public final Spinner spinner;
    public final View signInButton;
    public final View footerView;
    public final View privacyTermsView;
    public final TextView versionView;
    public final View crisisContainer;
    public final TextView crisisText;

    public ActivityNewIntroBinding(View root) {
        super(root);
        introLayout = root.findViewById(R.id.introLayout);
        logoView = root.findViewById(R.id.logoView);
        titleView = root.findViewById(R.id.titleView);
        subtitleView = root.findViewById(R.id.subtitleView);
        bodyView = root.findViewById(R.id.bodyView);
        spinner = root.findViewById(R.id.spinner);
        // The sign-in button and the privacy terms text use ids that differ from their field
        // names: button_sign_in_new_welcome and textView_privacyTerms.
        signInButton = root.findViewById(R.id.button_sign_in_new_welcome);
        footerView = root.findViewById(R.id.footerView);
        privacyTermsView = root.findViewById(R.id.textView_privacyTerms);
        versionView = root.findViewById(R.id.versionView);
        crisisContainer = root.findViewById(R.id.crisisContainer);
        crisisText = root.findViewById(R.id.crisisText);
    }
}
