/*
 * Supplies the BillingAccountSource from the ValroVoModule with six dependencies passed through in
 * order, throwing a NullPointerException on a null result.
 */
package app.di2;

import app.billing.BillingAccountSource;
import app.cache.LocalCache;
import app.network.api.BillingApi;
import app.repository.BillMapperFactory;
import app.util.PdfHelper;
import app.util.TextHelper;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import dagger.internal.Preconditions;

public final class ValroVoModule_ProvideBillingAccountSourceFactory {
  /**
   * billMapperFactory is the type the PreferenceModule's BillMapperFactory factory returns, which
   * that factory builds from the date formatter and text helper.
   */
  public static BillingAccountSource provideBillingAccountSource(ValroVoModule instance, PdfHelper pdfHelper, LocalCache localCache, TextHelper textHelper, BillingApi billingApi, DateFormatter dateFormatter, BillMapperFactory billMapperFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingAccountSource(pdfHelper, localCache, textHelper, billingApi, dateFormatter, billMapperFactory));
  }
}
