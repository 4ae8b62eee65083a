/*
 * Supplies the GetWifiInfoDtoMapper from the PreferenceModule with the text helper, throwing a
 * NullPointerException on a null result; the ValroVoRepository factory takes this type.
 */
package app.di2;

import app.util.TextHelper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetWifiInfoDtoMapper;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideGetWifiInfoDtoMapperFactory {
  public static GetWifiInfoDtoMapper provideGetWifiInfoDtoMapper(PreferenceModule instance, TextHelper textHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetWifiInfoDtoMapper(textHelper));
  }
}
