/*
 * Gets the profile device list mapper from
 * PreferenceModule.provideRetrieveProfileDeviceListDtoMapper, passing the text helper, date
 * formatter and converter through unchanged, and throws a NullPointerException when that method
 * returns null, so a null mapper never reaches the graph.
 */
package d3;

import app.di2.PreferenceModule;
import app.repository.ValroVoConverter;
import app.util.TextHelper;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.RetrieveProfileDeviceListDtoMapper;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideRetrieveProfileDeviceListDtoMapperFactory {
  public static RetrieveProfileDeviceListDtoMapper provideRetrieveProfileDeviceListDtoMapper(PreferenceModule instance, TextHelper textHelper, DateFormatter dateFormatter, ValroVoConverter valroVoConverter) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrieveProfileDeviceListDtoMapper(textHelper, dateFormatter, valroVoConverter));
  }
}
