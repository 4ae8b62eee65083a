/*
 * Supplies GetAccountPostPaidPaymentHistoryDTOMapper instances through the javax.inject Provider
 * interface. It holds one provider for DateFormatter and one for TextHelper, and each get() pulls
 * a value from both and builds a new mapper via newInstance.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.TextHelper;

import javax.inject.Provider;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public final class GetAccountPostPaidPaymentHistoryDTOMapper_Factory implements Provider {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<TextHelper> stringUtilsProvider;

  public GetAccountPostPaidPaymentHistoryDTOMapper_Factory(
      Provider<DateFormatter> dateFormatterProvider, Provider<TextHelper> stringUtilsProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.stringUtilsProvider = stringUtilsProvider;
  }

  public static GetAccountPostPaidPaymentHistoryDTOMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider, Provider<TextHelper> stringUtilsProvider) {
    return new GetAccountPostPaidPaymentHistoryDTOMapper_Factory(dateFormatterProvider, stringUtilsProvider);
  }

  /**
   * Builds a mapper straight from ready instances, without going through either provider.
   */
  public static GetAccountPostPaidPaymentHistoryDTOMapper newInstance(
      DateFormatter dateFormatter, TextHelper stringUtils) {
    return new GetAccountPostPaidPaymentHistoryDTOMapper(dateFormatter, stringUtils);
  }

  @Override
  public GetAccountPostPaidPaymentHistoryDTOMapper get() {
    // Calls both providers on every invocation, so whether mappers share a DateFormatter or
    // TextHelper depends on those providers.
    return newInstance(dateFormatterProvider.get(), stringUtilsProvider.get());
  }
}
