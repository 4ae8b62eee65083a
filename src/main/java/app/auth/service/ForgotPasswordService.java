/*
 * Contract for the account-recovery calls. Reset email, ACOD profile creation, username lookup and
 * user check return a Result inside a Single, while the two URL getters return links
 * synchronously.
 */
package app.auth.service;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.responses.ForgotUsernameResponse;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.ForgotPasswordDataWrapper;

import io.reactivex.rxjava3.core.Single;

public interface ForgotPasswordService {
    Single<Result<StatusInfoResponse>> sendResetEmail(String username, String domain);

    String getForgotPasswordUrl();

    Single<Result<Boolean>> createAcodProfile(String systemId, String woid, String userName, String rtm);

    Single<Result<ForgotUsernameResponse>> getForgotUsername(String identifier);

    String getForgotUsernameUrl();

    Single<Result<ForgotPasswordDataWrapper>> checkUser(String domain);
}
