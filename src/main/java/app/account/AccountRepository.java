package app.account;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import ie.n_2;

public interface AccountRepository {

    n_2<Result<String>> login(String userPrincipalName);

    n_2<Result<UserAccount>> selectAccount(UserAccount account);

    n_2<Result<Boolean>> updateEmail(String email);

    n_2<Result<Boolean>> updateNickName(String nickName);
}
