/*
 * Drives the cancellation of a scheduled postpaid payment and the account reload that follows it,
 * publishing progress through one PaymentStateChange object held in the inherited liveData.
 * setBill must run first: cancelPayment reads the confirmation id from the stored bill, and
 * getCancelMessage formats its amount and date. A successful cancel chains into fetchUserAccount,
 * which reuses the same state object and maps the outcome to an action code. Thrown errors go to a
 * separate result LiveData, but only when they are service or connection errors.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;

import app.base.BaseViewModel;
import app.billing.BillingAccountSource;
import app.auth.AuthRepository;
import common.Resource;
import com.galnodex.ctl_droid_wrap.common.DateFormatter;
import scheduler.SchedulerProvider;
import app.util.Result;
import app.util.TextBuilder;

public class BillDetailPostPaidViewModel extends BaseViewModel<PaymentEvent> {

    private final SchedulerProvider schedulers;
    private final BillingAccountSource paymentUseCase;
    private final AuthRepository accountUseCase;
    private final DateFormatter dateFormatter;

    public BillDetailPostPaidViewModel(SchedulerProvider schedulers, BillingAccountSource paymentUseCase, AuthRepository accountUse, DateFormatter dateFormatter) {
        this.schedulers = schedulers;
        this.paymentUseCase = paymentUseCase;
        this.accountUseCase = accountUse;
        this.dateFormatter = dateFormatter;
    }

    @Override
    public TextBuilder createState() {
        uiState = new TextBuilder(getClass().getSimpleName());
        return uiState;
    }

    /**
     * Carries error events to the screen, separately from the payment state kept in liveData.
     */
    private final MutableLiveData<Resource<BillDetailEvent>> result = new MutableLiveData<>();
    private MyBill bill;

    public void cancelPayment() {

        // Without a bill or its confirmation id there is nothing to cancel, so no state is posted
        // and no request is made.
        if (bill == null || bill.getConfirmationId() == null) return;

        String paymentId = bill.getConfirmationId();

        PaymentEvent.PaymentStateChange pending;
        // Reuses the current state object when there is one, so the fields set below change the
        // instance observers already hold; the cast relies on liveData holding only
        // PaymentStateChange values.
        if (liveData.getValue() == null) {
            pending = new PaymentEvent.PaymentStateChange();
        } else {
            pending = (PaymentEvent.PaymentStateChange) liveData.getValue();
        }
        // Action 2 with loading on is posted before the request starts.
        pending.loading = true;
        pending.action = 2;
        liveData.setValue(pending);

        paymentUseCase
                .cancelPayment(paymentId)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.main())
                .subscribe(new io.reactivex.rxjava3.core.SingleObserver<Result<Boolean>>() {
                    @Override
                    public void onSuccess(Result<Boolean> result) {
                        // On success loading stays true, because fetchUserAccount runs straight
                        // after and keeps it on; a Failure result turns loading off with action 4,
                        // the same as a thrown error.
                        if (result instanceof Result.Success) {
                            pending.loading = true;
                            pending.action = 3;
                        } else {
                            pending.loading = false;
                            pending.action = 4;
                        }
                        liveData.setValue(pending);
                        if (result instanceof Result.Success) {
                            fetchUserAccount();
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable e) {
                        // Keeps the subscription in the inherited disposables collection.
                        disposables.add(e);
                    }

                    @Override
                    public void onError(Throwable e) {
                        pending.loading = false;
                        pending.action = 4;
                        liveData.setValue(pending);
                        reportError(e);
                    }
                });
    }

    private void reportError(Throwable e) {
        showError(e);
    }

    /**
     * Both matching branches build the same LoadingEvent with the throwable as its cause; an error
     * that is neither a service nor a connection error posts nothing.
     */
    private void showError(Throwable e) {
        BillDetailEvent.LoadingEvent resultEvent;
        if (isServiceError(e)) {
            resultEvent = new BillDetailEvent.LoadingEvent();
            resultEvent.cause = e;
            result.setValue(new Resource<>(resultEvent));
        } else if (isConnectionError(e)) {
            resultEvent = new BillDetailEvent.LoadingEvent();
            resultEvent.cause = e;
            result.setValue(new Resource<>(resultEvent));
        }

    }

    public MutableLiveData<Resource<BillDetailEvent>> getResult() {
        return result;
    }

    @SuppressLint("DefaultLocale")
    public String getCancelMessage() {
        // Needs setBill to have run first. The date is formatted as MM/dd/yy and the amount gets
        // two decimals, so 25.5 is shown as $25.50.
        String dateStr = dateFormatter.format(bill.getDateConverted(), "MM/dd/yy");
        return String.format("Are you sure you want to cancel your payment of $%.2f scheduled for %s ?", bill.getTotalAmount(), dateStr);
    }

    public void fetchUserAccount() {
        PaymentEvent.PaymentStateChange pending;
        // Unlike cancelPayment, this expects liveData to already hold a state, as it does when
        // reached from a successful cancel.
        pending = (PaymentEvent.PaymentStateChange) liveData.getValue();
        pending.loading = true;
        pending.action = 5;
        liveData.setValue(pending);

        accountUseCase
                .loadUserAccount(paymentUseCase.getUserAccount())
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.main())
                .subscribe(new io.reactivex.rxjava3.core.SingleObserver<Result<UserAccount>>() {
                    @Override
                    public void onSuccess(Result<UserAccount> result) {
                        pending.loading = false;
                        // Success gives action 6. A Failure is split by its error code: 402 gives
                        // 7, 401 gives 8, 403 gives 9, and any other code, such as 500, gives 10.
                        // A result that is neither leaves the action at 5 with loading off.
                        if (result instanceof Result.Success) {
                            pending.action = 6;
                        } else if (result instanceof Result.Failure) {
                            int errorCode = ((Result.Failure) result).error.getCode();
                            if (errorCode == 402) {
                                pending.action = 7;
                            } else if (errorCode == 401) {
                                pending.action = 8;
                            } else if (errorCode == 403) {
                                pending.action = 9;
                            } else {
                                pending.action = 10;
                            }
                        }
                        liveData.setValue(pending);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable e) {
                        disposables.add(e);
                    }

                    @Override
                    public void onError(Throwable e) {
                        pending.loading = false;
                        // A thrown error also ends in action 10, then goes to reportError for the
                        // result stream.
                        pending.action = 10;
                        liveData.setValue(pending);
                        reportError(e);
                    }
                });
    }

    /**
     * Stores the bill that cancelPayment and getCancelMessage read; with null, cancelPayment does
     * nothing.
     */
    public void setBill(MyBill selectedBill){
        bill = selectedBill;
    }

}
