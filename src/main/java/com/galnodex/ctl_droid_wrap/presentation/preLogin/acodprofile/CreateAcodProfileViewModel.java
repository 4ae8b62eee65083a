/*
 * Holds the account list and selection for the Acod profile screen and submits the chosen account
 * to ForgotPasswordService. loadAccounts indexes accounts by number and sorts the numbers in
 * descending string order. It builds a masked list in the same order, so a dropdown position is an
 * index into accountNumbers. selectAccount records the choice and publishes a ViewState with the
 * masked address. submitAcodProfile posts a loading event, calls the service on the io scheduler
 * and posts the outcome on the main thread; reset clears the lists and publishes MODE_LOAD.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.acodprofile;

import app.util.AppUtils;
import app.util.Result;
import app.util.TextBuilder;

import app.auth.service.ForgotPasswordService;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.error.ApiException;

import com.galnodex.ctl_droid_wrap.model.responses.AcodAccount;
import com.galnodex.ctl_droid_wrap.model.responses.ForgotUsernameResponse;

import io.reactivex.rxjava3.core.SingleObserver;

import common.Resource;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.SchedulerProvider;

public class CreateAcodProfileViewModel extends BaseViewModel<CreateAcodProfileState> {

    private final ForgotPasswordService repository;
    private final SchedulerProvider schedulers;
    private final MutableLiveData<Resource<CreateAcodProfileEvent>> resultLiveData = new MutableLiveData<>();
    private ForgotUsernameResponse forgotUsernameResponse;
    /**
     * Sorted descending, so indices here line up with maskedAccountNumbers and with dropdown
     * positions.
     */
    private final List<String> accountNumbers;
    private final List<String> maskedAccountNumbers;
    /**
     * Empty until selectAccount runs, and reset does not clear it.
     */
    private String selectedAccountNumber = "";
    private String email = "";
    /**
     * Keyed by raw account number. A repeated number keeps only the last account, while both
     * copies stay in the lists and map to that last account.
     */
    private final Map<String, AcodAccount> accountsByNumber = new HashMap<>();

    public CreateAcodProfileViewModel(
            ForgotPasswordService repository,
            SchedulerProvider schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
        this.accountNumbers = new ArrayList<>();
        this.maskedAccountNumbers = new ArrayList<>();
    }

    private String maskAccountNumber(String accountNumber) {
        return "••• " + AppUtils.getLastChars(accountNumber, 4);
    }

    /**
     * Returns "" when truncation leaves nothing, so the fragment hides the address label instead
     * of showing a bare "...".
     */
    private String maskAddressLine(String addressLine) {
        String line = AppUtils.truncate(addressLine, 3);

        if (line.isEmpty())
            return "";

        return line + "...";
    }

    private void postEvent(CreateAcodProfileEvent event) {
        // setValue must run on the main thread; the first post comes from the caller and later
        // ones arrive via observeOn(mainThread).
        resultLiveData.setValue(new Resource<>(event));
    }

    @Override
    public TextBuilder createState() {
        return null;
    }

    public void submitAcodProfile() {
        // Relies on an earlier selectAccount after loadAccounts, so this lookup finds the chosen
        // account.
        AcodAccount account = accountsByNumber.get(selectedAccountNumber);

        // One Submission instance is posted for loading, then changed and posted again with the
        // outcome, so observers receive the same object twice.
        final CreateAcodProfileEvent.Submission submission = new CreateAcodProfileEvent.Submission();
        submission.loading = true;
        postEvent(submission);

        repository.createAcodProfile(email,
                selectedAccountNumber,
                account.getFirstName(),
                account.getLastName())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(new SingleObserver<Result<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added to the inherited disposables so the request is disposed along with
                        // the view model.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<Boolean> result) {
                        submission.loading = false;
                        // Any Result other than Result.Success counts as failure with no cause, so
                        // the fragment shows the failure dialog.
                        if (result instanceof Result.Success) {
                            submission.resultCode = CreateAcodProfileEvent.RESULT_SUCCESS;
                            submission.username = email;
                        } else {
                            submission.resultCode = CreateAcodProfileEvent.RESULT_FAILURE;
                        }

                        postEvent(submission);
                    }

                    @Override
                    public void onError(Throwable e) {
                        submission.loading = false;
                        submission.resultCode = CreateAcodProfileEvent.RESULT_FAILURE;

                        // Service errors get the inherited service error as cause; anything else
                        // is wrapped as an HTTP 400 ApiException.
                        if (isServiceError(e)) {
                            submission.cause = createServiceError();
                        } else {
                            submission.cause = new ApiException(HttpURLConnection.HTTP_BAD_REQUEST, e);
                        }

                        postEvent(submission);
                    }
                });
    }

    public LiveData<Resource<CreateAcodProfileEvent>> getResultLiveData() {
        return resultLiveData;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getMaskedAccountNumbers() {
        if (maskedAccountNumbers == null) {
            return Collections.emptyList();
        }
        return maskedAccountNumbers;
    }

    public void loadAccounts(ForgotUsernameResponse forgotUsernameResponse) {
        accountNumbers.clear();
        maskedAccountNumbers.clear();
        accountsByNumber.clear();

        this.forgotUsernameResponse = forgotUsernameResponse;
        email = this.forgotUsernameResponse.getEmail();

        for (AcodAccount acodAccount : this.forgotUsernameResponse.getAcodAccountList()) {
            acodAccount.setMaskedAccountNumber(maskAccountNumber(acodAccount.getAccountNumber()));
            acodAccount.setMaskedAddressLine(maskAddressLine(acodAccount.getAddressLine()));
            accountsByNumber.put(acodAccount.getAccountNumber(), acodAccount);
            accountNumbers.add(acodAccount.getAccountNumber());
        }
        // String order, not numeric: the numbers "9", "10" and "200" sort as "9", "200", "10".
        Collections.sort(accountNumbers, Collections.reverseOrder());
        for (String key : accountNumbers){
            // True for every number added above; the lookup returns the last account stored under
            // that number.
            if(accountsByNumber.containsKey(key)){
                AcodAccount sortedAccount = accountsByNumber.get(key);
                maskedAccountNumbers.add(sortedAccount.getMaskedAccountNumber());
            }
        }
    }

    public void selectAccount(int index) {
        // index is a dropdown position, and the entry at that index here is the number in the same
        // sorted place.
        selectedAccountNumber = accountNumbers.get(index);

        CreateAcodProfileState.ViewState viewState = new CreateAcodProfileState.ViewState();
        viewState.mode = CreateAcodProfileState.ViewState.MODE_ADDRESS;

        AcodAccount account = accountsByNumber.get(selectedAccountNumber);
        if (account != null) {
            viewState.addressLine = account.getMaskedAddressLine();
        }

        publishValue(viewState);
    }

    /**
     * email and selectedAccountNumber survive this; loadAccounts sets email again and
     * selectAccount sets a new selection.
     */
    public void reset() {
        accountNumbers.clear();
        accountsByNumber.clear();
        maskedAccountNumbers.clear();
        CreateAcodProfileState.ViewState viewState = new CreateAcodProfileState.ViewState();
        viewState.mode = CreateAcodProfileState.ViewState.MODE_LOAD;
        publishValue(viewState);
    }
}
