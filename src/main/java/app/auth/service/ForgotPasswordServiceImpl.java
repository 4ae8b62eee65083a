/*
 * Implements account recovery by posting requests to fixed service endpoints through LoginApi and
 * translating each response into a Result. Responses that report failure become Result.Failure
 * carrying an ApiException. The exception is the username lookup, which always succeeds and sets
 * an error code on the response instead. Errors raised by the API Single itself pass through
 * untouched, since flatMap only sees emitted responses. The two URL getters prefer links from the
 * cached BrightSpeed config and fall back to fixed portal addresses.
 */
package app.auth.service;

import app.cache.LocalCache;
import app.error.ApiException;
import app.network.api.LoginApi;
import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.CreateAcodProfileRequest;
import com.galnodex.ctl_droid_wrap.model.SendResetEmailRequest;
import com.galnodex.ctl_droid_wrap.model.apputil.BrightSpeed;
import com.galnodex.ctl_droid_wrap.model.responses.CheckUserResponse;
import com.galnodex.ctl_droid_wrap.model.responses.CreateAcodProfileResponse;
import com.galnodex.ctl_droid_wrap.model.responses.ForgotUsernameResponse;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.ForgotPasswordDataWrapper;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;

public class ForgotPasswordServiceImpl implements ForgotPasswordService {
    private final LoginApi apiClient;
    /**
     * Source of the cached configuration read by getBrightSpeedConfig; it may be null, which that
     * method tolerates.
     */
    private final LocalCache sessionManager;
    private final TextHelper utils;

    public ForgotPasswordServiceImpl(LoginApi apiClient, LocalCache manager, TextHelper utils) {
        this.apiClient = apiClient;
        this.sessionManager = manager;
        this.utils = utils;

    }

    @Override
    public String getForgotUsernameUrl() {
        final BrightSpeed brightSpeed = getBrightSpeedConfig();
        if (brightSpeed == null) {
            return "http://dh.portal.example/login/forgotUsername";
        }
        // A config link that is blank per TextHelper, or an absent config, gives the fixed
        // fallback URL.
        return !utils.isBlank(brightSpeed.getForgotUsernameLink())
            ? brightSpeed.getForgotUsernameLink()
            : "http://dh.portal.example/login/forgotUsername";
    }

    // Sending reset email
    @Override
    public Single<Result<StatusInfoResponse>> sendResetEmail(String username, String domain) {
        SendResetEmailRequest sendResetEmailRequest =
            new SendResetEmailRequest(username, domain);
        // Unsuccessful responses are mapped in mapStatusInfo, where the error code depends on the
        // message text.
        return apiClient.sendResetEmail("https://dh.service.example/preauth/consmobile/loginTrouble/sendResetPasswordEmail",sendResetEmailRequest)
                .flatMap(this::mapStatusInfo);
    }

    @Override
    public String getForgotPasswordUrl() {
        final BrightSpeed brightSpeed = getBrightSpeedConfig();
        if (brightSpeed == null) {
            return "http://dh.portal.example/login/forgotPassword";
        }
        return !utils.isBlank(brightSpeed.getForgotPasswordLink())
            ? brightSpeed.getForgotPasswordLink()
            : "http://dh.portal.example/login/forgotPassword";
    }

    //ACOD profile creation
    @Override
    public Single<Result<Boolean>> createAcodProfile(String accountNumber, String zip,
        String challengeType, String challengeAnswer) {
        CreateAcodProfileRequest createAcodProfileRequest =
            new CreateAcodProfileRequest(accountNumber, zip, challengeType, challengeAnswer);

        // The response's own error message is carried into the failure, always with code 400.
        return apiClient.createAcodProfile("https://dh.service.example/preauth/dssh/Orch/forgotFlow/ACOD/createProfile",createAcodProfileRequest)
                .flatMap(ForgotPasswordServiceImpl::mapCreateAcodProfile);

    }

    //Get forgot user name
    @Override
    public Single<Result<ForgotUsernameResponse>> getForgotUsername(
        String validMobileNumber) {

        return apiClient
                .getForgotUsername("https://dh.service.example/preauth/consmobile/loginTrouble/forgotUsername",validMobileNumber)
                .flatMap(new Function<ForgotUsernameResponse, SingleSource<Result<ForgotUsernameResponse>>>() {
                    @Override
                    public SingleSource<Result<ForgotUsernameResponse>> apply(ForgotUsernameResponse response) {
                        // Status is carried only in errorCode: 4 when the message is BRSPD_OWNED,
                        // otherwise 400, whatever the response's success. Callers must read it,
                        // since this branch never produces a Failure.
                        response.setErrorCode(errorCodeFor(response.getMessage()));
                        return Single.just(new Result.Success<>(response));
                    }
                });


    }

    @Override
    public Single<Result<ForgotPasswordDataWrapper>> checkUser(String domain) {

        return apiClient.checkUser("https://dh.service.example/preauth/consmobile/loginTrouble/checkUser",domain)
                .flatMap(this::mapCheckUser);
    }

    private SingleSource<Result<ForgotPasswordDataWrapper>> mapCheckUser(CheckUserResponse r) {
        // On success, every field passes through trimOrEmpty before it reaches the wrapper. On
        // failure, the server message is kept with code 400.
        if (r.isSuccessful()) {
            ForgotPasswordDataWrapper dataWrapper = new ForgotPasswordDataWrapper();
            dataWrapper.setUsername(utils.trimOrEmpty(r.getUsername()));
            dataWrapper.setEmail(utils.trimOrEmpty(r.getEmail()));
            dataWrapper.setDomain(utils.trimOrEmpty(r.getDomain()));
            dataWrapper.setChallengeType(utils.trimOrEmpty(r.getChallengeType()));
            dataWrapper.setCompanyOwnerId(utils.trimOrEmpty(r.getCompanyOwnerId()));
            return (Single.just(new Result.Success<>(dataWrapper)));
        } else {
            return (Single.just(new Result.Failure<>(
                    new ApiException(400, r.getMessage(), new Throwable()))));
        }

    }



    /**
     * Matching ignores case: "brspd_owned" gives 4, while null, blank or any other text gives 400.
     */
    private int errorCodeFor(String message) {
        if (utils.isBlank(message)) {
            return 400;
        }
        if (message.equalsIgnoreCase("BRSPD_OWNED")) {
            return 4;
        }
        return 400;
    }

    private BrightSpeed getBrightSpeedConfig() {
        // Each link in the chain is checked, so a missing cache, config or BrightSpeed section all
        // yield null and send callers to the fallback URLs.
        if ((sessionManager != null) && (sessionManager.getConfig() != null) && (
            sessionManager.getConfig().getBrightSpeed() != null)) {
            return (sessionManager.getConfig().getBrightSpeed());
        }
        return null;
    }

    private static SingleSource<Result<Boolean>> mapCreateAcodProfile(
            CreateAcodProfileResponse r) {
        if (r.isSuccessful()) {
            return (Single.just(new Result.Success<>(true)));
        } else {
            return (Single.just(new Result.Failure<>(
                    new ApiException(400, r.getErrorMessage(), new Throwable()))));
        }
    }
    private SingleSource<Result<StatusInfoResponse>> mapStatusInfo(
            StatusInfoResponse r) {
        if (r.isSuccessful()) {
            return (Single.just(new Result.Success<>(r)));
        } else {
            // Unlike the other failure mappers, the code here varies: a BRSPD_OWNED message gives
            // 4 instead of 400.
            final int code = errorCodeFor(r.getMessage());
            return (Single.just(new Result.Failure<>(
                    new ApiException(code, r.getMessage(), new Throwable()))));
        }
    }
}
