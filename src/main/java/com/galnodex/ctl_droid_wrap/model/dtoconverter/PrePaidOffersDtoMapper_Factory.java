/*
 * Supplies PrePaidOffersDtoMapper instances through javax.inject Provider, building a new mapper
 * from the TextHelper provider on each get(), so each returned mapper has its own working lists.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.TextHelper;

import javax.inject.Provider;

public final class PrePaidOffersDtoMapper_Factory implements Provider {
  private final Provider<TextHelper> stringutilsProvider;

  public PrePaidOffersDtoMapper_Factory(Provider<TextHelper> stringutilsProvider) {
    this.stringutilsProvider = stringutilsProvider;
  }

  public static PrePaidOffersDtoMapper_Factory create(Provider<TextHelper> stringutilsProvider) {
    return new PrePaidOffersDtoMapper_Factory(stringutilsProvider);
  }

  public static PrePaidOffersDtoMapper newInstance(TextHelper stringUtils) {
    return new PrePaidOffersDtoMapper(stringUtils);
  }

  @Override
  public PrePaidOffersDtoMapper get() {
    return newInstance(stringutilsProvider.get());
  }
}
