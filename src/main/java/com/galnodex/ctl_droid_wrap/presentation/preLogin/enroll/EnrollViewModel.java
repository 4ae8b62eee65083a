/*
 * Holds the enrollment flow's shared state (the EnrollModel, several mode and flag booleans, and
 * account and profile fields) and runs its network calls through EnrollService. Each request
 * method first posts a draft with enabled true. It subscribes on the io scheduler, observes on the
 * main thread and adds the Disposable to disposables. It then posts the same draft with enabled
 * false, and again with an index that tells the observing fragment which outcome occurred. Errors
 * post a separate draft that carries the throwable. Navigation defaults go to the inherited
 * liveData and request outcomes to resultLiveData. The remaining methods validate input and pick
 * analytics keys.
 */
package com.galnodex.ctl_droid_wrap.presentation.preLogin.enroll;

import app.util.Result;
import app.util.TextBuilder;

import androidx.core.util.PatternsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.enroll.EnrollService;

import com.galnodex.ctl_droid_wrap.model.responses.StatusInfoResponse;
import com.galnodex.ctl_droid_wrap.model.belrenia.Modem;
import com.galnodex.ctl_droid_wrap.model.uiModel.EnrollModel;

import common.Resource;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.SchedulerProvider;

import java.util.Locale;

public class EnrollViewModel extends BaseViewModel<EnrollVersionDefaults> {

    private final EnrollService repository;
    private final SchedulerProvider schedulers;
    /**
     * belreNiaFlag and accountFlag are package-visible and separate from belreNiaMode and
     * retrieveFlag; isRetrieveFlag reads accountFlag, while isRetrieveMode reads retrieveFlag.
     */
    boolean belreNiaFlag = false;
    boolean accountFlag = false;
    /**
     * Starts as an empty model and is replaced by setEnrollModel or by a successful
     * retrieveAccount; submitEnrollment and isBrightspeedOwner read whichever model is current.
     */
    EnrollModel enrollModel = new EnrollModel();
    /**
     * Request methods reuse one draft object and post it up to three times, so observers receive
     * the same instance with changed fields; each post wraps it in a new Resource.
     */
    private final MutableLiveData<Resource<EnrollDraftBase>> resultLiveData = new MutableLiveData<>();

    public String phoneNumber = "";
    private String profileId = "";
    private String accountNumber = "";
    private boolean brightspeedFlag = false;
    private boolean belreNiaMode = false;
    private boolean retrieveFlag = false;

    public EnrollViewModel(EnrollService repository, SchedulerProvider schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
    }

    @Override
    public TextBuilder createState() {
        // Assigns the inherited uiState as well as returning it; initialize writes to uiState, so
        // it relies on uiState having been set, for example by this method.
        return uiState = new TextBuilder(getClass().getSimpleName());
    }

    /**
     * Uses a new draft rather than the request's draft, so only cause is set here; the fragment
     * uses that cause to choose retry, refresh or hideLoading.
     */
    private void postErrorState(Throwable e) {
        EnrollDraftBase.EnrollDraft enrollDraft = new EnrollDraftBase.EnrollDraft();
        enrollDraft.cause = e;
        postState(enrollDraft);
    }

    /**
     * Null drafts are dropped. setValue must run on the main thread, which is why every
     * subscription observes on schedulers.mainThread() before posting.
     */
    private void postState(EnrollDraftBase enrollDraftBase) {
        if (enrollDraftBase != null)
            resultLiveData.setValue(new Resource<>(enrollDraftBase));
    }

    private void postNavigation(EnrollVersionDefaults enrollVersionDefaults) {
        if (enrollVersionDefaults != null)
            liveData.setValue(enrollVersionDefaults);
    }

    /**
     * Calls createProfile. A Success result sets index 8; a Failure stores the failure's message
     * in title and sets index 2.
     */
    public void enroll(EnrollModel enrollModel) {
        EnrollDraftBase.EnrollDraft enrollDraft = new EnrollDraftBase.EnrollDraft();
        enrollDraft.enabled = true;
        postState(enrollDraft);
        repository.createProfile(enrollModel)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(new SingleObserver<Result<StatusInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<StatusInfoResponse> result) {
                        // Loading is cleared in its own post before the outcome post, so observers
                        // first see enabled false with the index not yet set by this callback.
                        enrollDraft.enabled = false;
                        postState(enrollDraft);
                        if (result instanceof Result.Success) {
                            enrollDraft.index = 8;
                        } else {
                            String errorMessage = ((Result.Failure) result).error.getErrorMessage();
                            enrollDraft.title = errorMessage;
                            enrollDraft.index = 2;
                        }
                        postState(enrollDraft);
                    }

                    @Override
                    public void onError(Throwable e) {
                        enrollDraft.enabled = false;
                        postState(enrollDraft);
                        // The loading-off post comes first, then postErrorState posts a separate
                        // draft that carries the throwable.
                        postErrorState(e);
                    }
                });
    }

    /**
     * Dispatches on belreNiaMode: registerProfile through enrollBelreNia when it is set,
     * createProfile through enroll otherwise, both with the current enrollModel.
     */
    public void submitEnrollment() {
        if (isBelreNiaMode()) {
            enrollBelreNia(getEnrollModel());
        } else {
            enroll(getEnrollModel());
        }
    }

    public LiveData<Resource<EnrollDraftBase>> getResult() {
        return resultLiveData;
    }

    /**
     * Returns the repository's bottom-button link, not the accountNumber field;
     * RetrieveAccountNumberFragment parses this value as a URI for a view intent.
     * getAccountNumberValue returns the field.
     */
    public String getAccountNumber() {
        return repository.getBottomButtonLink();
    }

    public EnrollModel getEnrollModel() {
        return enrollModel;
    }

    public String getShellProfileExistsEventKey() {
        if (isBelreNiaMode())
            return "self_install|enroll|exception|shell_profile_exists";
        return "enroll|account_number|form|exception|shell_profile_exists";
    }

    public String getProfileDetailsEventKey() {
        if (isBelreNiaMode())
            return "self_install|enroll|profile_details|form";
        return "enroll|profile_details|form";
    }

    /**
     * Removes every run of non-alphanumeric characters, then any trailing non-digits, then
     * uppercases. Example: "ppb-123 456 ab" becomes "ppb123456ab", then "ppb123456", then
     * "PPB123456". Null returns "" and an empty string is returned unchanged.
     */
    public String normalizeAccountNumber(String input) {
        if (input == null) {
            return "";
        }
        if (!input.isEmpty()) {
            return input.replaceAll("[^a-zA-Z0-9]+", "").replaceAll("\\D+$", "").toUpperCase(Locale.ENGLISH);
        }
        return input;
    }

    public Modem getModem() {
        return repository.getModem3();
    }

    public boolean isEmailAsUserName() {
        return enrollModel.isUseEmailAsUserId();
    }

    public void setEmailAsUserName(boolean emailAsUserName) {
        enrollModel.setUseEmailAsUserId(emailAsUserName);
    }

    public String getAccountNumberValue() {
        return accountNumber;
    }

    /**
     * Posts new defaults unless liveData already holds an EnrollVersionDefaultsImpl whose
     * stepVersion is 1, so a current step-1 value is not replaced by repeated calls.
     */
    public void initialize() {
        uiState.withText("init");
        if (this.liveData.getValue() == null
                || !(this.liveData.getValue() instanceof EnrollVersionDefaults.EnrollVersionDefaultsImpl)
                || ((EnrollVersionDefaults.EnrollVersionDefaultsImpl) this.liveData.getValue()).stepVersion != 1
        ) {
            postNavigation(new EnrollVersionDefaults.EnrollVersionDefaultsImpl());
        }
    }

    /**
     * Requires a non-empty conversion status equal to C or O, ignoring case. Example: "c" or "O"
     * gives true; "X" or "" gives false.
     */
    public boolean isConverted() {
        return getEnrollModel() != null &&
                !getEnrollModel().getConversionStatus().isEmpty() &&
                (getEnrollModel().getConversionStatus().equalsIgnoreCase("C")
                        || getEnrollModel().getConversionStatus().equalsIgnoreCase("O"));
    }

    /**
     * Accepts three cases: length 11 with a PPB prefix in any case, or length 9 or 13 with any
     * content. Example: "PPB12345678" (11) passes, "PPB1234567" (10) fails and "123456789" (9)
     * passes.
     */
    public boolean isValidAccountNumber(String accountNumber) {
        if (accountNumber == null) {
            return false;
        }
        return !accountNumber.isEmpty() &&
                ((accountNumber.toUpperCase().startsWith("PPB")
                        && accountNumber.length() == 11)
                        || (accountNumber.length() == 9)
                        || accountNumber.length() == 13);
    }

    /**
     * Needs both the repository's isDayOnePlusEnabled switch and a company owner id of 4 on the
     * current model; retrieveAccount calls this after replacing the model, so it checks the
     * retrieved one.
     */
    public boolean isBrightspeedOwner() {
        return repository.isDayOnePlusEnabled() && getEnrollModel().getCompanyOwnerId() == 4;
    }

    public boolean isRetrieveFlag() {
        return accountFlag;
    }

    public boolean isBelreNiaFlag() {
        return belreNiaFlag;
    }

    public boolean isBrightspeedFlag() {
        return brightspeedFlag;
    }

    public boolean isBelreNiaMode() {
        return belreNiaMode;
    }

    public boolean isRetrieveMode() {
        return retrieveFlag;
    }

    public boolean isValidProfileName(String profileName) {
        // True only when the Brightspeed flag is off, the name is non-empty, the name does not
        // match PatternsCompat.EMAIL_ADDRESS, and it does not match the 6–64 character profile pattern. A null
        // name throws.
        return !isBrightspeedFlag()
                && !profileName.isEmpty()
                && !PatternsCompat.EMAIL_ADDRESS.matcher(profileName).matches()
                && !profileName.matches("^(?![-&+._'])(?!.*?[-&+._']{2})(?!.*[-&+._']$)['0-9a-zA-Z-&+._]{6,64}+$");
    }

    /**
     * Follows the same flow as enroll but calls registerProfile; Success gives index 10, and
     * Failure gives index 5 with the error message in title.
     */
    public void enrollBelreNia(EnrollModel enrollModel) {
        EnrollDraftBase.EnrollDraft enrollDraft = new EnrollDraftBase.EnrollDraft();
        enrollDraft.enabled = true;
        postState(enrollDraft);
        repository.registerProfile(enrollModel)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(new SingleObserver<Result<StatusInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<StatusInfoResponse> result) {
                        enrollDraft.enabled = false;
                        postState(enrollDraft);
                        if (result instanceof Result.Success) {
                            enrollDraft.index = 10;
                        } else {
                            enrollDraft.index = 5;
                            String errorMessage = ((Result.Failure) result).error.getErrorMessage();
                            enrollDraft.title = errorMessage;
                        }
                        postState(enrollDraft);
                    }

                    @Override
                    public void onError(Throwable e) {
                        enrollDraft.enabled = false;
                        postState(enrollDraft);
                        postErrorState(e);
                    }
                });
    }

    /**
     * Looks up by email through retrieveAccountNumberByEmail and maps the Integer code to an
     * index: 0 to 13, 1 to 14, 2 to 12, and any other code to 6. A Failure gives index 3 with its
     * message in title. RetrieveAccountNumberFragment passes the input already trimmed.
     */
    public void verifyAccount(String trim) {
        EnrollDraftBase.EnrollDraft enrollDraft = new EnrollDraftBase.EnrollDraft();
        enrollDraft.enabled = true;
        postState(enrollDraft);
        repository.retrieveAccountNumberByEmail(trim)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(new SingleObserver<Result<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<Integer> result) {
                        enrollDraft.enabled = false;
                        postState(enrollDraft);
                        if (result instanceof Result.Success) {
                            int responseCode = (Integer) ((Result.Success) result).value;
                            switch (responseCode) {
                                case 0:
                                    enrollDraft.index = 13;
                                    break;
                                case 1:
                                    enrollDraft.index = 14;
                                    break;
                                case 2:
                                    enrollDraft.index = 12;
                                    break;
                                default:
                                    enrollDraft.index = 6;
                                    break;
                            }
                        } else {
                            enrollDraft.index = 3;
                            String errorMessage = ((Result.Failure) result).error.getErrorMessage();
                            enrollDraft.title = errorMessage;
                        }
                        postState(enrollDraft);
                    }

                    @Override
                    public void onError(Throwable e) {
                        enrollDraft.enabled = false;
                        postState(enrollDraft);
                        postErrorState(e);
                    }
                });
    }

    /**
     * Calls sendReminderEmail; Success gives index 9, and Failure gives index 4 with the error
     * message in title.
     */
    public void lookupAccount(String email) {
        EnrollDraftBase.EnrollDraft enrollDraft = new EnrollDraftBase.EnrollDraft();
        enrollDraft.enabled = true;
        postState(enrollDraft);
        repository.sendReminderEmail(email)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(new SingleObserver<Result<StatusInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<StatusInfoResponse> result) {
                        enrollDraft.enabled = false;
                        postState(enrollDraft);
                        if (result instanceof Result.Success) {
                            enrollDraft.index = 9;
                        } else {
                            enrollDraft.index = 4;
                            String errorMessage = ((Result.Failure) result).error.getErrorMessage();
                            enrollDraft.title = errorMessage;
                        }
                        postState(enrollDraft);
                    }

                    @Override
                    public void onError(Throwable e) {
                        enrollDraft.enabled = false;
                        postState(enrollDraft);
                        postErrorState(e);
                    }
                });
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAccountFlag(boolean accountFlag) {
        this.accountFlag = accountFlag;
    }

    public void setBelreNiaFlag(boolean belreNiaFlag) {
        this.belreNiaFlag = belreNiaFlag;
    }

    public void setBrightspeedFlag(boolean brightspeedFlag) {
        this.brightspeedFlag = brightspeedFlag;
    }

    public void setEnrollModel(EnrollModel enrollModel) {
        this.enrollModel = enrollModel;
    }


    public void setBelreNiaMode(boolean belreNiaMode) {
        this.belreNiaMode = belreNiaMode;
    }

    public void setRetrieveMode(boolean retrieveFlag) {
        this.retrieveFlag = retrieveFlag;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    /**
     * Calls verifyProfileExists. On Success the returned EnrollModel replaces enrollModel before
     * any further check, so the owner test and later submitEnrollment calls use the retrieved
     * model.
     */
    public void retrieveAccount(String profileId, String accountNumber) {
        EnrollDraftBase.EnrollDraft enrollDraft = new EnrollDraftBase.EnrollDraft();
        enrollDraft.enabled = true;
        postState(enrollDraft);
        repository.verifyProfileExists(profileId, accountNumber)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(new SingleObserver<Result<EnrollModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<EnrollModel> result) {
                        enrollDraft.enabled = false;
                        postState(enrollDraft);
                        if (result instanceof Result.Success) {
                            enrollModel = ((Result.Success<EnrollModel>) result).value;
                            // The owner case posts index 11 and returns early, leaving visible
                            // untouched and skipping the final post below.
                            if (isBrightspeedOwner()) {
                                enrollDraft.index = 11;
                                postState(enrollDraft);
                                return;
                            }
                            // visible carries the current BelreNia mode to the observer together
                            // with index 7.
                            enrollDraft.visible = isBelreNiaMode();
                            enrollDraft.index = 7;
                        } else {
                            // Failure gives index 1 with the error message in title.
                            enrollDraft.index = 1;
                            String errorMessage = ((Result.Failure) result).error.getErrorMessage();
                            enrollDraft.title = errorMessage;
                        }
                        postState(enrollDraft);
                    }

                    @Override
                    public void onError(Throwable e) {
                        enrollDraft.enabled = false;
                        postState(enrollDraft);
                        postErrorState(e);
                    }
                });
    }
}
