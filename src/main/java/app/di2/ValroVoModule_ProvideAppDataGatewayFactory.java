/*
 * Supplies the AppDataGateway from the ValroVoModule using the same five inputs
 * AppDataGatewayImpl's constructor takes, and throws a NullPointerException on a null result; the
 * OutageRepository factory takes this type.
 */
package app.di2;

import android.content.Context;
import app.cache.LocalCache;
import app.network.api.AccountApi;
import app.repository.AppDataGateway;
import app.util.TextHelper;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideAppDataGatewayFactory {
  public static AppDataGateway provideAppDataGateway(ValroVoModule instance, Context context, LocalCache localCache, TextHelper textHelper, DateFormatter dateFormatter, AccountApi accountApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDataGateway(context, localCache, textHelper, dateFormatter, accountApi));
  }
}
