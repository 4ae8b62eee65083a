/*
 * Builds GetWifiInfoDtoMapper instances for dependency injection, asking the TextHelper provider
 * for a value and constructing a new mapper on every get() call.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import app.util.TextHelper;

import javax.inject.Provider;

public final class GetWifiInfoDtoMapper_Factory implements Provider {
  private final Provider<TextHelper> stringUtilsProvider;

  public GetWifiInfoDtoMapper_Factory(Provider<TextHelper> stringUtilsProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
  }

  @Override
  public GetWifiInfoDtoMapper get() {
    return newInstance(stringUtilsProvider.get());
  }

  public static GetWifiInfoDtoMapper_Factory create(Provider<TextHelper> stringUtilsProvider) {
    return new GetWifiInfoDtoMapper_Factory(stringUtilsProvider);
  }

  public static GetWifiInfoDtoMapper newInstance(TextHelper stringUtils) {
    return new GetWifiInfoDtoMapper(stringUtils);
  }
}
