/*
 * Keeps four address fields and the Address held by the view model's address event in step, in
 * both directions. Text watchers added in the constructor copy each edit of house number, street
 * name, city and ZIP into that Address. bindViewModel copies the Address back into those fields
 * and wires the save, cancel and account-info clicks. The spinners and the apartment and attention
 * fields are only looked up, never synced here.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.Address;
import com.galnodex.ctl_droid_wrap.viewmodel.BillingAddressViewModel;

import textwatcher.SimpleTextWatcher;

/**
 * Binding of layout street_address: house number, street name, city and ZIP (written into the
 * view model's address as typed), the direction, street type and state spinners, apartment and
 * attention fields, and save, cancel and the account-info link.
 */
public class StreetAddressBinding extends LegacyBinding {
    public final EditText houseNumberInput;
    public final Spinner streetDirectionsSpinner;
    public final EditText streetNameInput;
    public final Spinner streetTypeSpinner;
    public final Spinner streetTrailingDirSpinner;
    public final EditText aptNumber;
    public final EditText cityInput;
    public final Spinner stateSpinner;
    public final EditText zipInput;
    public final EditText attentionEdit;
    public final Button saveButton;
    public final Button cancelButton;
    public final TextView accountInfoLink;
    /**
     * The watchers read this field on every edit, so they write into whichever model is set at the
     * time of the edit, not the one present when the constructor ran.
     */
    private BillingAddressViewModel viewModel;

    public static StreetAddressBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root is not added to any parent
        // here and the caller attaches it.
        return new StreetAddressBinding(inflater.inflate(R.layout.street_address, null, false));
    }

    public StreetAddressBinding(View root) {
        super(root);
        houseNumberInput = root.findViewById(R.id.houseNumberInput);
        streetDirectionsSpinner = root.findViewById(R.id.streetDirectionsSpinner);
        streetNameInput = root.findViewById(R.id.streetNameInput);
        streetTypeSpinner = root.findViewById(R.id.streetTypeSpinner);
        streetTrailingDirSpinner = root.findViewById(R.id.streetTrailingDirSpinner);
        aptNumber = root.findViewById(R.id.aptNumber);
        cityInput = root.findViewById(R.id.cityInput);
        stateSpinner = root.findViewById(R.id.stateSpinner);
        zipInput = root.findViewById(R.id.zipInput);
        attentionEdit = root.findViewById(R.id.attentionEdit);
        saveButton = root.findViewById(R.id.saveButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        accountInfoLink = root.findViewById(R.id.accountInfoLink);
        // Each watcher writes only when address() finds an Address; with no model, no event or no
        // address, the edit stays in the field alone.
        houseNumberInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (address() != null) {
                    address().setHouseNumber(text.toString());
                }
            }
        });
        streetNameInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (address() != null) {
                    address().setStreetName(text.toString());
                }
            }
        });
        cityInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (address() != null) {
                    address().setCity(text.toString());
                }
            }
        });
        zipInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (address() != null) {
                    address().setZip(text.toString());
                }
            }
        });
    }

    /**
     * Returns the address of the model's current address event, or null when the model or its
     * event is missing; the event is fetched again on every call rather than cached.
     */
    private Address address() {
        return viewModel != null && viewModel.getAddressEvent() != null ? viewModel.getAddressEvent().getAddress() : null;
    }

    public void setViewModel(BillingAddressViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final BillingAddressViewModel model = viewModel;
        // A null address leaves the fields as they are, but the buttons below are still wired.
        Address address = address();
        if (address != null) {
            setIfChanged(houseNumberInput, address.getHouseNumber());
            setIfChanged(streetNameInput, address.getStreetName());
            setIfChanged(cityInput, address.getCity());
            setIfChanged(zipInput, address.getZip());
        }
        saveButton.setOnClickListener(view -> model.onSaveClick());
        cancelButton.setOnClickListener(view -> model.onCancelClick());
        accountInfoLink.setOnClickListener(view -> model.onAccountInfoClick());
    }

    /**
     * Writing only differing text matters because setText fires the field's watcher, which writes
     * the same value back into the Address. A null value never clears a field. Example: Address
     * city "Main" with the field showing "Main" makes no call; the field showing "Ma" gets
     * setText("Main").
     */
    private static void setIfChanged(EditText field, String value) {
        if (value != null && !value.equals(field.getText().toString())) {
            field.setText(value);
        }
    }
}
