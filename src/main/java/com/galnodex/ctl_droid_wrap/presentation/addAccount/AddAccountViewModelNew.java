/*
 * Drives a two-step add-account flow: step one links an account number with a zip code, and step
 * two validates the account with a security code and then signs in. Each request builds one
 * AddAccountResult.Update and posts a loading copy. It then runs the data source or auth
 * repository on the io scheduler and posts a final numeric state from the main scheduler to
 * whichever stream target names. submit and submitAccount set target before delegating. Link and
 * login results also leave state behind: the account number to continue with, the last error
 * message and the link validation.
 */
package com.galnodex.ctl_droid_wrap.presentation.addAccount;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.util.Resource;
import app.util.TextBuilder;
import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.belrenia.Modem;
import com.galnodex.ctl_droid_wrap.model.uiModel.AddAccountValidation;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import app.helpers.BrowserLauncher;
import app.account.AddAccountDataSource;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.SchedulerProvider;

import app.auth.AuthRepository;

public class AddAccountViewModelNew extends BaseViewModel<Object> {

    private final SchedulerProvider schedulerProvider;
    private final AuthRepository authRepository;
    /**
     * Step one's stream, and the stream posts go to until submitAccount switches target.
     */
    private final MutableLiveData<common.Resource<AddAccountResult>> results = new MutableLiveData<>();
    /** Step two's stream; results go to the stream of the step that made the request. */
    private final MutableLiveData<common.Resource<AddAccountResult>> stepTwoResults = new MutableLiveData<>();
    /**
     * Read at each post, not when a request starts, so a callback posts to whichever stream the
     * latest submit or submitAccount chose.
     */
    private MutableLiveData<common.Resource<AddAccountResult>> target = results;
    private String accountNumber = "";
    private String errorMessage = "";
    private final AddAccountDataSource dataSource;
    /**
     * Only read by getPrefilledAccount.
     */
    private boolean prefilled = false;
    private AddAccountValidation validation = new AddAccountValidation();
    private boolean belreNia = false;
    /**
     * Filled by callers through getRequest; the view model itself only reads its account number.
     */
    private final AddAccountRequest request = new AddAccountRequest();

    public AddAccountViewModelNew(SchedulerProvider schedulerProvider, AddAccountDataSource dataSource, AuthRepository authRepository) {
        this.schedulerProvider = schedulerProvider;
        this.dataSource = dataSource;
        this.authRepository = authRepository;
    }

    @Override
    public TextBuilder createState() {
        uiState = new TextBuilder(AddAccountViewModelNew.class.getSimpleName());
        return uiState;
    }

    /**
     * Only prepaid numbers get a loading update first. On a Success resource it starts
     * authenticate, which posts on its own Update object, and then posts this result with state 3.
     * Any other resource is cast to Failure and posts state 4 with the error message. A stream
     * error posts the cause with loading cleared.
     */
    public void validateAccount(String number, boolean isPrepaid, String zipCode) {
        AddAccountResult.Update result = new AddAccountResult.Update();
        if (isPrepaid) {
            result.loading = true;
            postResult(result);
        }
        // Validation is subscribed on the io scheduler, and the callbacks below run on the main
        // scheduler.
        dataSource.validate(number, isPrepaid, zipCode).subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainScheduler()).subscribe(new SingleObserver<Resource<AddAccountValidation>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept in the inherited disposables collection, like every subscription in this
                // class.
                AddAccountViewModelNew.this.disposables.add(d);
            }

            @Override
            public void onSuccess(Resource<AddAccountValidation> res) {

                if (res instanceof Resource.Success) {
                    result.state = 3;
                    // buildUserAccount also stores the account in the data source before the login
                    // starts.
                    authenticate(buildUserAccount(number));
                } else {
                    result.state = 4;
                    result.message = ((Resource.Failure<AddAccountValidation>) res).error.getMessage();
                }
                postResult(result);
            }

            @Override
            public void onError(Throwable cause) {
                result.loading = false;
                result.cause = cause;
                postResult(result);
            }
        });
    }

    /**
     * Posts loading, then reduces the link resource to one state: 1 with the error message, 2 to
     * continue, 12 or 13 to stop, or 5 to 9 when the account was added and the login in
     * checkAccount decides. A stream error posts the cause instead.
     */
    public void linkAccount(String number, String zip) {
        final AddAccountResult.Update update = new AddAccountResult.Update();
        update.loading = true;
        postResult(update);
        dataSource.link(number, zip).flatMap(res -> {
            if (res instanceof Resource.Success) {
                AddAccountValidation data = ((Resource.Success<AddAccountValidation>) res).value;
                // The validation is kept whatever branch follows, including the early return of
                // 12.
                setValidation(data);
                // Owner id 4 ends with state 12 before any login when either the setBelreNia flag
                // or the data source's flag is set.
                if ((belreNia || dataSource.isBelreNia()) && data.getCompanyOwnerId() == 4)
                    return Single.just(12);
                if (data.isAccountAddedSuccessfully()) {
                    return checkAccount(buildUserAccount(number));
                } else {
                    // Example: status "c" with an empty converted BAN gives 13, while status "O"
                    // with BAN "123" falls through, stores "123" as the account number and gives
                    // 2.
                    if (!data.getConversionStatus().isEmpty() && (data.getConversionStatus().equalsIgnoreCase("O") || data.getConversionStatus().equalsIgnoreCase("C"))) {
                        if (data.getConvertedBan().isEmpty()) {
                            return Single.just(13);
                        }
                    }
                    if (data.getConversionStatus().equalsIgnoreCase("C") || data.getConversionStatus().equalsIgnoreCase("O")) {
                        setAccountNumber(data.getConvertedBan());
                    } else {
                        // Any other status, including an empty one, continues with the number the
                        // user entered.
                        setAccountNumber(number);
                    }
                    // Written before onSuccess posts this same update object, so the flag travels
                    // with state 2.
                    update.hasCpniProducts = data.isHasCpniProducts();
                    return Single.just(2);
                }
            } else {
                // The message is held in errorMessage and copied into the update when onSuccess
                // sees state 1.
                setErrorMessage(((Resource.Failure<AddAccountValidation>) res).error.getMessage());
                return Single.just(1);
            }
        }).subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainScheduler()).subscribe(new SingleObserver<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                AddAccountViewModelNew.this.disposables.add(d);
            }

            @Override
            public void onSuccess(Integer status) {
                update.loading = false;
                update.state = status;
                if (status == 1) {
                    update.message = AddAccountViewModelNew.this.getErrorMessage();
                }
                postResult(update);
            }

            @Override
            public void onError(Throwable cause) {
                update.loading = false;
                update.cause = cause;
                postResult(update);
            }
        });
    }

    /**
     * Logs in and maps the outcome to a state without posting anything: 5 after storing the
     * account number, or 6 to 9 from the failure code.
     */
    private Single<Integer> checkAccount(UserAccount account) {
        return authRepository.login(account).flatMap(res -> {
            int state;
            if (res instanceof Resource.Success) {
                UserAccount account1 = ((Resource.Success<UserAccount>) res).value;
                String accountNumber;
                // Prepaid profiles with a non-blank BAID continue with the BAID; every other
                // account continues with its number.
                if (account1.getProfileType() == ProfileType.PRE_PAID && !BrowserLauncher.isBlank(account1.getBaid())) {
                    accountNumber = account1.getBaid();
                } else {
                    accountNumber = account1.getNumber();
                }
                setAccountNumber(accountNumber);
                state = 5;
            } else {
                // Login error codes 402, 401 and 403 each get their own result state
                int code = ((Resource.Failure<UserAccount>) res).error.getCode();
                if (code == 402) {
                    state = 6;
                } else if (code == 401) {
                    state = 7;
                } else if (code == 403) {
                    state = 8;
                } else {
                    state = 9;
                }
            }
            return Single.just(state);
        });
    }

    public AddAccountValidation getStoredValidation() {
        return dataSource.getValidation();
    }

    public LiveData<common.Resource<AddAccountResult>> getResults() {
        return results;
    }

    public Modem getModem() {
        return dataSource.getModem();
    }

    /**
     * Null results are dropped, and each post wraps the result in a new common.Resource. postValue
     * hands off to the main thread, so several quick posts may reach observers as only the last
     * one.
     */
    private void postResult(AddAccountResult result) {
        if (result != null) {
            target.postValue(new common.Resource<>(result));
        }
    }

    /**
     * Posts loading, then posts twice when the resource arrives: once with loading cleared, then
     * with the state. The state is 5 with the account number stored, or 6, 7, 8 or 9 from the
     * failure code. A resource that is neither Success nor Failure leaves the state at 0.
     */
    public void authenticate(UserAccount account) {
        AddAccountResult.Update result = new AddAccountResult.Update();
        result.loading = true;
        postResult(result);
        authRepository.login(account).subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainScheduler()).subscribe(new SingleObserver<Resource<UserAccount>>() {

            @Override
            public void onSubscribe(Disposable d) {
                AddAccountViewModelNew.this.disposables.add(d);
            }

            @Override
            public void onSuccess(Resource<UserAccount> res) {
                result.loading = false;
                postResult(result);
                if (res instanceof Resource.Success) {
                    UserAccount account1 = ((Resource.Success<UserAccount>) res).value;
                    String accountNumber;
                    if (account1.getProfileType() == ProfileType.PRE_PAID && !BrowserLauncher.isBlank(account1.getBaid())) {
                        accountNumber = account1.getBaid();
                    } else {
                        accountNumber = account1.getNumber();
                    }
                    setAccountNumber(accountNumber);
                    result.state = 5;
                } else if (res instanceof Resource.Failure) {
                    int serverCode = ((Resource.Failure<UserAccount>) res).error.getCode();
                    // Example: code 401 gives 7, and code 500 gives 9.
                    result.state = serverCode == 402 ? 6 : serverCode == 401 ? 7 : serverCode == 403 ? 8 : 9;
                }
                postResult(result);
            }

            @Override
            public void onError(Throwable e) {
                result.loading = false;
                result.cause = e;
                postResult(result);
            }
        });
    }

    /**
     * True for an 11-character number starting with PPB in any case, or for any string of 9 or 13
     * characters. Example: "ppb12345678" passes, "PPB123" fails, and "ABCDEFGHI" passes on length
     * alone.
     */
    public boolean isValidAccountNumber(String number) {
        if (number.isEmpty()) return false;
        return (number.toUpperCase().startsWith("PPB") && number.length() == 11) || (number.length() == 9) || (number.length() == 13);
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public UserAccount buildUserAccount(String number) {
        UserAccount account = new UserAccount();
        account.setNumber(number);
        // PPB anywhere in the number, in any case, marks the account prepaid; "12ppb9" counts as
        // prepaid.
        account.setProfileType(number.toLowerCase().contains("PPB".toLowerCase()) ? ProfileType.PRE_PAID : ProfileType.POST_PAID);
        // Side effect: the account is stored in the data source under the given number.
        dataSource.storeAccount(number, account);
        return account;
    }

    public AddAccountValidation getValidation() {
        return validation;
    }

    public void setValidation(AddAccountValidation validation) {
        this.validation = validation;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String message) {
        errorMessage = message;
    }

    public String sanitizeInput(String input) {
        // Empty input returns "" without calling the helper.
        if (input.isEmpty()) return "";
        return TextHelper.sanitizeAlphanumeric(input);
    }

    public void setPrefilled(boolean prefilled) {
        this.prefilled = prefilled;
    }

    /** Step one's results (the link outcome), under the name that screen observes. */
    public LiveData<common.Resource<AddAccountResult>> getResult() {
        return results;
    }

    /** Step two's results (the validation and sign-in outcome). */
    public LiveData<common.Resource<AddAccountResult>> getResultLiveData() {
        return stepTwoResults;
    }

    /** Step one: links the account number with its zip code. */
    public void submit(String number, String zipCode) {
        // Points target at step one's stream before any link update is posted.
        target = results;
        linkAccount(number, zipCode);
    }

    /** Step two: validates the account with the security code, then signs in to it. */
    public void submitAccount(String number, boolean isPrepaid, String securityCode) {
        // Points target at step two's stream before the first validation update is posted.
        target = stepTwoResults;
        validateAccount(number, isPrepaid, securityCode);
    }

    /** Self-install links stop before sign-in for Brightspeed-owned accounts (state 12). */
    public void setBelreNia(boolean belreNia) {
        this.belreNia = belreNia;
    }

    public AddAccountRequest getRequest() {
        return request;
    }

    /** The number and zip entered before, when the screen is opened again from self-install. */
    public AddAccountRequest getPrefilledAccount() {
        // Non-null when setPrefilled(true) was called or the request already holds a non-empty
        // account number.
        return prefilled || !request.getAccountNumber().isEmpty() ? request : null;
    }

    /** The account number and zip code step one submits. */
    public static class AddAccountRequest {
        /**
         * Both fields start as "", so getPrefilledAccount can call isEmpty without a null check.
         */
        private String accountNumber = "";
        private String zipCode = "";

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
    }
}
