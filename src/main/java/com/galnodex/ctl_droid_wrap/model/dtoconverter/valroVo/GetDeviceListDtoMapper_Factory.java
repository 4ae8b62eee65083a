/*
 * Builds GetDeviceListDtoMapper instances for dependency injection from a TextHelper provider and
 * a ValroVoConverter provider. get() asks both providers for a value on every call and passes them
 * to newInstance, so each get() yields a separate mapper with its own flag fields, while create
 * only wraps the providers for later use.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import app.repository.ValroVoConverter;
import app.util.TextHelper;

import javax.inject.Provider;

public final class GetDeviceListDtoMapper_Factory implements Provider {
  private final Provider<TextHelper> stringUtilsProvider;

  private final Provider<ValroVoConverter> deviceDataConvertersProvider;

  public GetDeviceListDtoMapper_Factory(Provider<TextHelper> stringUtilsProvider,
      Provider<ValroVoConverter> deviceDataConvertersProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
    this.deviceDataConvertersProvider = deviceDataConvertersProvider;
  }

  /**
   * Each call constructs a new mapper; whether the helpers inside are shared depends on what the
   * two providers return.
   */
  @Override
  public GetDeviceListDtoMapper get() {
    return newInstance(stringUtilsProvider.get(), deviceDataConvertersProvider.get());
  }

  public static GetDeviceListDtoMapper_Factory create(
      Provider<TextHelper> stringUtilsProvider,
      Provider<ValroVoConverter> deviceDataConvertersProvider) {
    return new GetDeviceListDtoMapper_Factory(stringUtilsProvider, deviceDataConvertersProvider);
  }

  /**
   * Builds a mapper directly from ready helpers without going through any provider.
   */
  public static GetDeviceListDtoMapper newInstance(TextHelper stringUtils,
      ValroVoConverter deviceDataConverters) {
    return new GetDeviceListDtoMapper(stringUtils, deviceDataConverters);
  }
}
