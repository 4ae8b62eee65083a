/*
 * Lets the user change an email address in one of two modes, chosen by the isBillAccountEmail
 * intent extra: the profile email or the billing account email. onCreate binds the layout to a
 * BillingAddressViewModel, registers observers for back, save and error events, and seeds the form
 * with the current email from the tracker. A save event is checked against the original email.
 * submitEmail then builds a mode-specific JSON body and posts it to that mode's endpoint. A
 * success status updates the in-memory email on the application object and shows a confirmation,
 * and the mode also picks the analytics prefix used by every tracking call.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.AccountEmailBinding;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.AddressEvent;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.BillingAccount;
import com.galnodex.ctl_droid_wrap.model.UserInfo;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AcctEmailActivity extends BaseActivity {
	/**
	 * Billing account held by the application object; it supplies billingSystem in the request for
	 * users who are not service-account users.
	 */
	private BillingAccount appData;
	/**
	 * Read from the intent in onCreate and defaults to false; selects the endpoint, the request
	 * body, the tracking prefix and which stored email is shown and updated.
	 */
	private boolean isBillAccountEmail;
	Header header;
	/**
	 * Static, so it is shared by every instance; onCreate sets it to true.
	 */
	public static boolean isEmailScreenOpen = false;
	/**
	 * Profile fields copied from the intent in onCreate and sent back unchanged in the
	 * profile-mode request, so the server receives the full profile with only the email replaced.
	 */
	private String username = "", firstName = "", lastName = "";
	private final Logger logger = Logger.getInstance(getClass().getSimpleName());
	BillingAddressViewModel viewModel;
	AccountEmailBinding binding;

	/**
	 * Fills an intent that reopens this screen from the current user info. isBillAccountEmail is
	 * always put as true, so the new screen runs in billing-account mode, while ButtonName follows
	 * this screen's mode; for example, a profile-mode screen passes "Change email".
	 */
	private void putAccountExtras(Intent intent) {
		UserInfo userInfo = tracker.getUserInfo();
		intent.putExtra("ButtonName", isBillAccountEmail ? "Save" : "Change email");
		intent.putExtra("isBillAccountEmail", true);
		intent.putExtra("username", userInfo.getUsername());
		intent.putExtra("firstName", userInfo.getFirstName());
		intent.putExtra("lastName", userInfo.getLastName());
		intent.putExtra("accountNumber", userInfo.getAccountNumber());
		intent.putExtra("email", userInfo.getEmail());
	}

	/**
	 * Turns the tail of the description into a tappable link that closes this screen and starts a
	 * new one through putAccountExtras. The span indices come from the text already in
	 * emailDescription, while the characters come from we_ll_use_your_profile_email_address2, so
	 * the two must have the same length. onCreate calls this only in profile mode for users who
	 * are neither Baid nor Acatoo users, which is the branch that sets exactly that string.
	 */
	private void setupEmailLink() {
		SpannableString spannableString = new SpannableString(getResources().getString(R.string.we_ll_use_your_profile_email_address2));
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// Without user info the screen stays open and only the tap is tracked.
				if (tracker.getUserInfo() != null) {
					finish();
					Intent i = new Intent(AcctEmailActivity.this, AcctEmailActivity.class);
					putAccountExtras(i);
					startActivity(i);
				}
				tracker.trackAction(getTrackingPrefix() + "|link|Email");
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				// Keeps the link's colour styling but removes the default underline.
				ds.setUnderlineText(false);
			}
		};

		// The last 43 characters of the description become the link
		spannableString.setSpan(clickableSpan, binding.emailDescription.getText().length() - 43, binding.emailDescription.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		binding.emailDescription.setText(spannableString);
		binding.emailDescription.setMovementMethod(LinkMovementMethod.getInstance());
		// Colour shown behind the link while it is pressed.
		binding.emailDescription.setHighlightColor(ContextCompat.getColor(this, R.color.my_ctl_blue));
	}

	/**
	 * Billing-mode body: account number and new email, plus billingSystem. Service-account users
	 * take billingSystem from the selected account, and the key is left out when none is selected;
	 * other users take it from appData.
	 */
	private void putBillingAccountParams(JSONObject jsonObject, String email) throws JSONException {
		jsonObject.put("accountNumber", tracker.getAccountNumber());
		jsonObject.put("updatedEmailAddress", email);
		if (tracker.isServiceAccountUser()) {
			if (tracker.getSelectedAccount() != null) {
				jsonObject.put("billingSystem", tracker.getSelectedAccount().getBillingSystem());
			}
		} else {
			jsonObject.put("billingSystem", appData.getBillingSystem());
		}
	}

	/**
	 * Example: in billing mode this returns "my_settings|billing_account|email", so a save tap is
	 * tracked as "my_settings|billing_account|email|button|save".
	 */
	private String getTrackingPrefix() {
		return !isBillAccountEmail ? "my_settings|account_info|email_address" : "my_settings|billing_account|email";
	}

	private String getUpdateUrl() {
		return !isBillAccountEmail ? "https://eam.telecom.example/eam/api/updateProfileInfo.do" : "https://eam.telecom.example/eam/api/updateAccountEmail.do";
	}

	/**
	 * Profile-mode body nests the intent's username and names, together with the new email, under
	 * "userProfile".
	 */
	private void putUserProfileParams(JSONObject jsonObject, String email) throws JSONException {
		JSONObject jData = new JSONObject();
		jData.put("username", username);
		jData.put("firstName", firstName);
		jData.put("lastName", lastName);
		jData.put("email", email);
		jsonObject.put("userProfile", jData);
	}

	/**
	 * Acts only when both the tracker's billing account and user info exist; otherwise nothing
	 * follows a successful call.
	 */
	private void onUpdateSuccess() {
		if (tracker.getBillingAccount() != null && tracker.getUserInfo() != null) {
			tracker.trackState(getTrackingPrefix() + "|success");
			if (isBillAccountEmail) {
				((GalnoDex) getApplication()).getBillingAccount().setEmail(viewModel.getFormData().getNewEmail());
				showAlertWithCallback(getResources().getString(R.string.service_email), new ResultCallback() {
					@Override
					public void onResult(int code, String message) {
						// The rating prompt runs only from the alert's callback, and the screen
						// finishes only from the prompt's callback, so the three steps happen in
						// that order.
						showRatingPrompt(getTrackingPrefix(), "mysettings_ba_email_update_success", 0L, new ResultCallback() {
							@Override
							public void onResult(int code, String message) {
								finish();
							}
						});
					}
				});
			} else {
				((GalnoDex) getApplication()).getUserInfo().setEmail(viewModel.getFormData().getNewEmail());
				showAlert(getResources().getString(R.string.profile_update_confirmation_alert_message), true);
			}
		}

	}

	/**
	 * Builds the body, shows progress and posts to the mode's URL. A JSON error while building is
	 * printed, and the request is still sent with whatever keys were already added.
	 */
	private void submitEmail(String email) {
		JSONObject jsonObject = new JSONObject();
		try {
			if (isBillAccountEmail) {
				putBillingAccountParams(jsonObject, email);
			} else {
				putUserProfileParams(jsonObject, email);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		showProgress();

		callService("POST", getUpdateUrl(), jsonObject.toString(), false, new ApiCallback() {
			@Override
			public void onSuccess(String data) {
				hideProgress();
				try {
					// When isErrorResponse reports an error, this callback does nothing further
					// here.
					if (!isErrorResponse(data)) {
						ApiResponse apiResponse = new Gson().fromJson(data, ApiResponse.class);
						// Any status other than success (compared ignoring case) is reported with
						// the same-email message.
						if (apiResponse.getStatus().equalsIgnoreCase("success")) {
							onUpdateSuccess();
						} else {
							showAlert(getString(R.string.service_email_entering_same_msg), false);
						}
					}
				} catch (Exception e) {
					// A parse failure or a reply with no status lands here and shows the generic
					// error.
					logger.log(e.getMessage());
					showAlert(getString(R.string.something_went_wrong), false);
				}
			}

			@Override
			public void onFailure(String error) {
				showAlert(getString(R.string.something_went_wrong), false);
			}
		});
	}

	private void observeBackNavigation() {
		viewModel.getBackClicked().observe(this, new Observer<AddressEvent>() {
			@Override
			public void onChanged(AddressEvent addressEvent) {
				tracker.trackAction(getTrackingPrefix() + "|icon|back");
				// A screen opened with isFromOverViewScreen set to true starts SettingsActivity
				// before finishing; otherwise finishing returns to the previous screen.
				if (getIntent() != null && getIntent().getBooleanExtra("isFromOverViewScreen", false)) {
					Intent intent = new Intent(AcctEmailActivity.this, SettingsActivity.class);
					startActivity(intent);
				}
				finish();
			}
		});
	}

	private void observeErrorMessages() {
		viewModel.getErrorMessage().observe(this, new Observer<String>() {
			@Override
			public void onChanged(String message) {
				showAlert(message, false);
			}
		});
	}

	private void observeSaveClick() {
		viewModel.getSaveClicked().observe(this, new Observer<AddressEvent>() {
			@Override
			public void onChanged(AddressEvent addressEvent) {
				tracker.trackAction(getTrackingPrefix() + "|button|save");
				// Prefers the trimmed email carried by the event and falls back to the untrimmed
				// field text when the event or its email is null.
				String email = addressEvent != null && addressEvent.getNewEmail() != null ? addressEvent.getNewEmail().trim() : binding.emailAddress.getText().toString();
				if (addressEvent != null && email.equalsIgnoreCase(addressEvent.getOriginalEmail())) {
					showAlert(getString(R.string.same_email_msg), false);
				} else {
					submitEmail(email);
				}

			}
		});
	}

	private void initBinding(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_acc_email);
		// The ViewModel is scoped to this activity and outlives configuration changes.
		viewModel = new ViewModelProvider(AcctEmailActivity.this).get(BillingAddressViewModel.class);

		// Form data is initialised on a fresh start, or when a restored ViewModel has lost it, so
		// a rotation keeps what the user typed.
		if (savedInstanceState == null || viewModel.getFormData() == null) {
			viewModel.init();
			if (viewModel.getFormData() != null) {
				viewModel.getFormData().setButtonName(getIntent().getStringExtra("ButtonName"));
			}
		}
		binding.setViewModel(viewModel);
		// Observers are tied to this activity's lifecycle and stop when it is destroyed.
		observeBackNavigation();
		observeSaveClick();
		observeErrorMessages();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBinding(savedInstanceState);

		Footer footer = findViewById(R.id.footer);
		// The footer is hidden for Acatoo users and for service-account users whose selected
		// account has an order with status PENDING (ignoring case); every other case gets the
		// settings footer.
		if ((tracker.getUserInfo() != null && tracker.getUserInfo().isAcatooUser()) ||
				((tracker.isServiceAccountUser() || (tracker.getBillingAccount() != null && tracker.getBillingAccount().isServiceAccount())) && tracker.getSelectedAccount() != null
						&& tracker.getSelectedAccount().getOrderDetails() != null
						&& tracker.getSelectedAccount().getOrderDetails().getOrder() != null
						&& !TextUtils.isEmpty(tracker.getSelectedAccount().getOrderDetails().getOrder().getStatus())
						&& "PENDING".equalsIgnoreCase(tracker.getSelectedAccount().getOrderDetails().getOrder().getStatus()))) {
			footer.setVisibility(View.GONE);
		} else {
			footer.setMySettings(true);
		}
		header = findViewById(R.id.header);
		appData = ((GalnoDex) getApplication()).getBillingAccount();
		if (getIntent() != null) {
			getIntent().getStringExtra("accountNumber");
			username = getIntent().getStringExtra("username");
			firstName = getIntent().getStringExtra("firstName");
			lastName = getIntent().getStringExtra("lastName");
			// Defaults to profile mode when the extra is absent.
			isBillAccountEmail = getIntent().getBooleanExtra("isBillAccountEmail", false);
		}
		EditText etBillingEmail = findViewById(R.id.emailAddress);
		EditText etReEnterEmail = findViewById(R.id.reenterEmailAddress);
		isEmailScreenOpen = true;
		if (tracker.getUserInfo() != null && tracker.getUserInfo().isAcatooUser()) {
			binding.emailDescription.setText(getResources().getString(R.string.acatoo_we_ll_use_your_profile_email_address));
		} else if (tracker.isBaidUser()) {
			// The profile string is cut to its first 105 characters, so that resource must be at
			// least that long or substring throws.
			binding.emailDescription.setText(!isBillAccountEmail ? getString(R.string.we_ll_use_your_profile_email_address1).substring(0, 105) : getString(R.string.we_ll_use_your_profile_email_address_34s_baid_content));
		} else {
			binding.emailDescription.setText(!isBillAccountEmail ? getString(R.string.we_ll_use_your_profile_email_address2) : getString(R.string.we_ll_use_your_profile_email_address));
		}
		// The entered and the original email both get the stored address; a save is compared
		// against the original. Both tracker objects must exist, even in profile mode.
		if (viewModel.getFormData() != null && tracker.getBillingAccount() != null && tracker.getUserInfo() != null) {
			if (isBillAccountEmail) {
				viewModel.getFormData().setEnteredEmail(tracker.getBillingAccount().getEmail());
				viewModel.getFormData().setOriginalEmail(tracker.getBillingAccount().getEmail());
			} else {
				viewModel.getFormData().setEnteredEmail(tracker.getUserInfo().getEmail());
				viewModel.getFormData().setOriginalEmail(tracker.getUserInfo().getEmail());
				if (!tracker.isBaidUser() && tracker.getUserInfo() != null && !tracker.getUserInfo().isAcatooUser()) {
					setupEmailLink();
				}

			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Tracked on every resume, including each return from another screen.
		tracker.trackState(getTrackingPrefix());
		// Guards against a layout without a header view.
		if (header != null) {
			header.hideTutorialIcon();
			header.refreshAccountNumber();
		}
	}
}
