/*
 * Drives one step of the fixed-wireless self-install sequence. bindLayout inflates the layout
 * through data binding, gets a SelfHelpIntroOneViewModel owned by this activity, hands it to the
 * binding, and then subscribes to four of its events. Back logs an action and finishes. Next logs
 * an action and starts BelreNiaScanActivity with two boolean extras. Each help link logs an action
 * and opens an info dialog with its own text and image, and the dialog's close button comes back
 * through onSecondaryAction under the action key that both help handlers pass to showInfoDialog.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.FixedWirelessScreenFiveBinding;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.model.ActionEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.SelfHelpIntroOneViewModel;

public class FixedWirelessScreenFiveActivity extends BaseActivity implements BelreNiaErrorFragment.BelreNiaListener{
	private FixedWirelessScreenFiveBinding binding;
	/**
	 * ViewModelProvider ties this instance to the activity, so the same view model comes back
	 * after a configuration change. That is why bindLayout can skip init when data is already
	 * present.
	 */
	private SelfHelpIntroOneViewModel viewModel;

	private void observeBackEvent() {
		viewModel.getBackEvent().observe(this, new Observer<ActionEvent>() {

			@Override
			public void onChanged(ActionEvent actionEvent) {
				tracker.trackAction("myctl|preauth|fw_self_install|plug_in_the_ethernet_cable_from_the_poe_into_the_modem|link|back");
				// Only this activity is finished, so the screen that started it, which is still on
				// the back stack, comes back to the foreground.
				finish();
			}
		});
	}

	private void observeNextEvent() {
		viewModel.getNextEvent().observe(this, new Observer<ActionEvent>() {
			@Override
			public void onChanged(ActionEvent event) {
				tracker.trackAction("myctl|preauth|fw_self_install|plug_in_the_ethernet_cable_from_the_poe_into_the_modem|link|next");
				Intent intent = new Intent(FixedWirelessScreenFiveActivity.this, BelreNiaScanActivity.class);
				// BelreNiaScanActivity reads both extras, so these keys must match the ones it
				// looks up. This screen sends both as true.
				intent.putExtra("isFixedWireless", true);
				intent.putExtra("shouldDisplayQrCodeContent", true);
				// This activity is not finished, so pressing back on the scan screen returns here.
				startActivity(intent);
			}
		});
	}

	private void observePoeAdapterHelp() {
		viewModel.getHelpLinkEvent().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				tracker.trackAction("myctl|preauth|fw_self_install|plug_in_the_ethernet_cable_from_the_poe_into_the_modem|link|what_is_a_poe_adapter");
				// The arguments, in order, are the title and description resources, an empty
				// string, the close label, the action key that onSecondaryAction matches, the
				// tracking name for the modal, and the image shown in it.
				showInfoDialog(getResources().getString(R.string.what_is_poe),
						getResources().getString(R.string.what_is_poe_desc), "",getResources().getString(R.string.close), "getStartednoChatAndCallUsIconscontainsHtmlTags","myctl|preauth|fw_self_install|modal|what_is_a_poe_adapter", R.drawable.img_poe);
			}
		});
	}

	private void observeLanWanPortHelp() {
		viewModel.getSecondHelpLinkEvent().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				tracker.trackAction("myctl|preauth|fw_self_install|plug_in_the_ethernet_cable_from_the_poe_into_the_modem|link|what_is_the_lan_wan_port");
				// This has the same argument layout as the POE dialog, but it uses the LAN/WAN
				// port strings and image. The shared action key means the close button on either
				// dialog is logged as the same close action.
				showInfoDialog(getResources().getString(R.string.what_is_the_lan_wan_port),
						getResources().getString(R.string.what_is_the_lan_wan_port_desc), "",getResources().getString(R.string.close), "getStartednoChatAndCallUsIconscontainsHtmlTags","myctl|preauth|fw_self_install|modal|what_is_the_lan_wan_port", R.drawable.image_wan_port);
			}
		});
	}

	private void bindLayout(Bundle savedInstanceState){
		binding = (FixedWirelessScreenFiveBinding) DataBindingUtil.setContentView(this, R.layout.activity_fixed_wireless_screen_five);
		viewModel = new ViewModelProvider(this).get(SelfHelpIntroOneViewModel.class);
		// Initialise on first launch or when the view model has no data after a restore
		if (savedInstanceState == null || viewModel.getData() == null)
			viewModel.init();

		binding.setViewModel(viewModel);
		// The observers are registered once per activity instance, here during onCreate.
		// Registering them again would fire tracking and navigation twice for each event.
		observeNextEvent();
		observeBackEvent();
		observePoeAdapterHelp();
		observeLanWanPortHelp();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindLayout(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, so the page state is reported again whenever the user comes
		// back from the scan screen or a dialog.
		tracker.trackPageState("myctl|preauth|fw_self_install|plug_in_the_ethernet_cable_from_the_poe_into_the_modem");
	}

	@Override
	public void onSecondaryAction(String actionType) {
		// Only the help dialogs' close key is tracked, and any other action type is ignored. A
		// null actionType would make the string switch throw NullPointerException.
		switch (actionType) {
			case "getStartednoChatAndCallUsIconscontainsHtmlTags":
				tracker.trackAction("myctl|preauth|fw_self_install|plug_in_the_ethernet_cable_from_the_poe_into_the_modem|link|close");
				break;
		}
	}

	@Override
	public void onPrimaryAction(String actionType) {

	}
}
