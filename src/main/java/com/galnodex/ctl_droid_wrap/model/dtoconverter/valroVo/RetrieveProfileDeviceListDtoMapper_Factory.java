/*
 * Creates RetrieveProfileDeviceListDtoMapper instances for dependency injection from three
 * Providers: a TextHelper, a DateFormatter and a ValroVoConverter. create and the constructor only
 * store the providers. get resolves all three and hands them to newInstance, which calls the
 * mapper's constructor in the same order.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import app.repository.ValroVoConverter;

import app.util.TextHelper;

import javax.inject.Provider;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public final class RetrieveProfileDeviceListDtoMapper_Factory implements Provider {
  private final Provider<TextHelper> stringUtilsProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<ValroVoConverter> deviceDataConvertersProvider;

  public RetrieveProfileDeviceListDtoMapper_Factory(Provider<TextHelper> stringUtilsProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<ValroVoConverter> deviceDataConvertersProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.deviceDataConvertersProvider = deviceDataConvertersProvider;
  }

  public static RetrieveProfileDeviceListDtoMapper_Factory create(
      Provider<TextHelper> stringUtilsProvider, Provider<DateFormatter> dateFormatterProvider,
      Provider<ValroVoConverter> deviceDataConvertersProvider) {
    return new RetrieveProfileDeviceListDtoMapper_Factory(stringUtilsProvider, dateFormatterProvider, deviceDataConvertersProvider);
  }

  /**
   * Builds a mapper directly from ready instances, without going through the providers.
   */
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
    // Resolves every provider on each call, so each get yields a new mapper.
    return newInstance(stringUtilsProvider.get(), dateFormatterProvider.get(), deviceDataConvertersProvider.get());
  }
}
