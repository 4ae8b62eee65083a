package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import utils.StringUtils;

import ef.a_2;

import formatter.DateFormatter;

/**
 * Provider for the paperless billing mapper; each get builds a new instance.
 */
public final class GetAccountPaperLessBillingInfoDtoMapper_Factory implements
    a_2<GetAccountPaperLessBillingInfoDtoMapper> {
  private final a_2<DateFormatter> dateFormatterProvider;

  private final a_2<StringUtils> stringUtilsProvider;

  public GetAccountPaperLessBillingInfoDtoMapper_Factory(
      a_2<DateFormatter> dateFormatterProvider,
      a_2<StringUtils> stringUtilsProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.stringUtilsProvider = stringUtilsProvider;
  }

  public static GetAccountPaperLessBillingInfoDtoMapper_Factory create(
      a_2<DateFormatter> dateFormatterProvider,
      a_2<StringUtils> stringUtilsProvider) {
    return new GetAccountPaperLessBillingInfoDtoMapper_Factory(dateFormatterProvider,
        stringUtilsProvider);
  }

  /**
   * Static route to the constructor when both dependencies are already held.
   */
  public static GetAccountPaperLessBillingInfoDtoMapper newInstance(DateFormatter dateFormatter,
      StringUtils stringUtils) {
    return new GetAccountPaperLessBillingInfoDtoMapper(dateFormatter, stringUtils);
  }

  @Override
  public GetAccountPaperLessBillingInfoDtoMapper get() {
    return newInstance(dateFormatterProvider.get(), stringUtilsProvider.get());
  }
}
