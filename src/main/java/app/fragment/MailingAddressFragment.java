/*
 * Edits a mailing address kept in a view model shared with the parent fragment. onViewCreated
 * obtains the activity-scoped MainViewModel for the current account's billing address and the
 * parent-scoped MailingAddressViewModelExt, then wires the text watchers and the state picker and
 * calls loadAddress. loadAddress makes sure editableAddress exists, fills the inputs from it and
 * saves. Each save copies the inputs and the selected state back into editableAddress and posts it
 * through addressState. The binding is usable only between onCreateView and onDestroyView.
 */
package app.fragment;

import app.databinding.PoBoxBinding;

import app.util.TextHelper;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.MailingCommonData;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.updated.MailingAddressViewModelExt;

import java.util.ArrayList;

import javax.inject.Inject;

import app.selection.SelectListFragment;
import common.Resource;
import items.SelectItem;

public class MailingAddressFragment extends BaseHiltFragment<MailingAddressViewModelExt> {

    /**
     * Set through MailingAddressFragmentInjector during onAttach, so it is ready before
     * onViewCreated uses it in loadAddress.
     */
    @Inject
    TextHelper textHelper;
    /**
     * An entry from stateLookup whose data is cast to MailingCommonData; while it is null,
     * saveAddress writes an empty state code.
     */
    SelectItem<?> selectedState = null;
    MainViewModel mainViewModel;
    Address billingAddress;
    MailingAddressViewModelExt mailingViewModel;
    PoBoxBinding binding;
    /**
     * One watcher instance is shared by all five inputs, so any edit triggers a full save.
     */
    TextWatcher addressTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Saves only while one of the inputs has focus, so text set while none is focused
            // causes no save; loadAddress saves on its own at the end.
            if (binding.zipInput.hasFocus() || binding.cityInput.hasFocus()
                || binding.addressOne.hasFocus() || binding.addressTwo.hasFocus()
                || binding.stateInput.hasFocus()) {
                saveAddress();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PoBoxBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; onCreateView inflates a new binding if the view is recreated.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are obtained before loadAddress, which reads billingAddress and
        // mailingViewModel. Parent scope keeps editableAddress alive across recreation of this
        // view.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        billingAddress = mainViewModel.getCurrentAccount().getPaperLessBilling().getBillingAddress();

        mailingViewModel = new ViewModelProvider(requireParentFragment()).get(MailingAddressViewModelExt.class);

        attachTextWatchers();
        setupClickListeners();
        loadAddress();
    }

    /**
     * The picked index refers to the same stateList snapshot that was given to the picker. For
     * example, index 2 selects the third value of stateLookup as it was when the picker opened.
     */
    private void onStatePicked(ArrayList stateList, String requestKey, Bundle result) {
        if (requestKey.equals(SelectListFragment.class.getSimpleName())) {
            int selectedIndex = result.getInt("BUNDLE_KEY_CLICKED_POSITION");
            Log.i("", "clicked pos== " + selectedIndex);
            SelectItem<MailingCommonData> selectedState = (SelectItem<MailingCommonData>) stateList
                    .get(selectedIndex);
            this.selectedState = selectedState;
            binding.countryInput.setText(selectedState.getTitle());
            saveAddress();
        }
    }

    private void showStatePicker(View view) {
        // Snapshot in the map's value iteration order; the result index from the picker is
        // resolved against this list.
        ArrayList stateList = new ArrayList(mailingViewModel.stateLookup.values());
        // A value of -1 opens the picker with no row preselected.
        int selectedIndex = -1;
        SelectListFragment.newInstance("Select State", stateList, selectedIndex)
                .show(this.getChildFragmentManager(),
                        SelectListFragment.class.getSimpleName());
        // The class simple name serves as both the dialog tag and the result key that
        // onStatePicked checks. Passing this as lifecycle owner ties the listener to this
        // fragment's lifecycle.
        this.getChildFragmentManager().setFragmentResultListener(SelectListFragment.class.getSimpleName(), this,
                (requestKey, bundle) -> onStatePicked(stateList, requestKey, bundle));
    }

    public void saveAddress() {
        // The error is cleared first so a message from an earlier check does not stay once the
        // input passes.
        binding.addressLayout.setError("");
        // The trimmed text of stateInput must be exactly 5 characters: "12345 " passes, "1234"
        // sets the error. The save continues either way.
        if (binding.stateInput.getText().toString().trim().length() != 5) {
            binding.addressLayout.setError("Please Enter Valid ZipCode");
        }
        // Mutates the shared editableAddress in place; loadAddress must have set it before any
        // save. Each input feeds the field that the same input is filled from in loadAddress, so
        // the values round-trip.
        Address address = mailingViewModel.editableAddress;
        address.setPoBox(binding.zipInput.getText().toString().trim());
        address.setSecondaryLine(binding.cityInput.getText().toString().trim());
        address.setAttention(binding.addressOne.getText().toString().trim());
        address.setCity(binding.addressTwo.getText().toString().trim());
        address.setStateCode(selectedState != null ? ((MailingCommonData) selectedState.getData()).getCode() : "");
        address.setZip(binding.stateInput.getText().toString().trim());
        // postValue delivers on the main thread later; the Resource wraps this same mutable
        // object.
        mailingViewModel.addressState.postValue(new Resource<>(address));
    }

    public void attachTextWatchers() {
        binding.zipInput.addTextChangedListener(addressTextWatcher);
        binding.addressOne.addTextChangedListener(addressTextWatcher);
        binding.cityInput.addTextChangedListener(addressTextWatcher);
        binding.addressTwo.addTextChangedListener(addressTextWatcher);
        binding.stateInput.addTextChangedListener(addressTextWatcher);
    }

    public void setupClickListeners() {
        binding.divider.setOnClickListener(v -> showStatePicker(v));
    }

    /**
     * Chooses one of three cases: there is no editableAddress yet; it exists with an empty state
     * code; or it exists with a state code.
     */
    public void loadAddress() {
        // First load: the new address is built from the trimmed billing address, or left empty if
        // there is no billing address.
        if (mailingViewModel.editableAddress == null) {
            Address newAddress = new Address();
            if (billingAddress != null && mailingViewModel.stateLookup != null) {
                selectedState = mailingViewModel.stateLookup.get(textHelper.trimOrEmpty(billingAddress.getStateCode()));
            }
            if (billingAddress != null) {
                newAddress.setPoBox(textHelper.trimOrEmpty(billingAddress.getPoBox()));
                newAddress.setSecondaryLine(textHelper.trimOrEmpty(billingAddress.getSecondaryLine()));
                newAddress.setAttention(textHelper.trimOrEmpty(billingAddress.getAttention()));
                newAddress.setCity(textHelper.trimOrEmpty(billingAddress.getCity()));
                newAddress
                        .setStateCode(selectedState != null ? selectedState.getTitle() : "");
                newAddress.setZip(textHelper.trimOrEmpty(billingAddress.getZip()));

            }
            mailingViewModel.editableAddress = newAddress;
        } else if (mailingViewModel.editableAddress.getStateCode().isEmpty()
                && billingAddress != null && mailingViewModel.stateLookup != null) {
            selectedState = mailingViewModel.stateLookup
                    .get(textHelper.trimOrEmpty(billingAddress.getStateCode()));
            mailingViewModel.editableAddress
                    .setStateCode(selectedState != null
                            ? textHelper.trimOrEmpty(((MailingCommonData) selectedState.getData()).getCode()) : "");
        } else {
            // Re-resolves selectedState from the stored code so that the next save writes the same
            // code back.
            selectedState = mailingViewModel.stateLookup != null ? mailingViewModel.stateLookup.get(
                    textHelper.trimOrEmpty(mailingViewModel.editableAddress.getStateCode())) : null;
        }
        binding.zipInput.setText(textHelper.trimOrEmpty(mailingViewModel.editableAddress.getPoBox()));
        binding.addressOne.setText(textHelper.trimOrEmpty(mailingViewModel.editableAddress.getAttention()));
        binding.cityInput.setText(textHelper.trimOrEmpty(mailingViewModel.editableAddress.getSecondaryLine()));
        binding.addressTwo.setText(textHelper.trimOrEmpty(mailingViewModel.editableAddress.getCity()));
        binding.countryInput.setText(textHelper.trimOrEmpty(mailingViewModel.editableAddress.getStateCode()));
        binding.stateInput.setText(textHelper.trimOrEmpty(mailingViewModel.editableAddress.getZip()));
        // Posts the loaded address immediately, before the user edits anything.
        saveAddress();
    }
}
