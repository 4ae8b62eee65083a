/*
 * Supplies the ForgotPasswordService from the ValroVoModule with a LoginApi named registrationApi,
 * the text helper and the local cache, throwing a NullPointerException if the module returns null.
 */
package app.di2;

import app.auth.service.ForgotPasswordService;
import app.cache.LocalCache;
import app.network.api.LoginApi;
import app.util.TextHelper;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideForgotPasswordServiceFactory {
  public static ForgotPasswordService provideForgotPasswordService(ValroVoModule instance, LoginApi registrationApi, TextHelper textHelper, LocalCache localCache) {
    return Preconditions.checkNotNullFromProvides(instance.provideForgotPasswordService(registrationApi, textHelper, localCache));
  }
}
