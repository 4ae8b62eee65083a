package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import utils.StringUtils;

import ef.a_2;

/**
 * Provider building the mapper with a fresh StringUtils from its provider on each get call.
 */
public final class AlterNativeNumberDtoMapper_Factory implements a_2<AlterNativeNumberDtoMapper> {
  private final a_2<StringUtils> stringUtilsProvider;

  public AlterNativeNumberDtoMapper_Factory(a_2<StringUtils> stringUtilsProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
  }

  public static AlterNativeNumberDtoMapper_Factory create(
      a_2<StringUtils> stringUtilsProvider) {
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
