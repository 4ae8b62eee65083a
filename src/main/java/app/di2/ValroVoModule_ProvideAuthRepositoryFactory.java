/*
 * Supplies the AuthRepository from the AccountRepository via the ValroVoModule, with a
 * NullPointerException on a null result; the SessionRepository factory takes this type.
 */
package app.di2;

import app.account.AccountRepository;
import app.auth.AuthRepository;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideAuthRepositoryFactory {
  public static AuthRepository provideAuthRepository(ValroVoModule instance, AccountRepository accountRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(accountRepository));
  }
}
