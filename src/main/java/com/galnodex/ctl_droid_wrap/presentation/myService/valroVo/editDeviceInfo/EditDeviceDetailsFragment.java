/*
 * Dialog that lets the user rename a device and choose its type, then saves through
 * EditDeviceDetailsViewModel and hands the new values back to the caller as a fragment result.
 * newInstance packs the request key, identifier and device fields into arguments, onCreate reads
 * them, and onViewCreated wires the toolbar, save button, form and view model observer. The save
 * button is enabled only when the inputs differ from the starting values, and a save runs only
 * after name validation passes. Incoming Update events drive the host's loading indicator, a
 * failure dialog, or the send-result-and-dismiss path.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo;

import android.content.Context;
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

import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.base.ScreenController;

import app.databinding.FragmentEditDeviceInfoBinding;

import app.error.ResponseFailureException;
import app.error.ResponseIoException;

import app.ui.ToolbarTitleVisibilityListener;

import app.util.DialogLauncher;
import app.util.FilterableArrayAdapter;
import app.util.ValidationUtils;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceTypeWithIcon;

import common.Resource;

import java.util.Objects;

public class EditDeviceDetailsFragment extends EditDeviceDetailsFragmentBase<EditDeviceDetailsViewModel> {

    /**
     * Obtained in onCreate from the host activity's provider, so it is scoped to the activity
     * rather than to this dialog.
     */
    private EditDeviceDetailsViewModel viewModel;

    /**
     * Key under which sendResult posts to the parent fragment manager; the caller must listen on
     * the same key.
     */
    private String requestKey;

    private int requestIdentifier;

    /**
     * Starting values from the arguments; updateSaveButton compares the current inputs against
     * these to decide whether anything changed.
     */
    private String initialName = "";

    private String initialType = "";

    private String deviceId = "";

    /**
     * Host activity cast in onAttach; it stays null when the host is not a ScreenController, and
     * each use in onStateChanged checks for that.
     */
    private ScreenController callback;

    FragmentEditDeviceInfoBinding binding;

    /**
     * Set from outside by EditDeviceDetailsFragmentBinder.bindAnalytics; onCreateView already uses
     * it, so binding has to happen before the view is created.
     */
    AnalyticsTracker analytics10;

    private final TextWatcher nameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no-op
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Re-evaluates the save button on every edit of the name.
            onInputChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // no-op
        }
    };

    private final View.OnFocusChangeListener focusListener;

    /**
     * Creates a new {@link EditDeviceDetailsFragment}.
     */
    public EditDeviceDetailsFragment() {
        focusListener = this::onNameFocusChanged;
    }

    private void onInputChanged() {

        updateSaveButton();
    }

    private void updateSaveButton() {
        // Disabled first, then re-enabled only when the condition below holds. Because && binds
        // tighter than ||, a changed type enables the button even when the name is empty.
        binding.saveButton.setEnabled(false);
        // Enabled when a non-empty name differs from the initial one, or the type changed.
        if (!(binding.nameInput.getText().toString().trim().length() == 0) && !binding.nameInput.getText().toString().trim().equals(initialName)
                || !binding.deviceTypeInput.getText().toString().trim().equalsIgnoreCase(initialType)) {
            // Example: with initial name "TV" and type "Phone", typing " TV " and picking "phone"
            // leaves it disabled, since the name is trimmed and the type compared ignoring case.
            binding.saveButton.setEnabled(true);
        }
    }

    private void setupToolbar() {
        // Passes the label view and title text to a listener that reacts to app bar offset
        // changes.
        binding.appBar.addOnOffsetChangedListener(
                new ToolbarTitleVisibilityListener(
                        binding.labelText,
                        "Edit Device Details"
                )
        );

        binding.hintText.setText("Edit Device Details");
        // errorText is made visible here to hold the subtitle, not an error.
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(getResources().getString(R.string.edit_device_subtitle));
    }

    private void setupSaveButton() {
        binding.saveButton.setOnClickListener(this::onSaveClicked);
    }

    private void onSaveClicked(View v) {
        // Passing true forces the name check whichever view had focus; nothing is tracked or saved
        // when it fails.
        if (validateName(true, 0)) {
            analytics10.trackAction("my_services|internet|device_details|edit", "my_services|internet|device_details|edit|form|button|save");
            String deviceName = binding.nameInput.getText().toString().trim();
            // Maps the displayed type name to the first category of the matching
            // DeviceTypeWithIcon entry; a name matching no entry gives an empty string.
            String categoryName = viewModel.getMcafeeCategory(binding.deviceTypeInput.getText().toString().trim());
            binding.deviceTypeInput.getText().toString().trim();

            // The outcome arrives later through the observed LiveData in onStateChanged, not as a
            // return value.
            viewModel.saveDevice(deviceId, deviceName, categoryName);
        }
    }

    private void onNameFocusChanged(View v, boolean hasFocus) {
        // Only on focus loss; the view id lets validateName show the error when the field that
        // lost focus is the name field.
        if (!hasFocus) {
            validateName(false, v.getId());
        }
    }

    private void onStateChanged(Resource<EditDeviceDetailsEvent> o) {
        EditDeviceDetailsEvent content = o.getContent();
        // A Resource without content is ignored.
        if (content == null) {
            return;
        }
        if (content instanceof EditDeviceDetailsEvent.Update) {
            EditDeviceDetailsEvent.Update update = (EditDeviceDetailsEvent.Update) content;

            if (callback != null) {
                // Every Update carries its own loading flag, so the host indicator follows the
                // latest event.
                callback.setLoading(update.loading);
            }


            if (content.cause != null) { //if there is an error message
                if (callback != null) {
                    // Errors are routed by exception type: a response failure asks the host to
                    // retry, an I/O error to refresh, and anything else only hides the loading
                    // indicator.
                    if (content.cause instanceof ResponseFailureException) {
                        callback.retry();
                    } else if (content.cause instanceof ResponseIoException) {
                        callback.refresh();
                    } else {
                        callback.hideLoading();
                    }
                }
            }
            // Statuses 1 and 2 come from the view model's save outcome; loading and error updates
            // leave status at 0 and fall through with no action.
            switch (update.status) {
                case 1:
                    analytics10.trackPage("my_services|internet|device_details|edit|modal|submit_failed");

                    // The message puts the current trimmed name between two string resources.
                    String description = getResources().getString(R.string.we_are_unable_to_save) + binding.nameInput.getText().toString().trim() + getResources().getString(R.string.please_try_again_later);
                    DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), "EditDeviceDetailsFragment", 1, "", description, getResources().getString(R.string.ok));
                    break;
                case 2:
                    analytics10.trackPage("my_services|internet|device_details|edit|success");
                    // The edited values are sent before dismissing, so the caller receives them as
                    // the dialog closes.
                    sendResult(requestKey, requestIdentifier, binding.nameInput.getText().toString().trim(), binding.deviceTypeInput.getText().toString().trim());
                    dismiss();
                    break;
            }

        }
    }


    private void onDeviceTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        for (DeviceTypeWithIcon d : DeviceTypeWithIcon.values()) {
            // Compares the whole untrimmed input ignoring case; only a matching entry re-evaluates
            // the save button.
            if (d.getName().equalsIgnoreCase(binding.deviceTypeInput.getText().toString())) {
                updateSaveButton();
                d.getMcafee().toArray()[0].toString();
            }
        }
    }

    /**
     * Instantiate a EditDeviceDetailsFragment.
     *
     * @param requestKey        the request Key.
     * @param requestIdentifier the request Identifier.
     * @param deviceId          the device identifier.
     * @param deviceName        device name
     * @param deviceType        device type
     * @return the EditDeviceDetailsFragment.
     */
    public static EditDeviceDetailsFragment newInstance(String requestKey, int requestIdentifier, String deviceId, String deviceName, String deviceType) {
        EditDeviceDetailsFragment fragment = new EditDeviceDetailsFragment();
        Bundle args = new Bundle();
        // These argument keys must match those read in onCreate; identifier-key, DEVICE_NAME and
        // DEVICE_TYPE are reused in the result bundle.
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", requestIdentifier);
        args.putString("DEVICE_ID", deviceId);
        args.putString("DEVICE_NAME", deviceName);
        args.putString("DEVICE_TYPE", deviceType);
        fragment.setArguments(args);
        return fragment;
    }

    private void sendResult(String requestKey, int requestIdentifier, String deviceName, String deviceType) {
        Bundle bundle = new Bundle();
        bundle.putInt("identifier-key", requestIdentifier);
        bundle.putString("DEVICE_NAME", deviceName);
        bundle.putString("DEVICE_TYPE", deviceType);
        // Delivered to whatever listener the parent fragment manager has registered for
        // requestKey.
        getParentFragmentManager().setFragmentResult(requestKey, bundle);
    }

    private void observeViewModel() {
        // Observed with the view lifecycle so updates stop when the view is destroyed; as LiveData
        // does, a newly attached observer first receives the last posted update.
        viewModel.getResult().observe(getViewLifecycleOwner(), this::onStateChanged);
    }

    private void setupForm() {
        binding.nameInput.setText(initialName);

        // The dropdown lists only types that have at least one category, sorted ignoring case, as
        // built by getDeviceTypeNames.
        ArrayAdapter<String> spinnerAdapter = new FilterableArrayAdapter<String>(requireContext(), R.layout.item_list_spinner, viewModel.getDeviceTypeNames());
        spinnerAdapter.setDropDownViewResource(R.layout.item_list_spinner);
        binding.deviceTypeInput.setAdapter(spinnerAdapter);
        binding.deviceTypeInput.setFreezesText(false);

        // Passing false sets the text without filtering, so the dropdown does not open for this
        // prefill.
        binding.deviceTypeInput.setText(initialType, false);
        ((AutoCompleteTextView) Objects.requireNonNull(binding.descriptionLayout.getEditText())).setOnItemClickListener((parent, view, position, id) -> onDeviceTypeSelected(parent, view, position, id));

        // The listeners are attached after the initial text is set, so the prefill does not
        // trigger onInputChanged.
        binding.nameInput.addTextChangedListener(nameWatcher);
        binding.nameInput.setOnFocusChangeListener(focusListener);
    }

    private boolean validateName(boolean showErrorVisible, int i) {
        boolean valid = true;
        String newName = binding.nameInput.getText().toString().trim();
        // The check runs when forced or when the name field lost focus; a blank name, or one
        // ValidationUtils flags, then gets device_name_validation and returns false.
        if ((showErrorVisible || i == R.id.editTextDeviceName) &&
                (newName.isEmpty() || ValidationUtils.hasInvalidCharactersStrict(newName))) {
            valid = false;
            binding.nameLayout.setError(getResources().getString(R.string.device_name_validation));
        }
        if (valid) {
            // Clears any earlier error once the name is valid or the check was skipped.
            binding.nameLayout.setError("");
        }
        return valid;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a ScreenController makes this cast throw; the exception is
            // printed and callback stays null.
            callback = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(EditDeviceDetailsViewModel.class);
        Bundle args = getArguments();
        // Without arguments the fields keep their empty-string defaults; a key missing from the
        // bundle sets its field to null instead.
        if (getArguments() != null) {
            requestKey = args.getString("request-key");
            requestIdentifier = args.getInt("identifier-key");
            deviceId = args.getString("DEVICE_ID");
            initialName = args.getString("DEVICE_NAME");
            initialType = args.getString("DEVICE_TYPE");
        }
        viewModel.getDeviceTypeNames();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEditDeviceInfoBinding.inflate(inflater, container, false);
        // Makes the dialog window's navigation bar and background transparent so the layout draws
        // its own surface.
        getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        analytics10.trackPage("my_services|internet|device_details|edit|form");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        setupSaveButton();
        setupForm();
        observeViewModel();
    }
}
