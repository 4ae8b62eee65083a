package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.Address;

/**
 * The mailing-address form of a CRIS account: the address being edited, the kind of address the
 * host edits, and the form's events (saved, save tapped, new-construction addresses asked for).
 */
public class AddressViewModel extends ViewModel {
    /**
     * Never null: it starts empty, and setAddress replaces null with an empty one.
     */
    private Address address = new Address();
    private final AddressType addressType = new AddressType();
    private final MutableLiveData<Address> savedAddress = new MutableLiveData<>();
    private final MutableLiveData<Address> saveClick = new MutableLiveData<>();
    private final MutableLiveData<Address> newConstructionAddresses = new MutableLiveData<>();

    /** The address the form edits (an empty one when none is given). */
    public Address getAddressData() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address != null ? address : new Address();
    }

    /** Fires with the address once it is saved. */
    public MutableLiveData<Address> getAddress() {
        return savedAddress;
    }

    public MutableLiveData<Address> getSaveClick() {
        return saveClick;
    }

    public MutableLiveData<Address> getNewConstructionAddresses() {
        return newConstructionAddresses;
    }

    public AddressType getAddressType() {
        return addressType;
    }

    public void onSaveClick() {
        // Both tap events carry the form's current address object.
        saveClick.setValue(address);
    }

    public void onNewConstructionClick() {
        newConstructionAddresses.setValue(address);
    }

    /** The host's address mode (EMBEDDED or STANDALONE). */
    public static class AddressType {
        private String addressType;

        public String getAddressType() {
            return addressType;
        }

        public void setAddressType(String addressType) {
            this.addressType = addressType;
        }
    }
}
