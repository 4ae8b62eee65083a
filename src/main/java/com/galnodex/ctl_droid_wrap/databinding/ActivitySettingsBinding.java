/*
 * Caches the prepaid settings screen's views, including a nested binding for the inactive-account
 * panel, and connects three of that panel's taps to a SettingsViewModel. Only the return-label
 * link, call icon and chat icon get listeners here; the sign-out button, menu list and text lines
 * are filled and wired by whatever uses the public fields. The view model is held in a field set
 * by setViewModel, and bindViewModel does nothing while it is null.
 */
package com.galnodex.ctl_droid_wrap.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.Header;
import com.galnodex.ctl_droid_wrap.binding.LegacyBinding;
import com.galnodex.ctl_droid_wrap.viewmodel.SettingsViewModel;

/**
 * Binding of layout settings (as the prepaid settings screen binds it): the names, customer-since
 * and version lines, the menu, the sign-out button, the tips and the inactive-account panel with
 * its return-label, call and chat taps.
 */
public class ActivitySettingsBinding extends LegacyBinding {
    public final Header header;
    public final ScrollView settingsScrollView;
    public final TextView firstNameText;
    public final TextView lastNameText;
    public final TextView customerSinceText;
    public final ListView settingsList;
    public final Button signOutButton;
    public final TextView versionText;
    public final View topTipLayout;
    public final View bottomTipLayout;
    public final View inactiveLayout;
    public final InactiveAccountBinding inactiveAccount;
    private SettingsViewModel viewModel;

    public ActivitySettingsBinding(View root) {
        super(root);
        header = root.findViewById(R.id.header);
        // Several fields are named differently from their ids: firstNameText comes from
        // settings_title and settingsList from waitingServicesList, for example. Search by id when
        // tracing a field to the layout.
        settingsScrollView = root.findViewById(R.id.scroll);
        firstNameText = root.findViewById(R.id.settings_title);
        lastNameText = root.findViewById(R.id.settings_title_lastname);
        customerSinceText = root.findViewById(R.id.customer_since);
        settingsList = root.findViewById(R.id.waitingServicesList);
        signOutButton = root.findViewById(R.id.button);
        versionText = root.findViewById(R.id.textViewSettingVersion);
        topTipLayout = root.findViewById(R.id.relToolKitTop);
        bottomTipLayout = root.findViewById(R.id.relToolKitMid);
        inactiveLayout = root.findViewById(R.id.inactiveAccount);
        // The panel's children are found inside inactiveLayout, so the layout must contain an
        // inactiveAccount view; with a null panel the nested constructor would throw a
        // NullPointerException.
        inactiveAccount = new InactiveAccountBinding(inactiveLayout);
    }

    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    /**
     * Returns the model last passed to setViewModel, or null before the first call.
     */
    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        // Captured as a final local so each listener calls the model that was set when this
        // binding pass ran, not one set later.
        final SettingsViewModel model = viewModel;
        inactiveAccount.returnLabelLink.setOnClickListener(view -> model.onReturnLabelClick());
        inactiveAccount.callIcon.setOnClickListener(view -> model.onCallClick());
        inactiveAccount.chatIcon.setOnClickListener(view -> model.onChatClick());
    }

    /** The included inactive-account panel (layout sp_settings_inactive). */
    public static class InactiveAccountBinding {
        public final ImageView phoneTopImage;
        public final ImageView tabletTopImage;
        public final ImageView phoneBottomImage;
        public final ImageView tabletBottomImage;
        public final View returnLabelLink;
        public final TextView visitHomeText;
        public final View callIcon;
        public final View chatIcon;

        /**
         * Looking ids up from the panel root, not the whole screen, keeps callIcon and chatIcon
         * bound to the panel's own views even if the screen reused those ids elsewhere.
         */
        InactiveAccountBinding(View root) {
            phoneTopImage = root.findViewById(R.id.phoneTopImage);
            tabletTopImage = root.findViewById(R.id.tabletTopImage);
            phoneBottomImage = root.findViewById(R.id.phoneBottomImage);
            tabletBottomImage = root.findViewById(R.id.tabletBottomImage);
            returnLabelLink = root.findViewById(R.id.returnLabelLink);
            visitHomeText = root.findViewById(R.id.visitHomeText);
            callIcon = root.findViewById(R.id.callIcon);
            chatIcon = root.findViewById(R.id.chatIcon);
        }
    }
}
