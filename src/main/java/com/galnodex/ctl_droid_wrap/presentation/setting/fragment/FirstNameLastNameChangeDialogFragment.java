/*
 * Shows a dialog that edits either the first or the last name, chosen by the DialogType argument
 * that newInstance stores and onCreate reads back. onCreateView inflates the layout and fills in
 * the previous value. It then wires the save button, observes two view-model streams and listens
 * for fragment results under the key "FirstNameLastNameChangeDialogFragment". Edits and save taps
 * run validateInput, which leaves the save button enabled only for a non-empty, changed value
 * without invalid characters. Saving sends the trimmed text to the view model, and a save success
 * of type 2 shows a snackbar, dismisses the dialog and posts a result to requestKey.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import app.databinding.NameChangeDialogBinding;
import app.databinding.ToolbarBinding;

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
import app.util.DialogLauncher;
import app.util.TextBuilder;
import app.util.ValidationUtils;

@SuppressWarnings("deprecation")
public class FirstNameLastNameChangeDialogFragment extends
        HiltSettingsFragmentBase<FieldChangeDialogViewModel> {

    /**
     * Tagged with the class name; handleUiState writes an entry on every UI state it receives.
     */
    private static final TextBuilder logger = new TextBuilder("FirstNameLastNameChangeDialogFragment");
    /**
     * Read once in onCreate. Only FIRST_NAME and LAST_NAME make the watcher and save paths do
     * anything, and it must not be null because a Java switch on a null enum throws
     * NullPointerException.
     */
    private DialogType dialogType;
    private NameChangeDialogBinding binding;
    private NavController navController;
    /**
     * Set in onAttach only when the host context is a ScreenController and null otherwise, which
     * is why most uses check it first.
     */
    ScreenController callbacks;

    /**
     * Input that equals this value ignoring case, after trimming, counts as unchanged. onCreate
     * replaces it with the argument, so callers must pass a non-null value because isEmpty and
     * equalsIgnoreCase are called on it.
     */
    private String previousValue = "";
    /**
     * Echoed back under "identifier-key" in the bundle that sendResult posts to requestKey after a
     * successful save.
     */
    private int requestIdentifier;
    private String requestKey;

    /**
     * Filled by configureFirstName or configureLastName and then handed to bindTitle, so it stays
     * empty if dialogType matches neither.
     */
    private String hintText = "";
    private String titleText = "";
    private String descriptionText = "";

    @Inject
    AnalyticsTracker analyticsTracker;

    private FieldChangeDialogViewModel viewModel;

    /**
     * Revalidates on every edit. Both onTextChanged and afterTextChanged call validateInput, so
     * each keystroke validates twice, and other dialog types are ignored.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            switch (dialogType) {
                case FIRST_NAME -> validateInput(true);
                case LAST_NAME -> validateInput(false);
                default -> {
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            switch (dialogType) {
                case FIRST_NAME -> validateInput(true);
                case LAST_NAME -> validateInput(false);
                default -> {
                }
            }
        }
    };

    private final View.OnFocusChangeListener focusListener = (view, hasFocus) -> {
        onFocusChanged(view, hasFocus);
    };

    /**
     * Validates once more and only on success disables the button, tracks the tap and sends the
     * trimmed text; the boolean argument is true for the first name and false for the last. The
     * button stays disabled until a statusCode 1 view state or the next edit enables it again.
     */
    private void onSaveClicked(View view) {

        // Validate the input
        switch (dialogType) {
            case FIRST_NAME -> {
                if (validateInput(true)) {

                    binding.saveButton.setEnabled(false);

                    analyticsTracker.trackAction("settings|user_account|first_name|form",
                            "settings|user_account|first_name|form|button|save");
                    viewModel.updateEmailWithVerification(true,
                            Objects.requireNonNull(binding.inputField.getText()).toString().trim());
                }
            }
            case LAST_NAME -> {
                if (validateInput(false)) {
                    binding.saveButton.setEnabled(false);

                    analyticsTracker.trackAction("settings|user_account|last_name|form",
                            "settings|user_account|last_name|form|button|save");
                    viewModel.updateEmailWithVerification(false,
                            Objects.requireNonNull(binding.inputField.getText()).toString().trim());
                }
            }
        }
    }

    /**
     * Validation runs only when focus is lost; gaining focus changes nothing.
     */
    private void onFocusChanged(View view, boolean focused) {
        if (!focused) {
            switch (dialogType) {
                case FIRST_NAME -> validateInput(true);
                case LAST_NAME -> validateInput(false);
                default -> {
                }
            }
        }
    }

    /**
     * Only FieldChangeSuccessState data is handled, and a null payload is ignored. Example: a
     * cause of type ResponseIoException calls refresh and skips the statusCode check. A state with
     * no cause and statusCode 1 re-enables save and shows its message in a one-action dialog, or
     * hides loading when the message is empty.
     */
    private void handleViewState(Resource<FieldChangeState> resource) {

        FieldChangeState state = resource.getData();
        if (state == null) {
            return;
        }

        if (state instanceof FieldChangeState.FieldChangeSuccessState) {
            FieldChangeState.FieldChangeSuccessState successState = (FieldChangeState.FieldChangeSuccessState) state;

            // When loading is true the host clears its input; when it is false the host shows
            // progress.
            if (successState.loading) {
                if (callbacks != null) {
                    callbacks.clearInput();
                }
            } else {
                if (callbacks != null) {
                    callbacks.showProgress();
                }
            }

            // A cause is routed only when a host is attached; with no host the code goes on to the
            // statusCode branch.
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
                        // Launched with identifier 2 under this fragment's key, so its result
                        // reaches onFragmentResult, which acts only on identifier 1.
                        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(),
                                "FirstNameLastNameChangeDialogFragment",
                                2,
                                "",
                                (successState).message,
                                getString(R.string.ok));
                    } else {
                        callbacks.hideLoading();
                    }
                }
            }
        }
    }

    /**
     * Handles results of the dialogs launched under this fragment's key. Only identifier 1, the
     * keep/discard dialog from navigateBack, combined with action 1002 dismisses the dialog;
     * missing values default to 0 and are ignored.
     */
    private void onFragmentResult(final String key,
                                  final Bundle result) {
        if (key.equals("FirstNameLastNameChangeDialogFragment")) {
            int identifier = result.getInt("identifier-key", 0);
            int action = result.getInt("action-type", 0);
            if (identifier == 1 && action == 1002) {
                dismiss();
            }
        }
    }

    /**
     * Acts only on SaveStateSuccess with type 2; any other state is only logged. The result goes
     * to the caller after dismiss, through the parent fragment manager.
     */
    private void handleUiState(Object state) {
        logger.withText("observeUiState");
        if (state instanceof SaveState.SaveStateSuccess && ((SaveState.SaveStateSuccess) state).type == 2) {

            // Tracking
            if (callbacks != null) {
                callbacks.showProgress();
            }
            // Any dialog type other than FIRST_NAME is tracked as a last-name success.
            if (dialogType == DialogType.FIRST_NAME) {
                analytics.trackPage("settings|user_account|first_name|success");
            } else {
                analytics.trackPage("settings|user_account|last_name|success");
            }

            SnackBarData snackBarData = new SnackBarData(true, this.getString(R.string.changes_saved));
            if (callbacks != null) {
                callbacks.showSnackBar(snackBarData);
            }
            this.dismiss();

            // Send result
            this.sendResult(this.requestKey, this.requestIdentifier);
        }
    }

    public FirstNameLastNameChangeDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Stores all four values as fragment arguments, which onCreate reads back with the same key
     * strings, so the keys in both places must stay equal.
     */
    public static FirstNameLastNameChangeDialogFragment newInstance(DialogType dialogType, String previousValue,
                                                                    String requestKey, int requestIdentifier) {
        FirstNameLastNameChangeDialogFragment fragment = new FirstNameLastNameChangeDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("BUNDLE_KEY_DIALOG_TYPE", dialogType);
        args.putString("BUNDLE_KEY_PREVIOUS_VALUE", previousValue);
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", requestIdentifier);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts a bundle that holds only the identifier on the parent fragment manager under key,
     * where a listener registered for that key receives it.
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
     * Registered with the view lifecycle owner, so the listener is removed when the view is
     * destroyed.
     */
    private void registerResultListener() {
        getParentFragmentManager().setFragmentResultListener(
                "FirstNameLastNameChangeDialogFragment",
                getViewLifecycleOwner(), (key, result) -> onFragmentResult(key, result));
    }

    private void observeUiState() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), state -> handleUiState(state));
    }

    /**
     * Asks whether to keep or discard when the trimmed input differs from previousValue ignoring
     * case. The dialog uses identifier 1 under this fragment's key, which onFragmentResult turns
     * into a dismiss for action 1002. Unchanged input goes back at once.
     */
    @Override
    protected void navigateBack() {
        if (!Objects.requireNonNull(binding.inputField.getText()).toString().trim().equalsIgnoreCase(previousValue)) {
            DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(),
                    "FirstNameLastNameChangeDialogFragment", 1,
                    "",
                    getString(R.string.dialog_previous_value_changed_model_message),
                    getString(R.string.keep),
                    getString(R.string.discard));
        } else {
            super.navigateBack();
        }
    }

    /**
     * Fills in the previous value, headings for the dialog type and listeners.
     */
    public void bindInitialState() {

        // An empty previous value leaves the field blank so the hint shows. The text watcher is
        // added last, so this prefill does not trigger validation or errors.
        if (!previousValue.isEmpty()) {
            binding.inputField.setText(previousValue);
        }

        // Sets hintText, which bindTitle reads next, so this switch must come first.
        switch (dialogType) {
            case FIRST_NAME -> {
                configureFirstName();
            }
            case LAST_NAME -> {
                configureLastName();
            }
        }

        // Bind scroll change based in scroll view
        ToolbarBinding toolbarBinding = binding.headerBinding;
        bindTitle(toolbarBinding.appBar, toolbarBinding.captionView, toolbarBinding.titleView, this.hintText);

        // Add text listener after text change
        binding.inputField.addTextChangedListener(textWatcher);
    }

    /**
     * Needs an inflated binding; onCreateView calls it after bindInitialState.
     */
    public void setupSaveListener() {
        // Handle Save clicks
        binding.saveButton.setOnClickListener(view -> onSaveClicked(view));
    }

    /**
     * Sets titles and hint for the first name change.
     */
    public void configureFirstName() {
        // Tracking
        analyticsTracker.trackPage("settings|user_account|first_name");

        // One string serves as the hint text, the title and the input-layout hint; the description
        // stays empty.
        this.hintText = getString(R.string.enter_first_name);

        this.titleText = getString(R.string.enter_first_name);
        this.descriptionText = "";
        binding.inputLayout.setHint(getString(R.string.enter_first_name));
    }

    /**
     * Sets titles and hint for the last name change.
     */
    public void configureLastName() {
        // Tracking
        analyticsTracker.trackPage("settings|user_account|last_name");

        // Mirrors configureFirstName with the last-name page and strings.
        this.hintText = getString(R.string.enter_last_name);

        this.titleText = getString(R.string.enter_last_name);
        this.descriptionText = "";
        binding.inputLayout.setHint(getString(R.string.enter_last_name));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a ScreenController makes the cast throw ClassCastException, which is
        // printed and leaves callbacks null.
        try {
            callbacks = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field keeps its default and dialogType stays null.
        Bundle args = getArguments();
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
        // Not attached to parent here, because the dialog fragment places the returned root view
        // itself.
        binding = NameChangeDialogBinding.inflate(
                inflater,
                parent,
                false);

        // Throws if the fragment is not shown as a dialog. The window is made transparent so only
        // the layout's own background shows.
        Dialog dialog = Objects.requireNonNull(getDialog());
        dialog.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        // Set transparent background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Scoped to this fragment, so the view model lives as long as the dialog fragment does.
        viewModel = new ViewModelProvider(this).get(FieldChangeDialogViewModel.class);

        navController = NavHostFragment.findNavController(this);
        // binding and viewModel must both be set before this call and the observers below, since
        // they read those fields.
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
     * Validate the input.
     *
     */
    private boolean validateInput(boolean isFirst) {

        // The button starts disabled and only the final passing branch enables it. Empty input
        // gets a name-specific error, unchanged input returns false with no error, and invalid
        // characters get an error. Example: previousValue "Ann" and typed "  ann " trims to "ann",
        // matches ignoring case, and returns false with save disabled.
        binding.saveButton.setEnabled(false);
        String inputText = Objects.requireNonNull(binding.inputField.getText())
                .toString()
                .trim();

        // Assume input is good.
        binding.inputLayout.setError("");

        // If empty, error.
        if (isFirst) {
            if (inputText.isEmpty()) {
                binding.inputLayout.setError(getString(R.string.first_name_empty));
                return false;
            }
        } else {
            if (inputText.isEmpty()) {
                binding.inputLayout.setError(getString(R.string.last_name_empty));
                return false;
            }
        }

        // If unchanged, nothing to save.
        if (previousValue.equalsIgnoreCase(inputText)) {
            return false;
        }

        if (!ValidationUtils.hasInvalidCharacters(inputText)) {
            binding.inputLayout.setError("");
            binding.saveButton.setEnabled(true);
            return true;
        } else {
            binding.inputLayout.setError(getString(R.string.no_special_characters_allowed));
            return false;
        }
    }

}
