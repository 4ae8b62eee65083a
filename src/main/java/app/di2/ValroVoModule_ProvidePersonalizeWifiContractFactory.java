/*
 * Supplies the PersonalizeWifiContract from the ValroVoModule with five dependencies, ending with
 * the BelreNiaContract the BelreNiaContract factory supplies; a null result throws a
 * NullPointerException.
 */
package app.di2;

import app.cache.LocalCache;
import app.network.api.BelreNiaApi;
import app.preferences.PreferenceStore;
import app.util.ResourceReader;
import belrenia.presenter.BelreNiaContract;
import belrenia.wifi.PersonalizeWifiContract;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvidePersonalizeWifiContractFactory {
  /**
   * Its arguments reach the module unchanged and in the order received.
   */
  public static PersonalizeWifiContract providePersonalizeWifiContract(ValroVoModule instance, LocalCache localCache, ResourceReader resourceReader, PreferenceStore preferenceStore, BelreNiaApi belreNiaApi, BelreNiaContract belreNiaContract) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonalizeWifiContract(localCache, resourceReader, preferenceStore, belreNiaApi, belreNiaContract));
  }
}
