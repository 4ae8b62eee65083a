/*
 * Supplies AccountData from the ValroVoModule, built from the local cache and Gson, with a
 * NullPointerException if the module returns null.
 */
package app.di2;

import account.AccountData;
import app.cache.LocalCache;
import com.google.gson.Gson;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideAccountDataFactory {
  public static AccountData provideAccountData(ValroVoModule instance, LocalCache localCache, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountData(localCache, gson));
  }
}
