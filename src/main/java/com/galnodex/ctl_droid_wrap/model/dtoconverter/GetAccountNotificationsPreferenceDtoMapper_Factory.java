/*
 * Supplies GetAccountNotificationsPreferenceDtoMapper instances through the javax.inject Provider
 * interface, resolving a DateFormatter and a TextHelper from their providers.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.TextHelper;

import javax.inject.Provider;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public final class GetAccountNotificationsPreferenceDtoMapper_Factory implements Provider<GetAccountNotificationsPreferenceDtoMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<TextHelper> stringUtilsProvider;

  public GetAccountNotificationsPreferenceDtoMapper_Factory(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<TextHelper> stringUtilsProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.stringUtilsProvider = stringUtilsProvider;
  }

  /**
   * Only wraps the given providers; no dependency is resolved and no mapper is built here.
   */
  public static GetAccountNotificationsPreferenceDtoMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<TextHelper> stringUtilsProvider) {
    return new GetAccountNotificationsPreferenceDtoMapper_Factory(dateFormatterProvider, stringUtilsProvider);
  }

  /**
   * Direct construction path taking ready dependencies; get calls it after resolving both
   * providers.
   */
  public static GetAccountNotificationsPreferenceDtoMapper newInstance(DateFormatter dateFormatter,
      TextHelper stringUtils) {
    return new GetAccountNotificationsPreferenceDtoMapper(dateFormatter, stringUtils);
  }

  @Override
  public GetAccountNotificationsPreferenceDtoMapper get() {
    // Every call asks both providers again and builds a separate mapper, so any caching depends on
    // the providers themselves.
    return newInstance(dateFormatterProvider.get(), stringUtilsProvider.get());
  }
}
