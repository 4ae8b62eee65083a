/*
 * Declares the account operations: login, choosing the current account, and changing its email or
 * nickname, each emitted once as a Result.
 */
package app.account;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import io.reactivex.rxjava3.core.Single;

public interface AccountRepository {

    Single<Result<String>> login(String userPrincipalName);

    Single<Result<UserAccount>> selectAccount(UserAccount account);

    Single<Result<Boolean>> updateEmail(String email);

    Single<Result<Boolean>> updateNickName(String nickName);
}
