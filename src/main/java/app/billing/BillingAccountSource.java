/*
 * Contract for the billing repository: synchronous getters over the cached account, plus RxJava
 * Single operations for bill lists, tax breakup, cancelling a payment and downloading a bill PDF.
 */
package app.billing;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.dataModel.AccountBillingNew;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoProduct;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;

import app.repository.ApiResponse;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.ArrayList;

public interface BillingAccountSource {
    ProfileType getProfileType();
    String getNumber();
    AccountStatus getAccountStatus();
    BillingType getBillingType();
    UserAccount getUserAccount();
    /**
     * Despite the name, BillingAccountRepository picks the post-paid or pre-paid list by profile
     * type.
     */
    Single<ApiResponse<ArrayList<MyBill>>> getPostPaidBills();
    Single<Result<Boolean>> cancelPayment(String confirmationId);
    BeltaRoProduct getBeltaRoProduct();
    Single<ApiResponse<MyBill>> getTaxBreakup(MyBill bill);
    /**
     * When isLatestBill is true, the first cached bill's date is used instead of the given bill's.
     */
    Single<ApiResponse<File>> downloadBillPdf(MyBill bill, String fileName, boolean isLatestBill);
    String getBillDisplayDate();
    AccountBillingNew getAccountBilling();
    /** The account number printed at the top of a saved or printed bill. */
    String getBillId();
}
