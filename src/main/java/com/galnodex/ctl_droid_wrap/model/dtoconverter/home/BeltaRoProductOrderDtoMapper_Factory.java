/*
 * Supplies BeltaRoProductOrderDtoMapper instances through the javax.inject Provider interface. The
 * factory holds one provider per mapper constructor argument. Each get() call asks both providers
 * for a value and builds a new mapper through newInstance. create wraps a pair of providers in a
 * new factory, and newInstance builds a mapper directly from ready values.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.home;

import app.util.TextHelper;

import javax.inject.Provider;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public final class BeltaRoProductOrderDtoMapper_Factory implements Provider<BeltaRoProductOrderDtoMapper> {
  private final Provider<TextHelper> stringUtilsProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public BeltaRoProductOrderDtoMapper_Factory(Provider<TextHelper> stringUtilsProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public BeltaRoProductOrderDtoMapper get() {
    return newInstance(stringUtilsProvider.get(), dateFormatterProvider.get());
  }

  public static BeltaRoProductOrderDtoMapper_Factory create(
      Provider<TextHelper> stringUtilsProvider, Provider<DateFormatter> dateFormatterProvider) {
    return new BeltaRoProductOrderDtoMapper_Factory(stringUtilsProvider, dateFormatterProvider);
  }

  public static BeltaRoProductOrderDtoMapper newInstance(TextHelper stringUtils,
      DateFormatter dateFormatter) {
    return new BeltaRoProductOrderDtoMapper(stringUtils, dateFormatter);
  }
}
