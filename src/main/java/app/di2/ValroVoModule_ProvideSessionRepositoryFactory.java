/*
 * Supplies the SessionRepository from the ValroVoModule with seven dependencies passed in order,
 * throwing a NullPointerException on a null result.
 */
package app.di2;

import app.auth.AuthRepository;
import app.cache.LocalCache;
import app.network.api.AccountApi;
import app.preferences.PreferenceStore;
import app.session.SessionRepository;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.SessionInitializeMapper;
import com.google.gson.Gson;
import dagger.internal.Preconditions;
import scheduler.SchedulerProvider;

public final class ValroVoModule_ProvideSessionRepositoryFactory {
  /**
   * The SessionInitializeMapper and AuthRepository are the types the PreferenceModule mapper
   * factory and the AuthRepository factory return, so both must be available before this
   * repository can be built.
   */
  public static SessionRepository provideSessionRepository(ValroVoModule instance, LocalCache localCache, AccountApi accountApi, PreferenceStore preferenceStore, SchedulerProvider schedulerProvider, SessionInitializeMapper sessionInitializeMapper, Gson gson, AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionRepository(localCache, accountApi, preferenceStore, schedulerProvider, sessionInitializeMapper, gson, authRepository));
  }
}
