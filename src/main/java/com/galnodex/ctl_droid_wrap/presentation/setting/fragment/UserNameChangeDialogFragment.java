/*
 * Shows a dialog for changing the username, prefilled with the previous value, and reports success
 * to the caller through a fragment result. While typing, hasTextChanged only toggles the save
 * button and errors are cleared. Full validation with error messages runs in validateInput when
 * save is tapped. A passing save sends the trimmed text to sendEmailVerification on the view
 * model. View-model states then drive host loading, retry or refresh, and a type 2 save success
 * leads to a snackbar, dismissal of this dialog and of the host, and a result to requestKey.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import app.databinding.UsernameChangeBinding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.DialogType;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;

import java.util.Objects;

import javax.inject.Inject;

import analytics.AnalyticsTracker;
import app.base.ScreenController;
import common.Resource;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.ui.ToolbarTitleVisibilityListener;
import app.util.DialogLauncher;
import app.util.TextBuilder;
import app.util.ValidationUtils;

@SuppressWarnings("deprecation")
public class UserNameChangeDialogFragment extends HiltBaseDialogFragment<FieldChangeDialogViewModel> {

    private static final TextBuilder logger = new TextBuilder("UserNameChangeDialogFragment");
    private DialogType dialogType;
    private UsernameChangeBinding binding;
    private NavController navController;
    /**
     * Set in onAttach only when the host is a ScreenController and null otherwise, hence the
     * checks before each use.
     */
    ScreenController callbacks;

    /**
     * Input equal to this value ignoring case, after trimming, counts as unchanged; it must not be
     * null because methods are called on it.
     */
    private String previousValue = "";
    private int requestIdentifier;
    private String requestKey;

    private String hintText = "";
    private String titleText = "";
    private String descriptionText = "";

    @Inject
    AnalyticsTracker analyticsTracker;

    private FieldChangeDialogViewModel viewModel;

    /**
     * Each edit toggles save through hasTextChanged without showing errors. afterTextChanged also
     * clears any error left by a failed save.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            hasTextChanged();
            binding.usernameLayout.setError("");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            hasTextChanged();
        }
    };

    /**
     * Returns true if the input text has changed from the original value.
     * Used to enable/disable the save button without error validation.
     *
     */
    private boolean hasTextChanged() {
        // Example: previousValue "jdoe" and input " JDoe " trims to "JDoe", which equals ignoring
        // case, so save stays disabled; "jdoe2" enables it.
        String inputText = Objects.requireNonNull(binding.usernameInput.getText())
                .toString()
                .trim();

        // Always disable the button by default
        binding.saveButton.setEnabled(false);

        if (inputText.length() == 0) {
            return false;
        }

        if (previousValue.equalsIgnoreCase(inputText)) {
            return false;
        }

        binding.saveButton.setEnabled(true);
        return true;
    }

    private final View.OnFocusChangeListener focusListener = (view, hasFocus) -> {
        onFocusChanged(view, hasFocus);
    };

    /**
     * Runs full validation and only on success disables the button, tracks the tap and sends the
     * trimmed username. The button stays disabled until a statusCode 1 state or the next edit.
     */
    private void onSaveClicked(View view) {
        // Validate the input
        if (validateInput()) {
            binding.saveButton.setEnabled(false);

            // Tracking: Save button tapped
            analytics.trackAction("settings|user_account|user_name|form",
                    "settings|user_account|user_name|form|button|save");

            viewModel.sendEmailVerification(Objects.requireNonNull(binding.usernameInput.getText()).toString().trim());
        }
    }

    /**
     * Only losing focus re-checks the button; gaining focus does nothing.
     */
    private void onFocusChanged(View view, boolean focused) {
        if (!focused) {
            hasTextChanged();
        }
    }

    /**
     * Handles only FieldChangeSuccessState and ignores a null payload; the host's loading
     * indicator mirrors successState.loading. A cause goes to retry, refresh or hideLoading by
     * exception type. With no cause, statusCode 1 re-enables save and shows any message in a
     * one-action dialog, or otherwise hides loading.
     */
    private void handleViewState(Resource<FieldChangeState> resource) {

        FieldChangeState state = resource.getData();
        if (state == null) {
            return;
        }

        if (state instanceof FieldChangeState.FieldChangeSuccessState) {
            FieldChangeState.FieldChangeSuccessState successState = (FieldChangeState.FieldChangeSuccessState) state;

            if (callbacks != null) {

                callbacks.setLoading(successState.loading);

            }

            if (state.cause != null && callbacks != null) {
                if (state.cause instanceof ResponseFailureException) {
                    callbacks.retry();
                } else if (state.cause instanceof ResponseIoException) {
                    callbacks.refresh();
                } else {
                    callbacks.hideLoading();
                }

            } else {
                if (successState.statusCode == 1) {
                    // Enable the save button back
                    binding.saveButton.setEnabled(true);
                    if (!TextUtils.isEmpty((successState).message)) {
                        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(),
                                "UserNameChangeDialogFragment",
                                2,
                                "",
                                (successState).message,
                                getString(R.string.ok));
                    } else {
                        if (callbacks != null) {
                            callbacks.hideLoading();
                        }
                    }
                }
            }
        }
    }

    /**
     * Only identifier 1, the keep/discard dialog from navigateBack, with action 1002 dismisses;
     * missing values default to 0.
     */
    private void onFragmentResult(final String key,
                                  final Bundle result) {
        if (key.equals("UserNameChangeDialogFragment")) {
            int identifier = result.getInt("identifier-key", 0);
            int action = result.getInt("action-type", 0);
            if (identifier == 1 && action == 1002) {
                dismiss();
            }
        }
    }

    /**
     * Acts only on SaveStateSuccess with type 2. After the snackbar and its own dismiss, it also
     * dismisses the host before posting the result.
     */
    private void handleUiState(Object state) {
        logger.withText("observeUiState");
        if (state instanceof SaveState.SaveStateSuccess && ((SaveState.SaveStateSuccess) state).type == 2) {

            // Tracking
            if (callbacks != null) {
                callbacks.showProgress();
            }
            analytics.trackPage("settings|user_account|username|success");

            SnackBarData snackBarData = new SnackBarData(true, this.getString(R.string.changes_saved));
            if (callbacks != null) {
                callbacks.showSnackBar(snackBarData);
            }
            this.dismiss();

            if (callbacks != null) {
                callbacks.dismiss();
            }

            // Send result
            this.sendResult(this.requestKey, this.requestIdentifier);
        }

    }

    public UserNameChangeDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments are read back in onCreate under the same keys, so the strings must match in
     * both places.
     */
    public static UserNameChangeDialogFragment newInstance(DialogType dialogType, String previousValue,
                                                           String requestKey, int requestIdentifier) {
        UserNameChangeDialogFragment fragment = new UserNameChangeDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_KEY_DIALOG_TYPE", dialogType);
        args.putString("BUNDLE_KEY_PREVIOUS_VALUE", previousValue);
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", requestIdentifier);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The bundle carries only the identifier and is published under key on the parent fragment
     * manager.
     */
    private void sendResult(final String key,
                            final int identifier) {
        Bundle bundle = new Bundle();
        bundle.putInt("identifier-key", identifier);
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.setFragmentResult(key, bundle);
    }

    private void observeViewState() {
        viewModel.getViewState().observe(getViewLifecycleOwner(), this::handleViewState);
    }

    /**
     * Tied to the view lifecycle owner, so the listener is removed with the view.
     */
    private void registerResultListener() {
        getParentFragmentManager().setFragmentResultListener(
                "UserNameChangeDialogFragment",
                getViewLifecycleOwner(), (key, result) -> onFragmentResult(key, result));
    }

    private void observeUiState() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), state -> handleUiState(state));
    }

    /**
     * A trimmed input that differs from previousValue ignoring case opens a keep/discard dialog
     * with identifier 1; otherwise the base back navigation runs.
     */
    @Override
    protected void navigateBack() {
        if (!Objects.requireNonNull(binding.usernameInput.getText()).toString().trim().equalsIgnoreCase(previousValue)) {
            DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(),
                    "UserNameChangeDialogFragment", 1,
                    "",
                    getString(R.string.dialog_previous_value_changed_model_message),
                    getString(R.string.keep),
                    getString(R.string.discard));
        } else {
            super.navigateBack();
        }
    }

    /**
     * Fills in the previous value, headings and listeners.
     */
    public void bindInitialState() {

        // Prefilled before the text watcher is attached, so setting the text does not toggle the
        // button.
        if (!previousValue.isEmpty()) {
            binding.usernameInput.setText(previousValue);
        }

        // Sets hintText, which the toolbar listener and footer read next, so it must run first.
        configureHeadings();

        // Bind scroll change based in scroll view
        binding.appBar.addOnOffsetChangedListener(new ToolbarTitleVisibilityListener(binding.helperText, this.hintText));
        binding.footerText.setText(this.hintText);
        binding.errorText.setVisibility(View.VISIBLE);

        // Add text listener after text change
        binding.usernameInput.addTextChangedListener(textWatcher);
    }

    /**
     * Requires an inflated binding; onCreateView calls it after bindInitialState.
     */
    public void setupSaveListener() {
        // Handle Save clicks
        binding.saveButton.setOnClickListener(view -> onSaveClicked(view));
    }

    /**
     * Sets titles and headers for the username change.
     */
    public void configureHeadings() {
        // Tracking
        analyticsTracker.trackPage("settings|user_account|username");

        // The settings_username string becomes both the hint text and the input-layout hint.
        this.hintText = getString(R.string.settings_username);

        this.titleText = getString(R.string.settings_username);
        this.descriptionText = "";

        binding.usernameLayout.setHint(titleText);
        binding.errorText.setText(getString(R.string.username_update_part_one));
        binding.titleText.setText(getResources().getString(R.string.username_update_part_two));
        binding.titleText.setVisibility(View.VISIBLE);
        binding.descriptionText.setText(getString(R.string.user_name_description_sign_out_info));
        binding.descriptionText.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a ScreenController makes the cast throw ClassCastException, which
            // is printed and leaves callbacks null.
            callbacks = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments the fields keep their defaults, including the empty previousValue.
        if (args != null) {
            this.dialogType = (DialogType) args.getSerializable("BUNDLE_KEY_DIALOG_TYPE");
            this.previousValue = args.getString("BUNDLE_KEY_PREVIOUS_VALUE");
            this.requestKey = args.getString("request-key");
            this.requestIdentifier = args.getInt("identifier-key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup parent,
                             Bundle savedInstanceState) {
        binding = UsernameChangeBinding.inflate(
                inflater,
                parent,
                false);

        // Throws if the fragment has no dialog; the window is made transparent so only the layout
        // background shows.
        Dialog dialog = Objects.requireNonNull(getDialog());
        dialog.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        // Set transparent background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // binding and viewModel must be set here before bindInitialState and the observers use
        // them.
        viewModel = new ViewModelProvider(this).get(FieldChangeDialogViewModel.class);

        navController = NavHostFragment.findNavController(this);
        bindInitialState();

        setupSaveListener();
        observeUiState();
        observeViewState();

        registerResultListener();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called on save, and unlike hasTextChanged it shows errors. Empty input gets user_name_empty,
     * and unchanged input returns false with no error. Input for which
     * ValidationUtils.isInvalidPassword returns true gets user_name_not_allowed, and only the
     * remaining case enables save and returns true.
     */
    public boolean validateInput() {
        String inputText = Objects.requireNonNull(binding.usernameInput.getText())
                .toString()
                .trim();

        // Assume input is good.
        binding.usernameLayout.setError("");
        binding.saveButton.setEnabled(false);

        // If empty, error.
        if (inputText.isEmpty()) {
            binding.usernameLayout.setError(getString(R.string.user_name_empty));
            return false;
        }

        // If unchanged, nothing to save.
        if (previousValue.equalsIgnoreCase(inputText)) {
            return false;
        }

        if (!ValidationUtils.isInvalidPassword(inputText)) {
            binding.usernameLayout.setError("");
            binding.saveButton.setEnabled(true);
            return true;
        } else {
            binding.usernameLayout.setError(getString(R.string.user_name_not_allowed));
            return false;
        }
    }

}
