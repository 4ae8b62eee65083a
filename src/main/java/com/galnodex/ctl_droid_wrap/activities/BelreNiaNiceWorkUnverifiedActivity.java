/*
 * Shows the self-install success screen when the connection could not be verified, and offers
 * Wi-Fi personalization, help, and sign-in or return-home actions. onCreate sets up the binding
 * and click observers, then shows a success screen. Tapping personalize opens a manual-connection
 * dialog, and that dialog's open-settings button sets awaitingWifiSettings and opens the system
 * Wi-Fi settings. When the user comes back, onResume compares the current SSID with the values of
 * the first two account lines and either opens BelreNiaPersonalizeWifiActivity or shows an error
 * dialog. Dialog button callbacks are told apart by the tag string passed to showDialog.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.BelreNiaNiceWorkUnverifiedBinding;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.model.HelpItem;
import com.galnodex.ctl_droid_wrap.viewmodel.BelreNiaNiceWorkUnverifiedViewModel;
import com.galnodex.ctl_droid_wrap.view.OverViewActivity;

import java.util.List;

public class BelreNiaNiceWorkUnverifiedActivity
		extends BaseActivity
		implements BelreNiaErrorFragment.BelreNiaListener {

	private BelreNiaNiceWorkUnverifiedViewModel viewModel;
	BelreNiaNiceWorkUnverifiedBinding unverifiedBinding;
	/**
	 * Set only when the user chooses to open Wi-Fi settings; onResume consumes it, so the SSID
	 * check runs once per trip to settings.
	 */
	private boolean awaitingWifiSettings = false;

	/**
	 * Clears any pending flag so that showing the dialog alone never triggers the SSID check; the
	 * tag passed here is the one onSecondaryAction matches.
	 */
	private void showManualWifiDialog() {
		awaitingWifiSettings = false;
		showDialog(
			getResources().getString(R.string.manual_connect_to_wifi_title),
			getResources().getString(R.string.manual_connect_to_wifi_message_content), "",
			getResources().getString(R.string.open_wifi_settings),
			"manualConnectionDialogWithnoChatAndCallUsIcons",
			"myctl|preauth|self_install|success|unverified|layer|manually_connect_to_wifi");
	}

	private void showSsidErrorDialog() {
        showDialog(
                getResources().getString(R.string.we_are_unable_validate_that_you_connected),
                getResources().getString(R.string.to_personalize_your_wifi_you_will_need_to_manually),
                "",
                getResources().getString(R.string.ok),
                "unverifiedPersonalizeWifiErrorDialogWithnoChatAndCallUsIcons",
                "myctl|preauth|self_install|success|unverified|layer|ssid_validation_error");
    }

    /**
     * Callers must already have checked that account data, details and lines are non-null, as
     * onResume does before calling this.
     */
    private boolean isFirstLineSsidMatch() {
        // The size is checked before index 0 is read. The
        // comparison ignores case.
        return !galnoDex.getAccountData().getDetails().getLines().isEmpty() &&
                galnoDex.getAccountData().getDetails().getLines().get(0) != null &&
                !TextUtils.isEmpty(galnoDex.getAccountData().getDetails().getLines().get(0).getValue()) &&
                getSsid() != null &&
                getSsid().equalsIgnoreCase(galnoDex.getAccountData().getDetails().getLines().get(0).getValue());
    }

    /**
     * The size check guards index 1, so a list with a single line returns false without reading
     * it.
     */
    private boolean isSecondLineSsidMatch() {
    	return galnoDex.getAccountData().getDetails().getLines().size() > 1 &&
			    galnoDex.getAccountData().getDetails().getLines().get(1) != null &&
			    !TextUtils.isEmpty(galnoDex.getAccountData().getDetails().getLines().get(1).getValue()) &&
			    getSsid() != null &&
			    getSsid().equalsIgnoreCase(galnoDex.getAccountData().getDetails().getLines().get(1).getValue());
	}

	@Override
    public void onBackPressed() {
		// Back press is ignored on this screen.
	}

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setUpViews(savedInstanceState);

		// Runs after setUpViews, so the binding and all observers exist before the success screen
		// is shown.
		showSuccessScreen(
				"myctl|preauth|self_install|success",
				"self_install_success",
				2000L,
				null
		);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resetting the flag before the check means a later onResume without a new settings visit
		// does nothing. For example, lines with values "HomeNet" and "Guest" and a current SSID of
		// "homenet" match the first line and open personalization.
		if (awaitingWifiSettings) {
			awaitingWifiSettings = false;
			if (galnoDex.getAccountData() != null &&
					galnoDex.getAccountData().getDetails() != null &&
					galnoDex.getAccountData().getDetails().getLines() != null &&
					(isFirstLineSsidMatch() || isSecondLineSsidMatch())) {
				startActivity(new Intent(BelreNiaNiceWorkUnverifiedActivity.this, BelreNiaPersonalizeWifiActivity.class));
			} else {
				showSsidErrorDialog();
			}
		}
	}

	private void onExploreAppClicked(Boolean click) {
		galnoDex.trackEvent("myctl|preauth|self_install|success|unverified|link|explore_app");
		try {
			Intent launchApp = new Intent(this, LaunchActivity.class);
			startActivity(launchApp);
		} catch (Exception ex) {}
	}

	private void onHowToConnectClicked(Boolean click) {
		galnoDex.trackEvent("myctl|preauth|self_install|success|unverified|link|how_to_connect_devices");
		openHowToConnectHelp();
	}

	private void onPersonalizeWifiClicked(Boolean click) {
		galnoDex.trackEvent("myctl|preauth|self_install|success|unverified|button|personalize_wifi");
		showManualWifiDialog();
	}

	/**
	 * Sign-in state is read at tap time, so the same button either returns signed-in users to the
	 * matching overview with the login flag cleared, or sends others to LoginActivity with the
	 * flag set.
	 */
	private void onReturnOrSignInClicked(Boolean click) {
		if (galnoDex.isSignedIn()) {
			galnoDex.trackEvent("myctl|preauth|self_install|success|unverified|button|return_to_home");
			galnoDex.setLoginFlag(false);
			if (galnoDex.isSimplePayAccount()) {
				startActivity(new Intent(BelreNiaNiceWorkUnverifiedActivity.this, SimplePayOverViewActivity.class));
			} else {
				startActivity(new Intent(BelreNiaNiceWorkUnverifiedActivity.this, OverViewActivity.class));
			}
		} else {
			galnoDex.trackEvent("myctl|preauth|self_install|success|unverified|button|sign_in_to_manage_modem");
			galnoDex.setLoginFlag(true);
			startActivity(new Intent(BelreNiaNiceWorkUnverifiedActivity.this, LoginActivity.class));
		}
	}

	/**
	 * Searches the "Internet" help items for the wireless-device topic by case-insensitive title;
	 * with no match, a null item is still sent to HelpDescription.
	 */
	private void openHowToConnectHelp() {
		List<HelpItem> helpItemList = getHelpItems("Internet");
		HelpItem helpItem = null;
		for (HelpItem item : helpItemList) {
			if (item.getTitle().equalsIgnoreCase("How To Connect Your Wireless Device")) {
				helpItem = item;
				break;
			}
		}
		Intent intent = new Intent(BelreNiaNiceWorkUnverifiedActivity.this, HelpDescription.class);
		intent.putExtra("Help", helpItem);
		intent.putExtra(HelpDescription.EXTRA_IS_FROM_HELP, false);
		startActivity(intent);
	}

	private void observeExploreApp() {
		viewModel.getExploreAppClicked().observe(this, clicked -> onExploreAppClicked(clicked));
	}

	private void observeHowToConnect() {
		viewModel.getHowToConnectClicked().observe(this, data -> onHowToConnectClicked(data));
	}

	private void setUpViews(Bundle savedInstanceState) {
		unverifiedBinding = DataBindingUtil.setContentView(
				BelreNiaNiceWorkUnverifiedActivity.this,
				R.layout.activity_self_install_nice_work_unverified);

		viewModel = new ViewModelProvider(this).get(BelreNiaNiceWorkUnverifiedViewModel.class);

		// load runs on a fresh start or when the retained view model has no account data yet.
		if (savedInstanceState == null || viewModel.getAccountData() == null) {
			viewModel.load();
		}

		unverifiedBinding.setViewModel(viewModel);

		galnoDex.trackScreen("myctl|preauth|self_install|success|unverified");

		observePersonalizeWifi();

		// For signed-in users, the manage-modem text and button are relabeled for returning home
		// and the explore links are hidden; only signed-out users get the explore and
		// how-to-connect observers.
		if (galnoDex.isSignedIn()) {
			unverifiedBinding.manageModemText.setText(getResources().getString(R.string.or_you_can_return_to_home_to_the_account_management));
			unverifiedBinding.manageModemButton.setText(getResources().getString(R.string.return_to_home));
			unverifiedBinding.exploreLinksLayout.setVisibility(View.GONE);
		} else {
			unverifiedBinding.manageModemButton.setVisibility(View.VISIBLE);
			unverifiedBinding.exploreLinksLayout.setVisibility(View.VISIBLE);
			observeExploreApp();
			observeHowToConnect();
		}
		// Registered in both cases, because onReturnOrSignInClicked picks its target from the
		// sign-in state.
		observeManageModem();
	}

    private void observeManageModem() {
    	viewModel.getReturnOrSignInClicked().observe(this, click -> onReturnOrSignInClicked(click));
	}

	public void observePersonalizeWifi() {
		viewModel.getPersonalizeWifiClicked().observe(this, click -> onPersonalizeWifiClicked(click));
	}

	@Override
	public void onPrimaryAction(String tag) {

	}

	@Override
	public void onSecondaryAction(String tag) {
		// The tags match those given to showDialog. The error dialog's button only logs, while the
		// manual-connection button arms the SSID check and opens the system Wi-Fi settings screen;
		// any other tag does nothing.
		switch (tag) {
			case "unverifiedPersonalizeWifiErrorDialogWithnoChatAndCallUsIcons":
				galnoDex.trackEvent("myctl|preauth|self_install|success|unverified|layer|ssid_validation_error|link|ok");
			break;
			case "manualConnectionDialogWithnoChatAndCallUsIcons":
				galnoDex.trackEvent("myctl|preauth|self_install|success|unverified|layer|manually_connect_to_wifi|link|open_wifi_settings");
				awaitingWifiSettings = true;
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
			break;
		}
	}
}
