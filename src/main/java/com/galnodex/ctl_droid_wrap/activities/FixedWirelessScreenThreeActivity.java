/*
 * Shows the PoE power-supply step of the fixed-wireless self-install sequence. bindLayout binds
 * the layout to an activity-owned SelfHelpIntroOneViewModel and subscribes to its next, back and
 * help-link events. Next logs an action and starts FixedWirelessScreenFourActivity. Back logs an
 * action and finishes. The help link opens a PoE info dialog, and that dialog's close button is
 * logged through onSecondaryAction under the action key both places share.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.FixedWirelessScreenThreeBinding;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.model.ActionEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.SelfHelpIntroOneViewModel;

public class FixedWirelessScreenThreeActivity extends BaseActivity implements BelreNiaErrorFragment.BelreNiaListener{
	private FixedWirelessScreenThreeBinding binding;
	/**
	 * The view model is created or restored by ViewModelProvider in bindLayout, and the observers
	 * below read it, so it must be set before any of them are registered.
	 */
	private SelfHelpIntroOneViewModel viewModel;

	private void observeBackEvent() {
		viewModel.getBackEvent().observe(this, new Observer<ActionEvent>() {

			@Override
			public void onChanged(ActionEvent actionEvent) {
				tracker.trackAction("myctl|preauth|fw_self_install|plug_in_the_poe_power_supply|link|back");
				// Finishing returns the user to the previous step, which is still on the back
				// stack.
				finish();
			}
		});
	}

	private void observeNextEvent() {
		viewModel.getNextEvent().observe(this, new Observer<ActionEvent>() {
			@Override
			public void onChanged(ActionEvent event) {
				tracker.trackAction("myctl|preauth|fw_self_install|plug_in_the_poe_power_supply|button|next");
				Intent intent = new Intent(FixedWirelessScreenThreeActivity.this, FixedWirelessScreenFourActivity.class);
				// This activity is not finished, so back from the power-cord step returns here.
				startActivity(intent);
			}
		});
	}

	private void observePoeAdapterHelp() {
		viewModel.getHelpLinkEvent().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				tracker.trackAction("myctl|preauth|fw_self_install|plug_in_the_poe_power_supply|link|what_is_a_poe_adapter");
				// This dialog uses the same title, description, image and modal tracking name as
				// the PoE dialogs on the other steps, but the link action logged above names this
				// step.
				showInfoDialog(getResources().getString(R.string.what_is_poe),
						getResources().getString(R.string.what_is_poe_desc), "",getResources().getString(R.string.close), "getStartednoChatAndCallUsIconscontainsHtmlTags","myctl|preauth|fw_self_install|modal|what_is_a_poe_adapter", R.drawable.img_poe);
			}
		});
	}

	private void bindLayout(Bundle savedInstanceState){
		binding = (FixedWirelessScreenThreeBinding) DataBindingUtil.setContentView(this, R.layout.activity_fixed_wireless_screen_three);
		viewModel = new ViewModelProvider(this).get(SelfHelpIntroOneViewModel.class);
		// Initialise on first launch or when the view model has no data after a restore
		if (savedInstanceState == null || viewModel.getData() == null)
			viewModel.init();

		binding.setViewModel(viewModel);
		observeNextEvent();
		observeBackEvent();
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
		// This is reported on each resume, including when the user returns from the next step or
		// closes the dialog.
		tracker.trackPageState("myctl|preauth|fw_self_install|plug_in_the_poe_power_supply");
	}

	@Override
	public void onSecondaryAction(String actionType) {
		// Only the close key from the PoE dialog is tracked, and any other action type is ignored.
		switch (actionType) {
			case "getStartednoChatAndCallUsIconscontainsHtmlTags":
				tracker.trackAction("myctl|preauth|fw_self_install|plug_in_the_poe_power_supply|link|close");
				break;
		}
	}

	@Override
	public void onPrimaryAction(String actionType) {

	}
}
