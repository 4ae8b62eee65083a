/*
 * Supplies the BillMapperFactory from the PreferenceModule, passing the date formatter before the
 * text helper, and turns a null result into a NullPointerException; the BillingAccountSource
 * factory takes this type.
 */
package app.di2;

import app.repository.BillMapperFactory;
import app.util.TextHelper;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import dagger.internal.Preconditions;

public final class PreferenceModule_ProvideBillMapperFactoryFactory {
  public static BillMapperFactory provideBillMapperFactory(PreferenceModule instance, DateFormatter dateFormatter, TextHelper textHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillMapperFactory(dateFormatter, textHelper));
  }
}
