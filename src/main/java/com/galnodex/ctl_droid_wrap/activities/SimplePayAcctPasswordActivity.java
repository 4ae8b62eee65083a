/*
 * Runs a change-password screen with three masked entries: the current password, the new one and
 * the new one re-entered. Each entry has an eye icon that unmasks it. Unmasking starts an 8-second
 * timer on one shared Handler that masks the entry again, and each keystroke while unmasked
 * restarts that timer. Save runs isInputValid, which shows the first failing message. Only if
 * every check passes does submitPasswordChange post the username and the old and new values, then
 * turn the response's statusInfo into a success dialog or an error dialog.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SimplePayAcctPasswordActivity extends BaseActivity
{

	private static final String logTag = SimplePayAcctPasswordActivity.class.getSimpleName();
	/**
	 * Bound to the looper of the thread that builds the activity, so the delayed re-mask runnables
	 * run on that thread, where the views can be changed.
	 */
	private final Handler handler = new Handler(Looper.myLooper());

	/**
	 * Stays empty unless the launching Intent carries a non-null "username" extra, and is sent as
	 * loginUserName.
	 */
	private String username = "";
	Header header;
	private EditText currentPasswordField;
	private EditText newPasswordField;
	private EditText reenterPasswordField;
	private ImageView currentEyeIcon;
	private ImageView newEyeIcon;
	private ImageView reenterEyeIcon;
	/**
	 * Each field holds the most recently posted re-mask task for its entry; the cancel methods
	 * remove exactly this instance, so every schedule call stores its new runnable here before
	 * posting it.
	 */
	private Runnable hideCurrentRunnable;
	private Runnable hideReenterRunnable;
	private Runnable hideNewRunnable;
	/**
	 * Shared scratch value for all three toggles; each branch sets it just before it is applied at
	 * the end of the same toggle, so no icon carries over between entries.
	 */
	private int eyeIconResId;
	/**
	 * Mirror whether each entry is masked; the scheduled runnables override them to force the
	 * masking branch of the toggles.
	 */
	private Boolean currentPasswordHidden = true;
	private Boolean newPasswordHidden = true;
	private Boolean reenterPasswordHidden = true;

	/**
	 * Drops a pending re-mask so an entry that is already masked, or still being typed into, is
	 * not flipped by an older timer.
	 */
	private void cancelNewPasswordHide() {
		handler.removeCallbacks(hideNewRunnable);
	}

	private void cancelReenterPasswordHide() {
		handler.removeCallbacks(hideReenterRunnable);
	}

	private void cancelCurrentPasswordHide() {
		handler.removeCallbacks(hideCurrentRunnable);
	}
	/**
	 * Flips the current-password entry between shown and masked. Showing starts the re-mask timer
	 * and puts the cursor at the end of the text. Unlike the other two toggles, showing here does
	 * not turn the cursor on; the touch listener does that. Masking hides the cursor and moves the
	 * selection to the end only when there is text. The catch repeats the masking steps, so the
	 * entry still ends up masked if the selection call throws.
	 */
	private void toggleCurrentPasswordVisibility() {
		if (currentPasswordHidden) {
			currentPasswordHidden = false;
			scheduleCurrentPasswordHide();
			eyeIconResId = R.drawable.ic_remove_red_eye_black_24dp;
			currentPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			currentPasswordField.setSelection(currentPasswordField.getText().toString().length());
		} else {
			try {
				currentPasswordHidden = true;
				eyeIconResId = R.drawable.hide_eye;
				currentPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
				currentPasswordField.setCursorVisible(false);
				if (currentPasswordField.getText() != null && currentPasswordField.getText().toString() != null && currentPasswordField.getText().toString().length() > 0)
					currentPasswordField.setSelection(currentPasswordField.getText().toString().length());
			} catch (Exception e1) {

				currentPasswordHidden = true;
				eyeIconResId = R.drawable.hide_eye;
				currentPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
				currentPasswordField.setCursorVisible(false);
			}
		}
		// Runs after either branch, so the icon always reflects the state just chosen.
		currentEyeIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), eyeIconResId));
	}

	/**
	 * Same flow as the current-password toggle, except that showing also turns the cursor on.
	 */
	private void toggleNewPasswordVisibility(){
		if (newPasswordHidden) {
			newPasswordHidden = false;
			scheduleNewPasswordHide();
			eyeIconResId = R.drawable.ic_remove_red_eye_black_24dp;
			newPasswordField.setCursorVisible(true);
			newPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			newPasswordField.setSelection(newPasswordField.getText().toString().length());
		} else {
			try {
				newPasswordHidden = true;
				eyeIconResId = R.drawable.hide_eye;
				newPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
				newPasswordField.setCursorVisible(false);
				if (newPasswordField.getText() != null && newPasswordField.getText().toString() != null && newPasswordField.getText().toString().length() > 0)
					newPasswordField.setSelection(newPasswordField.getText().toString().length());
			} catch (Exception e1) {

				newPasswordHidden = true;
				eyeIconResId = R.drawable.hide_eye;
				newPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
				newPasswordField.setCursorVisible(false);
			}
		}
		newEyeIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), eyeIconResId));
	}

	/**
	 * Same flow as the new-password toggle, applied to the re-entered entry and its icon.
	 */
	private void toggleReenterPasswordVisibility() {
		if (reenterPasswordHidden) {
			reenterPasswordHidden = false;
			scheduleReenterPasswordHide();
			eyeIconResId = R.drawable.ic_remove_red_eye_black_24dp;
			reenterPasswordField.setCursorVisible(true);
			reenterPasswordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			reenterPasswordField.setSelection(reenterPasswordField.getText().toString().length());
		} else {
			try {
				reenterPasswordHidden = true;
				eyeIconResId = R.drawable.hide_eye;
				reenterPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
				reenterPasswordField.setCursorVisible(false);
				if (reenterPasswordField.getText() != null && reenterPasswordField.getText().toString() != null && reenterPasswordField.getText().toString().length() > 0)
					reenterPasswordField.setSelection(reenterPasswordField.getText().toString().length());
			} catch (Exception e1) {
				reenterPasswordHidden = true;
				eyeIconResId = R.drawable.hide_eye;
				reenterPasswordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
				reenterPasswordField.setCursorVisible(false);
			}
		}
		reenterEyeIcon.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), eyeIconResId));
	}

	/**
	 * Records the success state and shows a confirmation alert. When the alert reports back, a
	 * delayed event with a 0 ms delay is tracked, and the screen closes only inside that event's
	 * callback.
	 */
	private void onPasswordChangeSuccess() {
		appManager.trackState("my_settings|account_info|password|success");
		showAlertDialog(getResources().getString(R.string.profile_update_confirmation_alert_message), new ResultCallback() {
			@Override
			public void onResult(int requestCode, String resultCode) {
				trackEventDelayed("my_settings|account_info|password", "change_password_success", 0L, new ResultCallback() {
					@Override
					public void onResult(int requestCode, String resultCode) {
						finish();
					}
				});
			}
		});
	}

	/**
	 * Shows the loader and builds the JSON body. newValue is read from the re-entered entry, which
	 * validation has already required to equal the new entry after trimming. Both values are
	 * trimmed the same way the checks trimmed them. If a put throws, the trace is printed and the
	 * request is still sent with whatever keys were added.
	 */
	private void submitPasswordChange() {
		showLoader();
		JSONObject parameters = new JSONObject();
		try
		{
			parameters.put("loginUserName", username);
			parameters.put("newValue", reenterPasswordField != null ? reenterPasswordField.getText().toString().trim() : "");
			parameters.put("oldValue", currentPasswordField != null ? currentPasswordField.getText().toString().trim() : "");
		}
		catch (JSONException e1)
		{
			e1.printStackTrace();
		}
		String url = "https://accounts.example/eam/api/ec/v1/changePassword.do";
		// The callback below is responsible for hiding the loader on both success and failure.
		sendRequest("POST", url, parameters.toString(),	false, new ApiCallback() {
			@Override
			public void onSuccess(String rsp) {
				// Hidden before parsing, so the loader goes away even when the parsing below
				// throws.
				hideLoader();
				try
				{
					// The body must be a JSON object whose statusInfo value is itself a JSON
					// string that Gson reads into ApiResponse. If the body is not JSON or lacks
					// statusInfo, the exception is caught below and no dialog is shown.
					JSONObject responseObject = new JSONObject(rsp);
					ApiResponse response = new Gson().fromJson((responseObject.getString("statusInfo")), ApiResponse.class);

					// The branches are tried in order. First, a status equal to "success" in any
					// case. Next, a message whose lower-cased text contains the validation-failed
					// resource text, so that text only matches in lower case. Then a message equal
					// to the timeout resource text, which maps to the generic error. Then any
					// other non-empty message, which is shown word for word. Anything else gets
					// the generic error. For example, a status of "failure" with the message "Bad
					// value" shows "Bad value".
					if (response!=null && response.getStatus() != null && response.getStatus().equalsIgnoreCase(
							"success")
					)
					{
						onPasswordChangeSuccess();
					}
					else if (response!=null && !TextUtils.isEmpty(response.getMessage()) && response.getMessage().toLowerCase().contains
							(getResources().getString(R.string.userid_validation_failed)))
					{
						showErrorDialog(getResources().getString(R.string.please_check_password),
								false
						);
					}
					else if (response!=null && !TextUtils.isEmpty(response.getMessage()) && response.getMessage().equalsIgnoreCase(getResources().getString(R.string.read_timed_out)))
					{
						showErrorDialog(getResources().getString(R.string.something_went_wrong),
								false
						);
					}
					else if (response!=null && !TextUtils.isEmpty(response.getMessage()))
					{
						showErrorDialog(response.getMessage(),
								false
						);
					}
					else
					{
						showErrorDialog(getResources().getString(R.string.something_went_wrong),
								false
						);
					}
				}
				catch (Exception e1)
				{
					e1.getMessage();
				}
			}

			@Override
			public void onFailure(String error) {
				hideLoader();
				showErrorDialog(getString(R.string.experiencing_temporary_technical_difficulties),
						false
				);
			}
		});
	}

	// Masks the new password field again after 8 seconds
	private void scheduleNewPasswordHide()
	{
		// Replaces the stored runnable with a new one for the new-password entry. When it fires,
		// it acts only if the entry is still shown, meaning its transformation is HideReturns. It
		// sets the flag to false so the toggle is forced into its masking branch. For example, if
		// the user masked the entry by hand at 5 s, the 8 s run finds PasswordTransformationMethod
		// and does nothing.
		hideNewRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					if (newPasswordField != null &&
							newPasswordField.getTransformationMethod() != null &&
							newPasswordField.getTransformationMethod() instanceof HideReturnsTransformationMethod)
					{
						newPasswordHidden = false;
						toggleNewPasswordVisibility();
					}
				}
				catch (RuntimeException e)
				{
					e.printStackTrace();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		// 8000 ms counted from this call; the text watcher calls this again on each keystroke,
		// which moves the deadline.
		handler.postDelayed(hideNewRunnable, 8000);
	}

	// Masks the re-entered password field again after 8 seconds
	private void scheduleReenterPasswordHide()
	{
		// Same flow as the new-password runnable, for the re-entered entry.
		hideReenterRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					if (reenterPasswordField != null &&
							reenterPasswordField.getTransformationMethod() != null &&
							reenterPasswordField.getTransformationMethod() instanceof HideReturnsTransformationMethod)
					{
						reenterPasswordHidden = false;
						toggleReenterPasswordVisibility();
					}
				}
				catch (RuntimeException e)
				{
					e.printStackTrace();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		handler.postDelayed(hideReenterRunnable, 8000);
	}

	// Masks the current password field again after 8 seconds
	private void scheduleCurrentPasswordHide()
	{
		// Same flow as the new-password runnable, for the current-password entry.
		hideCurrentRunnable = new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					if (currentPasswordField != null &&
							currentPasswordField.getTransformationMethod() != null &&
							currentPasswordField.getTransformationMethod() instanceof HideReturnsTransformationMethod)
					{
						currentPasswordHidden = false;
						toggleCurrentPasswordVisibility();
					}
				}
				catch (RuntimeException e)
				{
					e.printStackTrace();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		handler.postDelayed(hideCurrentRunnable, 8000);
	}
	/**
	 * The masked icon is set before the null check, so the icon appears even when no entry was
	 * found; the listeners are wired only when the entry exists.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void setupCurrentPasswordToggle() {
		Drawable eyeDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.hide_eye);
		currentEyeIcon.setImageDrawable(eyeDrawable);

		if (currentPasswordField == null) return;

		currentEyeIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleCurrentPasswordVisibility();
			}
		});
		// Turns the cursor on, since masking hid it. Returning false lets the normal touch
		// handling still focus the entry and place the cursor.
		currentPasswordField.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				currentPasswordField.setCursorVisible(true);
				return false;
			}
		});

		// While the entry is shown, each change cancels the pending re-mask and posts a fresh one,
		// so the 8 s run from the last keystroke. For example, if the user shows the entry at 0 s
		// and types at 5 s, it is masked at 13 s. While masked, any leftover timer is only
		// cancelled.
		currentPasswordField.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				try
				{
					if (currentPasswordField != null &&
							currentPasswordField.getTransformationMethod() != null &&
							currentPasswordField.getTransformationMethod() instanceof HideReturnsTransformationMethod
					)
					{
						cancelCurrentPasswordHide();
						scheduleCurrentPasswordHide();
					}
					else
					{
						cancelCurrentPasswordHide();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
	}

	/**
	 * Same wiring as the current-password setup, applied to the new-password entry, its icon and
	 * its timer.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void setupNewPasswordToggle() {
		Drawable eyeDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.hide_eye);
		newEyeIcon.setImageDrawable(eyeDrawable);

		if (newPasswordField == null) return;

		newEyeIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleNewPasswordVisibility();
			}
		});
		newPasswordField.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				newPasswordField.setCursorVisible(true);
				return false;
			}
		});

		newPasswordField.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				try
				{
					if (newPasswordField != null &&
							newPasswordField.getTransformationMethod() != null &&
							newPasswordField.getTransformationMethod() instanceof HideReturnsTransformationMethod
					)
					{
						cancelNewPasswordHide();
						scheduleNewPasswordHide();
					}
					else
					{
						cancelNewPasswordHide();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
	}
	/**
	 * Same wiring again, for the re-entered entry, its icon and its timer.
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void setupReenterPasswordToggle() {
		Drawable eyeDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.hide_eye);
		reenterEyeIcon.setImageDrawable(eyeDrawable);

		if (reenterPasswordField == null) return;

		reenterEyeIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				toggleReenterPasswordVisibility();
			}
		});
		reenterPasswordField.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				reenterPasswordField.setCursorVisible(true);
				return false;
			}
		});

		reenterPasswordField.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				try
				{
					if (reenterPasswordField != null &&
							reenterPasswordField.getTransformationMethod() != null &&
							reenterPasswordField.getTransformationMethod() instanceof HideReturnsTransformationMethod
					)
					{
						cancelReenterPasswordHide();
						scheduleReenterPasswordHide();
					}
					else
					{
						cancelReenterPasswordHide();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which shows one dialog and
	 * returns false. The order is: the three entries must be non-empty, the values must not all be
	 * the same, the new value needs at least 8 characters, the new and re-entered values must
	 * match, and there must be no three identical characters in a row. All values are compared
	 * after trimming.
	 */
	public boolean isInputValid() {

		try
		{
			if (currentPasswordField.getText().toString().trim().length() == 0)
			{
				showErrorDialog(getString(R.string.please_enter_current_password),
						false
				);
				return false;
			}

			if (newPasswordField.getText().toString().trim().length() == 0)
			{
				showErrorDialog(getString(R.string.please_enter_current_password),
						false
				);
				return false;
			}

			if (reenterPasswordField.getText().toString().trim().length() == 0)
			{
				showErrorDialog(getString(R.string.please_enter_current_password),
						false
				);
				return false;
			}
			// Rejects only when the current, new and re-entered values are all equal after
			// trimming; a new value that differs from the re-entered one is left to the match
			// check below.
			if (newPasswordField.getText().toString().trim().equals(reenterPasswordField.getText().toString().trim()) && currentPasswordField.getText().toString().trim().equals(reenterPasswordField.getText().toString().trim()))
			{

				showErrorDialog(
						getString(R.string.new_password_cannot_same_as_old),
						false
				);
				return false;
			}

			// Length is counted after trimming, so "  abcdefg  " counts as 7 characters and is
			// rejected.
			if (newPasswordField.getText().toString().trim().length() < 8)
			{
				showErrorDialog(getString(R.string.entered_password_is_less_than_eight_chars),
						false
				);
				return false;
			}

			if (!newPasswordField.getText().toString().trim().equals(reenterPasswordField.getText().toString().trim()))
			{
				showErrorDialog(getString(R.string.values_entered_inPassword_didnt_match),
						false
				);
				return false;
			}

			// For example, "passs123" is rejected because of "sss", while "pass1234" passes.
			if (hasConsecutiveChars())
			{
				showErrorDialog(getString(R.string.password_contains_consecutive_3_chars),
						false
				);
				return false;
			}
		}
			catch (Exception e1)
			{
			}

		return true;
	}

	/**
	 * Reads the username, binds the views and wires the header, footer and buttons. It sets up the
	 * three eye toggles last, because they need the entries and icons already bound.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accountservice_password);

		if (getIntent() != null && getIntent().getStringExtra("username") != null)
			username = getIntent().getStringExtra("username");

		newPasswordField = findViewById(R.id.etAcctNewPswd);
		currentPasswordField = findViewById(R.id.etAcctCurrentPswd);
		reenterPasswordField = findViewById(R.id.etAcctReenterNewPswd);
		currentEyeIcon = findViewById(R.id.imageView_hideEyeCurrentPassword);
		newEyeIcon = findViewById(R.id.imageView_hideEyeNewPassword);
		reenterEyeIcon = findViewById(R.id.imageView_hideEyeReEnterPassword);

		// Each link of the profile, account, details and status chain is checked first, so if any
		// is missing the else branch runs and the footer is shown in My Settings mode.
		Footer footerView = findViewById(R.id.footer);
		// No footer in Pending
		if (appManager.getUserProfile() != null && appManager.getUserProfile().getAccount() != null && appManager.getUserProfile().getAccount().getAccountDetails() != null && !TextUtils.isEmpty(appManager.getUserProfile().getAccount().getAccountDetails().getStatus()) && "PENDING".equalsIgnoreCase(appManager.getUserProfile().getAccount().getAccountDetails().getStatus()))
		{
			footerView.setVisibility(View.GONE);
		}
		else {
			footerView.setMySettings(true);
		}
		header = findViewById(R.id.header);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Records the back action and closes the screen; nothing is submitted.
				appManager.trackAction("my_settings|account_info|password|icon|back");
				finish();
			}
		});

		findViewById(R.id.btnSavePswd).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The save action is recorded only for valid input, after the request has already
				// been sent.
				if(isInputValid()){
					submitPasswordChange();
					appManager.trackAction("my_settings|account_info|password|button|save");
				}
			}
		});

		findViewById(R.id.forgotPassword).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				appManager.trackAction("my_settings|account_info|password|link|forgot_password");
				// Opens the recovery screen with "SELF-HELP-CALL" set to "true". This screen stays
				// on the back stack.
				Intent forgetPasswordIntent = new Intent(SimplePayAcctPasswordActivity.this, ForGotUserNamePassWordActivity.class);
				forgetPasswordIntent.putExtra("SELF-HELP-CALL", "true");
				startActivity(forgetPasswordIntent);
			}
		});
		setupCurrentPasswordToggle();
		setupNewPasswordToggle();
		setupReenterPasswordToggle();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Records the screen state on every return to the foreground, not just on first creation.
		appManager.trackState("my_settings|account_info|password");
		if (header != null)
		{
			header.hideSignInView();
			header.hideTutorialIcon();
			header.refreshAccountNumber();
		}
	}

	// True if the new password has three identical characters in a row
	public boolean hasConsecutiveChars()
	{
		// Reads the trimmed new value. The loop bound of length minus 2 keeps i + 2 inside the
		// array, so a value shorter than 3 characters skips the loop and returns false.
		char[] charArray = newPasswordField.getText().toString().trim().toCharArray();
		for (int i = 0; i < charArray.length - 2; i++)
		{
			if (charArray[i] == charArray[i + 1] && charArray[i] == charArray[i + 2])
			{
				return true;
			}
		}
		return false;
	}
}
