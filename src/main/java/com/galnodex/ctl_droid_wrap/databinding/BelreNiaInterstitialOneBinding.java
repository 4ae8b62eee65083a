package com.galnodex.ctl_droid_wrap.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.LegacyBinding;

/** Binding of layout activity_self_help_interstitial_one: the modem check's loading bar and its need-help link. */
public class BelreNiaInterstitialOneBinding extends LegacyBinding {
    public final ImageView loadingImage;
    public final TextView needHelp;

    /**
     * There is no view model. The caller drives the loading image and handles the need-help tap.
     */
    public BelreNiaInterstitialOneBinding(View root) {
        super(root);
        loadingImage = root.findViewById(R.id.loadingImage);
        needHelp = root.findViewById(R.id.needHelp);
    }
}
