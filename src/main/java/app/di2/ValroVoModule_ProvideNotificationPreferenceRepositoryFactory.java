/*
 * Supplies a data.account.AccountRepository from the ValroVoModule, written out in full since
 * app.account.AccountRepository is another type; it takes the prepaid notification mapper, and a
 * null result throws a NullPointerException.
 */
package app.di2;

import app.cache.LocalCache;
import app.network.api.NotificationPreferenceApi;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.home.GetPrepaidNotificationDtoMapper;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideNotificationPreferenceRepositoryFactory {
  public static data.account.AccountRepository provideNotificationPreferenceRepository(ValroVoModule instance, NotificationPreferenceApi settingsApi, LocalCache localCache, GetPrepaidNotificationDtoMapper prepaidNotificationDtoMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPreferenceRepository(settingsApi, localCache, prepaidNotificationDtoMapper));
  }
}
