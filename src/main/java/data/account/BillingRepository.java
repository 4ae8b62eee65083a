/*
 * Declares the billing operations for an account. Reactive calls change the postpaid paper or
 * paperless choice, fetch the paper-bill charge and update the mailing address, each emitting a
 * Result. Synchronous getters and setters cover the cached billing state and a biometrics-enrolled
 * flag.
 */
package data.account;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.dataModel.ProfileModelNew;
import com.galnodex.ctl_droid_wrap.model.responses.MailingAddressResponse;
import com.galnodex.ctl_droid_wrap.model.responses.PaperBillChargeResponse;
import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;
import com.galnodex.ctl_droid_wrap.model.uiModel.Address;
import com.galnodex.ctl_droid_wrap.model.uiModel.PaperLessBilling;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillingType;

import io.reactivex.rxjava3.core.Single;

public interface BillingRepository  {

    ProfileType getProfileType();

    BillingType getBillingType();

    String getAlternatePhoneNumbers();

    Single<Result<StatusInfoResponse>> updatePostpaidBillingPreference(boolean isPaperlessBilling);

    Single<Result<PaperBillChargeResponse>> fetchPaperBillCharge();

    /**
     * Overwrites the cached paper-bill-charge value without a network call; fetchPaperBillCharge
     * sets the same value from the server's answer.
     */
    void setPaperBillCharge(PaperLessBilling.PaperBillCharge paperBillCharge);

    /**
     * In the implementation shown, enrollment is stored locally and never sent to the server.
     */
    void setBiometricsEnrolled(boolean isEnrolled);

    boolean isBiometricsEnrolled();

    AccountStatus getAccountStatus();

    Address getBillingAddress();

    PaperLessBilling.PaperBillCharge getPaperBillCharge();

    PaperLessBilling getPaperLessBilling();

    UserAccount getUserAccount();

    ProfileModelNew getProfileModel();

    Single<Result<MailingAddressResponse>> updateMailingAddress(Address address);

}
