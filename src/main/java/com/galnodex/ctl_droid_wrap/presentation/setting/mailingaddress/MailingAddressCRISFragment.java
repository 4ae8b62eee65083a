/*
 * Embedded address form that keeps a view model, scoped to the parent fragment, in step with the
 * user's input. After a 500 ms delay on the injected Handler, the fields are filled from the
 * pending editableAddress, or from the original address when none is pending. User edits, switch
 * changes and state picks all go through syncAddress. syncAddress flags a zip that is not exactly
 * 5 characters, writes every field into editableAddress and posts it through addressState.
 */
package com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress;

import app.databinding.FragmentMailingAddressCrisBinding;

import analytics.AnalyticsTracker;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import app.selection.SelectListFragment;
import app.util.DialogLauncher;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.MailingCommonData;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.updated.MailingAddressViewModelExt;

import common.Resource;
import items.SelectItem;

import java.util.ArrayList;

public class MailingAddressCRISFragment extends InjectableMailingAddressFragment<MailingAddressViewModelExt> {

    FragmentMailingAddressCrisBinding binding;
    SelectItem<?> selectedState = null;
    MainViewModel mainViewModel;
    MailingAddressViewModelExt viewModel;
    /**
     * Attached to the four text inputs by addTextWatchers. addressInput, which shows the state
     * title, is not watched.
     */
    TextWatcher addressTextWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
            // Only sync while one of the fields is focused, i.e. when the user is editing
            if (binding.firstNameInput.hasFocus() || binding.lastNameInput.hasFocus() || binding.emailInput.hasFocus() || binding.phoneInput.hasFocus()) {
                syncAddress();
            }
        }
    };

    private void onNewAddressChecked(CompoundButton buttonView, boolean isChecked) {
        // Every check change syncs, including programmatic ones, because no isPressed check is
        // made. Checking the switch also opens the info dialog.
        syncAddress();
        if (isChecked) {
            showInfoDialog();
        }

    }

    private void onInfoClicked(View view) {
        showInfoDialog();
    }

    private void onStateSelected(@SuppressWarnings("rawtypes") ArrayList items, String requestKey, Bundle result) {
        if (requestKey.equals(SelectListFragment.class.getSimpleName())) {
            // The picked title goes into the unwatched addressInput, so the sync is called here
            // directly.
            int selectedPosition = result.getInt("BUNDLE_KEY_CLICKED_POSITION");
            selectedState = (SelectItem<?>) items.get(selectedPosition);
            binding.addressInput.setText(selectedState.getTitle());
            syncAddress();
        }
    }

    /**
     * Assigned by MailingAddressFragmentMembersInjector and used in onCreateView for the delayed
     * fill.
     */
    Handler handler;

    AnalyticsTracker tracker;

    private void showStatePicker(View view) {
        ArrayList items = viewModel.fieldList;
        SelectListFragment.newInstance("Select State", items, -1).show(getChildFragmentManager(), SelectListFragment.class.getSimpleName());
        getChildFragmentManager().setFragmentResultListener(SelectListFragment.class.getSimpleName(), this, (requestKey, result) -> onStateSelected(items, requestKey, result));
    }

    private void populateAfterDelay() {
        populateFields();
    }

    public void syncAddress() {
        binding.addressLayout.setError("");
        // Exactly 5 trimmed characters pass: "80202" clears the error, while "8020" and
        // "80202-1234" show it. The error does not stop the sync below.
        if (binding.phoneInput.getText().toString().trim().length() != 5) {
            binding.addressLayout.setError("Please Enter Valid ZipCode");
        }
        // Writes into the shared editableAddress in place, starting one on the first edit when
        // none is pending.
        if (viewModel.editableAddress == null) {
            viewModel.editableAddress = new Address();
        }
        Address addressModel = viewModel.editableAddress;
        addressModel.setAddressLine1(binding.firstNameInput.getText().toString().trim());
        addressModel.setAddressLine2(binding.lastNameInput.getText().toString().trim());
        addressModel.setCity(binding.emailInput.getText().toString().trim());
        // An empty code is stored while no state is selected.
        addressModel.setStateCode(selectedState != null ? ((MailingCommonData) selectedState.getData()).getCode() : "");
        addressModel.setZip(binding.phoneInput.getText().toString().trim());
        addressModel.setNewAddressIndr(binding.mailingSwitch.isChecked());
        // Each sync posts a new Resource wrapping the same Address instance.
        viewModel.addressState.setValue(new Resource<>(addressModel));
    }

    public void addTextWatchers() {
        binding.firstNameInput.addTextChangedListener(addressTextWatcher);
        binding.lastNameInput.addTextChangedListener(addressTextWatcher);
        binding.emailInput.addTextChangedListener(addressTextWatcher);
        binding.phoneInput.addTextChangedListener(addressTextWatcher);
    }

    public void setListeners() {
        binding.mailingSwitch.setOnCheckedChangeListener((buttonView, isChecked)
                -> onNewAddressChecked(buttonView, isChecked));
        binding.iconView.setOnClickListener(this::onInfoClicked);
        binding.divider.setOnClickListener(this::showStatePicker);
    }

    public void showInfoDialog() {
        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(),
                "MailingAddressCRISFragment", 1,
                getString(R.string.cris_new_address),
                getString(R.string.new_construction_addresses),
                getResources().getString(R.string.ok));
    }

    public void populateFields() {
        Address address = viewModel.editableAddress;
        // Takes the code from pending edits when present, otherwise from the original address. The
        // last case-insensitive match in fieldList becomes selectedState.
        String stateCode = address != null ? address.getStateCode() : viewModel.getOriginalAddress().getStateCode();
        for (SelectItem<?> item : viewModel.fieldList) {
            if (((MailingCommonData) item.getData()).getCode().equalsIgnoreCase(stateCode)) {
                selectedState = item;
            }
        }
        // With no edits pending the form shows the original address. Otherwise it shows the
        // in-progress edits, including the edited state.
        if (address == null) {
            binding.firstNameInput.setText(viewModel.getOriginalAddress().getAddressLine1());
            binding.lastNameInput.setText(viewModel.getOriginalAddress().getAddressLine2());
            binding.emailInput.setText(viewModel.getOriginalAddress().getCity());
            binding.addressInput.setText(selectedState != null ? selectedState.getTitle() : "");
            binding.phoneInput.setText(viewModel.getOriginalAddress().getZip());
        } else {
            binding.firstNameInput.setText(address.getAddressLine1());
            binding.lastNameInput.setText(viewModel.editableAddress.getAddressLine2());
            binding.emailInput.setText(viewModel.editableAddress.getCity());
            binding.addressInput.setText(selectedState != null ? selectedState.getTitle() : "");
            binding.phoneInput.setText(viewModel.editableAddress.getZip());
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentMailingAddressCrisBinding.inflate(inflater, container, false);
        // Scoped to the parent fragment, so editableAddress and addressState are shared with it
        // and outlive this view. That lets populateFields restore edits.
        viewModel = new ViewModelProvider(requireParentFragment()).get(MailingAddressViewModelExt.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        tracker.trackPage("settings|billing_account_info|mailing_address|form");
        addTextWatchers();
        setListeners();
        // Fills fields 500 ms after view creation. The text set then does not sync unless a
        // watched field already has focus.
        handler.postDelayed(this::populateAfterDelay, 500);


        return binding.getRoot();
    }
}
