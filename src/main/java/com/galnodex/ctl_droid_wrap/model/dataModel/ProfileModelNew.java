/*
 * Formats profile and default-account fields for profile and settings screens, passing names,
 * phone numbers and nickname through TextHelper. Account-based getters read defAccount and
 * profile-based ones read profile. The two private helpers return null when the account or its
 * nested object is missing, and the address getters turn that null into "". The name, number and
 * email getters dereference defAccount or profile directly, so those must be non-null when they
 * are called.
 */
package com.galnodex.ctl_droid_wrap.model.dataModel;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.AlternativeNumbers;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperLessBilling;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import java.util.ArrayList;
import java.util.List;

public class ProfileModelNew {


    Profile profile;
    UserAccount defAccount;

    TextHelper stringUtils;

    public ProfileModelNew(UserAccount defAccount, Profile profile, TextHelper stringUtils) {
        this.profile = profile;
        this.defAccount = defAccount;
        this.stringUtils = stringUtils;
    }

    private PaperLessBilling getPaperLessBillObj() {
        if (defAccount == null) {
            return null;
        }
        if (defAccount.getPaperLessBilling() == null) {
            return null;
        }
        return defAccount.getPaperLessBilling();
    }

    private Address getServiceAddressObj() {
        if (defAccount == null) {
            return null;
        }

        if (defAccount.getServiceAddress() == null) {
            return null;
        }
        return defAccount.getServiceAddress();
    }

    public String getAccountFirstName() {
        return stringUtils.capitalizeFirst(defAccount.getFirstName());
    }

    public String getAccountFirstNameWithHi() {
        
        // The greeting prefers the account first name, then the profile first name, and otherwise
        // falls back to "Hi!". Because the first test already failed, the second condition passes
        // only when the profile first name is non-empty.
        if (!getAccountFirstName().isEmpty()) {
            return "Hi, " + getAccountFirstName();
        } else if (!getAccountFirstName().isEmpty() || !getProfileFirstName().isEmpty() ) {
            return "Hi, " + getProfileFirstName();
        }
        return "Hi!";

    }

    public String getAccountLastName() {
        return stringUtils.capitalizeFirst(defAccount.getLastName());
    }

    public String getAccountNickName() {
        return stringUtils.toTitleCase(defAccount.getNickName());
    }

    public String getAccountNumber() {
        return stringUtils.formatPhoneWithExtension(defAccount.getNumber());
    }

    public String getAlternatePhoneNumbers() {
        List<String> listUnFormat = new ArrayList<>();
        for (AlternativeNumbers alternativeNumbers : defAccount.getAlternativeNumbers()) {
            String number = alternativeNumbers.getPhoneNumber();
            listUnFormat.add(stringUtils.formatPhoneNumber(number));
        }
        // List.toString gives "[a, b]". The brackets are cut off, every space is removed
        // (including spaces inside the formatted numbers) and commas become line breaks, giving
        // "a\nb". An empty list gives "".
        return listUnFormat.toString().substring(1, listUnFormat.toString().length() - 1)
                .replaceAll(" ", "")
                .replaceAll(",", "\n");
    }

    public String getFirstNameAtHeader() {
        // The header prefers the profile first name and falls back to the account first name.
        if (!getProfileFirstName().isEmpty()) {
            return getProfileFirstName();
        } else {
            return getAccountFirstName();
        }
    }

    public String getMailingAddress() {
        if (getPaperLessBillObj() == null) {
            return "";
        }

        if (getPaperLessBillObj().getBillingAddress() == null) {
            return "";
        }

        if (getPaperLessBillObj().getBillingAddress().getAccountMailingAddress() == null) {
            return "";
        }
        // Each level is null-checked through the helper first; this final read reaches the same
        // object again through defAccount.
        return defAccount.getPaperLessBilling().getBillingAddress().getAccountMailingAddress().trim();
    }

    public String getProfileEmail() {
        return profile.getProfileEmail();
    }

    public String getProfileFirstName() {
        return stringUtils.toTitleCase(profile.getFirstName());
    }

    public String getProfileLastName() {
        return stringUtils.toTitleCase(profile.getLastName());
    }

    public String getProfileUserName() {
        // Lower-cases with the default locale; the user name must be non-null.
        return profile.getUserName().toLowerCase();
    }

    public String getServiceAddress() {
        if (getServiceAddressObj() == null) {
            return "";
        }

        if (getServiceAddressObj().getAccountServiceAddress() == null) {
            return "";
        }
        return getServiceAddressObj().getAccountServiceAddress().trim();
    }

    public String getServiceEmail() {
        return defAccount.getPaperLessBilling().getAccountServiceEmail();
    }

    public String getSettingSubtitleWithAccountNumberNickname() {
        // The nickname is added in parentheses only when it is non-empty, for example "These
        // settings are for account\n<number> (Home)".
        if (!getAccountNickName().isEmpty()) {
            return String.format("These settings are for account\n%s (%s)", getAccountNumber(), getAccountNickName());
        } else {
            return String.format("These settings are for account\n%s", getAccountNumber());
        }

    }

    public String getSimplePayAccountEmail() {
        return defAccount.getSimplePayEmail();
    }

    public String getSimplePayServiceAddress() {
        if (getServiceAddressObj() == null) {
            return "";
        }

        if (getServiceAddressObj().getPrepaidServiceAddress() == null) {
            return "";
        }
        // Unlike getServiceAddress(), the prepaid address is returned without trimming.
        return getServiceAddressObj().getPrepaidServiceAddress();
    }

}
