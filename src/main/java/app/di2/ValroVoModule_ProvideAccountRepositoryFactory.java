/*
 * Supplies the AccountRepository by passing eight dependencies, unchanged and in order, to the
 * ValroVoModule's provide method; a null result raises a NullPointerException.
 */
package app.di2;

import analytics.AnalyticsTracker;
import app.account.AccountRepository;
import app.cache.LocalCache;
import app.network.api.AccountApi;
import app.preferences.PreferenceStore;
import app.util.TextHelper;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.home.BeltaRoProductOrderDtoMapper;
import dagger.internal.Preconditions;
import scheduler.SchedulerProvider;

public final class ValroVoModule_ProvideAccountRepositoryFactory {
  /**
   * The order mapper is the type the PreferenceModule's BeltaRoProductOrderDtoMapper factory
   * returns, and the repository made here is the type the AuthRepository factory takes.
   */
  public static AccountRepository provideAccountRepository(ValroVoModule instance, BeltaRoProductOrderDtoMapper productOrderDtoMapper, LocalCache localCache, AccountApi accountApi, SchedulerProvider schedulerProvider, AnalyticsTracker analytics, TextHelper textHelper, PreferenceStore preferenceStore, DateFormatter dateFormatter) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(productOrderDtoMapper, localCache, accountApi, schedulerProvider, analytics, textHelper, preferenceStore, dateFormatter));
  }
}
