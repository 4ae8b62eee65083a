/*
 * Edits a street mailing address and sends it to the mailing-address update service. The caller
 * supplies the address with setAddress before the view is created, and onCreateView stores it in
 * the activity-scoped BillingAddressViewModel. onCreateView also fills the direction, trailing
 * direction, state and street type spinners and preselects the address's values. Save, cancel and
 * account-info clicks arrive as view model events. Save posts a JSON body built from the address
 * and spinners; on a success status the spinner choices are copied into the view model's address,
 * which is handed to the host through AddressChangeListener. If the host activity doesn't
 * implement that listener, progress and address updates are skipped.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.AccountServiceInfoActivity;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.activities.PaperBillActivity;
import com.galnodex.ctl_droid_wrap.adapter.StreetTypeAdapter;
import com.galnodex.ctl_droid_wrap.binding.StreetAddressBinding;
import com.galnodex.ctl_droid_wrap.common.AddressOptions;
import com.galnodex.ctl_droid_wrap.common.AssiaFragmentListener;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;
import com.galnodex.ctl_droid_wrap.listeners.AddressChangeListener;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.model.Address;
import com.galnodex.ctl_droid_wrap.model.AddressEvent;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.StreetType;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StreetAddress extends Fragment implements AssiaFragmentListener {
    /**
     * Address shown when the form opens; setAddress never leaves it null, and after a successful
     * save it is replaced by the view model's address.
     */
    private Address address;
    /**
     * The host activity, cast in onCreate; stays null if the host is not an AddressChangeListener.
     */
    private AddressChangeListener listener;
    private EditText aptEdit, attentionEdit;
    /**
     * Scratch array reused for each spinner's source values in onCreateView.
     */
    private String[] options;
    private Spinner stateSpinner, streetDirectionSpinner, trailingDirSpinner, streetTypeSpinner;
    private GalnoDex app;
    private BillingAddressViewModel viewModel;


    /**
     * Builds the request body from the passed address plus the current spinner and text field
     * values, then posts it through the host BaseActivity's callApi. Progress is shown first and
     * hidden on each failure path; on a success status it is not hidden here.
     */
    private void submitAddress(Address address) {
        if (listener != null) {
            listener.showProgress(true);
        }

        JSONObject data = new JSONObject();

        try {
            // The state code is the text before the first "-" of the selected state entry,
            // trimmed: an entry like "CO - Colorado" gives "CO".
            String state = stateSpinner.getSelectedItem().toString().split("-")[0].trim();
            data.put("accountNumber", app.getAccountNumber());
            data.put("billingSystem", "ENSEMBLE");
            JSONObject addressObj = new JSONObject();
            String city = address.getCity() != null ? address.getCity().trim() : "";
            addressObj.put("city", city);
            addressObj.put("stateCode", state);
            addressObj.put("zip", address != null ? address.getZip() : "");
            addressObj.put("addressLine1", address.getAddressLine1());
            addressObj.put("addressLine2", address.getAddressLine2(state));
            addressObj.put("newAddressIndr", false);
            addressObj.put("primaryLine", address.getPrimaryLine());
            addressObj.put("houseNo", address.getHouseNumber());
            addressObj.put("stDirection", streetDirectionSpinner.getSelectedItem().toString());
            // The street type code is read from the StreetType kept as the tag of the spinner's
            // selected row view, so that view must exist and carry such a tag.
            addressObj.put("streetType", ((StreetType)streetTypeSpinner.getSelectedView().getTag()).getCode());
            addressObj.put("trailingDir", trailingDirSpinner.getSelectedItem().toString());
            addressObj.put("streetName", address.getStreetName() != null ? address.getStreetName().trim() : "");
            addressObj.put("aptNm", aptEdit.getText().toString());
            addressObj.put("aptDesignator","APT");
            addressObj.put("attention", attentionEdit.getText().toString());
            data.put("billingAddress", addressObj);

            String dataLog = "SAVE ADDRESS   " + data.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Nothing is sent when the fragment is not attached to an activity.
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).callApi("POST", "https://eam.provider.example/eam/api/updateMailingAddress.do", data.toString(), false, new ApiCallback() {
                @Override
                public void onSuccess(String res) {
                    try {
                        String response = res;
                        // Any parsing problem, or a null status, lands in the catch below and is
                        // handled the same as a failed update.
                        ApiResponse apiResponse = new Gson().fromJson(response, ApiResponse.class);

                        // The status is compared ignoring case; only "success" saves the address,
                        // and anything else shows the failure alert.
                        if (apiResponse.getStatus().equalsIgnoreCase("success")) {
                            saveAddressLocally();
                        } else {
                            if (getActivity() != null) {
                                ((BaseActivity) getActivity()).showAlert(getString(R.string.mailing_address_update_failed), null);
                            }

                            if (listener != null) {
                                listener.showProgress(false);
                            }
                        }
                    } catch (Exception exx) {
                        exx.getMessage();
                        if (listener != null) {
                            listener.showProgress(false);
                        }
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).showAlert(getString(R.string.mailing_address_update_failed), null);
                        }
                    }


                }

                @Override
                public void onError(String errorMessage) {
                    if (listener != null) {
                        listener.showProgress(false);
                    }
                    if (getActivity() != null) {
                        ((BaseActivity) getActivity()).showErrorMessage(getString(R.string.something_went_wrong), false);
                    }
                }
            });
        }
    }

    /**
     * Takes the address object held by the view model's address event and overwrites its state,
     * street direction, trailing direction and street type with the spinners' current choices,
     * using the same rules as submitAddress. It then hands the address to the listener as a
     * STREET_ADDRESS change, and does nothing when there is no listener.
     */
    private void saveAddressLocally() {
        if (listener != null) {
            this.address = viewModel.getAddressEvent().getAddress();
            String addressStr = "ADRESS FOR LOCAL SAVE " + new Gson().toJson(address);
            address.setStateCode(stateSpinner.getSelectedItem().toString().split("-")[0].trim());
            address.setStreetDirection(streetDirectionSpinner.getSelectedItem().toString());
            address.setTrailingDirection(trailingDirSpinner.getSelectedItem().toString());
            address.setStreetType(((StreetType) streetTypeSpinner.getSelectedView().getTag()).getCode());
            listener.onAddressChanged(address, AddressChangeListener.AddressType.STREET_ADDRESS);
        }
    }

    private void observeAccountInfoNav() {
        // Each account-info event opens AccountServiceInfoActivity; the observer is bound to the
        // view lifecycle, so it stops with the view.
        viewModel.getAccountInfoClicks().observe(getViewLifecycleOwner(), new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent addressEvent) {
                startActivity(new Intent(getActivity(), AccountServiceInfoActivity.class));
            }
        });
    }

    private void observeBackNavigation() {
        viewModel.getCancelClicks().observe(getViewLifecycleOwner(), new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent addressEvent) {
                // Inside PaperBillActivity, cancel logs the action and asks that activity to
                // reload the address; any other host is sent to AccountServiceInfoActivity
                // instead.
                if (getContext() != null && getContext() instanceof PaperBillActivity) {
                    app.trackAction("my_settings|paperless_billing|mailing_address_edit|inline_form|link|cancel");
                    ((PaperBillActivity) getContext()).reloadAddress();
                } else {
                    startActivity(new Intent(getActivity(), AccountServiceInfoActivity.class));
                }
            }
        });
    }

    private void observeSaveClicks() {
        viewModel.getSaveClicks().observe(getViewLifecycleOwner(), new Observer<AddressEvent>() {
            @Override
            public void onChanged(AddressEvent addressEvent) {
                try {
                    // The analytics action is logged only inside PaperBillActivity, but the
                    // address is submitted for any attached host.
                    if (getActivity() != null && getActivity() instanceof PaperBillActivity) {
                        app.trackAction("my_settings|paperless_billing|mailing_address_edit|inline_form|button|save");
                    }
                    if (getActivity() != null) {
                        // Submits the address carried by the event; any exception thrown while
                        // building or sending it is swallowed.
                        submitAddress(addressEvent.getAddress());
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A host that isn't an AddressChangeListener throws ClassCastException, which is
            // caught so the listener just stays null.
            this.listener = (AddressChangeListener) getContext();
        } catch (ClassCastException e) {
            String message = "Check your activity is not implemented AddressUpdateListener.\n" + e.getMessage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the activity's inflater and not attached to the container; the returned
        // root is what gets attached.
        StreetAddressBinding streetAddressBinding = StreetAddressBinding.inflate(requireActivity().getLayoutInflater());
        View contentView = streetAddressBinding.getRoot();
        this.viewModel = new ViewModelProvider(getActivity()).get(BillingAddressViewModel.class);
        // A fresh start, or a view model without an address event, gets a new event; after a
        // recreation with an existing event, that event is reused.
        if (savedInstanceState == null || viewModel.getAddressEvent() == null) {
            viewModel.initAddressEvent();
        }
        String addressStr = "PASSED ARRESS " + new Gson().toJson(address);
        // The event's address is replaced by this fragment's address on every view creation, so
        // setAddress must have been called first.
        viewModel.getAddressEvent().setAddress(this.address);
        streetAddressBinding.setViewModel(this.viewModel);

        this.streetDirectionSpinner = (Spinner) contentView.findViewById(R.id.streetDirectionsSpinner);
        this.trailingDirSpinner = (Spinner) contentView.findViewById(R.id.streetTrailingDirSpinner);
        this.stateSpinner = (Spinner) contentView.findViewById(R.id.stateSpinner);
        this.streetTypeSpinner = (Spinner) contentView.findViewById(R.id.streetTypeSpinner);

        // getActivity() must be non-null here; the app reference is used by the click handlers and
        // by submitAddress.
        app = (GalnoDex) getActivity().getApplication();

        this.options = AddressOptions.directions;
        if (this.options != null && getContext() != null) {
            ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.spinner_selected_text_alignment, this.options);
            adapter.setDropDownViewResource(17367049);
            this.streetDirectionSpinner.setAdapter(adapter);
            // Preselection runs only when the address has a street direction; matching ignores
            // case and skips empty options.
            if (this.address != null && AccountNumberUtil.hasValue(this.address.getStreetDirection())) {
                // Falls back to the first entry when no option matches
                int selected = 0;
                int i = 0;
                while (i < this.options.length) {
                    String item = this.options[i];
                    if (TextUtils.isEmpty(item) || !item.equalsIgnoreCase(this.address.getStreetDirection())) {
                        i++;
                    } else {
                        selected = i;
                        break;
                    }
                }
                streetDirectionSpinner.setSelection(selected);
            }
        }

        this.options = AddressOptions.directions;
        if (this.options != null) {
            ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.spinner_selected_text_alignment, this.options);
            adapter.setDropDownViewResource(17367049);
            this.trailingDirSpinner.setAdapter(adapter);
            // Same matching as the street direction spinner, applied to the trailing direction.
            if (this.address != null && !TextUtils.isEmpty(this.address.getTrailingDirection())) {
                int selected = 0;
                int i = 0;
                while (i < this.options.length) {
                    String item = this.options[i];
                    if (TextUtils.isEmpty(item) || !item.equalsIgnoreCase(this.address.getTrailingDirection())) {
                        i++;
                    } else {
                        selected = i;
                        break;
                    }
                }
                trailingDirSpinner.setSelection(selected);
            }
        }

        this.options = AddressOptions.STATES;

        if (this.options != null) {
            // Entries mentioning "zip" are left out of the state list
            List<String> terriotories = new ArrayList<String>();
            for (int i = 0; i < this.options.length; i++) {
                if (!this.options[i].toLowerCase().contains("zip".toLowerCase())) {
                    terriotories.add(this.options[i]);
                }
            }
            ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.spinner_selected_text_alignment, terriotories);
            adapter.setDropDownViewResource(17367049);
            stateSpinner.setAdapter(adapter);
            if (!(this.address == null || TextUtils.isEmpty(this.address.getStateCode()))) {
                int selected = 0;
                // The search starts at index 1, so the first entry is never matched and only
                // serves as the fallback selection at 0.
                int i2 = 1;
                while (i2 < terriotories.size()) {
                    // Matches when the first three characters of an entry contain the state code:
                    // "CO - Colorado" gives "CO ", which contains "CO". Every entry from index 1
                    // on must have at least three characters, or substring throws.
                    if (!terriotories.get(i2).substring(0, 3).contains(this.address.getStateCode())) {
                        i2++;
                    } else {
                        // indexOf gives the first equal entry, which is i2 unless an identical
                        // entry comes earlier.
                        selected = terriotories.indexOf(terriotories.get(i2));
                        break;
                    }
                }
                stateSpinner.setSelection(selected);
            }
        }

        options = AddressOptions.streetTypes;
        if (options != null) {
            List<StreetType> streetTypes = new ArrayList<>();
            for (String option : options) {
                // An empty option becomes a blank StreetType, so list positions still line up with
                // the options array.
                if (TextUtils.isEmpty(option)) {
                    streetTypes.add(new StreetType("", ""));
                } else {
                    // Non-empty options are split at "-" into the two StreetType values; each must
                    // contain a "-", or reading index 1 throws.
                    String[] curOption = option.split("-");
                    streetTypes.add(new StreetType(curOption[0], curOption[1]));
                }
            }

            StreetTypeAdapter streetTypeAdapter = new StreetTypeAdapter(getContext(), streetTypes);
            streetTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            streetTypeSpinner.setAdapter(streetTypeAdapter);
            if (this.address != null) {
                streetTypeSpinner.setSelection(streetTypeAdapter.findPosition(this.address.getStreetType()));
            }
        }

        this.attentionEdit = (EditText) contentView.findViewById(R.id.attentionEdit);
        this.aptEdit = (EditText) contentView.findViewById(R.id.aptNumber);
        // Observers are registered after the spinners and text fields exist, since the save
        // handler reads them.
        observeSaveClicks();
        observeAccountInfoNav();
        observeBackNavigation();
        if (this.listener != null) {
            // Copies the host's address mode into the shared address event.
            viewModel.getAddressEvent().setAddressMode(this.listener.getAddressMode());
        }

        return contentView;
    }

    /**
     * Must be called before onCreateView; a null argument is replaced by an empty Address, so the
     * form always has an object to show.
     */
    public void setAddress(Address address) {
        this.address = address;
        if (address == null) {
            this.address = new Address();
        }
    }
}
