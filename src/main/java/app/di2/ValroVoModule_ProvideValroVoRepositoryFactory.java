/*
 * Supplies the ValroVoRepository from the ValroVoModule with ten dependencies, passed in the order
 * received, and throws a NullPointerException if the module returns null.
 */
package app.di2;

import app.cache.LocalCache;
import app.network.api.HomeNetworkApi;
import app.repository.ValroVoConverter;
import app.util.TextHelper;
import app.valrovo.ValroVoRepository;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetDeviceListDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetModemInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetWifiInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.ResetWifiCredentialsDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.RetrieveProfileDeviceListDtoMapper;
import dagger.internal.Preconditions;
import scheduler.SchedulerProvider;

public final class ValroVoModule_ProvideValroVoRepositoryFactory {
  /**
   * The modem info, Wi-Fi info and reset credentials mappers are the types the PreferenceModule
   * factories return, and the device list mapper is also the type the modem info mapper factory
   * takes.
   */
  public static ValroVoRepository provideValroVoRepository(ValroVoModule instance, LocalCache localCache, HomeNetworkApi serviceApi, SchedulerProvider schedulerProvider, GetModemInfoDtoMapper modemInfoMapper, GetDeviceListDtoMapper deviceListMapper, RetrieveProfileDeviceListDtoMapper profileDeviceListMapper, GetWifiInfoDtoMapper wifiInfoMapper, ResetWifiCredentialsDtoMapper resetCredentialsMapper, ValroVoConverter valroVoConverter, TextHelper textHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideValroVoRepository(localCache, serviceApi, schedulerProvider, modemInfoMapper, deviceListMapper, profileDeviceListMapper, wifiInfoMapper, resetCredentialsMapper, valroVoConverter, textHelper));
  }
}
