/*
 * Looks up the converted-account notice's header, footer, the two account texts, the learn-more
 * link and the close button once. No text or listener is set here, so callers fill and wire them
 * through the fields.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;

/** Binding of layout c2e_conversion (the account-converted notice). */
public class C2eConversionBinding extends LegacyBinding {
    public final Header header;
    public final Footer footer;
    public final TextView accountNumberText;
    public final TextView accountNameText;
    /**
     * Typed as plain View; any click behaviour comes from code that reads this field.
     */
    public final View learnMoreLink;
    public final View closeButton;

    public C2eConversionBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        footer = root.findViewById(R.id.footer);
        accountNumberText = root.findViewById(R.id.accountNumberText);
        accountNameText = root.findViewById(R.id.accountNameText);
        learnMoreLink = root.findViewById(R.id.learnMoreLink);
        closeButton = root.findViewById(R.id.closeButton);
    }
}
