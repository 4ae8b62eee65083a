/*
 * Drives the two-stage forgot-password flow: the user enters a username, then an email address. It
 * holds the inputs and the current step, where 1 means username entry and 2 means email entry. It
 * publishes two streams. ShowStep commands, sent through publishValue, tell the fragment which
 * input to show and which button to enable. Update states, held in uiState4, report loading and
 * request results. Both requests run on the io scheduler, deliver results on the main-thread
 * scheduler and register their disposables with the inherited container.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.forgotpassword;

import app.auth.service.ForgotPasswordService;
import app.base.BaseViewModel;
import app.error.ApiException;
import app.util.Result;
import app.util.TextBuilder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.ForgotPasswordDataWrapper;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import common.Resource;
import scheduler.SchedulerProvider;

public class ForgotPasswordViewModel extends BaseViewModel<ForgotPasswordCommand> {

    private final ForgotPasswordService repository;
    private final SchedulerProvider schedulers;
    /**
     * Each publish wraps the state in a new Resource. LiveData.setValue must run on the main
     * thread, which is why the request callbacks observe on schedulers.mainThread().
     */
    private final MutableLiveData<Resource<ForgotPasswordState>> uiState4 = new MutableLiveData<>();
    /**
     * Only setStep and resetFlow change this value. The fragment also calls setStep(1) when back
     * is pressed on the email step.
     */
    private int step = 1;
    /**
     * Both values are set only by the text-change handlers, which trim them. resetFlow resets both
     * to "". Changing the username also clears emailAddress.
     */
    private String username, emailAddress;

    public ForgotPasswordViewModel(ForgotPasswordService repository, SchedulerProvider schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
    }

    @Override
    public TextBuilder createState() {
        return null;
    }

    public boolean isEmailStep() {
        return step == 2;
    }

    /**
     * Returns false for null or empty text; otherwise it does a plain substring test. For example,
     * "We sent shell profile reminder" returns true.
     */
    private boolean isShellProfileMessage(String message) {
        if (message == null || message.isEmpty()) {
            return false;
        }
        return message.contains("sent shell profile reminder");
    }

    /**
     * Looks up the entered username before moving on to the email step.
     */
    public void submitUsername() {
        // One Update instance is published with loading=true before the request. The same instance
        // is then changed and published again from whichever callback fires.
        ForgotPasswordState.Update update = new ForgotPasswordState.Update();
        update.loading = true;
        publishState(update);
        repository.checkUser(username).subscribeOn(schedulers.io()).observeOn(schedulers.mainThread()).subscribe(new SingleObserver<Result<ForgotPasswordDataWrapper>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(Result<ForgotPasswordDataWrapper> result) {
                update.loading = false;
                if (result instanceof Result.Success) {
                    // Step 1 tells the fragment the username was accepted, which leads it to track
                    // the email page.
                    update.step = 1;
                    final ForgotPasswordDataWrapper dataWrapper = ((Result.Success<ForgotPasswordDataWrapper>) result).value;
                    // Company owner "4" gets the transfer dialog (step 5)
                    if (dataWrapper.getCompanyOwnerId().equals("4")) {
                        update.step = 5;
                    } else {
                        // Moves to the email step and sends display code 3, which makes the
                        // fragment show the email input. Submit is enabled only if emailAddress is
                        // already non-empty.
                        setStep(2);
                        ForgotPasswordCommand.ShowStep command = new ForgotPasswordCommand.ShowStep();
                        command.step = 3;
                        command.submitEnabled = hasEmailAddress();
                        command.nextEnabled = true;
                        publishValue(command);
                    }
                } else {
                    // A failure Result produces step 2, which the fragment shows as the
                    // username-not-found dialog, along with the server's error message.
                    update.step = 2;
                    update.message = ((Result.Failure<ForgotPasswordDataWrapper>) result).error.getErrorMessage();

                }
                publishState(update);
            }

            @Override
            public void onError(Throwable err) {
                update.loading = false;
                update.step = 2;
                // A thrown error also produces step 2, but it sets cause: a mapped error when
                // isHandledError accepts it, otherwise an ApiException with code 400. The fragment
                // checks cause before it checks step.
                if (isHandledError(err)) {
                    update.cause = mapError(err);
                } else {
                    update.cause = new ApiException(400, err);
                }
                publishState(update);
            }
        });
    }

    private boolean hasEmailAddress() {
        return emailAddress != null && !emailAddress.isEmpty();
    }

    private boolean hasUsername() {
        return username != null && !username.isEmpty();
    }

    public LiveData<Resource<ForgotPasswordState>> getUiState() {
        return uiState4;
    }

    private void publishState(ForgotPasswordState state) {
        uiState4.setValue(new Resource<ForgotPasswordState>(state));
    }

    /**
     * The URL the fragment opens after the step-2 dialog's action 1001.
     */
    public String getHelpText() {
        return repository.getForgotPasswordUrl();
    }

    public int getStep() {
        return step;
    }

    /**
     * Given the user clicked on the default action regardless the step
     * select the action to be performed.
     */
    public void onNext() {
        // Any step other than 1 sends the email reset.
        if (step == 1) {
            submitUsername();
        } else {
            submitEmailReset();
        }
    }

    /**
     * When the user cancels or wants to try again
     * just go back and let him to start from the begining
     */
    public void resetFlow() {
        // Clears the inputs and returns to step 1. Display code 1 makes the fragment show the
        // username view with Next disabled.
        emailAddress = "";
        username = "";
        setStep(1);
        ForgotPasswordCommand.ShowStep command = new ForgotPasswordCommand.ShowStep();
        command.step = step;
        command.submitEnabled = false;
        command.nextEnabled = false;
        publishValue(command);
    }

    public void submitEmailReset() {
        ForgotPasswordState.Update update = new ForgotPasswordState.Update();
        update.loading = true;
        publishState(update);
        // Sends the username and email currently held; neither is validated here. The fragment
        // validates the email format before calling onNext.
        repository.sendResetEmail(username, emailAddress).subscribeOn(schedulers.io()).observeOn(schedulers.mainThread()).subscribe(new SingleObserver<Result<StatusInfoResponse>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(Result<StatusInfoResponse> result) {
                update.loading = false;
                // Copied into the state so the fragment's result dialogs can put them into their
                // text.
                update.username = username;
                update.email = emailAddress;
                if (result instanceof Result.Success) {
                    update.step = 3;
                    final StatusInfoResponse response = ((Result.Success<StatusInfoResponse>) result).value;
                    final String message = response.getMessage();
                    // Success produces step 3. shellProfile chooses between the fragment's
                    // shell-profile message and its check-your-email message.
                    update.shellProfile = isShellProfileMessage(message);
                } else {
                    final ApiException error = ((Result.Failure<StatusInfoResponse>) result).error;
                    update.message = error.getErrorMessage();
                    final int code = error.getCode();
                    // Error code 4 maps to step 5, the same dialog as the company-owner case in
                    // submitUsername. Any other code maps to step 4.
                    if (code == 4) {
                        update.step = 5;
                    } else {
                        update.step = 4;
                    }
                }
                publishState(update);
            }

            @Override
            public void onError(Throwable err) {
                update.loading = false;
                // A thrown error produces step 4 with a cause, chosen the same way as in
                // submitUsername.
                update.step = 4;
                if (isHandledError(err)) {
                    update.cause = mapError(err);
                } else {
                    update.cause = new ApiException(400, err);
                }
                publishState(update);
            }
        });
    }

    /**
     * Sets the current step of the forgot password flow.
     *
     * @param step a value representing the current/new forgot password flow step
     */
    public void setStep(int step) {
        // Publishes nothing; callers send their own ShowStep command when the view must change.
        this.step = step;
    }

    public void onEmailChanged(String email) {
        if (step == 2) {
            emailAddress = email.trim();
            ForgotPasswordCommand.ShowStep command = new ForgotPasswordCommand.ShowStep();
            command.step = 3;
            command.submitEnabled = hasEmailAddress();
            command.nextEnabled = true;
            publishValue(command);
        }
    }

    public void onUsernameChanged(String phoneNumber) {
        // Input is ignored unless the flow is on step 1. Each change clears emailAddress and sends
        // display code 2, with Next enabled only for a non-empty trimmed username.
        if (step == 1) {
            username = phoneNumber.trim();
            emailAddress = "";
            ForgotPasswordCommand.ShowStep command = new ForgotPasswordCommand.ShowStep();
            command.step = 2;
            command.nextEnabled = hasUsername();
            command.submitEnabled = false;
            publishValue(command);
        }
    }

}
