/*
 * Supplies the AddAccountDataSource from the ValroVoModule using the local cache and AccountApi,
 * throwing a NullPointerException if the module returns null.
 */
package app.di2;

import app.account.AddAccountDataSource;
import app.cache.LocalCache;
import app.network.api.AccountApi;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideAddAccountDataSourceFactory {
  public static AddAccountDataSource provideAddAccountDataSource(ValroVoModule instance, LocalCache localCache, AccountApi accountApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddAccountDataSource(localCache, accountApi));
  }
}
