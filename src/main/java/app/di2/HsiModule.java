/*
 * Turns one Retrofit instance into each back-end API client through retrofit.create, which returns
 * a proxy implementing the interface's annotated methods. The module holds no state, and every
 * call makes a new proxy. Several provider names differ from the types they return.
 */
package app.di2;

import app.network.api.AccountApi;
import app.network.api.BelreNiaApi;
import app.network.api.BillingApi;
import app.network.api.HomeNetworkApi;
import app.network.api.LoginApi;
import app.network.api.NotificationPreferenceApi;
import app.network.api.OutageApi;
import app.network.api.ProfileApi;
import retrofit2.Retrofit;
import profile.ProfileSettingsApi;

/**
 * The Retrofit interfaces of the back-end APIs.
 */
public final class HsiModule {

  /**
   * This returns OutageApi; HsiModule_ProvideProfileApiFactory calls it.
   */
  public OutageApi provideProfileApi(Retrofit retrofit) {
    return retrofit.create(OutageApi.class);
  }

  public AccountApi provideAccountApi(Retrofit retrofit) {
    return retrofit.create(AccountApi.class);
  }

  /**
   * This returns ProfileApi; HsiModule_ProvideEnrollApiFactory calls it.
   */
  public ProfileApi provideEnrollApi(Retrofit retrofit) {
    return retrofit.create(ProfileApi.class);
  }

  /**
   * This returns LoginApi, and 272 and 280 likewise return HomeNetworkApi and
   * NotificationPreferenceApi.
   */
  public LoginApi provideRegistrationApi(Retrofit retrofit) {
    return retrofit.create(LoginApi.class);
  }

  public BillingApi provideBillingApi(Retrofit retrofit) {
    return retrofit.create(BillingApi.class);
  }

  public HomeNetworkApi provideServiceApi(Retrofit retrofit) {
    return retrofit.create(HomeNetworkApi.class);
  }

  public BelreNiaApi provideBelreNiaApi(Retrofit retrofit) {
    return retrofit.create(BelreNiaApi.class);
  }

  public NotificationPreferenceApi provideSettingsApi(Retrofit retrofit) {
    return retrofit.create(NotificationPreferenceApi.class);
  }

  public ProfileSettingsApi provideProfileSettingsApi(Retrofit retrofit) {
    return retrofit.create(ProfileSettingsApi.class);
  }
}
