/*
 * Shows the modem power-cord step and turns one phrase of its instruction text into a tappable
 * link. bindLayout binds the layout and view model, registers the back and next observers, and
 * then calls setupPowerCordText. That method finds troubleshootLinkText inside the power-cord
 * string resource and attaches the ClickableSpan built by createTroubleshootSpan. Tapping the link
 * logs an action and opens a browser intent, using the configured troubleshooting URL when it
 * passes the check and a built-in address otherwise. Next starts FixedWirelessScreenFiveActivity.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.FixedWirelessScreenFourBinding;
import com.galnodex.ctl_droid_wrap.model.ActionEvent;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.viewmodel.SelfHelpIntroOneViewModel;

public class FixedWirelessScreenFourActivity extends BaseActivity {
	private FixedWirelessScreenFourBinding binding;
	private SelfHelpIntroOneViewModel viewModel;
	/**
	 * The phrase must appear verbatim in plug_in_power_cord_text, because indexOf is
	 * case-sensitive. If the resource lacks it, indexOf returns -1, setSpan throws, and the text
	 * is shown without a link.
	 */
	private String troubleshootLinkText = "troubleshoot the power light";

	private void setupPowerCordText(){
		SpannableString spannableString = new SpannableString(getResources().getString(R.string.plug_in_power_cord_text));

		try {
			// For example, if the phrase starts at index 40, the span runs from 40 to 68, because
			// the phrase is 28 characters long. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
			// either edge out of the span.
			spannableString.setSpan(createTroubleshootSpan(),
					spannableString.toString().indexOf(troubleshootLinkText),
					spannableString.toString().indexOf(troubleshootLinkText)
							+ new String(troubleshootLinkText).length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}catch (Exception e){
			// After a failure the plain text is still set below, so the screen keeps its
			// instructions and only loses the link.
			e.printStackTrace();
		}

		binding.powerCordText.setText(spannableString);
		// ClickableSpan only receives taps when the TextView has LinkMovementMethod set.
		binding.powerCordText.setMovementMethod(LinkMovementMethod.getInstance());
		// A transparent highlight removes the coloured background that would otherwise flash
		// behind the link while it is pressed.
		binding.powerCordText.setHighlightColor(Color.TRANSPARENT);
	}

	private ClickableSpan createTroubleshootSpan(){
		ClickableSpan troubleshootSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				try {
					tracker.trackAction("myctl|preauth|self_install|plug_in_the_green_cord_and_power_cord|link|troubleshoot_the_power_light");
					String redirectUrl = "http://www.provider.example/home/help/internet/modems-and-routers/modem-lights-guide";
					// The configured URL replaces the default only when a configuration exists and
					// AccountNumberUtil.isValid accepts the value. Otherwise the built-in address
					// is opened.
					if(tracker.getConfiguration() != null && AccountNumberUtil.isValid(tracker.getConfiguration().getUrls().getTroubleshootPowerUrl()))
						redirectUrl = tracker.getConfiguration().getUrls().getTroubleshootPowerUrl();
					Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
					// Any exception raised inside this try block, whether from tracking,
					// configuration lookup or opening the intent, is printed rather than passed up
					// to the click handling.
					openIntent(intentBrowser);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				// The superclass first applies the default link styling, and the two lines below
				// then set the underline and the colour explicitly.
				super.updateDrawState(ds);
				ds.setUnderlineText(true);
				ds.setColor(ContextCompat.getColor(FixedWirelessScreenFourActivity.this, R.color.my_ctl_blue));
			}
		};
		return troubleshootSpan;
	}

	private void observeBackEvent() {
		viewModel.getBackEvent().observe(this, new Observer<ActionEvent>() {

			@Override
			public void onChanged(ActionEvent actionEvent) {
				tracker.trackAction("myctl|preauth|fw_self_install|plug_in_the_modem_power_cord|link|back");
				finish();
			}
		});
	}

	private void observeNextEvent() {
		viewModel.getNextEvent().observe(this, new Observer<ActionEvent>() {
			@Override
			public void onChanged(ActionEvent event) {
				tracker.trackAction("myctl|preauth|fw_self_install|plug_in_the_modem_power_cord|button|next");
				Intent intent = new Intent(FixedWirelessScreenFourActivity.this, FixedWirelessScreenFiveActivity.class);
				// This activity is not finished, so back from the next step returns to this
				// screen.
				startActivity(intent);
			}
		});
	}

	private void bindLayout(Bundle savedInstanceState){
		binding = (FixedWirelessScreenFourBinding) DataBindingUtil.setContentView(this, R.layout.activity_fixed_wireless_screen_four);
		viewModel = new ViewModelProvider(this).get(SelfHelpIntroOneViewModel.class);
		// Initialise on first launch or when the view model has no data after a restore
		if (savedInstanceState == null || viewModel.getData() == null)
			viewModel.init();

		binding.setViewModel(viewModel);
		observeNextEvent();
		observeBackEvent();
		// This call must come after setContentView above, because it writes to
		// binding.powerCordText.
		setupPowerCordText();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindLayout(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page state is reported on each resume, including when the user returns from the
		// browser or the next step.
		tracker.trackPageState("myctl|preauth|fw_self_install|plug_in_the_modem_power_cord");
	}
}
