/*
 * Contract for reading the signed-in account and profile and for making profile changes. Each
 * change returns a Single that, once subscribed, emits a Result of Boolean; ProfileRepositoryImpl
 * shows the request behind each method.
 */
package profile;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.dataModel.ProfileModelNew;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import io.reactivex.rxjava3.core.Single;

/**
 * The signed-in profile and the profile changes made from the settings dialogs.
 */
public interface ProfileRepository {
    UserAccount getAccount();

    ProfileModelNew getProfile();

    Single<Result<Boolean>> changePassword(String oldPassword, String newPassword);

    Single<Result<Boolean>> updateProfileEmail(String email);

    Single<Result<Boolean>> sendEmailVerification(String email);

    Single<Result<Boolean>> updateEmailWithVerification(boolean resend, String email);
}
