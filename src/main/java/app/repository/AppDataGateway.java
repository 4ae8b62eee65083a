/*
 * Declares the data contract through which callers read account, profile, billing, alert, device
 * and session state. Plain getters return a value at call time. Methods typed with RxJava Single,
 * Maybe or Completable deliver their outcome later through the returned stream. The asynchronous
 * fetches wrap their values in Result, so success and failure travel through the same emission.
 */
package app.repository;

import app.banner.BannerItem;
import app.network.api.CallStatus;
import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.ContactMitigationTips;
import com.galnodex.ctl_droid_wrap.model.OAuthData;
import com.galnodex.ctl_droid_wrap.model.SupportArticles;
import com.galnodex.ctl_droid_wrap.model.apputil.EnvVars;
import com.galnodex.ctl_droid_wrap.model.dataModel.AccountBillingNew;
import com.galnodex.ctl_droid_wrap.model.dataModel.HomeAlertDataModelNew;
import com.galnodex.ctl_droid_wrap.model.dataModel.MyServiceModel;
import com.galnodex.ctl_droid_wrap.model.dataModel.ProfileModelNew;
import com.galnodex.ctl_droid_wrap.model.dto.EcShopTokenResponseDto;
import com.galnodex.ctl_droid_wrap.model.responses.TestMyServiceGetTokenResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountConversion;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.AppointmentMessageInteractionDetails;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.MelleMex;
import com.galnodex.ctl_droid_wrap.model.uiModel.InternetProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.NbmModemOfferInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductOrder;
import com.galnodex.ctl_droid_wrap.model.uiModel.Products;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.Shipment;
import com.galnodex.ctl_droid_wrap.model.uiModel.SmartNidModemInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ConnectedDeviceHeader;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DeviceSortType;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DotNetEmail;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ModemInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.NetworkInfo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.ValroVo;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.WifiInfoModel;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public interface AppDataGateway {

  String getEmailAddress();

  HashMap<String, ProductOrder> getProductOrders();

  ModemInfo getModemInfo();

  String getDisplayName();

  String getCustomerId();

  String getAccountType2();

  String getPhoneNumber();

  boolean isAutoPayEnabled();

  boolean isEligibleForUpgrade();

  /**
   * Returns a Completable, so callers learn only that the work finished or failed; no value is
   * emitted.
   */
  io.reactivex.rxjava3.core.Completable getSessionManager();

  boolean isDeviceHeaderVisible(ConnectedDeviceHeader connectedDeviceHeader);

  EnvVars getEnvVars2();

  /**
   * Returns an asynchronous result wrapper rather than a plain value; the same holds for the other
   * Single methods.
   */
  Single<Result<Boolean>> checkDeviceStatus(int index, String id);

  /**
   * Takes no arguments and returns nothing, so a caller cannot tell from the call whether any data
   * was present to clear.
   */
  void clearSessionData();

  ValroVo getValroVo2();

  String getWifiSsid();

  String getAlternateNumber();

  ContactMitigationTips getMitigationTips();

  boolean isPaperlessBilling3();

  boolean isAccountLocked();

  boolean hasSeenOnboarding();

  /**
   * The flag selects whether remember-me is turned on or off; completion is reported through the
   * returned Completable.
   */
  io.reactivex.rxjava3.core.Completable updateRememberMe(boolean enabled);

  List<BannerItem> getAlertList();

  List<NetworkInfo> getNetworkInfoList2();

  boolean isSmsEnabled();

  int getBadgeCount();

  HomeAlertDataModelNew getHomeAlerts();

  boolean isHomeAlertsLoaded();

  Single<Result<EcShopTokenResponseDto>> fetchEcShopToken();

  String getEcShopUrl();

  CallStatus getPaymentInfo();

  String getPaymentMethod();

  boolean isEmailVerified();

  AccountConversion getAccountConversion2();

  boolean isAccountReady();

  boolean isNotificationsEnabled();

  CallStatus getBillSummary();

  boolean isPrepaid();

  Single<Result<Boolean>> checkMailingAddress();

  /**
   * Alerts are addressed by an int id here and in updateAlertState, so both methods identify an
   * alert the same way.
   */
  boolean isAlertEnabled(int alertId);

  boolean isPostpaidCustomer();

  /**
   * The current, new and confirmation passwords arrive as three separate strings; the outcome
   * comes back as one Result-wrapped Boolean.
   */
  Single<Result<Boolean>> submitPasswordChange(String currentPassword, String newPassword, String confirmPassword);

  String getNickName2();

  NbmModemOfferInfo getModemOffer();

  Products getProducts2();

  List<BannerItem> getActiveAlerts();

  boolean isMcafeeEnabled();

  boolean isTwoFactorEnabled();

  ProfileType getProfileType3();

  boolean isAccountActive();

  String getUserId();

  SupportArticles getSupportArticles();

  AccountStatus getAccountStatus2();

  void setBadgeCount(int count);

  String getLastSyncTime();

  BillData getBillData3();

  DeviceSortType getDeviceSortType();

  UserAccount getUserAccount();

  MyServiceModel getMyServiceModel();

  String getFirstName2();

  String getLastName2();

  boolean isAuthenticated();

  String getSessionToken();

  BeltaRoProduct getBeltaRoProduct2();

  int getRetryCount();

  ProfileModelNew getProfileModel();

  /**
   * Typed as Maybe, so the stream may complete without any Result, unlike fetchProducts, whose
   * Single emits exactly one Result or an error.
   */
  io.reactivex.rxjava3.core.Maybe<Result<Boolean>> fetchAccountProducts(UserAccount userAccount);

  List<AppointmentMessageInteractionDetails> getAppointmentList();

  boolean hasAppointment();

  void setRefreshEnabled(boolean enabled);

  String getCity();

  OAuthData getOAuthData();

  String getState();

  /**
   * A LinkedHashMap iterates in insertion order, so callers walking it see accounts, keyed by
   * String, in the order the map received them.
   */
  LinkedHashMap<String, UserAccount> getAccountsMap();

  void updateAlertState(int alertId, boolean enabled);

  String getZipCode();

  boolean isDataLoaded();

  WifiInfoModel getWifiInfo();

  String getStreetAddress();

  SmartNidModemInfo getSmartNidModemInfo2();

  String getAddressLine2();

  InternetProduct getInternetProduct();

  /**
   * Emits one Result holding an ArrayList of MelleMex, or an error.
   */
  Single<Result<ArrayList<MelleMex>>> fetchOutages();

  AccountBillingNew getAccountBilling();

  String getBillingCycle();

  /**
   * Returns Products synchronously, whereas fetchProducts delivers them through a Single for a
   * given UserAccount.
   */
  Products getCachedProducts();

  String getCurrency();

  List<DotNetEmail> getDotNetEmails();

  boolean isEmailAlertEnabled();

  String getMacAddress();

  boolean isPushEnabled();

  String getSerialNumber();

  List<Shipment> getShipments();

  String getPlanName();

  /**
   * Takes the account to fetch for, so the caller chooses which UserAccount the products belong
   * to.
   */
  Single<Result<Products>> fetchProducts(UserAccount userAccount);

  Single<Result<TestMyServiceGetTokenResponse>> fetchTestMyServiceToken();

  /**
   * Selection is set per ConnectedDeviceHeader object, the same parameter type that
   * isDeviceHeaderVisible takes.
   */
  void setDeviceHeaderSelected(ConnectedDeviceHeader connectedDeviceHeader, boolean selected);

  String getTimezone();

  /**
   * A separate check from isAuthenticated; a caller that needs both conditions must call each.
   */
  boolean isSessionValid();
}
