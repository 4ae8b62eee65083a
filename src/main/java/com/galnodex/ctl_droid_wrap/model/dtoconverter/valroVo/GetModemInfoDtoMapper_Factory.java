package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import format.DateFormatter;
import app.util.TextHelper;

import ef.a_2;

/**
 * Provider-backed factory for GetModemInfoDtoMapper. The device list mapper comes from its own
 * provider.
 */
public final class GetModemInfoDtoMapper_Factory implements a_2 {
  private final a_2<TextHelper> stringUtilsProvider;

  private final a_2<DateFormatter> dateFormatterProvider;

  private final a_2<GetDeviceListDtoMapper> getDeviceListDtoMapperProvider;

  public GetModemInfoDtoMapper_Factory(a_2<TextHelper> stringUtilsProvider,
      a_2<DateFormatter> dateFormatterProvider,
      a_2<GetDeviceListDtoMapper> getDeviceListDtoMapperProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.getDeviceListDtoMapperProvider = getDeviceListDtoMapperProvider;
  }

  @Override
  public GetModemInfoDtoMapper get() {
    // Providers are read on each get(), so every mapper gets whatever instances they return.
    return newInstance(stringUtilsProvider.get(), dateFormatterProvider.get(), getDeviceListDtoMapperProvider.get());
  }

  public static GetModemInfoDtoMapper_Factory create(a_2<TextHelper> stringUtilsProvider,
      a_2<DateFormatter> dateFormatterProvider,
      a_2<GetDeviceListDtoMapper> getDeviceListDtoMapperProvider) {
    return new GetModemInfoDtoMapper_Factory(stringUtilsProvider, dateFormatterProvider, getDeviceListDtoMapperProvider);
  }

  /**
   * Builds a mapper directly from the given dependencies.
   */
  public static GetModemInfoDtoMapper newInstance(TextHelper stringUtils,
      DateFormatter dateFormatter, GetDeviceListDtoMapper getDeviceListDtoMapper) {
    return new GetModemInfoDtoMapper(stringUtils, dateFormatter, getDeviceListDtoMapper);
  }
}
