/*
 * Supplies the ResetWifiCredentialsDtoMapper from the PreferenceModule with the text helper,
 * throwing a NullPointerException on a null result; the ValroVoRepository factory takes this type.
 */
package app.di2;

import app.util.TextHelper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.ResetWifiCredentialsDtoMapper;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideResetWifiCredentialsDtoMapperFactory {
  public static ResetWifiCredentialsDtoMapper provideResetWifiCredentialsDtoMapper(PreferenceModule instance, TextHelper textHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideResetWifiCredentialsDtoMapper(textHelper));
  }
}
