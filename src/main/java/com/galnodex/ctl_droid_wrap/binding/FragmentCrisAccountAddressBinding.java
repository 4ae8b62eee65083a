/*
 * Two-way binds an address form to the Address held by an AddressViewModel. Typing in the four
 * text fields or toggling the new-construction box writes straight into that Address through
 * listeners set up once in the constructor. bindViewModel copies the Address back into the fields
 * and wires save and the new-construction link. setIfChanged stops that copy from rewriting a
 * field that already shows the value, so a rebind leaves the field being typed in alone.
 */
package com.galnodex.ctl_droid_wrap.binding;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.Address;
import com.galnodex.ctl_droid_wrap.viewmodel.AddressViewModel;

import textwatcher.SimpleTextWatcher;

/**
 * Binding of layout fragment_cris_account_address: the address lines, city, state and ZIP fields
 * (written into the view model's address as typed), the new-construction box and link, and save.
 */
public class FragmentCrisAccountAddressBinding extends LegacyBinding {
    public final EditText addressLine1Input;
    public final EditText addressLine2Input;
    public final EditText cityInput;
    public final Spinner spinnerState;
    public final EditText zipInput;
    public final CheckBox newConstructionCheck;
    public final TextView newConstructionLink;
    public final Button saveButton;
    private AddressViewModel viewModel;

    /**
     * Inflates with a null parent and attachToRoot false, so the root comes back detached and the
     * caller must add it to a container.
     */
    public static FragmentCrisAccountAddressBinding inflate(LayoutInflater inflater) {
        return new FragmentCrisAccountAddressBinding(inflater.inflate(R.layout.fragment_cris_account_address, null, false));
    }

    public FragmentCrisAccountAddressBinding(View root) {
        super(root);
        addressLine1Input = root.findViewById(R.id.addressLine1Input);
        addressLine2Input = root.findViewById(R.id.addressLine2Input);
        cityInput = root.findViewById(R.id.cityInput);
        spinnerState = root.findViewById(R.id.spinnerState);
        zipInput = root.findViewById(R.id.zipInput);
        newConstructionCheck = root.findViewById(R.id.newConstructionCheck);
        newConstructionLink = root.findViewById(R.id.newConstructionLink);
        saveButton = root.findViewById(R.id.saveButton);
        // These watchers exist before any model does; address() returns null until setViewModel
        // runs, so edits made before then are dropped rather than throwing.
        addressLine1Input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (address() != null) {
                    address().setAddressLine1(text.toString());
                }
            }
        });
        addressLine2Input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                if (address() != null) {
                    address().setAddressLine2(text.toString());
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
        newConstructionCheck.setOnCheckedChangeListener((button, checked) -> {
            if (address() != null) {
                address().setNewConstruction(checked);
            }
        });
    }

    /**
     * Fetched from the model on every call instead of cached, so edits always go to the Address
     * the model holds now; null while no model is set.
     */
    private Address address() {
        return viewModel != null ? viewModel.getAddressData() : null;
    }

    public void setViewModel(AddressViewModel viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    @Override
    protected void bindViewModel() {
        if (viewModel == null) {
            return;
        }
        final AddressViewModel model = viewModel;
        Address address = model.getAddressData();
        // Setting a field's text also fires its watcher above, which writes the same value back
        // into the Address; skipping fields that already match keeps that round trip from running
        // when nothing changed.
        setIfChanged(addressLine1Input, address.getAddressLine1());
        setIfChanged(addressLine2Input, address.getAddressLine2());
        setIfChanged(cityInput, address.getCity());
        setIfChanged(zipInput, address.getZip());
        // The box is set on every bind; setChecked with an unchanged value does not fire the
        // listener, and a changed value is written back to the Address as it stands.
        newConstructionCheck.setChecked(address.isNewConstruction());
        saveButton.setOnClickListener(view -> model.onSaveClick());
        newConstructionLink.setOnClickListener(view -> model.onNewConstructionClick());
    }

    /**
     * A null value leaves the field as it is, so a missing Address part never clears typed text;
     * for example, zip null with the field showing 80202 keeps 80202.
     */
    private static void setIfChanged(EditText field, String value) {
        if (value != null && !value.equals(field.getText().toString())) {
            field.setText(value);
        }
    }
}
