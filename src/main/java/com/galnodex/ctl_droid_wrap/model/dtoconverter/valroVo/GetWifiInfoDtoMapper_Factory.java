package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import app.util.TextHelper;

import ef.a_2;

/**
 * Provider-backed factory for GetWifiInfoDtoMapper.
 */
public final class GetWifiInfoDtoMapper_Factory implements a_2 {
  private final a_2<TextHelper> stringUtilsProvider;

  public GetWifiInfoDtoMapper_Factory(a_2<TextHelper> stringUtilsProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
  }

  @Override
  public GetWifiInfoDtoMapper get() {
    // A new mapper is built on each call.
    return newInstance(stringUtilsProvider.get());
  }

  public static GetWifiInfoDtoMapper_Factory create(a_2<TextHelper> stringUtilsProvider) {
    return new GetWifiInfoDtoMapper_Factory(stringUtilsProvider);
  }

  /**
   * Builds a mapper directly, without a provider.
   */
  public static GetWifiInfoDtoMapper newInstance(TextHelper stringUtils) {
    return new GetWifiInfoDtoMapper(stringUtils);
  }
}
