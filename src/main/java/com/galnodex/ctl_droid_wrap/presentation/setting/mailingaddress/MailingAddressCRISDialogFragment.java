/*
 * Shows a dialog form for editing the current account's billing mailing address, using a state
 * list parsed from a raw JSON resource. onCreateView takes the saved address from the
 * activity-scoped MainViewModel and gives the dialog-scoped view model a fresh editable Address.
 * It then populates the form, attaches listeners, fills the fields and starts observing updates.
 * Each edit re-runs refreshSaveState, which enables Save only when the required fields are filled
 * and differ from the saved address. The update result either opens a failure dialog or dismisses
 * and returns the caller's identifier under its request key.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress;

import app.databinding.DialogMailingAddressCrisBinding;
import app.databinding.ToolbarBinding;

import com.google.gson.Gson;

import analytics.AnalyticsTracker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import app.base.ScreenController;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.selection.SelectListFragment;
import app.util.DialogLauncher;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.MailingResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.MailingCommonData;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.updated.MailingAddressViewModelExt;

import common.Resource;
import items.SelectItem;

import java.util.ArrayList;

public class MailingAddressCRISDialogFragment extends InjectableMailingAddressDialog<MailingAddressViewModelExt> {

    DialogMailingAddressCrisBinding binding;
    /**
     * The entry from viewModel.fieldList shown in the state box. It stays null until fillFields
     * matches the saved code or the user picks a state.
     */
    SelectItem<?> selectedState = null;
    private String requestKey;

    MailingAddressViewModelExt viewModel;
    /**
     * Baseline for hasChanges, read from the activity-scoped current account; this dialog only
     * reads it.
     */
    Address savedAddress;
    MainViewModel mainViewModel;
    private int identifier;
    private ScreenController listener;

    public TextHelper resourceReader;

    public Gson jsonParser;

    AnalyticsTracker tracker;

    /**
     * Attached to the four text inputs in populateForm. zipInput, which shows the state title, is
     * not watched.
     */
    private final TextWatcher addressTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
            refreshSaveState();
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    private void onNewAddressChecked(CompoundButton buttonView, boolean isChecked) {
        // isPressed limits this to user taps, so a programmatic setChecked neither refreshes Save
        // nor opens the info dialog.
        if (buttonView.isPressed()) {
            refreshSaveState();
            if (isChecked) {
                showNewAddressInfo();
            }
        }
    }

    private void onInfoClicked(View view) {
        showNewAddressInfo();
    }

    private void onStateSelected(@SuppressWarnings("rawtypes") ArrayList items, String requestKey, Bundle result) {
        // The position from the picker's bundle indexes the same list captured when the picker
        // opened. The title goes into zipInput, which has no watcher, so refreshSaveState is
        // called directly.
        if (requestKey.equals(SelectListFragment.class.getSimpleName())) {
            int selectedPosition = result.getInt("BUNDLE_KEY_CLICKED_POSITION");
            selectedState = (SelectItem<?>) items.get(selectedPosition);
            binding.zipInput.setText(selectedState.getTitle());
            refreshSaveState();
        }
    }

    private void showStatePicker(View view) {
        ArrayList items = viewModel.fieldList;
        SelectListFragment.newInstance("Select State", items, -1).show(getChildFragmentManager(), SelectListFragment.class.getSimpleName());
        // Registered on the child manager under the picker's tag with this fragment as lifecycle
        // owner. A later open replaces the listener for that key.
        getChildFragmentManager().setFragmentResultListener(SelectListFragment.class.getSimpleName(), this, (requestKey, result) -> onStateSelected(items, requestKey, result));
    }

    private void onSaveClicked(View view) {
        // Proceeds only when validateZip passes. buildAddress's return value is dropped, so the
        // filled Address reaches the view model only through editableAddress.
        if (validateZip()) {
            tracker.trackAction("settings|billing_account_info|mailing_address|form",
                    "settings|billing_account_info|mailing_address|form|button|save");
            buildAddress();
            viewModel.submitAddressSilently();
        }
    }

    private void onUpdateResult(Resource resource) {
        // Content-less results are ignored. Loading goes to the host. A cause triggers retry for
        // ResponseFailureException, refresh for ResponseIoException and hideLoading otherwise. All
        // host calls are skipped when listener is null.
        MailingAddressResult uiResult = (MailingAddressResult) resource.getContent();
        if (uiResult == null) {
            return;
        }
        if (uiResult instanceof MailingAddressResult.MailingAddressResultData) {
            MailingAddressResult.MailingAddressResultData data = (MailingAddressResult.MailingAddressResultData) uiResult;
            if (listener != null) listener.setLoading(data.loading);
            if (uiResult.cause != null && listener != null) {
                if (uiResult.cause instanceof ResponseFailureException) {
                    listener.retry();
                } else if (uiResult.cause instanceof ResponseIoException) {
                    listener.refresh();
                } else {
                    listener.hideLoading();
                }
            }
            // Status 4 opens a one-button dialog with identifier 2 and the update-failed text.
            // Status 3 dismisses and returns the identifier to the caller. Other statuses only get
            // the loading handling above.
            switch (data.status) {
                case 4:
                    DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(),
                            "MailingAddressCRISDialog", 2,
                            "",
                            getResources().getString(R.string.mailing_address_update_failed),
                            getResources().getString(R.string.ok));
                    break;
                case 3:
                    dismiss();
                    sendIdentifierResult(requestKey, identifier);
                    break;
            }
        }
    }

    private void onDialogResult(String requestKey, Bundle result) {
        if (requestKey.equals("MailingAddressCRISDialog")) {
            int dialogId = result.getInt("identifier-key", 0);
            int action = result.getInt("action-type", 0);
            // Only identifier 1, the navigateBack prompt, combined with action 1002 closes the
            // dialog. The info dialog (3) and the failure dialog (2) end here without effect.
            if (dialogId == 1 && action == 1002) {
                dismiss();
            }
        }
    }

    /**
     * The key and identifier set here are read back in onCreate and sent back by
     * sendIdentifierResult after a status 3 update.
     */
    public static MailingAddressCRISDialogFragment newInstance(String requestKey, int identifier) {
        MailingAddressCRISDialogFragment fragment = new MailingAddressCRISDialogFragment();
        Bundle args = new Bundle();
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", identifier);
        fragment.setArguments(args);
        return fragment;
    }

    private void sendIdentifierResult(String requestKey, int identifier) {
        Bundle bundle = new Bundle();
        bundle.putInt("identifier-key", identifier);
        // Posted on the parent manager, where the caller listens under its own request key.
        getParentFragmentManager().setFragmentResult(requestKey, bundle);
    }

    private void observeUpdates() {
        // The fragment itself is the owner, so the observer stays active until the fragment is
        // destroyed, not just its view.
        viewModel.getUiState().observe(this, this::onUpdateResult);
    }

    private void listenForDialogResult() {
        // Listens on the parent manager because DialogLauncher shows its dialogs there.
        getParentFragmentManager().setFragmentResultListener("MailingAddressCRISDialog", getViewLifecycleOwner(), this::onDialogResult);
    }

    @Override
    protected void navigateBack() {
        // With unsaved edits, a two-button prompt with identifier 1 is shown and closing waits for
        // onDialogResult; otherwise the base class goes back.
        if (hasChanges()) {
            DialogLauncher.showMaterialTwoActionsDialog(getParentFragmentManager(),
                    "MailingAddressCRISDialog", 1,
                    "",
                    getString(R.string.dialog_previous_value_changed_model_message),
                    getString(R.string.keep),
                    getString(R.string.discard));
        } else super.navigateBack();
    }

    public void refreshSaveState() {
        // Clears any zip error from an earlier save attempt, then enables Save only if both checks
        // below pass.
        binding.inputLayout.setError("");
        binding.saveButton.setEnabled(false);
        if (isFormFilled() && hasChanges()) {
            binding.saveButton.setEnabled(true);
        }
    }

    public Address buildAddress() {
        Address addressModel = viewModel.editableAddress;
        addressModel.setAddressLine1(binding.firstNameInput.getText().toString().trim());
        addressModel.setAddressLine2(binding.lastNameInput.getText().toString().trim());
        addressModel.setCity(binding.addressInput.getText().toString().trim());
        addressModel.setStateCode(((MailingCommonData) selectedState.getData()).getCode());
        addressModel.setZip(binding.cityInput.getText().toString().trim());
        addressModel.setNewAddressIndr(binding.switchToggle.isChecked());
        return addressModel;
    }

    public void showNewAddressInfo() {
        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(),
                "MailingAddressCRISDialog", 3,
                getString(R.string.cris_new_address),
                getString(R.string.new_construction_addresses),
                getResources().getString(R.string.ok));
    }

    public boolean isFormFilled() {
        if (binding.firstNameInput.getText().toString().trim().length() == 0) {
            return false;
        }
        if (binding.addressInput.getText().toString().trim().length() == 0) {
            return false;
        }
        if (binding.zipInput.getText().toString().trim().length() == 0) {
            return false;
        }
        if (binding.cityInput.getText().toString().trim().length() == 0) {
            return false;
        }
        return true;
    }

    public boolean hasChanges() {
        // Each comparison trims the input and ignores case, so a saved "12 Main St" against a
        // typed " 12 main st" is no change. A checked switch counts as a change by itself.
        if (!savedAddress.getAddressLine1().equalsIgnoreCase(binding.firstNameInput.getText().toString().trim())) {
            return true;
        }
        if (!savedAddress.getAddressLine2().equalsIgnoreCase(binding.lastNameInput.getText().toString().trim())) {
            return true;
        }
        if (!savedAddress.getCity().equalsIgnoreCase(binding.addressInput.getText().toString().trim())) {
            return true;
        }
        // A null selectedState means the saved state code matched no list entry and none was picked.
        if (selectedState != null && !savedAddress.getStateCode().equalsIgnoreCase(((MailingCommonData) selectedState.getData()).getCode())) {
            return true;
        }
        if (!savedAddress.getZip().equalsIgnoreCase(binding.cityInput.getText().toString().trim())) {
            return true;
        }
        return binding.switchToggle.isChecked();
    }


    public void populateForm() {
        // The state list parsed here becomes viewModel.fieldList, which fillFields and the state
        // picker read, so this must run before fillFields.
        String addressJson = resourceReader.readRawResource(requireActivity(), R.raw.mail_address);
        MailingResponse paperLessResponse = jsonParser.fromJson(addressJson, MailingResponse.class);
        attachFocusListener(binding.lastNameInput, binding.stateField.appBar);
        viewModel.fieldList = paperLessResponse.getStateCRISList();
        binding.firstNameInput.addTextChangedListener(addressTextWatcher);
        binding.lastNameInput.addTextChangedListener(addressTextWatcher);
        binding.addressInput.addTextChangedListener(addressTextWatcher);
        binding.cityInput.addTextChangedListener(addressTextWatcher);
        ToolbarBinding toolbarLayout = binding.stateField;
        bindTitle(toolbarLayout.appBar, toolbarLayout.captionView, toolbarLayout.titleView, getString(R.string.mailing_address));
        binding.stateField.subtitleView.setVisibility(View.VISIBLE);
        binding.stateField.subtitleView.setText(getResources().getString(R.string.make_changes_to_something_here));
    }

    public void setListeners() {
        binding.switchToggle.setOnCheckedChangeListener((buttonView, isChecked) -> onNewAddressChecked(buttonView, isChecked));
        binding.icon.setOnClickListener(this::onInfoClicked);
        binding.divider.setOnClickListener(this::showStatePicker);
        binding.saveButton.setOnClickListener(this::onSaveClicked);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host is not a ScreenController the cast throws, the exception is printed, and
            // listener stays null; onUpdateResult checks for that. super.onAttach has already run
            // injection.
            listener = (ScreenController) context;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void fillFields() {
        // The loop does not stop at the first hit, so the last case-insensitive match wins. With
        // no match selectedState stays null and the state box is left blank.
        for (SelectItem<?> item : viewModel.fieldList) {
            if (((MailingCommonData) item.getData()).getCode().equalsIgnoreCase(savedAddress.getStateCode())) {
                selectedState = item;
            }
        }
        binding.firstNameInput.setText(savedAddress.getAddressLine1());
        binding.lastNameInput.setText(savedAddress.getAddressLine2());
        binding.addressInput.setText(savedAddress.getCity());
        binding.zipInput.setText(selectedState != null ? selectedState.getTitle() : "");
        binding.cityInput.setText(savedAddress.getZip());
        // The watchers from populateForm run refreshSaveState on each setText above; the form then
        // matches savedAddress, and Save ends disabled.
        binding.saveButton.setEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt gives 0 when the identifier is absent. Without arguments, requestKey stays
            // null and identifier stays 0.
            requestKey = arguments.getString("request-key");
            identifier = arguments.getInt("identifier-key");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DialogMailingAddressCrisBinding.inflate(inflater, container, false);
        getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tracker.trackPage("settings|billing_account_info|mailing_address|form");
        // Scoped to this dialog, so its fieldList and editableAddress last only as long as the
        // dialog. Each new view gets a fresh Address.
        viewModel = new ViewModelProvider(this).get(MailingAddressViewModelExt.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        savedAddress = mainViewModel.getCurrentAccount().getPaperLessBilling().getBillingAddress();
        Address fillAddress = new Address();
        viewModel.editableAddress = fillAddress;
        // The order matters: populateForm sets fieldList and the watchers before fillFields reads
        // and writes them.
        populateForm();
        setListeners();
        fillFields();
        observeUpdates();
        listenForDialogResult();
        return binding.getRoot();
    }

    public boolean validateZip() {
        binding.inputLayout.setError("");
        // Fails when cityInput, the field saved as zip, has fewer than 5 trimmed characters. For
        // example, "8020" fails while "80202" and "80202-1234" pass.
        if (binding.cityInput.getText().toString().trim().length() < 5) {
            binding.inputLayout.setError("Please Enter Valid ZipCode");
            return false;
        } else return true;
    }
}
