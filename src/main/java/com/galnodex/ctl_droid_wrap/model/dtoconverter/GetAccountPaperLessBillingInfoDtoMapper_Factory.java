/*
 * Supplies GetAccountPaperLessBillingInfoDtoMapper instances through the javax.inject Provider
 * interface, built from a DateFormatter provider and a TextHelper provider.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.TextHelper;

import javax.inject.Provider;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public final class GetAccountPaperLessBillingInfoDtoMapper_Factory implements
    Provider<GetAccountPaperLessBillingInfoDtoMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<TextHelper> stringUtilsProvider;

  public GetAccountPaperLessBillingInfoDtoMapper_Factory(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<TextHelper> stringUtilsProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.stringUtilsProvider = stringUtilsProvider;
  }

  /**
   * Static creation that only stores the providers; dependencies are resolved later in get.
   */
  public static GetAccountPaperLessBillingInfoDtoMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<TextHelper> stringUtilsProvider) {
    return new GetAccountPaperLessBillingInfoDtoMapper_Factory(dateFormatterProvider,
        stringUtilsProvider);
  }

  /**
   * Builds a mapper straight from ready dependencies, the same path get takes after resolving
   * them.
   */
  public static GetAccountPaperLessBillingInfoDtoMapper newInstance(DateFormatter dateFormatter,
      TextHelper stringUtils) {
    return new GetAccountPaperLessBillingInfoDtoMapper(dateFormatter, stringUtils);
  }

  @Override
  public GetAccountPaperLessBillingInfoDtoMapper get() {
    // Each call resolves the date formatter then the text helper and returns a new mapper; nothing
    // is cached here.
    return newInstance(dateFormatterProvider.get(), stringUtilsProvider.get());
  }
}
