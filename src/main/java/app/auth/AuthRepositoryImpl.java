package app.auth;

import app.account.AccountRepository;
import app.util.Resource;
import app.util.Result;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import io.reactivex.rxjava3.core.Single;
import javax.inject.Inject;

/**
 * The account use cases over the account repository: signing in to, loading or adding an account
 * all make it the current account (selectAccount fetches its details); signing out resets the
 * session.
 */
public class AuthRepositoryImpl implements AuthRepository {

    private final AccountRepository accountRepository;

    @Inject
    public AuthRepositoryImpl(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    @Override
    public Single<Resource<UserAccount>> login(UserAccount account) {
        return accountRepository.selectAccount(account).map(result -> {
            // Result is taken to be either Success or Failure; any other subtype would fail the
            // cast below.
            if (result instanceof Result.Success) {
                // Rewraps as a Resource; the value and the error pass through unchanged.
                return new Resource.Success<>(((Result.Success<UserAccount>) result).value);
            }
            return new Resource.Failure<>(((Result.Failure<UserAccount>) result).error);
        });
    }

    @Override
    public Single<Result<UserAccount>> loadAccount(UserAccount account) {
        // The same call as login, without the Resource rewrapping.
        return accountRepository.selectAccount(account);
    }

    @Override
    public Single<Result<UserAccount>> loadUserAccount(UserAccount account) {
        return accountRepository.selectAccount(account);
    }

    @Override
    public Single<Result<UserAccount>> getUserAccount(UserAccount account) {
        return accountRepository.selectAccount(account);
    }

    @Override
    public Single<Result<UserAccount>> addAccount(UserAccount account) {
        return accountRepository.selectAccount(account);
    }

    /**
     * Clears the signed-in session (the repository's reset before a new sign-in) and hands the
     * token back.
     */
    @Override
    public Single<Result<String>> signOut(String token) {
        return accountRepository.login(token);
    }
}
