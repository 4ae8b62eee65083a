package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.TextHelper;

import ef.a_2;

/**
 * Provider that builds a new session initialize mapper on each get call.
 */
public final class SessionInitializeMapper_Factory implements a_2 {
  private final a_2<TextHelper> stringUtilsProvider;

  public SessionInitializeMapper_Factory(a_2<TextHelper> stringUtilsProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
  }

  public static SessionInitializeMapper_Factory create(a_2<TextHelper> stringUtilsProvider) {
    return new SessionInitializeMapper_Factory(stringUtilsProvider);
  }

  public static SessionInitializeMapper newInstance(TextHelper stringUtils) {
    return new SessionInitializeMapper(stringUtils);
  }

  @Override
  public SessionInitializeMapper get() {
    // The text helper is fetched again on each call, and the new mapper is not cached here.
    return newInstance(stringUtilsProvider.get());
  }
}
