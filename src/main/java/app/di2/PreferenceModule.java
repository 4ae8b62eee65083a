/*
 * Builds each mapper with new from the formatting helpers passed in, so every call returns a fresh
 * instance, and sharing depends on how the caller scopes the results. Most mappers need only a
 * TextHelper, some also a DateFormatter. Two depend on other components that must be provided
 * first: GetModemInfoDtoMapper on a GetDeviceListDtoMapper, and RetrieveProfileDeviceListDtoMapper
 * on a ValroVoConverter. The module keeps no state.
 */
package app.di2;

import app.repository.BillMapperFactory;
import app.repository.ValroVoConverter;
import app.util.TextHelper;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.SessionInitializeMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.home.BeltaRoProductOrderDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.home.GetPrepaidNotificationDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetDeviceListDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetModemInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetWifiInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.ResetWifiCredentialsDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.RetrieveProfileDeviceListDtoMapper;

/**
 * The DTO mappers that turn back-end responses into the models the screens show.
 */
public final class PreferenceModule {

  public SessionInitializeMapper provideSessionInitializeMapper(TextHelper textHelper) {
    return new SessionInitializeMapper(textHelper);
  }

  /**
   * Unlike the other providers, this one takes the DateFormatter before the TextHelper, and passes
   * both to the constructor in that order.
   */
  public BillMapperFactory provideBillMapperFactory(DateFormatter dateFormatter, TextHelper textHelper) {
    return new BillMapperFactory(dateFormatter, textHelper);
  }

  public BeltaRoProductOrderDtoMapper provideBeltaRoProductOrderDtoMapper(TextHelper textHelper, DateFormatter dateFormatter) {
    return new BeltaRoProductOrderDtoMapper(textHelper, dateFormatter);
  }

  /**
   * The GetDeviceListDtoMapper must be provided before this mapper, and it is handed in as the
   * third constructor argument.
   */
  public GetModemInfoDtoMapper provideGetModemInfoDtoMapper(TextHelper textHelper, DateFormatter dateFormatter, GetDeviceListDtoMapper getDeviceListDtoMapper) {
    return new GetModemInfoDtoMapper(textHelper, dateFormatter, getDeviceListDtoMapper);
  }

  public GetPrepaidNotificationDtoMapper provideGetPrepaidNotificationDtoMapper(TextHelper textHelper) {
    return new GetPrepaidNotificationDtoMapper(textHelper);
  }

  public ResetWifiCredentialsDtoMapper provideResetWifiCredentialsDtoMapper(TextHelper textHelper) {
    return new ResetWifiCredentialsDtoMapper(textHelper);
  }

  public GetWifiInfoDtoMapper provideGetWifiInfoDtoMapper(TextHelper textHelper) {
    return new GetWifiInfoDtoMapper(textHelper);
  }

  /**
   * This takes a ValroVoConverter as well as the two formatting helpers.
   */
  public RetrieveProfileDeviceListDtoMapper provideRetrieveProfileDeviceListDtoMapper(TextHelper textHelper, DateFormatter dateFormatter, ValroVoConverter valroVoConverter) {
    return new RetrieveProfileDeviceListDtoMapper(textHelper, dateFormatter, valroVoConverter);
  }
}
