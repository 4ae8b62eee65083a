/*
 * Shows the step where the power supply is unplugged from the PoE adapter in the fixed-wireless
 * self-install sequence. bindLayout binds the layout to an activity-owned
 * SelfHelpIntroOneViewModel and registers observers for next, back and the help link. Next starts
 * FixedWirelessScreenThreeActivity, back finishes, and the help link opens the PoE info dialog.
 * The dialog's close button is logged through onSecondaryAction, which matches the action key
 * passed to showInfoDialog.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.FixedWirelessScreenTwoBinding;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.model.ActionEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.SelfHelpIntroOneViewModel;

public class FixedWirelessScreenTwoActivity extends BaseActivity implements BelreNiaErrorFragment.BelreNiaListener{
	private FixedWirelessScreenTwoBinding binding;
	/**
	 * The view model is shared with the layout through binding.setViewModel, and the observers in
	 * this class listen to its events.
	 */
	private SelfHelpIntroOneViewModel viewModel;

	private void observeBackEvent() {
		viewModel.getBackEvent().observe(this, new Observer<ActionEvent>() {

			@Override
			public void onChanged(ActionEvent actionEvent) {
				tracker.trackAction(" myctl|preauth|fw_self_install|unplug_the_power_supply_from_the_poe_adpater|link|back");
				// Only this activity is finished, so the screen that started it comes back to the
				// foreground.
				finish();
			}
		});
	}

	private void observeNextEvent() {
		viewModel.getNextEvent().observe(this, new Observer<ActionEvent>() {
			@Override
			public void onChanged(ActionEvent event) {
				tracker.trackAction("myctl|preauth|fw_self_install|fw_self_identify|button|next");
				Intent intent = new Intent(FixedWirelessScreenTwoActivity.this, FixedWirelessScreenThreeActivity.class);
				// This activity stays on the back stack while the next step is shown.
				startActivity(intent);
			}
		});
	}

	private void observePoeAdapterHelp() {
		viewModel.getHelpLinkEvent().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				tracker.trackAction(" myctl|preauth|fw_self_install|unplug_the_power_supply_from_the_poe_adpater|link|what_does_the_antenna_look_like");
				// The arguments match the other PoE dialogs: title and description, an empty
				// string, the close label, the key that onSecondaryAction checks, the modal
				// tracking name and the adapter image.
				showInfoDialog(getResources().getString(R.string.what_is_poe),
						getResources().getString(R.string.what_is_poe_desc), "",getResources().getString(R.string.close), "getStartednoChatAndCallUsIconscontainsHtmlTags","myctl|preauth|fw_self_install|modal|what_is_a_poe_adapter", R.drawable.img_poe);
			}
		});
	}

	private void bindLayout(Bundle savedInstanceState){
		binding = (FixedWirelessScreenTwoBinding) DataBindingUtil.setContentView(this, R.layout.activity_fixed_wireless_screen_two);
		viewModel = new ViewModelProvider(this).get(SelfHelpIntroOneViewModel.class);
		// Initialise on first launch or when the view model has no data after a restore
		if (savedInstanceState == null || viewModel.getData() == null)
			viewModel.init();

		binding.setViewModel(viewModel);
		observeNextEvent();
		observeBackEvent();
		// The three observers are registered once per activity instance, so each event triggers
		// its handler once.
		observePoeAdapterHelp();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindLayout(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on each resume, so the page state is logged again after returning from the
		// next step or the dialog.
		tracker.trackPageState(" myctl|preauth|fw_self_install|unplug_the_power_supply_from_the_poe_adpater");
	}

	@Override
	public void onSecondaryAction(String actionType) {
		// Only the help dialog's close key produces a tracking call, and other keys are ignored.
		switch (actionType) {
			case "getStartednoChatAndCallUsIconscontainsHtmlTags":
				tracker.trackAction(" myctl|preauth|fw_self_install|unplug_the_power_supply_from_the_poe_adpater|link|close");
				break;
		}
	}

	@Override
	public void onPrimaryAction(String actionType) {

	}
}
