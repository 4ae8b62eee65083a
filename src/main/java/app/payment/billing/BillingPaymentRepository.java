/*
 * Implements BillingPaymentApi on top of a local account cache and an AccountApi service. Reads go
 * straight to the cached UserAccount and Profile. Each network method first checks that the cache
 * entries it needs exist and otherwise returns a Failure with error code 400; if they do, it
 * builds a request from cached fields and posts it to a fixed endpoint. In flatMap a response
 * becomes a Success only when it is non-null, reports success and carries a url; any other
 * response becomes a Failure whose ApiException message comes from the response or a fallback key.
 * Errors raised by the service call itself are not mapped and reach the subscriber as Single
 * errors.
 */
package app.payment.billing;

import app.util.ValidationUtils;
import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.PaymentRequest;
import com.galnodex.ctl_droid_wrap.model.requests.SubmitPaymentRequest;
import com.galnodex.ctl_droid_wrap.model.responses.PaymentResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.Profile;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;

import app.error.ApiException;
import app.network.api.AccountApi;
import app.helpers.BrowserLauncher;
import app.cache.LocalCache;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public class BillingPaymentRepository implements BillingPaymentApi {
   /**
    * Holds the cached UserAccount and Profile; every method reads it again on each call, so the
    * result depends on the cache at call time.
    */
   private final LocalCache accountSource;
   private final AccountApi paymentService;

   public BillingPaymentRepository(LocalCache accountSource, AccountApi paymentService) {
      this.accountSource = accountSource;
      this.paymentService = paymentService;
   }

   /**
    * Tries the account email, then the profile email, then the profile user name; each is
    * normalized and kept only if ValidationUtils accepts it. It returns "" when none passes or
    * when there is no profile. getAccount() is used without a null check, so an account must
    * exist; submitPayment checks this before it calls here.
    */
   private String resolveEmail() {
      String email = BrowserLauncher.normalize(this.getAccount().getEmail());
      if (ValidationUtils.isValidEmail(email)) {
         return email;
      } else {
         Profile profile = this.accountSource.getProfile();
         if (profile == null) {
            return "";
         } else {
            String profileEmail = BrowserLauncher.normalize(profile.getProfileEmail());
            if (ValidationUtils.isValidEmail(profileEmail)) {
               return profileEmail;
            } else {
               String userName = BrowserLauncher.normalize(profile.getUserName());
               return ValidationUtils.isValidEmail(userName) ? userName : "";
            }
         }
      }
   }

   /**
    * Unlike the email, names are not validated: a non-empty normalized account first name is used,
    * and otherwise the profile's normalized first name, which may itself be empty.
    */
   private String resolveFirstName() {
      String text = BrowserLauncher.normalize(this.getAccount().getFirstName());
      if (!text.isEmpty()) {
         return text;
      } else {
         Profile profile = this.accountSource.getProfile();
         if (profile == null) {
            return "";
         } else {
            return BrowserLauncher.normalize(profile.getFirstName());
         }
      }
   }

   /**
    * Uses the same fallback order as resolveFirstName, applied to the last name.
    */
   private String resolveLastName() {
      String text = BrowserLauncher.normalize(this.getAccount().getLastName());
      if (!text.isEmpty()) {
         return text;
      } else {
         Profile profile = this.accountSource.getProfile();
         if (profile == null) {
            return "";
         } else {
            return BrowserLauncher.normalize(profile.getLastName());
         }
      }
   }

   // Error keys looked for in auto-pay responses.
   private Map<String, String> createErrorMessageMap() {
      // Only the keys are used, and the values stay empty. HashMap iteration order is unspecified,
      // so if a response contains several keys, which one gets reported is not fixed.
      Map<String, String> map = new HashMap<>();
      map.put("GIFT_BILLING", "");
      map.put("ACCOUNT_SUSPENDED", "");
      map.put("UNENROLL_RESTRICTED", "");
      map.put("this account is not eligible to make AutoPay changes online", "");
      return map;
   }

   /**
    * Uses the account id when it is non-empty, otherwise the profile user name, or "" when there
    * is no profile.
    */
   private String resolveLoginId() {
      String text = BrowserLauncher.normalize(this.getAccount().getGalnoDexId());
      if (!text.isEmpty()) {
         return text;
      } else if (this.accountSource.getProfile() == null) {
         return "";
      } else {
         return BrowserLauncher.normalize(this.accountSource.getProfile().getUserName());
      }
   }

   /**
    * Used by submitPayment; a null response gets the GENERAL_SUBMIT_PAYMENT_ERROR key as its
    * message.
    */
   private static SingleSource<Result<PaymentResponse>> handleSubmitPaymentResponse(PaymentResponse paymentResponse) {
      if (paymentResponse != null && paymentResponse.isSuccessful() && paymentResponse.url != null) {
         return Single.just(new Result.Success<>(paymentResponse));
      }
      String message = paymentResponse != null ? paymentResponse.getMessage() : "GENERAL_SUBMIT_PAYMENT_ERROR";
      ApiException apiException = new ApiException();
      apiException.setMessage(message);
      return Single.just(new Result.Failure<>(apiException));
   }

   @Override
   public ProfileType getProfileType() {
      // Returns null when no account is cached or the account has no profile type.
      if (this.getAccount() == null) {
         return null;
      } else {
         return this.getAccount().getProfileType() == null ? null : this.getAccount().getProfileType();
      }
   }

   @Override
   public void setAutoPay(boolean autoPay) {
      UserAccount userAccount = this.accountSource.getUserAccount();
      if (userAccount == null) {
         return;
      } else {
         BillData billData = userAccount.getBillData();
         if (billData == null) {
            return;
         } else {
            billData.setAutoPay(autoPay);
         }
      }
   }

   @Override
   public boolean isAutoPayEnabled() {
      // A missing account or missing bill data reads as disabled.
      UserAccount userAccount = this.getAccount();
      if (userAccount == null) {
         return false;
      } else {
         BillData billData = userAccount.getBillData();
         if (billData == null) {
            return false;
         } else {
            return billData.isAutoPay();
         }
      }
   }

   @Override
   public Single<Result<PaymentResponse>> manageWallet() {
      UserAccount userAccount = this.accountSource.getUserAccount();
      // Without an account no request is sent, and the Failure carries error code 400 with no
      // message.
      if (userAccount == null) {
         ApiException apiException = new ApiException();
         apiException.setErrorCode(400);
         return Single.just(new Result.Failure<>(apiException));
      }
      // The request carries only the account's getNumberWithBaid value.
      PaymentRequest request = new PaymentRequest(userAccount.getNumberWithBaid());
      return this.paymentService.manageWallet("https://api.example/preauth/consmobile/auth/postpaidbilling/manageWallet", request)
            .flatMap(new Function<PaymentResponse, SingleSource<? extends Result<PaymentResponse>>>() {
         @Override
         public SingleSource<Result<PaymentResponse>> apply(PaymentResponse response) {
            // All three conditions must hold, so a successful response without a url is still a
            // Failure.
            if (response != null && response.isSuccessful() && response.url != null) {
               return Single.just(new Result.Success<>(response));
            }
            String message = response != null ? response.getMessage() : "GENERAL_MANAGE_WALLET_ERROR";
            ApiException apiException = new ApiException();
            apiException.setMessage(message);
            return Single.just(new Result.Failure<>(apiException));
         }
      });
   }

   @Override
   public BillData getBillData() {
      // Never returns null. When the account or bill data is missing, it returns a new BillData
      // that is not stored in the cache, so changes made to it are not kept.
      return this.accountSource != null && this.accountSource.getUserAccount() != null && this.accountSource.getUserAccount().getBillData() != null ? this.accountSource.getUserAccount().getBillData() : new BillData();
   }

   @Override
   public UserAccount getAccount() {
      // May return null; the public methods check for it, while the resolve helpers rely on their
      // caller having checked.
      return this.accountSource.getUserAccount();
   }

   @Override
   public Single<Result<PaymentResponse>> enrollPrepaidAutoPay() {
      UserAccount userAccount = this.accountSource.getUserAccount();
      Profile profile = this.accountSource.getProfile();
      // Needs both the account and the profile; if either is missing, the 400 Failure at the end
      // is returned.
      if (userAccount != null && profile != null) {
         String numberWithBaid = userAccount.getNumberWithBaid();
         String email = profile.getEmail();
         String userName = "";
         // Uses the profile's getEmail, not getProfileEmail, and falls back to "".
         String emailAddress = email != null && !profile.getEmail().isEmpty() ? profile.getEmail() : "";
         String billingSource;
         // EARLY_LIFE_PREPAID profiles send the profile user name, or "", with the billing source
         // from getBeltaRoBillingSource. Other profiles send the account id, falling back to the
         // profile user name, and the account's billing application id, falling back to "PPP".
         if (this.getProfileType() == ProfileType.EARLY_LIFE_PREPAID) {
            if (profile.getUserName() != null && !profile.getUserName().isEmpty()) {
               userName = profile.getUserName();
            }
            billingSource = this.getBeltaRoBillingSource();
         } else {
            userName = userAccount.getGalnoDexId() != null && !userAccount.getGalnoDexId().isEmpty()
                  ? userAccount.getGalnoDexId() : this.accountSource.getProfile().getUserName();
            billingSource = userAccount.getBillingApplicationID() != null && !userAccount.getBillingApplicationID().isEmpty()
                  ? userAccount.getBillingApplicationID() : "PPP";
         }
         PaymentRequest request = new PaymentRequest(numberWithBaid, emailAddress, userName, billingSource);
         return this.paymentService.managePrepaidAutoPay("https://api.example/preauth/consmobile/auth/prepaidbilling/manageAutoPay", request)
               .flatMap(new Function<PaymentResponse, SingleSource<Result<PaymentResponse>>>() {
            @Override
            public SingleSource<Result<PaymentResponse>> apply(PaymentResponse response) {
               if (response != null && response.isSuccessful() && response.url != null) {
                  return Single.just(new Result.Success<>(response));
               }
               // A null response gets the GENERAL_MANAGE_WALLET_ERROR key as its message.
               String message = response != null ? response.getMessage() : "GENERAL_MANAGE_WALLET_ERROR";
               ApiException apiException = new ApiException();
               apiException.setMessage(message);
               return Single.just(new Result.Failure<>(apiException));
            }
         });
      }
      ApiException apiException = new ApiException();
      apiException.setErrorCode(400);
      return Single.just(new Result.Failure<>(apiException));
   }

   public String getBeltaRoBillingSource() {
      // Returns "PPP" unless the cached account has a product whose account billing source is
      // non-empty.
      return this.accountSource != null && this.accountSource.getUserAccount() != null && this.accountSource.getUserAccount().getBeltaRoProduct() != null && !this.accountSource.getUserAccount().getBeltaRoProduct().getAccountBillingSource().isEmpty() ? this.accountSource.getUserAccount().getBeltaRoProduct().getAccountBillingSource() : "PPP";
   }

   @Override
   public Single<Result<PaymentResponse>> submitPayment() {
      UserAccount userAccount = this.accountSource.getUserAccount();
      Profile profile = this.accountSource.getProfile();
      if (userAccount != null && profile != null) {
         // Account fields are normalized here, and the login id, email and names come from the
         // resolve helpers with their profile fallbacks.
         String accountNumber = BrowserLauncher.normalize(userAccount.getNumberWithBaid());
         String loginId = this.resolveLoginId();
         String email = this.resolveEmail();
         String firstName = this.resolveFirstName();
         String lastName = this.resolveLastName();
         // The amount is the invoice total string from the bill, or "" when there is no bill data
         // or the total is empty.
         String amount = userAccount.getBillData() != null && !userAccount.getBillData().getInvoiceTotalCharge().isEmpty()
               ? userAccount.getBillData().getInvoiceTotalCharge() : "";
         // The arguments must keep the constructor's order: account number, login id, email,
         // amount, first name, last name.
         SubmitPaymentRequest request = new SubmitPaymentRequest(accountNumber, loginId, email, amount, firstName, lastName);
         return this.paymentService.submitPayment("https://api.example/preauth/consmobile/auth/prepaidbilling/submitPayment", request)
               .flatMap(response -> handleSubmitPaymentResponse(response));
      }
      ApiException apiException = new ApiException();
      apiException.setErrorCode(400);
      return Single.just(new Result.Failure<>(apiException));
   }

   @Override
   public Single<Result<PaymentResponse>> payBill() {
      UserAccount userAccount = this.accountSource.getUserAccount();
      if (userAccount == null) {
         ApiException apiException = new ApiException();
         apiException.setErrorCode(400);
         return Single.just(new Result.Failure<>(apiException));
      }
      // Only the account number is sent; there is no email or amount.
      return this.paymentService.payBill("https://api.example/preauth/consmobile/auth/postpaidbilling/payBill",
            userAccount.getNumberWithBaid()).flatMap(new Function<PaymentResponse, SingleSource<? extends Result<PaymentResponse>>>() {
         @Override
         public SingleSource<Result<PaymentResponse>> apply(PaymentResponse response) {
            if (response != null && response.isSuccessful() && response.url != null) {
               return Single.just(new Result.Success<>(response));
            }
            String message = response != null ? response.getMessage() : "GENERAL_PAY_BILL_ERROR";
            ApiException apiException = new ApiException();
            apiException.setMessage(message);
            // Two known server texts replace the message. They are checked in this order, so when
            // both appear the credit-amount text is the one kept.
            if (response != null && response.contains("Invalid Email Address")) {
               apiException.setMessage("Invalid Email Address");
            }
            if (response != null
                  && response.contains("Account has enough credit amount, No more credit amount is allowed")) {
               apiException.setMessage("Account has enough credit amount, No more credit amount is allowed");
            }
            return Single.just(new Result.Failure<>(apiException));
         }
      });
   }

   @Override
   public Single<Result<PaymentResponse>> enrollPostpaidAutoPay() {
      UserAccount userAccount = this.accountSource.getUserAccount();
      if (userAccount == null) {
         ApiException apiException = new ApiException();
         apiException.setErrorCode(400);
         return Single.just(new Result.Failure<>(apiException));
      }
      String accountServiceEmail;
      // The service email comes from paperless billing when it is present, and is "" otherwise.
      if (userAccount.getPaperLessBilling() != null && userAccount.getPaperLessBilling().getAccountServiceEmail() != null) {
         accountServiceEmail = userAccount.getPaperLessBilling().getAccountServiceEmail();
      } else {
         accountServiceEmail = "";
      }
      Profile profile = this.accountSource.getProfile();
      // Falls back to the profile e-mail when the account has no service e-mail.
      String email = accountServiceEmail.equals("") && profile != null && profile.getProfileEmail() != null
            ? profile.getProfileEmail() : accountServiceEmail;
      // The third request field is always the constant "consmobile".
      PaymentRequest request = new PaymentRequest(userAccount.getNumberWithBaid(), email, "consmobile");
      return this.paymentService.managePostpaidAutoPay("https://api.example/preauth/consmobile/auth/postpaidbilling/manageAutopay", request)
            .flatMap(new Function<PaymentResponse, SingleSource<Result<PaymentResponse>>>() {
         @Override
         public SingleSource<Result<PaymentResponse>> apply(PaymentResponse response) {
            if (response != null && response.isSuccessful() && response.url != null) {
               return Single.just(new Result.Success<>(response));
            }
            String message = response != null ? response.getMessage() : "GENERAL_AUTO_PAY_ERROR";
            ApiException apiException = new ApiException();
            apiException.setMessage(message);
            // A null response skips key matching and keeps GENERAL_AUTO_PAY_ERROR.
            if (response == null) {
               return Single.just(new Result.Failure<>(apiException));
            }
            // The first error key found in the response replaces the message; if no key matches,
            // the response's own message stays.
            for (Map.Entry<String, String> entry : BillingPaymentRepository.this.createErrorMessageMap().entrySet()) {
               String key = entry.getKey();
               if (response.contains(key)) {
                  apiException.setMessage(key);
                  return Single.just(new Result.Failure<>(apiException));
               }
            }
            return Single.just(new Result.Failure<>(apiException));
         }
      });
   }
}
