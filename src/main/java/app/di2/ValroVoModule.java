/*
 * Builds the repositories, presenters and helpers of the home network, account, billing, alerts
 * and profile features from collaborators passed in as parameters. Every method creates a new
 * object on each call and keeps nothing, so whoever calls these methods decides whether an
 * instance is shared. Some results are inputs to others: AuthRepository needs an
 * AccountRepository, and SessionRepository needs AuthRepository. Three methods need a
 * BelreNiaContract, and OutageRepository needs an AppDataGateway, so those objects must be built
 * first.
 */
package app.di2;

import account.AccountData;
import account.AccountDataImpl;
import analytics.AnalyticsTracker;
import android.net.wifi.WifiManager;
import app.account.AccountRepository;
import app.account.AccountRepositoryImpl;
import app.account.AddAccountDataSource;
import app.account.AddAccountRepository;
import app.auth.AuthRepository;
import app.auth.service.ForgotPasswordService;
import app.auth.service.ForgotPasswordServiceImpl;
import app.belrenia.BelreNiaDataAdapter;
import app.belrenia.BelreNiaDataSource;
import app.belrenia.eula.EulaRepository;
import app.belrenia.eula.EulaSource;
import app.billing.BillingAccountRepository;
import app.billing.BillingAccountSource;
import app.cache.LocalCache;
import app.enroll.EnrollRepository;
import app.enroll.EnrollService;
import app.network.api.AccountApi;
import app.network.api.BelreNiaApi;
import app.network.api.BillingApi;
import app.network.api.HomeNetworkApi;
import app.network.api.LoginApi;
import app.network.api.NotificationPreferenceApi;
import app.network.api.ProfileApi;
import app.payment.billing.BillingPaymentApi;
import app.payment.billing.BillingPaymentRepository;
import app.preferences.PreferenceStore;
import app.profile.AccountInfoProvider;
import app.profile.DefaultAccountInfoProvider;
import app.repository.BillMapperFactory;
import app.repository.NetworkInterceptorRepository;
import app.repository.TokenNetworkInterceptor;
import app.repository.ValroVoConverter;
import app.session.AccountSessionRepository;
import app.session.SessionRepository;
import app.util.PdfHelper;
import app.util.ResourceReader;
import app.util.TextHelper;
import app.valrovo.ValroVoRepository;
import app.valrovo.ValroVoRepositoryImpl;
import belrenia.presenter.BelreNiaContract;
import belrenia.presenter.BelreNiaPresenter;
import belrenia.wifi.PersonalizeWifiContract;
import belrenia.wifi.PersonalizeWifiPresenter;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import com.galnodex.ctl_droid_wrap.model.OAuthConfiguration;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.SessionInitializeMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.home.BeltaRoProductOrderDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.home.GetPrepaidNotificationDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetDeviceListDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetModemInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetWifiInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.ResetWifiCredentialsDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.RetrieveProfileDeviceListDtoMapper;
import com.google.gson.Gson;
import data.account.BillingRepository;
import data.account.BillingRepositoryImpl;
import data.account.NotificationRepository;
import repository.appconfig.AppConfigRepository;
import repository.appconfig.AppConfigSource;
import scheduler.SchedulerProvider;
import services.EventTracker;
import android.content.Context;
import app.alerts.repository.AlternateNumbersRepository;
import app.alerts.repository.AlternateNumbersRepositoryImpl;
import app.auth.AuthRepositoryImpl;
import app.network.api.OutageApi;
import app.repository.AppDataGateway;
import app.repository.AppDataGatewayImpl;
import biometric.BiometricStore;
import outage.OutageRepository;
import outage.OutageRepositoryImpl;
import profile.ProfileRepository;
import profile.ProfileRepositoryImpl;
import profile.ProfileSettingsApi;

/**
 * The repositories the view models read through, each built over the back-end APIs and the local cache.
 */
public final class ValroVoModule {

  /**
   * Returns a TokenNetworkInterceptor behind the NetworkInterceptorRepository type, so callers
   * depend only on that type.
   */
  public NetworkInterceptorRepository provideNetworkInterceptorRepository(LocalCache localCache, PreferenceStore preferenceStore, Gson gson, AnalyticsTracker analytics) {
    return new TokenNetworkInterceptor(localCache, preferenceStore, gson, analytics);
  }

  /**
   * The OAuthConfiguration parameter is the object made by provideOAuthConfiguration, so that one
   * is built before the app config source.
   */
  public AppConfigSource provideAppConfigSource(SchedulerProvider schedulerProvider, PreferenceStore preferenceStore, LocalCache localCache, OAuthConfiguration configuration, AccountApi accountApi, Gson gson, ResourceReader resourceReader) {
    return new AppConfigRepository(schedulerProvider, preferenceStore, localCache, configuration, accountApi, gson, resourceReader);
  }

  /**
   * The AuthRepository parameter comes from provideAuthRepository, which in turn needs an
   * AccountRepository, so both must exist before a session repository can be made.
   */
  public SessionRepository provideSessionRepository(LocalCache localCache, AccountApi accountApi, PreferenceStore preferenceStore, SchedulerProvider schedulerProvider, SessionInitializeMapper sessionInitializeMapper, Gson gson, AuthRepository authRepository) {
    return new AccountSessionRepository(localCache, accountApi, preferenceStore, schedulerProvider, sessionInitializeMapper, gson, authRepository);
  }

  /**
   * The account repository built here is also the only input of provideAuthRepository. It takes
   * the product order mapper as its first argument.
   */
  public AccountRepository provideAccountRepository(BeltaRoProductOrderDtoMapper productOrderDtoMapper, LocalCache localCache, AccountApi accountApi, SchedulerProvider schedulerProvider, AnalyticsTracker analytics, TextHelper textHelper, PreferenceStore preferenceStore, DateFormatter dateFormatter) {
    return new AccountRepositoryImpl(productOrderDtoMapper, localCache, accountApi, schedulerProvider, analytics, textHelper, preferenceStore, dateFormatter);
  }

  /**
   * The configuration is built over the given PreferenceStore alone and is a parameter of
   * provideAppConfigSource.
   */
  public OAuthConfiguration provideOAuthConfiguration(PreferenceStore preferenceStore) {
    return new OAuthConfiguration(preferenceStore);
  }

  /**
   * The presenter returned here is the BelreNiaContract taken by provideBelreNiaDataSource,
   * providePersonalizeWifiContract and provideEulaSource. Those three see the same presenter only
   * if they are given the same instance.
   */
  public BelreNiaContract provideBelreNiaContract(WifiManager wifiManager, LocalCache localCache, ResourceReader resourceReader, PreferenceStore preferenceStore, BelreNiaApi belreNiaApi, DateFormatter dateFormatter, TextHelper textHelper, AnalyticsTracker analytics) {
    return new BelreNiaPresenter(wifiManager, localCache, resourceReader, preferenceStore, belreNiaApi, dateFormatter, textHelper, analytics);
  }

  /**
   * The adapter wraps only the contract it is given, and has no API or cache of its own.
   */
  public BelreNiaDataSource provideBelreNiaDataSource(BelreNiaContract belreNiaContract) {
    return new BelreNiaDataAdapter(belreNiaContract);
  }

  /**
   * The WiFi personalization presenter takes the BelreNiaApi directly, as well as the shared
   * contract.
   */
  public PersonalizeWifiContract providePersonalizeWifiContract(LocalCache localCache, ResourceReader resourceReader, PreferenceStore preferenceStore, BelreNiaApi belreNiaApi, BelreNiaContract belreNiaContract) {
    return new PersonalizeWifiPresenter(localCache, resourceReader, preferenceStore, belreNiaApi, belreNiaContract);
  }

  /**
   * The EULA repository also needs the contract, alongside the API, cache and formatting helpers.
   */
  public EulaSource provideEulaSource(LocalCache localCache, ResourceReader resourceReader, BelreNiaApi belreNiaApi, BelreNiaContract belreNiaContract, TextHelper textHelper, DateFormatter dateFormatter) {
    return new EulaRepository(localCache, resourceReader, belreNiaApi, belreNiaContract, textHelper, dateFormatter);
  }

  /**
   * The EnrollService is backed by ProfileApi, named enrollApi here, rather than by an API of its
   * own.
   */
  public EnrollService provideEnrollService(LocalCache localCache, ProfileApi enrollApi, TextHelper textHelper) {
    return new EnrollRepository(localCache, enrollApi, textHelper);
  }

  /**
   * All six collaborators go to BillingAccountRepository in the order of this method's parameters.
   */
  public BillingAccountSource provideBillingAccountSource(PdfHelper pdfHelper, LocalCache localCache, TextHelper textHelper, BillingApi billingApi, DateFormatter dateFormatter, BillMapperFactory billMapperFactory) {
    return new BillingAccountRepository(pdfHelper, localCache, textHelper, billingApi, dateFormatter, billMapperFactory);
  }

  /**
   * Returns a NotificationRepository under data.account.AccountRepository. Despite the shared
   * simple name, that type differs from the app.account.AccountRepository returned by
   * provideAccountRepository.
   */
  public data.account.AccountRepository provideNotificationPreferenceRepository(NotificationPreferenceApi settingsApi, LocalCache localCache, GetPrepaidNotificationDtoMapper prepaidNotificationDtoMapper) {
    return new NotificationRepository(settingsApi, localCache, prepaidNotificationDtoMapper);
  }

  /**
   * DefaultAccountInfoProvider reads through HomeNetworkApi, the same API type that the ValroVo
   * repository uses.
   */
  public AccountInfoProvider provideAccountInfoProvider(HomeNetworkApi serviceApi, LocalCache localCache) {
    return new DefaultAccountInfoProvider(serviceApi, localCache);
  }

  /**
   * The BillingPaymentApi type is satisfied by a repository over AccountApi and the cache.
   */
  public BillingPaymentApi provideBillingPaymentApi(LocalCache localCache, AccountApi accountApi) {
    return new BillingPaymentRepository(localCache, accountApi);
  }

  /**
   * The ten arguments reach ValroVoRepositoryImpl in the same order. That repository reads all its
   * state through the LocalCache given here, so it sees whatever account that cache holds.
   */
  public ValroVoRepository provideValroVoRepository(LocalCache localCache, HomeNetworkApi serviceApi, SchedulerProvider schedulerProvider, GetModemInfoDtoMapper modemInfoMapper, GetDeviceListDtoMapper deviceListMapper, RetrieveProfileDeviceListDtoMapper profileDeviceListMapper, GetWifiInfoDtoMapper wifiInfoMapper, ResetWifiCredentialsDtoMapper resetCredentialsMapper, ValroVoConverter valroVoConverter, TextHelper textHelper) {
    return new ValroVoRepositoryImpl(localCache, serviceApi, schedulerProvider, modemInfoMapper, deviceListMapper, profileDeviceListMapper, wifiInfoMapper, resetCredentialsMapper, valroVoConverter, textHelper);
  }

  /**
   * The arguments go to the constructor as registration API, cache and text helper, which is not
   * the order of this method's parameters.
   */
  public ForgotPasswordService provideForgotPasswordService(LoginApi registrationApi, TextHelper textHelper, LocalCache localCache) {
    return new ForgotPasswordServiceImpl(registrationApi, localCache, textHelper);
  }

  /**
   * BillingRepositoryImpl is built over NotificationPreferenceApi, not over BillingApi.
   */
  public BillingRepository provideBillingRepository(NotificationPreferenceApi settingsApi, LocalCache localCache, Gson gson, TextHelper textHelper, PreferenceStore preferenceStore) {
    return new BillingRepositoryImpl(settingsApi, localCache, gson, textHelper, preferenceStore);
  }

  public AlternateNumbersRepository provideAlternateNumbersRepository(OutageApi outageApi, LocalCache localCache, Gson gson, TextHelper textHelper) {
    return new AlternateNumbersRepositoryImpl(outageApi, localCache);
  }

  /**
   * AuthRepositoryImpl receives only the given AccountRepository.
   */
  public AuthRepository provideAuthRepository(AccountRepository accountRepository) {
    return new AuthRepositoryImpl(accountRepository);
  }

  /**
   * ProfileRepositoryImpl uses ProfileSettingsApi, a different type from the ProfileApi given to
   * provideEnrollService.
   */
  public ProfileRepository provideProfileRepository(ProfileSettingsApi profileSettingsApi, LocalCache localCache, TextHelper textHelper) {
    return new ProfileRepositoryImpl(profileSettingsApi, localCache, textHelper);
  }

  /**
   * The gateway receives an Android Context, so the caller decides which context it holds on to.
   */
  public AppDataGateway provideAppDataGateway(Context context, LocalCache localCache, TextHelper textHelper, DateFormatter dateFormatter, AccountApi accountApi) {
    return new AppDataGatewayImpl(context, localCache, textHelper, dateFormatter, accountApi);
  }

  /**
   * Takes the AppDataGateway from provideAppDataGateway as one of its inputs, so the gateway is
   * built first.
   */
  public OutageRepository provideOutageRepository(LocalCache localCache, TextHelper textHelper, SchedulerProvider schedulerProvider, AppDataGateway appDataGateway) {
    return new OutageRepositoryImpl(localCache, textHelper, schedulerProvider, appDataGateway);
  }

  /**
   * BiometricStore is returned as a concrete class, not behind an interface.
   */
  public BiometricStore provideBiometricStore(PreferenceStore preferenceStore, AnalyticsTracker analytics) {
    return new BiometricStore(preferenceStore, analytics);
  }

  /**
   * EventTracker receives the scheduler provider alongside AccountApi and the cache.
   */
  public EventTracker provideEventTracker(AccountApi accountApi, LocalCache localCache, SchedulerProvider schedulerProvider) {
    return new EventTracker(accountApi, localCache, schedulerProvider);
  }

  public AccountData provideAccountData(LocalCache localCache, Gson gson) {
    return new AccountDataImpl(localCache);
  }

  /**
   * AddAccountRepository is returned under the AddAccountDataSource type.
   */
  public AddAccountDataSource provideAddAccountDataSource(LocalCache localCache, AccountApi accountApi) {
    return new AddAccountRepository(localCache, accountApi);
  }
}
