/*
 * Builds a new SplitInstallInfoProvider on each c() call from what the delegate's c() returns,
 * which must be a Context or the cast throws ClassCastException.
 */
package app.splitinstall;

import android.content.Context;

import y9.h0_2;

public final class SplitInstallInfoProviderFactory implements h0_2 {
  private final h0_2 delegate;

  public SplitInstallInfoProviderFactory(h0_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object c() {
    Context context = (Context) delegate.c();
    return new SplitInstallInfoProvider(context);
  }
}
