/*
 * Supplies the EulaSource from the ValroVoModule with six dependencies, the BelreNiaApi and the
 * BelreNiaContract among them, throwing a NullPointerException if the module returns null.
 */
package app.di2;

import app.belrenia.eula.EulaSource;
import app.cache.LocalCache;
import app.network.api.BelreNiaApi;
import app.util.ResourceReader;
import app.util.TextHelper;
import belrenia.presenter.BelreNiaContract;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideEulaSourceFactory {
  /**
   * The contract is the type the BelreNiaContract factory returns, so both Wi-Fi features share
   * its inputs.
   */
  public static EulaSource provideEulaSource(ValroVoModule instance, LocalCache localCache, ResourceReader resourceReader, BelreNiaApi belreNiaApi, BelreNiaContract belreNiaContract, TextHelper textHelper, DateFormatter dateFormatter) {
    return Preconditions.checkNotNullFromProvides(instance.provideEulaSource(localCache, resourceReader, belreNiaApi, belreNiaContract, textHelper, dateFormatter));
  }
}
