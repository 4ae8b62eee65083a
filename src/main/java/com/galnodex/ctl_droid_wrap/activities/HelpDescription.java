package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.HelpItem;

/**
 * One support topic (a HelpItem handed in as the "Help" extra): its title, and its page in an
 * embedded WebView.
 */
public class HelpDescription extends BaseActivity {
    /** Whether the topic was opened from the help list (extra of the callers). */
    public static final String EXTRA_IS_FROM_HELP = "isFromHelp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_description);
        HelpItem item = (HelpItem) getIntent().getSerializableExtra("Help");
        TextView title = findViewById(R.id.helpTitle);
        WebView page = findViewById(R.id.helpPage);
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        page.setWebViewClient(new WebViewClient());
        // Without the "Help" extra the title and page stay empty. A topic without a URL shows only
        // its title.
        if (item != null) {
            title.setText(item.getTitle());
            if (item.getUrl() != null) {
                page.loadUrl(item.getUrl());
            }
        }
    }
}
