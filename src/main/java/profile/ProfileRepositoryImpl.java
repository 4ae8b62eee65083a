/*
 * Every change takes one path. request() starts a body holding the cached profile's username, the
 * method adds its own fields, post() sends the body through ProfileSettingsApi to PROFILE_URL plus
 * an endpoint name, and toResult() turns the StatusInfoResponse into a Result. The session cache
 * is shared state: reads come from it, and after a success an optional callback writes the saved
 * value back onto its profile. Nothing is sent until the returned Single is subscribed.
 */
package profile;

import app.cache.LocalCache;
import app.error.ApiException;
import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dataModel.ProfileModelNew;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.Map;

/**
 * Profile changes of the signed-in user: each call posts to its profile endpoint and maps the
 * status to Result; a saved name, username or email is kept on the session's profile.
 */
public class ProfileRepositoryImpl implements ProfileRepository {
    private static final String PROFILE_URL = "https://dh.carrier.example/preauth/consmobile/auth/profile/";

    private final ProfileSettingsApi api;
    private final LocalCache session;
    private final TextHelper textHelper;

    public ProfileRepositoryImpl(ProfileSettingsApi api, LocalCache session, TextHelper textHelper) {
        this.api = api;
        this.session = session;
        this.textHelper = textHelper;
    }

    @Override
    public UserAccount getAccount() {
        return session.getCurrentAccount();
    }

    @Override
    public ProfileModelNew getProfile() {
        // A new ProfileModelNew is built on each call from the account and profile cached at that
        // moment.
        return new ProfileModelNew(session.getUserAccount(), session.getProfile(), textHelper);
    }

    @Override
    public Single<Result<Boolean>> changePassword(String oldPassword, String newPassword) {
        Map<String, Object> body = request();
        body.put("oldPassword", oldPassword);
        body.put("newPassword", newPassword);
        // The null callback means a password change stores nothing locally.
        return post("changePassword", body, null);
    }

    @Override
    public Single<Result<Boolean>> updateProfileEmail(String email) {
        Map<String, Object> body = request();
        body.put("email", email);
        return post("updateProfileInfo", body, () -> session.getProfile().setEmail(email));
    }

    /** The username dialog's request: the profile's new username (the app signs out afterwards). */
    @Override
    public Single<Result<Boolean>> sendEmailVerification(String newUserName) {
        Map<String, Object> body = request();
        // The body carries the current username under userName and the new one under newUserName;
        // the cache takes the new one only after a success.
        body.put("newUserName", newUserName);
        return post("updateUserId", body, () -> session.getProfile().setUserName(newUserName));
    }

    /** The name dialog's request: the first name when the flag is set, else the last name. */
    @Override
    public Single<Result<Boolean>> updateEmailWithVerification(boolean firstName, String name) {
        Map<String, Object> body = request();
        // Only one of the two name keys is sent. For example, firstName false with "Lee" sends
        // userName and lastName "Lee".
        body.put(firstName ? "firstName" : "lastName", name);
        return post("updateProfileInfo", body, () -> {
            if (firstName) {
                session.getProfile().setFirstName(name);
            } else {
                session.getProfile().setLastName(name);
            }
        });
    }

    private Map<String, Object> request() {
        Map<String, Object> body = new HashMap<>();
        // With no cached profile the body has no userName, and the request is still sent.
        if (session.getProfile() != null) {
            body.put("userName", session.getProfile().getUserName());
        }
        return body;
    }

    private Single<Result<Boolean>> post(String path, Map<String, Object> body, Runnable onSaved) {
        // For example, path "updateUserId" posts to PROFILE_URL followed by "updateUserId".
        return api.updateProfile(PROFILE_URL + path, body).map(response -> toResult(response, onSaved));
    }

    private Result<Boolean> toResult(StatusInfoResponse response, Runnable onSaved) {
        if (response.isSuccessful()) {
            // The callback is skipped if the profile was cleared in the meantime, because each
            // callback writes to session.getProfile().
            if (onSaved != null && session.getProfile() != null) {
                onSaved.run();
            }
            return new Result.Success<>(Boolean.TRUE);
        }
        // Every refusal is reported as code 400, carrying the response's message.
        return new Result.Failure<>(new ApiException(400, response.getMessage(), new Throwable()));
    }
}
