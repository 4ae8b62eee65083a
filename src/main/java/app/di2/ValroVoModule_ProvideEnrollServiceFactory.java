/*
 * Supplies the EnrollService from the ValroVoModule with the local cache, a ProfileApi named
 * enrollApi and the text helper, throwing a NullPointerException if the module returns null.
 */
package app.di2;

import app.cache.LocalCache;
import app.enroll.EnrollService;
import app.network.api.ProfileApi;
import app.util.TextHelper;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideEnrollServiceFactory {
  public static EnrollService provideEnrollService(ValroVoModule instance, LocalCache localCache, ProfileApi enrollApi, TextHelper textHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnrollService(localCache, enrollApi, textHelper));
  }
}
