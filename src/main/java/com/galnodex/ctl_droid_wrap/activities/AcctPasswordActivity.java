/*
 * Lets a user change the account password. There are three masked fields: current, new and
 * re-entered. Each has an eye icon that shows the text in plain form. A handler task masks the
 * field again 8 seconds later, and each keystroke restarts that timer while the text is visible.
 * The save button runs validateInputs, then submitPasswordChange posts the username and the
 * passwords as JSON. On a success status, a stored encrypted password is refreshed if one exists,
 * then a confirmation and a rating prompt are shown before the screen closes. The hidden flags,
 * the stored hide tasks and the shared iconResource field tie the toggle, schedule and cancel
 * methods together.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.common.CryptoHelper;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AcctPasswordActivity extends BaseActivity {
	private static final String logTag = AcctPasswordActivity.class.getSimpleName();
	/**
	 * Bound to the looper of the thread that builds the activity, so every delayed hide task runs
	 * on that thread and can touch the views directly.
	 */
	private final Handler handler = new Handler(Looper.myLooper());
	/**
	 * Holds the latest pending hide task for its field. The cancel methods remove only the
	 * Runnable stored here, and each schedule call overwrites it.
	 */
	private Runnable currentPasswordHideTask;
	private Runnable newPasswordHideTask;
	private Runnable reenterPasswordHideTask;
	private EditText currentPasswordField;
	private EditText newPasswordField;
	private EditText reenterPasswordField;
	private ImageView currentPasswordToggleIcon;
	private ImageView newPasswordToggleIcon;
	private ImageView reenterPasswordToggleIcon;
	/**
	 * Scratch value shared by the three toggle methods. Each method sets it in both branches
	 * before updating the icon at its end.
	 */
	private int iconResource;
	private String username = "";

	/**
	 * True while the field is masked. The toggles flip it. The hide tasks force it to false before
	 * toggling, so the toggle takes its masking branch.
	 */
	private Boolean currentPasswordHidden = true;
	private Boolean newPasswordHidden = true;
	private Boolean reenterPasswordHidden = true;
	private Header header;

	private void cancelHideNewPassword() {
		handler.removeCallbacks(newPasswordHideTask);
	}

	private void cancelHideReenterPassword() {
		handler.removeCallbacks(reenterPasswordHideTask);
	}

	private void cancelHideCurrentPassword() {
		handler.removeCallbacks(currentPasswordHideTask);
	}

	/**
	 * Switches the current-password field between masked and plain text. Revealing also schedules
	 * the 8-second re-mask, and both branches end by showing the matching eye drawable.
	 */
	private void toggleCurrentPasswordVisibility() {
		if (currentPasswordHidden) {
			currentPasswordHidden = false;
			scheduleHideCurrentPassword();
			iconResource = R.drawable.ic_remove_red_eye_black_24dp;
			currentPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			// Puts the cursor after the last character once the text is unmasked, for example at
			// index 5 for a five-letter entry.
			currentPasswordField.setSelection(currentPasswordField.getText().toString().length());
		} else {
			try {
				currentPasswordHidden = true;
				iconResource = R.drawable.hide_eye;
				currentPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
				// The cursor stays hidden while the field is masked, until a touch on the field
				// brings it back through the touch listener.
				currentPasswordField.setCursorVisible(false);
				// The selection is moved only when there is text; an empty field is left alone.
				if(currentPasswordField.getText() != null && currentPasswordField.getText().toString() != null && currentPasswordField.getText().toString().length() > 0) {
					currentPasswordField.setSelection(currentPasswordField.getText().toString().length());
				}
			}catch (Exception e){
				currentPasswordHidden = true;
				iconResource = R.drawable.hide_eye;
				currentPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
				currentPasswordField.setCursorVisible(false);
			}
		}
		currentPasswordToggleIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), iconResource));
	}

	/**
	 * Same reveal and mask cycle as the current-password toggle, applied to the new-password
	 * field. Revealing also makes the cursor visible.
	 */
	private void toggleNewPasswordVisibility() {
		if (newPasswordHidden) {
			newPasswordHidden = false;
			scheduleHideNewPassword();
			iconResource = R.drawable.ic_remove_red_eye_black_24dp;
			newPasswordField.setCursorVisible(true);
			newPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			newPasswordField.setSelection(newPasswordField.getText().toString().length());

		} else {
			try {
				newPasswordHidden = true;
				iconResource = R.drawable.hide_eye;
				newPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
				newPasswordField.setCursorVisible(false);
				if(newPasswordField.getText() != null && newPasswordField.getText().toString() != null && newPasswordField.getText().toString().length() > 0) {
					newPasswordField.setSelection(newPasswordField.getText().toString().length());
				}
			}catch (Exception e){
				newPasswordHidden = true;
				iconResource = R.drawable.hide_eye;
				newPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
				newPasswordField.setCursorVisible(false);
			}
		}
		newPasswordToggleIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), iconResource));
	}

	/**
	 * Same reveal and mask cycle, applied to the re-entered password field.
	 */
	private void toggleReenterPasswordVisibility() {
		if (reenterPasswordHidden) {
			reenterPasswordHidden = false;
			scheduleHideReenterPassword();
			iconResource = R.drawable.ic_remove_red_eye_black_24dp;
			reenterPasswordField.setCursorVisible(true);
			reenterPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			reenterPasswordField.setSelection(reenterPasswordField.getText().toString().length());
		} else {
			try {
				reenterPasswordHidden = true;
				iconResource = R.drawable.hide_eye;
				reenterPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
				reenterPasswordField.setCursorVisible(false);
				if(reenterPasswordField.getText() != null && reenterPasswordField.getText().toString() != null && reenterPasswordField.getText().toString().length() > 0) {
					reenterPasswordField.setSelection(reenterPasswordField.getText().toString().length());
				}
			}catch (Exception e){
				reenterPasswordHidden = true;
				iconResource = R.drawable.hide_eye;
				reenterPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
				reenterPasswordField.setCursorVisible(false);
			}
		}
		reenterPasswordToggleIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), iconResource));
	}

	/**
	 * Runs after a confirmed change and records the success page view. The alert's callback opens
	 * the rating prompt, and finish is called only when that prompt reports back, so the screen
	 * closes after both dialogs.
	 */
	private void showPasswordChangedAndFinish() {
		appManager.trackPageView("my_settings|account_info|password|success");
		showAlertDialog(getResources().getString(R.string.profile_update_confirmation_alert_message), new ResultCallback() {
			@Override
			public void onResult(int requestCode, String data) {
				showRatingPrompt("my_settings|account_info|password", "change_password_success", 0L, new ResultCallback() {
					@Override
					public void onResult(int requestCode, String data) {
						finish();
					}
				});
			}
		});
	}

	/**
	 * Builds the request body, shows the progress dialog and posts it. The new password is read
	 * from the re-entered field only, which matches the new field only after validateInputs has
	 * passed.
	 */
	private void submitPasswordChange() {
		JSONObject root = new JSONObject();
		try {
			root.put("username", username);
			// Both passwords are trimmed, matching how validateInputs compares them. A null text
			// falls back to an empty string.
			root.put("newPassword", (reenterPasswordField.getText() != null && reenterPasswordField.getText().toString()!=null)?reenterPasswordField.getText().toString().trim():"");
			root.put("currentPassword", (currentPasswordField.getText() != null && currentPasswordField.getText().toString()!=null)?currentPasswordField.getText().toString().trim():"");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		showProgressDialog();

		makeApiRequest("POST", "https://eam.example/eam/api/changePassword.do", root.toString(),
				false, new ApiCallback() {

			@Override
			public void onSuccess(String response) {
				dismissProgressDialog();
				try {
					// When isErrorResponse flags the raw response, none of the branches below run;
					// only the progress dialog has been dismissed.
					if (!isErrorResponse(response)) {
						ApiResponse apiResponse = new Gson().fromJson(
								response, ApiResponse.class);
						// The status is compared case-insensitively, so SUCCESS and success both
						// count.
						if (apiResponse != null
								&& apiResponse.getStatus() != null
								&& apiResponse.getStatus().equalsIgnoreCase("success")) {

							// On API 23 and later, if a password is stored under encrypt_key_pass,
							// the new password is encrypted and saved with its init vector before
							// the confirmation is shown.
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
								if (getStoredCredentialKeys().contains("encrypt_key_pass")) {
									CryptoHelper.getInstance().encryptPassword(reenterPasswordField.getText().toString().trim());
									saveEncryptedCredentials(CryptoHelper.getInstance().getEncryptedPassword(),CryptoHelper.getInstance().getInitVector());
								}
							}
							showPasswordChangedAndFinish();
						}else if(apiResponse != null && !TextUtils.isEmpty(apiResponse.getMessage()) && apiResponse.getMessage().contains(getResources().getString(R.string.current_password_not_match))){
							showErrorMessage(getResources().getString(R.string.please_check_password),false);
						}else if(apiResponse != null && !TextUtils.isEmpty(apiResponse.getMessage()) && apiResponse.getMessage().equalsIgnoreCase(getResources().getString(R.string.read_timed_out))){
							showErrorMessage(getResources().getString(R.string.something_went_wrong),false);
						}else if(apiResponse != null && !TextUtils.isEmpty(apiResponse.getMessage())){
							showErrorMessage(apiResponse.getMessage(),false);
						}
						else {
							showErrorMessage(getResources().getString(R.string.something_went_wrong),false);
						}
					}
				} catch (Exception e) {
					e.getMessage();
				}

			}

			@Override
			public void onFailure(String result) {
				// Failures reported by the request show the generic error text.
				showErrorMessage(AcctPasswordActivity.this.getString(R.string.something_went_wrong),false);
			}
		});
	}

	// Hides the new password again 8 seconds after it was made visible
	private void scheduleHideNewPassword() {
		// Replaces the stored task before posting it, so a later cancel removes this one.
		newPasswordHideTask = new Runnable() {
			@Override
			public void run() {
				try {
					// Acts only if the field is still unmasked. Forcing the flag to false makes
					// the toggle take its masking branch, leaving the field masked with the
					// closed-eye icon.
					if (newPasswordField != null && newPasswordField.getTransformationMethod() != null && newPasswordField.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
						newPasswordHidden = false;
						toggleNewPasswordVisibility();
					}
				}catch( RuntimeException e){
					e.printStackTrace();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		};
		// 8000 ms is the 8-second reveal window; the text watcher restarts it on every edit.
		handler.postDelayed(newPasswordHideTask, 8000L);
	}

	// Hides the re-entered password again 8 seconds after it was made visible
	private void scheduleHideReenterPassword() {
		// Same re-mask timer as for the new password, for the re-entered field.
		reenterPasswordHideTask = new Runnable() {
			@Override
			public void run() {
				try {
					if (reenterPasswordField != null && reenterPasswordField.getTransformationMethod() != null && reenterPasswordField.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
						reenterPasswordHidden = false;
						toggleReenterPasswordVisibility();
					}
				}catch( RuntimeException e){
					e.printStackTrace();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		};
		handler.postDelayed(reenterPasswordHideTask, 8000L);
	}

	// Hides the current password again 8 seconds after it was made visible
	private void scheduleHideCurrentPassword() {
		// Same re-mask timer, for the current-password field.
		currentPasswordHideTask = new Runnable() {
			@Override
			public void run() {
				try {
					if (currentPasswordField != null && currentPasswordField.getTransformationMethod() != null && currentPasswordField.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
						currentPasswordHidden = false;
						toggleCurrentPasswordVisibility();
					}
				}catch( RuntimeException e){
					e.printStackTrace();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
		};
		handler.postDelayed(currentPasswordHideTask, 8000L);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void setupCurrentPasswordToggle() {
		Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.hide_eye);
		currentPasswordToggleIcon.setImageDrawable(drawable);
		// The icon is set first, so it shows the closed eye even when the field is missing; in
		// that case no listeners are attached.
		if (currentPasswordField == null) return;
		currentPasswordToggleIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleCurrentPasswordVisibility();
			}
		});
		// Returning false lets the EditText handle the touch as usual. The listener only brings
		// back the cursor that masking hid.
		currentPasswordField.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				currentPasswordField.setCursorVisible(true);
				return false;
			}
		});
		currentPasswordField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {
					// While the text is plain, every edit cancels and re-posts the hide task, so
					// the field masks 8 seconds after the last keystroke. While masked, any
					// pending task is dropped.
					if (currentPasswordField != null && currentPasswordField.getTransformationMethod() != null && currentPasswordField.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
						cancelHideCurrentPassword();
						scheduleHideCurrentPassword();
					} else {
						cancelHideCurrentPassword();
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@SuppressLint("ClickableViewAccessibility")
	private void setupNewPasswordToggle() {
		Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.hide_eye);
		newPasswordToggleIcon.setImageDrawable(drawable);
		// Same guard: without the field, only the icon is set.
		if (newPasswordField == null) return;
		newPasswordToggleIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleNewPasswordVisibility();
			}
		});
		newPasswordField.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				newPasswordField.setCursorVisible(true);
				return false;
			}
		});
		newPasswordField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {
					if (newPasswordField != null && newPasswordField.getTransformationMethod() != null && newPasswordField.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
						cancelHideNewPassword();
						scheduleHideNewPassword();
					} else {
						cancelHideNewPassword();
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@SuppressLint("ClickableViewAccessibility")
	private void setupReenterPasswordToggle() {
		Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.hide_eye);
		reenterPasswordToggleIcon.setImageDrawable(drawable);
		// Same guard: without the field, only the icon is set.
		if (reenterPasswordField == null) return;
		reenterPasswordToggleIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleReenterPasswordVisibility();
			}
		});
		reenterPasswordField.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				reenterPasswordField.setCursorVisible(true);
				return false;
			}
		});
		reenterPasswordField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {
					if (reenterPasswordField != null && reenterPasswordField.getTransformationMethod() != null && reenterPasswordField.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
						cancelHideReenterPassword();
						scheduleHideReenterPassword();
					} else {
						cancelHideReenterPassword();
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Checks run in order and stop at the first failing rule, showing its message and returning
	 * false. All comparisons use trimmed text. If any check throws, the exception is printed and
	 * the method returns true.
	 */
	public boolean validateInputs(){
		try {
			if (currentPasswordField.getText().toString().trim().length() == 0) {
				showErrorMessage(AcctPasswordActivity.this.getString(R.string.please_enter_current_password), false);
				return false;
			}
			// Empty new and re-entered fields reuse the current-password prompt text.
			if (newPasswordField.getText().toString().trim().length() == 0) {
				showErrorMessage(AcctPasswordActivity.this.getString(R.string.please_enter_current_password),false);
				return false;
			}
			if (reenterPasswordField.getText().toString().trim().length() == 0) {
				showErrorMessage(AcctPasswordActivity.this.getString(R.string.please_enter_current_password),false);
				return false;
			}
			// Rejects only when all three trimmed values match, for example abc12345 in every
			// field. A new password equal to the current one but different from the re-entered one
			// passes here and is caught by the mismatch check below.
			if (newPasswordField.getText().toString().trim().equals(reenterPasswordField.getText().toString().trim()) && currentPasswordField.getText().toString().trim().equals(reenterPasswordField.getText().toString().trim())) {
				showErrorMessage(getString(R.string.new_password_cannot_same_as_old),false);
				return false;
			}
			// Length counts trimmed characters, so " abcdefg " has 7 and fails.
			if (!(newPasswordField.getText().toString().trim().length() >= 8)) {
				showErrorMessage(AcctPasswordActivity.this.getString(R.string.entered_password_is_less_than_eight_chars), false);
				return false;
			}
			if (!(newPasswordField.getText().toString().trim().equals(reenterPasswordField.getText().toString().trim()))) {
				showErrorMessage(AcctPasswordActivity.this.getString(R.string.values_entered_inPassword_didnt_match), false);
				return false;
			}
			// Runs last, so a password like aaa12345 is rejected only after the length and match
			// checks have passed.
			if (hasConsecutiveChars()) {
				showErrorMessage(AcctPasswordActivity.this.getString(R.string.password_contains_consecutive_3_chars), false);
				return false;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accountservice_password);
		// The username stays empty when the launching intent has no username extra, and it is sent
		// as-is in the request.
		if (getIntent() != null && getIntent().getStringExtra("username") != null) {
			username = getIntent().getStringExtra("username");
		}
		newPasswordField = (EditText) findViewById(R.id.etAcctNewPswd);
		currentPasswordField = (EditText) findViewById(R.id.etAcctCurrentPswd);
		reenterPasswordField = (EditText) findViewById(R.id.etAcctReenterNewPswd);
		currentPasswordToggleIcon = (ImageView) findViewById(R.id.imageView_hideEyeCurrentPassword);
		newPasswordToggleIcon = (ImageView) findViewById(R.id.imageView_hideEyeNewPassword);
		reenterPasswordToggleIcon = (ImageView) findViewById(R.id.imageView_hideEyeReEnterPassword);
		Footer footer = (Footer) findViewById(R.id.footer);
		// The footer is hidden for a restricted session. It is also hidden when access is limited
		// or the account is suspended and the order status is PENDING (ignoring case). Otherwise
		// it is shown in its settings state.
		if ((appManager.getUserSession() != null && appManager.getUserSession().isRestricted()) ||
				((appManager.isLimitedAccess() || (appManager.getAccountSummary() != null && appManager.getAccountSummary().isSuspended())) && appManager.getOrderDetails() != null && appManager.getOrderDetails().getOrder() != null && appManager.getOrderDetails().getOrder().getStatusInfo() != null && !TextUtils.isEmpty(appManager.getOrderDetails().getOrder().getStatusInfo().getStatus()) && "PENDING".equalsIgnoreCase(appManager.getOrderDetails().getOrder().getStatusInfo().getStatus()))) {
			footer.setVisibility(View.GONE);
		} else {
			footer.setMySettings(true);
		}
		header = (Header) findViewById(R.id.header);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				appManager.trackClick("my_settings|account_info|password|icon|back");
				finish();
			}
		});
		findViewById(R.id.btnSavePswd).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The save click is tracked only after validation passes and the request has
				// started.
				if (validateInputs()) {
					submitPasswordChange();
					appManager.trackClick("my_settings|account_info|password|button|save");
				}
			}
		});
		findViewById(R.id.forgotPassword).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				appManager.trackClick("my_settings|account_info|password|link|forgot_password");
				Intent intent = new Intent(AcctPasswordActivity.this, ForGotUserNamePassWordActivity.class);
				// Tells the forgot-password screen it was opened from here, using the string value
				// true.
				intent.putExtra("SELF-HELP-CALL", "true");
				startActivity(intent);
			}
		});
		setupCurrentPasswordToggle();
		setupNewPasswordToggle();
		setupReenterPasswordToggle();
	}

	@Override
	protected void onResume(){
		super.onResume();
		appManager.trackPageView("my_settings|account_info|password");
		// header is looked up in onCreate, so this check matters only if the layout lacks it.
		if (header != null) {
			header.hideTutorialIcon();
			header.refreshAccountNumber();
		}
	}

	// True when the new password contains the same character three times in a row
	public boolean hasConsecutiveChars() {
		char[] array = newPasswordField.getText().toString().trim().toCharArray();
		// The bound length-2 makes each i the start of a full triple. With fewer than three
		// characters the loop never runs and the result is false. For aab1bbb, the triple at index
		// 4 returns true.
		for (int i = 0; i < array.length-2; i++) {
			if (array[i] == array[i + 1] && array[i] == array[i + 2]) {
				return true;
			}
		}
		return false;
	}}
