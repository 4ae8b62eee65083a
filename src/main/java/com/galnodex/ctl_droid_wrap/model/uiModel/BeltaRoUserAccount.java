/*
 * Holds one user account row for a RecyclerView list: public name, user-name and email strings,
 * two biometric flags and a profile type, plus a DiffUtil callback that lets a list adapter tell
 * rows apart and spot changes. Equality and hashing both read the id, the four strings and the two
 * flags, but not mProfileType.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil.ItemCallback;

import java.util.Objects;
import java.util.UUID;

public class BeltaRoUserAccount {
    /**
     * A fresh random UUID per instance, so two separately built accounts differ in id and never
     * compare equal unless one's id is assigned within this package.
     */
    String id = UUID.randomUUID().toString();
    public String firstName = "";
    public String lastName = "";
    public String userName = "";
    public String emailAddress = "";
    public boolean isBiometricSwitchChecked = false;
    public boolean isBiometricHardwareAvailable = false;
    public ProfileType mProfileType;

    /**
     * areItemsTheSame compares hash codes, which take in every field that equals reads, so editing
     * a name or a flag usually makes the row count as a different item rather than a changed one;
     * areContentsTheSame then defers to equals.
     */
    public static final ItemCallback<BeltaRoUserAccount> DIFF_CALLBACK = new ItemCallback<BeltaRoUserAccount>() {
        @Override
        public boolean areItemsTheSame(@NonNull BeltaRoUserAccount oldItem, @NonNull BeltaRoUserAccount newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull BeltaRoUserAccount oldItem, @NonNull BeltaRoUserAccount newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof BeltaRoUserAccount))
            return false;
        BeltaRoUserAccount enrollModel = (BeltaRoUserAccount) obj;
        // The string fields must be non-null on this side, as each one is dereferenced with
        // equals; mProfileType is left out, so a profile-type change alone does not refresh the
        // row.
        return isBiometricSwitchChecked() == enrollModel.isBiometricSwitchChecked() &&
                isBiometricHardwareAvailable() == enrollModel.isBiometricHardwareAvailable() &&
                id.equals(enrollModel.id) &&
                firstName.equals(enrollModel.firstName) &&
                lastName.equals(enrollModel.lastName) &&
                userName.equals(enrollModel.userName) &&
                emailAddress.equals(enrollModel.emailAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, firstName, lastName, userName, emailAddress, isBiometricSwitchChecked(), isBiometricHardwareAvailable());
    }

    public boolean isBiometricSwitchChecked() {
        return isBiometricSwitchChecked;
    }

    public void setBiometricSwitchChecked(boolean biometricSwitchChecked) {
        isBiometricSwitchChecked = biometricSwitchChecked;
    }

    public boolean isBiometricHardwareAvailable() {
        return isBiometricHardwareAvailable;
    }

    public void setBiometricHardwareAvailable(boolean biometricHardwareAvailable) {
        isBiometricHardwareAvailable = biometricHardwareAvailable;
    }
}
