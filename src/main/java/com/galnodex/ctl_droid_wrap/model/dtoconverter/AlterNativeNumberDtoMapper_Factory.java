/*
 * Supplies AlterNativeNumberDtoMapper instances through the javax.inject Provider interface,
 * holding only the TextHelper provider it was created with.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.TextHelper;

import javax.inject.Provider;

/**
 * Provider building the mapper with a fresh TextHelper from its provider on each get call.
 */
public final class AlterNativeNumberDtoMapper_Factory implements Provider<AlterNativeNumberDtoMapper> {
  private final Provider<TextHelper> stringUtilsProvider;

  public AlterNativeNumberDtoMapper_Factory(Provider<TextHelper> stringUtilsProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
  }

  /**
   * Only stores the provider; no mapper is built until get is called.
   */
  public static AlterNativeNumberDtoMapper_Factory create(
      Provider<TextHelper> stringUtilsProvider) {
    return new AlterNativeNumberDtoMapper_Factory(stringUtilsProvider);
  }

  /**
   * Builds a mapper straight from a helper with no provider involved; get delegates here after
   * resolving its provider.
   */
  public static AlterNativeNumberDtoMapper newInstance(TextHelper stringUtils) {
    return new AlterNativeNumberDtoMapper(stringUtils);
  }

  @Override
  public AlterNativeNumberDtoMapper get() {
    return newInstance(stringUtilsProvider.get());
  }
}
