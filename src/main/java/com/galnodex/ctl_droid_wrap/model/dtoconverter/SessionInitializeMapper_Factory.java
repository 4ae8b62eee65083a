/*
 * Supplies SessionInitializeMapper instances through javax.inject Provider: create wraps a
 * TextHelper provider, get() asks it for a value each time and builds a new mapper, and
 * newInstance builds one from a ready TextHelper.
 */
package com.galnodex.ctl_droid_wrap.model.dtoconverter;

import app.util.TextHelper;

import javax.inject.Provider;

public final class SessionInitializeMapper_Factory implements Provider {
  private final Provider<TextHelper> stringUtilsProvider;

  public SessionInitializeMapper_Factory(Provider<TextHelper> stringUtilsProvider) {
    this.stringUtilsProvider = stringUtilsProvider;
  }

  public static SessionInitializeMapper_Factory create(Provider<TextHelper> stringUtilsProvider) {
    return new SessionInitializeMapper_Factory(stringUtilsProvider);
  }

  public static SessionInitializeMapper newInstance(TextHelper stringUtils) {
    return new SessionInitializeMapper(stringUtils);
  }

  @Override
  public SessionInitializeMapper get() {
    return newInstance(stringUtilsProvider.get());
  }
}
