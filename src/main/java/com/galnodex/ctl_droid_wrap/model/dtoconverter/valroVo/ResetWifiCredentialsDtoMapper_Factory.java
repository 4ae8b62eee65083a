package com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo;

import app.util.TextHelper;

import ef.a_2;

/**
 * Supplies ResetWifiCredentialsDtoMapper instances, building a new mapper on every get() call from
 * whatever TextHelper the held provider returns at that moment.
 */
public final class ResetWifiCredentialsDtoMapper_Factory implements a_2 {
  private final a_2<TextHelper> stringUtilsProvider;

  public ResetWifiCredentialsDtoMapper_Factory(a_2<TextHelper> stringUtilsProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
  }

  public static ResetWifiCredentialsDtoMapper_Factory create(a_2<TextHelper> stringUtilsProvider) {
    return new ResetWifiCredentialsDtoMapper_Factory(stringUtilsProvider);
  }

  public static ResetWifiCredentialsDtoMapper newInstance(TextHelper stringUtils) {
    return new ResetWifiCredentialsDtoMapper(stringUtils);
  }

  @Override
  public ResetWifiCredentialsDtoMapper get() {
    return newInstance(stringUtilsProvider.get());
  }
}
