/*
 * Implements EnrollService by building request objects from EnrollModel and calling ProfileApi at
 * fixed endpoints. Each response goes through flatMap into a mapper that returns a Single of
 * Result.Success or Result.Failure, so an unsuccessful response becomes a value rather than a
 * stream error. Failures carry an ApiException with code 400 and the server message or a fixed
 * key. Config reads for the day-one-plus flag, the bottom-button link and the modem go through
 * LocalCache with a null check at each level. registerProfile picks the account number from
 * conversion fields, the cached modem or the step-one values.
 */
package app.enroll;

import app.util.Result;
import app.util.TextHelper;
import app.error.ApiException;
import app.model.request.AccountLookupRequest;
import app.model.request.AccountProfileRequest;
import app.model.request.UserProfile;
import app.network.api.ProfileApi;

import app.cache.LocalCache;

import com.galnodex.ctl_droid_wrap.model.apputil.BrightSpeed;
import com.galnodex.ctl_droid_wrap.model.dto.enroll.ProfileInfoDto;
import com.galnodex.ctl_droid_wrap.model.dto.enroll.RetrieveAccNoByEmailDto;
import com.galnodex.ctl_droid_wrap.model.responses.RetrieveAccNoByEmailResponse;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.responses.VerifyProfileExistResponse;
import com.galnodex.ctl_droid_wrap.model.belrenia.Modem;
import com.galnodex.ctl_droid_wrap.model.uiModel.EnrollModel;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

public class EnrollRepository implements EnrollService {
    private final LocalCache session;

    /**
     * Used for trimOrEmpty and isBlank; sanitizeAlphanumeric is called statically on TextHelper
     * instead.
     */
    private final TextHelper stringUtils;
    private final ProfileApi apiClient;

    /**
     * session may be null; every read of it goes through a null-checked path first.
     */
    public EnrollRepository(LocalCache session, ProfileApi apiClient, TextHelper stringUtils) {
        this.session = session;

        this.apiClient = apiClient;
        this.stringUtils = stringUtils;
    }

    /**
     * Returns null when the session, its app config or that config section is missing; the
     * innermost check returns the same value either way.
     */
    private BrightSpeed getBrightSpeed3() {
        return session == null ? null : (session.getAppConfig() == null ? null : (session.getAppConfig().getBrightSpeed() == null ? null : session.getAppConfig().getBrightSpeed()));
    }

    /**
     * A successful response is wrapped whole in Success; otherwise a Failure carries code 400 and
     * the response's own message.
     */
    private static SingleSource toCreateProfileResult(StatusInfoResponse responseSource) {
        return Single.just(responseSource.isSuccessful() ? new Result.Success<>(responseSource) : new Result.Failure<>(new ApiException(400, responseSource.getMessage(), new Throwable())));
    }

    private static SingleSource toRegisterProfileResult(StatusInfoResponse responseSource) {
        return Single.just(responseSource.isSuccessful() ? new Result.Success<>(responseSource) : new Result.Failure<>(new ApiException(400, responseSource.getMessage(), new Throwable())));
    }

    /**
     * Maps the two account counts to a code. (0,0) gives 0, (2,1) gives 1 and (0,3) gives 2. Every
     * other pair, such as (2,0), gives 3, and so does a successful response with no DTO.
     */
    private static SingleSource toAccountNumberResult(RetrieveAccNoByEmailResponse response) {
        if (response.isSuccessful()) {
            if (response.getRetrieveAccNoByEmailDto() != null) {
                RetrieveAccNoByEmailDto dto = response.getRetrieveAccNoByEmailDto();

                if (dto.getNoOfAccounts() == 0 && dto.getNoOfBspdAccounts() == 0) {
                    return Single.just(new Result.Success<>(0)); //no accounts of either kind
                } else if (dto.getNoOfAccounts() > 0 && dto.getNoOfBspdAccounts() > 0) {
                    return Single.just(new Result.Success<>(1)); //accounts of both kinds
                } else if (dto.getNoOfAccounts() == 0 && dto.getNoOfBspdAccounts() > 0) {
                    return Single.just(new Result.Success<>(2)); //only the second kind
                } else {
                    return Single.just(new Result.Success<>(3)); //only the first kind
                }
            }

            return Single.just(new Result.Success<>(3));
        } else {
            return Single.just(new Result.Failure<>(new ApiException(400, response.getMessage(), new Throwable())));
        }
    }

    private static SingleSource toReminderResult(StatusInfoResponse sendReminderEmailResponse) {
        return Single.just(sendReminderEmailResponse.isSuccessful() ? new Result.Success<>(sendReminderEmailResponse) : new Result.Failure<>(new ApiException(400, sendReminderEmailResponse.getMessage(), new Throwable())));
    }

    /**
     * Trimmed conversion status "C" or "O", in any case, with a blank convertedBan fails with
     * "account_status_embargo"; " c " with convertedBan "" fails this way. Other successful
     * responses build a model. An unsuccessful response whose message equals "BRSPD_OWNED",
     * ignoring case, maps to a fixed error key; any other keeps the server message.
     */
    private SingleSource toVerifyProfileResult(String accountNumber, String zipCode, VerifyProfileExistResponse response) {
        Result<EnrollModel> newResponse;
        if (response.isSuccessful()) {
            if (response.getProfileInfoDto() != null) {
                String conversionStatus = stringUtils.trimOrEmpty(response.getProfileInfoDto().getConversionStatus());
                if ((conversionStatus.equalsIgnoreCase("C") || conversionStatus.equalsIgnoreCase("O")) && stringUtils.isBlank(response.getProfileInfoDto().getConvertedBan())) {
                    newResponse = new Result.Failure<>(new ApiException(400, "account_status_embargo", new Throwable()));
                } else {
                    newResponse = buildEnrollModel(response, accountNumber, zipCode);
                }
            } else {
                newResponse = buildEnrollModel(response, accountNumber, zipCode);
            }

        } else if (!stringUtils.isBlank(response.getMessage()) && response.getMessage().equalsIgnoreCase("BRSPD_OWNED")) {
            newResponse = new Result.Failure<>(new ApiException(400, "BRIGHT_SPEED_ACCOUNT", new Throwable()));
        } else {
            newResponse = new Result.Failure<>(new ApiException(400, response.getMessage(), new Throwable()));
        }
        return Single.just(newResponse);
    }

    /**
     * With no DTO this still returns Success, but with an empty model in which the step-one
     * account and zip are not set. A company owner id that does not parse as an integer after
     * trimming makes parseInt throw inside the flatMap mapper, which surfaces as an error on the
     * Single rather than a Failure.
     */
    private Result<EnrollModel> buildEnrollModel(VerifyProfileExistResponse response, String accountNumber, String zipCode) {
        EnrollModel model = new EnrollModel();
        if (response != null && response.getProfileInfoDto() != null) {
            ProfileInfoDto dto = response.getProfileInfoDto();
            model.setAccountNumberFromStepOne(accountNumber);
            model.setZipCodeFromStepOne(zipCode);
            model.setUseEmailAsUserId(dto.isUseEmailAsUserId());
            model.setAuthSecurityCodeHint(dto.getAuthSecurityCodeHint());
            model.setAuthSecurityCodeHintAvailable(dto.isAuthSecurityCodeHintAvailable());
            model.setWebAuthenticationCodeAvailable(dto.isWebAuthenticationCodeAvailable());
            model.setCpniProducts(dto.isCpniProducts());
            model.setConvertedBan(dto.getConvertedBan());
            model.setConversionStatus(dto.getConversionStatus());
            model.setConversionStatusDesc(dto.getConversionStatusDesc());
            model.setConvertedCrisAccount(dto.getConvertedCrisAccount());
            if (dto.getCompanyOwnerId() != null && !dto.getCompanyOwnerId().isEmpty()) {
                model.setCompanyOwnerId(Integer.parseInt(stringUtils.trimOrEmpty(dto.getCompanyOwnerId())));
            }
        }

        return new Result.Success<>(model);
    }

    @Override
    public Single<Result<StatusInfoResponse>> createProfile(EnrollModel enrollModel) {
        AccountProfileRequest request = new AccountProfileRequest();
        UserProfile userProfile = new UserProfile();
        String conversionStatus = stringUtils.trimOrEmpty(enrollModel.getConversionStatus());
        // For status "C" or "O" the account is convertedBan, or convertedCrisAccount when the ban
        // is blank; for any other status it is the step-one account. The zip code always comes
        // from step one.
        String accountNumber = !stringUtils.isBlank(enrollModel.getConversionStatus()) && (conversionStatus.equalsIgnoreCase("C") || conversionStatus.equalsIgnoreCase("O")) ? (!stringUtils.isBlank(enrollModel.getConvertedBan()) ? enrollModel.getConvertedBan() : enrollModel.getConvertedCrisAccount()) : enrollModel.getAccountNumberFromStepOne();

        request.setAccountNumber(TextHelper.sanitizeAlphanumeric(accountNumber));
        request.setZipCode(enrollModel.getZipCodeFromStepOne());

        // Only createProfile sends the security code; registerProfile builds the same profile
        // without it.
        userProfile.setWebAuthenticationCode(enrollModel.getSecurityCode());
        userProfile.setFirstName(enrollModel.getFirstName());
        userProfile.setLastName(enrollModel.getLastName());
        userProfile.setEmailAddress(enrollModel.getEmail());
        // The login name is the email when the model asks to use the email as user id, otherwise
        // the chosen user name.
        if (enrollModel.isUseEmailAsUserId()) {
            userProfile.setLoginName(enrollModel.getEmail());
            userProfile.setUseEmailAsUserId(true);
        } else {
            userProfile.setLoginName(enrollModel.getUserName());
            userProfile.setUseEmailAsUserId(false);
        }

        request.setProfile(userProfile);
        return apiClient.updateProfileStatus("https://api.example/preauth/consmobile/preLogin/createProfile", request).flatMap(EnrollRepository::toCreateProfileResult);
    }

    @Override
    public boolean isDayOnePlusEnabled() {
        // Returns false when the config section is missing.
        return getBrightSpeed3() == null ? false : getBrightSpeed3().isIsDayOnePlusEnabled();
    }

    @Override
    public Modem getModem3() {
        // Returns null when the session, the self-install info or its modem is missing;
        // registerProfile relies on this before reading the session directly.
        return session == null ? null : (session.getBelreNiaInfo() == null ? null : (session.getBelreNiaInfo().getModem() == null ? null : session.getBelreNiaInfo().getModem()));
    }

    @Override
    public Single<Result<EnrollModel>> verifyProfileExists(String accountNumber, String zipCode) {
        AccountLookupRequest request = new AccountLookupRequest();
        request.setAccountNumber(accountNumber);
        request.setZipCode(zipCode);
        // An instance lambda rather than a method reference, because the mapper needs the
        // request's account number and zip code and uses stringUtils.
        return this.apiClient.verifyProfileExists("https://api.example/preauth/consmobile/preLogin/verifyProfileExists", request).flatMap((response) -> {
            return this.toVerifyProfileResult(accountNumber, zipCode, response);
        });
    }

    @Override
    public Single<Result<StatusInfoResponse>> sendReminderEmail(String accountNumber) {
        return this.apiClient.getStatusByAccount("https://api.example/preauth/consmobile/preLogin/sendReminderMailWithAccount", accountNumber).flatMap(EnrollRepository::toReminderResult);
    }

    @Override
    public Single<Result<StatusInfoResponse>> registerProfile(EnrollModel enrollStep3Model) {
        AccountProfileRequest request = new AccountProfileRequest();
        UserProfile userProfile = new UserProfile();
        String conversionStatus = stringUtils.trimOrEmpty(enrollStep3Model.getConversionStatus());
        // In this conversion branch no zip code is set on the request.
        if (!stringUtils.isBlank(enrollStep3Model.getConversionStatus()) && (conversionStatus.equalsIgnoreCase("C") || conversionStatus.equalsIgnoreCase("O"))) {
            String accountNumber = !stringUtils.isBlank(enrollStep3Model.getConvertedBan()) ? enrollStep3Model.getConvertedBan() : enrollStep3Model.getConvertedCrisAccount();
            request.setAccountNumber(TextHelper.sanitizeAlphanumeric(accountNumber));
        } else {
            String accountNumber;
            String zipCode;
            // Prefers the self-install modem's account and zip code, falling back to the step-one
            // values when either is empty. A missing session, self-install info, modem or value
            // also falls back to the step-one values.
            Modem modem = getModem3();
            // The modem is used only when both its account number and zip code are non-empty; if
            // either is empty, both come from step one.
            if (modem == null || modem.getAccountNumber() == null || modem.getAccountNumber().isEmpty() || modem.getZipCode() == null || modem.getZipCode().isEmpty()) {
                accountNumber = enrollStep3Model.getAccountNumberFromStepOne();
                request.setAccountNumber(TextHelper.sanitizeAlphanumeric(accountNumber));
                zipCode = enrollStep3Model.getZipCodeFromStepOne();
                request.setZipCode(zipCode);
            } else {
                // Reached only when getModem3 returned a modem, so session and its self-install
                // info are non-null here.
                accountNumber = session.getBelreNiaInfo().getModem().getAccountNumber();
                request.setAccountNumber(TextHelper.sanitizeAlphanumeric(accountNumber));
                zipCode = session.getBelreNiaInfo().getModem().getZipCode();
                request.setZipCode(zipCode);
            }
        }

        userProfile.setFirstName(enrollStep3Model.getFirstName());
        userProfile.setLastName(enrollStep3Model.getLastName());
        userProfile.setEmailAddress(enrollStep3Model.getEmail());
        if (enrollStep3Model.isUseEmailAsUserId()) {
            userProfile.setLoginName(enrollStep3Model.getEmail());
            userProfile.setUseEmailAsUserId(true);
        } else {
            userProfile.setLoginName(enrollStep3Model.getUserName());
            userProfile.setUseEmailAsUserId(false);
        }

        request.setProfile(userProfile);
        return apiClient.updateProfileStatus("https://api.example/preauth/consmobile/preLogin/registerProfile", request).flatMap(EnrollRepository::toRegisterProfileResult);
    }

    @Override
    public Single<Result<Integer>> retrieveAccountNumberByEmail(String email) {
        // The Single carries the account-count code from toAccountNumberResult instead of an
        // account number.
        return apiClient.getAccountNumberByEmail("https://api.example/preauth/consmobile/preLogin/retrieveAccountNoByEmail", email).flatMap(EnrollRepository::toAccountNumberResult);
    }

    /**
     * Returns a fixed default link when the config section, its interstitial, the bottom button or
     * its Android link is null. An empty Android link is returned as it is.
     */
    @Override
    public String getBottomButtonLink() {
        if (getBrightSpeed3() == null) {
            return "https://play.google.com/store/apps/developer?id=Example+Developer";
        } else if (getBrightSpeed3().getInterstitial() == null) {
            return "https://play.google.com/store/apps/developer?id=Example+Developer";
        } else if (getBrightSpeed3().getInterstitial().getBottomButton() == null) {
            return "https://play.google.com/store/apps/developer?id=Example+Developer";
        } else {
            if (getBrightSpeed3().getInterstitial().getBottomButton().getAndroidLink() == null) {
                return "https://play.google.com/store/apps/developer?id=Example+Developer";
            } else {
                return getBrightSpeed3().getInterstitial().getBottomButton().getAndroidLink();
            }
        }
    }
}
