package app.scope;

import zf.c0_2;

/**
 * Default implementation of {@link Dispatchers} that uses the default scope.
 */
public final class HttpClientBuilder implements Dispatchers {
  /**
   * Returns whatever r0_2.b() supplies, through the shared default.
   */
  @Override
  public c0_2 getScope() {
    return ScopeProviderDefaults.defaultScope(this);
  }
}
