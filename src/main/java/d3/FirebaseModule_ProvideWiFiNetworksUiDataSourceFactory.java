/*
 * Hands the gateway to FirebaseModule.provideWiFiNetworksUiDataSource and returns the data source
 * it builds, throwing a NullPointerException if that result is null.
 */
package d3;

import app.repository.AppDataGateway;
import com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.WiFiNetworksUiDataSource;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideWiFiNetworksUiDataSourceFactory {
  public static WiFiNetworksUiDataSource provideWiFiNetworksUiDataSource(FirebaseModule instance, AppDataGateway appDataGateway) {
    return Preconditions.checkNotNullFromProvides(instance.provideWiFiNetworksUiDataSource(appDataGateway));
  }
}
