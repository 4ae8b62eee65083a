/*
 * Edits the CRIS billing mailing address and submits it. The host calls setAddress first. onCreate
 * casts the host to AddressChangeListener for loading and result callbacks, and onCreateView binds
 * an AddressViewModel, fills the state spinner and registers observers. A save event from the view
 * model is checked with the host's validateInput and then sent as JSON to the update endpoint. On
 * success, the spinner's state code is written into the address and the address is passed back
 * through the listener.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.AccountServiceInfoActivity;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.activities.PaperBillActivity;
import com.galnodex.ctl_droid_wrap.common.AddressOptions;
import com.galnodex.ctl_droid_wrap.common.AssiaFragmentListener;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.AddressChangeListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.Address;
import com.galnodex.ctl_droid_wrap.viewmodel.AddressViewModel;
import com.galnodex.ctl_droid_wrap.binding.FragmentCrisAccountAddressBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class CrisAccountAddressFragment extends Fragment implements AssiaFragmentListener
{
    /**
     * Never null after setAddress. The same instance is given to the view model, and its state is
     * overwritten after a successful save.
     */
    private Address address;
    /**
     * Copied from the address and used only to preselect the spinner.
     */
    private String initialState;
    private Spinner stateSpinner;
    private AddressViewModel viewModel;
    private GalnoDex app;
    /**
     * The host activity when it implements AddressChangeListener, otherwise null; every use checks
     * for null.
     */
    private AddressChangeListener listener;


    /**
     * Builds the spinner list from AddressOptions.STATES and leaves out every entry whose text
     * contains "zip" in any case. It then preselects an entry that starts with the current state.
     */
    private void setupStateSpinner(View view)
    {
        if(address != null) {
            initialState = address.getState();
        }

        if(getContext() != null) {
            stateSpinner = (Spinner) view.findViewById(R.id.spinnerState);
        }

        String[] items = AddressOptions.STATES;

        if(items != null) {
            int initialIndex = -1;
            List<String> stateList = new ArrayList<>();

            for(int i = 0; i < items.length; i++)
            {
                String stateItem = items[i];
                // Zip entries are not offered in the spinner
                if (!stateItem.toLowerCase().contains("zip"))
                {
                    stateList.add(stateItem);
                    //set selected item
                    if (!TextUtils.isEmpty(initialState)) {
                        // The match is a case-insensitive prefix test, and a later match replaces
                        // an earlier one, so the last matching entry wins. For example, an
                        // initialState of "co" matches an entry such as "CO - Colorado".
                        if (stateItem.toLowerCase(Locale.ENGLISH)
                                .startsWith(initialState.toLowerCase(Locale.ENGLISH))) {
                            // The index is the position in stateList, which matches the spinner.
                            initialIndex = stateList.size() - 1;
                        }
                    }
                }
            }
            if(getContext() != null) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, stateList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                stateSpinner.setAdapter(adapter);
            }

            // When no entry matches, the spinner keeps its default first item.
            if(initialIndex >= 0) {
                stateSpinner.setSelection(initialIndex);
            }
        }
    }

    /**
     * Turns on loading, then builds the request. The request holds the app phone number as
     * accountNumber, a fixed billingSystem of "CRIS", and a billingAddress with trimmed fields,
     * where a null text field is sent as "". stateCode is the spinner text before the first "-",
     * trimmed, so "CO - Colorado" gives "CO". A JSONException is printed, and the request is sent
     * with whatever fields were added before the failure.
     */
    private void submitAddressUpdate(Address address) {
        if(listener != null) {
            listener.setLoading(true);
        }

        // Build request JSON
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("accountNumber", app.getPhoneNumber());
            jsonObject.put("billingSystem", "CRIS");
            JSONObject addressJsonInner = new JSONObject();
            addressJsonInner.put("city", address != null && address.getCity() != null ? address.getCity().trim() : "");
            addressJsonInner.put("stateCode", stateSpinner.getSelectedItem().toString().split("-")[0].trim());
            addressJsonInner.put("zip", address != null ? address.getZip() : "");
            addressJsonInner.put("addressLine1", address != null && address.getAddressLine1() != null ? address.getAddressLine1().trim() : "");
            addressJsonInner.put("addressLine2", address != null && address.getAddressLine2() != null ? address.getAddressLine2().trim() : "");
            addressJsonInner.put("newAddressIndr", address.isNewConstruction());
            jsonObject.put("billingAddress", addressJsonInner);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        String requestJson = jsonObject.toString();

        if(getActivity() != null) {
            // Call API
            ((BaseActivity) getActivity()).callApi("POST", "https://eam.example/eam/api/updateMailingAddress.do", requestJson, false, new ApiCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        // Any parse failure or missing status clears loading and shows an error.
                        ApiResponse responseObject = new com.google.gson.Gson().fromJson(response, ApiResponse.class);

                        // The status is compared without regard to case. On success, loading is
                        // not turned off here; the listener receives the updated address instead.
                        if (responseObject.getStatus().equalsIgnoreCase("success")) {
                            if (listener != null) {
                                address.setState(stateSpinner.getSelectedItem().toString().split("-")[0].trim());
                                listener.onAddressUpdated(address, AddressChangeListener.AddressType.CRIS_ADDRESS);
                            }
                        } else {
                            if (getActivity() != null) {
                                ((BaseActivity) getActivity()).showError(getString(R.string.mailing_address_update_failed), false);
                            }

                            if (listener != null) {
                                listener.setLoading(false);
                            }
                        }
                    } catch (Exception e) {
                        // This branch also covers a null response, a null status and malformed
                        // JSON, since any exception while parsing or reading the response ends up
                        // here.
                        e.getMessage();
                        if (listener != null) {
                            listener.setLoading(false);
                        }

                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).showError(getString(R.string.something_went_wrong), false);
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // A transport failure clears loading and shows the generic error, the same way
                    // a parse failure does.
                    if (listener != null) {
                        listener.setLoading(false);
                    }

                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).showError(getString(R.string.something_went_wrong), false);
                    }
                }
            });
        }
    }

    /**
     * When the view model publishes an address, a PaperBillActivity host reloads its address; any
     * other attached host opens AccountServiceInfoActivity.
     */
    private void observeAddress() {
        viewModel.getAddress().observe(getViewLifecycleOwner(), new Observer<Address>() {
            @Override
            public void onChanged(Address address) {
                if (getContext() instanceof PaperBillActivity && getContext() != null) {
                    ((PaperBillActivity) getContext()).reloadAddress();
                } else if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), AccountServiceInfoActivity.class));
                }
            }
        });
    }

    /**
     * Shows the host's address picker with the new-construction title and message whenever the
     * view model publishes a value.
     */
    private void observeNewConstructionAddresses() {
        viewModel.getNewConstructionAddresses().observe(getViewLifecycleOwner(), new Observer<Address>() {
            @Override
            public void onChanged(Address address) {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).showAddressPicker(getString(R.string.cris_new_address), getString(R.string.new_construction_addresses), new ResultCallback() {
                        @Override
                        public void onResult(int result, String resultItem) {

                        }
                    });
                }
            }
        });
    }

    /**
     * The host validates the input before anything is submitted. The click is recorded every time,
     * even when validation fails or the fragment is detached.
     */
    private void observeSaveClick() {
        viewModel.getSaveClick().observe(getViewLifecycleOwner(), new Observer<Address>() {
            @Override
            public void onChanged(Address address) {
                if (getActivity() != null && ((BaseActivity) getActivity()).validateInput(false)) {
                    submitAddressUpdate(address);
                }
                app.trackClick("my_settings|billing_account|mailing_address|button|save");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A host that does not implement the interface leaves listener null, and the
            // ClassCastException is otherwise ignored. A null context also yields a null listener.
            listener = (AddressChangeListener) getContext();
        } catch (ClassCastException e) {
            String error = "Check your activity is not implemented AddressUpdateListener." + "\n" + e.getMessage();
        }

        if(getActivity() != null) {
            // ADJUST_PAN makes the window pan to keep the focused field visible instead of
            // resizing the layout.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCrisAccountAddressBinding binding = FragmentCrisAccountAddressBinding.inflate(inflater);
        View view = binding.getRoot();

        //init databinding
        viewModel = new ViewModelProvider(this).get(AddressViewModel.class);
        // If setAddress was never called, the view model receives null here.
        viewModel.setAddress(address);
        binding.setViewModel(viewModel);

        setupStateSpinner(view);
        observeNewConstructionAddresses();
        observeSaveClick();
        observeAddress();

        if(getContext() != null) {
            // app is set here, after the observers are registered. Those observers fire only once
            // the view lifecycle has started.
            app = (GalnoDex) getContext().getApplicationContext();
        }

        // Passes the listener's address type into the view model's address-type holder, when both
        // exist.
        if(listener != null && viewModel.getAddressType() != null) {
            viewModel.getAddressType().setAddressType(listener.getAddressType());
        }

        return view;
    }

    /**
     * Replaces a null argument with an empty Address, so the rest of the fragment always works
     * with an object.
     */
    public void setAddress(Address address)
    {
        this.address = address;
        if(this.address == null) {
            this.address = new Address();
        }
    }

}
