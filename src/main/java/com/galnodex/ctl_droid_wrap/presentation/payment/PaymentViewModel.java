/*
 * PaymentViewModel drives a payment screen through numbered PaymentUiStateDraft states published
 * with publishValue. initialize stores the reference id, payment URL and flow, and refreshOnResume
 * then either refreshes app util data first (when in downtime) or calls startPayment directly.
 * startPayment publishes a downtime state or a loading state, then runs the request chosen by the
 * flow; the result becomes state 2, 3 or 4, and some errors go to resultState instead. After a
 * payment, checkEligibility or refreshBill publishes state 6 and then 7 or 8. Every subscription
 * is added to the inherited disposables and observed on the main scheduler.
 */
package com.galnodex.ctl_droid_wrap.presentation.payment;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import repository.appconfig.AppConfigSource;

import app.base.BaseViewModel;

import app.payment.billing.BillingPaymentApi;

import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;
import com.galnodex.ctl_droid_wrap.model.responses.PaymentResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillData;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;
import com.galnodex.ctl_droid_wrap.presentation.payment.PaymentUiState.PaymentUiStateDraft;

import io.reactivex.rxjava3.disposables.Disposable;

import app.error.ApiException;

import common.Resource;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

import payment.routes.PaymentAction;

import scheduler.SchedulerProvider;

import app.auth.AuthRepository;
import biometric.BiometricStore;
import services.EventTracker;

import app.util.PaymentActions;
import app.util.Result;
import app.util.TextBuilder;

import java.util.concurrent.TimeUnit;

/**
 * ViewModel that is responsible for all the payment related data.<br>
 * @see PaymentUiState
 */
public class PaymentViewModel extends BaseViewModel<PaymentUiState> {

    private final BillingPaymentApi paymentRepository;
    private final AuthRepository userAccountRepository;
    private final AppConfigSource appUtilRepository;
    private final EventTracker analytics;
    /**
     * Used only by trackSuccess, which checks it for null before logging.
     */
    private final BiometricStore eventListener;

    /**
     * The reference id, URL and flow stay null until initialize is called, and the getters below
     * treat a null flow or URL as having no title, path or description.
     */
    private String referenceId;
    private String paymentUrl;
    private PaymentAction paymentFlow;
    private String searchQuery = "";
    /**
     * Carries one-off PaymentFailure values, apart from the screen state in the inherited
     * liveData, so a handled error does not replace the current state.
     */
    private final MutableLiveData<Resource<PaymentFailure>> resultState = new MutableLiveData<>();
    private final SchedulerProvider schedulers;
    /**
     * Set only by getAnalyticsPath, so trackSuccess logs whatever event the last getAnalyticsPath
     * call picked, or an empty name if it was never called.
     */
    private String trackingEvent = "";

    public PaymentViewModel(SchedulerProvider schedulers,
                            BillingPaymentApi paymentRepository,
                            AppConfigSource appUtilRepository,
                            AuthRepository userAccountRepository,
                            EventTracker analytics,
                            BiometricStore eventListener) {
        this.schedulers = schedulers;
        this.paymentRepository = paymentRepository;
        this.appUtilRepository = appUtilRepository;
        this.userAccountRepository = userAccountRepository;
        this.analytics = analytics;
        this.eventListener = eventListener;
    }

    /**
     * Used when initiating the payment process.<br>
     * If in downtime we inform the UI of this by publishing a downtime payment ui state.<br>
     * If not in downtime we create the payment request after alerting the UI of the loading state.
     */
    private void startPayment() {
        PaymentUiStateDraft draft = new PaymentUiStateDraft();
        // A downtime check short-circuits the request: state 11 is published with the downtime
        // message and no network call is made.
        if (appUtilRepository.isDowntime()) {
            draft.state = 11;
            draft.isLoading = false;
            draft.downtimeMessage = getDowntimeMessage();
            publishValue(draft);
            return;
        }
        draft.state = 1;
        draft.isLoading = true;
        publishValue(draft);
        // The request is picked from the raw paymentFlow field, not getPaymentFlow, so a null flow
        // falls to submitPayment rather than payBill.
        Single<Result<PaymentResponse>> s = createPaymentRequest();
        s.subscribeOn(schedulers.background()).observeOn(schedulers.main()).subscribe(paymentObserver());
    }

    /**
     * Refreshes the app util data before starting the payment, showing a loading state meanwhile.
     */
    private void fetchAppUtil() {
        PaymentUiStateDraft draft = new PaymentUiStateDraft();
        draft.state = 9;
        draft.isLoading = true;
        publishValue(draft);
        // State 9 stays on screen until appUtilObserver calls startPayment, and refreshOnResume
        // skips state 9 so a resume does not start a second refresh.
        appUtilRepository.observeAppUtil()
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.main())
                .subscribe(appUtilObserver());
    }

    /**
     * Starts the payment once the app util refresh is over, whether it succeeded or not.
     */
    private SingleObserver<AppUtil> appUtilObserver() {
        return new SingleObserver<AppUtil>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(AppUtil appUtil) {
                // startPayment runs the downtime check again on the refreshed data
                startPayment();
            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh still starts the payment, with startPayment's downtime check
                // using whatever app util data is already held.
                startPayment();
            }
        };
    }

    private String getDowntimeMessage() {
        AppUtil appUtil = appUtilRepository.getAppUtil();
        // Returns null when the app util or its external connections are absent, so state 11 can
        // be published with a null message.
        if (appUtil != null && appUtil.getExternalConnections() != null) {
            return appUtil.getExternalConnections().getAndroidEpwfDowntimeMessage();
        }
        return null;
    }

    /**
     * Picks the payment request for the current flow.
     */
    private Single<Result<PaymentResponse>> createPaymentRequest() {
        // SetUpAutoPay and ManageAutoPay share the postpaid enrollment call, and
        // ManagePaymentMethod and ChangePaymentMethod share the prepaid one; SubmitPayment and a
        // null flow reach submitPayment.
        if (paymentFlow == PaymentAction.MakePayment) {
            return paymentRepository.payBill();
        } else if (paymentFlow == PaymentAction.SetUpAutoPay || paymentFlow == PaymentAction.ManageAutoPay) {
            return paymentRepository.enrollPostpaidAutoPay();
        } else if (paymentFlow == PaymentAction.ManageWallet) {
            return paymentRepository.manageWallet();
        } else if (paymentFlow == PaymentAction.ManagePaymentMethod || paymentFlow == PaymentAction.ChangePaymentMethod) {
            return paymentRepository.enrollPrepaidAutoPay();
        } else {
            return paymentRepository.submitPayment();
        }
    }

    private SingleObserver<Result<PaymentResponse>> paymentObserver() {
        return new SingleObserver<Result<PaymentResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Added to the base class disposables so the request can be disposed with the view
                // model.
                disposables.add(d);
            }

            @Override
            public void onSuccess(Result<PaymentResponse> responseResult) {
                handlePaymentResult(responseResult);
            }

            @Override
            public void onError(Throwable t) {
                handlePaymentError(t);
            }
        };
    }

    private SingleObserver<Boolean> eligibilityObserver() {
        return new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Boolean eligible) {
                PaymentUiStateDraft draft = new PaymentUiStateDraft();
                draft.isLoading = false;
                // Eligible results also carry the effective flow, MakePayment when none was set,
                // so the screen knows which success to show.
                if (eligible) {
                    draft.state = 7;
                    draft.paymentFlow = getPaymentFlow();
                } else {
                    draft.state = 8;
                }
                publishValue(draft);
            }

            @Override
            public void onError(Throwable e) {
                // Any error in the chain, including a failed account load, is shown as not
                // eligible, the same as state 8 from onSuccess.
                PaymentUiStateDraft draft = new PaymentUiStateDraft();
                draft.isLoading = false;
                draft.state = 8;
                publishValue(draft);
            }
        };
    }

    /**
     * Errors recognised by the base view model are posted as a one-off {@link PaymentFailure};
     * any other error is published as an error state.
     * @param e
     */
    private void handlePaymentError(Throwable e) {
        // A handled error is posted on resultState and returns without touching the screen state,
        // so the loading state 1 stays published until something else replaces it.
        if (isHandledError(e)) {
            PaymentFailure.DefaultPaymentFailure errorCase = new PaymentFailure.DefaultPaymentFailure();
            errorCase.cause = e;
            resultState.setValue(new Resource<>(errorCase));
            return;
        }

        PaymentUiStateDraft draft = new PaymentUiStateDraft();
        draft.state = 3;
        draft.isLoading = false;
        // Unhandled throwables are wrapped in a new ApiException, while state 4 in
        // handlePaymentResult carries the exception from the failed Result as it is.
        draft.apiException = new ApiException(e);
        publishValue(draft);
    }

    private void handlePaymentResult(Result<PaymentResponse> responseResult) {
        PaymentUiStateDraft draft = new PaymentUiStateDraft();
        // A Result that is neither Success nor Failure publishes a draft left at state 0, and
        // refreshOnResume does not skip state 0.
        draft.isLoading = false;
        if (responseResult instanceof Result.Success) {
            PaymentResponse paymentResponse = ((Result.Success<PaymentResponse>) responseResult).value;
            draft.state = 2;
            draft.paymentUrl = paymentResponse.url;
            // The ready state keeps isLoading true, unlike the failure branch, which leaves it
            // false.
            draft.isLoading = true;
        } else if (responseResult instanceof Result.Failure) {
            ApiException apiException = ((Result.Failure) responseResult).error;
            draft.state = 4;
            draft.apiException = apiException;
        }
        publishValue(draft);
    }

    public LiveData<Resource<PaymentFailure>> getResultState() {
        return resultState;
    }

    public BillData getBillData() {
        return paymentRepository.getBillData();
    }

    @Override
    public TextBuilder createState() {
        // No text builder is used for this screen
        return null;
    }

    public String getTitle() {
        // A missing URL gives an empty title whatever the flow; SubmitPayment shares the
        // MakePayment title.
        if (paymentUrl == null) {
            return "";
        }
        if (paymentFlow == null) {
            return "";
        } else if (paymentFlow == PaymentAction.MakePayment || paymentFlow == PaymentAction.SubmitPayment) {
            return "Make Payment";
        } else if (paymentFlow == PaymentAction.SetUpAutoPay) {
            return "Set Up AutoPay";
        } else if (paymentFlow == PaymentAction.ManageAutoPay) {
            return "Manage AutoPay";
        } else if (paymentFlow == PaymentAction.ManageWallet) {
            return "Saved Payment Methods";
        } else if (paymentFlow == PaymentAction.ManagePaymentMethod || paymentFlow == PaymentAction.ChangePaymentMethod) {
            return "Payment Method";
        } else {
            return "";
        }
    }

    public String getReferenceId() {
        return referenceId;
    }

    /**
     * Returns the analytics path of the selected payment flow and picks the event sent by {@link #trackSuccess()}.
     */
    public String getAnalyticsPath() {
        if (paymentFlow == null) {
            return "";
        }
        // ManageWallet, ChangePaymentMethod and SubmitPayment return a path without setting
        // trackingEvent, so it keeps the event from any earlier call.
        switch (paymentFlow) {
            case MakePayment:
                trackingEvent = "mybill_pay_bill_success";
                return "|pay_bill";
            case SetUpAutoPay:
                trackingEvent = "set_up_autopay_success";
                return "|setup_autopay";
            case ManageAutoPay:
                trackingEvent = "remove_autopay_success";
                return "|manage_autopay";
            case ManageWallet:
                return "|manage_saved_payments";
            case ManagePaymentMethod:
                trackingEvent = "prepaid_managepayment_method";
                return "|payment_method";
            case ChangePaymentMethod:
                return "|payment_method";
            case SubmitPayment:
                return "|make_payment";
            default:
                return "";
        }
    }

    public PaymentAction getPaymentFlow() {
        // Defaults to MakePayment when no flow was set, matching the eligible state published in
        // eligibilityObserver.
        return paymentFlow == null ? PaymentAction.MakePayment : paymentFlow;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    @SuppressLint("DefaultLocale")
    public String getAmountDescription() {
        ProfileType profileType = getProfileType();

        if (profileType == ProfileType.POST_PAID) {
            BillData billData = getBillData();
            if (billData == null || paymentFlow == null) {
                return "";
            }
            if (billData.getAmount() == 0.0) {
                return "";
            }

            if (billData.getAmount() <= 0.0) {
                return "";
            }

            // For example, an amount of 12.5 becomes "$12.50"; String.format here uses the default
            // locale, so the decimal separator follows the device settings.
            String amount = "$" + String.format("%.2f", billData.getAmount());

            // Only a positive amount with a flow set reaches this switch, since a null flow and
            // zero or negative amounts return early.
            switch (paymentFlow) {
                case MakePayment:
                    if (billData.isAutoPay()) {
                        // With autopay on, the text names the autopay date when one is set and
                        // otherwise says the amount will be paid through AutoPay; the due date is
                        // used only without autopay, and a missing due date gives an empty text.
                        if (!billData.getAutoPayDate().isEmpty()) {
                            return amount + " will be paid by AutoPay on " + billData.getAutoPayDate();
                        }

                        return amount + " will be paid through AutoPay";
                    }

                    if (billData.getDueDate() == null || billData.getDueDate().isEmpty()) {
                        return "";
                    }
                    return amount + " due by " + billData.getDueDate();
                case SetUpAutoPay:
                case ManageAutoPay:
                case ManageWallet:
                case SubmitPayment:
                case ManagePaymentMethod:
                case ChangePaymentMethod:
                default:
                    break;
            }
        } else if (profileType == ProfileType.PRE_PAID && paymentFlow != null) {
            // Only SubmitPayment gives a prepaid profile a description.
            switch (paymentFlow) {
                case MakePayment:
                case SetUpAutoPay:
                case ManageAutoPay:
                case ManageWallet:
                    break;
                case SubmitPayment:
                    return "Restore your service in minutes!";
                case ManagePaymentMethod:
                    break;
                case ChangePaymentMethod:
                    break;
            }
        }

        // Reached by postpaid flows other than MakePayment, prepaid flows other than
        // SubmitPayment, a null prepaid flow and any other profile type.
        return "";
    }

    public ProfileType getProfileType() {
        return paymentRepository.getProfileType();
    }

    public boolean isPaymentEnabled() {
        return paymentRepository.isAutoPayEnabled();
    }

    /**
     * Tracks a payment action with the analytics tracker.
     * @param eventType passed on to the tracker
     * @param currentPage key of the action in {@link PaymentActions#actionsByName}
     * @param actionName passed on to the tracker
     */
    public void trackEvent(boolean eventType, String currentPage, String actionName) {
        // A currentPage with no entry in actionsByName passes null as the action to the tracker.
        analytics.trackAction(eventType, PaymentActions.actionsByName.get(currentPage), actionName);
    }

    /**
     * Stores the autopay setting in the payment repository.
     */
    public void setAutoPayEnabled(boolean useAutoPay) {
        // Only stores the flag; isPaymentEnabled reads the repository's autopay state back.
        paymentRepository.setAutoPay(useAutoPay);
    }

    /**
     * Sets the text searched for the confirmation id of the payment during the eligibility check.
     * @param searchQuery
     */
    public void setSearchQuery(String searchQuery) {
        // checkEligibility reads this inside its delayed chain, so a value set before the 7 second
        // delay ends is the one searched.
        this.searchQuery = searchQuery;
    }

    /**
     * Used to check for bill payment eligibility.
     */
    public void checkEligibility() {
        // Early life prepaid profiles skip the eligibility check
        if (getProfileType() != ProfileType.EARLY_LIFE_PREPAID) {
            // Early life prepaid profiles publish nothing here, so the screen keeps whatever state
            // it had.
            PaymentUiStateDraft draft = new PaymentUiStateDraft();
            draft.state = 6;
            draft.isLoading = true;
            publishValue(draft);
            // After 7 seconds the account is reloaded and its payment history searched for the payment
            final Single<Result<UserAccount>> source = Single
                    .timer(7000L, TimeUnit.MILLISECONDS)
                    .flatMap(new Function<Long, SingleSource<Result<UserAccount>>>() {
                        @Override
                        public SingleSource<Result<UserAccount>> apply(Long aLong) {
                            // The account is reloaded only after the delay, so a payment made just
                            // before the check can show in its payment history.
                            return userAccountRepository.getUserAccount(paymentRepository.getAccount());
                        }
                    });
            source.flatMap(new Function<Result<UserAccount>, SingleSource<Boolean>>() {
                        @Override
                        public SingleSource<Boolean> apply(Result<UserAccount> account) {
                            // A failed account load gives false, and non-postpaid profiles with a
                            // loaded account are eligible without any history search.
                            if (account instanceof Result.Success) {
                                UserAccount userAccount = ((Result.Success<UserAccount>) account).value;
                                if (getProfileType() == ProfileType.POST_PAID) {
                                    if (userAccount != null && userAccount.getBillData() != null && userAccount.getBillData().getPaymentHistory() != null) {
                                        for (MyBill history : userAccount.getBillData().getPaymentHistory()) {
                                            // Eligible when the search text contains the
                                            // confirmation id of any payment in the history; an
                                            // empty or missing history gives false.
                                            if (searchQuery.contains(history.getConfirmationId())) {
                                                return Single.just(true);
                                            }
                                        }
                                    }
                                    return Single.just(false);
                                } else {
                                    return Single.just(true);
                                }
                            } else {
                                return Single.just(false);
                            }
                        }
                    })
                    .subscribeOn(schedulers.background())
                    .observeOn(schedulers.main())
                    .subscribe(eligibilityObserver());
        }
    }

    /**
     * Reloads the account after a pre-paid payment or payment-method change, so the bill shows the
     * new balance; a loaded account gives state 7, a failed load state 8, as the eligibility check.
     */
    public void refreshBill() {
        // Uses the same states as checkEligibility, with no delay and no history search: success
        // of the account load alone decides 7 or 8.
        PaymentUiStateDraft draft = new PaymentUiStateDraft();
        draft.state = 6;
        draft.isLoading = true;
        publishValue(draft);
        userAccountRepository.getUserAccount(paymentRepository.getAccount())
                .map(account -> account instanceof Result.Success)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.main())
                .subscribe(eligibilityObserver());
    }

    /**
     * Call before refreshOnResume, since startPayment, the titles and the analytics path all read
     * these fields.
     */
    public void initialize(String referenceId, String paymentUrl, PaymentAction paymentFlow) {
        this.referenceId = referenceId;
        this.paymentUrl = paymentUrl;
        this.paymentFlow = paymentFlow;
    }

    public void refreshOnResume() {
        // States 1 and 9 mean a request or refresh is already running, and the other listed states
        // already hold a result, so a resume then starts nothing. Only an empty state, state 0 or
        // the downtime state 11 lets a resume start the flow again.
        if (liveData.getValue() != null && liveData.getValue() instanceof PaymentUiStateDraft) {
            switch (((PaymentUiStateDraft) liveData.getValue()).state) {
                case 1:
                    return;
                case 9:
                    return;
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 8:
                    return; // a result or the eligibility check is already on screen
            }
        }
        // In downtime the app util data is refreshed first, so startPayment can find the downtime
        // over; otherwise the payment starts at once.
        if (appUtilRepository.isDowntime()) {
            fetchAppUtil();
        } else {
            startPayment();
        }
    }

    public void trackSuccess() {
        if (eventListener != null) {
            // Logs the event chosen by the last getAnalyticsPath call, so that method must run
            // before this one for the flow to be tracked.
            eventListener.logEvent(trackingEvent);
        }
    }
}
