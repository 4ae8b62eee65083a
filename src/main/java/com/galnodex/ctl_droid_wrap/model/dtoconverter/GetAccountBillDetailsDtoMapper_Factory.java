/*
 * Supplies GetAccountBillDetailsDtoMapper instances through the javax.inject Provider interface
 * from a DateFormatter provider and a TextHelper provider.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.TextHelper;

import javax.inject.Provider;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public final class GetAccountBillDetailsDtoMapper_Factory implements Provider<GetAccountBillDetailsDtoMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<TextHelper> stringUtilsProvider;

  public GetAccountBillDetailsDtoMapper_Factory(Provider<DateFormatter> dateFormatterProvider,
      Provider<TextHelper> stringUtilsProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.stringUtilsProvider = stringUtilsProvider;
  }

  /**
   * Only stores the two providers; nothing is resolved until get.
   */
  public static GetAccountBillDetailsDtoMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<TextHelper> stringUtilsProvider) {
    return new GetAccountBillDetailsDtoMapper_Factory(dateFormatterProvider, stringUtilsProvider);
  }

  /**
   * Builds a mapper directly from ready dependencies, bypassing the providers.
   */
  public static GetAccountBillDetailsDtoMapper newInstance(DateFormatter dateFormatter,
      TextHelper stringUtils) {
    return new GetAccountBillDetailsDtoMapper(dateFormatter, stringUtils);
  }

  @Override
  public GetAccountBillDetailsDtoMapper get() {
    // Each call resolves both providers, date formatter first, and returns a new mapper; nothing
    // is cached between calls.
    return newInstance(dateFormatterProvider.get(), stringUtilsProvider.get());
  }
}
