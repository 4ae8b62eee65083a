/*
 * Supplies GetPrepaidNotificationDtoMapper instances through javax.inject. It resolves the text
 * helper provider anew on every get call and passes the result to the mapper's constructor. create
 * wraps a provider, and newInstance builds a mapper from a ready helper; nothing is cached.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter.home;

import app.util.TextHelper;

import javax.inject.Provider;

public final class GetPrepaidNotificationDtoMapper_Factory implements Provider<GetPrepaidNotificationDtoMapper> {
  private final Provider<TextHelper> stringUtilsProvider;

  public GetPrepaidNotificationDtoMapper_Factory(Provider<TextHelper> stringUtilsProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
  }

  @Override
  public GetPrepaidNotificationDtoMapper get() {
    return newInstance(stringUtilsProvider.get());
  }

  public static GetPrepaidNotificationDtoMapper_Factory create(
      Provider<TextHelper> stringUtilsProvider) {
    return new GetPrepaidNotificationDtoMapper_Factory(stringUtilsProvider);
  }

  public static GetPrepaidNotificationDtoMapper newInstance(TextHelper stringUtils) {
    return new GetPrepaidNotificationDtoMapper(stringUtils);
  }
}
