package app.alerts.repository;

import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.uiModel.AlternativeNumbers;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * The current account's alternate phone numbers and the requests that add or change one.
 */
public interface AlternateNumbersRepository {

    /**
     * Null when there is no current account; loadAlternateNumbers never returns null.
     */
    List<AlternativeNumbers> getAlternateNumbers();

    /**
     * A fresh copy of the saved numbers that the caller may edit.
     */
    ArrayList<AlternativeNumbers> loadAlternateNumbers();

    /**
     * Sends the edited number: an ADD when there is no saved original, else an UPDATE of the
     * original. On success the saved list is updated.
     */
    Single<Result<Boolean>> updateAlternateNumber(AlternativeNumbers edited, AlternativeNumbers original);
}
