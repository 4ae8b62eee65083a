package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import app.repository.ValroVoConverter;

import app.util.TextHelper;

import ef.a_2;

import formatter.DateFormatter;

/**
 * Supplies RetrieveProfileDeviceListDtoMapper instances. Each get() builds a new mapper from the
 * three providers.
 */
public final class RetrieveProfileDeviceListDtoMapper_Factory implements a_2 {
  private final a_2<TextHelper> stringUtilsProvider;

  private final a_2<DateFormatter> dateFormatterProvider;

  private final a_2<ValroVoConverter> deviceDataConvertersProvider;

  public RetrieveProfileDeviceListDtoMapper_Factory(a_2<TextHelper> stringUtilsProvider,
      a_2<DateFormatter> dateFormatterProvider,
      a_2<ValroVoConverter> deviceDataConvertersProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.deviceDataConvertersProvider = deviceDataConvertersProvider;
  }

  public static RetrieveProfileDeviceListDtoMapper_Factory create(
      a_2<TextHelper> stringUtilsProvider, a_2<DateFormatter> dateFormatterProvider,
      a_2<ValroVoConverter> deviceDataConvertersProvider) {
    return new RetrieveProfileDeviceListDtoMapper_Factory(stringUtilsProvider, dateFormatterProvider, deviceDataConvertersProvider);
  }

  public static RetrieveProfileDeviceListDtoMapper newInstance(TextHelper stringUtils,
      DateFormatter dateFormatter, ValroVoConverter deviceDataConverters) {
    return new RetrieveProfileDeviceListDtoMapper(stringUtils, dateFormatter, deviceDataConverters);
  }

  /**
   * Whether the ValroVoConverter is shared between mappers depends on its provider.
   * setConnectedDeviceList on one mapper affects others that share it.
   */
  @Override
  public RetrieveProfileDeviceListDtoMapper get() {
    return newInstance(stringUtilsProvider.get(), dateFormatterProvider.get(), deviceDataConvertersProvider.get());
  }
}
