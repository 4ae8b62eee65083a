package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import utils.StringUtils;

import javax.inject.Provider;

/**
 * Provider building the mapper with a fresh StringUtils from its provider on each get call.
 */
public final class AlterNativeNumberDtoMapper_Factory implements Provider<AlterNativeNumberDtoMapper> {
  private final Provider<StringUtils> stringUtilsProvider;

  public AlterNativeNumberDtoMapper_Factory(Provider<StringUtils> stringUtilsProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
  }

  public static AlterNativeNumberDtoMapper_Factory create(
      Provider<StringUtils> stringUtilsProvider) {
    return new AlterNativeNumberDtoMapper_Factory(stringUtilsProvider);
  }

  /**
   * Static route to the constructor for callers that already hold the dependency.
   */
  public static AlterNativeNumberDtoMapper newInstance(StringUtils stringUtils) {
    return new AlterNativeNumberDtoMapper(stringUtils);
  }

  @Override
  public AlterNativeNumberDtoMapper get() {
    return newInstance(stringUtilsProvider.get());
  }
}
