/*
 * Drives the second enrollment screen, where the user enters names, a confirmed email, an optional
 * user name and, for some accounts, a security code, accepts the terms and submits. Focus and text
 * listeners keep the save button's enabled state current through isFormValid and validate single
 * fields when they lose focus. Submitting runs validateInputs over every field, copies the form
 * into the activity-scoped view model's enroll model and calls submitEnrollment. Results come back
 * through the view model's LiveData into handleRegisterResult, which shows error dialogs or
 * navigates. Dialog button presses return through a fragment result listener keyed by the same
 * string passed to DialogLauncher.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

import app.databinding.EnrollPart2Binding;
import app.databinding.ToolbarBinding;

import app.util.DialogLauncher;
import app.util.TextHelper;

import analytics.AnalyticsTracker;
import app.base.ScreenController;
import common.Resource;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;

import javax.inject.Inject;

public class EnrollStep2Fragment extends EnrollStep2FragmentBase<EnrollViewModel> {

	/*
	 * Instance Variables
	 */
	private EnrollPart2Binding   binding;
	/**
	 * Obtained from the activity in onCreate, so its enroll model and flags are shared with any
	 * other fragment of the same activity that asks for EnrollViewModel.
	 */
	private EnrollViewModel      viewModel;
	private NavController        navController;
	@Inject
	AnalyticsTracker analytics;
	/**
	 * Set in onAttach only when the activity implements ScreenController; it stays null otherwise,
	 * and every use below is guarded by a null check.
	 */
	ScreenController host;

	/**
	 * Filled from viewModel.phoneNumber in populateFromModel; its "PPB" prefix decides whether the
	 * security code is required and whether the address section is shown.
	 */
	private String accountNumber = "";
	/**
	 * Converted account number from the enroll model; it may become null there, which is why
	 * populateFromModel checks it before building the account-changed text.
	 */
	private String convertedBan = "";

	/**
	 * Attached to whichever input is currently the last field, so pressing Done on the keyboard
	 * tracks and submits exactly like the save button; returning true consumes the action, and any
	 * other action falls through to the default handling.
	 */
	private final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			analytics.trackAction(getEventKey(), "enroll|profile_details|form|button|save");
			submitForm();
			return true;
		}
		return false;
	};

	/**
	 * On gaining focus, collapses the app bar and scrolls the container to a layout's Y offset;
	 * the zip and state inputs scroll to the layout just above them, and views not listed return
	 * without scrolling. On losing focus, only the field with that view id is validated.
	 */
	private final View.OnFocusChangeListener focusChangeListener = (View v, boolean hasFocus) -> {

		if (hasFocus) {
			binding.includedAppBar.appBar.setExpanded(false, true);
			int scrollTo = 0;
			if (v.getId() == binding.lastNameInput.getId()) {
				scrollTo = (int) binding.lastNameLayout.getY();
			} else if (v.getId() == binding.addressInput.getId()) {
				scrollTo = (int) binding.addressLayout.getY();
			} else if (v.getId() == binding.zipInput.getId()) {
				scrollTo = (int) binding.emailLayout.getY();
			} else if (v.getId() == binding.stateInput.getId()) {
				scrollTo = (int) binding.zipLayout.getY();
			} else if (v.getId() == binding.cityInput.getId()) {
				scrollTo = (int) binding.cityLayout.getY();
			} else if (v.getId() == binding.firstNameInput.getId()) {
				scrollTo = (int) binding.firstNameLayout.getY();
			}
			else
			{
				return;
			}

			scrollToTopDelayed(binding.scrollContainer, scrollTo);
		} else {
			validateInputs(false, v.getId());
		}
	};

	/**
	 * Re-evaluates the save button on every character change, so the button tracks the form
	 * without waiting for focus changes.
	 */
	private final TextWatcher textWatcher = new TextWatcher() {

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
			isFormValid();
		}

		public void afterTextChanged(Editable s) {}
	};


	/**
	 * Function to enable the save button only when all required fields are filled
	 * and the terms are accepted
	 *
	 * @return true if all views are valid and false if any of the views are invalid
	 */
	private boolean isFormValid() {

		// Disabled up front so that every early return below leaves the button off; only the final
		// branch, reached when all checks pass, turns it back on.
		binding.submitButton.setEnabled(false);

		if (binding.lastNameInput.getText().toString().trim().length() == 0) {
			return false;
		}

		if (binding.addressInput.getText().toString().trim().length() == 0) {
			return false;
		}

		if (binding.firstNameInput.getText().toString().trim().length() == 0) {
			return false;
		}

		if (binding.cityInput.getText().toString().trim().length() == 0) {
			return false;
		}

		//User name is required unless the email is used as user name
		if (!viewModel.isEmailAsUserName() && binding.zipInput.getText().toString().trim().length() == 0) {
			return false;
		}

		//Security code is required unless the account number starts with "PPB"
		if (!viewModel.isBelreNiaMode() && viewModel.isBelreNiaFlag() &&
				!accountNumber.startsWith("PPB") && binding.stateInput.getText().toString().trim().length() == 0) {
			return false;
		}

		if (!binding.termsCheckBox.isChecked()) {
			return false;
		}

		// Example: all inputs filled and terms checked with isEmailAsUserName true, so the zip
		// input is skipped and the button is enabled.
		binding.submitButton.setEnabled(true);
		return true;
	}


	/**
	 * Function to collect details from view and validate the same before submitting to API
	 */
	private void submitForm() {


		// Passing all as true runs every check, so the id argument of 0 is not consulted.
		if(validateInputs(true, 0))
		{

			// The button stays disabled until handleRegisterResult re-enables it in its index 2 or
			// 5 branches, so a second tap cannot submit again while the request runs.
			binding.submitButton.setEnabled(false);

			//Copy values to model
			copyFormToModel();

			//Final username check
			final String userName = binding.zipInput.getText().toString().trim();

			// When isValidProfileName returns true for the trimmed zip input text, dialog 9 is
			// shown and the enrollment request is not sent.
			if(viewModel.isValidProfileName(userName))
			{
				DialogLauncher.showMaterialOneActionDialog(
						getParentFragmentManager(),
						"EnrollStep2Fragment",
						9,
						"",
						getResources().getString(R.string.enroll_username_validation),
						getResources().getString(R.string.ok));

				return;
			}

			// The outcome arrives later through the LiveData observed in observeRegisterResult.
			viewModel.submitEnrollment();
		}
	}



	/**
	 * Function to bind focus and text change listeners to all input views
	 */
	private void bindFocusListeners() {

		// The same focus listener instance is shared by all six inputs and tells them apart by
		// view id.
		binding.lastNameInput.setOnFocusChangeListener(focusChangeListener);

		binding.addressInput.setOnFocusChangeListener(focusChangeListener);

		binding.firstNameInput.setOnFocusChangeListener(focusChangeListener);

		binding.cityInput.setOnFocusChangeListener(focusChangeListener);

		binding.zipInput.setOnFocusChangeListener(focusChangeListener);

		binding.stateInput.setOnFocusChangeListener(focusChangeListener);

		// One watcher instance serves all inputs because it ignores which text changed and
		// rechecks the whole form.
		binding.lastNameInput.addTextChangedListener(textWatcher);

		binding.addressInput.addTextChangedListener(textWatcher);

		binding.firstNameInput.addTextChangedListener(textWatcher);

		binding.cityInput.addTextChangedListener(textWatcher);

		binding.zipInput.addTextChangedListener(textWatcher);

		binding.stateInput.addTextChangedListener(textWatcher);
	}



	/**
	 * Function to set click listeners to views
	 */
	private void setupListeners() {

		//Terms & Conditions checkbox
		binding.termsCheckBox.setOnCheckedChangeListener(this::onAcceptTermsChanged);

		//Need Help Label
		binding.errorLabel.setOnClickListener(this::onNeedHelpClicked);

		//Email as user name
		binding.emailCheckBox.setOnCheckedChangeListener(this::onEmailAsUsernameChanged);

		//User Agreement
		binding.totalLabel.setOnClickListener(this::onUserAgreementClicked);

		//Payment Agreement
		binding.helpLabel.setOnClickListener(this::onPaymentAgreementClicked);

		//User name info
		binding.emailLayout.setEndIconOnClickListener(this::onUsernameInfoClicked);

		//Save
		binding.submitButton.setOnClickListener(this::onSaveClicked);

		//Handle Back clicks by navigating to previous page
		OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {

			@Override
			public void handleOnBackPressed() {
				// Handle the back button event here
				navController.popBackStack();
			}
		};

		// The callback is tied to this fragment's view lifecycle, so it is removed with the view.
		requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
	}



	/**
	 * Function to setup toolbar
	 */
	private void setupToolbar() {
		final ToolbarBinding toolbar = binding.includedAppBar;

		// The toolbar caption and title come from two string resources and are applied through the
		// base class's bindTitles.
		bindTitles(
				toolbar.appBar,
				toolbar.captionView,toolbar.titleView,
				getResources().getString(R.string.setup_my_galnodex),
						getResources().getString(R.string.toolbar_setup_my_galnodex));
	}


	/**
	 * Function to validate and track accept button
	 */
	private void onAcceptTermsChanged(CompoundButton buttonView, boolean isChecked) {
		// Tracks the checked or unchecked state and then rechecks the form, because the terms
		// checkbox is one of the conditions in isFormValid.
		analytics.trackAction(getEventKey(), isChecked ? "enroll|profile_details|form|checkbox|select|accept_terms_conditions" :
				"enroll|profile_details|form|checkbox|unselect|accept_terms_conditions");

		isFormValid();
	}



	/**
	 * Function to track Need Help click and show the security code help dialog
	 */
	private void onNeedHelpClicked(View view) {
		analytics.trackAction(getEventKey(), "enroll|profile_details|form|link|need_help_finding_this");

		// Dialog 7 has two actions; onDialogResult handles its result, opening the security code
		// request page for action 1001.
		DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "EnrollStep2Fragment",
				7,
				"",
				getResources().getString(R.string.securityCodeFindingHelpText),
				getResources().getString(R.string.request_security_code),
				getResources().getString(R.string.ok)
		);
	}

	private void focusReEnterEmail()
	{
		// Posted with a delay from onEmailAsUsernameChanged so that focus returns to the city
		// layout after it has been cleared.
		binding.cityLayout.requestFocus();
	}

	/**
	 * Function to validate email as username check and track accordingly
	 */
	private void onEmailAsUsernameChanged(CompoundButton buttonView, boolean isChecked) {

		// Checked means the email doubles as the user name: the user name layout is hidden and the
		// city input becomes the last field, taking the Done action and the submit listener.
		if (isChecked) {
			analytics.trackAction(getEventKey(), "enroll|profile_details|form|checkbox|select|email_address_as_username");
			viewModel.setEmailAsUserName(true);
			viewModel.getEnrollModel().setUseEmailAsUserId(true);

			// Hiding the layout also removes the zip input from isFormValid and validateInputs,
			// since both skip it while isEmailAsUserName is true.
			binding.emailLayout.setVisibility(View.GONE);
			binding.cityInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

			binding.cityInput.setOnEditorActionListener(editorActionListener);

		} else {
			analytics.trackAction(getEventKey(), "enroll|profile_details|form|checkbox|unselect|email_address_as_username");
			viewModel.setEmailAsUserName(false);
			viewModel.getEnrollModel().setUseEmailAsUserId(false);
			binding.emailLayout.setVisibility(View.VISIBLE);
			// Unchecked moves the Done action and submit listener to the state input and clears
			// the listener from the city input, so only one field submits from the keyboard.
			binding.stateInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
			binding.cityInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			binding.cityInput.setOnEditorActionListener(null);
			binding.stateInput.setOnEditorActionListener(editorActionListener);

			// If the city layout holds focus, focus is cleared and then requested again 200 ms
			// later on the current thread's looper.
			if(binding.cityLayout.hasFocus()) {
				binding.cityLayout.clearFocus();

				new Handler().postDelayed(this::focusReEnterEmail, 200);
			}
		}

		// The set of required fields changed, so the save button state is recomputed.
		isFormValid();
	}



	/**
	 * Function to track and link user agreement click
	 */
	private void onUserAgreementClicked(View view) {
		analytics.trackAction(getEventKey(), "enroll|profile_details|form|link|terms_conditions|website_user_agreement");

		// The intent goes through the host so it can show the given message when no app can open
		// it; without a host the click only tracks.
		final Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://www.provider.example/aboutus/legal/website-user-agreement.html"));
		if (null != host) {
			host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
		}
	}



	/**
	 * Function to track and link payment agreement click
	 */
	private void onPaymentAgreementClicked(View view) {
		analytics.trackAction(getEventKey(), "enroll|profile_details|form|link|terms_conditions|payment_agreement");

		final Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://www.provider.example/content/dam/home/about-us/legal/ElectronicAndOnlinePaymentTermsAndConditions.pdf"));

		if (null != host) {
			host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
		}
	}



	/**
	 * Function to track and show the username info dialog
	 */
	private void onUsernameInfoClicked(View view) {
		// Tracks both the tap and a page view for the info modal, then shows dialog 8, whose
		// result onDialogResult tracks.
		analytics.trackAction(getEventKey(), "enroll|profile_details|form|icon|info_username");
		analytics.trackPage("enroll|profile_details|form|modal|info_username");

		DialogLauncher.showMaterialOneActionDialog(
				getParentFragmentManager(),
				"EnrollStep2Fragment",
				8,
				"",
				getResources().getString(R.string.enroll_username_info_modal_icon),
						getResources().getString(R.string.ok));
	}



	/**
	 * Function to track save button click
	 */
	private void onSaveClicked(View view) {
		analytics.trackAction(getEventKey(), "enroll|profile_details|form|button|save");
		submitForm();
	}


	/**
	 * Function to handle registration result
	 */
	private void handleRegisterResult(Resource<EnrollDraftBase> result) {

		// Resources without data are ignored, and only EnrollDraft instances are acted on.
		final EnrollDraftBase draft = result.getData();
		if (draft == null) {
			return;
		}

		if (draft instanceof EnrollDraftBase.EnrollDraft) {

			final EnrollDraftBase.EnrollDraft view = (EnrollDraftBase.EnrollDraft) draft;

			// The draft's enabled value drives the host's loading indicator before the branch for
			// its index runs.
			if (host != null) {
				host.setLoading(view.enabled);
			}

			// Indexes 2 and 5 carry failures, tracked with the names createProfile.do and
			// registerProfile.do respectively; 8 and 10 lead to the success screen; any other
			// index only updates the loading state.
			switch (view.index) {
				case 2:

					binding.submitButton.setEnabled(true);

					// A non-empty title is treated as the error text and passed to
					// showRegisterError, returning before hideLoading.
					if (!TextUtils.isEmpty(view.title)) {
						analytics.trackError(getEventKey() + ":[" + view.title);
						showRegisterError(view.title);
						return;
					} else {
						analytics.trackError(getEventKey() + ":[" + getResources().getString(R.string.response_string_is_null_from_api) + "createProfile.do");
						if(host == null) {
							return;
						}
					}

					// Reached only when the title was empty and a host exists, since the
					// empty-title branch returns on a null host.
					host.hideLoading();
					break;

				case 5:
					binding.submitButton.setEnabled(true);

					if (!TextUtils.isEmpty(view.title)) {
						analytics.trackError(getEventKey() + ":[" + view.title);
						showRegisterError(view.title);
						return;
					} else {
						analytics.trackError(getEventKey() + ":[" + getResources().getString(R.string.response_string_is_null_from_api) + "registerProfile.do");
						if(host == null) {
							return;
						}
					}

					host.hideLoading();
					break;

				case 8:
				case 10:

					// Stays false when there is no host, so the fragment then stays on this
					// screen.
					boolean cont = false;

					if (null != host) {
						host.showProgress();
						// Navigation happens only when the host exists and canNavigate approves
						// the current, source and destination entries. With no host, the fragment
						// stays where it is.
						cont = host.canNavigate(navController.getCurrentDestination(), navController.getGraph().findNode(R.id.EnrollStep2), navController.getGraph().findNode(R.id.EnrollSuccess));
					}

					if (cont) {
						navController.navigate(R.id.action_EnrollStep2_to_EnrollSuccess);
					}

					break;
			}
		}
	}


	/**
	 * Function to handle dialog result
	 */
	private void onDialogResult(String request_id, Bundle result)
	{
		// The bundle carries the dialog identifier and the pressed action; a missing key reads as
		// 0, which matches no case.
		final int identifier = result.getInt("identifier-key");
		final int action = result.getInt("action-type");

		// Identifiers match the numbers passed to DialogLauncher in this class: 7 for security
		// code help, 6 for user name already in use and 8 for user name info; others, such as the
		// error dialogs 1 to 5 and 9, fall through with no action.
		switch (identifier) {
			case 7:
				if(action == 1001) {
					analytics.trackAction("enroll|profile_details|form|modal|find_security_code", "enroll|profile_details|form|modal|find_security_code|link|request_security_code");

					// Appends the current account number as a query parameter to the security code
					// request page, for example "?accountNo=PPB123" for account "PPB123".
					final String accountNo = "?accountNo=" + accountNumber;
					final Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://dh.provider.example/login/retrieveAuthCode" + accountNo));

					if (null != host) {
						host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
					}
					break;

				}
				if (action == 1002) {
					analytics.trackAction("enroll|profile_details|form|modal|find_security_code",
							"enroll|profile_details|form|modal|find_security_code|link|ok");
				}
				break;

			case 6:
				if(action == 1001)
				{

					analytics.trackAction("enroll|profile_details|form|modal|exception|username_already_in_use",
							"enroll|profile_details|form|modal|exception|username_already_in_use|link|sign_in_existing_profile");

					// For action 1001 on dialog 6, navigation to the sign-in screen happens only
					// if the host approves it; any other action is tracked as picking a new user
					// name.
					boolean canNavigate = false ;
					if (null != host) {
						canNavigate = host.canNavigate(navController.getCurrentDestination(), navController.getGraph().findNode(R.id.EnrollStep2),
								navController.getGraph().findNode(R.id.AuthFragment));
					}

					if (canNavigate) {
						navController.navigate(R.id.action_EnrollStep2_to_AuthFragment);
					}
					break;
				}

				analytics.trackAction("enroll|profile_details|form|modal|exception|username_already_in_use",
						"enroll|profile_details|form|modal|exception|username_already_in_use|link|pick_new_username");
				break;

			case 8:
				if(action == 1002)
				{
					analytics.trackAction("enroll|profile_details|form|modal|info_username",
							"enroll|profile_details|form|modal|info_username|link|ok");
				}

				break;
		}
	}


	/**
	 * Function to update account change text
	 */
	private void updateAccountChangedText() {
		//The binding.stepLabel text shows the same as the titleLabel
		String text = (!TextUtils.isEmpty(convertedBan)) ? getResources().getString(R.string.your_account_number_has_changed_to) + convertedBan : getResources().getString(R.string.your_account_number_has_changed);
		// Bold styling starts at the first occurrence of the converted number and runs to the end
		// of the text; for example, with a 30-character prefix and convertedBan "123" it covers
		// offsets 30 to 33.
		SpannableString span = new SpannableString(text);
		span.setSpan(createLinkStyle(), text.indexOf(convertedBan), text.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		binding.stepLabel.setText(span);
		binding.titleLabel.setText(span);
	}


	/**
	 * Observer for obtaining enroll result
	 */
	private void observeRegisterResult() {
		// Bound to the view lifecycle, so the observer is removed with the view and
		// handleRegisterResult never touches a binding from a destroyed view.
		viewModel.getResult().observe(getViewLifecycleOwner(), this::handleRegisterResult);
	}


	/**
	 * Function to register dialog result listener
	 */
	private void registerDialogResultListener()
	{
		// Uses the same request key that every DialogLauncher call here passes, with this fragment
		// as lifecycle owner, so results are delivered only while it is started.
		getParentFragmentManager().setFragmentResultListener("EnrollStep2Fragment", this, this::onDialogResult);
	}


	/**
	 * Function to handle registration errors
	 */
	private void showRegisterError(String error) {

		// Checks are substring matches in a fixed order and the first match wins; each known text
		// maps to its own dialog identifier from 1 to 6.
		if (error.contains("ENTITY_NOT_AUTHENTICATED")) {
			DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "EnrollStep2Fragment", 1, "", getResources().getString(R.string.enroll_entity_not_authenticated_error_message), getResources().getString(R.string.ok));

		} else if (error.contains("Required Input parameters are  empty or blank")) {

			DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "EnrollStep2Fragment", 2, "", getResources().getString(R.string.enroll_create_required_inputs), getResources().getString(R.string.ok));

		} else if (error.contains("ACCOUNT_ALREADY_REGISTERED")) {
			DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "EnrollStep2Fragment", 3, "", getResources().getString(R.string.enroll_account_already_registered), getResources().getString(R.string.ok));

		} else if (error.contains("ACCOUNT_NOT_FOUND_IN_DVAR") || error.contains("DVAR_SYSTEM_ERROR")) {

			DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "EnrollStep2Fragment", 4, "", getResources().getString(R.string.enroll2_account_not_found), getResources().getString(R.string.ok));

		} else if (error.contains("ACCOUNT_NOT_REGISTERABLE") || error.contains("BlueMarbel service")) {
			//Sorry the account you provided cannot be registered
			DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "EnrollStep2Fragment", 5, "", getResources().getString(R.string.sorry_the_account_you_provided_cannot_be_registered), getResources().getString(R.string.ok));

		} else if (error.contains("User with given Login Name already exists")) {
			//Pick other username , Sign in with existing profile, Pick new username
			analytics.trackPage("enroll|profile_details|form|modal|exception|username_already_in_use");

			DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(), "EnrollStep2Fragment",
					6,
					getResources().getString(R.string.user_name_already_exists),
					getResources().getString(R.string.pick_other_username),
					getResources().getString(R.string.sign_in_with_existing_profile),
					getResources().getString(R.string.pick_new_user_name)
			);

		} else if (error.contains("SHELL_PROFLE_EXIST")) {
			// A shell profile error sends the user to the shell enrollment screen when the host
			// approves the navigation.
			boolean canNavigate = false;
			if (null != host) {
				canNavigate = host.canNavigate(navController.getCurrentDestination(), navController.getGraph().findNode(R.id.EnrollStep2),
						navController.getGraph().findNode(R.id.EnrollShell));
			}

			if (canNavigate) {
				navController.navigate(R.id.action_EnrollStep2_to_EnrollShell);
			}

		} else {
			// Unrecognised error text shows no dialog and only clears the host's loading state.
			if (null != host) {
				host.hideLoading();
			}

		}
	}


	/**
	 * Function to copy form details to model
	 */
	private void copyFormToModel() {

		// Field order follows the bindings as named: lastNameInput feeds setFirstName,
		// addressInput feeds setLastName and firstNameInput feeds setEmail.
		final String firstName = binding.lastNameInput.getText().toString().trim();
		final String lastName = binding.addressInput.getText().toString().trim();
		final String email = binding.firstNameInput.getText().toString().trim();
		final String userName = binding.zipInput.getText().toString().trim();
		final String securityCode = binding.stateInput.getText().toString().trim();

		if (viewModel != null && viewModel.getEnrollModel() != null) {
			viewModel.getEnrollModel().setFirstName(firstName);
			viewModel.getEnrollModel().setLastName(lastName);
			viewModel.getEnrollModel().setEmail(email);

			// With email as user name, the trimmed email value is stored as the user name and the
			// zip input is ignored.
			if(!viewModel.isEmailAsUserName())
			{
				//Use the entered user name
				viewModel.getEnrollModel().setUserName(userName);
			}
			else {
				//Else the username will be the email
				viewModel.getEnrollModel().setUserName(email);
			}

			viewModel.getEnrollModel().setSecurityCode(securityCode);
		}
	}


	/**
	 * Function to populate view from model
	 */
	private void populateFromModel() {

		// Starts disabled; the save button only turns on after isFormValid passes from a text or
		// checkbox change.
		binding.submitButton.setEnabled(false);

		if (viewModel != null && viewModel.getEnrollModel() != null) {


			// Every time the view is created, the view model is reset to email-as-user-name mode,
			// regardless of earlier choices.
			viewModel.setEmailAsUserName(true);
			viewModel.getEnrollModel().setUseEmailAsUserId(true);

			if(!viewModel.isBelreNiaMode()) {

				viewModel.setBelreNiaFlag(viewModel.getEnrollModel().isCpniProducts());
				// An empty or missing phone number becomes "", so the later startsWith and
				// equalsIgnoreCase calls do not see null.
				accountNumber = !TextUtils.isEmpty(viewModel.phoneNumber) ? viewModel.phoneNumber : "";
				convertedBan = viewModel.getEnrollModel().getConvertedBan();
				viewModel.setAccountFlag(viewModel.isConverted());

				// The contact section appears only when a converted number exists and differs,
				// ignoring case, from the account number after sanitizeAlphanumeric.
				if (!TextUtils.isEmpty(convertedBan) && !convertedBan.equalsIgnoreCase(TextHelper.sanitizeAlphanumeric(accountNumber))) {
					binding.contactSection.setVisibility(View.VISIBLE);
				} else {
					binding.contactSection.setVisibility(View.GONE);
				}

				if (viewModel.getEnrollModel().isAuthSecurityCodeHintAvailable()) {
					binding.footerSection.setVisibility(View.VISIBLE);
					binding.infoLabel.setText(viewModel.getEnrollModel().getAuthSecurityCodeHint());
				} else {
					binding.footerSection.setVisibility(View.GONE);
				}


				// Accounts with the flag set and no "PPB" prefix get the address section; its
				// titles are hidden unless the retrieve flag is set.
				if (viewModel.isBelreNiaFlag() && !accountNumber.startsWith("PPB")) {
					if (!viewModel.isRetrieveFlag()) {
						binding.titleLabel.setVisibility(View.GONE);
						binding.subtitleLabel.setVisibility(View.GONE);
					}
					binding.addressSection.setVisibility(View.VISIBLE);
				} else {
					binding.addressSection.setVisibility(View.GONE);

					// Otherwise the step label is shown only in retrieve mode when the converted
					// number differs from the unsanitized account number.
					if (viewModel.isRetrieveFlag() && !TextUtils.isEmpty(convertedBan) &&
							!convertedBan.equalsIgnoreCase(accountNumber)) {
						binding.stepLabel.setVisibility(View.VISIBLE);
					}
				}
			}
			else
			{
				//Self install mode: prefill names and email
				binding.addressSection.setVisibility(View.GONE);

				// The modem's first name, last name and email prefill the three name and email
				// inputs in the same order copyFormToModel reads them.
				binding.lastNameInput.setText(viewModel.getModem().getFirstName());
				binding.addressInput.setText(viewModel.getModem().getLastName());
				binding.firstNameInput.setText(viewModel.getModem().getAccountEmailAddress());
			}
		}

		// Runs in both modes; convertedBan keeps its initial "" unless the non-self-install branch
		// assigned it.
		if (convertedBan != null) {
			updateAccountChangedText();
		}
	}



	/**
	 * Function to validate inputs, either all of them or only the view with the given id
	 */
	private boolean validateInputs(boolean all, int id) {

		//Trim whitespace from all the fields before input validation
		final String lastName = binding.lastNameInput.getText().toString().trim();
		final String address = binding.addressInput.getText().toString().trim();
		final String firstName = binding.firstNameInput.getText().toString().trim();
		final String city = binding.cityInput.getText().toString().trim();
		final String userName = binding.zipInput.getText().toString().trim();
		final String state = binding.stateInput.getText().toString().trim();


		// Errors from earlier runs are cleared first so only failures found in this pass stay
		// shown.
		binding.lastNameLayout.setError("");
		binding.addressLayout.setError("");
		binding.firstNameLayout.setError("");
		binding.cityLayout.setError("");
		binding.emailLayout.setError("");
		binding.zipLayout.setError("");

		boolean valid = true;

		// Each check runs when all is true or when id equals the resource id named in that check,
		// so a focus loss validates one field.
		if ((all || id == R.id.editTextFirstName) && lastName.isEmpty()) {
			binding.lastNameLayout.setError(getResources().getString(R.string.please_enter_valid_first_name));
			valid = false;
		}

		if ((all || id == R.id.editTextLastName) && address.isEmpty()) {
			binding.addressLayout.setError(getResources().getString(R.string.please_enter_valid_last_name));
			valid = false;
		}

		if (all || id == R.id.editTextEmail) {
			if (firstName.isEmpty() || !android.util.Patterns.EMAIL_ADDRESS.matcher(firstName).matches()) {
				binding.firstNameLayout.setError(getResources().getString(R.string.email_validation));
				valid = false;
			}
		}

		if (all || id == R.id.editTextReEnterEmail) {
			if (city.isEmpty() || !android.util.Patterns.EMAIL_ADDRESS.matcher(city).matches()) {
				binding.cityLayout.setError(getResources().getString(R.string.email_validation));
				valid = false;
			}

			if(!firstName.equalsIgnoreCase(city))
			{
				binding.cityLayout.setError(getResources().getString(R.string.email_doesnt_match));
				valid = false;
			}
		}

		// The user name is required only when the email is not used as the user name.
		if ((all || id == R.id.editTextUserName) && !viewModel.isEmailAsUserName()) {

			if (userName.isEmpty()) {
				binding.emailLayout.setError(getResources().getString(R.string.please_enter_valid_username));
				valid = false;
			}
		}

		// The security code is required only outside that mode when the flag is set and the
		// account number is non-empty and does not start with "PPB".
		if ((all || id == R.id.editTextSecurityCodeHint) && !viewModel.isBelreNiaMode() && viewModel.isBelreNiaFlag() &&
				!TextUtils.isEmpty(accountNumber) && !accountNumber.startsWith("PPB") && state.isEmpty()) {
			binding.zipLayout.setError(getResources().getString(R.string.please_enter_security_code));
			valid = false;
		}

		if (valid) {
			binding.lastNameLayout.setError("");
			binding.addressLayout.setError("");
			binding.firstNameLayout.setError("");
			binding.cityLayout.setError("");
			binding.emailLayout.setError("");
			binding.zipLayout.setError("");
		}

		return valid;
	}



	/*
	 * Utility Methods
	 */

	public String getEventKey() {
		// Depends on viewModel, so it must not be called before onCreate has assigned it.
		return viewModel.getProfileDetailsEventKey();
	}

	public CharacterStyle createLinkStyle() {
		// Only restyles the span, with no underline, the text color resource and bold; it handles
		// no clicks, and the color is read from the activity each time the span is drawn.
		return new CharacterStyle() {
			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setUnderlineText(false);
				ds.setColor(ContextCompat.getColor(requireActivity(), R.color.text_color));
				ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			}
		};
	}


	/*
	 * Lifecycle Methods
	 */

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A context that does not implement ScreenController throws ClassCastException, which is
		// printed and leaves host null.
		try {
			host = (ScreenController) context;
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Scoped to the activity, so the same instance survives navigation between the enrollment
		// screens.
		viewModel = new ViewModelProvider(requireActivity()).get(EnrollViewModel.class);

		navController = NavHostFragment.findNavController(this);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout using the generated 'binding' class
		binding = EnrollPart2Binding.inflate(inflater, container, false);

		// Safe to call here because onCreate has already set viewModel, which supplies the event
		// key.
		analytics.trackPage(getEventKey());

		// Listeners are bound before populateFromModel sets text, so the prefilled text also fires
		// the text watcher.
		bindFocusListeners();

		setupToolbar();
		setupListeners();
		populateFromModel();
		// Registered after the form is populated so that a delivered result acts on the finished
		// form and its button state.
		observeRegisterResult();

		registerDialogResultListener();

		// Return the root view
		return binding.getRoot();
	}
}
