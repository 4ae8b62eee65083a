/*
 * Declares the billing and payment operations on the current account: plain reads of its profile
 * type, bill data and auto-pay flag, and Rx Singles that start the wallet, bill-payment and
 * auto-pay flows, each of which yields a Result wrapping a PaymentResponse.
 */
package app.payment.billing;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.responses.PaymentResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;

import io.reactivex.rxjava3.core.Single;

public interface BillingPaymentApi {
   ProfileType getProfileType();

   void setAutoPay(boolean autoPay);

   boolean isAutoPayEnabled();

   Single<Result<PaymentResponse>> manageWallet();

   BillData getBillData();

   UserAccount getAccount();

   Single<Result<PaymentResponse>> enrollPrepaidAutoPay();

   Single<Result<PaymentResponse>> submitPayment();

   Single<Result<PaymentResponse>> payBill();

   Single<Result<PaymentResponse>> enrollPostpaidAutoPay();
}
