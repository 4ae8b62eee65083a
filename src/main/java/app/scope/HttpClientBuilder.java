package app.scope;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Default implementation of {@link Dispatchers} that uses the default scope.
 */
public final class HttpClientBuilder implements Dispatchers {
  /**
   * Returns the IO dispatcher, through the shared default.
   */
  @Override
  public CoroutineDispatcher getScope() {
    return ScopeProviderDefaults.defaultScope(this);
  }
}
