/*
 * Runs a post-EULA flow for a modem in three kinds of request: a modem lookup, a start request and
 * repeated check requests. Each request is an RxJava Single that waits on a timer, runs on the io
 * scheduler and is observed on the ui scheduler. One of three observers receives each response and
 * branches on the numeric EULA status. Depending on it, the observer schedules another check,
 * restarts with a lookup or start request, or finishes by posting an EulaResult to results.
 * Progress goes out as LoadingState.Snapshot values in the inherited liveData, and
 * startPostEulaRequest reads the current step so it does not start twice. The retry count, check
 * count and pending flag are shared by all paths and sent with every start and check request,
 * together with whatever setSessionId last stored.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.interstitial.post;

import android.location.LocationManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.belrenia.eula.EulaSource;
import app.util.Result;
import app.util.TextBuilder;

import com.galnodex.ctl_droid_wrap.model.belrenia.PostEula;
import com.galnodex.ctl_droid_wrap.model.belrenia.PostEulaWrapper;
import com.galnodex.ctl_droid_wrap.model.uiModel.LookUpModemWrapper;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

import common.Resource;

import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.SchedulerProvider;

import retrofit2.HttpException;

import belrenia.presenter.BelreNiaContract;

import java.util.concurrent.TimeUnit;

public class BelreNiaInterstitial2ViewModel extends BaseViewModel<LoadingState> {

    private static final String BASE_URL = "https://api.acme.example";
    /**
     * Every outcome of the flow ends up here as a Resource wrapping an EulaResult; postValue is
     * used, so it can be fed from any thread.
     */
    private final MutableLiveData<Resource<EulaResult>> results = new MutableLiveData<>();
    private String modemSerial;
    private String sessionId;
    /**
     * Within this class it is raised only when a check returns status 10 while the repository
     * holds a modem lookup; it is sent with each start and check request.
     */
    private int retryCount = 0;
    private PostEula eula = new PostEula();
    /**
     * Raised by one on each checkEulaWithDelay call, compared with the configured limit when a
     * check fails, and reset to 0 when a start response has status 14.
     */
    private int eulaCheckCount = 0;

    /**
     * Set before every modem lookup and sent with each EULA request; while it is true, an HTTP 500
     * from a start request no longer triggers another lookup.
     */
    private boolean pending = false;
    /**
     * Keeps the last non-null system error page name from any start or check response; it stays
     * empty until one arrives.
     */
    private String systemErrorPageName = "";

    private final SchedulerProvider schedulers;
    private final LocationManager locationManager;
    private final EulaSource apiClient;
    private final BelreNiaContract modemRepository;

    public BelreNiaInterstitial2ViewModel(LocationManager locationManager, SchedulerProvider schedulers,
                                             BelreNiaContract repository,
                                             EulaSource apiClient) {

        this.schedulers = schedulers;
        this.locationManager = locationManager;
        this.modemRepository = repository;
        this.apiClient = apiClient;
        // uiState is an inherited TextBuilder labelled with the simple class name; the observers
        // later hand it error messages and check counts through withText.
        uiState = new TextBuilder(getClass().getSimpleName());

    }

    /**
     * Handles start responses. Status 12 schedules a check after a configured delay. Status 14
     * resets the check count and restarts with a modem lookup. Any other status ends the flow at
     * step 2 with that status. A non-success Result ends it with status 4 at step 3.
     */
    private SingleObserver<Result<PostEulaWrapper>> createEulaStartObserver() {
        return new SingleObserver<Result<PostEulaWrapper>>() {

            @Override
            public void onSubscribe(Disposable d) {

                disposables.add(d);

            }

            @Override
            public void onSuccess(Result<PostEulaWrapper> result) {

                if (result instanceof Result.Success) {

                    PostEulaWrapper response = ((Result.Success<PostEulaWrapper>)result).value;

                    // Recorded before branching, so the error page name is kept even when the flow
                    // goes on to another request.
                    applySystemError(response);

                    final int status = response.getEulaApiStatus();
                    //if get status 12 re-check is needed
                    if (status == 12) {
                        checkEulaWithDelay(
                                BASE_URL + "/preauth/consmobile/preLogin/belrenia/checkBelreNiaPostEula",
                                apiClient.getConfigValue(30),
                                getSessionId());

                    } else if(status == 14){
                        // A restart measures the check limit from zero again, so checks made
                        // before status 14 do not count against it.
                        setEulaCheckCount(0);
                        setPending(true);
                        lookUpModemAfterDelay(0, false, "no");

                    }else {
                        publishLoadingState(false, 2);
                        setEula(response.getPostEula());
                        emitResult(EulaResult.of(response.getEulaApiStatus(), response.getAnalyticsError()));
                    }

                } else {

                    publishLoadingState(false, 3);
                    emitResult(EulaResult.of(4, null));

                }

            }

            @Override
            public void onError(Throwable e) {

                publishLoadingState(false, 3);

                if (e instanceof HttpException) {
                    final HttpException exception = (HttpException) e;

                    // Only a 500 that arrives while not pending restarts through a modem lookup.
                    // lookUpModemAfterDelay also sets pending, so a second 500 falls through to
                    // the failure result below.
                    if (!isPending() && exception.code() == 500) {
                        setPending(true);
                        // On a first server error, start over with the modem lookup
                        lookUpModemAfterDelay(0, false, "no");
                        return;

                    }


                }

                PostEulaWrapper eulaApiResponse = new PostEulaWrapper();

                // A fresh wrapper supplies the default analytics error, and the cause comes from
                // the inherited mapError.
                EulaResult result = EulaResult.of(4, eulaApiResponse.getAnalyticsError());
                result.cause = mapError(e);

                results.postValue(new Resource<>(result));

                emitResult(result);

            }
        };
    }

    /**
     * Handles the modem lookup. A success carrying a lookup DTO starts the post-EULA request after
     * a configured delay. A null value, a missing DTO, a non-success Result or an error each end
     * the flow with status 4 at step 3.
     */
    private SingleObserver<Result<LookUpModemWrapper>> createModemLookupObserver() {

        return new SingleObserver<Result<LookUpModemWrapper>>() {

            @Override
            public void onSubscribe(Disposable d) {

                disposables.add(d);

            }

            @Override
            public void onSuccess(Result<LookUpModemWrapper> result) {

                if (result instanceof Result.Success) {

                    LookUpModemWrapper response = ((Result.Success<LookUpModemWrapper>)result).value;
                    if (response != null && response.getLookUpModemDto() != null) {
                        // setValue makes the current step 0 immediately, so the guard in
                        // startPostEulaRequest, which skips on step 1 or 2, lets the start request
                        // through.
                        applyLoadingStateNow(false, 0);

                        startPostEulaRequest(
                                BASE_URL + "/preauth/consmobile/preLogin/belrenia/startBelreNiaPostEula",
                                apiClient.getConfigValue(30000),
                                getSessionId());

                    } else {

                        publishLoadingState(false, 3);
                        emitResult(EulaResult.of(4, null));

                    }

                } else {

                    publishLoadingState(false, 3);
                    emitResult(EulaResult.of(4, null));

                }

            }

            @Override
            public void onError(Throwable e) {

                uiState.withText(e.getMessage());
                publishLoadingState(false, 3);
                emitResult(EulaResult.of(4, null));

            }
        };

    }

    /**
     * Handles check responses. Status 9 becomes 4. Status 10 with a stored modem lookup raises the
     * retry count and issues a new start request; without a stored lookup it becomes 4. Status 12
     * schedules another check. Every remaining status, after these rewrites, stores the EULA,
     * publishes step 2 and posts the status.
     */
    private SingleObserver<Result<PostEulaWrapper>> createEulaCheckObserver() {
        return new SingleObserver<Result<PostEulaWrapper>>() {

            @Override
            public void onSubscribe(Disposable d) {

                disposables.add(d);

            }

            @Override
            public void onSuccess(Result<PostEulaWrapper> result) {

                if (result instanceof Result.Success) {
                    PostEulaWrapper response = ((Result.Success<PostEulaWrapper>)result).value;

                    applySystemError(response);

                    switch (response.getEulaApiStatus()) {
                        case 9:
                            response.setEulaApiStatus(4);
                            break;

                        case 10:
                            if(modemRepository.getLookUpModem() != null){
                                setRetryCount(++retryCount);
                                // Step 4 is set synchronously, so the step 1 left by
                                // checkEulaWithDelay no longer blocks the guard in
                                // startPostEulaRequest; the new request sends the raised retry
                                // count, e.g. 1 after the first retry.
                                applyLoadingStateNow(true, 4);
                                startPostEulaRequest(
                                        BASE_URL + "/preauth/consmobile/preLogin/belrenia/startBelreNiaPostEula",
                                        apiClient.getConfigValue(30000),
                                        getSessionId());
                                return;
                            }
                            response.setEulaApiStatus(4);
                            break;

                        case 12:
                            checkEulaWithDelay(
                                    BASE_URL + "/preauth/consmobile/preLogin/belrenia/checkBelreNiaPostEula",
                                    apiClient.getConfigValue(30),
                                    getSessionId());
                            return;
                    }

                    setEula(response.getPostEula());
                    publishLoadingState(false, 2);
                    emitResult(EulaResult.of(response.getEulaApiStatus(), response.getAnalyticsError()));

                } else {

                    publishLoadingState(false, 3);
                    emitResult(EulaResult.of(4, null));

                }

            }

            @Override
            public void onError(Throwable e) {

                uiState.withText(e.getMessage());
                publishLoadingState(false, 3);

                PostEulaWrapper eulaApiResponse = new PostEulaWrapper();

                EulaResult result = EulaResult.of(4, eulaApiResponse.getAnalyticsError());
                // The mapped cause is attached only to errors the inherited isHandledError
                // accepts; other errors leave cause unset.
                if (isHandledError(e)) {

                    result.cause = mapError(e);
                    results.postValue(new Resource<>(result));

                }

                // Take L as the value of getConfigValue(3). A failure at count exactly L runs one
                // more check with no delay, which raises the count to L+1. A failure at L+1 or
                // above, or at any count below L, falls through to posting status 4. E.g. with L =
                // 3, a failure at 3 retries as check 4, and a failure at 4 ends the flow.
                if ((getEulaCheckCount() > apiClient.getConfigValue(3))) {
                    eulaApiResponse.setEulaApiStatus(4);
                } else if(getEulaCheckCount() >= apiClient.getConfigValue(3)){
                    // One more check is allowed once the limit is reached
                    checkEulaWithDelay(
                            BASE_URL + "/preauth/consmobile/preLogin/belrenia/checkBelreNiaPostEula",
                            0,
                            getSessionId());
                    return;
                }

                emitResult(result);

            }
        };
    }

    /**
     * Builds the modem lookup request for the lookup endpoint, passing the caller's flag and value
     * through unchanged.
     */
    private SingleSource<Result<LookUpModemWrapper>> buildLookUpModemRequest(
            boolean bool, String value, Long timer) {

        return modemRepository.lookUpModemData(
                BASE_URL + "/preauth/consmobile/preLogin/belrenia/lookUpModemDataBySerialNoOrMacId",
                bool,
                value,
                0
        );

    }

    /**
     * Runs inside flatMap, so the retry count, check count and pending flag are read when the
     * timer fires, not when the check was scheduled.
     */
    private SingleSource<Result<PostEulaWrapper>> buildCheckEulaRequest(String endpoint, String sessionId, Long timer) {

        return apiClient.requestEula(
        endpoint, sessionId, getRetryCount(), getEulaCheckCount(), isPending());

    }

    private void emitResult(EulaResult state){

        results.postValue(new Resource<>(state));

    }

    private void publishState(LoadingState state) {

        // postValue hands the state to the main thread later, so getValue may still return the
        // older state right after this call; the guard in startPostEulaRequest reads that value.
        liveData.postValue(state);

    }

    /**
     * Builds the same snapshot as publishLoadingState but applies it with setValue, so it holds
     * before the next line runs. LiveData requires setValue on the main thread, and it is called
     * only from the observers, which run on the ui scheduler.
     */
    private void applyLoadingStateNow(boolean inProgress, int step) {
        LoadingState.Snapshot snapshot = new LoadingState.Snapshot();
        snapshot.status = inProgress ? 1 : 0;
        snapshot.step = step;
        liveData.setValue(snapshot);
    }

    private void applySystemError(PostEulaWrapper postEulaWrapper) {
        if (postEulaWrapper.getSystemErrorBasePageName() != null) {
            setSystemErrorPageName(postEulaWrapper.getSystemErrorBasePageName());
        }
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    @Override
    public TextBuilder createState(){

        // Replaces uiState with a new TextBuilder, so anything handed to the previous one is no
        // longer reachable through uiState.
        return uiState = new TextBuilder(getClass().getSimpleName());

    }

    public void setModemSerial(String modemSerial) {
        this.modemSerial = modemSerial;
    }

    public void setEula(PostEula eula) {
        this.eula = eula;
    }

    public void setSystemErrorPageName(String systemErrorPageName) {

        this.systemErrorPageName = systemErrorPageName;

    }

    /**
     * Maps the flag to status 1 or 0 and posts it, e.g. (false, 3) posts status 0 with step 3.
     */
    public void publishLoadingState(boolean inProgress, int step) {

        LoadingState.Snapshot snapshot = new LoadingState.Snapshot();
        snapshot.status = inProgress ? 1 : 0;
        snapshot.step = step;
        publishState(snapshot);

    }

    public void startPostEulaRequest(String endpoint, long delay, String sessionId) {
        // Skip while a request is running or its result was already published
        if(liveData.getValue() != null && liveData.getValue() instanceof LoadingState.Snapshot) {
            int step = ((LoadingState.Snapshot) liveData.getValue()).step;


            if (step == 1 ||
                    step == 2) {
                return;
            }

        }

        // Step 1 is posted rather than set, so a second call made before the post is applied still
        // passes the guard above.
        publishLoadingState(true, 1);

        // Waits delay seconds, sends the request with the counts and pending flag read at that
        // moment, and delivers the response to createEulaStartObserver on the ui scheduler.
        Single.timer(delay, TimeUnit.SECONDS)
                .flatMap(v -> apiClient
                        .requestEula(endpoint, sessionId, getRetryCount(), getEulaCheckCount(), isPending()))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(createEulaStartObserver());
    }

    /**
     * Has no step guard. The count rises before the request is built, so a first check after a
     * reset sends 1.
     */
    public void checkEulaWithDelay(String endpoint, long delay, String sessionId) {
        publishLoadingState(true, 1);
        setEulaCheckCount(++eulaCheckCount);
        uiState.withText("checkEula Method " + getEulaCheckCount());

        Single.timer(delay, TimeUnit.SECONDS)
                .flatMap(v -> buildCheckEulaRequest(endpoint, sessionId, v))  // Pass the value of v to buildCheckEulaRequest()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(createEulaCheckObserver());
    }

    public int getRetryCount() {
        return retryCount;
    }

    public LiveData<Resource<EulaResult>> getResults() {

        return this.results;

    }

    public String getSessionId() {

        return sessionId;

    }

    /**
     * Chooses between two fixed page-name strings by the repository's login state.
     */
    public String getAnalyticsPageName() {

        if (modemRepository.isLoggedIn()) {
            return "acme|postauth";
        } else {
            return "acme|preauth";
        }

    }

    public int getEulaCheckCount() {

        return eulaCheckCount;

    }

    public String getModemSerial() {

        return modemSerial;

    }

    public PostEula getEula() {
        return eula;
    }

    public String getDeviceIdentifier() {

        return modemRepository.getBelreNiaCustomerCare();

    }

    public String getSystemErrorPageName() {

        return systemErrorPageName;

    }

    /**
     * Posts a reset snapshot (status -1, step 0) unless the current snapshot has status 1. E.g.
     * after a finished request at step 2, the step returns to 0 once the post is applied, which
     * lets startPostEulaRequest run again.
     */
    public void clearLoadingState() {
        // If we have an active background load then don't reset the state.
        if(liveData.getValue() == null || !(liveData.getValue() instanceof LoadingState.Snapshot)
                || (((LoadingState.Snapshot) liveData.getValue()).status != 1)) {
            LoadingState.Snapshot snapshot = new LoadingState.Snapshot();
            snapshot.status = -1;
            snapshot.step = 0;
            publishState(snapshot);
        }
    }

    public boolean isPending() {

        return pending;

    }

    public void lookUpModemAfterDelay(long delay, boolean bool, String value) {
        // Pending is set before the lookup starts, so an HTTP 500 from the start request that
        // follows does not trigger a second lookup.
        setPending(true);
        publishLoadingState(true, 1);
        Single.timer(delay, TimeUnit.SECONDS)
                .flatMap(v -> buildLookUpModemRequest(bool, value, v))  // Pass the value of v to buildLookUpModemRequest()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(createModemLookupObserver());
    }


    public int getRequestTimeout(){
        return apiClient.getStep();
    }

    /**
     * Unlike clearLoadingState, this resets a running load too. It changes the current snapshot
     * object in place before posting it, so anyone holding that object sees status -1 at once.
     */
    public void resetLoadingStateIfSet() {
        if(liveData.getValue() != null && liveData.getValue() instanceof LoadingState.Snapshot) {
            LoadingState.Snapshot snapshot = (LoadingState.Snapshot) liveData.getValue();
            snapshot.status = -1;
            snapshot.step = 0;
            liveData.postValue(snapshot);
        }
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setEulaCheckCount(int eulaCheckCount) {
        this.eulaCheckCount = eulaCheckCount;
    }



}
