package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.TextHelper;

import ef.a_2;

import g6.DateFormatter;

/**
 * Provider that builds a new payment history mapper on each get call from the two supplied
 * providers.
 */
public final class GetAccountPostPaidPaymentHistoryDTOMapper_Factory implements a_2 {
  private final a_2<DateFormatter> dateFormatterProvider;

  private final a_2<TextHelper> stringUtilsProvider;

  public GetAccountPostPaidPaymentHistoryDTOMapper_Factory(
      a_2<DateFormatter> dateFormatterProvider, a_2<TextHelper> stringUtilsProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.stringUtilsProvider = stringUtilsProvider;
  }

  public static GetAccountPostPaidPaymentHistoryDTOMapper_Factory create(
      a_2<DateFormatter> dateFormatterProvider, a_2<TextHelper> stringUtilsProvider) {
    return new GetAccountPostPaidPaymentHistoryDTOMapper_Factory(dateFormatterProvider, stringUtilsProvider);
  }

  /**
   * Builds the mapper directly from already resolved dependencies.
   */
  public static GetAccountPostPaidPaymentHistoryDTOMapper newInstance(
      DateFormatter dateFormatter, TextHelper stringUtils) {
    return new GetAccountPostPaidPaymentHistoryDTOMapper(dateFormatter, stringUtils);
  }

  @Override
  public GetAccountPostPaidPaymentHistoryDTOMapper get() {
    // Each call asks both providers again, so the instance returned is never cached here.
    return newInstance(dateFormatterProvider.get(), stringUtilsProvider.get());
  }
}
