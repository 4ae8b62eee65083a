/*
 * Keeps three row lists for the block-web-content screen: a one-row sort list, and primary and
 * secondary lists of copied categories, each led by a select-all row. setGroupAndFlow must come
 * before loadData, which reads the group's content from ValroVoRepository. Selection then flips
 * isChecked on the copies, while previousCheckedState keeps the loaded state. isSaveEnabled and
 * saveChanges compare the two fields to find the changed categories, and saveChanges sends them on
 * the io scheduler, posting progress on events and the outcome on result.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.blockcontent.BlockContent;
import com.galnodex.ctl_droid_wrap.model.blockcontent.BlockedWebContentWrapper;

import app.base.BaseViewModel;
import app.ui.ListItemType;
import app.ui.VisibilityMode;
import app.util.Result;
import app.valrovo.ValroVoRepository;
import common.Resource;
import dagger.hilt.android.lifecycle.HiltViewModel;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import network.NetworkConnectivity;
import scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * View model of the block-web-content screen. The group's content categories (loaded by the group
 * details screen) are shown in two lists, blocked (primary) and not blocked (secondary), each led
 * by a select-all row; a checked category is a blocked one. Saving sends only the categories whose
 * state changed: newly checked ones as denied, newly unchecked ones as allowed.
 */
@HiltViewModel
public class BlockContentViewModel extends BaseViewModel<Object> {
    /** Ids of the select-all rows, which are the positions the fragment passes to selectOption. */
    static final int PRIMARY_OPTION = 0;
    static final int SECONDARY_OPTION = 1;

    private final SchedulerProvider schedulerProvider;
    private final NetworkConnectivity networkConnectivity;
    private final ValroVoRepository valroVoRepository;

    /**
     * Both LiveData fields are set with setValue, so writes must happen on the main thread; the
     * save callbacks arrive on schedulerProvider.ui().
     */
    private final MutableLiveData<BlockContentEvent> events = new MutableLiveData<>();
    private final MutableLiveData<Resource<BlockContentResult>> result = new MutableLiveData<>();

    /**
     * After loadData it holds only the sort row, and it is returned directly rather than copied.
     */
    private final List<BlockContent> settingsOptions = new ArrayList<>();
    /**
     * Index 0 is always the select-all row and categories start at 1, which every loop here relies
     * on.
     */
    private final List<BlockContent> primaryOptions = new ArrayList<>();
    private final List<BlockContent> secondaryOptions = new ArrayList<>();

    /**
     * Empty until setGroupAndFlow; loadData and saveChanges both use it.
     */
    private String groupId = "";
    private String flow = "";
    /**
     * Only stored and copied onto the sort row; nothing here reorders the lists by it.
     */
    private int sortType;
    /**
     * Set when a save starts and cleared only by resetSaveState, so after success or failure save
     * stays disabled until the caller resets it.
     */
    private boolean saving;

    @Inject
    public BlockContentViewModel(SchedulerProvider schedulerProvider, NetworkConnectivity networkConnectivity,
                                 ValroVoRepository valroVoRepository) {
        this.schedulerProvider = schedulerProvider;
        this.networkConnectivity = networkConnectivity;
        this.valroVoRepository = valroVoRepository;
    }

    public LiveData<BlockContentEvent> getEvents() {
        return events;
    }

    public LiveData<Resource<BlockContentResult>> getResult() {
        return result;
    }

    public void setGroupAndFlow(String groupId, String flow) {
        this.groupId = groupId;
        this.flow = flow;
    }

    public String getFlow() {
        return flow;
    }

    /**
     * Builds the three lists from the content stored for the group.
     */
    public void loadData() {
        settingsOptions.clear();
        // The new sort row takes the current sortType, so a reload keeps the chosen label.
        BlockContent sortRow = new BlockContent();
        sortRow.mViewType = ListItemType.HEADER;
        sortRow.mSortType = sortType;
        settingsOptions.add(sortRow);

        // A null wrapper leaves both lists with only their select-all row.
        BlockedWebContentWrapper wrapper = valroVoRepository.getBlockedWebContent2(groupId);
        fillOptions(primaryOptions, PRIMARY_OPTION, wrapper != null ? wrapper.getBlockedList() : null);
        fillOptions(secondaryOptions, SECONDARY_OPTION, wrapper != null ? wrapper.getAllowedList() : null);
    }

    /**
     * Copies the categories, so that unsaved choices never reach the stored content.
     */
    private static void fillOptions(List<BlockContent> options, int optionId, List<BlockContent> contents) {
        options.clear();
        BlockContent header = new BlockContent();
        header.setId(optionId);
        header.mViewType = ListItemType.ITEM_ONE;
        options.add(header);
        if (contents != null) {
            for (BlockContent content : contents) {
                BlockContent option = new BlockContent();
                option.setId(content.getId());
                option.setName(content.getName());
                option.setAllowed(content.isAllowed());
                // A category that is not allowed loads checked; previousCheckedState records that
                // as the baseline for finding changes.
                option.isChecked = !content.isAllowed();
                option.previousCheckedState = option.isChecked;
                options.add(option);
            }
        }
        updateHeader(options);
    }

    private static void updateHeader(List<BlockContent> options) {
        BlockContent header = options.get(0);
        // Starts false when the list holds only its select-all row, so an empty list never shows
        // as all checked. With 3 categories of which 2 are checked, itemsCount is 3 and isChecked
        // is false.
        boolean allChecked = options.size() > 1;
        for (int i = 1; i < options.size(); i++) {
            allChecked &= options.get(i).isChecked;
        }
        header.itemsCount = options.size() - 1;
        header.isChecked = allChecked;
    }

    public List<BlockContent> getSettingsOptions() {
        return settingsOptions;
    }

    public List<BlockContent> getPrimaryOptions() {
        // A new list, but the same BlockContent objects, so a change to an element's isChecked is
        // seen here.
        return new ArrayList<>(primaryOptions);
    }

    public List<BlockContent> getSecondaryOptions() {
        return new ArrayList<>(secondaryOptions);
    }

    /**
     * Checks or unchecks every category of one list, 0 for blocked and 1 for not blocked.
     */
    public void selectOption(int position, boolean isChecked) {
        // Any position other than 0 or 1 is ignored.
        List<BlockContent> options = position == PRIMARY_OPTION ? primaryOptions
                : position == SECONDARY_OPTION ? secondaryOptions : null;
        if (options == null) {
            return;
        }
        // Starts at 1 to skip the select-all row, whose state updateHeader then recomputes.
        for (int i = 1; i < options.size(); i++) {
            options.get(i).isChecked = isChecked;
        }
        updateHeader(options);
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
        for (BlockContent row : settingsOptions) {
            row.mSortType = sortType;
        }
    }

    public boolean isSaveEnabled() {
        if (saving) {
            return false;
        }
        // The select-all rows are recomputed here because category rows can change outside
        // selectOption.
        updateHeader(primaryOptions);
        updateHeader(secondaryOptions);
        // For example, a category loaded as blocked and then unchecked puts its id in
        // changedIds(false), which enables save.
        return !changedIds(true).isEmpty() || !changedIds(false).isEmpty();
    }

    /**
     * The ids of the categories changed to blocked (checked) or to allowed (unchecked).
     */
    private List<Integer> changedIds(boolean checked) {
        List<Integer> ids = new ArrayList<>();
        for (List<BlockContent> options : new List[]{primaryOptions, secondaryOptions}) {
            for (int i = 1; i < options.size(); i++) {
                BlockContent option = options.get(i);
                // A row counts only while its state differs from the loaded one; checking and then
                // unchecking it again leaves it out.
                if (option.isChecked == checked && option.isChecked != option.previousCheckedState) {
                    ids.add(option.getId());
                }
            }
        }
        return ids;
    }

    public void resetSaveState() {
        saving = false;
    }

    public void saveChanges() {
        // One Error is created up front and filled in by whichever path finishes.
        BlockContentResult.Error error = new BlockContentResult.Error();
        // When offline, a service error is posted at once; saving stays false and no progress is
        // shown.
        if (!networkConnectivity.isConnected()) {
            error.cause = createServiceError();
            result.setValue(new Resource<>(error));
            return;
        }
        saving = true;
        postProgress(VisibilityMode.SHOW);
        // changedIds(false) is passed first and changedIds(true) second, both computed now, before
        // the request runs.
        valroVoRepository.updateDevices(groupId, changedIds(false), changedIds(true))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new SingleObserver<Result<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in disposables, the container held by BaseViewModel.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Result<Boolean> value) {
                        postProgress(VisibilityMode.HIDE);
                        // Any Result other than Success counts as a refused save and gets
                        // CODE_FAILED.
                        if (value instanceof Result.Success) {
                            error.code = BlockContentResult.CODE_SAVED;
                        } else {
                            error.code = BlockContentResult.CODE_FAILED;
                        }
                        result.setValue(new Resource<>(error));
                    }

                    @Override
                    public void onError(Throwable e) {
                        postProgress(VisibilityMode.HIDE);
                        // On an error, code stays 0 and the mapped cause is carried instead.
                        error.cause = mapError(e);
                        result.setValue(new Resource<>(error));
                    }
                });
    }

    /**
     * Uses setValue, so it must run on the main thread; the hide calls get there through the ui()
     * observer.
     */
    private void postProgress(VisibilityMode status) {
        BlockContentEvent.ProgressEvent event = new BlockContentEvent.ProgressEvent();
        event.status = status;
        events.setValue(event);
    }
}
