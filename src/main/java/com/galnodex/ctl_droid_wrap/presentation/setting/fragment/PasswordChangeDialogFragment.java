/*
 * Runs a password-change dialog with current, new and confirm fields. onCreate reads the launch
 * arguments, then onCreateView inflates the binding, wires the fields, and starts observing the
 * view model's UI state and save result along with the parent fragment manager's dialog results.
 * Typing re-checks whether Save can be enabled and clears stale errors. Save validates the form
 * and passes the trimmed current and new values to the view model. Each field's eye icon reveals
 * its text, and a single Handler masks it again 8 seconds after the last reveal or keystroke. A
 * success state dismisses the dialog and posts a fragment result under the caller's request key.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import app.databinding.PasswordChangeDialogBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.base.ScreenController;
import app.helpers.NavigationHelper;
import common.Resource;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.ui.ToolbarTitleVisibilityListener;
import app.util.DialogLauncher;
import app.util.TextBuilder;
import app.util.ValidationUtils;

import analytics.AnalyticsTracker;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.DialogType;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;

import java.util.Objects;

/**
 * Dialog that allows the user to change the account password
 */

public class PasswordChangeDialogFragment extends HiltOtherSettingsBaseFragment<FieldChangeDialogViewModel> {


    /**
     * Logger tagged with the class name; onUiStateChanged is its only user here.
     */
    private final static TextBuilder LOG =
            new TextBuilder("PasswordChangeDialogFragment");
    /**
     * Assigned in onCreateView; every field helper dereferences it, so none may run before
     * inflation.
     */
    private PasswordChangeDialogBinding binding;
    /**
     * Read from arguments in onCreate; only the PASSWORD type lets onTextChanged refresh the Save
     * button.
     */
    private DialogType dialogType;
    private FieldChangeDialogViewModel viewModel;
    /**
     * Request key and identifier supplied through newInstance; sendResult posts the identifier
     * under this key when the save succeeds.
     */
    private String requestKey;
    private int requestId;
    private NavController navController;
    /**
     * Host activity cast in onAttach; it stays null if the host is not a ScreenController, which
     * is why most uses are null-checked.
     */
    ScreenController callbacks;
    AnalyticsTracker dialogTracker;
    /**
     * Bound to the looper of the thread that builds the fragment; all three auto-hide runnables
     * are posted and removed through it.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    /**
     * Each field keeps the last runnable it posted so that cancelXHide can remove exactly that one
     * before rescheduling.
     */
    private Runnable newHideRunnable;
    private Runnable confirmHideRunnable;
    private Runnable currentHideRunnable;
    /**
     * Scratch value shared by the three toggle methods; each one sets it and then applies it as
     * the end icon of its own field.
     */
    private int eyeIconRes;


    /**
     * Runs validation for a field when it loses focus; the view id decides which rules
     * validateForm applies.
     */
    private View.OnFocusChangeListener focusListener =
            (v, hasFocus) -> onFieldFocusChanged(v, hasFocus);

    /**
     * Shared watcher attached to all three fields in setupViews, alongside each field's own
     * auto-hide watcher.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (dialogType == DialogType.PASSWORD)
                PasswordChangeDialogFragment.this.updateSaveButton();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit regardless of dialog type, so the Save button always reflects
            // whether all three fields are non-blank.
            PasswordChangeDialogFragment.this.updateSaveButton();
            clearErrors();
        }
    };
    /**
     * Filled in setupFields; setupViews reads it right afterwards for the toolbar listener and the
     * message text.
     */
    private String title = "";
    private void onFieldFocusChanged(View view, boolean hasFocus) {
        // Only focus loss triggers validation, so errors appear when the user leaves a field
        // rather than while typing.
        if (!hasFocus) {
            validateForm(false, view.getId());
        }
    }

    /**
     * Handles the view model's save result: it updates the loading UI, routes failures to the
     * host, and for status code 1 re-enables Save and shows the server message in a one-action
     * dialog.
     */
    private void onPasswordChangeResult(Resource<FieldChangeState> it) {
        Object data = it.getData();
        // A resource without data is ignored entirely.
        if (data == null) return;

        if (data instanceof FieldChangeState.FieldChangeSuccessState) {
            FieldChangeState.FieldChangeSuccessState result = (FieldChangeState.FieldChangeSuccessState) data;
            if (result.getLoading()) {
                if (callbacks != null) {
                    callbacks.clearInput();
                }
            } else {
                if (callbacks != null) {
                    callbacks.showProgress();
                }
            }

            // With a cause and a host, the exception type picks the host action and processing
            // stops; with a cause but no host, control falls through to the status-code check.
            if (result.getCause() != null) {
                if (callbacks != null) {
                    Throwable error = result.getCause();
                    if (error instanceof ResponseFailureException) {
                        callbacks.retry();
                    } else if (error instanceof ResponseIoException) {
                        callbacks.refresh();
                    } else {
                        callbacks.hideLoading();
                    }
                    return;
                }
            }
            // Status 1 re-enables Save, which onSaveClicked had disabled, so the user can retry.
            if (result.getStatusCode() == 1) {
                binding.saveButton.setEnabled(true);
                String message = result.getMessage();

                // A message containing the localized current-password-mismatch text is replaced by
                // a generic check-your-password dialog with identifier 2.
                if (!TextUtils.isEmpty(message)
                        && message.contains(getString(R.string.current_password_not_match))) {
                    DialogLauncher.showMaterialOneActionDialog(
                            getParentFragmentManager(), "NickNameChangeDialogFragment",
                            2, "",
                            getString(R.string.please_check_password),
                            getString(R.string.ok));
                } else {
                    // A read-timeout message (case-insensitive) or an empty message only hides
                    // loading and shows no dialog.
                    if (!TextUtils.isEmpty(message)
                            && message.equalsIgnoreCase(getString(R.string.read_timed_out))) {
                        callbacks.hideLoading();
                        return;
                    }
                    if (TextUtils.isEmpty(message)) {
                        callbacks.hideLoading();
                        return;
                    }
                    // Any other message is shown verbatim in a dialog with identifier 3;
                    // onNickNameDialogResult ignores the results of identifiers 2 and 3.
                    DialogLauncher.showMaterialOneActionDialog(
                            getParentFragmentManager(), "NickNameChangeDialogFragment",
                            3, "",
                            message,
                            getString(R.string.ok));
                }
            }
        }
    }

    /**
     * Shared result handler for the dialogs this fragment opens; only identifier 1 with action
     * type 1002 dismisses this dialog.
     */
    private void onNickNameDialogResult(String requestKey, Bundle bundle) {
        if (requestKey.equals("NickNameChangeDialogFragment")) {
            // Note: we need to ensure that the caller is the proper one
            final int defaultId = 0;
            // Missing keys default to 0, which matches neither check, so an empty bundle never
            // dismisses.
            int id = bundle.getInt("identifier-key", defaultId);
            int buttonId = bundle.getInt("action-type", defaultId);
            if (id == 1
                    && buttonId == 1002) {
                dismiss();
            }
        }
    }

    /**
     * On a SaveStateSuccess of type 2, it shows progress, logs the success page, shows a saved
     * snackbar, dismisses, and then notifies the caller through sendResult; any other state is
     * ignored.
     */
    private void onUiStateChanged(Object state) {
        LOG.withText("observeUiState");
        if (state instanceof SaveState.SaveStateSuccess &&
                ((SaveState.SaveStateSuccess) state).getType() == 2) {
            if (callbacks != null) {
                callbacks.showProgress();
            }
            dialogTracker.trackPage("settings|user_account|password|success");
            SnackBarData snackBarData = new SnackBarData(
                    true,
                    getString(R.string.changes_saved));
            if (callbacks != null) {
                callbacks.showSnackBar(snackBarData);
            }
            dismiss();
            sendResult(requestKey, requestId);
        }
    }

    /**
     * For each field, TRUE means the next toggle reveals the text and FALSE means it is revealed
     * and the next toggle masks it.
     */
    private Boolean currentVisible = Boolean.TRUE;
    private Boolean newVisible = Boolean.TRUE;
    private Boolean confirmVisible = Boolean.TRUE;

    /**
     * Runs from the runnable posted by scheduleNewHide and acts on the new-password field: if its
     * text is plain, forcing the flag to FALSE makes the toggle take its masking branch.
     */
    private void autoHideCurrentPassword() {
        try {
            if (binding.newPasswordInput.getTransformationMethod() != null &&
                    binding.newPasswordInput.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                newVisible = Boolean.FALSE;
                toggleNewPassword();
            }
        } catch (Exception ex) {ex.printStackTrace();}
    }


    /**
     * Masks the confirm field if it is currently shown in plain text; exceptions are printed and
     * swallowed so a late callback cannot crash.
     */
    private void autoHideConfirmPassword() {
        try {
            String confirm = Objects.requireNonNull(binding.confirmPasswordInput.getText()).toString().trim();
            if (binding.confirmPasswordInput.getTransformationMethod() != null &&
                    binding.confirmPasswordInput.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                confirmVisible = Boolean.FALSE;
                toggleConfirmPassword();
            }
        } catch (Exception ex) {ex.printStackTrace();}
    }

    /**
     * Runs from the runnable posted by scheduleCurrentHide and masks the current-password field
     * when its text is plain.
     */
    private void autoHideNewPassword() {
        try {
            if (binding.currentPasswordInput.getTransformationMethod() != null &&
                    binding.currentPasswordInput.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                currentVisible = Boolean.FALSE;
                toggleCurrentPassword();
            }
        } catch (Exception ex) {ex.printStackTrace();}
    }

    /**
     * Closes the dialog and navigates globally to the settings screen.
     */
    private void onCancelClicked(View view) {
        dismiss();
        NavDirections navDirections =
                 new ActionOnlyNavDirections(R.id.action_global_SettingFragment);
        NavigationHelper.navigate(navController, navDirections);
    }

    /**
     * Builds the dialog with the arguments onCreate expects; the request id is stored under the
     * same "identifier-key" name that sendResult later uses.
     */
    public static PasswordChangeDialogFragment newInstance(
            DialogType dialogType, String requestKey, int requestId) {
        PasswordChangeDialogFragment dialogFragment =
                new PasswordChangeDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_KEY_DIALOG_TYPE", dialogType);
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", requestId);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    private void toggleCurrentVisibility(View view) {
        toggleCurrentPassword();
    }

    /**
     * Touch listeners make the cursor visible again after masking hid it; returning false lets the
     * EditText handle the touch normally.
     */
    private boolean onCurrentTouched(View v, MotionEvent event) {
        binding.currentPasswordInput.setCursorVisible(true);
        return false;
    }

    private void toggleNewVisibility(View view) {
        toggleNewPassword();
    }

    private boolean onNewTouched(View v, MotionEvent event) {
        binding.newPasswordInput.setCursorVisible(true);
        return false;
    }

    private void toggleConfirmVisibility(View view) {
        toggleConfirmPassword();
    }

    private boolean onConfirmTouched(View v, MotionEvent event) {
        binding.confirmPasswordInput.setCursorVisible(true);
        return false;
    }

    /**
     * Posts the identifier to the parent fragment manager under the caller's request key, so a
     * listener registered for that key receives it.
     */
    private void sendResult(String requestKey, int identifier) {
        Bundle bundle = new Bundle();
        bundle.putInt("identifier-key", identifier);
        getParentFragmentManager().setFragmentResult(requestKey, bundle);
    }

    /**
     * The save result, UI state and dialog-result observers are scoped to the view lifecycle, so
     * they stop when the view is destroyed.
     */
    private void observeSaveResult() {
        viewModel.getSaveResult().observe(
                getViewLifecycleOwner(),
                it -> onPasswordChangeResult(it));
    }

    private void listenForNickNameResult() {
        getParentFragmentManager().setFragmentResultListener(
                "NickNameChangeDialogFragment",
                getViewLifecycleOwner(), (requestKey, bundle) -> {
                    onNickNameDialogResult(requestKey, bundle);
                });
    }

    private void observeUiState() {
        viewModel.getUiState().observe(
                getViewLifecycleOwner(), uiState -> {
                    onUiStateChanged(uiState);
                });
    }

    /**
     * Called after every edit. Each condition clears the new and confirm errors on its own, and
     * the current-password error is never touched here. Because any one passing rule clears errors
     * left by another, new "abc" with confirm "abc" loses the short-password message as soon as
     * the two fields match.
     */
    private void clearErrors() {

        String currentString = Objects.requireNonNull(binding.currentPasswordInput.getText()).toString().trim();
        String newString = Objects.requireNonNull(binding.newPasswordInput.getText()).toString().trim();
        String confirmString = Objects.requireNonNull(binding.confirmPasswordInput.getText()).toString().trim();

        String currentPassword = currentString;
        String newPassword = newString;
        String confirmPassword = confirmString;

        if (!newPassword.equals(confirmPassword) && !currentPassword.equals(confirmPassword)) {
            binding.newPasswordLayout.setError("");
            binding.confirmPasswordLayout.setError("");
        }

        if (newString.length() > 8) {
            binding.newPasswordLayout.setError("");
            binding.confirmPasswordLayout.setError("");
        }

        if (newString.equals(confirmString)) {
            binding.newPasswordLayout.setError("");
            binding.confirmPasswordLayout.setError("");
        }

        if (!ValidationUtils.hasRepeatingTriple(Objects.requireNonNull(binding.newPasswordInput.getText()).toString().trim())) {
            binding.newPasswordLayout.setError("");
            binding.confirmPasswordLayout.setError("");
        }
    }

    /**
     * Each schedule method overwrites its runnable field and posts it with an 8000 ms delay;
     * callers cancel the previous one first when restarting the timer.
     */
    private void scheduleNewHide() {
        newHideRunnable = () -> autoHideCurrentPassword();
        handler.postDelayed(newHideRunnable, 8000);
    }
    private void scheduleConfirmHide() {
        confirmHideRunnable = () -> autoHideConfirmPassword();
        handler.postDelayed(confirmHideRunnable, 8000);
    }
    private void scheduleCurrentHide() {
        currentHideRunnable = () -> autoHideNewPassword();
        handler.postDelayed(currentHideRunnable, 8000);
    }

    /**
     * Sets the masked eye icon, routes icon clicks to the toggle, and adds a watcher that restarts
     * the 8-second hide timer on each keystroke while the text is plain and cancels it while the
     * text is masked.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupCurrentField() {
        int eyeIcon = R.drawable.hide_eye_icon;
        Drawable eyeDrawable = ContextCompat.getDrawable(requireContext(), eyeIcon);
        binding.currentPasswordLayout.setEndIconDrawable(eyeDrawable);

        String currentVal = Objects.requireNonNull(binding.currentPasswordInput.getText()).toString().trim();

        binding.currentPasswordLayout.setEndIconOnClickListener(v -> {
            toggleCurrentVisibility(v);
        });

        binding.currentPasswordInput.setOnTouchListener((view1, motionEvent) -> {
            return onCurrentTouched(view1, motionEvent);
        });

        binding.currentPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (binding.currentPasswordInput.getTransformationMethod() != null &&
                            binding.currentPasswordInput.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                        cancelCurrentHide();
                        scheduleCurrentHide();
                    }else {
                        cancelCurrentHide();
                    }
                }catch (Exception ex){ex.printStackTrace();}
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Same wiring as setupCurrentField, applied to the new-password field and its own timer.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupNewField() {
        int eyeIcon = R.drawable.hide_eye_icon;
        Drawable eyeDrawable = ContextCompat.getDrawable(requireContext(), eyeIcon);
        binding.newPasswordLayout.setEndIconDrawable(eyeDrawable);

        String currentVal = binding.newPasswordInput.getText().toString().trim();

        binding.newPasswordLayout.setEndIconOnClickListener(v -> {
            toggleNewVisibility(v);
        });
        binding.newPasswordInput.setOnTouchListener((view1, motionEvent) -> {
            return onNewTouched(view1, motionEvent);
        });
        binding.newPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (binding.newPasswordInput.getTransformationMethod() != null &&
                            binding.newPasswordInput.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                        cancelNewHide();
                        scheduleNewHide();
                    }  else {
                        cancelNewHide();
                    }
                }catch (Exception ex){ex.printStackTrace();}
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Same wiring as setupCurrentField, applied to the confirm field and its own timer.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupConfirmField() {
        int eyeIcon = R.drawable.hide_eye_icon;
        Drawable eyeDrawable = ContextCompat.getDrawable(requireContext(), eyeIcon);
        binding.confirmPasswordLayout.setEndIconDrawable(eyeDrawable);
        String currentVal = Objects.requireNonNull(binding.confirmPasswordInput.getText()).toString().trim();
        binding.confirmPasswordLayout.setEndIconOnClickListener(v -> {
            toggleConfirmVisibility(v);
        });
        binding.confirmPasswordInput.setOnTouchListener((view1, motionEvent) -> {
            return onConfirmTouched(view1, motionEvent);
        });
        binding.confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {

                    if (binding.confirmPasswordInput.getTransformationMethod() != null &&
                            binding.confirmPasswordInput.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                        cancelConfirmHide();
                        scheduleConfirmHide();
                    }  else {
                        cancelConfirmHide();
                    }
                }catch (Exception ex){ex.printStackTrace();}
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Removes only the runnable most recently stored for that field; removeCallbacks with a null
     * runnable matches nothing.
     */
    private void cancelNewHide() {
        handler.removeCallbacks(newHideRunnable);
    }
    private void cancelConfirmHide() {
        handler.removeCallbacks(confirmHideRunnable);
    }
    private void cancelCurrentHide() {
        handler.removeCallbacks(currentHideRunnable);
    }

    /**
     * Clears all three errors and then runs up to four rules: new equals both confirm and current,
     * new shorter than 8 characters, confirm differs from new, and a repeating-triple check on
     * new. Passing true runs every rule, while a view id runs only the rules tied to that id. A
     * later failing rule overwrites an earlier message, so for new "abc" and confirm "abd" on
     * save, the short-password text is replaced by the mismatch text and the method returns false.
     */
    private boolean validateForm(boolean clearCurrentErrors, int viewId) {
        String currentVal = Objects.requireNonNull(binding.currentPasswordInput.getText()).toString().trim();
        String newVal = Objects.requireNonNull(binding.newPasswordInput.getText()).toString().trim();
        String confirmVal = Objects.requireNonNull(binding.confirmPasswordInput.getText()).toString().trim();
        boolean isValid = true;
        String currentPassword = currentVal;
        String newPassword = newVal;
        String confirmPassword = confirmVal;
        binding.currentPasswordLayout.setError("");
        binding.newPasswordLayout.setError("");
        binding.confirmPasswordLayout.setError("");

        if ((clearCurrentErrors || viewId == R.id.edittextField3) &&
                newPassword.equals(confirmPassword) && currentPassword.equals(confirmPassword)) {
            binding.newPasswordLayout.setError(getString(R.string.new_password_same_as_old_password));
            binding.confirmPasswordLayout.setError(getString(R.string.new_password_same_as_old_password));
            isValid = false;
        }

        if ((clearCurrentErrors || viewId == R.id.edittextField2)
                && newVal.length() < 8) {
            binding.newPasswordLayout.setError(getString(R.string.new_password_invalid_characters));
            binding.confirmPasswordLayout.setError(getString(R.string.new_password_invalid_characters));
            isValid = false;
        }

        if ((clearCurrentErrors || viewId == R.id.edittextField3)
                && !newPassword.equals(confirmPassword)) {
            binding.newPasswordLayout.setError(getString(R.string.password_fields_dont_match));
            binding.confirmPasswordLayout.setError(getString(R.string.password_fields_dont_match));
            isValid = false;
        }

        if ((clearCurrentErrors || viewId == R.id.edittextField2) &&
                ValidationUtils.hasRepeatingTriple(Objects.requireNonNull(binding.newPasswordInput.getText()).toString().trim())) {
            binding.newPasswordLayout.setError(getString(R.string.new_password_not_allowed));
            binding.confirmPasswordLayout.setError(getString(R.string.new_password_not_allowed));
            isValid = false;
        }

        if (isValid) {
            binding.currentPasswordLayout.setError("");
            binding.newPasswordLayout.setError("");
            binding.confirmPasswordLayout.setError("");
        }

        return isValid;
    }

    /**
     * Disables Save first, then enables it only when every field is non-empty after trimming;
     * input of only spaces keeps it disabled.
     */
    private boolean updateSaveButton() {
        binding.saveButton.setEnabled(false);
        if (Objects.requireNonNull(binding.currentPasswordInput.
                getText()).toString().trim().length() == 0) {
            return false;
        }
        if (Objects.requireNonNull(binding.newPasswordInput.
                getText()).toString().trim().length() == 0) {
            return false;
        }
        if (Objects.requireNonNull(binding.
                confirmPasswordInput.getText()).toString().trim().length()
                == 0) {
            return false;
        }
        binding.saveButton.setEnabled(true);
        return true;
    }

    /**
     * When the flag is TRUE, it shows plain text, starts the 8-second auto-hide and moves the
     * cursor to the end. Otherwise it masks the text, hides the cursor and keeps the selection at
     * the end. The catch block repeats the masking so the field ends masked even if selection
     * fails.
     */
    private void toggleCurrentPassword() {
        if (currentVisible) {
            currentVisible = false;
            scheduleCurrentHide();
            this.eyeIconRes = R.drawable.show_eye_icon;
            binding.currentPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.currentPasswordInput.setSelection(Objects.requireNonNull(binding.currentPasswordInput.getText()).toString().length());
        } else {
            try {
                currentVisible = true;
                this.eyeIconRes = R.drawable.hide_eye_icon;
                binding.currentPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.currentPasswordInput.setCursorVisible(false);
                if (binding.currentPasswordInput.getText() != null) {
                    String dropDown = binding.currentPasswordInput.getText().toString();
                    if (binding.currentPasswordInput.getText().toString().length() > 0)
                        binding.currentPasswordInput.setSelection(binding.currentPasswordInput.getText().toString().length());
                }
            } catch (Exception ex) {
                currentVisible = true;
                this.eyeIconRes = R.drawable.hide_eye_icon;
                binding.currentPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.currentPasswordInput.setCursorVisible(false);
            }
        }
        // Applied after both branches, so the icon always matches the state just set.
        binding.currentPasswordLayout.setEndIconDrawable(ContextCompat.getDrawable(requireContext(), this.eyeIconRes));
    }

    /**
     * Same toggle as toggleCurrentPassword, applied to the new-password field and its flag; it
     * also shows the cursor when revealing.
     */
    private void toggleNewPassword() {
        if (newVisible) {
            newVisible = false;
            scheduleNewHide();
            this.eyeIconRes = R.drawable.show_eye_icon;
            binding.newPasswordInput.setCursorVisible(true);
            binding.newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.newPasswordInput.setSelection(Objects.requireNonNull(binding.newPasswordInput.getText()).toString().length());
        } else {
            try {
                newVisible = true;
                this.eyeIconRes = R.drawable.hide_eye_icon;
                binding.newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.newPasswordInput.setCursorVisible(false);
                if (binding.newPasswordInput.getText() != null) {
                    String dropDown = binding.newPasswordInput.getText().toString();
                    if (binding.newPasswordInput.getText().toString().length() > 0)
                        binding.newPasswordInput.setSelection(binding.newPasswordInput.getText().toString().length());
                }
            } catch (Exception ex) {
                newVisible = true;
                this.eyeIconRes = R.drawable.hide_eye_icon;
                binding.newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.newPasswordInput.setCursorVisible(false);
            }
        }
        binding.newPasswordLayout.setEndIconDrawable(ContextCompat.getDrawable(requireContext(), this.eyeIconRes));
    }

    /**
     * Same toggle as toggleNewPassword, applied to the confirm field and its flag.
     */
    private void toggleConfirmPassword() {
        if (confirmVisible) {
            confirmVisible = false;
            scheduleConfirmHide();
            this.eyeIconRes = R.drawable.show_eye_icon;
            binding.confirmPasswordInput.setCursorVisible(true);
            binding.confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.confirmPasswordInput.setSelection(Objects.requireNonNull(binding.confirmPasswordInput.getText()).toString().length());
        } else {
            try {
                confirmVisible = true;
                this.eyeIconRes = R.drawable.hide_eye_icon;
                binding.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.confirmPasswordInput.setCursorVisible(false);
                if (binding.confirmPasswordInput.getText() != null) {
                    String dropDown = binding.confirmPasswordInput.getText().toString();
                    if (binding.confirmPasswordInput.getText().toString().length() > 0)
                        binding.confirmPasswordInput.setSelection(binding.confirmPasswordInput.getText().toString().length());
                }
            } catch (Exception ex) {
                confirmVisible = true;
                this.eyeIconRes = R.drawable.hide_eye_icon;
                binding.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.confirmPasswordInput.setCursorVisible(false);
            }
        }
        binding.confirmPasswordLayout.setEndIconDrawable(ContextCompat.getDrawable(requireContext(), this.eyeIconRes));
    }

    /**
     * Runs every validation rule; when all pass, it disables Save so the request is not sent
     * twice, records the action, and sends the trimmed current and new passwords to the view
     * model.
     */
    private void onSaveClicked(View view) {

        boolean isValid = validateForm(true, 0);

        if (!isValid) return;
        binding.saveButton.setEnabled(false);
        dialogTracker.trackAction(
                "settings|user_account|password|form",
                "settings|user_account|password|form|button|save");
        viewModel.changePassword(
                Objects.requireNonNull(binding.currentPasswordInput.getText()).toString().trim(),
                Objects.requireNonNull(binding.newPasswordInput.getText()).toString().trim());
    }

    /**
     * Leaves directly only when all three fields are blank after trimming; otherwise it asks
     * keep-or-discard in a dialog with identifier 1, whose result onNickNameDialogResult may use
     * to dismiss.
     */
    @Override
    protected void navigateBack() {
        if(Objects.requireNonNull(binding.currentPasswordInput.getText()).toString().trim().isEmpty()
                && Objects.requireNonNull(binding.newPasswordInput.getText()).toString().trim().isEmpty()
                && Objects.requireNonNull(binding.confirmPasswordInput.getText()).toString().trim().isEmpty()){
            super.navigateBack();
        } else {  DialogLauncher.showMaterialTwoActionsDialog(
                getParentFragmentManager(), "NickNameChangeDialogFragment",
                1,
                "",
                getString(R.string.dialog_previous_value_changed_model_message),
                getString(R.string.keep),
                getString(R.string.discard)
        );
        }
    }

    /**
     * Records the page view, wires each field's icon and auto-hide, sets the title that setupViews
     * reads, places each cursor at the end of its text, and makes errorText act as cancel.
     */
    public void setupFields() {
        dialogTracker.trackPage(
                "settings|user_account|password");
      setupCurrentField();
        setupNewField();
        setupConfirmField();
         title = getString(R.string.settings_password);


          binding.currentPasswordInput.setSelection(binding.currentPasswordInput.getText().length());
        binding.newPasswordInput.setSelection(binding.newPasswordInput.getText().length());
        binding.confirmPasswordInput.setSelection(binding.confirmPasswordInput.getText().length());
        binding.errorText.setOnClickListener(this::onCancelClicked);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement ScreenController throws ClassCastException here; it
            // is printed and callbacks stays null.
            callbacks = (ScreenController) context;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, dialogType and requestKey stay null and requestId stays 0.
        Bundle args = getArguments();
        if (args != null) {
            dialogType = (DialogType) args.getSerializable("BUNDLE_KEY_DIALOG_TYPE");
            requestKey = args.getString("request-key");
            requestId = args.getInt("identifier-key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before setupViews and the observers run. requireNonNull throws if
        // the fragment is not shown as a dialog.
        binding = PasswordChangeDialogBinding.inflate(inflater, container, false);
        Objects.requireNonNull(getDialog()).getWindow()
                .setNavigationBarColor(Color.TRANSPARENT);

        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        viewModel = new ViewModelProvider(this).get(FieldChangeDialogViewModel.class);
        navController = NavHostFragment.findNavController(this);
        // setupViews runs setupFields first, so each field's auto-hide watcher is added before the
        // shared textWatcher.
        setupViews();
        setupSaveButton();
        observeUiState();
        observeSaveResult();
        listenForNickNameResult();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The toolbar listener and message text use the title that setupFields has just assigned, so
     * the call order here matters.
     */
    public void setupViews() {
        setupFields();
        binding.appBar.addOnOffsetChangedListener(
                new ToolbarTitleVisibilityListener(
                        binding.requirementsText,
                        title));
        binding.messageText.setText(title);
        binding.titleText.setVisibility(View.VISIBLE);
        binding.titleText.setText(getResources().getString(R.string.account_password_validation));
        binding.currentPasswordInput.addTextChangedListener(textWatcher);
        binding.newPasswordInput.addTextChangedListener(textWatcher);
        binding.confirmPasswordInput.addTextChangedListener(textWatcher);
    }

    public void setupSaveButton() {
        binding.saveButton.setOnClickListener(this::onSaveClicked);
    }
}
