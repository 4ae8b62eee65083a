package app.auth;

import app.util.Resource;
import app.util.Result;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import io.reactivex.rxjava3.core.Single;

/**
 * Account use cases of the signed-in user: sign in to an account, load or add an account, and
 * sign out.
 */
public interface AuthRepository {

    /**
     * Signs in to the given account; a failure carries the back end's code (401, 402, 403, ...).
     */
    Single<Resource<UserAccount>> login(UserAccount account);

    /**
     * In AuthRepositoryImpl this and the next three methods all select the account and fetch its
     * details.
     */
    Single<Result<UserAccount>> loadAccount(UserAccount account);

    Single<Result<UserAccount>> loadUserAccount(UserAccount account);

    Single<Result<UserAccount>> getUserAccount(UserAccount account);

    Single<Result<UserAccount>> addAccount(UserAccount account);

    /**
     * AuthRepositoryImpl clears the session and returns the token.
     */
    Single<Result<String>> signOut(String token);
}
