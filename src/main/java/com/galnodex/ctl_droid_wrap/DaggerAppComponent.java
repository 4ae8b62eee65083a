/*
 * Builds and holds the application's object graph with Dagger Hilt. `Builder` fills in default
 * modules and creates `AppComponentImpl`, the root. The root keeps lazily created, cached
 * providers for shared objects such as the web-service Retrofit, cookie and preference stores,
 * Gson and the analytics tracker, and builds most repositories fresh on each request. Child
 * components hang off the root in a chain: activity-retained, then activity, then fragment, with
 * view-model and service components beside them. Each child is created by its builder, keeps
 * references to its parents, and either sets fields on an Android object or creates view models
 * looked up by class name. The only shared mutable state is the set of cached providers, filled on
 * first use.
 */
package com.galnodex.ctl_droid_wrap;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.print.PrintManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.components.MonitorService;
import com.galnodex.ctl_droid_wrap.base.BaseActivityInjector;
import com.galnodex.ctl_droid_wrap.components.MonitorServiceInjector;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.galnodex.ctl_droid_wrap.model.OAuthConfiguration;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.SessionInitializeMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.home.BeltaRoProductOrderDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.home.GetPrepaidNotificationDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetDeviceListDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetModemInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.GetWifiInfoDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.ResetWifiCredentialsDtoMapper;
import com.galnodex.ctl_droid_wrap.model.dtoconverter.valroVo.RetrieveProfileDeviceListDtoMapper;
import com.galnodex.ctl_droid_wrap.presentation.addAccount.AddAccountStep1FragmentNew;
import com.galnodex.ctl_droid_wrap.presentation.addAccount.AddAccountStep2FragmentNew;
import com.galnodex.ctl_droid_wrap.presentation.addAccount.AddAccountSuccessFragmentNew;
import com.galnodex.ctl_droid_wrap.presentation.addAccount.AddAccountViewModelNew;
import com.galnodex.ctl_droid_wrap.presentation.alerts.AlertsFragmentKt;
import com.galnodex.ctl_droid_wrap.presentation.alerts.AlertsViewModelKt;
import com.galnodex.ctl_droid_wrap.presentation.billing.BeltaRoBillingFragment;
import com.galnodex.ctl_droid_wrap.presentation.billing.MainBill.MainBillViewModel;
import com.galnodex.ctl_droid_wrap.presentation.billing.MainBill.MyBillFragment;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentCommonViewModel;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentDialog;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.BillDetailPostPaidViewModel;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.PDFFragment;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.PDFViewModel;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.PaymentDetailPostPaidFragment;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid.BillDetailPrePaidViewModel;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid.BillingDetailPrePaidFragment;
import com.galnodex.ctl_droid_wrap.presentation.billing.bills_list.BillFragmentViewModel;
import com.galnodex.ctl_droid_wrap.presentation.billing.payment_history.PaymentHistoryViewModel;
import com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus.BrightSpeedDayOnePlusFragment;
import com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus.BrightSpeedDayOnePlusViewModel;
import com.galnodex.ctl_droid_wrap.presentation.home.HomeFragment;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.EmbargoAccountFragment;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivity;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.OverViewFragmentExt;
import com.galnodex.ctl_droid_wrap.presentation.home.alerts.C2EAccountDetailsFragmentKt;
import com.galnodex.ctl_droid_wrap.presentation.home.alerts.C2EAccountDetailsViewModelKt;
import com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn.AlternatePhoneNumberFragment;
import com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn.AlternateTnViewModel;
import com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails.OutageDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails.OutageDetailsViewModel;
import com.galnodex.ctl_droid_wrap.presentation.home.fragments.PayBillFragment;
import com.galnodex.ctl_droid_wrap.presentation.home.viewmodel.AlertsViewModel;
import com.galnodex.ctl_droid_wrap.presentation.home.viewmodel.OverViewViewModel;
import com.galnodex.ctl_droid_wrap.presentation.map.MapFragmentKt;
import com.galnodex.ctl_droid_wrap.presentation.map.MapViewModelKt;
import com.galnodex.ctl_droid_wrap.presentation.myService.BeltaRoMyServicesFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.MyServiceFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.MyServiceViewModel;
import com.galnodex.ctl_droid_wrap.presentation.myService.RestartModemDialogFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails.NetworkDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails.NetworksViewModel;
import com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe.NotifyMeFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe.NotifyMeViewModel;
import com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.ModemInfoDialogFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo.DeviceDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo.DeviceDetailsViewModel;
import com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo.EditDeviceDetailsViewModel;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent.BlockContentViewModel;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup.CreateEditGroupFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup.CreateGroupViewModel;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails.GroupDetailsFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails.GroupDetailsViewModel;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.ManageAssignDeviceFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.ManageAssignDeviceViewModel;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail.ManageAssignDeviceFromDeviceDetailViewModel;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.AccessScheduleViewModel;
import com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule.ScheduleViewModel;
import com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.NonConfigActivity;
import com.galnodex.ctl_droid_wrap.presentation.orderdetail.OrderDetailsFragmentKt;
import com.galnodex.ctl_droid_wrap.presentation.orderdetail.OrderDetailsViewModel;
import com.galnodex.ctl_droid_wrap.presentation.payment.PaymentViewModel;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivity;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginViewModel;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile.CreateAcodProfileFragment;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile.CreateAcodProfileViewModel;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils.AppUtilsFragment;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils.AppUtilsViewModel;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.auth.AuthFragment;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.auth.AuthViewModelExt;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.EnrollShellFragment;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.EnrollStep1Fragment;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.EnrollStep2Fragment;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.EnrollSuccessFragment;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.EnrollViewModel;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.RetrieveAccountNumberFragment;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.RetrieveAccountSuccessFragment;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword.ForgotPasswordViewModel;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword.FragmentForgotPasswordExt;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername.ForgotUsernameViewModel;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername.FragmentForgotUsernameExt;
import com.galnodex.ctl_droid_wrap.presentation.preLogin.welcome.WelcomeFragment;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.eula.BelreNiaEulaFragment;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.eula.BelreNiaEulaViewModel;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone.BelreNiaHelpOneFragment;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone.BelreNiaHelpOneViewModel;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post.BelreNiaInterstitial2Fragment;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post.BelreNiaInterstitial2ViewModel;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre.BelreNiaInterstitial1Fragment;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre.BelreNiaInterstitial1ViewModel;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.intro.BelreNiaIntroFragment;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.intro.BelreNiaIntroViewModel;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.manualentry.BelreNiaScanManualEntryFragment;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.manualentry.BelreNiaScanManualEntryViewModel;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkEmptySSIDFragment;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkEmptySSIDViewModel;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkFragment;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkUnverifiedFragment;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkUnverifiedViewModel;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkViewModel;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions.BelreNiaPermissionsFragment;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions.BelreNiaPermissionsViewModel;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi.BelreNiaPersonalizedWifiFragment;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi.BelreNiaPersonalizedWifiViewModel;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.scan.BelreNiaScanFragment;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.scan.BelreNiaScanViewModel;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingTipsFragment;
import com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingTipsViewModel;
import com.galnodex.ctl_droid_wrap.presentation.setting.fragment.AccountDeletionDialogFragment;
import com.galnodex.ctl_droid_wrap.presentation.setting.fragment.BeltaRoSettingsFragment;
import com.galnodex.ctl_droid_wrap.presentation.setting.fragment.EmailAddressChangeDialogFragment;
import com.galnodex.ctl_droid_wrap.presentation.setting.fragment.FieldChangeDialogViewModel;
import com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference.NotificationPreferenceFragment;
import com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference.NotificationPreferenceViewModel;
import com.galnodex.ctl_droid_wrap.presentation.setting.fragment.SettingFragment;
import com.galnodex.ctl_droid_wrap.presentation.setting.fragment.SettingViewModel;
import com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.MailingAddressCRISFragment;
import com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.updated.MailingAddressViewModelExt;
import com.galnodex.ctl_droid_wrap.presentation.shipmentdetails.ShipmentDetailsFragmentKt;
import com.galnodex.ctl_droid_wrap.presentation.shipmentdetails.ShipmentDetailsViewModelKt;
import com.galnodex.ctl_droid_wrap.presentation.support.fragment.BeltaRoSupportFragment;
import com.galnodex.ctl_droid_wrap.presentation.support.fragment.FeedBackFragment;
import com.galnodex.ctl_droid_wrap.presentation.support.fragment.SpeedTestFragment;
import com.galnodex.ctl_droid_wrap.presentation.support.fragment.SupportFragment;
import com.galnodex.ctl_droid_wrap.presentation.support.fragment.SupportViewModel;
import com.galnodex.ctl_droid_wrap.utils.wifimonitor.WifiModemManagerHelper;
import com.google.firebase.analytics.FirebaseAnalytics;



import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;


/**
 * Outer holder whose only public member is `builder()`. Every other type here is a private nested
 * class, reached through the `HiltServiceBase` that `Builder.build()` returns.
 */
public final class DaggerAppComponent {
  /**
   * Each call returns a new `Builder`. Two builders produce two independent graphs, each with its
   * own cached providers, so singletons are per graph and not per process.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances and validates them before creating the root component; after
   * `build()` the builder holds no further role.
   */
  public static final class Builder {
    /**
     * Only `applicationContextModule` has a setter. The other module fields stay null until
     * `build()` replaces each with a default instance.
     */
    private d3.AppModule appModule;
    private ApplicationContextModule applicationContextModule;
    private d3.FirebaseModule firebaseModule;
    private app.di.ClientModule configActivityModule;
    private app.di2.PreferenceModule preferenceModule;
    private app.di2.MapperModule mapperProvider;
    private app.di2.NetworkModule networkModuleProvider;
    private app.di.NetworkServiceModule dbModule;
    private app.di.HomeModule monitorModule;
    private app.di2.ValroVoModule valroVoModuleProvider;
    private app.di.RepositoryModule storageModule;
    private app.di2.HsiModule hsiModuleProvider;

    private Builder() {
    }

    /**
     * Rejects null at once through `checkNotNull` (a `NullPointerException`) and returns the
     * builder for chaining. Calling it twice keeps the last module given.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Creates the root component; `applicationContextModule` is the only required input. The null
     * checks on the other fields always see null, because nothing else assigns them, so each of
     * those modules is newly constructed here.
     */
    public HiltServiceBase build() {
      if (appModule == null) {
        this.appModule = new d3.AppModule();
      }
      // Fails with an exception when `applicationContextModule(...)` was never called. By then
      // `appModule` has already been given a default, but that instance is discarded along with
      // the builder.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (firebaseModule == null) {
        this.firebaseModule = new d3.FirebaseModule();
      }
      if (configActivityModule == null) {
        this.configActivityModule = new app.di.ClientModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new app.di2.PreferenceModule();
      }
      if (mapperProvider == null) {
        this.mapperProvider = new app.di2.MapperModule();
      }
      if (networkModuleProvider == null) {
        this.networkModuleProvider = new app.di2.NetworkModule();
      }
      if (dbModule == null) {
        this.dbModule = new app.di.NetworkServiceModule();
      }
      if (monitorModule == null) {
        this.monitorModule = new app.di.HomeModule();
      }
      if (valroVoModuleProvider == null) {
        this.valroVoModuleProvider = new app.di2.ValroVoModule();
      }
      if (storageModule == null) {
        this.storageModule = new app.di.RepositoryModule();
      }
      if (hsiModuleProvider == null) {
        this.hsiModuleProvider = new app.di2.HsiModule();
      }
      // Passes the modules positionally to the root constructor. All twelve parameter types
      // differ, so swapping two arguments fails to compile rather than wiring the wrong module.
      return new AppComponentImpl(appModule, applicationContextModule, firebaseModule, configActivityModule, preferenceModule,
          mapperProvider, networkModuleProvider, dbModule, monitorModule, valroVoModuleProvider,
          storageModule, hsiModuleProvider);
    }
  }

  /**
   * Component kept for an activity's retained lifetime. It holds one cached lifecycle object and
   * hands out `ActivityBuilder`s that share it, so every `ActivityCImpl` built from the same
   * instance gets the same `ActivityRetainedCImpl` parent.
   */
  private static final class ActivityRetainedCImpl extends NiceWorkImageStateBase {
    /**
     * Holds the `ActivityRetainedLifecycle`, not a saved-state handle despite the name. It is
     * assigned only in `initialize()`.
     */
    private Provider<ActivityRetainedLifecycle> savedStateHandleHolderProvider;

    /**
     * Self-reference handed to the switching provider and to each `ActivityBuilder`, so children
     * can reach this retained component without capturing `this` in a lambda.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedCImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      // Runs inside the constructor so the provider field is set before any caller can reach
      // getActivityRetainedLifecycle() on this instance.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // `DoubleCheck` caches the first result of the switching provider (id 0). Every later
      // `get()` returns that same lifecycle object, including `get()`s made from several threads.
      this.savedStateHandleHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle. The first call creates it through
      // `ActivityRetainedComponentManager_Lifecycle_Factory.newInstance()`; later calls reuse it.
      return savedStateHandleHolderProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on every call. The caller must still pass an `Activity` to it before
      // `build()`, or `build()` fails.
      return new DaggerAppComponent.ActivityBuilder(appComponentImpl, activityRetainedCImpl);
    }

    /**
     * Single-purpose provider. Its only valid id is 0, which yields the retained lifecycle; the
     * outer `DoubleCheck` does the caching, so this class itself creates a new object on each
     * `get()`.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Guards against any id other than 0. Such an id throws an `AssertionError` carrying the
        // id, instead of returning the wrong type through the unchecked cast.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // The unchecked cast is sound only because `initialize()` types this provider as
        // `Provider<ActivityRetainedLifecycle>`.
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * Root component for the whole application. It owns the module instances, the cached providers
   * set up in `initialize()`, and private factory methods that build repositories and APIs on
   * demand. Child components read its fields directly through their `appComponentImpl` reference.
   */
  private static final class AppComponentImpl extends HiltServiceBase {
    /**
     * Cached providers, each a `DoubleCheck` over a `SwitchingProvider` id. Several names differ
     * from what they hold: `appExecutorProvider` yields the analytics tracker (id 0), and
     * `okHttpClientProvider` yields the network-interceptor repository (id 13).
     */
    private Provider<app.repository.NetworkInterceptorRepository> okHttpClientProvider;
    /**
     * Holds the session `okhttp3.Interceptor` from id 12. It feeds the web-service client builder
     * in id 10.
     */
    private Provider<okhttp3.Interceptor> appPreferencesProvider;
    /**
     * Holds the `OkHttpClient.Builder` from id 10. It combines the logging interceptor (id 11)
     * with the session interceptor (id 12).
     */
    private Provider<okhttp3.OkHttpClient.Builder> callFactoryProvider;
    private Provider<java.net.CookiePolicy> sourcePreferenceProvider;
    private Provider<CookieManager> providesCookieManagerProvider;
    private Provider<CookieHandler> providesCookieHandlerProvider;
    /**
     * Holds the `okhttp3.CookieJar` from id 17, despite the name. Both the web-service client and
     * every OAuth client built by `oAuthOkHttpClient()` use this one jar, so cookies are shared
     * between them.
     */
    private Provider<okhttp3.CookieJar> loggingInterceptorProvider;
    /**
     * Holds the web-service Retrofit. Because it is cached, every API built from it
     * (`accountApi()`, `billingApi()`, `serviceApi()` and the others) shares one HTTP client and
     * one cookie jar.
     */
    private Provider<retrofit2.Retrofit> providesWebServiceRetrofitProvider;
    private Provider<app.repository.AppDataGateway> provideBillingOnlineDataSourceProvider;
    private Provider<biometric.BiometricStore> accountOnlineDataSourceProvider;
    private Provider<com.galnodex.ctl_droid_wrap.presentation.home.ApiStatusStore> homeOnlineDataSourceProvider;
    private Provider<app.network.api.TechLocationApi> valroVoOnlineDataSourceProvider;
    /**
     * Holds the analytics tracker from id 0. It is the most widely injected object in this class:
     * the application, activities, almost every fragment, and several repositories receive this
     * same cached instance.
     */
    private Provider<analytics.AnalyticsTracker> appExecutorProvider;
    private Provider<com.google.android.play.core.review.ReviewManager> provideDatabaseProvider;
    private Provider<com.google.android.play.core.appupdate.AppUpdateManager> apiReposProvider;
    private Provider<NotificationManager> provideNoticesManagerProvider;
    /**
     * Holds `app.scope.Dispatchers` from id 4. Only `MapFragmentKt` receives it.
     */
    private Provider<app.scope.Dispatchers> appUtilsProvider;
    /**
     * Holds the single `Gson` instance from id 5. It is shared by repositories, the interceptor
     * repository and several fragments.
     */
    private Provider<com.google.gson.Gson> applicationProvider;
    private Provider<Handler> provideHandlerProvider;
    /**
     * Holds `NetworkConnectivity` from id 7. It feeds the session interceptor and several view
     * models and fragments.
     */
    private Provider<network.NetworkConnectivity> appStateProvider;
    /**
     * Holds the `LocalCache` from id 8. Nearly every repository takes this same instance, which
     * makes it the main state shared across screens.
     */
    private Provider<app.cache.LocalCache> sessionStoreProvider;
    /**
     * Holds the `HttpLoggingInterceptor` from id 11. Both the web-service client builder and each
     * OAuth client builder receive it.
     */
    private Provider<okhttp3.logging.HttpLoggingInterceptor> appSchedulersProvider;
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    private Provider<SharedPreferences> provideOAuthSharedPreferencesProvider;
    /**
     * Holds the `PreferenceStore` from id 14. It is built from the two `SharedPreferences`
     * providers (ids 15 and 16), so asking for it first forces both of those into existence.
     */
    private Provider<app.preferences.PreferenceStore> provideOAuthStoreProvider;
    /**
     * Self-reference that the switching providers and child builders receive, giving them access
     * to this component's private members.
     */
    private final AppComponentImpl appComponentImpl = this;
    /**
     * Module instances fixed at construction. The switching providers read these fields only when
     * a value is first requested.
     */
    private final d3.FirebaseModule firebaseModule;
    private final ApplicationContextModule applicationContextModule;
    private final d3.AppModule appModule;
    private final app.di2.MapperModule mapperProvider;
    private final app.di.HomeModule monitorModule;
    private final app.di.ClientModule configActivityModule;
    private final app.di2.NetworkModule networkModuleProvider;
    private final app.di2.ValroVoModule valroVoModuleProvider;
    private final app.di2.HsiModule hsiModuleProvider;
    private final app.di2.PreferenceModule preferenceModule;
    private final app.di.RepositoryModule storageModule;
    private final app.di.NetworkServiceModule dbModule;

    /**
     * Assigns every module field before calling `initialize()`. The providers created there read
     * those fields lazily, and the constructor has returned before any provider can be asked for a
     * value.
     */
    private AppComponentImpl(d3.AppModule appModule, ApplicationContextModule applicationContextModule, d3.FirebaseModule firebaseModule,
        app.di.ClientModule configActivityModule, app.di2.PreferenceModule preferenceModule, app.di2.MapperModule mapperProvider, app.di2.NetworkModule networkModuleProvider,
        app.di.NetworkServiceModule dbModule, app.di.HomeModule monitorModule, app.di2.ValroVoModule valroVoModuleProvider, app.di.RepositoryModule storageModule,
        app.di2.HsiModule hsiModuleProvider) {
      this.firebaseModule = firebaseModule;
      this.applicationContextModule = applicationContextModule;
      this.appModule = appModule;
      this.mapperProvider = mapperProvider;
      this.monitorModule = monitorModule;
      this.configActivityModule = configActivityModule;
      this.networkModuleProvider = networkModuleProvider;
      this.valroVoModuleProvider = valroVoModuleProvider;
      this.hsiModuleProvider = hsiModuleProvider;
      this.preferenceModule = preferenceModule;
      this.storageModule = storageModule;
      this.dbModule = dbModule;
      initialize(appModule, applicationContextModule, firebaseModule, configActivityModule, preferenceModule,
          mapperProvider, networkModuleProvider, dbModule, monitorModule, valroVoModuleProvider, storageModule,
          hsiModuleProvider);
    }

    /**
     * Builds a new alternate-numbers repository on each call. It combines the `OutageApi` from the
     * cached web Retrofit, the shared `LocalCache` and `Gson`, and a text helper. Only view-model
     * case 4 uses it.
     */
    private app.alerts.repository.AlternateNumbersRepository alternateTnRepository() {
      return app.di2.ValroVoModule_ProvideAlternateNumbersRepositoryFactory.provideAlternateNumbersRepository(valroVoModuleProvider, profileApi(), sessionStoreProvider.get(), applicationProvider.get(),
          app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule));
    }

    /**
     * Builds a separate Retrofit over the client from `oAuthOkHttpClient()`, on every call;
     * nothing caches it. Its only caller is `belreNiaApi()`, so each `BelreNiaApi` sits on its own
     * Retrofit and client.
     */
    private retrofit2.Retrofit oAuthRetrofit() {
      return app.di2.NetworkModule_ProvideOAuthRetrofitFactory.provideOAuthRetrofit(networkModuleProvider, oAuthOkHttpClient());
    }

    /**
     * Creates the `AccountApi` service from the cached web-service Retrofit. Called by
     * `appUtilsRepository()`, `authRepository()`, `accountRepository()`, `paymentRepository()`,
     * `paymentMethodRepository()`, `addAccountRepository()` and provider case 21. The first call
     * anywhere forces the whole web stack to be built.
     */
    private app.network.api.AccountApi accountApi() {
      return app.di2.HsiModule_ProvideAccountApiFactory.provideAccountApi(hsiModuleProvider, providesWebServiceRetrofitProvider.get());
    }

    /**
     * Only view-model case 48 uses this, alongside the separate `belreNiaRepository()` it also
     * passes to that view model.
     */
    private app.belrenia.BelreNiaDataSource niceWorkRepository() {
      // Builds its own belreNiaRepository(), so it does not share state with the one a view
      // model gets.
      return app.di2.ValroVoModule_ProvideBelreNiaDataSourceFactory.provideBelreNiaDataSource(valroVoModuleProvider, belreNiaRepository());
    }

    /**
     * Builds the location repository used only by view-model case 28. It shares the cached
     * `LocalCache` and the cached `TechLocationApi` (id 24), while the geocoder from
     * `resourceHelper()` is requested anew each time.
     */
    private app.repository.TechLocationSource mapRepository() {
      return app.di.RepositoryModule_ProvideRepositoryFactory.provideRepository(storageModule, sessionStoreProvider.get(), valroVoOnlineDataSourceProvider.get(),
          resourceHelper());
    }

    /**
     * Only view-model case 50 calls this. It takes the shared `LocalCache` and `PreferenceStore`
     * and a resource reader requested on this call.
     */
    private belrenia.wifi.PersonalizeWifiContract personalizedWifiRepository() {
      // Builds a fresh belreNiaApi() and belreNiaRepository(). Each of those builds its own
      // oAuthRetrofit() in turn.
      return app.di2.ValroVoModule_ProvidePersonalizeWifiContractFactory.providePersonalizeWifiContract(valroVoModuleProvider, sessionStoreProvider.get(), networkUtils(),
          provideOAuthStoreProvider.get(), belreNiaApi(), belreNiaRepository());
    }

    /**
     * Builds a new app-config source on each call, for view-model cases 5, 38 and 52. The
     * `oAuthConfiguration()` and `accountApi()` calls inside run again every time, but both rest
     * on cached objects (the `PreferenceStore` and the web Retrofit).
     */
    private repository.appconfig.AppConfigSource appUtilsRepository() {
      return app.di2.ValroVoModule_ProvideAppConfigSourceFactory.provideAppConfigSource(valroVoModuleProvider, d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(firebaseModule), provideOAuthStoreProvider.get(),
          sessionStoreProvider.get(), oAuthConfiguration(), accountApi(), applicationProvider.get(), networkUtils());
    }

    /**
     * The argument order must match what provideBelreNiaContract expects. Two firebase-module-derived values sit
     * side by side here.
     */
    private belrenia.presenter.BelreNiaContract belreNiaRepository() {
      // Called by view-model cases 41 to 45, 47 to 49, 51, 52 and 56, and by three repository
      // methods here. Every call yields a new contract with its own OAuth API. `LocalCache`,
      // `PreferenceStore` and the analytics tracker are the only cached arguments.
      return app.di2.ValroVoModule_ProvideBelreNiaContractFactory.provideBelreNiaContract(valroVoModuleProvider, wifiManager(), sessionStoreProvider.get(), networkUtils(),
          provideOAuthStoreProvider.get(), belreNiaApi(), d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(firebaseModule), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule),
          appExecutorProvider.get());
    }

    /**
     * Used only by `BelreNiaNiceWorkFragment`. The application context comes from the context
     * module, so the manager is not tied to one activity.
     */
    private ClipboardManager clipboardManager() {
      return d3.FirebaseModule_ProvideClipboardManagerFactory.provideClipboardManager(firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Used only by view-model case 44. That view model also receives a separate
     * `belreNiaRepository()`, so the EULA source and the view model each hold their own contract
     * chain.
     */
    private app.belrenia.eula.EulaSource interstitialRepository() {
      return app.di2.ValroVoModule_ProvideEulaSourceFactory.provideEulaSource(valroVoModuleProvider, sessionStoreProvider.get(), networkUtils(), belreNiaApi(),
          belreNiaRepository(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule), d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(firebaseModule));
    }

    /**
     * Builds the marketing-cloud initializer from the application context, an app id and the
     * cached analytics tracker. Callers: `injectGalnoDexApp`, the three activity injectors
     * (`MainActivity` calls it twice) and `MarketingCloudMessagingService`. Each call runs the
     * factory method again; nothing here caches the result.
     */
    private app.marketing.MarketingCloudInitializer appSessionManager() {
      return d3.FirebaseModule_ProvideMarketingCloudInitializerFactory.provideMarketingCloudInitializer(firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), d3.FirebaseModule_ProvideMarketingCloudAppIdFactory.provideMarketingCloudAppId(firebaseModule),
          appExecutorProvider.get());
    }

    /**
     * Used only by view-model case 6. Trace: this call builds a session mapper, an `AccountApi`,
     * and through `accountUseCase()` a full `AccountRepository` with its product-order mapper. One
     * session repository therefore pulls in an auth repository as well.
     */
    private app.session.SessionRepository authRepository() {
      return app.di2.ValroVoModule_ProvideSessionRepositoryFactory.provideSessionRepository(valroVoModuleProvider, sessionStoreProvider.get(), accountApi(), provideOAuthStoreProvider.get(),
          d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(firebaseModule), sessionInitializeMapper(), applicationProvider.get(), accountUseCase());
    }

    /**
     * Only `wifiModemManagerHelper()` calls this. Each helper therefore gets a
     * `ConnectivityManager` requested for it from the application context.
     */
    private ConnectivityManager connectivityManager() {
      return app.di2.NetworkModule_ProvideConnectivityManagerFactory.provideConnectivityManager(networkModuleProvider, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Used only by `authRepository()`. It wraps the text helper from the firebase module,
     * requested again on each call.
     */
    private SessionInitializeMapper sessionInitializeMapper() {
      return app.di2.PreferenceModule_ProvideSessionInitializeMapperFactory.provideSessionInitializeMapper(preferenceModule, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule));
    }

    /**
     * Used only by `billingRepository()`, so each billing repository gets its own mapper factory
     * built from a date formatter and a text helper.
     */
    private app.repository.BillMapperFactory billingDtoMapper() {
      return app.di2.PreferenceModule_ProvideBillMapperFactoryFactory.provideBillMapperFactory(preferenceModule, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(firebaseModule), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule));
    }

    /**
     * Creates the profile-settings API from the cached web Retrofit. Only
     * `fieldChangeRepository()` uses it.
     */
    private profile.ProfileSettingsApi profileSettingsApi() {
      return app.di2.HsiModule_ProvideProfileSettingsApiFactory.provideProfileSettingsApi(hsiModuleProvider, providesWebServiceRetrofitProvider.get());
    }

    /**
     * Creates the `NotificationPreferenceApi` from the cached web Retrofit. Both
     * `settingsRepository()` and `notificationPreferenceRepository()` call it, each time getting a
     * new service object.
     */
    private app.network.api.NotificationPreferenceApi settingsApi() {
      return app.di2.HsiModule_ProvideSettingsApiFactory.provideSettingsApi(hsiModuleProvider, providesWebServiceRetrofitProvider.get());
    }

    /**
     * Constructed with `new` rather than through a module factory. Changing its constructor
     * therefore means editing this line, not a module.
     */
    private app.repository.ValroVoConverter deviceDtoMapper() {
      // Returns a new instance per call. valroVoRepository() therefore ends up holding two
      // distinct instances of it, one passed directly and one inside getDeviceListDtoMapper().
      return new app.repository.ValroVoConverter(app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule));
    }

    /**
     * Builds the `BillingRepository` used by view-model cases 23 and 53. It combines the
     * notification-preference API, `LocalCache`, `Gson`, a text helper and the `PreferenceStore`.
     */
    private data.account.BillingRepository settingsRepository() {
      return app.di2.ValroVoModule_ProvideBillingRepositoryFactory.provideBillingRepository(valroVoModuleProvider, settingsApi(), sessionStoreProvider.get(), applicationProvider.get(),
          app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule), provideOAuthStoreProvider.get());
    }

    /**
     * Used only by `accountRepository()`. It takes the text helper and the date formatter from the
     * firebase module.
     */
    private BeltaRoProductOrderDtoMapper beltaRoProductOrderDtoMapper() {
      return app.di2.PreferenceModule_ProvideBeltaRoProductOrderDtoMapperFactory.provideBeltaRoProductOrderDtoMapper(preferenceModule, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule), d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(firebaseModule));
    }


    /**
     * Returns a `ProfileApi` over the cached web Retrofit. Only `enrollRepository()` uses it.
     */
    private app.network.api.ProfileApi enrollApi() {
      return app.di2.HsiModule_ProvideEnrollApiFactory.provideEnrollApi(hsiModuleProvider, providesWebServiceRetrofitProvider.get());
    }

    /**
     * Builds the `AccountData` for view-model case 55 from the shared `LocalCache` and `Gson`
     * only, so it holds no network service of its own.
     */
    private account.AccountData supportRepository() {
      return app.di2.ValroVoModule_ProvideAccountDataFactory.provideAccountData(valroVoModuleProvider, sessionStoreProvider.get(), applicationProvider.get());
    }

    /**
     * Used only by view-model case 18. It binds the shared `LocalCache`, the enroll API and a text
     * helper.
     */
    private app.enroll.EnrollService enrollRepository() {
      return app.di2.ValroVoModule_ProvideEnrollServiceFactory.provideEnrollService(valroVoModuleProvider, sessionStoreProvider.get(), enrollApi(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule));
    }

    /**
     * Called by view-model cases 19 and 23 and by `accountUseCase()`. Each call builds its own
     * product-order mapper and `AccountApi`, while `LocalCache`, the analytics tracker and the
     * `PreferenceStore` are the cached instances.
     */
    private app.account.AccountRepository accountRepository() {
      return app.di2.ValroVoModule_ProvideAccountRepositoryFactory.provideAccountRepository(valroVoModuleProvider, beltaRoProductOrderDtoMapper(), sessionStoreProvider.get(),
          accountApi(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(firebaseModule), appExecutorProvider.get(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule),
          provideOAuthStoreProvider.get(), d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(firebaseModule));
    }

    /**
     * Its only caller is provider case 0. Because that provider is cached, this method runs at
     * most once per graph along that path.
     */
    private FirebaseAnalytics firebaseAnalytics() {
      return d3.AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(appModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Wraps a newly built `accountRepository()`. Callers: view-model cases 1, 8, 25 and 38, and
     * `authRepository()`. Two view models using it do not share an account repository.
     */
    private app.auth.AuthRepository accountUseCase() {
      return app.di2.ValroVoModule_ProvideAuthRepositoryFactory.provideAuthRepository(valroVoModuleProvider, accountRepository());
    }

    /**
     * Builds the password/username recovery service for view-model cases 14, 20 and 21. Each of
     * those view models gets its own service over a new `LoginApi`.
     */
    private app.auth.service.ForgotPasswordService recoveryRepository() {
      return app.di2.ValroVoModule_ProvideForgotPasswordServiceFactory.provideForgotPasswordService(valroVoModuleProvider, registrationApi(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule), sessionStoreProvider.get());
    }

    /**
     * Used only by view-model case 19. That view model also receives a separate
     * `accountRepository()` and the cached biometric store.
     */
    private profile.ProfileRepository fieldChangeRepository() {
      return app.di2.ValroVoModule_ProvideProfileRepositoryFactory.provideProfileRepository(valroVoModuleProvider, profileSettingsApi(), sessionStoreProvider.get(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule));
    }

    /**
     * Returns a `LoginApi` from the cached web Retrofit. Only `recoveryRepository()` uses it.
     */
    private app.network.api.LoginApi registrationApi() {
      return app.di2.HsiModule_ProvideRegistrationApiFactory.provideRegistrationApi(hsiModuleProvider, providesWebServiceRetrofitProvider.get());
    }

    /**
     * Requested from the application context on each call. Callers: `belreNiaRepository()`,
     * `wifiModemManagerHelper()`, `emptySsidRepository()`, view-model cases 43 and 50, and the
     * Interstitial1 and DalvaFen fragments.
     */
    private WifiManager wifiManager() {
      return app.di2.NetworkModule_ProvideWifiManagerFactory.provideWifiManager(networkModuleProvider, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Returns the geocoder used only by `mapRepository()`. It is requested again for each map view
     * model.
     */
    private app.util.Geocoder resourceHelper() {
      return d3.FirebaseModule_ProvideGeocoderFactory.provideGeocoder(firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Used by the Interstitial1 and DalvaFen fragments. Each injection builds a new helper with a
     * `WifiManager` and a `ConnectivityManager` requested for it, plus a scheduler provider.
     */
    private WifiModemManagerHelper wifiModemManagerHelper() {
      return d3.FirebaseModule_ProvideWifiModemManagerHelperFactory.provideWifiModemManagerHelper(firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), wifiManager(), connectivityManager(),
          d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(firebaseModule));
    }

    /**
     * Constructed directly. It nests a new `deviceDtoMapper()`, so every device-list mapper
     * carries its own converter.
     */
    private GetDeviceListDtoMapper getDeviceListDtoMapper() {
      return new GetDeviceListDtoMapper(app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule), deviceDtoMapper());
    }

    /**
     * Builds the modem-info mapper, which embeds a new `getDeviceListDtoMapper()`. Only
     * `valroVoRepository()` calls it.
     */
    private GetModemInfoDtoMapper getModemInfoDtoMapper() {
      return app.di2.PreferenceModule_ProvideGetModemInfoDtoMapperFactory.provideGetModemInfoDtoMapper(preferenceModule, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule), d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(firebaseModule), getDeviceListDtoMapper());
    }

    /**
     * Only `notificationPreferenceRepository()` calls this; the mapper takes just a text helper.
     */
    private GetPrepaidNotificationDtoMapper getPrepaidNotificationDtoMapper() {
      return app.di2.PreferenceModule_ProvideGetPrepaidNotificationDtoMapperFactory.provideGetPrepaidNotificationDtoMapper(preferenceModule, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule));
    }

    /**
     * Only `valroVoRepository()` calls this; the mapper takes just a text helper.
     */
    private GetWifiInfoDtoMapper getWifiInfoDtoMapper() {
      return app.di2.PreferenceModule_ProvideGetWifiInfoDtoMapperFactory.provideGetWifiInfoDtoMapper(preferenceModule, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule));
    }


    /**
     * Wraps the cached `ReviewManager` (id 1) in a startup helper. All three activity injectors
     * call it, each getting a new helper over the same review manager.
     */
    private startup.StartupHelper databaseRepository() {
      return app.di2.MapperModule_ProvideStartupHelperFactory.provideStartupHelper(mapperProvider, provideDatabaseProvider.get());
    }

    /**
     * Wraps the cached `AppUpdateManager` (id 2). Each activity injection builds a new wrapper
     * over that one manager.
     */
    private app.ui.viewmodel.PageViewModel apiReposRepository() {
      return app.di2.MapperModule_ProvidePageViewModelFactory.providePageViewModel(mapperProvider, apiReposProvider.get());
    }

    /**
     * Creates every cached provider without asking any of them for a value. Each
     * `SwitchingProvider` reads other provider fields only inside `get()`. Assignment order here
     * is therefore not a dependency order; what matters is that all fields are set before the
     * first `get()`, which holds because this runs inside the constructor. The parameters repeat
     * the module fields already assigned.
     */
    @SuppressWarnings("unchecked")
    private void initialize(d3.AppModule appModuleParam, ApplicationContextModule applicationContextModuleParam,
        d3.FirebaseModule firebaseModuleParam, app.di.ClientModule configActivityModuleParam, app.di2.PreferenceModule preferenceModuleParam,
        app.di2.MapperModule mapperProviderParam, app.di2.NetworkModule networkModuleProviderParam, app.di.NetworkServiceModule dbModuleParam,
        app.di.HomeModule monitorModuleParam, app.di2.ValroVoModule valroVoModuleProviderParam, app.di.RepositoryModule storageModuleParam,
        app.di2.HsiModule hsiModuleProviderParam) {
      // Id 0, the analytics tracker. It is the first link in many chains, because the interceptor
      // repository (id 13), the biometric store (id 22) and most injectors ask for it.
      this.appExecutorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
      this.apiReposProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
      this.provideNoticesManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
      this.appUtilsProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
      this.applicationProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
      this.provideHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
      this.appStateProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
      // Id 8, `LocalCache`. Once created it is the single instance behind every
      // `sessionStoreProvider.get()` in this graph.
      this.sessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
      this.appSchedulersProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 15));
      this.provideOAuthSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 16));
      // Assigned after ids 15 and 16 but before 13. Id 13 needs it and it needs 15 and 16, yet all
      // of these are resolved lazily, so only the case bodies fix the real order of creation.
      this.provideOAuthStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
      this.appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
      this.callFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
      this.sourcePreferenceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 19));
      this.providesCookieManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 20));
      this.providesCookieHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 18));
      this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 17));
      // Id 9, the web-service Retrofit. First use trace: id 9 calls `okHttpClient()`, which needs
      // ids 10 and 17; id 10 needs 11 and 12; id 12 needs 13 and 7; id 13 needs 8, 14, 5 and 0; id
      // 14 needs 15 and 16; id 17 needs 18, which needs 19 and 20.
      this.providesWebServiceRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
      this.provideBillingOnlineDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 21));
      this.accountOnlineDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 22));
      this.homeOnlineDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 23));
      this.valroVoOnlineDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 24));
    }

    /**
     * Sets the application's two members: a new marketing initializer and the cached analytics
     * tracker. It returns the same instance it was given.
     */
    private GalnoDexApp injectGalnoDexApp(GalnoDexApp instance) {
      GalnoDexAppMembersInjector.setStartupManager(instance, appSessionManager());
      GalnoDexAppMembersInjector.setErrorLogger(instance, appExecutorProvider.get());
      return instance;
    }

    /**
     * Requested from the application context on each call. Used by view-model cases 43, 44 and 50
     * and by the DalvaFen fragment.
     */
    private LocationManager locationManager() {
      return d3.FirebaseModule_ProvideLocationManagerFactory.provideLocationManager(firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Builds the `EventTracker` used only by view-model case 38. It takes an `AccountApi`, the
     * shared `LocalCache` and a scheduler provider.
     */
    private services.EventTracker paymentRepository() {
      return app.di2.ValroVoModule_ProvideEventTrackerFactory.provideEventTracker(valroVoModuleProvider, accountApi(), sessionStoreProvider.get(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(firebaseModule));
    }

    /**
     * Returns the billing API from the cached web Retrofit. Only `billingRepository()` uses it.
     */
    private app.network.api.BillingApi billingApi() {
      return app.di2.HsiModule_ProvideBillingApiFactory.provideBillingApi(hsiModuleProvider, providesWebServiceRetrofitProvider.get());
    }

    /**
     * Builds a new billing repository, with a new `PdfHelper`, for view-model cases 7, 8, 9, 10,
     * 24, 36 and 37. Each of these view models therefore holds its own billing repository over the
     * same `LocalCache`.
     */
    private app.billing.BillingAccountSource billingRepository() {
      return app.di2.ValroVoModule_ProvideBillingAccountSourceFactory.provideBillingAccountSource(valroVoModuleProvider, new app.util.PdfHelper(), sessionStoreProvider.get(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule),
          billingApi(), d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(firebaseModule), billingDtoMapper());
    }

    /**
     * Returns the home-network API from the cached web Retrofit. Both `notifyMeRepository()` and
     * `valroVoRepository()` call it.
     */
    private app.network.api.HomeNetworkApi serviceApi() {
      return app.di2.HsiModule_ProvideServiceApiFactory.provideServiceApi(hsiModuleProvider, providesWebServiceRetrofitProvider.get());
    }


    /**
     * Combines the application context with the cached `NotificationManager` (id 3).
     * `ActivityCImpl.activityNotificationHelper()` and `MonitorService` injection each get a new
     * helper over that one manager.
     */
    private marketing.NotificationHelper notificationHelper() {
      return d3.FirebaseModule_ProvideNotificationHelperFactory.provideNotificationHelper(firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideNoticesManagerProvider.get());
    }

    /**
     * Used only by view-model case 31. It pairs the notification-preference API with the prepaid
     * notification mapper and the shared `LocalCache`.
     */
    private data.account.AccountRepository notificationPreferenceRepository() {
      return app.di2.ValroVoModule_ProvideNotificationPreferenceRepositoryFactory.provideNotificationPreferenceRepository(valroVoModuleProvider, settingsApi(), sessionStoreProvider.get(),
          getPrepaidNotificationDtoMapper());
    }

    /**
     * Used only by view-model case 32. It takes the home-network API and the shared `LocalCache`.
     */
    private app.profile.AccountInfoProvider notifyMeRepository() {
      return app.di2.ValroVoModule_ProvideAccountInfoProviderFactory.provideAccountInfoProvider(valroVoModuleProvider, serviceApi(), sessionStoreProvider.get());
    }

    /**
     * Reads the cached `PreferenceStore`. Only `appUtilsRepository()` calls it.
     */
    private OAuthConfiguration oAuthConfiguration() {
      return app.di2.ValroVoModule_ProvideOAuthConfigurationFactory.provideOAuthConfiguration(valroVoModuleProvider, provideOAuthStoreProvider.get());
    }

    /**
     * Only provider case 9 calls this, so with case 9 cached the web-service `OkHttpClient` is
     * built once per graph. It combines the builder from id 10 with the cookie jar from id 17.
     */
    private okhttp3.OkHttpClient okHttpClient() {
      return app.di2.NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(networkModuleProvider, callFactoryProvider.get(), loggingInterceptorProvider.get());
    }

    /**
     * Used only by view-model case 34. `ServiceCImpl.monitorRepository()` builds an
     * `OutageRepositoryImpl` from the same four values, but directly rather than through the
     * module.
     */
    private outage.OutageRepository outageRepository() {
      return app.di2.ValroVoModule_ProvideOutageRepositoryFactory.provideOutageRepository(valroVoModuleProvider, sessionStoreProvider.get(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule),
          d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(firebaseModule), provideBillingOnlineDataSourceProvider.get());
    }

    /**
     * Used only by view-model case 38. It binds the shared `LocalCache` to an `AccountApi`.
     */
    private app.payment.billing.BillingPaymentApi paymentMethodRepository() {
      return app.di2.ValroVoModule_ProvideBillingPaymentApiFactory.provideBillingPaymentApi(valroVoModuleProvider, sessionStoreProvider.get(), accountApi());
    }


    /**
     * Used only by view-model case 33. It shares the cached `TechLocationApi` (id 24) with
     * `mapRepository()`.
     */
    private app.repository.CacheRepository orderRepository() {
      return app.di.RepositoryModule_ProvideCacheRepositoryFactory.provideCacheRepository(storageModule, sessionStoreProvider.get(), valroVoOnlineDataSourceProvider.get());
    }


    /**
     * Builds the OAuth request interceptor over the cached `PreferenceStore`.
     * `oAuthOkHttpClient()` calls it once per client it builds.
     */
    private okhttp3.Interceptor oAuthInterceptor() {
      return app.di2.NetworkModule_ProvideOAuthInterceptorFactory.provideOAuthInterceptor(networkModuleProvider, provideOAuthStoreProvider.get());
    }

    /**
     * Only `valroVoRepository()` calls this.
     */
    private ResetWifiCredentialsDtoMapper resetWifiCredentialsDtoMapper() {
      return app.di2.PreferenceModule_ProvideResetWifiCredentialsDtoMapperFactory.provideResetWifiCredentialsDtoMapper(preferenceModule, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule));
    }

    /**
     * Returns a `ResourceReader` over the application context, despite its name. It is requested
     * again at each of its callers.
     */
    private app.util.ResourceReader networkUtils() {
      return d3.FirebaseModule_ProvideResourceReaderFactory.provideResourceReader(firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Builds the OAuth authenticator over the cached `PreferenceStore`. Each OAuth client gets its
     * own from `oAuthOkHttpClient()`.
     */
    private okhttp3.Authenticator oAuthAuthenticator() {
      return app.di2.NetworkModule_ProvideOAuthAuthenticatorFactory.provideOAuthAuthenticator(networkModuleProvider, provideOAuthStoreProvider.get());
    }

    /**
     * Takes its own `deviceDtoMapper()`. Only `valroVoRepository()` calls it.
     */
    private RetrieveProfileDeviceListDtoMapper retrieveProfileDeviceListDtoMapper() {
      return d3.PreferenceModule_ProvideRetrieveProfileDeviceListDtoMapperFactory.provideRetrieveProfileDeviceListDtoMapper(preferenceModule, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule), d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(firebaseModule), deviceDtoMapper());
    }

    /**
     * New repository per call, for view-model cases 0, 11, 15, 16, 17, 22, 25, 26, 27, 29, 30, 40
     * and 57. Counting converter instances for one call: `getModemInfoDtoMapper()` reaches one
     * through its device-list mapper, `getDeviceListDtoMapper()` builds another,
     * `retrieveProfileDeviceListDtoMapper()` a third, and the direct argument a fourth.
     */
    private app.valrovo.ValroVoRepository valroVoRepository() {
      return app.di2.ValroVoModule_ProvideValroVoRepositoryFactory.provideValroVoRepository(valroVoModuleProvider, sessionStoreProvider.get(), serviceApi(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(firebaseModule),
          getModemInfoDtoMapper(), getDeviceListDtoMapper(), retrieveProfileDeviceListDtoMapper(),
          getWifiInfoDtoMapper(), resetWifiCredentialsDtoMapper(), deviceDtoMapper(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(firebaseModule));
    }

    /**
     * Used only by view-model case 35. It wraps the cached `AppDataGateway` (id 21), which that
     * view model also receives directly.
     */
    private com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.WiFiNetworksUiDataSource valroVoStatusHelper() {
      return d3.FirebaseModule_ProvideWiFiNetworksUiDataSourceFactory.provideWiFiNetworksUiDataSource(firebaseModule, provideBillingOnlineDataSourceProvider.get());
    }

    /**
     * Each call builds a new OAuth Retrofit and client, through `oAuthRetrofit()` and then
     * `oAuthOkHttpClient()`. Since `belreNiaRepository()` calls this too, one
     * `personalizedWifiRepository()` call builds two separate OAuth clients.
     */
    private app.network.api.BelreNiaApi belreNiaApi() {
      return app.di2.HsiModule_ProvideBelreNiaApiFactory.provideBelreNiaApi(hsiModuleProvider, oAuthRetrofit());
    }

    /**
     * Used only by view-model case 1. It takes the shared `LocalCache` and an `AccountApi`.
     */
    private app.account.AddAccountDataSource addAccountRepository() {
      return app.di2.ValroVoModule_ProvideAddAccountDataSourceFactory.provideAddAccountDataSource(valroVoModuleProvider, sessionStoreProvider.get(), accountApi());
    }

    /**
     * Assembles an OAuth client from a new builder, a new interceptor and a new authenticator,
     * plus the cached cookie jar (id 17). The cookie jar is therefore the only piece shared with
     * the web-service client.
     */
    private okhttp3.OkHttpClient oAuthOkHttpClient() {
      return app.di2.NetworkModule_ProvideOAuthOkHttpClientFactory.provideOAuthOkHttpClient(networkModuleProvider, oAuthOkHttpClientBuilder(), oAuthInterceptor(), oAuthAuthenticator(),
          loggingInterceptorProvider.get());
    }

    /**
     * Returns the `OutageApi`, despite its name, from the cached web Retrofit. Only
     * `alternateTnRepository()` uses it.
     */
    private app.network.api.OutageApi profileApi() {
      return app.di2.HsiModule_ProvideProfileApiFactory.provideProfileApi(hsiModuleProvider, providesWebServiceRetrofitProvider.get());
    }

    /**
     * Starts from the cached logging interceptor (id 11), the same one the web-service builder in
     * id 10 uses. The module factory runs once per OAuth client.
     */
    private okhttp3.OkHttpClient.Builder oAuthOkHttpClientBuilder() {
      return app.di2.NetworkModule_ProvideOAuthOkHttpClientBuilderFactory.provideOAuthOkHttpClientBuilder(networkModuleProvider, appSchedulersProvider.get());
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceBuilder(appComponentImpl);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so this graph contributes no values to that setting.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public void inject(GalnoDexApp app) {
      // Sets the application's members; the result of the helper is not needed because the
      // instance is modified in place.
      injectGalnoDexApp(app);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Every call gives a builder whose `build()` creates a new `ActivityRetainedCImpl`, so
      // retained lifecycles are shared only among activities built from the same retained
      // component.
      return new ActivityRetainedComponentBuilder(appComponentImpl);
    }

    /**
     * One class serves all root-level cached providers by switching on `id`. Each id maps to
     * exactly one case below, and the case reads modules and other providers through
     * `appComponentImpl` only when `get()` runs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case requests its dependencies afresh. The outer `DoubleCheck` makes each case run
        // at most once per graph.
        switch (id) {
          case 0:
          // Analytics tracker. Its only dependency is `firebaseAnalytics()`, which is called only
          // here.
          return (T) d3.AppModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(appComponentImpl.appModule, appComponentImpl.firebaseAnalytics());

          case 1:
          // Review manager over the application context, cached for `databaseRepository()`.
          return (T) app.di2.MapperModule_ProvideReviewManagerFactory.provideReviewManager(appComponentImpl.mapperProvider, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 2:
          return (T) app.di2.MapperModule_ProvideAppUpdateManagerFactory.provideAppUpdateManager(appComponentImpl.mapperProvider, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 3:
          // `NotificationManager` for `notificationHelper()`. It is cached, so all helpers share
          // it.
          return (T) d3.FirebaseModule_ProvideNotificationManagerFactory.provideNotificationManager(appComponentImpl.firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 4:
          // Takes only the client module, with no other dependency, so it can be created at any
          // point in startup.
          return (T) app.di.ClientModule_ProvideClientFactory.provideClient(appComponentImpl.configActivityModule);

          case 5:
          // Gson from the network module with no inputs. Asking for it never triggers other
          // providers.
          return (T) app.di2.NetworkModule_ProvideGsonFactory.provideGson(appComponentImpl.networkModuleProvider);

          case 6:
          return (T) d3.FirebaseModule_ProvideHandlerFactory.provideHandler(appComponentImpl.firebaseModule);

          case 7:
          return (T) app.di2.NetworkModule_ProvideNetworkConnectivityFactory.provideNetworkConnectivity(appComponentImpl.networkModuleProvider, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 8:
          // `LocalCache` over the application context. Many other cases and repositories depend on
          // it, so it is usually among the first values created.
          return (T) d3.FirebaseModule_ProvideLocalCacheFactory.provideLocalCache(appComponentImpl.firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 9:
          // Web-service Retrofit. Calling `okHttpClient()` here rather than caching the client
          // separately means that the client's lifetime follows this cached Retrofit.
          return (T) app.di2.NetworkModule_ProvideWebServiceRetrofitFactory.provideWebServiceRetrofit(appComponentImpl.networkModuleProvider, appComponentImpl.okHttpClient());

          case 10:
          // Client builder for the web service. The first argument is the logging interceptor (id
          // 11), the second the session interceptor (id 12).
          return (T) app.di2.NetworkModule_ProvideOkHttpClientBuilderFactory.provideOkHttpClientBuilder(appComponentImpl.networkModuleProvider, appComponentImpl.appSchedulersProvider.get(),
              appComponentImpl.appPreferencesProvider.get());

          case 11:
          return (T) app.di2.NetworkModule_ProvideLoggingInterceptorFactory.provideLoggingInterceptor(appComponentImpl.networkModuleProvider);

          case 12:
          // Session interceptor. The first argument is the network-interceptor repository (id 13),
          // the second the connectivity monitor (id 7).
          return (T) app.di2.NetworkModule_ProvideSessionInterceptorFactory.provideSessionInterceptor(appComponentImpl.networkModuleProvider, appComponentImpl.okHttpClientProvider.get(),
              appComponentImpl.appStateProvider.get());

          case 13:
          // Network-interceptor repository. Creating it forces `LocalCache`, the `PreferenceStore`
          // and its two `SharedPreferences`, `Gson` and the analytics tracker.
          return (T) app.di2.ValroVoModule_ProvideNetworkInterceptorRepositoryFactory.provideNetworkInterceptorRepository(appComponentImpl.valroVoModuleProvider, appComponentImpl.sessionStoreProvider.get(),
              appComponentImpl.provideOAuthStoreProvider.get(), appComponentImpl.applicationProvider.get(),
              appComponentImpl.appExecutorProvider.get());

          case 14:
          // Preference store. The plain `SharedPreferences` (id 15) comes first and the OAuth one
          // (id 16) second, and the factory receives them in that order.
          return (T) d3.FirebaseModule_ProvidePreferenceStoreFactory.providePreferenceStore(appComponentImpl.firebaseModule, appComponentImpl.provideSharedPreferencesProvider.get(),
              appComponentImpl.provideOAuthSharedPreferencesProvider.get());

          case 15:
          return (T) d3.FirebaseModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appComponentImpl.firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 16:
          return (T) app.di2.FirebaseModule_ProvideOAuthSharedPreferencesFactory.provideOAuthSharedPreferences(appComponentImpl.firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 17:
          // Cookie jar built over the cached `CookieHandler` (id 18), so every client using this
          // jar reads the same cookie store.
          return (T) app.di2.NetworkModule_ProvideCookieJarFactory.provideCookieJar(appComponentImpl.networkModuleProvider, appComponentImpl.providesCookieHandlerProvider.get());

          case 18:
          // Cookie handler. The policy (id 19) comes first and the manager (id 20) second.
          return (T) app.di2.NetworkModule_ProvideCookieHandlerFactory.provideCookieHandler(appComponentImpl.networkModuleProvider, appComponentImpl.sourcePreferenceProvider.get(),
              appComponentImpl.providesCookieManagerProvider.get());

          case 19:
          return (T) app.di2.NetworkModule_ProvideCookiePolicyFactory.provideCookiePolicy(appComponentImpl.networkModuleProvider, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 20:
          return (T) app.di2.NetworkModule_ProvideCookieManagerFactory.provideCookieManager(appComponentImpl.networkModuleProvider);

          case 21:
          // App data gateway. It calls `accountApi()`, so its first use also creates the whole
          // web-service stack through id 9 if nothing else has.
          return (T) app.di2.ValroVoModule_ProvideAppDataGatewayFactory.provideAppDataGateway(appComponentImpl.valroVoModuleProvider, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
              appComponentImpl.sessionStoreProvider.get(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule),
              d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule), appComponentImpl.accountApi());

          case 22:
          // Biometric store over the cached `PreferenceStore` and analytics tracker.
          return (T) app.di2.ValroVoModule_ProvideBiometricStoreFactory.provideBiometricStore(appComponentImpl.valroVoModuleProvider, appComponentImpl.provideOAuthStoreProvider.get(), appComponentImpl.appExecutorProvider.get());

          case 23:
          // Takes only the home module. The value is typed as `ApiStatusStore` and read only by
          // view-model case 25.
          return (T) app.di.HomeModule_ProvidePresenterFactory.providePresenter(appComponentImpl.monitorModule);

          case 24:
          // `TechLocationApi` from the cached web Retrofit. `mapRepository()` and
          // `orderRepository()` share it.
          return (T) app.di.NetworkServiceModule_ProvideNetworkServiceFactory.provideNetworkService(appComponentImpl.dbModule, appComponentImpl.providesWebServiceRetrofitProvider.get());

          // Reached only by an id not listed above. `initialize()` uses ids 0 to 24, so a new
          // provider needs a matching case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-level component. It injects the three activity types, builds view-model factories and
   * hands out fragment builders. It keeps references to the root and the retained component, plus
   * its own `ActivityModule` and activity.
   */
  private static final class ActivityCImpl extends HiltActivityBase {
    private final ActivityCImpl activityCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Each `ActivityCImpl` gets a new module instance from `ActivityBuilder.build()`, so values it
     * provides are not shared between activities.
     */
    private final d3.ActivityModule activityModule;

    /**
     * Used for `printManager()` and for the permission requesters given to some fragments. Both
     * need the activity rather than the application context.
     */
    private final Activity activity;

    private ActivityCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        d3.ActivityModule activityModule, Activity activity) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityModule = activityModule;
      this.activity = activity;
    }

    /**
     * Sets the five base members first, then three `MainActivity` members. The analytics tracker
     * is the same cached object both times, while `appSessionManager()` runs twice, once for the
     * router and once for the session helper.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivityInjector.setStartupHelper(instance, appComponentImpl.databaseRepository());
      BaseActivityInjector.setDialogFragment(instance, d3.ActivityModule_ProvideIntroAnimationFragmentFactory.provideIntroAnimationFragment(activityModule));
      BaseActivityInjector.setPresenter(instance, appComponentImpl.apiReposRepository());
      BaseActivityInjector.setRouter(instance, appComponentImpl.appSessionManager());
      BaseActivityInjector.setDeviceSettings(instance, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivityMembers.injectAnalytics(instance, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivityMembers.injectSessionHelper(instance, appComponentImpl.appSessionManager());
      com.galnodex.ctl_droid_wrap.presentation.home.activities.MainActivityMembers.injectLifecycleObserver(instance, activityNotificationHelper());
      return instance;
    }

    /**
     * Sets only the five base members shared by all three activities here; `NonConfigActivity`
     * gets nothing beyond them.
     */
    private NonConfigActivity injectNonConfigActivity2(NonConfigActivity instance) {
      BaseActivityInjector.setStartupHelper(instance, appComponentImpl.databaseRepository());
      BaseActivityInjector.setDialogFragment(instance, d3.ActivityModule_ProvideIntroAnimationFragmentFactory.provideIntroAnimationFragment(activityModule));
      BaseActivityInjector.setPresenter(instance, appComponentImpl.apiReposRepository());
      BaseActivityInjector.setRouter(instance, appComponentImpl.appSessionManager());
      BaseActivityInjector.setDeviceSettings(instance, appComponentImpl.appExecutorProvider.get());
      return instance;
    }

    /**
     * Sets the five base members, then the cached analytics tracker and a scheduler provider
     * specific to the pre-login screen.
     */
    private PreLoginActivity injectPreLoginActivity2(PreLoginActivity instance) {
      BaseActivityInjector.setStartupHelper(instance, appComponentImpl.databaseRepository());
      BaseActivityInjector.setDialogFragment(instance, d3.ActivityModule_ProvideIntroAnimationFragmentFactory.provideIntroAnimationFragment(activityModule));
      BaseActivityInjector.setPresenter(instance, appComponentImpl.apiReposRepository());
      BaseActivityInjector.setRouter(instance, appComponentImpl.appSessionManager());
      BaseActivityInjector.setDeviceSettings(instance, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivityMembersInjector.injectAnalytics(instance, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginActivityMembersInjector.injectSchedulerProvider(instance, d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule));
      return instance;
    }

    /**
     * Built with this component's activity. Only `BillingDetailPrePaidFragment` receives one.
     */
    private PrintManager printManager() {
      return d3.ActivityModule_ProvidePrintManagerFactory.providePrintManager(activityModule, activity);
    }

    /**
     * Used only by `MainActivity`. It combines the application context, a scheduler provider and a
     * new `notificationHelper()` built over the cached `NotificationManager`.
     */
    private monitor.ServiceMonitorManager activityNotificationHelper() {
      return d3.ActivityModule_ProvideServiceMonitorManagerFactory.provideServiceMonitorManager(activityModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule),
          d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.notificationHelper());
    }

    /**
     * Every call creates a new `ViewModelComponentBuilder` and a new key set. Each view model
     * therefore gets a component with its own `SavedStateHandle`.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The key set and the view model builder go together. A key listed here without a matching
      // entry in ViewModelCImpl.getHiltViewModelMap() has no provider to resolve.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), getViewModelKeys(), new ViewModelComponentBuilder(appComponentImpl, activityRetainedCImpl));
    }

    @Override
    public void injectNonConfigActivity(NonConfigActivity activity) {
      injectNonConfigActivity2(activity);
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      injectMainActivity2(activity);
    }

    @Override
    public void injectPreLoginActivity(PreLoginActivity activity) {
      injectPreLoginActivity2(activity);
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // New builder per call, carrying this activity component. Fragments built from it read
      // `activityModule` and `activity` from here.
      return new FragmentBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Returns a new set each call. It has 57 keys, one per view model provider in ViewModelCImpl.
     */
    public Set<String> getViewModelKeys() {
      // Guava's `ImmutableSet.of` takes six keys and then an array for the rest. A duplicate key
      // is silently dropped rather than raising an error. Most keys come from helper methods; the
      // plain string literals must match the map keys in `getHiltViewModelMap()` character for
      // character.
      return ImmutableSet.of(app.melvizo.AccessScheduleViewModelKey.getKey(), com.galnodex.ctl_droid_wrap.presentation.addAccount.NetworkCardBinding.provide(), app.alerts.AlertsViewModelKey.getKey(),
          app.viewmodel2.AlertsViewModelKey.getClassName(), com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn.AlternateTnViewModelKey.provide(),
          com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils.AppUtilsViewModelKey.viewModelKey(),
          new String[]{com.galnodex.ctl_droid_wrap.presentation.preLogin.auth.AuthViewModelExtNameResolver.resolveClassName(),
          com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentViewModelKey.getViewModelKey(),
          com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.BillDetailPostPaidViewModelNameProvider.getViewModelClassName(),
          com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid.ViewModelClassNameProvider.getViewModelName(), app.billing.bills.BillFragmentViewModelKey.provide(),
          app.viewmodel.BlockContentViewModelKey.get(), com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus.BrightSpeedDayOnePlusViewModelKey.viewModelKey(), app.account.base.ViewModelClassLookup.lookupViewModelClass(),
          com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile.CreateAcodProfileViewModelKey.getKey(),
          com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup.ViewModelNameProvider.provide(),
          com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo.DeviceDetailsViewModelKey.provideKey(), "com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo.EditDeviceDetailsViewModel",
          com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.EnrollViewModelKey.viewModelKey(),
          com.galnodex.ctl_droid_wrap.presentation.setting.fragment.FieldChangeViewModelKey.getKey(),
          com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword.ForgotPasswordViewModelKey.provide(),
          com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername.ForgotUsernameViewModelKey.getKey(),
          com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails.GroupDetailsViewModelKeyProvider.getViewModelKey(), app.mailingaddress.ViewModelClassResolver.resolveClassName(),
          com.galnodex.ctl_droid_wrap.presentation.billing.MainBill.MainBillViewModelKeyProvider.getViewModelKey(),
          com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModelKeyProvider.get(), "com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail.ManageAssignDeviceFromDeviceDetailViewModel",
          com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.ViewModelKeyProvider.getViewModelKey(),
          app.map.MapViewModelClassNameProvider.getViewModelClassName(), com.galnodex.ctl_droid_wrap.presentation.myService.MyServiceViewModelKeyProvider.getViewModelKey(),
          com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails.ViewModelNameProvider.provideKey(),
          com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference.ViewModelKeyProvider.getKey(),
          com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe.NotifyMeViewModelKey.key(), app.billing.orderdetail.OrderDetailsViewModelKey.provide(),
          com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails.OutageDetailsViewModelNameProvider.getKey(), app.viewmodel2.OverViewViewModelKey.getClassName(),
          com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.PdfViewModelNameProvider.getViewModelClassName(), billing.paymenthistory.ViewModelClassName.className(),
          payment.routes.PaymentViewModelKeyProvider.getViewModelKey(), "com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginViewModel", ui.schedule.ScheduleViewModelKey.getViewModelKey(),
          com.galnodex.ctl_droid_wrap.presentation.belrenia.eula.EulaViewModelNameProvider.getViewModelClassName(),
          com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone.HelpOneViewModelNameProvider.getViewModelClassName(),
          com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre.ViewModelKeyProvider.getViewModelKey(),
          com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post.ViewModelKeyProvider.provide(),
          com.galnodex.ctl_droid_wrap.presentation.belrenia.intro.BelreNiaIntroViewModelKeys.getViewModelKey(),
          com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.EmptySsidViewModelKeyProvider.getKey(),
          com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.NiceWorkUnverifiedViewModelKeyProvider.getKey(),
          com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkViewModelKey.feature(),
          com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions.PermissionsViewModelKeyProvider.getKey(),
          com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi.ViewModelKeyProvider.getViewModelKey(),
          com.galnodex.ctl_droid_wrap.presentation.belrenia.manualentry.BelreNiaScanManualEntryViewModelKeys.getViewModelKey(),
          com.galnodex.ctl_droid_wrap.presentation.belrenia.scan.ScanViewModelKeyProvider.viewModelKey(),
          com.galnodex.ctl_droid_wrap.presentation.setting.fragment.SettingViewModelKey.getKey(), app.shipmentdetails.ShipmentDetailsViewModelClassNameProvider.getViewModelClassName(),
          com.galnodex.ctl_droid_wrap.presentation.support.fragment.SupportViewModelKeyProvider.getViewModelKey(),
          com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingTipsViewModelKeyProvider.getViewModelKey(),
          "com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenViewModel"});
    }
  }

  /**
   * View-model component, one per view model request. It holds an uncached provider for each view
   * model class and the `SavedStateHandle` given by its builder.
   */
  private static final class ViewModelCImpl extends ViewModelComponentBase {
    /**
     * These providers have no `DoubleCheck` wrapper. Each `get()` constructs a new view model, so
     * keeping one instance alive is up to the caller.
     */
    private Provider<GroupDetailsViewModel> groupDetailsViewModelProvider;
    private Provider<MailingAddressViewModelExt> mailingAddressViewModelExtProvider;
    private Provider<MainBillViewModel> mainBillViewModelProvider;
    private Provider<MainViewModel> mainViewModelProvider;
    private Provider<ManageAssignDeviceFromDeviceDetailViewModel> manageAssignDeviceFromDeviceDetailViewModelProvider;
    private Provider<ManageAssignDeviceViewModel> manageAssignDeviceViewModelProvider;
    private Provider<MapViewModelKt> mapViewModelKtProvider;
    private Provider<MyServiceViewModel> myServiceViewModelProvider;
    private Provider<NetworksViewModel> networksViewModelProvider;
    private Provider<NotificationPreferenceViewModel> notificationPreferenceViewModelProvider;
    private Provider<NotifyMeViewModel> notifyMeViewModelProvider;
    private Provider<OrderDetailsViewModel> orderDetailsViewModelProvider;
    private Provider<OutageDetailsViewModel> outageDetailsViewModelProvider;
    private Provider<OverViewViewModel> overViewViewModelProvider;
    private Provider<PDFViewModel> pDFViewModelProvider;
    private Provider<PaymentHistoryViewModel> paymentHistoryViewModelProvider;
    private Provider<PaymentViewModel> paymentViewModelProvider;
    private Provider<PreLoginViewModel> preLoginViewModelProvider;
    private Provider<ScheduleViewModel> scheduleViewModelProvider;
    private Provider<BelreNiaEulaViewModel> belreNiaEulaViewModelProvider;
    private Provider<BelreNiaHelpOneViewModel> belreNiaHelpOneViewModelProvider;
    private Provider<BelreNiaInterstitial1ViewModel> belreNiaInterstitial1ViewModelProvider;
    private Provider<BelreNiaInterstitial2ViewModel> belreNiaInterstitial2ViewModelProvider;
    private Provider<BelreNiaIntroViewModel> belreNiaIntroViewModelProvider;
    private Provider<BelreNiaNiceWorkEmptySSIDViewModel> belreNiaNiceWorkEmptySSIDViewModelProvider;
    private Provider<BelreNiaNiceWorkUnverifiedViewModel> belreNiaNiceWorkUnverifiedViewModelProvider;
    private Provider<BelreNiaNiceWorkViewModel> belreNiaNiceWorkViewModelProvider;
    private Provider<BelreNiaPermissionsViewModel> belreNiaPermissionsViewModelProvider;
    private Provider<BelreNiaPersonalizedWifiViewModel> belreNiaPersonalizedWifiViewModelProvider;
    private Provider<BelreNiaScanManualEntryViewModel> belreNiaScanManualEntryViewModelProvider;
    private Provider<AccessScheduleViewModel> accessScheduleViewModelProvider;
    private Provider<BelreNiaScanViewModel> belreNiaScanViewModelProvider;
    private Provider<AddAccountViewModelNew> addAccountViewModelNewProvider;
    private Provider<SettingViewModel> settingViewModelProvider;
    private Provider<AlertsViewModelKt> alertsViewModelKtProvider;
    private Provider<ShipmentDetailsViewModelKt> shipmentDetailsViewModelKtProvider;
    private Provider<AlertsViewModel> alertsViewModelProvider;
    private Provider<SupportViewModel> supportViewModelProvider;
    private Provider<AlternateTnViewModel> alternateTnViewModelProvider;
    private Provider<TroubleShootingTipsViewModel> troubleShootingTipsViewModelProvider;

    private Provider<com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenViewModel> dalvaFenViewModelProvider;
    private Provider<AppUtilsViewModel> appUtilsViewModelProvider;
    private Provider<AuthViewModelExt> authViewModelExtProvider;
    private Provider<BillAndPaymentCommonViewModel> billAndPaymentCommonViewModelProvider;
    private Provider<BillDetailPostPaidViewModel> billDetailPostPaidViewModelProvider;
    private Provider<BillDetailPrePaidViewModel> billDetailPrePaidViewModelProvider;
    private Provider<BillFragmentViewModel> billFragmentViewModelProvider;
    private Provider<BlockContentViewModel> blockContentViewModelProvider;
    private Provider<BrightSpeedDayOnePlusViewModel> brightSpeedDayOnePlusViewModelProvider;
    private Provider<C2EAccountDetailsViewModelKt> c2EAccountDetailsViewModelKtProvider;
    private Provider<CreateAcodProfileViewModel> createAcodProfileViewModelProvider;
    private Provider<CreateGroupViewModel> createGroupViewModelProvider;
    private Provider<DeviceDetailsViewModel> deviceDetailsViewModelProvider;
    private Provider<EditDeviceDetailsViewModel> editDeviceDetailsViewModelProvider;
    private Provider<EnrollViewModel> enrollViewModelProvider;
    private Provider<FieldChangeDialogViewModel> fieldChangeDialogViewModelProvider;
    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;
    private Provider<ForgotUsernameViewModel> forgotUsernameViewModelProvider;
    /**
     * Self-reference given to each switching provider, so cases 46, 53 and 56 can call back into
     * this component.
     */
    private final ViewModelCImpl viewModelCImpl = this;
    private final AppComponentImpl appComponentImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Read only by view-model case 56, which passes it to `TroubleShootingTipsViewModel`.
     */
    private final SavedStateHandle mSavedStateHandle;

    /**
     * Stores parents and the handle, then creates the providers. No view model is built until a
     * provider's `get()` is called.
     */
    private ViewModelCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle mSavedStateHandleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.mSavedStateHandle = mSavedStateHandleParam;
      initialize(mSavedStateHandleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle mSavedStateHandleParam) {
      // Ids 0 to 56 must match both the case labels below and the entries in
      // getHiltViewModelMap(). Map keys are listed in the same order.
      this.accessScheduleViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addAccountViewModelNewProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.alertsViewModelKtProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.alertsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.alternateTnViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.appUtilsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.authViewModelExtProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.billAndPaymentCommonViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.billDetailPostPaidViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.billDetailPrePaidViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.billFragmentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.blockContentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.brightSpeedDayOnePlusViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.c2EAccountDetailsViewModelKtProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.createAcodProfileViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.createGroupViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.deviceDetailsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.editDeviceDetailsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.enrollViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.fieldChangeDialogViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.forgotUsernameViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.groupDetailsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.mailingAddressViewModelExtProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.mainBillViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.mainViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.manageAssignDeviceFromDeviceDetailViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.manageAssignDeviceViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.mapViewModelKtProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.myServiceViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.networksViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.notificationPreferenceViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.notifyMeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.orderDetailsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.outageDetailsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.overViewViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.pDFViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.paymentHistoryViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.paymentViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.preLoginViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.scheduleViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.belreNiaEulaViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.belreNiaHelpOneViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.belreNiaInterstitial1ViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.belreNiaInterstitial2ViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.belreNiaIntroViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.belreNiaNiceWorkEmptySSIDViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.belreNiaNiceWorkUnverifiedViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.belreNiaNiceWorkViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.belreNiaPermissionsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.belreNiaPersonalizedWifiViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.belreNiaScanManualEntryViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.belreNiaScanViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.settingViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.shipmentDetailsViewModelKtProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.supportViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.troubleShootingTipsViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 56);
      // The last provider; its id, its case and its map entry all sit at the end of their
      // respective lists.
      this.dalvaFenViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 57);
    }

    /**
     * Completes case 53: after `SettingViewModelFactory.create(...)` has built the view model,
     * this sets one more member, a date formatter, on the same instance.
     */
    private SettingViewModel injectSettingViewModel(SettingViewModel instance) {
      com.galnodex.ctl_droid_wrap.presentation.setting.fragment.SettingViewModelMembersInjector.injectUseCase(instance, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      return instance;
    }

    /**
     * Built here, not in AppComponentImpl, so only case 46 uses it. It takes the same arguments as
     * belreNiaRepository() minus the module.
     */
    private belrenia.presenter.BelreNiaPresenter emptySsidRepository() {
      // Constructed directly with the same values that `belreNiaRepository()` passes to its module
      // factory. Changes to one presenter's arguments need mirroring in the other.
      return new belrenia.presenter.BelreNiaPresenter(appComponentImpl.wifiManager(), appComponentImpl.sessionStoreProvider.get(),
          appComponentImpl.networkUtils(), appComponentImpl.provideOAuthStoreProvider.get(),
          appComponentImpl.belreNiaApi(), d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule),
          app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule), appComponentImpl.appExecutorProvider.get());
    }

    /**
     * Builds a new map on each call. Guava's `build()` throws when two entries share a key, so a
     * duplicated name fails here instead of being dropped. The raw `Provider` casts are needed
     * because `Provider<X>` is not a subtype of `Provider<ViewModel>`.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The capacity of 59 equals the number of entries. Each key is the view model's fully
      // qualified class name, and a lookup by any other spelling finds nothing.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(59)
          .put("com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.AccessScheduleViewModel", (Provider) accessScheduleViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.addAccount.AddAccountViewModelNew", (Provider) addAccountViewModelNewProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.alerts.AlertsViewModelKt", (Provider) alertsViewModelKtProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.home.viewmodel.AlertsViewModel", (Provider) alertsViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn.AlternateTnViewModel", (Provider) alternateTnViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils.AppUtilsViewModel", (Provider) appUtilsViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.preLogin.auth.AuthViewModelExt", (Provider) authViewModelExtProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentCommonViewModel", (Provider) billAndPaymentCommonViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.BillDetailPostPaidViewModel", (Provider) billDetailPostPaidViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid.BillDetailPrePaidViewModel", (Provider) billDetailPrePaidViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.billing.bills_list.BillFragmentViewModel", (Provider) billFragmentViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent.BlockContentViewModel", (Provider) blockContentViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus.BrightSpeedDayOnePlusViewModel", (Provider) brightSpeedDayOnePlusViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.home.alerts.C2EAccountDetailsViewModelKt", (Provider) c2EAccountDetailsViewModelKtProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile.CreateAcodProfileViewModel", (Provider) createAcodProfileViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup.CreateGroupViewModel", (Provider) createGroupViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo.DeviceDetailsViewModel", (Provider) deviceDetailsViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo.EditDeviceDetailsViewModel", (Provider) editDeviceDetailsViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.EnrollViewModel", (Provider) enrollViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.setting.fragment.FieldChangeDialogViewModel", (Provider) fieldChangeDialogViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword.ForgotPasswordViewModel", (Provider) forgotPasswordViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername.ForgotUsernameViewModel", (Provider) forgotUsernameViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails.GroupDetailsViewModel", (Provider) groupDetailsViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.updated.MailingAddressViewModelExt", (Provider) mailingAddressViewModelExtProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.billing.MainBill.MainBillViewModel", (Provider) mainBillViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel", (Provider) mainViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail.ManageAssignDeviceFromDeviceDetailViewModel", (Provider) manageAssignDeviceFromDeviceDetailViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.ManageAssignDeviceViewModel", (Provider) manageAssignDeviceViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.map.MapViewModelKt", (Provider) mapViewModelKtProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.myService.MyServiceViewModel", (Provider) myServiceViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails.NetworksViewModel", (Provider) networksViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference.NotificationPreferenceViewModel", (Provider) notificationPreferenceViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe.NotifyMeViewModel", (Provider) notifyMeViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.orderdetail.OrderDetailsViewModel", (Provider) orderDetailsViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails.OutageDetailsViewModel", (Provider) outageDetailsViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.home.viewmodel.OverViewViewModel", (Provider) overViewViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.PDFViewModel", (Provider) pDFViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.billing.payment_history.PaymentHistoryViewModel", (Provider) paymentHistoryViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.payment.PaymentViewModel", (Provider) paymentViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginViewModel", (Provider) preLoginViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule.ScheduleViewModel", (Provider) scheduleViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.belrenia.eula.BelreNiaEulaViewModel", (Provider) belreNiaEulaViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone.BelreNiaHelpOneViewModel", (Provider) belreNiaHelpOneViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre.BelreNiaInterstitial1ViewModel", (Provider) belreNiaInterstitial1ViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post.BelreNiaInterstitial2ViewModel", (Provider) belreNiaInterstitial2ViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.belrenia.intro.BelreNiaIntroViewModel", (Provider) belreNiaIntroViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkEmptySSIDViewModel", (Provider) belreNiaNiceWorkEmptySSIDViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkUnverifiedViewModel", (Provider) belreNiaNiceWorkUnverifiedViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkViewModel", (Provider) belreNiaNiceWorkViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions.BelreNiaPermissionsViewModel", (Provider) belreNiaPermissionsViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi.BelreNiaPersonalizedWifiViewModel", (Provider) belreNiaPersonalizedWifiViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.belrenia.manualentry.BelreNiaScanManualEntryViewModel", (Provider) belreNiaScanManualEntryViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.belrenia.scan.BelreNiaScanViewModel", (Provider) belreNiaScanViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.setting.fragment.SettingViewModel", (Provider) settingViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.shipmentdetails.ShipmentDetailsViewModelKt", (Provider) shipmentDetailsViewModelKtProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.support.fragment.SupportViewModel", (Provider) supportViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingTipsViewModel", (Provider) troubleShootingTipsViewModelProvider)
          .put("com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenViewModel", (Provider) dalvaFenViewModelProvider)
          .build();
    }

    /**
     * Dispatches on `id` to construct one view model class. It carries all three component
     * references because some cases need the view-model component itself.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds all of its repositories anew. Only values behind root providers
        // (`LocalCache`, `AppDataGateway`, the biometric store and the others) are shared between
        // view models.
        switch (id) {
          case 0: // com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.AccessScheduleViewModel
          // Takes the connectivity monitor alongside a new `valroVoRepository()`; cases 11, 22 and
          // 40 use the same three arguments.
          return (T) new AccessScheduleViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.appStateProvider.get(), appComponentImpl.valroVoRepository());

          case 1: // com.galnodex.ctl_droid_wrap.presentation.addAccount.AddAccountViewModelNew
          // Receives two independent account paths: `addAccountRepository()` and
          // `accountUseCase()`, each with its own `AccountApi`.
          return (T) new AddAccountViewModelNew(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.addAccountRepository(), appComponentImpl.accountUseCase());

          case 2: // com.galnodex.ctl_droid_wrap.presentation.alerts.AlertsViewModelKt
          return (T) new AlertsViewModelKt(appComponentImpl.provideBillingOnlineDataSourceProvider.get());

          case 3: // com.galnodex.ctl_droid_wrap.presentation.home.viewmodel.AlertsViewModel
          return (T) new AlertsViewModel(appComponentImpl.provideBillingOnlineDataSourceProvider.get(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));

          case 4: // com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn.AlternateTnViewModel
          return (T) new AlternateTnViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.alternateTnRepository());

          case 5: // com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils.AppUtilsViewModel
          return (T) new AppUtilsViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.appUtilsRepository());

          case 6: // com.galnodex.ctl_droid_wrap.presentation.preLogin.auth.AuthViewModelExt
          // The only view model given a session repository. Building it also creates an
          // `AccountRepository` through `authRepository()`.
          return (T) new AuthViewModelExt(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.authRepository(), appComponentImpl.accountOnlineDataSourceProvider.get());

          case 7: // com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentCommonViewModel
          return (T) new BillAndPaymentCommonViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.billingRepository());

          case 8: // com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.BillDetailPostPaidViewModel
          // The billing repository and `accountUseCase()` are each built new here, with a date
          // formatter last.
          return (T) new BillDetailPostPaidViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.billingRepository(), appComponentImpl.accountUseCase(), d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));

          case 9: // com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid.BillDetailPrePaidViewModel
          // Gets a `PdfHelper` of its own in addition to the one inside `billingRepository()`.
          return (T) new BillDetailPrePaidViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.billingRepository(), new app.util.PdfHelper());

          case 10: // com.galnodex.ctl_droid_wrap.presentation.billing.bills_list.BillFragmentViewModel
          return (T) new BillFragmentViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.billingRepository());

          case 11: // com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent.BlockContentViewModel
          return (T) new BlockContentViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.appStateProvider.get(), appComponentImpl.valroVoRepository());

          case 12: // com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus.BrightSpeedDayOnePlusViewModel
          return (T) new BrightSpeedDayOnePlusViewModel(appComponentImpl.provideBillingOnlineDataSourceProvider.get(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));

          case 13: // com.galnodex.ctl_droid_wrap.presentation.home.alerts.C2EAccountDetailsViewModelKt
          return (T) new C2EAccountDetailsViewModelKt(appComponentImpl.provideBillingOnlineDataSourceProvider.get(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));

          case 14: // com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile.CreateAcodProfileViewModel
          return (T) new CreateAcodProfileViewModel(appComponentImpl.recoveryRepository(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule));

          case 15: // com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup.CreateGroupViewModel
          return (T) new CreateGroupViewModel(appComponentImpl.valroVoRepository(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule));

          case 16: // com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo.DeviceDetailsViewModel
          return (T) new DeviceDetailsViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.valroVoRepository());

          case 17: // com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo.EditDeviceDetailsViewModel
          return (T) new EditDeviceDetailsViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.valroVoRepository());

          case 18: // com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.EnrollViewModel
          return (T) new EnrollViewModel(appComponentImpl.enrollRepository(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule));

          case 19: // com.galnodex.ctl_droid_wrap.presentation.setting.fragment.FieldChangeDialogViewModel
          // Gets both `fieldChangeRepository()` and `accountRepository()`, plus the cached
          // biometric store.
          return (T) new FieldChangeDialogViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.fieldChangeRepository(), appComponentImpl.accountRepository(), appComponentImpl.accountOnlineDataSourceProvider.get());

          case 20: // com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword.ForgotPasswordViewModel
          return (T) new ForgotPasswordViewModel(appComponentImpl.recoveryRepository(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule));

          case 21: // com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername.ForgotUsernameViewModel
          return (T) new ForgotUsernameViewModel(appComponentImpl.recoveryRepository(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule));

          case 22: // com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails.GroupDetailsViewModel
          return (T) new GroupDetailsViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.appStateProvider.get(), appComponentImpl.valroVoRepository());

          case 23: // com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.updated.MailingAddressViewModelExt
          // The settings repository comes first, so its argument order differs from most cases,
          // which start with the scheduler provider.
          return (T) new MailingAddressViewModelExt(appComponentImpl.settingsRepository(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.accountRepository(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));

          case 24: // com.galnodex.ctl_droid_wrap.presentation.billing.MainBill.MainBillViewModel
          return (T) new MainBillViewModel(appComponentImpl.billingRepository(), appComponentImpl.provideBillingOnlineDataSourceProvider.get(), d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));

          case 25: // com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel
          // Has the most cached inputs of any view model: the app data gateway, the biometric
          // store and the `ApiStatusStore` (id 23), plus a new `valroVoRepository()` and
          // `accountUseCase()`.
          return (T) new MainViewModel(appComponentImpl.provideBillingOnlineDataSourceProvider.get(), appComponentImpl.valroVoRepository(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.accountUseCase(), appComponentImpl.accountOnlineDataSourceProvider.get(), appComponentImpl.homeOnlineDataSourceProvider.get());

          case 26: // com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail.ManageAssignDeviceFromDeviceDetailViewModel
          return (T) new ManageAssignDeviceFromDeviceDetailViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.valroVoRepository());

          case 27: // com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.ManageAssignDeviceViewModel
          return (T) new ManageAssignDeviceViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.valroVoRepository(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));

          case 28: // com.galnodex.ctl_droid_wrap.presentation.map.MapViewModelKt
          return (T) new MapViewModelKt(appComponentImpl.mapRepository());

          case 29: // com.galnodex.ctl_droid_wrap.presentation.myService.MyServiceViewModel
          return (T) new MyServiceViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule), appComponentImpl.valroVoRepository(), appComponentImpl.provideBillingOnlineDataSourceProvider.get(), d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));

          case 30: // com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails.NetworksViewModel
          // Receives a new `WifiQrCodeGenerator`; case 48 creates its own as well.
          return (T) new NetworksViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.valroVoRepository(), new app.util.WifiQrCodeGenerator());

          case 31: // com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference.NotificationPreferenceViewModel
          return (T) new NotificationPreferenceViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.notificationPreferenceRepository(), appComponentImpl.accountOnlineDataSourceProvider.get());

          case 32: // com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe.NotifyMeViewModel
          return (T) new NotifyMeViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.notifyMeRepository());

          case 33: // com.galnodex.ctl_droid_wrap.presentation.orderdetail.OrderDetailsViewModel
          return (T) new OrderDetailsViewModel(appComponentImpl.orderRepository());

          case 34: // com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.OutageDetails.OutageDetailsViewModel
          return (T) new OutageDetailsViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.outageRepository(), appComponentImpl.provideBillingOnlineDataSourceProvider.get());

          case 35: // com.galnodex.ctl_droid_wrap.presentation.home.viewmodel.OverViewViewModel
          // Receives the app data gateway twice over: directly, and wrapped by
          // `valroVoStatusHelper()`.
          return (T) new OverViewViewModel(appComponentImpl.provideBillingOnlineDataSourceProvider.get(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule), appComponentImpl.valroVoStatusHelper(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));

          case 36: // com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.PDFViewModel
          return (T) new PDFViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.billingRepository(), appComponentImpl.accountOnlineDataSourceProvider.get());

          case 37: // com.galnodex.ctl_droid_wrap.presentation.billing.payment_history.PaymentHistoryViewModel
          return (T) new PaymentHistoryViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.billingRepository());

          case 38: // com.galnodex.ctl_droid_wrap.presentation.payment.PaymentViewModel
          // Builds five dependencies on each call, among them the payment API, the app-config
          // source and the event tracker, each over its own `AccountApi`.
          return (T) new PaymentViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.paymentMethodRepository(), appComponentImpl.appUtilsRepository(), appComponentImpl.accountUseCase(), appComponentImpl.paymentRepository(), appComponentImpl.accountOnlineDataSourceProvider.get());

          case 39: // com.galnodex.ctl_droid_wrap.presentation.preLogin.PreLoginViewModel
          // Depends only on cached root values, so every instance shares all of its inputs with
          // other view models.
          return (T) new PreLoginViewModel(appComponentImpl.provideOAuthStoreProvider.get(), appComponentImpl.sessionStoreProvider.get(), appComponentImpl.appStateProvider.get());

          case 40: // com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule.ScheduleViewModel
          return (T) new ScheduleViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.appStateProvider.get(), appComponentImpl.valroVoRepository());

          case 41: // com.galnodex.ctl_droid_wrap.presentation.belrenia.eula.BelreNiaEulaViewModel
          return (T) new BelreNiaEulaViewModel(appComponentImpl.belreNiaRepository());

          case 42: // com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone.BelreNiaHelpOneViewModel
          return (T) new BelreNiaHelpOneViewModel(appComponentImpl.belreNiaRepository());

          case 43: // com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre.BelreNiaInterstitial1ViewModel
          // Location and wifi managers are requested from the application context; the contract is
          // a new `belreNiaRepository()`.
          return (T) new BelreNiaInterstitial1ViewModel(appComponentImpl.locationManager(), appComponentImpl.wifiManager(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.belreNiaRepository());

          case 44: // com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post.BelreNiaInterstitial2ViewModel
          // Gets two separate BelreNia contract chains: one directly, one inside
          // `interstitialRepository()`.
          return (T) new BelreNiaInterstitial2ViewModel(appComponentImpl.locationManager(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.belreNiaRepository(), appComponentImpl.interstitialRepository());

          case 45: // com.galnodex.ctl_droid_wrap.presentation.belrenia.intro.BelreNiaIntroViewModel
          return (T) new BelreNiaIntroViewModel(appComponentImpl.belreNiaRepository());

          case 46: // com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkEmptySSIDViewModel
          // The only case that builds its presenter inside this component, through
          // `emptySsidRepository()`, rather than through a root factory method.
          return (T) new BelreNiaNiceWorkEmptySSIDViewModel(viewModelCImpl.emptySsidRepository());

          case 47: // com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkUnverifiedViewModel
          return (T) new BelreNiaNiceWorkUnverifiedViewModel(appComponentImpl.belreNiaRepository(), appComponentImpl.accountOnlineDataSourceProvider.get());

          case 48: // com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.BelreNiaNiceWorkViewModel
          // Gets a contract directly and a second one inside `niceWorkRepository()`, along with a
          // new QR code generator and the cached biometric store.
          return (T) new BelreNiaNiceWorkViewModel(appComponentImpl.belreNiaRepository(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.niceWorkRepository(), new app.util.WifiQrCodeGenerator(), appComponentImpl.accountOnlineDataSourceProvider.get());

          case 49: // com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions.BelreNiaPermissionsViewModel
          return (T) new BelreNiaPermissionsViewModel(appComponentImpl.belreNiaRepository());

          case 50: // com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi.BelreNiaPersonalizedWifiViewModel
          // Resource reader, location manager and wifi manager are requested for this instance,
          // together with a new `personalizedWifiRepository()`.
          return (T) new BelreNiaPersonalizedWifiViewModel(appComponentImpl.networkUtils(), appComponentImpl.locationManager(), appComponentImpl.wifiManager(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.personalizedWifiRepository(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));

          case 51: // com.galnodex.ctl_droid_wrap.presentation.belrenia.manualentry.BelreNiaScanManualEntryViewModel
          return (T) new BelreNiaScanManualEntryViewModel(appComponentImpl.belreNiaRepository(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));

          case 52: // com.galnodex.ctl_droid_wrap.presentation.belrenia.scan.BelreNiaScanViewModel
          return (T) new BelreNiaScanViewModel(appComponentImpl.belreNiaRepository(), appComponentImpl.appUtilsRepository(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));

          case 53: // com.galnodex.ctl_droid_wrap.presentation.setting.fragment.SettingViewModel
          // Two steps: the factory creates the view model with the scheduler provider, settings
          // repository and app data gateway; then `injectSettingViewModel` sets one more member on
          // it before it is returned.
          return (T) viewModelCImpl.injectSettingViewModel(
              com.galnodex.ctl_droid_wrap.presentation.setting.fragment.SettingViewModelFactory.create(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule),
              appComponentImpl.settingsRepository(), appComponentImpl.provideBillingOnlineDataSourceProvider.get()));

          case 54: // com.galnodex.ctl_droid_wrap.presentation.shipmentdetails.ShipmentDetailsViewModelKt
          return (T) new ShipmentDetailsViewModelKt(appComponentImpl.provideBillingOnlineDataSourceProvider.get());

          case 55: // com.galnodex.ctl_droid_wrap.presentation.support.fragment.SupportViewModel
          return (T) new SupportViewModel(appComponentImpl.supportRepository(), appComponentImpl.provideBillingOnlineDataSourceProvider.get(), d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));

          case 56: // com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingTipsViewModel
          // The only case that reads `mSavedStateHandle`. Values a fragment passes through its
          // arguments reach this view model by way of the builder's `savedStateHandle(...)`.
          return (T) new TroubleShootingTipsViewModel(viewModelCImpl.mSavedStateHandle, appComponentImpl.belreNiaRepository());

          case 57: // com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenViewModel
          // Same arguments in kind as case 16, plus the cached biometric store.
          return (T) new com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenViewModel(d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.valroVoRepository(), appComponentImpl.accountOnlineDataSourceProvider.get());

          // Ids outside 0 to 56 reach here. getHiltViewModelMap() never maps to such an id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment-level component. Each `inject` entry sets members on a fragment or dialog through
   * static injector helpers, mostly via one of two base patterns followed by fragment-specific
   * setters. It reads activity-scoped values from `activityCImpl` and everything else from
   * `appComponentImpl`.
   */
  private static final class FragmentCImpl extends BaseFragment {
    private final FragmentCImpl fragmentCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Keeps parent references only. Every inject method receives its target as a parameter
     * instead.
     */
    private FragmentCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Most fragments below follow one of two base patterns. One sets two members with a new
     * app.util.ColorUtils and the activity module value. The other sets four members: two firebase-module
     * values, the executor and the activity module value. Fragment-specific members come after
     * those.
     */
    private EmbargoAccountFragment injectEmbargoAccountFragment2(EmbargoAccountFragment fragment) {
      // First base pattern: each fragment gets a new `ColorUtils`, and the account navigator from
      // this activity's module, requested again per injection.
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      // The extra member is the cached analytics tracker, shared with every other fragment in the
      // graph.
      com.galnodex.ctl_droid_wrap.presentation.home.activities.EmbargoAccountFragmentMembers.injectPresenter(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Beyond the base pair it gets the tracker, a date formatter, a new `PdfHelper` and a
     * `ClipboardManager`. This is the only fragment given a clipboard manager.
     */
    private BelreNiaNiceWorkFragment injectBelreNiaNiceWorkFragment(BelreNiaNiceWorkFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.NiceWorkFragmentFieldInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.NiceWorkFragmentFieldInjector.injectDateFormatter(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.NiceWorkFragmentFieldInjector.injectScreenshotHelper(fragment, new app.util.PdfHelper());
      com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.NiceWorkFragmentFieldInjector.injectClipboardManager(fragment, appComponentImpl.clipboardManager());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker; the enroll step and success fragments below
     * follow the same shape with their own helpers.
     */
    private EnrollShellFragment injectEnrollShellFragment(EnrollShellFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.ShellInjections.injectNavigator(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private BelreNiaNiceWorkUnverifiedFragment injectBelreNiaNiceWorkUnverifiedFragment(BelreNiaNiceWorkUnverifiedFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.UnverifiedFragmentInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker, set through `Step1Injections`.
     */
    private EnrollStep1Fragment injectEnrollStep1Fragment(EnrollStep1Fragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.Step1Injections.injectNavigator(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Besides the tracker it gets a permission requester built from the activity, so it depends on
     * this component's activity and not only the application context.
     */
    private BelreNiaPermissionsFragment injectBelreNiaPermissionsFragment(BelreNiaPermissionsFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions.BelreNiaPermissionsFragmentFieldInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.belrenia.permissions.BelreNiaPermissionsFragmentFieldInjector.injectPermissionRequester(fragment, d3.ActivityModule_ProvidePermissionRequesterFactory.providePermissionRequester(activityCImpl.activityModule, activityCImpl.activity));
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker, set through `Step2Injections`.
     */
    private EnrollStep2Fragment injectEnrollStep2Fragment(EnrollStep2Fragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.Step2Injections.injectNavigator(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair, the cached analytics tracker, and a resource reader requested for this fragment.
     */
    private BelreNiaPersonalizedWifiFragment injectBelreNiaPersonalizedWifiFragment(BelreNiaPersonalizedWifiFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi.BelreNiaPersonalizedWifiFragmentBinder.setNavigator(fragment, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.belrenia.personolizedwifi.BelreNiaPersonalizedWifiFragmentBinder.setResourceProvider(fragment, appComponentImpl.networkUtils());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker, set through `SuccessInjections`.
     */
    private EnrollSuccessFragment injectEnrollSuccessFragment(EnrollSuccessFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll.SuccessInjections.injectNavigator(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Beyond the base pair it gets the analytics tracker and the activity's permission requester.
     */
    private BelreNiaScanFragment injectBelreNiaScanFragment(BelreNiaScanFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.scan.ScanFragmentMembersInjector.injectNavigator(fragment, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.belrenia.scan.ScanFragmentMembersInjector.injectAnalytics(fragment, d3.ActivityModule_ProvidePermissionRequesterFactory.providePermissionRequester(activityCImpl.activityModule, activityCImpl.activity));
      return fragment;
    }

    /**
     * Only the base pair; the feedback fragment gets no other members.
     */
    private FeedBackFragment injectFeedBackFragment(FeedBackFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker, passed to `setMetrics`.
     */
    private BelreNiaScanManualEntryFragment injectBelreNiaScanManualEntryFragment(BelreNiaScanManualEntryFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.manualentry.BelreNiaScanManualEntryFieldInjector.setMetrics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern: text helper, tracker, account navigator and date formatter. The
     * settings helper then gets the tracker a second time.
     */
    private com.galnodex.ctl_droid_wrap.presentation.setting.fragment.FirstNameLastNameChangeDialogFragment injectFirstNameLastNameChangeDialogFragment(com.galnodex.ctl_droid_wrap.presentation.setting.fragment.FirstNameLastNameChangeDialogFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.setting.fragment.SettingsFragmentInjector.injectSettingsDependency(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker, passed to `injectFactory`.
     */
    private SettingFragment injectSettingFragment(SettingFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.setting.fragment.SettingFragmentMembersInjector.injectFactory(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker through the forgot-password binder.
     */
    private FragmentForgotPasswordExt injectFragmentForgotPasswordExt(FragmentForgotPasswordExt ext) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(ext, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(ext, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword.ForgotPasswordAnalyticsBinder.bindAnalytics(ext, appComponentImpl.appExecutorProvider.get());
      return ext;
    }

    /**
     * Base pair plus the cached analytics tracker as the shipment setter's value.
     */
    private ShipmentDetailsFragmentKt injectShipmentDetailsFragmentKt(ShipmentDetailsFragmentKt kt) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(kt, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(kt, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.shipmentdetails.ShipmentDetailsSetters.setShipmentState(kt, appComponentImpl.appExecutorProvider.get());
      return kt;
    }

    /**
     * Base pair plus the cached analytics tracker through the forgot-username injector.
     */
    private FragmentForgotUsernameExt injectFragmentForgotUsernameExt(FragmentForgotUsernameExt ext) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(ext, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(ext, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername.ForgotUsernameAnalyticsInjector.injectAnalytics(ext, appComponentImpl.appExecutorProvider.get());
      return ext;
    }

    /**
     * Base pair plus the cached analytics tracker passed to `setPresenter`.
     */
    private SpeedTestFragment injectSpeedTestFragment(SpeedTestFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.support.fragment.SpeedTestFieldInjector.setPresenter(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern, followed by the tracker once more through the group-details injector.
     */
    private GroupDetailsFragment injectGroupDetailsFragment(GroupDetailsFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.groupdetails.GroupDetailsFragmentInjector.setFragmentDependency(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Only the base pair. Three distinct `MailingAddressFragment` classes exist here, each with
     * its own inject method; the method suffix tells them apart.
     */
    private app.mailing.MailingAddressFragment injectMailingAddressFragment2(app.mailing.MailingAddressFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private com.galnodex.ctl_droid_wrap.presentation.home.HomeAlertFragment injectHomeAlertFragment(com.galnodex.ctl_droid_wrap.presentation.home.HomeAlertFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.home.AlertFragmentFields.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker passed to `setPresenter`.
     */
    private SupportFragment injectSupportFragment(SupportFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.support.fragment.SupportFragmentFieldInjector.setPresenter(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the tracker. The three other troubleshooting dialogs below have the same
     * shape with their own injector helpers.
     */
    private com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingContactFragment injectTroubleShootingContactFragment(com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingContactFragment dialog) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(dialog, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(dialog, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingContactFragmentMembersInjector.setAnalytics(dialog, appComponentImpl.appExecutorProvider.get());
      return dialog;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private HomeFragment injectHomeFragment2(HomeFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.home.HomeFragmentFields.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the tracker through the modem-tips injector.
     */
    private com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingModemTipsFragment injectTroubleShootingModemTipsFragment(com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingModemTipsFragment dialog) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(dialog, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(dialog, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingModemTipsFragmentMembersInjector.setAnalytics(dialog, appComponentImpl.appExecutorProvider.get());
      return dialog;
    }

    /**
     * Second base pattern, then three extras: a text helper again, the tracker again, and the
     * shared `Gson`.
     */
    private app.mailingaddress.MailingAddressFragment injectMailingAddressFragment(app.mailingaddress.MailingAddressFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      app.mailingaddress.MailingAddressInjector.injectFileReader(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.mailingaddress.MailingAddressInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.mailingaddress.MailingAddressInjector.injectJsonParser(fragment, appComponentImpl.applicationProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the tracker; the matching view model (case 56) is the one that receives the
     * saved-state handle.
     */
    private TroubleShootingTipsFragment injectTroubleShootingTipsFragment(TroubleShootingTipsFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingTipsFragmentMembersInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Besides the tracker it receives the cached `Handler` (id 6), shared with the other fragments
     * that take one.
     */
    private MailingAddressCRISFragment injectMailingAddressCRISFragment(MailingAddressCRISFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.MailingAddressFragmentMembersInjector.injectHandler(fragment, appComponentImpl.provideHandlerProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.MailingAddressFragmentMembersInjector.injectTracker(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the tracker through the third-party modem injector.
     */
    private com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingThirdPartyModemFragment injectTroubleShootingThirdPartyModemFragment(com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingThirdPartyModemFragment dialog) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(dialog, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(dialog, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingThirdPartyModemFragmentMembersInjector.setAnalytics(dialog, appComponentImpl.appExecutorProvider.get());
      return dialog;
    }

    /**
     * Second base pattern, then the tracker, a text helper and the shared `Gson`.
     */
    private com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.MailingAddressCRISDialogFragment injectMailingAddressCRISDialogFragment(com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.MailingAddressCRISDialogFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.MailingAddressDialogMembersInjector.injectTracker(fragment, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.MailingAddressDialogMembersInjector.injectResourceReader(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.MailingAddressDialogMembersInjector.injectJsonParser(fragment, appComponentImpl.applicationProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the tracker through the tip-two injector.
     */
    private com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingTipTwoFragment injectTroubleShootingTipTwoFragment(com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingTipTwoFragment dialog) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(dialog, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(dialog, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingTipTwoFragmentMembersInjector.setAnalytics(dialog, appComponentImpl.appExecutorProvider.get());
      return dialog;
    }

    /**
     * Second base pattern plus the tracker once more through the fragment binder.
     */
    private ManageAssignDeviceFragment injectManageAssignDeviceFragment(ManageAssignDeviceFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.ManageAssignDeviceFragmentBinder.setBinding(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker through the username dialog injector.
     */
    private com.galnodex.ctl_droid_wrap.presentation.setting.fragment.UserNameChangeDialogFragment injectUserNameChangeDialogFragment(com.galnodex.ctl_droid_wrap.presentation.setting.fragment.UserNameChangeDialogFragment dialog) {
      app.base.BaseFragmentInjector.setNavigator(dialog, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(dialog, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(dialog, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(dialog, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.setting.fragment.UserNameChangeDialogInjector.injectAnalyticsTracker(dialog, appComponentImpl.appExecutorProvider.get());
      return dialog;
    }

    /**
     * Second base pattern, then the tracker and the cached `Handler`.
     */
    private com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail.ManageAssignDeviceFromDeviceDetailFragment injectManageAssignDeviceFromDeviceDetailFragment(com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail.ManageAssignDeviceFromDeviceDetailFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail.FragmentFieldInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail.FragmentFieldInjector.setHandler(fragment, appComponentImpl.provideHandlerProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private WelcomeFragment injectWelcomeFragment2(WelcomeFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.preLogin.welcome.WelcomeFragmentMembersInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Beyond the base pair it gets a boolean state from the home module, the cached `Dispatchers`
     * (id 4) and the tracker. It is the only user of the `Dispatchers` provider.
     */
    private MapFragmentKt injectMapFragmentKt(MapFragmentKt kt) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(kt, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(kt, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.map.MapFragmentSetters.setMapEnabled(kt, app.di.HomeModule_ProvideBooleanStateFactory.provideBooleanState(appComponentImpl.monitorModule));
      app.map.MapFragmentSetters.setMapCallbacks(kt, appComponentImpl.appUtilsProvider.get());
      app.map.MapFragmentSetters.setMapHolder(kt, appComponentImpl.appExecutorProvider.get());
      return kt;
    }


    /**
     * Second base pattern plus the tracker through the modem-info injector.
     */
    private ModemInfoDialogFragment injectModemInfoDialogFragment2(ModemInfoDialogFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.ModemInfoDialogFieldInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private MyBillFragment injectMyBillFragment(MyBillFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.billing.MainBill.MyBillFragmentMembersInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private com.galnodex.ctl_droid_wrap.presentation.myService.AddOnsFragment injectAddOnsFragment2(com.galnodex.ctl_droid_wrap.presentation.myService.AddOnsFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.AddOnsMembersInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the tracker through the my-service binder.
     */
    private MyServiceFragment injectMyServiceFragment(MyServiceFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.MyServiceFragmentBinder.bindAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker through the access-schedule injector.
     */
    private com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.AccessScheduleDialogFragment injectAccessScheduleDialogFragment(com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.AccessScheduleDialogFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.AccessScheduleDialogFragmentInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private com.galnodex.ctl_droid_wrap.presentation.myService.MyServicePhoneFragment injectMyServicePhoneFragment(com.galnodex.ctl_droid_wrap.presentation.myService.MyServicePhoneFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.MyServiceFragmentInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker through the account-deletion injector.
     */
    private AccountDeletionDialogFragment injectAccountDeletionDialogFragment(AccountDeletionDialogFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.setting.fragment.AccountDeletionInjector.injectAccountDeletionDependency(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the tracker through the child-service injector.
     */
    private com.galnodex.ctl_droid_wrap.presentation.myService.MyServiceInternetFragment injectMyServiceInternetFragment(com.galnodex.ctl_droid_wrap.presentation.myService.MyServiceInternetFragment dialog) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(dialog, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(dialog, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.ChildServiceMembersInjector.injectAnalytics(dialog, appComponentImpl.appExecutorProvider.get());
      return dialog;
    }

    /**
     * Only the four members of the second base pattern.
     */
    private app.accounts.AccountSelectionDialogFragment injectAccountSelectionDialogFragment(app.accounts.AccountSelectionDialogFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      return fragment;
    }

    /**
     * Second base pattern, then a new `PdfHelper` and the tracker.
     */
    private NetworkDetailsFragment injectNetworkDetailsFragment(NetworkDetailsFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails.FragmentInjectionHelper.setScreenshotHelper(fragment, new app.util.PdfHelper());
      com.galnodex.ctl_droid_wrap.presentation.myService.networkDetails.FragmentInjectionHelper.setAnalyticsTracker(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker.
     */
    private AddAccountStep1FragmentNew injectAddAccountStep1FragmentNew(AddAccountStep1FragmentNew fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.addAccount.EmptySsidFragmentFieldInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker through the nickname injector.
     */
    private com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NickNameChangeDialogFragment injectNickNameChangeDialogFragment(com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NickNameChangeDialogFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NickNameChangeDialogMembersInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker.
     */
    private AddAccountStep2FragmentNew injectAddAccountStep2FragmentNew(AddAccountStep2FragmentNew fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.addAccount.FieldChangeState.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker as the state injector's value.
     */
    private NotificationPreferenceFragment injectNotificationPreferenceFragment(NotificationPreferenceFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NotificationPreference.StateInjector.injectState(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker.
     */
    private AddAccountSuccessFragmentNew injectAddAccountSuccessFragmentNew(AddAccountSuccessFragmentNew fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.addAccount.DialogHelper.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the shared `Gson`.
     */
    private NotifyMeFragment injectNotifyMeFragment(NotifyMeFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.notifyMe.NotifyMeFragmentInjector.injectJsonParser(fragment, appComponentImpl.applicationProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private AlertsFragmentKt injectAlertsFragmentKt(AlertsFragmentKt kt) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(kt, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(kt, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.alerts.AlertsFragmentSetup.setAdapter(kt, appComponentImpl.appExecutorProvider.get());
      return kt;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private OrderDetailsFragmentKt injectOrderDetailsFragmentKt(OrderDetailsFragmentKt kt) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(kt, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(kt, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.billing.orderdetail.OrderDetailsFieldInjector.injectAnalyticsTracker(kt, appComponentImpl.appExecutorProvider.get());
      return kt;
    }

    /**
     * Only the four members of the second base pattern.
     */
    private AlternatePhoneNumberFragment injectAlternatePhoneNumberFragment(AlternatePhoneNumberFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      return fragment;
    }

    /**
     * Only the four members of the second base pattern.
     */
    private OutageDetailsFragment injectOutageDetailsFragment(OutageDetailsFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      return fragment;
    }

    /**
     * Beyond the base pair it gets the cached connectivity monitor, the tracker and the activity's
     * permission requester.
     */
    private AppUtilsFragment injectAppUtilsFragment2(AppUtilsFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils.AppUtilsFragmentInjections.setConnectivity(fragment, appComponentImpl.appStateProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils.AppUtilsFragmentInjections.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.preLogin.apputils.AppUtilsFragmentInjections.setPermissionRequester(fragment, d3.ActivityModule_ProvidePermissionRequesterFactory.providePermissionRequester(activityCImpl.activityModule, activityCImpl.activity));
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private OverViewFragmentExt injectOverViewFragmentExt(OverViewFragmentExt ext) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(ext, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(ext, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.home.activities.OverViewFragmentExtMembers.injectPresenter(ext, appComponentImpl.appExecutorProvider.get());
      return ext;
    }

    /**
     * Beyond the base pair it gets a text helper and the cached analytics tracker.
     */
    private AuthFragment injectAuthFragment(AuthFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.preLogin.auth.AuthFragmentMembersInjector.injectNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.preLogin.auth.AuthFragmentMembersInjector.injectFactory(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker through the PDF injector.
     */
    private PDFFragment injectPDFFragment(PDFFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.PdfFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker through the bill-and-payment injector.
     */
    private BillAndPaymentDialog injectBillAndPaymentDialog(BillAndPaymentDialog dialog) {
      app.base.BaseFragmentInjector.setNavigator(dialog, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(dialog, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(dialog, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(dialog, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentDialogMembersInjector.injectAnalytics(dialog, appComponentImpl.appExecutorProvider.get());
      return dialog;
    }

    /**
     * Base pair plus a text helper.
     */
    private app.fragment.MailingAddressFragment injectMailingAddressFragment3(app.fragment.MailingAddressFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.fragment.MailingAddressFieldInjector.injectTextHelper(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      return fragment;
    }

    /**
     * Second base pattern, then the tracker, a new `PdfHelper`, a scheduler provider and the
     * activity's `PrintManager`. It is the only fragment that needs `printManager()`.
     */
    private BillingDetailPrePaidFragment injectBillingDetailPrePaidFragment(BillingDetailPrePaidFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid.BillDetailPrePaidSetters.setNavigator(fragment, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid.BillDetailPrePaidSetters.setViewModelFactory(fragment, new app.util.PdfHelper());
      com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid.BillDetailPrePaidSetters.setAnalytics(fragment, d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid.BillDetailPrePaidSetters.setPrintManager(fragment, activityCImpl.printManager());
      return fragment;
    }

    /**
     * Second base pattern, then the tracker, a text helper, the shared `Gson` and the cached
     * `Handler`.
     */
    private billing.paperless.PaperlessBillingFragment injectPaperlessBillingFragment(billing.paperless.PaperlessBillingFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      billing.paperless.ModemFieldSetters.setStatusReporter(fragment, appComponentImpl.appExecutorProvider.get());
      billing.paperless.ModemFieldSetters.setResultCallback(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      billing.paperless.ModemFieldSetters.setCallback(fragment, appComponentImpl.applicationProvider.get());
      billing.paperless.ModemFieldSetters.setHandler(fragment, appComponentImpl.provideHandlerProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private app.billing.bills.BillFragment injectBillFragment(app.billing.bills.BillFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.billing.bills.BillFragmentFieldInjector.injectAnalyticsTracker(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker through the password dialog injector.
     */
    private com.galnodex.ctl_droid_wrap.presentation.setting.fragment.PasswordChangeDialogFragment injectPasswordChangeDialogFragment(com.galnodex.ctl_droid_wrap.presentation.setting.fragment.PasswordChangeDialogFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.setting.fragment.FactoryMembersInjector.injectFactory(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker.
     */
    private app.evretix.EditNetworkFragment injectEditNetworkFragment(app.evretix.EditNetworkFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      app.evretix.EditNetworkFragmentFieldInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Only the base pair.
     */
    private PayBillFragment injectPayBillFragment(PayBillFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      return fragment;
    }

    /**
     * Second base pattern plus the tracker.
     */
    private com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent.BlockContentFragment injectBlockContentFragment(com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent.BlockContentFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent.BlockContentFragmentInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker.
     */
    private PaymentDetailPostPaidFragment injectPaymentDetailPostPaidFragment(PaymentDetailPostPaidFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.PaymentDetailFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker through the page setters.
     */
    private com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus.BrightSpeedDayOnePlusPageFragment injectBrightSpeedDayOnePlusPageFragment(com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus.BrightSpeedDayOnePlusPageFragment dialog) {
      app.base.BaseFragmentInjector.setNavigator(dialog, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(dialog, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(dialog, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(dialog, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus.BrightSpeedPageFragmentSetters.setAnalytics(dialog, appComponentImpl.appExecutorProvider.get());
      return dialog;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private alerts.AlertsFragment injectAlertsFragment2(alerts.AlertsFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      alerts.AnalyticsInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private BrightSpeedDayOnePlusFragment injectBrightSpeedDayOnePlusFragment(BrightSpeedDayOnePlusFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus.BrightSpeedDayOnePlusSetters.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker as the payment-options value.
     */
    private com.galnodex.ctl_droid_wrap.presentation.payment.PostPaidPaymentFragment injectPostPaidPaymentFragment(com.galnodex.ctl_droid_wrap.presentation.payment.PostPaidPaymentFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.payment.PaymentBinder.setPaymentOptions(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker.
     */
    private ui.intercept.BrightspeedInterceptFragment injectBrightspeedInterceptFragment(ui.intercept.BrightspeedInterceptFragment dialog) {
      app.base.BaseFragmentInjector.setNavigator(dialog, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(dialog, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(dialog, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(dialog, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      ui.intercept.AnalyticsFieldInjector.injectTracker(dialog, appComponentImpl.appExecutorProvider.get());
      return dialog;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private com.galnodex.ctl_droid_wrap.presentation.payment.PrePaidPaymentFragment injectPrePaidPaymentFragment(com.galnodex.ctl_droid_wrap.presentation.payment.PrePaidPaymentFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.payment.PrePaidPaymentFragmentBinder.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private C2EAccountDetailsFragmentKt injectC2EAccountDetailsFragmentKt(C2EAccountDetailsFragmentKt kt) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(kt, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(kt, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.account.base.AccountDetailsBinder.setInjector(kt, appComponentImpl.appExecutorProvider.get());
      return kt;
    }

    /**
     * Only the four members of the second base pattern.
     */
    private app.intro.IntroAnimationFragment injectIntroAnimationFragment(app.intro.IntroAnimationFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private CreateAcodProfileFragment injectCreateAcodProfileFragment(CreateAcodProfileFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile.CreateAcodProfileAnalyticsBinder.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker.
     */
    private RestartModemDialogFragment injectRestartModemDialogFragment(RestartModemDialogFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.RestartModemDialogAnalyticsInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker.
     */
    private CreateEditGroupFragment injectCreateEditGroupFragment(CreateEditGroupFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup.CreateEditGroupFragmentInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Only the four members of the second base pattern.
     */
    private RetrieveAccountNumberFragment injectRetrieveAccountNumberFragment(RetrieveAccountNumberFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      return fragment;
    }

    /**
     * Second base pattern plus the tracker through the device-details binder.
     */
    private DeviceDetailsFragment injectDeviceDetailsFragment(DeviceDetailsFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.deviceInfo.DeviceDetailsFragmentBinder.bindAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Only the four members of the second base pattern.
     */
    private RetrieveAccountSuccessFragment injectRetrieveAccountSuccessFragment(RetrieveAccountSuccessFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private BeltaRoBillingFragment injectBeltaRoBillingFragment(BeltaRoBillingFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.billing.BeltaRoBillingFragmentMembersInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Only the four members of the second base pattern.
     */
    private com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule.CreateEditScheduleFragment injectCreateEditScheduleFragment(com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule.CreateEditScheduleFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private BeltaRoMyServicesFragment injectBeltaRoMyServicesFragment2(BeltaRoMyServicesFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.BeltaRoMyServicesMembersInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair, the tracker, and the cached `Handler`.
     */
    private BelreNiaEulaFragment injectBelreNiaEulaFragment(BelreNiaEulaFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.eula.EulaFragmentSetters.setTracker(fragment, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.belrenia.eula.EulaFragmentSetters.setHandler(fragment, appComponentImpl.provideHandlerProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private BeltaRoSettingsFragment injectBeltaRoSettingsFragment(BeltaRoSettingsFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.setting.fragment.BeltaRoSettingsFragmentMembersInjector.injectFactory(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private BelreNiaHelpOneFragment injectBelreNiaHelpOneFragment(BelreNiaHelpOneFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.helpone.HelpOneFragmentSetters.setTracker(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker passed to `setPresenter`.
     */
    private BeltaRoSupportFragment injectBeltaRoSupportFragment(BeltaRoSupportFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.support.fragment.BeltaRoSupportFieldInjector.setPresenter(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Takes the widest set of device services of any fragment here: tracker, permission requester,
     * resource reader, connectivity monitor, a new `wifiModemManagerHelper()` and a `WifiManager`.
     * The helper and the separate `WifiManager` are two distinct requests.
     */
    private BelreNiaInterstitial1Fragment injectBelreNiaInterstitial1Fragment(BelreNiaInterstitial1Fragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre.BelreNiaInterstitial1FragmentInjector.setPresenter(fragment, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre.BelreNiaInterstitial1FragmentInjector.setEventTracker(fragment, d3.ActivityModule_ProvidePermissionRequesterFactory.providePermissionRequester(activityCImpl.activityModule, activityCImpl.activity));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre.BelreNiaInterstitial1FragmentInjector.setConnectionMonitor(fragment, appComponentImpl.networkUtils());
      com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre.BelreNiaInterstitial1FragmentInjector.setModemStatusProvider(fragment, appComponentImpl.appStateProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre.BelreNiaInterstitial1FragmentInjector.setWifiModemManagerHelper(fragment, appComponentImpl.wifiModemManagerHelper());
      com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.pre.BelreNiaInterstitial1FragmentInjector.setWifiManager(fragment, appComponentImpl.wifiManager());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker through the edit-details binder.
     */
    private com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo.EditDeviceDetailsFragment injectEditDeviceDetailsFragment(com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo.EditDeviceDetailsFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo.EditDeviceDetailsFragmentBinder.bindAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private BelreNiaInterstitial2Fragment injectBelreNiaInterstitial2Fragment(BelreNiaInterstitial2Fragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post.NavigatorInjector.injectNavigator(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private BelreNiaIntroFragment injectBelreNiaIntroFragment(BelreNiaIntroFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.intro.BelreNiaIntroFieldInjector.setMetrics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Second base pattern plus the tracker.
     */
    private EmailAddressChangeDialogFragment injectEmailAddressChangeDialogFragment(EmailAddressChangeDialogFragment fragment) {
      app.base.BaseFragmentInjector.setNavigator(fragment, app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule));
      app.base.BaseFragmentInjector.setAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      app.base.BaseFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      app.base.BaseFragmentInjector.setSessionStore(fragment, d3.FirebaseModule_ProvideDateFormatterFactory.provideDateFormatter(appComponentImpl.firebaseModule));
      com.galnodex.ctl_droid_wrap.presentation.setting.fragment.EmailAddressChangeDialogMembersInjector.injectFactory(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    /**
     * Base pair plus the cached analytics tracker.
     */
    private BelreNiaNiceWorkEmptySSIDFragment injectBelreNiaNiceWorkEmptySSIDFragment(BelreNiaNiceWorkEmptySSIDFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework.EmptySsidFragmentFieldInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      return fragment;
    }

    @Override
    public void inject(app.billing.bills.BillFragment fragment) {
      injectBillFragment(fragment);
    }

    /**
     * Injected inline rather than through a helper method: the same base pair, then the tracker.
     */
    @Override
    public void inject(billing.paymenthistory.PaymentHistoryFragment fragment) {
      app.base.BaseScreenFragmentInjector.setScreenNavigator(fragment, new app.util.ColorUtils());
      app.base.BaseScreenFragmentInjector.setEventLogger(fragment, d3.ActivityModule_ProvideAccountNavigatorFactory.provideAccountNavigator(activityCImpl.activityModule));
      billing.paymenthistory.PaymentHistoryFieldInjector.injectField(fragment, appComponentImpl.appExecutorProvider.get());
    }

    @Override
    public void inject(PayBillFragment fragment) {
      injectPayBillFragment(fragment);
    }

    @Override
    public void injectAlertsFragment(AlertsFragmentKt kt) {
      injectAlertsFragmentKt(kt);
    }

    @Override
    public void injectBeltaRoMyServicesFragment(BeltaRoMyServicesFragment fragment) {
      injectBeltaRoMyServicesFragment2(fragment);
    }

    @Override
    public void inject(RetrieveAccountNumberFragment fragment) {
      injectRetrieveAccountNumberFragment(fragment);
    }

    @Override
    public void inject(BeltaRoSettingsFragment fragment) {
      injectBeltaRoSettingsFragment(fragment);
    }

    @Override
    public void injectFragment(CreateEditGroupFragment fragment) {
      injectCreateEditGroupFragment(fragment);
    }

    @Override
    public void inject(OrderDetailsFragmentKt kt) {
      injectOrderDetailsFragmentKt(kt);
    }

    @Override
    public void injectFragment(com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenFragment fragment) {
      injectDalvaFenFragment(fragment);
    }

    /**
     * Uses neither base pattern. It sets seven members of its own, among them a location manager,
     * the permission requester, a `WifiManager` and a new `wifiModemManagerHelper()`.
     */
    private com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenFragment injectDalvaFenFragment(com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenFragment fragment) {
      com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenFragmentInjector.injectLocationManager(fragment, appComponentImpl.locationManager());
      com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenFragmentInjector.injectAnalytics(fragment, appComponentImpl.appExecutorProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenFragmentInjector.injectNetworkConnectivity(fragment, appComponentImpl.appStateProvider.get());
      com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenFragmentInjector.injectPermissionRequester(fragment, d3.ActivityModule_ProvidePermissionRequesterFactory.providePermissionRequester(activityCImpl.activityModule, activityCImpl.activity));
      com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenFragmentInjector.injectWifiManager(fragment, appComponentImpl.wifiManager());
      com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenFragmentInjector.injectResourceReader(fragment, appComponentImpl.networkUtils());
      com.galnodex.ctl_droid_wrap.presentation.nonconfigactivity.DalvaFen.DalvaFenFragmentInjector.injectWifiModemManagerHelper(fragment, appComponentImpl.wifiModemManagerHelper());
      return fragment;
    }

    @Override
    public void injectTipTwoFragment(com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingTipTwoFragment dialog) {
      injectTroubleShootingTipTwoFragment(dialog);
    }

    @Override
    public void injectWelcomeFragment(WelcomeFragment fragment) {
      injectWelcomeFragment2(fragment);
    }

    @Override
    public void onUserNameChangeRequested(com.galnodex.ctl_droid_wrap.presentation.setting.fragment.UserNameChangeDialogFragment dialog) {
      injectUserNameChangeDialogFragment(dialog);
    }

    @Override
    public void inject(BelreNiaInterstitial1Fragment fragment) {
      injectBelreNiaInterstitial1Fragment(fragment);
    }

    @Override
    public void injectFragment(FragmentForgotPasswordExt ext) {
      injectFragmentForgotPasswordExt(ext);
    }

    @Override
    public void injectFragment(app.accounts.AccountSelectionDialogFragment fragment) {
      injectAccountSelectionDialogFragment(fragment);
    }

    @Override
    public void injectHelpOneFragment(BelreNiaHelpOneFragment fragment) {
      injectBelreNiaHelpOneFragment(fragment);
    }

    @Override
    public void inject(EnrollSuccessFragment fragment) {
      injectEnrollSuccessFragment(fragment);
    }

    @Override
    public void injectPageFragment(com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus.BrightSpeedDayOnePlusPageFragment dialog) {
      injectBrightSpeedDayOnePlusPageFragment(dialog);
    }

    @Override
    public void inject(SupportFragment fragment) {
      injectSupportFragment(fragment);
    }

    @Override
    public void inject(ui.intercept.BrightspeedInterceptFragment dialog) {
      injectBrightspeedInterceptFragment(dialog);
    }

    @Override
    public void injectThirdPartyFragment(com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingThirdPartyModemFragment dialog) {
      injectTroubleShootingThirdPartyModemFragment(dialog);
    }

    @Override
    public void inject(AddAccountSuccessFragmentNew fragment) {
      injectAddAccountSuccessFragmentNew(fragment);
    }

    @Override
    public void injectModemTipsFragment(com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingModemTipsFragment dialog) {
      injectTroubleShootingModemTipsFragment(dialog);
    }

    @Override
    public void inject(BelreNiaNiceWorkUnverifiedFragment fragment) {
      injectBelreNiaNiceWorkUnverifiedFragment(fragment);
    }

    @Override
    public void onFirstNameLastNameRequested(com.galnodex.ctl_droid_wrap.presentation.setting.fragment.FirstNameLastNameChangeDialogFragment fragment) {
      injectFirstNameLastNameChangeDialogFragment(fragment);
    }

    @Override
    public void injectAccountDeletionFragment(AccountDeletionDialogFragment fragment) {
      injectAccountDeletionDialogFragment(fragment);
    }

    @Override
    public void onDeviceSelected(com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.manageassigndevice.fromdevicedetail.ManageAssignDeviceFromDeviceDetailFragment fragment) {
      injectManageAssignDeviceFromDeviceDetailFragment(fragment);
    }

    @Override
    public void inject(BelreNiaPersonalizedWifiFragment fragment) {
      injectBelreNiaPersonalizedWifiFragment(fragment);
    }

    @Override
    public void inject(app.mailingaddress.MailingAddressFragment fragment) {
      injectMailingAddressFragment(fragment);
    }

    @Override
    public void inject(EnrollStep1Fragment fragment) {
      injectEnrollStep1Fragment(fragment);
    }

    @Override
    public void injectViewModel(com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent.BlockContentFragment fragment) {
      injectBlockContentFragment(fragment);
    }

    @Override
    public void inject(app.mailing.MailingAddressFragment fragment) {
      injectMailingAddressFragment2(fragment);
    }

    @Override
    public void injectFragment(DeviceDetailsFragment fragment) {
      injectDeviceDetailsFragment(fragment);
    }

    @Override
    public void injectFragment(com.galnodex.ctl_droid_wrap.presentation.myService.valroVo.editDeviceInfo.EditDeviceDetailsFragment fragment) {
      injectEditDeviceDetailsFragment(fragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment fragment) {
      injectHomeFragment2(fragment);
    }

    @Override
    public void inject(AuthFragment fragment) {
      injectAuthFragment(fragment);
    }

    @Override
    public void injectAddOnsFragment(com.galnodex.ctl_droid_wrap.presentation.myService.AddOnsFragment fragment) {
      injectAddOnsFragment2(fragment);
    }

    @Override
    public void inject(BelreNiaPermissionsFragment fragment) {
      injectBelreNiaPermissionsFragment(fragment);
    }

    @Override
    public void inject(AlternatePhoneNumberFragment fragment) {
      injectAlternatePhoneNumberFragment(fragment);
    }

    @Override
    public void injectPdfFragment(PDFFragment fragment) {
      injectPDFFragment(fragment);
    }

    @Override
    public void injectAppUtilsFragment(AppUtilsFragment fragment) {
      injectAppUtilsFragment2(fragment);
    }

    @Override
    public void injectEmbargoAccountFragment(EmbargoAccountFragment fragment) {
      injectEmbargoAccountFragment2(fragment);
    }

    @Override
    public void injectDialog(BillAndPaymentDialog dialog) {
      injectBillAndPaymentDialog(dialog);
    }

    @Override
    public void injectFragment(GroupDetailsFragment fragment) {
      injectGroupDetailsFragment(fragment);
    }

    @Override
    public void onScheduleChanged(com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule.CreateEditScheduleFragment fragment) {
      injectCreateEditScheduleFragment(fragment);
    }

    @Override
    public void injectFragment(MyBillFragment fragment) {
      injectMyBillFragment(fragment);
    }

    @Override
    public void injectFragment(BelreNiaInterstitial2Fragment fragment) {
      injectBelreNiaInterstitial2Fragment(fragment);
    }

    @Override
    public void onFragmentReady(com.galnodex.ctl_droid_wrap.presentation.myService.MyServicePhoneFragment fragment) {
      injectMyServicePhoneFragment(fragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so a fragment's view models use the same keys and the same kind
      // of builder as the activity's. Each call still creates a new builder.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectFragment(BillingDetailPrePaidFragment fragment) {
      injectBillingDetailPrePaidFragment(fragment);
    }

    @Override
    public void injectDialog(com.galnodex.ctl_droid_wrap.presentation.setting.mailingaddress.MailingAddressCRISDialogFragment fragment) {
      injectMailingAddressCRISDialogFragment(fragment);
    }

    @Override
    public void injectMailingAddressFragment(app.fragment.MailingAddressFragment fragment) {
      injectMailingAddressFragment3(fragment);
    }

    @Override
    public void injectFragment(FragmentForgotUsernameExt ext) {
      injectFragmentForgotUsernameExt(ext);
    }

    @Override
    public void inject(EmailAddressChangeDialogFragment fragment) {
      injectEmailAddressChangeDialogFragment(fragment);
    }

    @Override
    public void injectFragment(BrightSpeedDayOnePlusFragment fragment) {
      injectBrightSpeedDayOnePlusFragment(fragment);
    }

    @Override
    public void inject(NotificationPreferenceFragment fragment) {
      injectNotificationPreferenceFragment(fragment);
    }

    @Override
    public void injectOverViewFragment(OverViewFragmentExt ext) {
      injectOverViewFragmentExt(ext);
    }

    @Override
    public void inject(RestartModemDialogFragment fragment) {
      injectRestartModemDialogFragment(fragment);
    }

    @Override
    public void inject(AddAccountStep1FragmentNew fragment) {
      injectAddAccountStep1FragmentNew(fragment);
    }

    @Override
    public void injectContactFragment(com.galnodex.ctl_droid_wrap.presentation.belrenia.troubleshooting.TroubleShootingContactFragment dialog) {
      injectTroubleShootingContactFragment(dialog);
    }

    @Override
    public void injectFragment(BelreNiaScanFragment fragment) {
      injectBelreNiaScanFragment(fragment);
    }

    @Override
    public void inject(app.evretix.EditNetworkFragment fragment) {
      injectEditNetworkFragment(fragment);
    }

    @Override
    public void inject(app.intro.IntroAnimationFragment fragment) {
      injectIntroAnimationFragment(fragment);
    }

    @Override
    public void injectFragment(CreateAcodProfileFragment fragment) {
      injectCreateAcodProfileFragment(fragment);
    }

    @Override
    public void inject(alerts.AlertsFragment fragment) {
      injectAlertsFragment2(fragment);
    }

    @Override
    public void inject(AddAccountStep2FragmentNew fragment) {
      injectAddAccountStep2FragmentNew(fragment);
    }

    @Override
    public void injectMapFragment(MapFragmentKt kt) {
      injectMapFragmentKt(kt);
    }

    @Override
    public void injectFragment(FeedBackFragment fragment) {
      injectFeedBackFragment(fragment);
    }

    @Override
    public void inject(BeltaRoSupportFragment fragment) {
      injectBeltaRoSupportFragment(fragment);
    }

    @Override
    public void inject(C2EAccountDetailsFragmentKt kt) {
      injectC2EAccountDetailsFragmentKt(kt);
    }

    @Override
    public void injectFragment(SpeedTestFragment fragment) {
      injectSpeedTestFragment(fragment);
    }

    @Override
    public void inject(EnrollStep2Fragment fragment) {
      injectEnrollStep2Fragment(fragment);
    }

    @Override
    public void injectPaymentDetailFragment(PaymentDetailPostPaidFragment fragment) {
      injectPaymentDetailPostPaidFragment(fragment);
    }

    @Override
    public void injectShipmentDetails(ShipmentDetailsFragmentKt kt) {
      injectShipmentDetailsFragmentKt(kt);
    }

    @Override
    public void inject(com.galnodex.ctl_droid_wrap.presentation.setting.fragment.NickNameChangeDialogFragment fragment) {
      injectNickNameChangeDialogFragment(fragment);
    }

    @Override
    public void inject(BelreNiaNiceWorkFragment fragment) {
      injectBelreNiaNiceWorkFragment(fragment);
    }

    @Override
    public void inject(OutageDetailsFragment fragment) {
      injectOutageDetailsFragment(fragment);
    }

    @Override
    public void inject(EnrollShellFragment fragment) {
      injectEnrollShellFragment(fragment);
    }

    @Override
    public void inject(com.galnodex.ctl_droid_wrap.presentation.setting.fragment.PasswordChangeDialogFragment fragment) {
      injectPasswordChangeDialogFragment(fragment);
    }

    @Override
    public void inject(SettingFragment fragment) {
      injectSettingFragment(fragment);
    }

    @Override
    public void onPaymentEvent(com.galnodex.ctl_droid_wrap.presentation.payment.PostPaidPaymentFragment fragment) {
      injectPostPaidPaymentFragment(fragment);
    }

    @Override
    public void injectFragment(NetworkDetailsFragment fragment) {
      injectNetworkDetailsFragment(fragment);
    }

    @Override
    public void inject(TroubleShootingTipsFragment fragment) {
      injectTroubleShootingTipsFragment(fragment);
    }

    @Override
    public void inject(BelreNiaIntroFragment fragment) {
      injectBelreNiaIntroFragment(fragment);
    }

    @Override
    public void inject(BelreNiaScanManualEntryFragment fragment) {
      injectBelreNiaScanManualEntryFragment(fragment);
    }

    @Override
    public void injectFragment(ManageAssignDeviceFragment fragment) {
      injectManageAssignDeviceFragment(fragment);
    }

    @Override
    public void onBillingReady(billing.paperless.PaperlessBillingFragment fragment) {
      injectPaperlessBillingFragment(fragment);
    }

    @Override
    public void inject(MyServiceFragment fragment) {
      injectMyServiceFragment(fragment);
    }

    @Override
    public void injectEulaFragment(BelreNiaEulaFragment fragment) {
      injectBelreNiaEulaFragment(fragment);
    }

    @Override
    public void onPaymentResult(com.galnodex.ctl_droid_wrap.presentation.payment.PrePaidPaymentFragment fragment) {
      injectPrePaidPaymentFragment(fragment);
    }

    @Override
    public void injectFragment(MailingAddressCRISFragment fragment) {
      injectMailingAddressCRISFragment(fragment);
    }

    @Override
    public void inject(BelreNiaNiceWorkEmptySSIDFragment fragment) {
      injectBelreNiaNiceWorkEmptySSIDFragment(fragment);
    }

    @Override
    public void inject(RetrieveAccountSuccessFragment fragment) {
      injectRetrieveAccountSuccessFragment(fragment);
    }

    @Override
    public void inject(com.galnodex.ctl_droid_wrap.presentation.home.HomeAlertFragment fragment) {
      injectHomeAlertFragment(fragment);
    }

    @Override
    public void injectFragment(BeltaRoBillingFragment fragment) {
      injectBeltaRoBillingFragment(fragment);
    }

    @Override
    public void injectAccessScheduleViewModel(com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.AccessScheduleDialogFragment fragment) {
      injectAccessScheduleDialogFragment(fragment);
    }

    @Override
    public void injectFragment(NotifyMeFragment fragment) {
      injectNotifyMeFragment(fragment);
    }

    @Override
    public void injectModemInfoDialogFragment(ModemInfoDialogFragment fragment) {
      injectModemInfoDialogFragment2(fragment);
    }

    @Override
    public void injectChildServiceFragment(com.galnodex.ctl_droid_wrap.presentation.myService.MyServiceInternetFragment dialog) {
      injectMyServiceInternetFragment(dialog);
    }
  }

  /**
   * Collects the `Activity` for a new `ActivityCImpl`. The parent components are fixed when
   * `ActivityRetainedCImpl.activityComponentBuilder()` creates this builder.
   */
  private static final class ActivityBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private Activity activity;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityBuilder activity(Activity activity) {
      // Rejects null immediately; a later call replaces the stored activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HiltActivityBase build() {
      // Fails when `activity(...)` was not called. Otherwise it creates a new `ActivityModule` for
      // this component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, new d3.ActivityModule(), activity);
    }
  }

  /**
   * Service component. It sets members on the two service types and reads all values from the
   * root.
   */
  private static final class ServiceCImpl extends HiltComponentBase {
    private final ServiceCImpl serviceCImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ServiceCImpl(AppComponentImpl appComponentImpl, Service service) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Sets a new `OutageRepositoryImpl` and a new notification helper on the service.
     */
    private MonitorService injectMonitorService(MonitorService instance) {
      MonitorServiceInjector.setRepository(instance, monitorRepository());
      MonitorServiceInjector.setNotifier(instance, appComponentImpl.notificationHelper());
      return instance;
    }

    /**
     * Built directly with the same four values that `AppComponentImpl.outageRepository()` passes
     * to its module factory, so the service and view-model case 34 share only the cached parts.
     */
    private outage.OutageRepositoryImpl monitorRepository() {
      return new outage.OutageRepositoryImpl(appComponentImpl.sessionStoreProvider.get(), app.di2.FirebaseModule_ProvideTextHelperFactory.provideTextHelper(appComponentImpl.firebaseModule),
          d3.FirebaseModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(appComponentImpl.firebaseModule), appComponentImpl.provideBillingOnlineDataSourceProvider.get());
    }

    @Override
    public void injectService(MonitorService service) {
      injectMonitorService(service);
    }

    @Override
    public void injectService(com.galnodex.ctl_droid_wrap.utils.notifications.MarketingCloudMessagingService service) {
      // Sets a new marketing-cloud initializer from `appSessionManager()` on the messaging
      // service.
      com.galnodex.ctl_droid_wrap.utils.notifications.MarketingCloudMessagingServiceInjector.setInitializer(service, appComponentImpl.appSessionManager());
    }
  }

  /**
   * Needs no input. Each `build()` creates an independent retained component with its own cached
   * lifecycle.
   */
  private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public NiceWorkImageStateBase build() {
      return new ActivityRetainedCImpl(appComponentImpl);
    }
  }

  /**
   * Collects the `Fragment` for a new `FragmentCImpl`. The three parent components are fixed when
   * the builder is created.
   */
  private static final class FragmentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private Fragment fragment;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public BaseFragment build() {
      // Fails when `fragment(...)` was not called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentBuilder fragment(Fragment fragment) {
      // Rejects null immediately and returns the builder for chaining.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Collects the `SavedStateHandle` for a new `ViewModelCImpl`.
   */
  private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private SavedStateHandle mSavedStateHandle;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ViewModelComponentBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The handle must be set before build(). The SavedStateHandle from savedStateHandle(...) is the one case 56
     * later hands to its view model.
     */
    @Override
    public ViewModelComponentBase build() {
      // Throws when no handle was provided.
      Preconditions.checkBuilderRequirement(mSavedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, mSavedStateHandle);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle mSavedStateHandle) {
      // Rejects null immediately; a second call replaces the earlier handle.
      this.mSavedStateHandle = Preconditions.checkNotNull(mSavedStateHandle);
      return this;
    }
  }

  /**
   * Collects the `Service` for a new `ServiceCImpl`.
   */
  private static final class ServiceBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private Service service;

    private final AppComponentImpl appComponentImpl;

    private ServiceBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public HiltComponentBase build() {
      // Fails when `service(...)` was not called first.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(appComponentImpl, service);
    }

    @Override
    public ServiceBuilder service(Service service) {
      // Rejects null immediately and returns the builder for chaining.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }
}
