/*
 * Backs the create/edit schedule screen with a flat list of row models and saves it through the
 * repository. init sets the group, schedule and flow, and loadModels then builds the rows once,
 * filling them from the stored schedule in the edit flow. Those rows are a header holding the
 * selected-day set, one row per DayOfWeek, a footer with start and end times, and a trailing empty
 * row. Validation, buildData and checkOverlaps all read these rows by position, so that layout is
 * a shared invariant. save picks create or update from the flow, and each publishes progress
 * events and reports failures through the getResult LiveData.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule;

import app.util.AppUtils;
import app.util.PairHolder;
import app.util.Result;
import app.util.TextBuilder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.DayOfWeek;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleDaysTimeUiModel;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.accessschedule.ScheduleUiData;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.repository.ScheduleHelper;

import io.reactivex.rxjava3.core.SingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.base.BaseViewModel;
import app.ui.ListItemType;
import app.ui.VisibilityMode;
import app.valrovo.ValroVoRepository;
import common.Resource;
import io.reactivex.rxjava3.disposables.Disposable;
import network.NetworkConnectivity;
import scheduler.SchedulerProvider;

@HiltViewModel
public class ScheduleViewModel extends BaseViewModel<ScheduleUiEvent>  {

    private final SchedulerProvider schedulers;
    private final NetworkConnectivity networkConnectivity;
    private final ScheduleHelper scheduleHelper;
    private final ValroVoRepository repository;
    private final MutableLiveData<Resource<ScheduleState>> result = new MutableLiveData<>();
    /**
     * Row list built by loadModels: index 0 is the header, then the day rows, the footer at size
     * minus 2 and an empty row last; the other methods read it by these positions.
     */
    private final List<ScheduleDaysTimeUiModel> models = new ArrayList<>();
    private String groupId = "";
    private String scheduleId = "";
    private String action = "";
    /**
     * True by default; init turns it off for the edit flow, and only setSaveEnabled turns it back
     * on.
     */
    private boolean saveEnabled = true;

    @Inject
    public ScheduleViewModel(SchedulerProvider schedulerProvider,
                      NetworkConnectivity networkConnectivity,
                      ValroVoRepository repository) {
        this.schedulers = schedulerProvider;
        this.networkConnectivity = networkConnectivity;
        this.repository = repository;
        // Built here rather than injected, so each view model has its own helper.
        this.scheduleHelper = new ScheduleHelper();
    }

    @Override
    public TextBuilder createState() {
        return null;
    }

    public String getAction() {
        return action;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    /**
     * Returns the cached list once it is filled, so the stored schedule is read only on the first
     * call; init must come first, and later init calls do not rebuild the rows.
     */
    public List<ScheduleDaysTimeUiModel> loadModels() {
        if (models.size() > 0) {
            return models;
        }
        ScheduleDaysTimeUiModel model;
        model = new ScheduleDaysTimeUiModel();
        model.mViewTypes = ListItemType.HEADER;
        model.mSelectedDays = new HashSet<>();
        ScheduleUiData scheduleUiData  = null;
        // Need to load the data when editing a schedule
        if (action.equals(CreateEditScheduleFragment.EDIT_FLOW)) {
            scheduleUiData = repository.getSchedule(groupId, scheduleId);
        }
        if (scheduleUiData != null && scheduleUiData.getDays() != null) {
            model.mSelectedDays = new HashSet<>(scheduleUiData.getDays());
            // The header is checked only when all seven days are selected, e.g. day ids 1 to 7;
            // six days leave it unchecked.
            if (model.mSelectedDays.size() == 7)
                model.setChecked(true);

        }
        models.add(model);
        for (DayOfWeek day: DayOfWeek.values()) {
            model = new ScheduleDaysTimeUiModel();
            model.setDayOfWeek(day);
            if (scheduleUiData != null && scheduleUiData.getDays() != null) {
                // A day row is checked when the stored day list contains that day's id.
                if (scheduleUiData.getDays().contains(day.id)) {
                    model.setChecked(true);
                }
            }
            models.add(model);
        }

        model = new ScheduleDaysTimeUiModel();
        model.mViewTypes = ListItemType.FOOTER;
        // The footer keeps raw hour and minute values plus, per time, the compact string and the
        // display string from formatTimePair.
        if (scheduleUiData != null) {
            model.setStartTimeHH(scheduleUiData.getStartTimeHH());
            model.setStartTimeMM(scheduleUiData.getStartTimeMM());
            model.setEndTimeHH(scheduleUiData.getEndTimeHH());
            model.setEndTimeMM(scheduleUiData.getEndTimeMM());
            PairHolder<String, String> time = formatTimePair(scheduleUiData.getStartTimeHH(), scheduleUiData.getStartTimeMM());
            model.setStartTime(time.first);
            model.setStartTimeDisplay(time.second);
            time = formatTimePair(scheduleUiData.getEndTimeHH(), scheduleUiData.getEndTimeMM());
            model.setEndTime(time.first);
            model.setEndTimeDisplay(time.second);
        }
        models.add(model);
        model = new ScheduleDaysTimeUiModel();
        model.mViewTypes = ListItemType.EMPTY;
        models.add(model);

        return models;
    }

    public boolean hasSelectedDays() {
        if (models.size() == 0)
            return false;
        // Selected days are read from the header row's set, not from the individual day rows.
        ScheduleDaysTimeUiModel model = models.get(0);
        if (model == null)
            return false;
        if (model.mSelectedDays.size() > 0)
            return true;
        return false;
    }

    public boolean isTimeRangeValid() {
        if (models.size() == 0)
            return false;
        // The footer is the second-to-last row; if the list has another layout here, the type
        // check rejects it.
        ScheduleDaysTimeUiModel model = models.get(models.size() - 2);
        if (model.mViewTypes != ListItemType.FOOTER)
            return false;
        // A blank start or end time, or a nonzero schedule error on the footer, makes the range
        // invalid.
        if (model.getStartTime() == null || model.getStartTime().isEmpty())
            return false;
        if (model.getEndTime() == null || model.getEndTime().isEmpty())
            return false;
        if (model.getScheduleError() != 0)
            return false;
        return true;
    }

    public boolean isSaveEnabled() {
        return saveEnabled;
    }

    public void save() {
        // Any action other than the create flow, including an empty action, takes the update path.
        if (action.equals(CreateEditScheduleFragment.CREATE_FLOW)) {
            createSchedule();
        } else {
            updateSchedule();
        }
    }

    public void init(@NonNull String groupId, @Nullable String scheduleId, @NonNull String action) {
        this.groupId = groupId;
        this.scheduleId = scheduleId;
        this.action = action;
        // The edit flow starts with saving off until setSaveEnabled(true) is called; every other
        // action starts enabled.
        this.saveEnabled = ! action.equals(CreateEditScheduleFragment.EDIT_FLOW);
    }

    public void setSaveEnabled(boolean enabled) {
        this.saveEnabled = enabled;
    }

    public void createSchedule() {
        // Returns without posting anything when the rows have not been loaded.
        ScheduleUiData data = buildData(false);
        if (data == null)
            return;

        ScheduleUiEvent.ProgressEvent event = new ScheduleUiEvent.ProgressEvent();
        ScheduleState.MutableScheduleState resultHandler = new ScheduleState.MutableScheduleState();
        // When offline, a state carrying the service error is posted and no progress event is
        // published.
        if (!networkConnectivity.isConnected()) {
            resultHandler.cause = createServiceError();
            postResult(resultHandler);
            return;
        }
        // Action 0 with SHOW marks a save in progress; the same event object is reused for the
        // finish.
        event.action = 0;
        event.loadState = VisibilityMode.SHOW;
        // Allow interested participants to update their views
        publishValue(event);

        // The create path sends data through repository.updateSchedule; the work runs on the io
        // scheduler and callbacks arrive on the ui scheduler.
        repository.updateSchedule(getGroupId(), data)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new SingleObserver<Result<ScheduleUiData>>() {
                    @Override
                    public void onSuccess(@NonNull Result<ScheduleUiData> result) {
                        // A Failure result posts result code 1; only a successful result publishes
                        // action 2 with HIDE.
                        if (result instanceof Result.Failure) {
                            resultHandler.resultCode = 1;
                            postResultFor(ScheduleViewModel.this, resultHandler);
                            return;
                        }
                        event.action = 2;
                        event.loadState = VisibilityMode.HIDE;

                        publishValue(event);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Each subscription is tracked in the inherited disposables.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Handled errors pass the throwable on as the cause; any other error
                        // becomes result code 1 with no cause.
                        if (isHandledError(e)) {
                            resultHandler.cause = e;
                            postResultFor(ScheduleViewModel.this, resultHandler);
                            return;
                        }

                        resultHandler.resultCode = 1;

                        postResultFor(ScheduleViewModel.this, resultHandler);

                    }
                });

    }

    public LiveData<Resource<ScheduleState>> getResult() {
        return result;
    }

    /**
     * Lets the anonymous observers post through the private postResult.
     */
    static void postResultFor(ScheduleViewModel viewModel, ScheduleState result){
        viewModel.postResult(result);
    }

    private void postResult(ScheduleState result) {
        if(result == null) {
            return;
        }
        // postValue can be called from any thread; a null state posts nothing.
        this.result.postValue(new Resource<>(result));
    }

    public void updateSchedule() {
        // Same flow as createSchedule, but it calls repository.saveSchedule, uses result code 2
        // for failures and publishes action 4 on success.
        ScheduleUiData data = buildData(false);
        if (data == null)
            return;

        ScheduleUiEvent.ProgressEvent event = new ScheduleUiEvent.ProgressEvent();
        ScheduleState.MutableScheduleState resultHandler = new ScheduleState.MutableScheduleState();
        if (!networkConnectivity.isConnected()) {
            resultHandler.cause = createServiceError();
            postResult(resultHandler);
            return;
        }
        event.action = 0;
        event.loadState = VisibilityMode.SHOW;
        // Allow interested participants to update their views
        publishValue(event);

        repository.saveSchedule(groupId, data)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new SingleObserver<Result<ScheduleUiData>>() {
                    @Override
                    public void onSuccess(@NonNull Result<ScheduleUiData> result) {
                        if (result instanceof Result.Failure) {
                            resultHandler.resultCode = 2;
                            postResultFor(ScheduleViewModel.this, resultHandler);
                            return;
                        }
                        event.action = 4;
                        event.loadState = VisibilityMode.HIDE;

                        publishValue(event);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (isHandledError(e)) {
                            resultHandler.cause = e;
                            postResultFor(ScheduleViewModel.this, resultHandler);
                            return;
                        }

                        resultHandler.resultCode = 2;

                        postResultFor(ScheduleViewModel.this, resultHandler);

                    }
                });
    }

    /**
     * Copies the header's selected days and the footer's raw times into a new ScheduleUiData, or
     * returns null when no rows are loaded; with forOverlaps true only these raw values are set,
     * which is all checkOverlaps compares.
     */
    private ScheduleUiData buildData(boolean forOverlaps) {
        if (models.size() == 0)
            return null;

        ScheduleUiData data = new ScheduleUiData();
        ScheduleDaysTimeUiModel headerModel = models.get(0);
        ScheduleDaysTimeUiModel timeModel = models.get(models.size() - 2);

        data.setId(scheduleId);
        data.setStartTimeHH(timeModel.getStartTimeHH());
        data.setStartTimeMM(timeModel.getStartTimeMM());
        data.setEndTimeHH(timeModel.getEndTimeHH());
        data.setEndTimeMM(timeModel.getEndTimeMM());
        List<Integer> days = headerModel.mSelectedDays == null ? new ArrayList<>() : new ArrayList<>(headerModel.mSelectedDays);
        data.setDays(days);
        if (! forOverlaps) {
            // Compact times come from formatTime, e.g. 9:05 and 17:30 give "0905" and "1730".
            data.setStartTime(formatTime(timeModel.getStartTimeHH(), timeModel.getStartTimeMM()));
            data.setEndTime(formatTime(timeModel.getEndTimeHH(), timeModel.getEndTimeMM()));
            data.setDays(days);
            String daysDisplay = scheduleHelper.formatDays(days);
            data.setDaysDisplay(daysDisplay);
            // The sorting id is derived from the display text only when formatDays produced
            // non-empty text.
            if (daysDisplay != null && !daysDisplay.isEmpty()) {
                data.setSortingIdDays(scheduleHelper.getSortingIdDays(daysDisplay));
            }

        }

        return data;

    }

    /**
     * Zero-pads each part to two digits and joins them without a separator, e.g. (9, 5) gives
     * "0905"; the hour stays in 24-hour form.
     */
    public String formatTime(int hour, int min) {
        String sHour = String.format(Locale.getDefault(),"%02d", hour);
        String sMins = String.format(Locale.getDefault(),"%02d", min);

        return sHour + sMins;

    }

    /**
     * Returns a compact 12-hour string and a display string; if toTwelveHour(14) returns 2 and
     * getAmPm(14) returns "PM", then (14, 30) gives "0230" and "02:30 PM".
     */
    public PairHolder<String, String> formatTimePair(int hour, int min) {
        int hr12 = AppUtils.toTwelveHour(hour);
        String amPm = AppUtils.getAmPm(hour);
        String sHour = String.format(Locale.getDefault(),"%02d", hr12);
        String sMins = String.format(Locale.getDefault(),"%02d", min);

        return new PairHolder<>(sHour + sMins, sHour + ":" + sMins + " " + amPm);

    }

    public void checkOverlaps() {
        // Compares the edited rows against every stored schedule of the group and flags each day
        // shared with a schedule whose time range overlaps.
        List<ScheduleUiData> schedules = repository.getSchedules(groupId);

        if (schedules == null || models.size() == 0)
            return;

        ScheduleUiData currentSchedule = buildData(true);
        if (currentSchedule == null)
            return;

        // Day -> Day-of-Week
        Map<Integer, DayOfWeek> daysMap = new HashMap<>();

        for (ScheduleUiData data : schedules) {
            // Skips the schedule being edited, matched by id ignoring case; with a null current
            // id, equalsIgnoreCase returns false and nothing is skipped.
            if (data.getId().equalsIgnoreCase(currentSchedule.getId()))
                continue;
            if (scheduleHelper.isOverlapping(currentSchedule.getStartTimeHH(), currentSchedule.getStartTimeMM(),
                    currentSchedule.getEndTimeHH(), currentSchedule.getEndTimeMM(),
                    data.getStartTimeHH(), data.getStartTimeMM(),
                    data.getEndTimeHH(), data.getEndTimeMM())) {
                // A time overlap alone flags nothing: a day is recorded only if both schedules
                // include it, and the map keeps each day once however many schedules share it.
                for (int day : currentSchedule.getDays()) {
                    List<Integer> obDays = data.getDays();
                    if (obDays != null && obDays.size() > 0 && obDays.contains(day)) {
                        DayOfWeek dayOfWeek = DayOfWeek.getDaysOfWeek(day);
                        if (dayOfWeek != null)
                            daysMap.put(day, dayOfWeek);
                    }

                }
            }
        }
        // Clears the day rows first so flags from an earlier check do not remain.
        for (int i = 1; i <= 7; i++) {
            models.get(i).setHasOverlap(false);
        }
        Set<Map.Entry<Integer, DayOfWeek>> entrySet = daysMap.entrySet();
        int dayIndex;
        for (Map.Entry<Integer, DayOfWeek> entry: entrySet) {
            // Maps Sunday through Saturday to rows 1 to 7, the positions this method treats as day
            // rows; values outside the switch are skipped.
            switch (entry.getValue()) {
                case SUN:
                    dayIndex = 1;
                    break;
                case MON:
                    dayIndex = 2;
                    break;
                case TUE:
                    dayIndex = 3;
                    break;
                case WED:
                    dayIndex = 4;
                    break;
                case THU:
                    dayIndex = 5;
                    break;
                case FRI:
                    dayIndex = 6;
                    break;
                case SAT:
                    dayIndex = 7;
                    break;
                default:
                    continue;
            }
            // Day rows are cleared above before flagging, so a day is flagged only while its
            // overlap exists.
            ScheduleDaysTimeUiModel model = models.get(dayIndex);
            model.setHasOverlap(true);

        }
        ScheduleDaysTimeUiModel model = models.get(0);
        // If there are any overlapping days, set the flag on the header
        model.setHasOverlap(daysMap.size() > 0);

    }


}
