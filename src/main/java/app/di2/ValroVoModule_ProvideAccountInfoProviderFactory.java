/*
 * Supplies the AccountInfoProvider from the ValroVoModule using the HomeNetworkApi and local
 * cache, throwing a NullPointerException if the module returns null.
 */
package app.di2;

import app.cache.LocalCache;
import app.network.api.HomeNetworkApi;
import app.profile.AccountInfoProvider;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideAccountInfoProviderFactory {
  public static AccountInfoProvider provideAccountInfoProvider(ValroVoModule instance, HomeNetworkApi serviceApi, LocalCache localCache) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountInfoProvider(serviceApi, localCache));
  }
}
