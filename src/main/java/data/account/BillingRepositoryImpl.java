/*
 * Implements the billing repository over a network API and an in-memory account session. Each
 * update method builds a request from the cached account, sends it, and flatMaps the reply into a
 * handler. The handler turns the reply into Result.Success or Result.Failure and, on success,
 * writes the new value back into the session's PaperLessBilling. Getters read the same session
 * through getUserAccount and return null, or UNKNOWN for the paper-bill charge, when any link is
 * missing. Biometrics enrollment is persisted in a preference store and copied into the session.
 */
package data.account;

import com.google.gson.Gson;
import app.cache.LocalCache;
import app.error.ApiException;
import app.network.api.NotificationPreferenceApi;
import app.preferences.PreferenceStore;
import app.util.Result;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.dataModel.ProfileModelNew;
import com.galnodex.ctl_droid_wrap.model.requests.AddressRequest;
import com.galnodex.ctl_droid_wrap.model.requests.MailingAddressRequest;
import com.galnodex.ctl_droid_wrap.model.responses.MailingAddressResponse;
import com.galnodex.ctl_droid_wrap.model.responses.PaperBillChargeResponse;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.settingRequest.notificationPreference.UpdateBillingPreferenceRequest;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperLessBilling;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperlessFlow;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

public class BillingRepositoryImpl implements BillingRepository {
     private final NotificationPreferenceApi api;
     /**
      * Holds the signed-in UserAccount and Profile; the handlers change objects reached through
      * it, so later getters here see the updated values.
      */
     private final LocalCache session;
     private final Gson addressService;
     /**
      * Used only to build each ProfileModelNew in getProfileModel.
      */
     private final TextHelper textHelper;
     /**
      * Persistent store behind the biometrics-enrolled flag.
      */
     private final PreferenceStore preferenceStore;

     public BillingRepositoryImpl(NotificationPreferenceApi api, LocalCache session, Gson addressService, TextHelper textHelper, PreferenceStore preferenceStore) {
          this.api = api;
          this.session = session;
          this.addressService = addressService;
          this.textHelper = textHelper;
          this.preferenceStore = preferenceStore;
     }


     /**
      * Records the server's answer on the cached PaperLessBilling: a null flag becomes UNKNOWN,
      * true becomes YES and false becomes NO. A Success also needs a cached PaperLessBilling;
      * without one, even a successful reply is reported as a Failure.
      */
     private SingleSource handlePaperBillChargeResponse(PaperBillChargeResponse paperBillChargeResponse) {
          PaperLessBilling paperLessBilling = getPaperLessBilling();

          Result result;

          if (paperBillChargeResponse.isSuccessful() && paperLessBilling != null) {
               // The null check comes first because the flag is a nullable reference, and the
               // ternary unboxes it, which would throw on null.
               PaperLessBilling.PaperBillCharge paperBillCharge = paperBillChargeResponse.isPaperBillCharge() == null
                       ? PaperLessBilling.PaperBillCharge.UNKNOWN
                       : paperBillChargeResponse.isPaperBillCharge() ? PaperLessBilling.PaperBillCharge.YES : PaperLessBilling.PaperBillCharge.NO;

               paperLessBilling.setPaperBillCharge(paperBillCharge);

               result = new Result.Success<>(paperBillChargeResponse);
          } else {
               // A failed fetch resets the cached value to UNKNOWN, so getPaperBillCharge stops
               // reporting the previous answer.
               if (paperLessBilling != null) {
                    paperLessBilling.setPaperBillCharge(PaperLessBilling.PaperBillCharge.UNKNOWN);
               }

               // Failures are built with code 400 and the reply's own message.
               result = new Result.Failure<>(new ApiException(400, paperBillChargeResponse.getMessage(), new Throwable()));
          }

          // An already-completed Single lets flatMap splice the Result into the API chain.
          return Single.just(result);
     }


     /**
      * On success, stores the chosen flow in the session (PAPERLESS_SELECTED for true,
      * PAPER_SELECTED for false) together with the paperless flag; on failure the session is left
      * unchanged.
      */
     private SingleSource handleBillingPreferenceResponse(boolean paperlessBilling, StatusInfoResponse response) {
          Result result;

          if (response.isSuccessful()) {
               PaperlessFlow flow = paperlessBilling ? PaperlessFlow.PAPERLESS_SELECTED : PaperlessFlow.PAPER_SELECTED;
               session.getUserAccount().getPaperLessBilling().setFlowType(flow);
               session.getUserAccount().getPaperLessBilling().setPaperlessBilling(paperlessBilling);

               result = new Result.Success<>(response);
          } else {
               result = new Result.Failure<>(new ApiException(400, response.getMessage(), new Throwable()));
          }

          return Single.just(result);
     }


     /**
      * The submitted Address replaces the cached billing address only after the server accepts it.
      * The same object is stored, including any primaryLine that updateMailingAddress set on it.
      */
     private SingleSource handleMailingAddressResponse(Address userAddress, MailingAddressResponse mailingAddressResponse) {
          Result result;
          if (mailingAddressResponse.isSuccessful()) {
               session.getUserAccount().getPaperLessBilling().setBillingAddress(userAddress);
               result = new Result.Success<>(mailingAddressResponse);
          } else {
               result = new Result.Failure<>(new ApiException(400, mailingAddressResponse.getMessage(), new Throwable()));
          }
          return Single.just(result);
     }

     @Override
     public ProfileType getProfileType() {
          if( getUserAccount() == null){
               return null;
          }
          if(getUserAccount().getProfileType() == null){
               return null;
          }else {
               return getUserAccount().getProfileType();
          }
     }

     @Override
     public BillingType getBillingType() {
          if( getUserAccount() == null){
               return null;
          }
          if(getUserAccount().getBillingType() == null){
               return null;
          }else {
               return getUserAccount().getBillingType();
          }
     }

     @Override
     public UserAccount getUserAccount() {
          if( session == null){
               return null;
          }
          if(session.getUserAccount() == null){
               return null;
          }else {
               return session.getUserAccount();
          }
     }

     @Override
     public String getAlternatePhoneNumbers() {
          if(getProfileModel() == null){
               return "";
          }else{
               return getProfileModel().getAlternatePhoneNumbers();
          }
     }

     @Override
     public ProfileModelNew getProfileModel() {
          // Builds a new ProfileModelNew from the current session on every call, so it reflects
          // the latest account and profile.
          return new ProfileModelNew(session.getUserAccount(), session.getProfile(), textHelper);
     }

     @Override
     public AccountStatus getAccountStatus() {
          if( getUserAccount() == null){
               return null;
          }
          if(getUserAccount().getAccountStatus() == null){
               return null;
          }else {
               return getUserAccount().getAccountStatus();
          }
     }

     @Override
     public Address getBillingAddress() {
          if( getUserAccount() == null){
               return null;
          }
          if(getUserAccount().getPaperLessBilling() == null){
               return null;
          }
          if(getUserAccount().getPaperLessBilling().getBillingAddress() == null){
               return null;
          }else {
               return getUserAccount().getPaperLessBilling().getBillingAddress();
          }
     }

     @Override
     public PaperLessBilling.PaperBillCharge getPaperBillCharge() {
          if( getPaperLessBilling() == null){
               return PaperLessBilling.PaperBillCharge.UNKNOWN;
          }
          if(getPaperLessBilling().getPaperBillCharge() == null){
               return PaperLessBilling.PaperBillCharge.UNKNOWN;
          }else {
               return getPaperLessBilling().getPaperBillCharge();
          }
     }

     @Override
     public PaperLessBilling getPaperLessBilling() {
          if( getUserAccount() == null){
               return null;
          }
          if(getUserAccount().getPaperLessBilling() == null){
               return null;
          }else {
               return getUserAccount().getPaperLessBilling();
          }
     }

     @Override
     public Single<Result<StatusInfoResponse>> updatePostpaidBillingPreference(boolean isPaperlessBilling) {
          // Fills the request from the cached account: its number, the service email on
          // PaperLessBilling, the requested flag, and the billing type's toString as the billing
          // system.
          UpdateBillingPreferenceRequest request = new UpdateBillingPreferenceRequest();
          request.setAccountNumber(session.getUserAccount().getNumber());
          request.setServiceEmail(session.getUserAccount().getPaperLessBilling().getServiceEmail());
          request.setPaperlessBilling(isPaperlessBilling);
          request.setBillingSystem(session.getUserAccount().getBillingType().toString());

          // The session changes only afterwards, in handleBillingPreferenceResponse, and only when
          // the server reports success.
          return api.updateBillingPreference(
                          "https://api.example/preauth/consmobile/auth/postpaidbilling/updatePostpaidBillingPreferences",
                          request
                  )
                  .flatMap(response -> handleBillingPreferenceResponse(isPaperlessBilling, response));
     }

     @Override
     public Single<Result<PaperBillChargeResponse>> fetchPaperBillCharge() {
          return api.getPaperBillCharge(
                          "https://api.example/preauth/dssh/postpaid/getPaperBillCharge",
                          getUserAccount().getNumberWithBaid()
                  ).flatMap(this::handlePaperBillChargeResponse);
     }

     @Override
     public void setPaperBillCharge(PaperLessBilling.PaperBillCharge paperBillCharge) {
          // When no PaperLessBilling is cached, the value is dropped.
          if (getPaperLessBilling() == null) {
               return;
          }

          getPaperLessBilling().setPaperBillCharge(paperBillCharge);
     }

     @Override
     public void setBiometricsEnrolled(boolean isEnrolled) {
          // Writes the persistent preference and then the session copy; isBiometricsEnrolled reads
          // only the preference store.
          preferenceStore.putBoolean(PreferenceStore.PreferenceKey.BIOMETRICS_ENROLLED, isEnrolled);
          session.setBiometricsEnrolled(isEnrolled);
     }

     @Override
     public boolean isBiometricsEnrolled() {
          return preferenceStore.getBoolean2(PreferenceStore.PreferenceKey.BIOMETRICS_ENROLLED);
     }

     @Override
     public Single<Result<MailingAddressResponse>> updateMailingAddress(Address address) {
          AddressRequest addressRequest = new AddressRequest();

          // ENSEMBLE accounts send the address as separate parts, either house number, street and
          // apartment or a PO box. Other billing types send prebuilt address lines and the
          // new-address indicator.
          if (session.getUserAccount().getBillingType() == BillingType.ENSEMBLE) {
               if (address.getMailType() == Address.MailType.STREET_ADDRESS) {
                    addressRequest.setHouseNo(address.getHouseNo());
                    addressRequest.setStreetName(address.getStreetName());
                    addressRequest.setAptNm(address.getAptNm());
               } else {
                    addressRequest.setPoBox(address.getPoBox());
                    addressRequest.setSecondaryLine(address.getSecondaryLine());
               }

               addressRequest.setAttention(address.getAttention());
               addressRequest.setSecondaryLine("");
               addressRequest.setTrailingDir("");
               addressRequest.setStreetType("");

               // Sets the primary line on the caller's Address. An empty PO box gives the house
               // number plus the street, e.g. "12" and "Main St" become "12 Main St"; otherwise
               // the PO box is used alone.
               String primaryLine = address.getPoBox().isEmpty()
                       ? address.getHouseNo() + " " + address.getStreetName()
                       : address.getPoBox();
               address.setPrimaryLine(primaryLine);
          } else {
               addressRequest.setAddressLine1(address.getAddressLine1());
               addressRequest.setAddressLine2(address.getAddressLine2());
               addressRequest.setNewAddressIndr(address.isNewAddressIndr());
          }

          addressRequest.setStateCode(address.getStateCode());
          addressRequest.setCity(address.getCity());
          addressRequest.setZip(address.getZip());

          // Wraps the address with the account's number with BAID, the profile user name and the
          // billing-system string.
          MailingAddressRequest mailingAddressRequest = new MailingAddressRequest(
                  session.getUserAccount().getNumberWithBaid(),
                  session.getProfile().getUserName(),
                  session.getUserAccount().getBillingType().toString(),
                  addressRequest
          );

          // Passes the same Address, now possibly carrying the derived primary line, so the
          // handler can cache it on success.
          return api.updateMailingAddress(
                          "https://api.example/preauth/consmobile/auth/updateMailingAddress",
                          mailingAddressRequest
                  )
                  .flatMap(response -> handleMailingAddressResponse(address, response));
     }

}
