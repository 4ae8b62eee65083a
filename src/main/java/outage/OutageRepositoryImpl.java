/*
 * Polls the outages on the io scheduler, once right away and then every 15 minutes while started,
 * turns each gateway answer into an OutageResult and pushes it to one PublishSubject shared by all
 * observers. compare keeps the latest list in storedOutages and reports whether its set of outage
 * ids matches the one from the check before; a failed answer reports CODE_FAILURE and leaves the
 * stored list untouched. The subject only relays results, so an observer that subscribes late
 * misses the earlier ones.
 */
package outage;

import app.cache.LocalCache;
import app.repository.AppDataGateway;
import app.util.TextHelper;
import app.util.Result;

import com.galnodex.ctl_droid_wrap.model.uiModel.MelleMex;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import scheduler.SchedulerProvider;

/**
 * Polls the account's outages through AppDataGateway.fetchOutages and compares each answer with
 * the outages stored from the check before, by outage id.
 */
public class OutageRepositoryImpl implements OutageRepository {

    static final long PERIOD_MINUTES = 15;

    private final SchedulerProvider schedulers;
    private final AppDataGateway gateway;
    /**
     * Volatile because compare writes it on the io thread while getStoredOutages may read it from
     * another thread.
     */
    private volatile List<MelleMex> storedOutages;
    private final PublishSubject<Object> results = PublishSubject.create();
    private Disposable polling;

    /**
     * The session cache and text helper are the arguments the component hands every monitor
     * repository; the outages themselves come through the gateway.
     */
    public OutageRepositoryImpl(LocalCache session, TextHelper textHelper, SchedulerProvider schedulers, AppDataGateway gateway) {
        this.schedulers = schedulers;
        this.gateway = gateway;
    }

    @Override
    public Observable<Object> observeOutages() {
        return results;
    }

    @Override
    public synchronized void start() {
        // Calling start while polling is already running does nothing; after stop, or after the
        // stream has ended, it builds a new interval that checks at once.
        if (polling == null || polling.isDisposed()) {
            // concatMapSingle waits for each fetch to finish before starting the next one, so
            // checks never overlap; an error from fetchOutages sends one CODE_FAILURE result and
            // ends the stream until start is called again.
            polling = Observable.interval(0, PERIOD_MINUTES, TimeUnit.MINUTES, schedulers.io())
                    .concatMapSingle(tick -> gateway.fetchOutages())
                    .map(this::compare)
                    .subscribe(results::onNext, error -> results.onNext(new OutageResult(false, CODE_FAILURE, false)));
        }
    }

    @Override
    public synchronized void stop() {
        // Disposes but keeps the reference, so the next start sees it as disposed and begins
        // again; results stays open for its observers.
        if (polling != null) {
            polling.dispose();
        }
    }

    @Override
    public List<MelleMex> getStoredOutages() {
        return storedOutages;
    }

    /**
     * Examples: with stored ids {A,B}, an answer of {B,A} gives CODE_SAME_AS_LOCAL and {A} gives
     * CODE_NOT_SAME_AS_LOCAL, while the first success after creation gives CODE_STORED_VALUE_NULL;
     * the third argument passed is whether the new list is empty.
     */
    OutageResult compare(Result<ArrayList<MelleMex>> result) {
        if (!(result instanceof Result.Success)) {
            return new OutageResult(false, CODE_FAILURE, false);
        }
        List<MelleMex> outages = ((Result.Success<ArrayList<MelleMex>>) result).value;
        // A null list counts as no outages, so once a success arrives storedOutages is never set
        // back to null.
        if (outages == null) outages = new ArrayList<>();
        List<MelleMex> previous = storedOutages;
        storedOutages = outages;
        if (previous == null) {
            return new OutageResult(true, CODE_STORED_VALUE_NULL, outages.isEmpty());
        }
        return new OutageResult(true, ids(previous).equals(ids(outages)) ? CODE_SAME_AS_LOCAL : CODE_NOT_SAME_AS_LOCAL,
                outages.isEmpty());
    }

    /**
     * Duplicate ids collapse and order is ignored, so only the set of ids decides sameness; an
     * outage whose details change but whose id stays the same counts as unchanged.
     */
    private static Set<String> ids(List<MelleMex> outages) {
        Set<String> ids = new HashSet<>();
        for (MelleMex outage : outages) ids.add(outage.getOutageId());
        return ids;
    }
}
