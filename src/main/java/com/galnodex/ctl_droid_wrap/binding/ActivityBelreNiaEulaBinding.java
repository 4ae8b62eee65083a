/*
 * Looks up the self-install agreement screen's views once by id: the web view with the agreement,
 * the accept box and its terms text, the agree button, a full-view browser layout and the
 * stop-installation text. It holds no view model and sets no listeners, so whatever uses this
 * binding must wire the taps.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;

/** Binding of layout activity_self_install_eula: the licence agreement, its accept box and buttons. */
public class ActivityBelreNiaEulaBinding extends LegacyBinding {
    public final WebView eulaWebView;
    public final CheckBox acceptCheckBox;
    public final TextView termsText;
    public final Button acceptButton;
    public final RelativeLayout fullViewBrowserLayout;
    public final TextView stopInstallationText;

    public ActivityBelreNiaEulaBinding(View root) {
        super(root);
        eulaWebView = root.findViewById(R.id.eulaWebView);
        acceptCheckBox = root.findViewById(R.id.acceptCheckBox);
        termsText = root.findViewById(R.id.termsText);
        acceptButton = root.findViewById(R.id.button_i_agree);
        fullViewBrowserLayout = root.findViewById(R.id.relativeLayoutFullViewBrowser);
        stopInstallationText = root.findViewById(R.id.textView_stop_installation);
    }
}
