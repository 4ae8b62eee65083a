/*
 * Builds GetModemInfoDtoMapper instances for dependency injection from providers of a TextHelper,
 * a DateFormatter and a GetDeviceListDtoMapper. get() asks all three providers for a value on
 * every call and passes them to newInstance. When the device list provider is a
 * GetDeviceListDtoMapper_Factory, each modem mapper receives its own new device list mapper, so
 * the flags that one modem mapper passes on live in a separate mapper instance.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import app.util.TextHelper;

import javax.inject.Provider;

public final class GetModemInfoDtoMapper_Factory implements Provider {
  private final Provider<TextHelper> stringUtilsProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<GetDeviceListDtoMapper> getDeviceListDtoMapperProvider;

  public GetModemInfoDtoMapper_Factory(Provider<TextHelper> stringUtilsProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<GetDeviceListDtoMapper> getDeviceListDtoMapperProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.getDeviceListDtoMapperProvider = getDeviceListDtoMapperProvider;
  }

  /**
   * The three providers are asked in constructor-argument order, once per call.
   */
  @Override
  public GetModemInfoDtoMapper get() {
    return newInstance(stringUtilsProvider.get(), dateFormatterProvider.get(), getDeviceListDtoMapperProvider.get());
  }

  /**
   * Only stores the providers; no mapper is built until get() is called.
   */
  public static GetModemInfoDtoMapper_Factory create(Provider<TextHelper> stringUtilsProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<GetDeviceListDtoMapper> getDeviceListDtoMapperProvider) {
    return new GetModemInfoDtoMapper_Factory(stringUtilsProvider, dateFormatterProvider, getDeviceListDtoMapperProvider);
  }

  /**
   * Builds a mapper directly from ready helpers, bypassing the providers.
   */
  public static GetModemInfoDtoMapper newInstance(TextHelper stringUtils,
      DateFormatter dateFormatter, GetDeviceListDtoMapper getDeviceListDtoMapper) {
    return new GetModemInfoDtoMapper(stringUtils, dateFormatter, getDeviceListDtoMapper);
  }
}
