/*
 * Turns the session-initialisation profile response into a Result: either a Failure carrying an
 * ApiException with a code and message key, or a Success holding a DataWrapper. mapToUIModel first
 * checks the response, then fills a Profile from the user profile. It builds one UserAccount per
 * account detail, using getAccountType and getNikNameFromAccountNumber, and marks the default
 * account. The wrapper returns the profile, the default account, the profile system string and the
 * account map together.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dto.AccountWithEarlyDataDto;
import com.galnodex.ctl_droid_wrap.model.dto.UserProfileDto;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.base.DTOMapper;
import com.galnodex.ctl_droid_wrap.model.responses.ProfileResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import app.error.ApiException;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class SessionInitializeMapper implements DTOMapper<ProfileResponse, Result<SessionInitializeMapper.DataWrapper>> {

    private final TextHelper mStringUtils;

    public SessionInitializeMapper(TextHelper mStringUtils) {

        this.mStringUtils = mStringUtils;
    }

    /**
     * Two checks decide the type: the getIsBeltaRo flag picks the early-life variants, and an
     * account number containing PPB in any case picks prepaid. For example, flag true with
     * "ab-ppb-1" gives EARLY_LIFE_PREPAID, flag false with "12345" gives POST_PAID, and a null
     * account gives POST_PAID.
     */
    private ProfileType getAccountType(AccountWithEarlyDataDto account) {
        if (account != null && account.getIsBeltaRo()) {
            if (account.getAccountNumber() != null && account.getAccountNumber().toLowerCase().contains("PPB".toLowerCase())) {
                return ProfileType.EARLY_LIFE_PREPAID;
            }
            return ProfileType.EARLY_LIFE_POSTPAID;
        }

        if (account != null && account.getAccountNumber() != null && account.getAccountNumber().toLowerCase().contains("PPB".toLowerCase())) {
            return ProfileType.PRE_PAID;
        }
        return ProfileType.POST_PAID;
    }

    /**
     * The message is both the wrapped exception's text and the value set on the ApiException, next
     * to the given code.
     */
    private Result.Failure<DataWrapper> getError(int code, String message) {
        ApiException ex = new ApiException(new Exception(message));
        ex.setCode(code);
        ex.setMessage(message);
        return new Result.Failure<DataWrapper>(ex);
    }

    /**
     * Every failure yields code 400 except a message that contains "Your account is locked." and
     * neither failure phrase, which yields 601; a null message is read as empty, and because
     * "failure" is checked first, a message containing both gets 400.
     */
    @Override
    public Result<DataWrapper> mapToUIModel(ProfileResponse response) {
        if (response == null) {
            return getError(400, "AZURE_LOGIN_FAILURE_SESSION_INITIALIZATION");
        }
        if (!response.isSuccessful()) {
            String responseMessage = response.getMessage() == null ? "" : response.getMessage();
            if (responseMessage.contains("failure")||responseMessage.contains("technical difficulties GLUU")) {
                return getError(400, "AZURE_LOGIN_FAILURE_SESSION_INITIALIZATION");
            } else if (responseMessage.contains("Your account is locked.")) {
                return getError(601, "AZURE_LOGIN_YOUR_ACCOUNT_IS_LOCKED");
            }
            return getError(400, "AZURE_LOGIN_FAILURE_SESSION_INITIALIZATION");
        }
        UserProfileDto userProfileDto =response.getUserProfile();
        if (userProfileDto == null) {
            return getError(400, "AZURE_LOGIN_FAILURE_SESSION_INITIALIZATION");
        }
        Profile userProfile = new Profile();
        userProfile.setDefAccount(mStringUtils.trimOrEmpty(userProfileDto.getDefaultAccount()));
        userProfile.setUserName(mStringUtils.trimOrEmpty(userProfileDto.getUsername()));
        userProfile.setFirstName(mStringUtils.trimOrEmpty(userProfileDto.getFirstName()));
        userProfile.setLastName(mStringUtils.trimOrEmpty(userProfileDto.getLastName()));
        userProfile.setEmail(mStringUtils.trimOrEmpty(userProfileDto.getEmail()));

        DataWrapper dataWrapper = new DataWrapper();
        {
            UserAccount userAccount;
            // LinkedHashMap keeps accounts in response order; keys are the raw account numbers, so
            // a repeated number replaces the earlier account while keeping its first position.
            LinkedHashMap<String, UserAccount> mUserAccountMap = new LinkedHashMap<>();
            if (userProfileDto.getAccountsDetails()!=null && userProfileDto.getAccountsDetails().size() > 0) {
                for (AccountWithEarlyDataDto account : userProfileDto.getAccountsDetails()) {
                    userAccount = new UserAccount();
                    userAccount.setNumber(mStringUtils.trimOrEmpty(account.getAccountNumber()));
                    userAccount.setNickName(getNikNameFromAccountNumber(account.getAccountNumber(), userProfileDto.getNickNameMap()));
                    userAccount.setProfileType(getAccountType(account));
                    userAccount.setOrderNumber(mStringUtils.trimOrEmpty(account.getOrderNumber()));
                    mUserAccountMap.put(account.getAccountNumber(), userAccount);
                }
            }

            // Emptiness is judged on the trimmed default account, but the lookup uses the raw
            // value; if no account matches, defaultAccount is set to null and no account is
            // flagged as default.
            if (!mStringUtils.trimOrEmpty(userProfileDto.getDefaultAccount()).isEmpty()) {
                userAccount = mUserAccountMap.get(userProfileDto.getDefaultAccount());
                if (userAccount != null) {
                    userAccount.setSecurityQuestion(mStringUtils.trimOrEmpty(userProfileDto.getSecurityQuestion()));
                    userAccount.setIsDefaultAccount(true);
                }
                dataWrapper.defaultAccount = userAccount;
            }
            dataWrapper.profileType = mStringUtils.trimOrEmpty(response.getProfileSystem());
            dataWrapper.profile = userProfile;
            dataWrapper.accounts = mUserAccountMap;
            return new Result.Success<>(dataWrapper);
        }
    }

    /**
     * Looks up the raw account number in the nickname map and title-cases the hit via toTitleCase;
     * a null map or a missing key gives an empty string.
     */
    private String getNikNameFromAccountNumber(String accountNumber, HashMap<String, String> nickNameMap) {
        String nickName;
        if (nickNameMap == null) {
            nickName = "";
            return nickName;
        }
        if (nickNameMap.containsKey(accountNumber)) {
            nickName = nickNameMap.get(accountNumber);
            return mStringUtils.toTitleCase(nickName);
        } else {
            return "";
        }
    }

    /**
     * Result payload; accounts is keyed by raw account number, and defaultAccount stays null when
     * the profile names no default account.
     */
    public static class DataWrapper {
        public Profile profile;
        public UserAccount defaultAccount;
        public String profileType;
        public LinkedHashMap<String, UserAccount> accounts;

    }

}
