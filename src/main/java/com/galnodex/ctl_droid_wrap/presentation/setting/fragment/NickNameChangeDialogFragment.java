/*
 * Dialog that lets the user edit a nickname, starting from a previous value passed in arguments.
 * Typing runs isInputValid, which enables the save button only for a non-empty name that differs
 * from the previous one and passes the name check. Saving hands the trimmed text to
 * FieldChangeDialogViewModel and disables the button. Two LiveData streams come back: the view
 * state drives progress, retry or error dialogs, and a save state with type 2 shows a snackbar,
 * dismisses the dialog and posts a fragment result to the caller's request key. Leaving with
 * unsaved changes asks for confirmation through a two-action dialog, whose answer arrives through
 * the fragment result listener.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import app.databinding.NicknameChangeDialogBinding;
import app.databinding.ToolbarBinding;

import analytics.AnalyticsTracker;

import app.base.ScreenController;

import app.error.ResponseFailureException;
import app.error.ResponseIoException;

import common.Resource;

import app.ui.ErrorHolder;

import app.util.DialogLauncher;
import app.util.TextBuilder;
import app.util.ValidationUtils;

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

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.DialogType;
import com.galnodex.ctl_droid_wrap.model.SnackBarData;

import java.util.Objects;

public class NickNameChangeDialogFragment extends HiltSettingsSubFragmentBase<FieldChangeDialogViewModel> {
    private static final TextBuilder LOG = new TextBuilder("NickNameChangeDialogFragment");
    /**
     * Set in onAttach only when the host context is a ScreenController; otherwise the cast failure
     * is printed and this stays null.
     */
    ScreenController listener;

    private NicknameChangeDialogBinding binding;
    private FieldChangeDialogViewModel viewModel;

    AnalyticsTracker analytics;
    /**
     * The defaults are replaced from the arguments in onCreate when arguments exist.
     */
    private String previousValue = "";
    private String enterHint = "";
    private String hint = "";
    /**
     * Empty string used to clear the input error before and after validation.
     */
    private String placeholder = "";
    private DialogType dialogType;
    private String requestKey;
    private int identifier;

    private final View.OnFocusChangeListener focusListener = (v, hasFocus) -> onFocusChanged(v, hasFocus);

    /**
     * Both callbacks revalidate, so the save button and error text follow every edit; the boolean
     * result is ignored here.
     */
    TextWatcher nickNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            validateFromWatcher(NickNameChangeDialogFragment.this);
        }

        @Override
        public void afterTextChanged(final Editable s) {
            validateFromWatcher(NickNameChangeDialogFragment.this);
        }
    };
    private androidx.navigation.NavController navController;

    static boolean validateFromWatcher(NickNameChangeDialogFragment fragment) {
        return fragment.isInputValid();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ScreenController)context;
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // Keys must match those written by newInstance, or the fields keep their defaults (the
            // int falls back to 0).
            dialogType = (DialogType) args.getSerializable("BUNDLE_KEY_DIALOG_TYPE");
            previousValue = args.getString("BUNDLE_KEY_PREVIOUS_VALUE");
            requestKey = args.getString("request-key");
            identifier = args.getInt("identifier-key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NicknameChangeDialogBinding.inflate(inflater, container, false);
        final Dialog dialog = getDialog();
        // Requires the fragment to be shown as a dialog; a null dialog throws here before any view
        // setup.
        Objects.requireNonNull(dialog).getWindow().setNavigationBarColor(0);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The view model is scoped to this fragment, so it lives as long as the dialog instance.
        final ViewModelProvider provider = new ViewModelProvider(this);
        viewModel = provider.get(FieldChangeDialogViewModel.class);
        navController = NavHostFragment.findNavController(this);
        // Views are set up before the observers so the binding and hint text exist when the first
        // LiveData value is delivered.
        setupViews();
        setupClickListeners();
        observeSaveSuccess();
        observeViewModelState();
        registerFragmentResultListener();
        return binding.getRoot();
    }

    /**
     * Builds the fragment with its arguments; the caller's key later receives the result from
     * sendResult along with the identifier.
     */
    public static NickNameChangeDialogFragment newInstance(DialogType dialogType, String previousValue,
                                                           String key, int identifier) {
        final NickNameChangeDialogFragment fragment = new NickNameChangeDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_KEY_DIALOG_TYPE", dialogType);
        bundle.putString("BUNDLE_KEY_PREVIOUS_VALUE", previousValue);
        bundle.putString("request-key", key);
        bundle.putInt("identifier-key", identifier);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onSaveClicked(View viewButton) {
        final boolean inputValid = isInputValid();
        if (inputValid) {
            // Disabled before the request to block repeat submits; handleViewModelState re-enables
            // it when the status code is 1.
            binding.saveButton.setEnabled(false);
            analytics.trackAction("settings|billing_account_info|account_nickname",
                    "settings|billing_account_info|account_nickname|button|save");
            // Trimmed so surrounding spaces never reach the view model; for example, "  Home " is
            // sent as "Home".
            viewModel.updateServiceInfoEmail(Objects.requireNonNull(binding.nicknameInput.getText()).toString().trim());
        }
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            isInputValid();
        }
    }

    /**
     * Only FieldChangeSuccessState is acted on; other states and null data are ignored.
     */
    private void handleViewModelState(final Resource resource) {
        final ErrorHolder state = (FieldChangeState) resource.getData();
        if (state == null) {
            return;
        }
        if (state instanceof FieldChangeState.FieldChangeSuccessState) {
            final FieldChangeState.FieldChangeSuccessState data = (FieldChangeState.FieldChangeSuccessState) state;
            if (data.loading) {
                if (listener != null) {
                    listener.clearInput();
                }
            } else {
                if (listener != null) {
                    listener.showProgress();
                }
            }
            // With a listener present, any cause ends handling here: a failure response triggers
            // retry, an I/O error triggers refresh, and anything else hides loading. Without a
            // listener, processing falls through to the status-code check.
            if (state.cause != null) {
                if (listener != null) {
                    if (state.cause instanceof ResponseFailureException) {
                        listener.retry();
                    } else if (state.cause instanceof ResponseIoException) {
                        listener.refresh();
                    } else {
                        listener.hideLoading();
                    }
                    return;
                }
            }
            // Status code 1 re-enables saving and either shows the message in a one-action dialog
            // with identifier 2, or hides loading when there is no message.
            if (data.statusCode == 1) {
                binding.saveButton.setEnabled(true);
                if (!TextUtils.isEmpty(data.message)) {
                    DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "NickNameChangeDialogFragment", 2, "", data.message, getString(R.string.ok));
                } else {
                    listener.hideLoading();
                }
            }
        }
    }

    @Override
    protected void navigateBack() {
        // The comparison is trimmed and case-insensitive, so previous "Home" with input " home "
        // counts as unchanged and navigates back at once.
        final String trim = Objects.requireNonNull(binding.nicknameInput.getText()).toString().trim();
        if (!trim.equalsIgnoreCase(previousValue)) {
            // Identifier 1 ties this dialog's answer to the check in onFragmentResult.
            DialogLauncher.showMaterialTwoActionsDialog(
                    getParentFragmentManager(),
                    "NickNameChangeDialogFragment",
                    1,
                    "",
                    getString(R.string.dialog_previous_value_changed_model_message),
                    getString(R.string.keep),
                    getString(R.string.discard));
        } else {
            super.navigateBack();
        }
    }

    private void onFragmentResult(String requestKey, Bundle result) {
        // Only results under this dialog's own tag are handled; these come from the dialogs
        // launched with that tag.
        if (requestKey.equals("NickNameChangeDialogFragment")) {
            int identifier = result.getInt("identifier-key", 0);
            int actionType = result.getInt("action-type", 0);

            // Only identifier 1 (the unsaved-changes dialog) with action type 1002 dismisses;
            // results from the identifier-2 message dialog, or with missing keys that default to
            // 0, do nothing.
            if (identifier == 1 && actionType == 1002) {
                dismiss();
            }
        }
    }

    private void handleSaveSuccess(final Object o) {
        LOG.withText("observeUiState");
        if (o instanceof SaveState.SaveStateSuccess) {
            final SaveState.SaveStateSuccess successState = (SaveState.SaveStateSuccess) o;
            // SaveStateSuccess defaults to type 1, so only an instance explicitly set to 2
            // finishes the flow.
            if (successState.type == 2) {
                if (listener != null) {
                    listener.showProgress();
                }
                analytics.trackPage("settings|billing_account_info|account_nickname|success");
                final SnackBarData snackBarData = new SnackBarData(true, getString(R.string.changes_saved));
                if (listener != null) {
                    listener.showSnackBar(snackBarData);
                }
                // Dismisses before posting the result; the result goes to the parent fragment
                // manager, not to this fragment.
                dismiss();
                sendResult(requestKey, identifier);
            }
        }
    }

    public void setupViews() {
        // Pre-fills only a non-empty previous value, so the text watcher below is not yet attached
        // and the prefill triggers no validation.
        if (!previousValue.isEmpty()) {
            binding.nicknameInput.setText(previousValue);
        }
        // Must run before bindTitle, because it sets enterHint, which is otherwise empty.
        setupHint();
        final ToolbarBinding toolbarBinding = binding.toolbarLayout;
        bindTitle(toolbarBinding.appBar, toolbarBinding.captionView, toolbarBinding.titleView, enterHint);
        binding.nicknameInput.addTextChangedListener(nickNameWatcher);
    }

    public void setupClickListeners() {
        binding.saveButton.setOnClickListener(this::onSaveClicked);
    }

    public void setupHint() {
        // Records the page view each time the view is created, since setupViews runs from
        // onCreateView.
        analytics.trackPage("settings|billing_account_info|account_nickname");
        enterHint = getString(R.string.enter_nick_name);
        hint = getString(R.string.nick_name_hint);
        placeholder = "";
        binding.nicknameInputLayout.setHint(hint);
    }

    private void sendResult(String requestKey, int identifier) {
        Bundle bundle = new Bundle();
        bundle.putInt("identifier-key", identifier);
        // The caller listens on its request key and reads the identifier to tell which field
        // changed.
        getParentFragmentManager().setFragmentResult(requestKey, bundle);
    }

    private void observeViewModelState() {
        viewModel.getViewState().observe(getViewLifecycleOwner(), this::handleViewModelState);
    }

    private void registerFragmentResultListener() {
        // Bound to the view lifecycle, so the listener is removed when the dialog's view is
        // destroyed.
        getParentFragmentManager().setFragmentResultListener(
                "NickNameChangeDialogFragment",
                getViewLifecycleOwner(),
                this::onFragmentResult
        );
    }

    private void observeSaveSuccess() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::handleSaveSuccess);
    }

    /**
     * Starts by disabling save and clearing the error, so only the last branch leaves save
     * enabled. Example: previous "Office", input "office " trims to "office", which matches
     * ignoring case, so it returns false with no error shown.
     */
    private boolean isInputValid() {
        binding.saveButton.setEnabled(false);
        final String trim = Objects.requireNonNull(binding.nicknameInput.getText()).toString().trim();
        binding.nicknameInputLayout.setError(placeholder);
        if (trim.isEmpty()) {
            binding.nicknameInputLayout.setError(getString(R.string.nick_name_empty));
            return false;
        } else if (previousValue.equalsIgnoreCase(trim)) {
            // An unchanged name is invalid but gets no error text, since nothing is wrong with it.
            return false;
        } else if(ValidationUtils.hasInvalidName(trim)) {
            binding.nicknameInputLayout.setError(getString(R.string.nick_name_contains_special_characters));
            return false;
        } else {
            binding.nicknameInputLayout.setError(placeholder);
            binding.saveButton.setEnabled(true);
            return true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
