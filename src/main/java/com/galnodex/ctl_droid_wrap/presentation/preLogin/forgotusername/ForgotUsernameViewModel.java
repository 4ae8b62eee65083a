/*
 * Drives the forgot-username flow. It keeps the typed email and a step gate, and publishes form
 * events that enable or reset the submit button. It also runs two Rx requests on the injected
 * service, and their outcomes become Content states on a LiveData. requestUsername stores the
 * response only when accounts are found without a username. submitAcodSignUp must run after that,
 * because it reads the first account of the stored response.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotusername;

import app.base.BaseViewModel;
import common.Resource;
import app.auth.service.ForgotPasswordService;
import app.error.ApiException;
import scheduler.SchedulerProvider;
import app.util.Result;
import app.util.TextBuilder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.responses.AcodAccount;
import com.galnodex.ctl_droid_wrap.model.responses.ForgotUsernameResponse;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public class ForgotUsernameViewModel extends BaseViewModel<ForgotUsernameFormEvent> {

    private final ForgotPasswordService repository;
    private final SchedulerProvider schedulers;
    /**
     * Holds the latest screen state. emitState is its only writer, and each request emits it
     * twice: once while loading and once with the outcome.
     */
    private final MutableLiveData<Resource<ForgotUsernameUiState>> uiState5 = new MutableLiveData<>();
    /**
     * Set only by the branch of applyResponse that finds accounts without a username. reset leaves
     * it in place, so the fragment can still read it after clearing the form.
     */
    private ForgotUsernameResponse response;
    /**
     * Trimmed email from the last text change made while the step is 1; reset sets it to the empty
     * string.
     */
    private String username;
    /**
     * Gate for input and submission: onUsernameChanged and submitEmail act only while it is 1.
     * Only setStep and reset change it, and it is separate from the render codes in Content.step.
     */
    private int step = 1;

    public ForgotUsernameViewModel(ForgotPasswordService repository, SchedulerProvider schedulerProvider) {
        this.repository = repository;
        this.schedulers = schedulerProvider;
    }

    @Override
    public TextBuilder createState() {
        return null;
    }

    public LiveData<Resource<ForgotUsernameUiState>> getUiState() {
        return uiState5;
    }

    public ForgotUsernameResponse getResponse() {
        return response;
    }

    public String getBrightspeedUrl() {
        return repository.getForgotUsernameUrl();
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void onUsernameChanged(String email) {
        if (step == 1) {
            this.username = email.trim();
            ForgotUsernameFormEvent.FormState formState = new ForgotUsernameFormEvent.FormState();
            formState.kind = ForgotUsernameFormEvent.FORM_STATE;
            formState.enabled = hasUsername();
            publishValue(formState);
        }
    }

    /**
     * Returns to the first step with an empty email and tells the view to clear the form with a
     * RESET_FORM event, whose button state is always disabled.
     */
    public void reset() {
        this.username = "";
        setStep(1);
        ForgotUsernameFormEvent.FormState formState = new ForgotUsernameFormEvent.FormState();
        formState.kind = ForgotUsernameFormEvent.RESET_FORM;
        formState.enabled = false;
        publishValue(formState);
    }

    public void submitEmail() {
        // Sends the stored email only on the first step; calls at any other step do nothing.
        if (step == 1) {
            requestUsername();
        }
    }

    private void requestUsername() {
        // One Content object is emitted as loading, then changed in the callbacks and emitted
        // again, so observers receive the same instance twice.
        final ForgotUsernameUiState.Content content = new ForgotUsernameUiState.Content();
        content.loading = true;
        emitState(content);
        // The request runs on the background scheduler and its callbacks on schedulers.main().
        // This matters because emitState uses LiveData.setValue, which must be called on the main
        // thread.
        repository
                .getForgotUsername(username)
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.main())
                .subscribe(new SingleObserver<Result<ForgotUsernameResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription goes into the inherited disposables, so it is disposed
                        // together with the view model's other work.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(Result<ForgotUsernameResponse> result) {
                        content.loading = false;
                        // A result that is not Result.Success is emitted with loading cleared and
                        // step left at 0, a value the fragment's render switch has no case for.
                        if (result instanceof Result.Success) {
                            ForgotUsernameResponse response = (ForgotUsernameResponse) ((Result.Success) result).value;
                            content.username = username;
                            applyResponse(content, response);
                        }
                        emitState(content);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        content.loading = false;
                        // Every failure shows as step 2 with a cause. Errors that isHandledError
                        // accepts are converted by mapError; everything else is wrapped as an
                        // ApiException with code 400.
                        content.step = 2;
                        if (isHandledError(throwable)) {
                            content.cause = mapError(throwable);
                        } else {
                            content.cause = new ApiException(400, throwable);
                        }
                        emitState(content);
                    }
                });
    }

    private boolean hasUsername() {
        return username != null && !username.isEmpty();
    }

    /**
     * Checks run in a fixed order and the first match wins. Success gives step 1, or 3 for a
     * hybrid profile. Otherwise, accounts found without a username give 5, error code 4 gives 4,
     * and anything else gives 6. For example, an unsuccessful Acod response that also has error
     * code 4 still yields 5.
     */
    private void applyResponse(ForgotUsernameUiState.Content content, ForgotUsernameResponse response) {
        if (response.isSuccessful()) {
            content.step = 1;
            if (response.isProfileHybrid()) {
                content.step = 3;
            }
            return;
        }

        if (response.isAcod()) {
            content.step = 5;
            content.username = username;
            // Handle single account with address line
            final int count = response.getAcodAccountList().size();
            // The address is copied only when there is exactly one account. With two or more,
            // addressLine keeps its empty default and only the count is used.
            content.accountCount = count;
            if (count == 1) {
                content.addressLine = response.getAcodAccountList().get(0).getAddressLine();
            }
            // Kept for submitAcodSignUp and for the fragment, which saves it before navigating on.
            this.response = response;
            return;
        }

        if (response.getErrorCode() == 4) {
            content.step = 4;
            return;
        }
        content.step = 6;
    }

    private void emitState(ForgotUsernameUiState state) {
        uiState5.setValue(new Resource<>(state));
    }

    /**
     * Requires a stored response with at least one account. It signs up with the first account's
     * number and names, whatever the account count.
     */
    public void submitAcodSignUp() {
        final ForgotUsernameUiState.Content content = new ForgotUsernameUiState.Content();
        content.loading = true;
        emitState(content);
        AcodAccount acodAccount = response.getAcodAccountList().get(0);
        repository.createAcodProfile(username, acodAccount.getAccountNumber(), acodAccount.getFirstName(), acodAccount.getLastName())
                .subscribeOn(schedulers.background())
                .observeOn(schedulers.main())
                .subscribe(new SingleObserver<Result<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(Result<Boolean> result) {
                        content.loading = false;
                        // Success yields step 7 with the email; any other result yields step 8
                        // without a cause.
                        if (result instanceof Result.Success) {
                            content.step = 7;
                            content.username = username;
                        } else {
                            content.step = 8;
                        }
                        emitState(content);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        content.loading = false;
                        // Failures also yield step 8. The cause comes from createServiceError when
                        // isServiceError accepts the error, and is otherwise an ApiException with
                        // code 400.
                        content.step = 8;
                        if (isServiceError(throwable)) {
                            content.cause = createServiceError();
                        } else {
                            content.cause = new ApiException(400, throwable);
                        }
                        emitState(content);
                    }
                });
    }
}
