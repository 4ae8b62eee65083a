/*
 * Builds ResetWifiCredentialsDtoMapper instances for dependency injection, passing the TextHelper
 * that its Provider yields to the mapper's constructor.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import app.util.TextHelper;

import javax.inject.Provider;

public final class ResetWifiCredentialsDtoMapper_Factory implements Provider {
  private final Provider<TextHelper> stringUtilsProvider;

  public ResetWifiCredentialsDtoMapper_Factory(Provider<TextHelper> stringUtilsProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
  }

  public static ResetWifiCredentialsDtoMapper_Factory create(Provider<TextHelper> stringUtilsProvider) {
    return new ResetWifiCredentialsDtoMapper_Factory(stringUtilsProvider);
  }

  public static ResetWifiCredentialsDtoMapper newInstance(TextHelper stringUtils) {
    return new ResetWifiCredentialsDtoMapper(stringUtils);
  }

  @Override
  public ResetWifiCredentialsDtoMapper get() {
    // Asks the provider again on every call, so each get returns a new mapper.
    return newInstance(stringUtilsProvider.get());
  }
}
