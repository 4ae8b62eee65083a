package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import utils.StringUtils;

import ef.a_2;

import formatter.DateFormatter;

/**
 * Provider for the notification preference mapper; each get builds a new instance.
 */
public final class GetAccountNotificationsPreferenceDtoMapper_Factory implements a_2<GetAccountNotificationsPreferenceDtoMapper> {
  private final a_2<DateFormatter> dateFormatterProvider;

  private final a_2<StringUtils> stringUtilsProvider;

  public GetAccountNotificationsPreferenceDtoMapper_Factory(
      a_2<DateFormatter> dateFormatterProvider,
      a_2<StringUtils> stringUtilsProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.stringUtilsProvider = stringUtilsProvider;
  }

  public static GetAccountNotificationsPreferenceDtoMapper_Factory create(
      a_2<DateFormatter> dateFormatterProvider,
      a_2<StringUtils> stringUtilsProvider) {
    return new GetAccountNotificationsPreferenceDtoMapper_Factory(dateFormatterProvider, stringUtilsProvider);
  }

  /**
   * Static route to the constructor when the formatter and string helper are already held.
   */
  public static GetAccountNotificationsPreferenceDtoMapper newInstance(DateFormatter dateFormatter,
      StringUtils stringUtils) {
    return new GetAccountNotificationsPreferenceDtoMapper(dateFormatter, stringUtils);
  }

  @Override
  public GetAccountNotificationsPreferenceDtoMapper get() {
    return newInstance(dateFormatterProvider.get(), stringUtilsProvider.get());
  }
}
