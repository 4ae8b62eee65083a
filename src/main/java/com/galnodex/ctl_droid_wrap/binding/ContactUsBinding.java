package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Footer;
import com.galnodex.ctl_droid_wrap.activities.Header;

/** Binding of layout activity_contactus: the contact-us screen: back button, the chosen contact info, the Internet and Phone tabs and their pager. */
public class ContactUsBinding extends LegacyBinding {
    public final Header header;
    public final ImageView backButton;
    public final TextView contactInfo;
    public final Footer footer;

    /**
     * No model is bound here, so the caller must wire backButton and set contactInfo itself.
     */
    public ContactUsBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        backButton = root.findViewById(R.id.backButton);
        contactInfo = root.findViewById(R.id.contactInfo);
        footer = root.findViewById(R.id.footer);
    }
}
