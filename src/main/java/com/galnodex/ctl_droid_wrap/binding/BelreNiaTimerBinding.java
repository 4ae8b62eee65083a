package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;

/** Binding of layout activity_self_install_timer: the firmware-update wait with its loading bar and elapsed time. */
public class BelreNiaTimerBinding extends LegacyBinding {
    /**
     * No view model: the loading bar, title and elapsed time are all set by the caller.
     */
    public final ImageView imageLoadingBar;
    public final TextView textTitle;
    public final TextView textTimer;

    public BelreNiaTimerBinding(View root) {
        super(root);
        imageLoadingBar = root.findViewById(R.id.imageLoadingBar);
        textTitle = root.findViewById(R.id.textTitle);
        textTimer = root.findViewById(R.id.textTimer);
    }
}
