/*
 * Caches the three views of one Wi-Fi info card. It has no view model, so the texts and the copy
 * tap are set by its owner, such as the self-install error dialog binding.
 */
package com.galnodex.ctl_droid_wrap.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.LegacyBinding;

/** Binding of layout self_install_wifi_info_card: a Wi-Fi network name and password with a copy button. */
public class WifiInfoCardBinding extends LegacyBinding {
    public final TextView networkNameText;
    public final TextView passwordText;
    public final Button copyButton;

    public WifiInfoCardBinding(View root) {
        super(root);
        networkNameText = root.findViewById(R.id.networkNameText);
        passwordText = root.findViewById(R.id.passwordText);
        copyButton = root.findViewById(R.id.copyButton);
    }
}
