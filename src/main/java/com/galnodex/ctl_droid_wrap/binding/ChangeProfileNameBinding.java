package com.galnodex.ctl_droid_wrap.binding;

import android.view.View;

/** Binding of layout activity_secure_wifi2_change_profile_name: the same views as the create-group layout. */
public class ChangeProfileNameBinding extends CreateUserProfileBinding {
    /**
     * The layout must carry every id the parent looks up, including header and footer.
     */
    public ChangeProfileNameBinding(View root) {
        super(root);
    }
}
