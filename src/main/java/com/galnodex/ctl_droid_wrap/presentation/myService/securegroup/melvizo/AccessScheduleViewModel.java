/*
 * Holds the schedule state for one group and works with ValroVoRepository. Schedules are cached in
 * scheduleUiDataWrapper: initialize fills it once, and refreshSchedules and a successful delete
 * replace its list. buildUiDataWrapper derives the adapter rows from that cache. Progress goes out
 * as NiceWorkProgressState through updateState, while failures are wrapped in Resource and posted
 * on resultLiveData. groupId must be set before initialize, loadGroupName or deleteSchedule, and
 * scheduleId must be set before deleteSchedule.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo;

import app.base.BaseViewModel;
import app.valrovo.ValroVoRepository;
import app.ui.ListItemType;
import app.ui.VisibilityMode;
import app.util.Result;
import app.util.TextBuilder;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.responses.DeletePolicyResponse;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleUiData;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleUiDataWrapper;

import dagger.hilt.android.lifecycle.HiltViewModel;

import common.Resource;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import network.NetworkConnectivity;

import scheduler.SchedulerProvider;

@HiltViewModel
public class AccessScheduleViewModel extends BaseViewModel<NiceWorkState>
{

    private final ValroVoRepository valroVoRepository;
    private final NetworkConnectivity networkConnectivity;
    private final SchedulerProvider schedulerProvider;
    /**
     * Empty until setGroupId is called; every repository call here is keyed by it.
     */
    private String groupId = "";
    private String groupName = "";
    private final MutableLiveData<Resource<AccessScheduleResult>> resultLiveData = new MutableLiveData();
    /**
     * Cached schedules. It is null until the first initialize, and initialize uses that to tell a
     * first load from a view recreation.
     */
    private ScheduleUiDataWrapper scheduleUiDataWrapper;
    private String scheduleId = "";
    /**
     * Number of schedules counted by the last buildUiDataWrapper call; it is 0 until that call.
     */
    private int scheduleCount;

    @Inject
    public AccessScheduleViewModel(
            SchedulerProvider schedulerProvider,
            NetworkConnectivity networkConnectivity,
            ValroVoRepository valroVoRepository)
    {
        this.schedulerProvider = schedulerProvider;
        this.networkConnectivity = networkConnectivity;
        this.valroVoRepository=valroVoRepository;
    }

    /**
     * Null results are dropped. postValue allows this to be called from a background thread.
     */
    private void publishResult(@Nullable AccessScheduleResult result) {
        if (result == null) {
            return;
        }

        resultLiveData.postValue(new Resource(result));
    }

    @Override
    public TextBuilder createState()
    {
        return null;
    }

    /**
     * When offline, it publishes a failure carrying only a cause and returns without posting any
     * progress. Otherwise it posts ACTION_START with SHOW, runs deletePolicy on the io scheduler
     * and delivers the outcome on the ui scheduler. The same progress and failure objects are
     * handed to the callback, which mutates them.
     */
    public void deleteSchedule() {
        NiceWorkState.NiceWorkProgressState nextProgressState=new NiceWorkState.NiceWorkProgressState();
        AccessScheduleResult.Failure failureState = new AccessScheduleResult.Failure();
        if (!networkConnectivity.isConnected()) {
            failureState.cause = createServiceError();
            publishResult(failureState);
            return;
        }

        nextProgressState.action=NiceWorkState.ACTION_START;
        nextProgressState.visibility= VisibilityMode.SHOW;
        updateState(nextProgressState);
        valroVoRepository.deletePolicy(groupId, scheduleId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(deleteCallback(nextProgressState, failureState));
    }

    /**
     * A Success result re-reads the cached list from the repository and posts ACTION_DELETED with
     * HIDE. Any other Result publishes an OP_DELETE failure without a cause, which the fragment
     * turns into the delete error dialog.
     */
    private SingleObserver<Result<DeletePolicyResponse>> deleteCallback(NiceWorkState.NiceWorkProgressState progressState,
                                                             AccessScheduleResult.Failure failureState) {
        return new SingleObserver<Result<DeletePolicyResponse>>() {
            @Override
            public void onSuccess(Result<DeletePolicyResponse> result) {
                if (result instanceof Result.Success) {
                    DeletePolicyResponse response =
                            ((Result.Success<DeletePolicyResponse>) result).value;
                    if(scheduleUiDataWrapper!=null){
                        List<ScheduleUiData> scheduleUiDataList=valroVoRepository.getSchedules(groupId);
                        scheduleUiDataWrapper.setScheduleUiDataList(scheduleUiDataList);
                    }
                    progressState.action = NiceWorkState.ACTION_DELETED;
                    progressState.visibility = VisibilityMode.HIDE;
                    updateState(progressState);
                } else {
                    failureState.operation = AccessScheduleResult.OP_DELETE;
                    publishResult(failureState);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Kept in the view model's disposables.
                disposables.add(disposable);
            }

            @Override
            public void onError(Throwable secureError) {
                failureState.operation = AccessScheduleResult.OP_DELETE;
                // Only errors accepted by isHandledError are attached as the cause. Otherwise the
                // cause is left unset, and the fragment chooses the outcome from the operation.
                if (isHandledError(secureError)) {
                    failureState.cause = secureError;
                }
                publishResult(failureState);
            }
        };
    }


    /**
     * Builds a new wrapper with a header row, then the cached schedules, then an EMPTY row. For
     * example, 2 cached schedules give a header with hasSchedules true, 2 schedule rows and EMPTY,
     * and set scheduleCount to 2. An empty list gives a header with hasSchedules false plus EMPTY.
     * Before initialize only the header is returned, and scheduleCount is not touched.
     */
    public ScheduleUiDataWrapper buildUiDataWrapper()
    {
        ScheduleUiData scheduleUiData;
        ScheduleUiDataWrapper scheduleUiDataWrapper=new ScheduleUiDataWrapper();
        scheduleUiDataWrapper.setGroupId(getGroupId());
        scheduleUiDataWrapper.setGroupName(getGroupName());
        List<ScheduleUiData> scheduleUiDataList=new ArrayList<>();
        scheduleUiData=new ScheduleUiData();
        scheduleUiData.viewType= ListItemType.HEADER;


        if(this.scheduleUiDataWrapper==null){
            scheduleUiData.hasSchedules=false;
            scheduleUiDataList.add(scheduleUiData);
            scheduleUiDataWrapper.setScheduleUiDataList(scheduleUiDataList);
            return scheduleUiDataWrapper;
        }
        List<ScheduleUiData> dataList=this.scheduleUiDataWrapper.getScheduleUiDataList();

        boolean hasSchedules=dataList!=null&&dataList.size()>0;
        scheduleCount=dataList!=null?dataList.size():0;
        scheduleUiData.hasSchedules=hasSchedules;
        scheduleUiDataList.add(scheduleUiData);
        if(hasSchedules)
        {
            List<ScheduleUiData> scheduleDataList=new ArrayList<>(dataList);
            scheduleUiDataList.addAll(scheduleDataList);
        }
        scheduleUiDataWrapper.setScheduleUiDataList(scheduleUiDataList);

        scheduleUiData=new ScheduleUiData();
        scheduleUiData.viewType=ListItemType.EMPTY;
        scheduleUiDataList.add(scheduleUiData);

        return scheduleUiDataWrapper;
    }

    public LiveData<Resource<AccessScheduleResult>> getResultLiveData() {

        return (LiveData) this.resultLiveData;
    }

    public int getScheduleCount()
    {
        return scheduleCount;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * The first call reads the schedules from the repository and posts ACTION_DONE with the
     * default NONE visibility. Later calls skip the read and post ACTION_DONE with HIDE.
     */
    public void initialize()
    {
        NiceWorkState.NiceWorkProgressState nextProgressState=new NiceWorkState.NiceWorkProgressState();

        if(this.scheduleUiDataWrapper !=null){
            nextProgressState.action = NiceWorkState.ACTION_DONE;
            nextProgressState.visibility = VisibilityMode.HIDE;
            updateState(nextProgressState);
            return;
        }

        this.scheduleUiDataWrapper =new ScheduleUiDataWrapper();
        List<ScheduleUiData> scheduleUiDataList=valroVoRepository.getSchedules(groupId);
        this.scheduleUiDataWrapper.setGroupId(groupId);
        this.scheduleUiDataWrapper.setGroupName(groupName);
        this.scheduleUiDataWrapper.setScheduleUiDataList(scheduleUiDataList);
        nextProgressState.action = NiceWorkState.ACTION_DONE;
        updateState(nextProgressState);
    }


    /**
     * A null list from the repository keeps the current cache. ACTION_DONE is posted either way,
     * so the fragment always rebuilds the list.
     */
    public void refreshSchedules()
    {
        List<ScheduleUiData> scheduleUiDataList=valroVoRepository.getSchedules(groupId);
        if(scheduleUiDataList!=null&&this.scheduleUiDataWrapper !=null){
            this.scheduleUiDataWrapper.setScheduleUiDataList(scheduleUiDataList);
        }
        NiceWorkState.NiceWorkProgressState nextProgressState=new NiceWorkState.NiceWorkProgressState();
        nextProgressState.action = NiceWorkState.ACTION_DONE;
        nextProgressState.visibility = VisibilityMode.HIDE;
        updateState(nextProgressState);
    }


    void loadGroupName()
    {
        // The name comes from getDeviceName keyed by the group id, and null is replaced by an
        // empty string.
        String name=valroVoRepository.getDeviceName(groupId);
        if(name==null){
            name="";
        }
        this.groupName=name;
    }


    public void resetProgress() {
        NiceWorkState.NiceWorkProgressState nextProgressState=new NiceWorkState.NiceWorkProgressState();
        nextProgressState.action = NiceWorkState.ACTION_NONE;
        nextProgressState.visibility = VisibilityMode.NONE;
    }


    void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }
}
