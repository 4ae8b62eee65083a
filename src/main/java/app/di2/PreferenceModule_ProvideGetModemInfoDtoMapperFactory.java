/*
 * Supplies the GetModemInfoDtoMapper through the PreferenceModule, handing it a
 * GetDeviceListDtoMapper besides the text helper and date formatter; a null from the module raises
 * a NullPointerException, and the ValroVoRepository factory takes the result's type.
 */
package app.di2;

import app.util.TextHelper;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetDeviceListDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetModemInfoDtoMapper;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideGetModemInfoDtoMapperFactory {
  public static GetModemInfoDtoMapper provideGetModemInfoDtoMapper(PreferenceModule instance, TextHelper textHelper, DateFormatter dateFormatter, GetDeviceListDtoMapper getDeviceListDtoMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetModemInfoDtoMapper(textHelper, dateFormatter, getDeviceListDtoMapper));
  }
}
