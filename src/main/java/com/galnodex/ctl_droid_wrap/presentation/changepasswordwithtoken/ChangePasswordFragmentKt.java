/*
 * Drives the new-password form of a token-based password reset. onViewCreated loads the token from
 * PrefsStore into the view model and wires the two password fields, the visibility toggles and the
 * save button. It then subscribes to the view model's LiveData and to fragment results under
 * resultKey. Saving hands the trimmed new password to resetPassword, and the resulting Loading,
 * ResetSuccess or ResetError state drives the progress indicator, navigation to the welcome
 * screen, a dialog or the technical-error screen. Dialog buttons come back through handleResult,
 * told apart by the dialog id and action type in the result Bundle.
 */
package com.galnodex.ctl_droid_wrap.presentation.changepasswordwithtoken;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseFragment;

import app.prefs.PrefsStore;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivity;
import com.google.android.material.textfield.TextInputEditText;

import databinding.ChangePasswordFragmentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import listeners.ProgressListener;

import textwatcher.SimpleTextWatcher;

import accessibility.AccessibilityHeadingHelper;

import app.util.DialogLauncher;
import utils.ViewUtils;

/**
 * Final step of the reset-by-token flow. Reads the token that the validation fragment stored in
 * PrefsStore, submits the new password and routes every outcome to navigation, a dialog or the
 * technical error screen.
 */
public final class ChangePasswordFragmentKt extends BaseFragment<ChangePasswordViewModel> {

    /**
     * Set in onCreateView; every handler reads views through it, so none of them may run before
     * the view is inflated.
     */
    private ChangePasswordFragmentBinding binding;

    /**
     * Request key shared by both dialogs shown here and by registerResultListener; a dialog result
     * reaches handleResult only if its key matches this one.
     */
    private final String resultKey = "ChangePasswordFragmentKt";

    /**
     * Dialog identifiers passed to DialogLauncher and read back under "identifier-key" in
     * handleResult. A result without that key reads as 0, which matches neither id.
     */
    private final int tokenExpiredDialogId = 1;
    private final int messageDialogId = 2;

    /**
     * Host activity as a ProgressListener; it stays null when the host does not implement that
     * interface, and every use checks for null.
     */
    private ProgressListener listener;
    private NavController navController;

    // Enables the save button only while both password fields hold valid input
    private final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(final Editable editable) {
            // Both fields are trimmed before validation, so surrounding spaces never change the
            // outcome. The trimmed new password is also what onSaveClicked submits.
            binding.buttonSave.setEnabled(viewModel.validatePassword(StringsKt.trim(String.valueOf(binding.edittextNewPassword.getText())).toString(), StringsKt.trim(String.valueOf(binding.edittextReEnterNewPassword.getText())).toString()));
        }
    };

    /**
     * Page name used for the form's page view in onViewCreated and as the screen of the
     * save-button action.
     */
    public String getAnalyticsName() {
        return "reset_new_password|form";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a ProgressListener makes this cast throw ClassCastException,
            // which is swallowed, so the fragment still runs without a progress indicator.
            listener = (ProgressListener) context;
        } catch (Exception ignored) {
        }
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        final Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ChangePasswordFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment, so it is a separate instance from the
        // validation fragment's. The token therefore has to be reloaded from PrefsStore.
        viewModel = new ViewModelProvider(this).get(ChangePasswordViewModel.class);
        // A stored value that is not a String makes this cast throw ClassCastException.
        viewModel.setToken((String) PrefsStore.getInstance().get("key_change_password_token"));
        navController = NavHostFragment.findNavController(this);

        analytics.trackPage(getAnalyticsName());

        // AccessibilityHeadingHelper is given the toolbar title and is notified on every app bar
        // offset change.
        binding.appBarLayout.addOnOffsetChangedListener(new AccessibilityHeadingHelper(binding.toolbarTitle, getString(R.string.new_password)));
        binding.textViewTitle.setText(getString(R.string.new_password));
        binding.textViewSubTitle.setText(getString(R.string.set_new_password));
        binding.textViewSubTitle.setVisibility(View.VISIBLE);

        // Both fields share one watcher, so editing either one re-validates the pair.
        binding.edittextNewPassword.addTextChangedListener(textWatcher);
        binding.edittextReEnterNewPassword.addTextChangedListener(textWatcher);

        // Each lambda forwards to a static helper and passes this fragment explicitly.
        binding.textInputLayoutNewPassword.setEndIconOnClickListener(clickedView -> toggleNewPasswordVisibility(ChangePasswordFragmentKt.this, clickedView));
        binding.textInputLayoutReEnterNewPassword.setEndIconOnClickListener(clickedView -> toggleReEnterVisibility(ChangePasswordFragmentKt.this, clickedView));
        binding.buttonSave.setOnClickListener(clickedView -> onSaveClicked(ChangePasswordFragmentKt.this, clickedView));

        // The observer is bound to the view lifecycle, so updates stop when the view is destroyed.
        observeState();
        // Registered with this fragment as lifecycle owner, so a dialog result is delivered only
        // while the fragment is at least STARTED.
        registerResultListener();
        // Back never returns to the validation screen. It restarts PreLoginActivity and finishes
        // the current activity instead. The callback is registered against the view lifecycle, so
        // it is removed when this fragment's view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                final Activity activity = getActivity();
                if (activity != null) {
                    startActivity(PreLoginActivity.newIntent(activity, ""));
                    activity.finish();
                }
            }
        });
    }

    /**
     * Called from the Loading state with the new-password field; its only effect is hiding the
     * soft keyboard.
     */
    private static final void onPasswordClick(
        ChangePasswordFragmentKt fragmentKt,
        View view
    ) {
        fragmentKt.hideKeyboard(view);
    }

    private void hideKeyboard(View view) {
        // Flags of 0 hide the keyboard however it was shown; the view only supplies the window
        // token.
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static final void notifyResetSucceeded(ChangePasswordFragmentKt fragmentKt) {
        fragmentKt.onResetSuccess();
    }

    private static final void showSubmitError(ChangePasswordFragmentKt fragmentKt, int errorType) {
        fragmentKt.showPasswordError(errorType);
    }

    /**
     * The token is removed before navigating so a later pass cannot reuse it. The success flag is
     * left in PrefsStore for the welcome screen to read.
     */
    private final void onResetSuccess() {
        // Tracked first, so the success page view is logged even when navController is null and no
        // navigation happens.
        analytics.trackPage("reset_new_password|success");
        PrefsStore.getInstance().remove("key_change_password_token");
        PrefsStore.getInstance().put("key_change_password_success", Boolean.TRUE);
        NavController navController = this.navController;
        if (navController != null) {
            navController.navigate(
                R.id.actionChangePasswordFragmentKtToWelcomeFragment
            );
        }
    }

    private final void registerResultListener() {
        final ChangePasswordFragmentKt fragmentKt = this;
        // The lambda forwards to the static handleResult. requestKey is not read there because
        // only this one key is registered.
        getParentFragmentManager().setFragmentResultListener(resultKey, this, (requestKey, result) -> ChangePasswordFragmentKt.handleResult(fragmentKt, requestKey, result));
    }

    private static final void handleResult(
        ChangePasswordFragmentKt fragmentKt,
        String requestKey,
        Bundle result
    ) {
        // action-type defaults to 0, which matches no button branch. For example, a result with
        // identifier 2 and no action type still logs the message dialog's "link|ok" action.
        int identifier = result.getInt("identifier-key");
        int actionType = result.getInt("action-type", 0);

        if (identifier == fragmentKt.tokenExpiredDialogId) {
            // Action 1001 leads to the forgot-password screen. Action 1002 restarts
            // PreLoginActivity and finishes the current activity, the same exit as the back
            // button. Any other code does nothing.
            if (actionType == 1001) {
                fragmentKt.analytics.trackAction("reset_new_password|modal|exception", "button|try_forgot_password_again");
                NavController navController = fragmentKt.navController;
                if (navController != null) {
                    navController.navigate(R.id.actionChangePasswordFragmentKtToFragmentForgotPasswordExt);
                }
            } else if (actionType == 1002) {
                fragmentKt.analytics.trackAction("reset_new_password|modal|exception", "button|return_to_sign_in");

                final Activity activity = fragmentKt.getActivity();
                if (activity != null) {
                    fragmentKt.startActivity(PreLoginActivity.newIntent(activity, ""));
                    activity.finish();
                }
            }
        } else {
            // The message dialog has a single outcome, so only analytics is recorded and the user
            // stays on the form to edit the password.
            int messageDialogId2 = fragmentKt.messageDialogId;
            if (identifier == messageDialogId2) {
                fragmentKt.analytics.trackAction("reset_new_password|modal|exception", "link|ok");
            }
        }
    }

    private final void observeState() {
        // Raw LiveData: each emitted value is cast to ChangePasswordUiState in invoke, so a value
        // of any other type would throw ClassCastException.
        final LiveData data = viewModel.getLiveData();
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Handles only Loading, ResetSuccess and ResetError. Other subtypes, such as the token
        // states, fall through every branch and are ignored.
        final class PasswordStateObserver extends Lambda implements Function1 {
            PasswordStateObserver() {
                super(1);
            }

            public final void onState(ChangePasswordUiState state) {
                if (state instanceof ChangePasswordUiState.Loading) {
                    final ChangePasswordFragmentKt fragmentKt = ChangePasswordFragmentKt.this;
                    // The keyboard is dismissed with the new-password field's window token before
                    // the progress indicator is shown.
                    onPasswordClick(fragmentKt, binding.edittextNewPassword);
                    ProgressListener progressListener = listener;
                    if (progressListener != null) {
                        progressListener.showProgress();
                    }

                } else if (state instanceof ChangePasswordUiState.ResetSuccess) {
                    // Progress is hidden before either outcome, so navigation or a dialog never
                    // leaves it showing.
                    ProgressListener progressListener = listener;
                    if (progressListener != null) {
                        progressListener.hideProgress();
                    }
                    notifyResetSucceeded(ChangePasswordFragmentKt.this);

                } else if (state instanceof ChangePasswordUiState.ResetError) {
                    ProgressListener progressListener = listener;
                    if (progressListener != null) {
                        progressListener.hideProgress();
                    }
                    // mapErrorCode turns the error's message into the int code that
                    // showPasswordError branches on.
                    showSubmitError(
                        ChangePasswordFragmentKt.this,
                        viewModel.mapErrorCode(((ChangePasswordUiState.ResetError) state).getMessage())
                    );
                }
            }

            @Override
            public Object invoke(Object obj) {
                onState((ChangePasswordUiState) obj);
                return Unit.INSTANCE;
            }
        }

        Function1 observer = new PasswordStateObserver();
        // The observer lambda forwards each value through the static dispatch to the Function1.
        data.observe(viewLifecycleOwner, o -> ChangePasswordFragmentKt.dispatch(observer, o));
    }

    private static final void dispatch(Function1 function, Object o) {
        function.invoke(o);
    }

    private static final void toggleNewPasswordVisibility(
        ChangePasswordFragmentKt fragment,
        View view
    ) {
        // Visibility state lives in the view model, so it is flipped there first and the field is
        // then redrawn from it.
        fragment.viewModel.setNewPasswordVisible(!fragment.viewModel.isNewPasswordVisible());
        fragment.updateNewPasswordVisibility();
    }

    private static final void toggleReEnterVisibility(
        ChangePasswordFragmentKt fragment,
        View view
    ) {
        fragment.viewModel.setReEnterPasswordVisible(!fragment.viewModel.isReEnterPasswordVisible());
        fragment.updateReEnterVisibility();
    }

    private static final void onSaveClicked(
        ChangePasswordFragmentKt fragment,
        View view
    ) {
        fragment.analytics.trackAction(fragment.getAnalyticsName(), "button|save");
        ChangePasswordViewModel viewModel = fragment.viewModel;
        ChangePasswordFragmentBinding fragmentBinding = fragment.binding;
        // Only the new password is submitted; the re-entered one is checked only by
        // validatePassword in the text watcher.
        viewModel.resetPassword(StringsKt.trim(String.valueOf(fragmentBinding.edittextNewPassword.getText())).toString());
    }

    private final void updateNewPasswordVisibility() {
        // Visible state shows the show-eye icon and unmasked text. Hidden state shows the hide-eye
        // icon and PasswordTransformationMethod masking.
        if (viewModel.isNewPasswordVisible()) {
            binding.textInputLayoutNewPassword.setEndIconDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.show_eye_icon
                )
            );
            binding.edittextNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.textInputLayoutNewPassword.setEndIconDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.hide_eye_icon
                )
            );
            binding.edittextNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        TextInputEditText passwordEditText = binding.edittextNewPassword;
        // The cursor is returned to the end of the text after the transformation method is
        // swapped.
        ViewUtils.moveCursorToEnd(passwordEditText);
    }

    private final void updateReEnterVisibility() {
        // Same icon and transformation switch as updateNewPasswordVisibility, applied to the
        // re-enter field.
        if (viewModel.isReEnterPasswordVisible()) {
            binding.textInputLayoutReEnterNewPassword.setEndIconDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.show_eye_icon
                )
            );
            binding.edittextReEnterNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            binding.textInputLayoutReEnterNewPassword.setEndIconDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.hide_eye_icon
                )
            );
            binding.edittextReEnterNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        TextInputEditText passwordEditText = binding.edittextReEnterNewPassword;
        ViewUtils.moveCursorToEnd(passwordEditText);
    }


    private final void showErrorDialog(String errorMessage) {
        // Single-button dialog under messageDialogId with an empty title; its result reaches
        // handleResult through resultKey.
        DialogLauncher.showMessageDialog(
            this.getParentFragmentManager(),
            resultKey,
            messageDialogId,
            "",
            errorMessage,
            getResources().getString(R.string.ok)
        );
    }

    /**
     * Code 1 shows the token-expired dialog. Codes 3, 4, 5 and 6 each show a message dialog with
     * their own text. Any other value is logged as a technical difficulty and opens the host's
     * technical-error screen; for example, 2 fails each of the 3, 4, 5 and 6 checks and lands
     * there. Codes 5 and 6 log no analytics error.
     */
    private final void showPasswordError(int errorType) {
        if (errorType == 1) {
            analytics.trackError("reset_new_password|modal|exception:[reset_password_link_already_used");
            showTokenExpiredDialog();

        } else if (errorType != 3) {
            if (errorType != 4) {
                if (errorType != 5) {
                    if (errorType != 6) {
                        analytics.trackError("reset_new_password|modal|exception:[tech_diff");
                        ProgressListener progressListener = this.listener;
                        if (progressListener != null) {
                            progressListener.showTechnicalError();
                        }
                    } else {
                        showErrorDialog(
                            getResources().getString(R.string.error_illegal_char)
                        );
                    }
                } else {
                    showErrorDialog(
                        getResources().getString(R.string.error_with_letters_and_numbers)
                    );
                }
            } else {
                analytics.trackError("reset_new_password|modal|exception:[password_resembles_other_profile_data");
                showErrorDialog(
                    getResources().getString(R.string.error_profile_data_as_password)
                );
            }
        } else {
            analytics.trackError("reset_new_password|modal|exception:[password_same_as_username");
            showErrorDialog(
                getResources().getString(R.string.error_user_name_as_password)
            );
        }
    }

    private final void showTokenExpiredDialog() {
        // handleResult matches this dialog by tokenExpiredDialogId and acts on action codes 1001
        // and 1002.
        DialogLauncher.showMaterialTwoActionsDialog(
            this.getParentFragmentManager(),
            resultKey,
            tokenExpiredDialogId,
            "",
            getResources().getString(R.string.error_token_expired),
            getResources().getString(R.string.try_forgot_password_again),
            getResources().getString(R.string.return_to_sign_in)
        );
    }
}
