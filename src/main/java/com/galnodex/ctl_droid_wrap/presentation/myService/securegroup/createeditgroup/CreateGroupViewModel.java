/*
 * Holds the form state (typed name, group id, cached current name) and sends the create and rename
 * requests through the repository. Each request first publishes a show-progress event, runs on the
 * io scheduler and delivers to the main thread. The observer then hides progress and posts a
 * single CreateGroupResult.Failure whose status of 1 marks success. The fragment reads the outcome
 * from getResultLiveData and progress from the inherited event stream, and may call hideProgress
 * itself.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.createeditgroup;

import app.util.TextBuilder;
import app.util.Result;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.uiModel.RetrieveProfileDeviceListResponseWrapper;

import io.reactivex.rxjava3.core.SingleObserver;

import common.Resource;

import io.reactivex.rxjava3.disposables.Disposable;

import app.valrovo.ValroVoRepository;

import scheduler.SchedulerProvider;

import app.base.BaseViewModel;

public class CreateGroupViewModel extends BaseViewModel<CreateGroupEvent> {

    public CreateGroupViewModel(ValroVoRepository repository, SchedulerProvider schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
    }
    static final String TAG = "CreateGroupViewModel";
    private final ValroVoRepository repository;
    private final SchedulerProvider schedulers;

    private String groupName;
    private String resolvedName;
    private String groupId;

    /**
     * Written only with setValue, which is valid because the request observers run after
     * observeOn(mainThread).
     */
    private final MutableLiveData<Resource<CreateGroupResult>> resultLiveData = new MutableLiveData<>();

    /**
     * One Failure object per request, filled in by whichever callback fires and then posted once.
     */
    private SingleObserver<Result<RetrieveProfileDeviceListResponseWrapper>> createGroupObserver() {
        final CreateGroupResult.Failure failure = new CreateGroupResult.Failure();
        return new SingleObserver<Result<RetrieveProfileDeviceListResponseWrapper>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(Result<RetrieveProfileDeviceListResponseWrapper> wrapperResult) {
                emitProgress(false);
                if (wrapperResult instanceof Result.Success) {
                    // On success, the returned group id replaces the stored one so navigateBack
                    // can pass the new group's id onward.
                    failure.status = 1;
                    Result.Success<RetrieveProfileDeviceListResponseWrapper> dto = (Result.Success<RetrieveProfileDeviceListResponseWrapper>) wrapperResult;
                    RetrieveProfileDeviceListResponseWrapper deviceListResponseWrapper = dto.value;
                    setGroupId(deviceListResponseWrapper.getGroupId());

                } else {
                    // Status 2 marks a failed Result; the error message goes into the result for
                    // analytics.
                    failure.status = 2;
                    Result.Failure<RetrieveProfileDeviceListResponseWrapper> error = (Result.Failure<RetrieveProfileDeviceListResponseWrapper>) wrapperResult;
                    failure.message = error.error.getMessage();
                }
                postResult(failure);
            }

            @Override
            public void onError(Throwable e) {
                emitProgress(false);
                failure.status = 2;
                failure.cause = mapError(e);
                postResult(failure);
            }
        };
    }

    /**
     * Same as createGroupObserver, except that success also calls resolveGroupName, and onError
     * sets only the cause, so status keeps its initial 0.
     */
    private SingleObserver<Result<RetrieveProfileDeviceListResponseWrapper>> updateGroupObserver() {
         CreateGroupResult.Failure failure = new CreateGroupResult.Failure();
        return new SingleObserver<Result<RetrieveProfileDeviceListResponseWrapper>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

            }

            @Override
            public void onSuccess(Result<RetrieveProfileDeviceListResponseWrapper> wrapperResult) {
                emitProgress(false);
                if (wrapperResult instanceof Result.Success) {
                    failure.status = 1;
                    Result.Success<RetrieveProfileDeviceListResponseWrapper> dto = (Result.Success<RetrieveProfileDeviceListResponseWrapper>) wrapperResult;
                    RetrieveProfileDeviceListResponseWrapper deviceListResponseWrapper = dto.value;
                    setGroupId(deviceListResponseWrapper.getGroupId());
                    // resolveGroupName only asks the repository when no name is cached yet.
                    resolveGroupName(deviceListResponseWrapper.getGroupId());

                } else {
                    failure.status = 2;
                    Result.Failure<RetrieveProfileDeviceListResponseWrapper> error = (Result.Failure<RetrieveProfileDeviceListResponseWrapper>) wrapperResult;
                    failure.message = error.error.getMessage();
                }
                postResult(failure);
            }

            @Override
            public void onError(Throwable e) {
                emitProgress(false);
                failure.cause = mapError(e);
                postResult(failure);
            }
        };
    }

    private void postResult(CreateGroupResult result) {
        if (result != null) {
            resultLiveData.setValue(new Resource<>(result));
        }
    }

    /**
     * Published through the inherited publishValue; the fragment turns ShowProgressEvent into a
     * setLoading call.
     */
    private void emitProgress(boolean showProgress) {

        CreateGroupEvent.ShowProgressEvent event = new CreateGroupEvent.ShowProgressEvent();
        event.showProgress = showProgress;
        publishValue(event);
    }

    @Override
    public TextBuilder createState() {
        return new TextBuilder(TAG);
    }

    /**
     * The name is passed in explicitly, while updateGroup reads both name and id from the view
     * model's state.
     */
    public void createGroup(String groupName) {
        emitProgress(true);
        repository.fetchDeviceListForGroup("https://dh.provider.example/preauth/consmobile/auth/mcafee/addProfile", groupName)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(createGroupObserver());
    }

    public void updateGroup() {
        emitProgress(true);
        repository.fetchDeviceList("https://dh.provider.example/preauth/consmobile/auth/mcafee/updateMcafeeProfile", getGroupId(), getGroupName())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe(updateGroupObserver());

    }

    public LiveData<Resource<CreateGroupResult>> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * Never returns null; an unset id becomes an empty string.
     */
    public String getGroupId() {
        return groupId == null ? "" : groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getResolvedName() {
        return resolvedName;
    }
    /**
     * Loads the name from the repository once and caches it; a null lookup is retried on the next
     * call, and callers get "" instead of null.
     */
    public String resolveGroupName(String groupId) {
        if(getResolvedName() == null){
            setResolvedName(repository.getDeviceName(groupId));
        }
        return getResolvedName() != null ? getResolvedName() : "";
    }

    /**
     * Same event as emitProgress(false), exposed for the fragment's result handling.
     */
    public void hideProgress() {
        CreateGroupEvent.ShowProgressEvent event = new CreateGroupEvent.ShowProgressEvent();
        event.showProgress = false;
        publishValue(event);
    }


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setResolvedName(String resolvedName) {
        this.resolvedName = resolvedName;
    }

}
