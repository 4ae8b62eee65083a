package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import app.repository.ValroVoConverter;
import app.util.TextHelper;

import ef.a_2;

/**
 * Provider-backed factory. Each get() builds a new mapper from freshly obtained dependencies.
 */
public final class GetDeviceListDtoMapper_Factory implements a_2 {
  private final a_2<TextHelper> stringUtilsProvider;

  private final a_2<ValroVoConverter> deviceDataConvertersProvider;

  public GetDeviceListDtoMapper_Factory(a_2<TextHelper> stringUtilsProvider,
      a_2<ValroVoConverter> deviceDataConvertersProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
    this.deviceDataConvertersProvider = deviceDataConvertersProvider;
  }

  @Override
  public GetDeviceListDtoMapper get() {
    // Each call returns a new instance, so the stored flags are not shared between calls.
    return newInstance(stringUtilsProvider.get(), deviceDataConvertersProvider.get());
  }

  public static GetDeviceListDtoMapper_Factory create(
      a_2<TextHelper> stringUtilsProvider,
      a_2<ValroVoConverter> deviceDataConvertersProvider) {
    return new GetDeviceListDtoMapper_Factory(stringUtilsProvider, deviceDataConvertersProvider);
  }

  /**
   * Builds a mapper directly, without going through providers.
   */
  public static GetDeviceListDtoMapper newInstance(TextHelper stringUtils,
      ValroVoConverter deviceDataConverters) {
    return new GetDeviceListDtoMapper(stringUtils, deviceDataConverters);
  }
}
