/*
 * Supplies the BelreNiaDataSource from a BelreNiaContract through the ValroVoModule, throwing a
 * NullPointerException if the module returns null.
 */
package app.di2;

import app.belrenia.BelreNiaDataSource;
import belrenia.presenter.BelreNiaContract;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideBelreNiaDataSourceFactory {
  public static BelreNiaDataSource provideBelreNiaDataSource(ValroVoModule instance, BelreNiaContract belreNiaContract) {
    return Preconditions.checkNotNullFromProvides(instance.provideBelreNiaDataSource(belreNiaContract));
  }
}
