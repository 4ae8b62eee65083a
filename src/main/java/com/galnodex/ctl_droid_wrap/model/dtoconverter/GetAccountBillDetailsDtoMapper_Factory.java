package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import utils.StringUtils;

import ef.a_2;

import formatter.DateFormatter;

/**
 * Provider for the bill details mapper; each get builds a new mapper from both providers.
 */
public final class GetAccountBillDetailsDtoMapper_Factory implements a_2<GetAccountBillDetailsDtoMapper> {
  private final a_2<DateFormatter> dateFormatterProvider;

  private final a_2<StringUtils> stringUtilsProvider;

  public GetAccountBillDetailsDtoMapper_Factory(a_2<DateFormatter> dateFormatterProvider,
      a_2<StringUtils> stringUtilsProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.stringUtilsProvider = stringUtilsProvider;
  }

  public static GetAccountBillDetailsDtoMapper_Factory create(
      a_2<DateFormatter> dateFormatterProvider,
      a_2<StringUtils> stringUtilsProvider) {
    return new GetAccountBillDetailsDtoMapper_Factory(dateFormatterProvider, stringUtilsProvider);
  }

  /**
   * Static route to the constructor when both dependencies are already at hand.
   */
  public static GetAccountBillDetailsDtoMapper newInstance(DateFormatter dateFormatter,
      StringUtils stringUtils) {
    return new GetAccountBillDetailsDtoMapper(dateFormatter, stringUtils);
  }

  @Override
  public GetAccountBillDetailsDtoMapper get() {
    return newInstance(dateFormatterProvider.get(), stringUtilsProvider.get());
  }
}
