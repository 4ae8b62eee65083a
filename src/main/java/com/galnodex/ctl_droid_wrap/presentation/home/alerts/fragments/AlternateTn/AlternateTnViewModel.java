/*
 * Keeps the fragment's working list of alternate numbers and runs saves against the repository.
 * getNumbers copies the repository's saved numbers once into cachedNumbers, which the fragment
 * then changes in place, while getAllNumbers and findNumberByContactId read the repository's own
 * list as the reference for comparing and reverting edits. saveNumber posts a loading Update, runs
 * the repository call on the io scheduler, then posts the final Update on the ui scheduler. On
 * success it clears cachedNumbers so the next getNumbers reloads. pendingDeleteNumber holds the
 * row between opening the delete dialog and receiving its answer.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.alerts.fragments.AlternateTn;

import app.alerts.repository.AlternateNumbersRepository;
import app.base.BaseViewModel;
import app.util.Result;
import app.util.TextBuilder;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.uiModel.AlternativeNumbers;

import io.reactivex.rxjava3.core.SingleObserver;

import common.Resource;

import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

public class AlternateTnViewModel extends BaseViewModel<AlternateTnListState> {


    /**
     * Every save step is posted here wrapped in a Resource; publishState drops null states.
     */
    private final MutableLiveData<Resource<AlternateTnState>> updates = new MutableLiveData<>();

    private final AlternateNumbersRepository repository;

    /**
     * Null means the next getNumbers call reloads from the repository; saveNumber resets it to
     * null on success.
     */
    public List<AlternativeNumbers> cachedNumbers;

    private AlternativeNumbers pendingDeleteNumber;
    private final SchedulerProvider schedulers;

    public AlternateTnViewModel(SchedulerProvider schedulers, AlternateNumbersRepository repository) {
        this.schedulers = schedulers;
        this.repository = repository;
    }

    private static void postStateFrom(AlternateTnViewModel viewModel, AlternateTnState state) {
        viewModel.publishState(state);
    }

    private void publishState(AlternateTnState state) {
        if (state != null) {
            // postValue may be called from any thread. The same Update object is mutated and
            // posted several times, so an observer sees its fields as they are at delivery.
            updates.postValue(new Resource<>(state));
        }
    }

    @Override
    public TextBuilder createState() {
        return uiState = new TextBuilder(getClass().getSimpleName());
    }

    public LiveData<Resource<AlternateTnState>> getState() {
        return updates;
    }

    public List<AlternativeNumbers> getAllNumbers() {
        return repository.getAlternateNumbers();
    }

    /**
     * Returns null for a null list, a null id or an empty id; otherwise it returns the first
     * repository row whose contact id matches ignoring case, for example "ab12" matches "AB12",
     * and null if none match.
     */
    public AlternativeNumbers findNumberByContactId(String contactId) {


        if (getAllNumbers() == null) {
            return null;
        }
        if (contactId == null) {
            return null;
        } else if (contactId.isEmpty()) {
            return null;
        } else {
            for (AlternativeNumbers number : getAllNumbers()) {

                if (number.getContactId().equalsIgnoreCase(contactId)) {
                    return number;
                }
            }
            return null;
        }

    }

    public List<AlternativeNumbers> getNumbers() {

        // The list is built once and then reused, so placeholder rows and edits made by the
        // fragment persist until a successful save clears it.
        if (cachedNumbers == null) {
            cachedNumbers = new ArrayList<>();
            cachedNumbers.addAll(getSavedNumbers());
        }
        return cachedNumbers;
    }

    public ArrayList<AlternativeNumbers> getSavedNumbers() {
        return repository.loadAlternateNumbers();
    }


    /**
     * Returns the first row in list order that is locally added or in EDITING cell type; it is
     * null before getNumbers has built the cache.
     */
    public AlternativeNumbers getEditingNumber() {

        if (cachedNumbers == null) {
            return null;
        }
        for (AlternativeNumbers num : cachedNumbers) {

            if (num.isDataLocallyAdded()) {
                return num;
            }
            if (num.getCellType() == AlternativeNumbers.CellType.EDITING) {
                return num;
            }
        }
        return null;
    }

    public AlternativeNumbers getPendingDeleteNumber() {
        return pendingDeleteNumber;
    }

    public void setPendingDeleteNumber(AlternativeNumbers pendingDeleteNumber) {
        this.pendingDeleteNumber = pendingDeleteNumber;
    }

    /**
     * Sends the edited row along with the repository's copy of it (null for a new row); the update
     * type set by the caller decides add, update or delete.
     */
    public void saveNumber(AlternativeNumbers alternativeNumber) {


        AlternateTnState.Update update = new AlternateTnState.Update();
        update.loading = true;
        publishState(update);

        repository.updateAlternateNumber(alternativeNumber, findNumberByContactId(alternativeNumber.getContactId()))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(new SingleObserver<Result<Boolean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Kept in the inherited disposables so the subscription can be disposed
                        // with the view model.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // A thrown error sets only the cause; the code stays 0, so the fragment
                        // reacts only through its loading view.
                        update.loading = false;
                        update.cause = throwable;
                        postStateFrom(AlternateTnViewModel.this, update);
                    }


                    @Override
                    public void onSuccess(Result<Boolean> r) {
                        update.loading = false;
                        // The first post only clears loading; the second post carries the result
                        // code.
                        postStateFrom(AlternateTnViewModel.this, update);
                        if (r instanceof Result.Success) {
                            // Clearing the cache makes refreshNumbers reload the saved numbers
                            // from the repository.
                            cachedNumbers = null;
                            update.updateType = alternativeNumber.getUpdateType();
                            // success
                            update.code = 4;
                            postStateFrom(AlternateTnViewModel.this, update);
                        } else {
                            // Any result that is not a Success is treated as a Failure and its
                            // error message is passed on.
                            Result.Failure failure = (Result.Failure) r;
                            update.message = failure.error.getMessage();
                            // error
                            update.code = 1;
                            postStateFrom(AlternateTnViewModel.this, update);
                        }
                    }
                });
    }

}
