/*
 * Holds the bill and payment screen's state: it publishes the bill list on billsLiveData, tab
 * progress on the inherited liveData and one-shot errors on stateLiveData, and keeps the selected
 * bill, the payment-history flag and a cancel-in-progress flag. refreshBills is the entry point:
 * it republishes the bills cached in the user account, or fetches them from the repository when
 * that list is empty. Fetch results are delivered on the UI scheduler, and subscriptions are added
 * to the inherited disposables.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments;

import app.base.BaseViewModel;

import app.util.TextBuilder;

import androidx.lifecycle.MutableLiveData;

import app.billing.BillingAccountSource;

import app.repository.ApiResponse;
import app.repository.ResponseStatus;

import com.galnodex.ctl_droid_wrap.model.dataModel.AccountBillingNew;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.PaymentStatus;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import common.Resource;

import scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BillAndPaymentCommonViewModel extends BaseViewModel<BillAndPaymentUiState> {

    private final SchedulerProvider schedulerProvider;
    private final BillingAccountSource accountRepository;
    private final MutableLiveData<Resource<BillAndPaymentState>> stateLiveData = new MutableLiveData<>();

    private MyBill selectedBill;
    /**
     * The dialog reads a Boolean posted here as the outcome of cancelling a scheduled payment.
     */
    public MutableLiveData<Resource<Boolean>> loadingLiveData = new MutableLiveData<>();
    public MutableLiveData<ApiResponse<ArrayList<MyBill>>> billsLiveData = new MutableLiveData<>();
    //fragment param
    boolean showPaymentHistory = false;
    private boolean cancelInProgress = false;

    @Inject
    public BillAndPaymentCommonViewModel(
            SchedulerProvider schedulerProvider,
            BillingAccountSource accountRepository
    ) {
        this.schedulerProvider = schedulerProvider;
        this.accountRepository = accountRepository;
    }

    private void loadBills() {
        // One TabState instance is posted at start, then mutated and reposted by the callbacks, so
        // observers see the same object each time; tabIndex is 2 while loading, then 3 on a
        // SUCCESS response or 4 otherwise.
        BillAndPaymentUiState.TabState state = new BillAndPaymentUiState.TabState();
        state.loading = true;
        state.tabIndex = 2;
        liveData.setValue(state);

        accountRepository.getPostPaidBills()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new SingleObserver<ApiResponse<ArrayList<MyBill>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<ArrayList<MyBill>> res) {
                        state.loading = false;
                        // Bills are posted before the tab state, so a tab-state observer already
                        // finds the new list.
                        billsLiveData.setValue(res);
                        state.tabIndex = res.status == ResponseStatus.SUCCESS ? 3 : 4;
                        liveData.setValue(state);
                    }

                    @Override
                    public void onError(Throwable error) {
                        state.loading = false;
                        ApiResponse<ArrayList<MyBill>> res = new ApiResponse<>();
                        res = res.success(accountRepository.getUserAccount().getBillData().getBills()); //fall back to the bills already held in the user account
                        billsLiveData.setValue(res);
                        liveData.setValue(state);
                        // The error event follows the fallback list, so the screen shows cached
                        // bills and then reacts to the error.
                        postError(error);
                    }
                });
    }

    private void postError(Throwable err) {
        BillAndPaymentState.ErrorState state = new BillAndPaymentState.ErrorState();
        state.loading = false;
        state.cause = err;

        // Wrapping in Resource lets the observer consume the error once via
        // getContentIfNotHandled.
        stateLiveData.setValue(new Resource<>(state));
    }

    public AccountBillingNew getAccountBilling() {
        return accountRepository.getAccountBilling();
    }

    public MutableLiveData<Resource<BillAndPaymentState>> getStateLiveData() {
        return stateLiveData;
    }

    public MyBill getSelectedBill() {
        return selectedBill;
    }


    public void setSelectedBill(MyBill selectedBill) {
        this.selectedBill = selectedBill;
    }

    public MutableLiveData<ApiResponse<ArrayList<MyBill>>> getBillsLiveData() {
        return billsLiveData;
    }

    public MutableLiveData<Resource<Boolean>> getLoadingLiveData() {
        return loadingLiveData;
    }

    public String getConfirmationId() {
        if (selectedBill == null) return "";
        if (selectedBill.getConfirmationId() == null) return "";
        // String.matches needs the whole id to be digits: "12345" is returned, while "A12" or
        // "12-3" gives an empty string.
        if (selectedBill.getConfirmationId().matches("[0-9]+")) {
            return selectedBill.getConfirmationId();
        } else {
            return "";
        }
    }

    public UserAccount getUserAccount(){
        return accountRepository.getUserAccount();
    }

    public boolean isCancelInProgress() {
        return cancelInProgress;
    }

    public void setCancelInProgress(boolean cancelInProgress) {
        this.cancelInProgress = cancelInProgress;
    }

    public String getMessage() {
        return accountRepository.getBillDisplayDate();
    }

    public boolean isShowPaymentHistory() {
        return showPaymentHistory;
    }

    public void setShowPaymentHistory(boolean showPaymentHistory) {
        this.showPaymentHistory = showPaymentHistory;
    }

    public List<MyBill> getPaymentHistory2() {
        return  accountRepository.getUserAccount().getBillData().getPaymentHistory();
    }

    public PaymentStatus getPaymentStatus() {
        // Null when no bill is selected or the selected bill has no status.
        if (selectedBill == null) return null;
        if (selectedBill.getPaymentStatus() == null) return null;
        return selectedBill.getPaymentStatus();
    }

    @Override
    public TextBuilder createState() {
        // Names the state builder after the runtime class and keeps it in the inherited uiState
        // before returning it.
        uiState = new TextBuilder(getClass().getSimpleName());
        return uiState;
    }

    public void refreshBills() {
        // An empty cached list triggers a network load; otherwise the cached list is posted as a
        // success response without a request.
        if (accountRepository.getUserAccount().getBillData().getBills().size() == 0) {
            loadBills();
        } else {
            ApiResponse<ArrayList<MyBill>> res = new ApiResponse<>();
            res = res.success(accountRepository.getUserAccount().getBillData().getBills());
            billsLiveData.setValue(res);
        }
    }

}
