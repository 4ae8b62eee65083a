/*
 * Dialog fragment for editing a saved WiFi network's name, password and security type, then
 * handing the edit to NonConfigActivity. newInstance puts the network into PrefsStore and the
 * request details into arguments, and onCreate reads both back. Text and selection changes
 * re-check whether anything differs, to enable Save. Save validates, then opens a confirmation
 * dialog whose answer returns through the "EditNetworkFragment" fragment-result key. On
 * confirmation the collected data goes to the activity through resultLauncher. A successful return
 * stores the network, posts a result to the caller's requestKey and dismisses the dialog.
 */
package app.evretix;

import static android.app.Activity.RESULT_OK;

import app.databinding.EditNetworkDialogBinding;

import app.util.DialogLauncher;
import app.util.ValidationUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import app.base.ScreenController;
import app.prefs.PrefsStore;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkData;
import com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails.NetworksViewModel;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.Objects;

import analytics.AnalyticsTracker;

public class EditNetworkFragment extends HiltBaseFragment<NetworksViewModel> {
    public static final String TAG = EditNetworkFragment.class.getSimpleName();
    /**
     * The page tracked in onCreateView depends on deviceFlow: only a value equal to
     * overViewFlowKey gives the home page name, and any other value gives the my_services one.
     */
    public static String overViewFlowKey = "overView_fragment_to_edit_network";
    public static String deviceDetailsFlowKey = "device_details_to_edit_network";
    /**
     * Read from arguments in onCreate and echoed back in sendResult so the caller can tell which
     * request answered.
     */
    private int identifierKey;
    private String requestKey;
    private String deviceFlow;
    EditNetworkDialogBinding binding;
    private ScreenController listener;
    AnalyticsTracker analytics;
    /**
     * The baseline the edits are compared against; onCreate replaces it with the object
     * newInstance put into PrefsStore.
     */
    private NetworkData networkData = new NetworkData();
    /**
     * Validates the field that lost focus. Gaining focus does nothing.
     */
    private final View.OnFocusChangeListener focusListener = (v, hasFocus) -> onFocusChanged(v, hasFocus);
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke in the name or password field recomputes whether Save is enabled.
            updateSaveButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * Registered as a field initializer, which satisfies the rule that activity-result launchers
     * are registered before the fragment reaches STARTED. Only a RESULT_OK return whose intent has
     * the WiFi auto-connect extra is acted on; any other return is ignored.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult activityResult) {
            int resultCode = activityResult.getResultCode();
            if (resultCode == RESULT_OK) {
                Intent intent = activityResult.getData();
                if (intent != null && intent.getStringExtra(getString(R.string.nav_arg_wifi_auto_connect)) != null) {
                    String action = intent.getStringExtra(getResources().getString(R.string.nav_arg_auto_connect_result));
                    // A null action skips these checks and falls through to the success path
                    // below. A network error calls refresh and then also continues.
                    if (action != null) {
                        // Session and API failures are handed to the host and end here.
                        if (action.equals(getString(R.string.nav_arg_session_exception))) {
                            if (listener != null)
                                listener.retry();
                            return;
                        } else if (action.equals(getString(R.string.nav_arg_reset_wifi_cred_api_failure)) || action.equals(getString(R.string.nav_arg_generic_exception))) {
                            if (listener != null) listener.hideLoading();
                            return;
                        } else if (action.equals(getString(R.string.nav_arg_network_error))) {
                            if (listener != null) listener.refresh();
                        }
                    }
                    // Runs for a null action, a network error or any action not matched above.
                    viewModel.setAutoConnect(true);
                    // The edited network, under the name the requester reads it by.
                    PrefsStore.getInstance().put(getString(R.string.nav_arg_network_data), viewModel.getNetworkData());
                    // action may be null here, and it reaches the caller under "AutoConnect" as
                    // is.
                    sendResult(requestKey, identifierKey, action);
                    dismiss();
                }
            }
        }
    });

    /**
     * Disables Save first, then enables it only if a field differs from the baseline. For example,
     * a stored name "Home" with typed " Home " trims to "Home" and counts as unchanged. Likewise,
     * security "wpa2" against stored "WPA2" counts as unchanged, because that field is compared
     * ignoring case. A null stored value always counts as changed, since equals(null) is false.
     */
    private void updateSaveButtonState() {
        binding.saveButton.setEnabled(false);
        String editedName = binding.networkNameInput.getText().toString().trim();
        String editedPassword = binding.passwordInput.getText().toString().trim();
        String editedSecurity = binding.securityDropdown.getText().toString().trim();

        boolean hasChanges =
                !editedName.equals(networkData.getWifiName()) ||
                        !editedPassword.equals(networkData.getPassword()) ||
                        !editedSecurity.equalsIgnoreCase(networkData.getSecurityType());

        if (hasChanges) {
            binding.saveButton.setEnabled(true);
        }
    }

    private void setupToolbar() {
        bindTitle(binding.toolbarLayout.appBar, binding.toolbarLayout.captionView, binding.toolbarLayout.titleView, "Edit WiFi Network");
        binding.toolbarLayout.subtitleView.setVisibility(View.VISIBLE);
        binding.toolbarLayout.subtitleView.setText(getResources().getString(R.string.edit_wifi_subtitle));
    }

    private void setupClickListeners() {
        binding.cancelButton.setOnClickListener(v -> onSecurityTypeHelpClick(v));
        binding.saveButton.setOnClickListener(v -> onSaveClick(v));
    }

    /**
     * Uses dialog id 1 under the same request key as the confirmation dialog. onConfirmResult acts
     * only on id 2, so this dialog's answer is ignored.
     */
    private void onSecurityTypeHelpClick(View view) {
        analytics.trackAction("my_services|internet|wifi_network_details|edit|form", "my_services|internet|wifi_network_details|edit|form|security_type|link|learn_more");
        DialogLauncher.showMaterialOneActionDialog(
                getParentFragmentManager(),
                "EditNetworkFragment",
                1,
                "WIFI SECURITY TYPE",
                getResources().getString(R.string.wifi_security_type_modal),
                getResources().getString(R.string.ok)
        );
    }

    /**
     * validateAll=true checks both fields whatever has focus. The dialog's id 2 and request key
     * "EditNetworkFragment" are what onConfirmResult and registerFragmentResultListener expect.
     */
    private void onSaveClick(View view) {
        if (validateInputs(true, 0)) {
            analytics.trackAction("my_services|internet|wifi_network_details|edit|form", "my_services|internet|wifi_network_details|edit|form|button|save");
            analytics.trackPage("my_services|internet|wifi_network_details|edit|confirm");
            DialogLauncher.showMaterialTwoActionsDialog(
                    getParentFragmentManager(),
                    "EditNetworkFragment",
                    2,
                    "ARE YOU READY TO CHANGE YOUR WIFI NETWORK?",
                    getResources().getString(R.string.edit_wifi_confirmation_modal),
                    getResources().getString(R.string.save_changes),
                    "Cancel"
            );
        }
    }

    private void onFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Only the ids editTextNetworkName and editTextPassword trigger a check, and only the
            // check for that field.
            validateInputs(false, v.getId());
        }
    }

    /**
     * buttonId defaults to 0 when absent, which matches neither 1001 nor 1002, so nothing happens.
     */
    private void onConfirmResult(String requestKey, Bundle result) {
        int dialogId = result.getInt("identifier-key");
        int buttonId = result.getInt("action-type", 0);
        if (dialogId == 2) {
            if (buttonId == 1001) {
                analytics.trackAction("my_services|internet|wifi_network_details|edit|confirm", "my_services|internet|wifi_network_details|edit|confirm|button|save_changes");
                // collectNetworkData writes the form into the view model's NetworkData before the
                // intent is built.
                resultLauncher.launch(NonConfigActivity.dalvaFenIntent(requireActivity(), TAG, collectNetworkData()));
            } else if (buttonId == 1002) {
                analytics.trackAction("my_services|internet|wifi_network_details|edit|confirm", "my_services|internet|wifi_network_details|edit|confirm|link|cancel");
            }
        }
    }

    private void onSecurityTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        updateSaveButtonState();
    }

    /**
     * The NetworkData is not put in the Bundle. onCreate reads it back from PrefsStore under the
     * same "BUNDLE_NETWORK_DATA" key.
     */
    public static EditNetworkFragment newInstance(String requestKey, int identifierKey, String deviceFlow, NetworkData item) {
        EditNetworkFragment fragment = new EditNetworkFragment();
        Bundle args = new Bundle();
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", identifierKey);
        args.putString("device-flow", deviceFlow);
        // The network data goes through the shared store, not the arguments.
        PrefsStore.getInstance().put("BUNDLE_NETWORK_DATA", item);
        fragment.setArguments(args);
        return fragment;
    }

    private void sendResult(String requestKey, int identifierKey, String action) {
        Bundle result = new Bundle();
        result.putInt("identifier-key", identifierKey);
        result.putString("AutoConnect", action);
        // Delivered to whoever listens on the caller-supplied requestKey in the parent
        // FragmentManager.
        getParentFragmentManager().setFragmentResult(requestKey, result);
    }

    private void registerFragmentResultListener() {
        // Bound to this fragment's lifecycle, so the FragmentManager removes the listener when the
        // fragment is destroyed.
        getParentFragmentManager().setFragmentResultListener("EditNetworkFragment", this, (key, result) -> onConfirmResult(key, result));
    }

    /**
     * Mutates the activity-scoped view model's NetworkData in place and returns that same object.
     * SSID and frequency are copied unchanged from the baseline. The changed flag comes from
     * hasChanges, which ignores security type.
     */
    private NetworkData collectNetworkData() {
        viewModel.getNetworkData().setSSID(networkData.getSSID());
        viewModel.getNetworkData().setWifiName(binding.networkNameInput.getText().toString().trim());
        viewModel.getNetworkData().setPassword(binding.passwordInput.getText().toString().trim());
        viewModel.getNetworkData().setSecurityType(binding.securityDropdown.getText().toString().trim());
        viewModel.getNetworkData().setFrequency(networkData.getFrequency());
        viewModel.getNetworkData().setSSIDOrdPasswordChanged(hasChanges());
        return viewModel.getNetworkData();
    }

    private void populateFields() {
        binding.networkNameInput.setText(networkData.getWifiName());
        binding.passwordInput.setText(networkData.getPassword());
        binding.confirmPasswordInput.setText(networkData.getFrequency());
        ArrayAdapter<String> securityAdapter = new ArrayAdapter<>(
                requireContext(),
                R.layout.item_list_spinner,
                viewModel.getEncryptionModes2(networkData));
        securityAdapter.setDropDownViewResource(R.layout.item_list_spinner);
        binding.securityDropdown.setAdapter(securityAdapter);
        binding.securityDropdown.setFreezesText(false);
        // Passing false for filtering stops the adapter from narrowing the list to the current
        // value.
        binding.securityDropdown.setText(networkData.getSecurityType(), false);
        ((AutoCompleteTextView) Objects.requireNonNull(binding.confirmPasswordLayout.getEditText())).setOnItemClickListener((parent, view, position, id) -> onSecurityTypeSelected(parent, view, position, id));
        // The listeners are attached after the setText calls above, so filling the fields fires no
        // text-change callbacks.
        binding.networkNameInput.setOnFocusChangeListener(focusListener);
        binding.passwordInput.setOnFocusChangeListener(focusListener);
        binding.networkNameInput.addTextChangedListener(textWatcher);
        binding.passwordInput.addTextChangedListener(textWatcher);
    }

    /**
     * With validateAll false, only the field whose id is given is checked. A name must be 1 to 32
     * characters after trimming, with no whitespace, so "Home Net" fails. A password must be 8 to
     * 63 characters with no whitespace, so "abc12345" passes at exactly 8.
     */
    private boolean validateInputs(boolean validateAll, int changedViewId) {
        boolean isValid = true;
        String nameValue = binding.networkNameInput.getText().toString().trim();
        String passwordValue = binding.passwordInput.getText().toString().trim();
        if (validateAll || changedViewId == R.id.editTextNetworkName) {
            if (nameValue.isEmpty() || nameValue.length() > 32 || ValidationUtils.hasWhitespace(nameValue)) {
                binding.passwordLayout.setError(getResources().getString(R.string.wifi_network_name_validate));
                isValid = false;
            }
        }
        if (validateAll || changedViewId == R.id.editTextPassword) {
            if (passwordValue.isEmpty() || passwordValue.length() < 8 || passwordValue.length() > 63 || ValidationUtils.hasWhitespace(passwordValue)) {
                binding.securityLayout.setError(getResources().getString(R.string.wifi_network_password_validate));
                isValid = false;
            }
        }
        // Errors are cleared only when every checked field passed. An id matching neither field
        // also reaches here, returning true and clearing both errors.
        if (isValid) {
            binding.securityLayout.setError("");
            binding.passwordLayout.setError("");
        }
        return isValid;
    }

    /**
     * Security type is not considered here, unlike updateSaveButtonState. The result feeds the
     * changed flag set in collectNetworkData.
     */
    private boolean hasChanges() {
        String editedName = binding.networkNameInput.getText().toString().trim();
        String editedPassword = binding.passwordInput.getText().toString().trim();
        if (!editedName.equals(networkData.getWifiName())) return true;
        if (!editedPassword.equals(networkData.getPassword())) return true;
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host is not a ScreenController, the cast fails and listener stays null. Every
        // use of listener checks for null first.
        try {
            listener = (ScreenController) context;
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this NetworkData is shared with other fragments that ask the
        // same activity for NetworksViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(NetworksViewModel.class);
        Bundle arguments = getArguments();
        if (getArguments() != null) {
            requestKey = arguments.getString("request-key");
            identifierKey = arguments.getInt("identifier-key");
            deviceFlow = arguments.getString("device-flow");
        }
        networkData = (NetworkData) PrefsStore.getInstance().get("BUNDLE_NETWORK_DATA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EditNetworkDialogBinding.inflate(inflater, container, false);
        // requireDialog throws unless the fragment is being shown as a dialog.
        requireDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (deviceFlow.equals(overViewFlowKey)) {
            analytics.trackPage("home|wifi_network_details|edit|form");
        } else {
            analytics.trackPage("my_services|internet|wifi_network_details|edit|form");
        }
        setupToolbar();
        setupClickListeners();
        populateFields();
        // Registered on every view creation; setting a listener for the same key replaces the
        // earlier one.
        registerFragmentResultListener();
        return binding.getRoot();
    }
}
