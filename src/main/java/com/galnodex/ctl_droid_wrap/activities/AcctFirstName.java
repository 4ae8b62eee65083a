/*
 * Lets the user change the profile first name. onCreate binds the layout to a
 * BillingAddressViewModel, reads the username, last name and email from the intent, and prefills
 * the input with the current first name. A submit event is validated, then submitFirstName posts
 * the full userProfile with the trimmed new first name. A success status updates the tracker's
 * user info and shows a confirmation; other replies show the server's message or a generic error.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.AccountFirstNameBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.AddressEvent;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AcctFirstName extends BaseActivity {
	private EditText firstNameInput;
	/**
	 * Unchanged profile fields from the intent, sent back with the new first name so the request
	 * carries the whole profile.
	 */
	private String username = "", lastName = "", email = "";
	BillingAddressViewModel viewModel;
	private Header header;

	/**
	 * Stores the trimmed input text, so " Ann " becomes "Ann", matching what the request sent.
	 */
	private void saveFirstName() {
		tracker.trackState("my_settings|account_info|first_name|success");
		tracker.getUserInfo().setFirstName(firstNameInput.getText().toString().trim());
		showAlert(getResources().getString(R.string.profile_update_confirmation_alert_message), true);
	}

	private void submitFirstName() {
		JSONObject jsonObject = new JSONObject();
		JSONObject jData = new JSONObject();
		try {
			jData.put("username", username);
			// Falls back to an empty first name when the field has no text.
			if (firstNameInput.getText() != null && firstNameInput.getText().toString() != null) {
				jData.put("firstName", firstNameInput.getText().toString().trim());
			} else {
				jData.put("firstName", "");
			}
			jData.put("lastName", lastName);
			jData.put("email", email);

			jsonObject.put("userProfile", jData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		showProgress();
		callService("POST", "https://eam.telecom.example/eam/api/updateProfileInfo.do", jsonObject.toString(),false, new ApiCallback() {
			@Override
			public void onSuccess(String data) {
				hideProgress();
				try {
					ApiResponse apiResponse = new Gson().fromJson(data, ApiResponse.class);
					// Status is compared ignoring case; a reply without a status throws inside the
					// try and reaches the catch.
					if (apiResponse != null && apiResponse.getStatus().equalsIgnoreCase("success")) {
						saveFirstName();

					} else if (apiResponse != null && !TextUtils.isEmpty(apiResponse.getMessage())) {
						showAlert(apiResponse.getMessage(), false);
					} else {
						showAlert(getResources().getString(R.string.something_went_wrong), false);
					}
				} catch (Exception e) {
					e.getMessage();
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
				tracker.trackAction("my_settings|account_info|first_name|icon|back");
				finish();
			}
		});
	}

	private void observeSaveClick() {
		viewModel.getSubmitClicked().observe(this, new Observer<AddressEvent>() {
			@Override
			public void onChanged(AddressEvent addressEvent) {
				// Checks run in order: the text must not be blank after trimming (so "   " counts
				// as empty), must have no special characters in the untrimmed text, and the
				// network must be available. The request is sent only when all three pass.
				if (TextUtils.isEmpty(firstNameInput.getText().toString().trim())) {
					showAlert(getResources().getString(R.string.there_must_be_a_first_name), false);

				} else if (hasSpecialCharacters(firstNameInput.getText().toString())) {
					showAlert(getResources().getString(R.string.special_chars_exist_alert_msg), false);


				} else if (isNetworkAvailable(false)) {
					submitFirstName();
				}
				// The save tap is tracked whether or not validation passed.
				tracker.trackAction("my_settings|account_info|first_name|button|save");
			}
		});

	}

	private void initBinding(Bundle savedInstanceState) {
		AccountFirstNameBinding binding = DataBindingUtil.setContentView(this, R.layout.accountservice_firstname);
		// The ViewModel is scoped to this activity and survives configuration changes.
		viewModel = new ViewModelProvider(AcctFirstName.this).get(BillingAddressViewModel.class);

		// Form data is initialised on a fresh start or when the restored ViewModel has none, so a
		// rotation keeps the typed name.
		if (savedInstanceState == null || viewModel.getFormData() == null) {
			viewModel.init();
		}
		binding.setViewModel(viewModel);
		observeBackNavigation();
		observeSaveClick();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBinding(savedInstanceState);

		Footer footer = findViewById(R.id.footer);
		// Hidden for Acatoo users and for service-account users whose selected account has an
		// order with status PENDING; otherwise the settings footer is shown.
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
		firstNameInput = findViewById(R.id.etAcctFName);
		if (getIntent() != null) {
			username = getIntent().getStringExtra("username");
			email = getIntent().getStringExtra("email");
			lastName = getIntent().getStringExtra("lastName");
			String firstname = getIntent().getStringExtra("firstName");
			// Prefills the field with the current first name; a missing extra leaves the field
			// empty.
			firstNameInput.setText(firstname);
			// Depends on initBinding having run first, because the form data written here is
			// created there.
			viewModel.getFormData().setName(firstname);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Tracked on every resume.
		tracker.trackState("my_settings|account_info|first_name");
		if (header != null) {
			header.hideTutorialIcon();
			header.refreshAccountNumber();
		}
	}
}
