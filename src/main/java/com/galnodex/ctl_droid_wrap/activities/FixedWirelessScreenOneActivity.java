/*
 * Opens the fixed-wireless self-install sequence with a yes/no choice and a help link. bindLayout
 * binds the layout to a SelfHelpIntroOneViewModel and subscribes to its back, help, yes and no
 * events. Yes starts FixedWirelessScreenTwoActivity, No starts BelreNiaScreenOneActivity, and back
 * finishes. Unlike the later steps, tracking goes through the GalnoDex application object held in
 * the application field, which onCreate assigns after bindLayout.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.FixedWirelessScreenOneBinding;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.custom.BelreNiaErrorFragment;
import com.galnodex.ctl_droid_wrap.model.ActionEvent;
import com.galnodex.ctl_droid_wrap.viewmodel.SelfHelpIntroOneViewModel;

public class FixedWirelessScreenOneActivity extends BaseActivity implements BelreNiaErrorFragment.BelreNiaListener{
	/**
	 * This field is null until onCreate assigns it, and every observer and onResume read it.
	 */
	public GalnoDex application;

	private SelfHelpIntroOneViewModel viewModel;

	private void observeBackEvent() {
		viewModel.getBackEvent().observe(this, new Observer<ActionEvent>() {

			@Override
			public void onChanged(ActionEvent actionEvent) {
				application.trackAction("myctl|preauth|fw_self_install|fw_self_identify|link|back");
				finish();
			}
		});
	}

	private void observeNoEvent() {
		viewModel.getNoEvent().observe(this, new Observer<ActionEvent>() {
			@Override
			public void onChanged(ActionEvent event) {
				application.trackAction("myctl|preauth|fw_self_install|fw_self_identify|button|no");
				// This activity stays on the back stack, so back from that screen returns to this
				// choice.
				Intent intent = new Intent(FixedWirelessScreenOneActivity.this, BelreNiaScreenOneActivity.class);
				startActivity(intent);
			}
		});
	}

	private void observeAntennaHelp() {
		viewModel.getHelpLinkEvent().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean aBoolean) {
				application.trackAction("myctl|preauth|fw_self_install|fw_self_identify|link|what_does_the_antenna_look_like");
				// The action key passed here is the one onSecondaryAction checks, which is how the
				// dialog's close button gets logged for this screen.
				showInfoDialog(getResources().getString(R.string.what_does_the_antenna),
						getResources().getString(R.string.what_does_the_antenna_desc), "",getResources().getString(R.string.close), "getStartednoChatAndCallUsIconscontainsHtmlTags","myctl|preauth|fw_self_install|modal|what_does_the_antenna_look_like", R.drawable.image_antenna_hole);
			}
		});
	}

	private void observeYesEvent() {
		viewModel.getYesEvent().observe(this, new Observer<ActionEvent>() {
			@Override
			public void onChanged(ActionEvent event) {
				application.trackAction("myctl|preauth|fw_self_install|fw_self_identify|button|yes");
				Intent intent = new Intent(FixedWirelessScreenOneActivity.this, FixedWirelessScreenTwoActivity.class);
				startActivity(intent);
			}
		});
	}

	private void bindLayout(Bundle savedInstanceState){
		// The binding is kept only as a local variable, because nothing outside this method
		// touches its views.
		FixedWirelessScreenOneBinding binding = (FixedWirelessScreenOneBinding) DataBindingUtil.setContentView(this, R.layout.activity_fixed_wireless_screen_one);
		viewModel = new ViewModelProvider(this).get(SelfHelpIntroOneViewModel.class);
		// Initialise on first launch or when the view model has no data after a restore
		if (savedInstanceState == null || viewModel.getData() == null)
			viewModel.init();

		binding.setViewModel(viewModel);

		observeBackEvent();
		observeAntennaHelp();
		observeYesEvent();
		// Each of the four observers is registered once, with this activity as lifecycle owner, so
		// the callbacks stop when the activity is destroyed.
		observeNoEvent();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindLayout(savedInstanceState);
		// Assigning this after bindLayout still works, because LiveData delivers to an observer
		// only once its owner has reached STARTED, and that happens after onCreate returns.
		application = (GalnoDex) getApplication();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This screen reports through trackPageLoad on the application object on each resume,
		// where the later steps call trackPageState on tracker.
		application.trackPageLoad("myctl|preauth|fw_self_install|fw_self_identify");
	}

	@Override
	public void onSecondaryAction(String actionType) {
		// Only the help dialog's close key is logged, and other action types are ignored.
		switch (actionType) {
			case "getStartednoChatAndCallUsIconscontainsHtmlTags":
				application.trackAction("myctl|preauth|fw_self_install|fw_self_identify|link|close");
				break;
		}
	}

	@Override
	public void onPrimaryAction(String actionType) {}
}
