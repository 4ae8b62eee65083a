/*
 * Edits a mailing address held in a view model shared with the parent fragment, seeding it from
 * the current account's billing address on first use. onViewCreated fetches both view models,
 * attaches one text watcher to six inputs, wires the state picker and fills the fields, in that
 * order. Later, each edit in a focused field and each state pick calls saveAddress. saveAddress
 * copies the inputs into editableAddress and posts it through addressState. The state picker is a
 * SelectListFragment whose result comes back through the child fragment manager, keyed by that
 * class's simple name.
 */
package app.mailing;

import app.databinding.FragmentStreetAddressBinding;
import app.selection.SelectListFragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.MailingCommonData;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.updated.MailingAddressViewModelExt;

import java.util.ArrayList;

import common.Resource;
import items.SelectItem;

public class MailingAddressFragment extends HiltBaseVmFragment {

    FragmentStreetAddressBinding binding;
    Address billingAddress;
    MailingAddressViewModelExt mailingViewModel;
    MainViewModel mainViewModel;
    /**
     * Chosen from stateLookup while the fields are filled, and replaced on each pick. saveAddress
     * writes its code, or an empty string when it is null.
     */
    SelectItem<?> selectedState = null;

    TextWatcher addressTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only changes made while an input has focus trigger a save. setText calls in
            // populateFields usually run with no focus, which is why populateFields saves once
            // itself.
            if (binding.countryInput.hasFocus() ||
                binding.stateInput.hasFocus() ||
                binding.addressLine1Input.hasFocus() ||
                binding.addressLine2Input.hasFocus() ||
                binding.addressLine2Input.hasFocus() ||
                binding.cityInput.hasFocus() ||
                binding.zipInput.hasFocus()) {
                saveAddress();
            }
        }
    };

    // Handles the result of the state selection dialog
    private void onStateSelected(ArrayList stateList, String key, Bundle bundle) {
        // Results under any other key are ignored.
        if (key.equals(SelectListFragment.class.getSimpleName())) {
            // The clicked position indexes the same list snapshot that was shown in the dialog.
            // For example, position 2 picks stateList.get(2).
            selectedState = (SelectItem<?>) stateList.get(bundle.getInt("BUNDLE_KEY_CLICKED_POSITION"));
            binding.poBoxInput.setText(selectedState.getTitle());

            saveAddress();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStreetAddressBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view isn't retained. The watcher and listeners read binding, so
        // they must not fire after this.
        binding = null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Requires the current account to have paperless billing data. A null at either step
        // throws a NullPointerException here.
        billingAddress = mainViewModel.getCurrentAccount()
                .getPaperLessBilling()
                .getBillingAddress();

        // Shared with the parent fragment
        mailingViewModel = new ViewModelProvider(requireParentFragment()).get(MailingAddressViewModelExt.class);
        // mailingViewModel must be set first, because populateFields and the listeners read it.
        addTextWatchers();
        setupStateClickListener();
        populateFields();
    }


    /**
     * Save the address data
     */
    public void saveAddress() {

        // Validate the zip code length
        binding.addressInputLayout.setError("");
        // Exactly five characters after trimming passes. For example, " 12345 " passes, while
        // "1234" or "12345-6789" shows the error. The address is saved either way.
        if (binding.zipInput.getText().toString().trim().length() != 5){
            binding.addressInputLayout.setError("Please Enter Valid ZipCode");
        }

        // Mutates the shared object in place, so the parent sees the changes even before the
        // posted value arrives.
        Address address = mailingViewModel.editableAddress;

        address.setHouseNo(binding.countryInput.getText().toString().trim());
        address.setStreetName(binding.stateInput.getText().toString().trim());
        address.setAptNm(binding.addressLine1Input.getText().toString().trim());
        address.setAttention(binding.addressLine2Input.getText().toString().trim());
        address.setCity(binding.cityInput.getText().toString().trim());
        // The cast assumes every lookup item carries MailingCommonData as its data.
        address.setStateCode(selectedState != null ? ((MailingCommonData) selectedState.getData()).getCode() : "");
        address.setZip(binding.zipInput.getText().toString().trim());

        // Each save wraps the same address object in a new Resource.
        mailingViewModel.addressState.postValue(new Resource<>(address));
    }

    /**
     * Add text watchers to all input fields
     */
    public void addTextWatchers() {
        // One shared watcher serves all six inputs. It checks focus, not which field changed.
        binding.countryInput.addTextChangedListener(addressTextWatcher);
        binding.stateInput.addTextChangedListener(addressTextWatcher);
        binding.addressLine1Input.addTextChangedListener(addressTextWatcher);
        binding.addressLine2Input.addTextChangedListener(addressTextWatcher);
        binding.cityInput.addTextChangedListener(addressTextWatcher);
        binding.zipInput.addTextChangedListener(addressTextWatcher);
    }

    /**
     * Setup Click listener
     */
    public void setupStateClickListener() {
        binding.dividerView.setOnClickListener(v -> {
            // Snapshots the lookup values so the positions returned for this pick map back to the
            // items that were shown.
            ArrayList stateList = new ArrayList<>(mailingViewModel.stateLookup.values());

            SelectListFragment dialog = SelectListFragment.newInstance("Select State", stateList, -1);

            dialog.show(getChildFragmentManager(), SelectListFragment.class.getSimpleName());

            // Re-registered on every tap, with the new listener replacing the previous one for the
            // same key. It is bound to this fragment's lifecycle.
            getChildFragmentManager().setFragmentResultListener(SelectListFragment.class.getSimpleName(), this, (key, bundle) -> onStateSelected(stateList, key, bundle));
        });
    }

    /**
     * Fill the input fields from the stored address or the billing address
     */
    public void populateFields(){

        // Look up the state of the stored address
        if (mailingViewModel.editableAddress != null) {
            selectedState = mailingViewModel.stateLookup.get(mailingViewModel.editableAddress.getStateCode());
        }

        // Check if the mailing address is already set up
        if (mailingViewModel.editableAddress == null){
            // First visit: builds a new address from the billing address.
            Address address = new Address();

            selectedState = mailingViewModel.stateLookup.get(billingAddress.getStateCode());

            // House number, street and apartment are copied only for street-type billing
            // addresses. Otherwise they keep Address's defaults.
            if (billingAddress.getMailType() == Address.MailType.STREET_ADDRESS){
                address.setHouseNo(billingAddress.getHouseNo());
                address.setStreetName(billingAddress.getStreetName());
                address.setAptNm(billingAddress.getAptNm());
            }

            address.setAttention(billingAddress.getAttention());
            address.setCity(billingAddress.getCity());
            address.setStateCode(selectedState != null ? selectedState.getTitle() : "");
            address.setZip(billingAddress.getZip());

            mailingViewModel.editableAddress = address;
        } else {

            // An empty stored state code falls back to the billing state. For example, a stored ""
            // with billing code X selects stateLookup.get(X).
            selectedState = mailingViewModel.editableAddress.getStateCode().isEmpty() ? mailingViewModel.stateLookup.get(billingAddress.getStateCode()) : mailingViewModel.stateLookup.get(mailingViewModel.editableAddress.getStateCode());
        }

        // The street lines are filled only for street-type billing addresses, matching the copy
        // rule above.
        if (billingAddress.getMailType() == Address.MailType.STREET_ADDRESS){
            binding.countryInput.setText(mailingViewModel.editableAddress.getHouseNo());
            binding.stateInput.setText(mailingViewModel.editableAddress.getStreetName());
            binding.addressLine1Input.setText(mailingViewModel.editableAddress.getAptNm());
        }

        binding.addressLine2Input.setText(mailingViewModel.editableAddress.getAttention());
        binding.cityInput.setText(mailingViewModel.editableAddress.getCity());
        binding.poBoxInput.setText(mailingViewModel.editableAddress.getStateCode());
        binding.zipInput.setText(mailingViewModel.editableAddress.getZip());

        // Saves once after filling, so the shared view model and the zip error match the shown
        // values even if nothing is edited.
        saveAddress();
    }
}
