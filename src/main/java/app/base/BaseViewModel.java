/*
 * Base view model that publishes screen state of type U through a LiveData and classifies failures
 * from reactive streams. updateState and setState both funnel into publishValue, which drops nulls
 * and posts other values for observers on the main thread. Subscriptions added to disposables are
 * disposed when the view model is cleared. mapError turns service and connection failures, whether
 * thrown directly or inside a CompositeException, into fresh errors of the same kinds and passes
 * anything else through.
 */
package app.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.util.TextBuilder;

import screen.ErrorMapper;
import screen.LoadableScreen;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

import java.util.List;
import java.util.Map;

public abstract class BaseViewModel<U> extends ViewModel implements LoadableScreen {
    protected final MutableLiveData<U> liveData = new MutableLiveData<>();

    public TextBuilder uiState;
    public CompositeDisposable disposables;

    public LiveData<U> getLiveData() {
        return liveData;
    }

    /**
     * createState runs inside the base constructor, before subclass field initialisers, so an
     * override must not rely on subclass fields.
     */
    public BaseViewModel() {
        this.disposables = new CompositeDisposable();
        // The created state is not assigned to uiState here.
        createState();
    }

    public TextBuilder createState() {
        return null;
    }

    /**
     * Publishes a new screen state; safe from any thread.
     */
    public void updateState(U state) {
        publishValue(state);
    }

    public void setState(U state) {
        publishValue(state);
    }

    /**
     * The context the view models' coroutines do their work in.
     */
    protected CoroutineContext dispatcher() {
        return Dispatchers.getIO();
    }

    protected void publishValue(U state) {
        if (state != null) {
            // postValue lets any thread publish; values posted in quick succession before the main
            // thread runs may be merged, so observers see only the last.
            liveData.postValue(state);
        }
    }

    @Override
    protected void onCleared() {
        // The guard skips disposal when the container is already disposed.
        if (this.disposables != null && !this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
        super.onCleared();
    }

    protected boolean isServiceError(Throwable t) {
        // Looks only one level into a CompositeException: its direct inner exceptions are checked,
        // not nested composites or causes.
        if (t instanceof CompositeException) {
            CompositeException compositeException = (CompositeException) t;
            List<Throwable> ex = compositeException.getExceptions();
            if (ex != null) {
                for (Throwable e : ex) {
                    if (e instanceof ResponseIoException) {
                        return true;
                    }
                }
            }
        }
        if (t instanceof ResponseIoException) {
            return true;
        }
        return false;
    }

    protected boolean isHandledError(Throwable t) {
        return isServiceError(t) || isConnectionError(t);
    }

    protected boolean isConnectionError(Throwable t) {
        if (t instanceof CompositeException) {
            CompositeException compositeException = (CompositeException) t;
            List<Throwable> ex = compositeException.getExceptions();
            if (ex != null) {
                for (Throwable e : ex) {
                    if (e instanceof ResponseFailureException) {
                        return true;
                    }
                }
            }
        }

        if (t instanceof ResponseFailureException) {
            return true;
        }

        return false;
    }

    public Map getErrorMap() {
        return ErrorMapper.getErrorMap(this);
    }

    protected Throwable mapError(Throwable t) {
        // The service check runs first, so a composite holding both kinds maps to a service error;
        // the replacement wraps a new empty Throwable, so the original message and stack are not
        // kept.
        if (isServiceError(t)) {
            return createServiceError();
        } else if (isConnectionError(t)) {
            return createConnectionError();
        } else {
            return t;
        }
    }

    protected Throwable createServiceError() {
        return new ResponseIoException(new Throwable(), null);
    }

    protected Throwable createConnectionError() {
        return new ResponseFailureException(new Throwable(), null);
    }
}
