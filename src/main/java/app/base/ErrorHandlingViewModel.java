/*
 * Base view model for coroutine work whose uncaught exceptions are reported on EventBus instead of
 * escaping. Each instance builds one ErrorHandler, exposed by getExceptionHandler for callers to
 * add to a coroutine context, plus a LiveData fed by publishValue, which drops nulls and posts
 * other values from any thread. The handler posts EmptyResult for ResponseFailureException,
 * FailedResult for ResponseIoException and ParsedResult for any other throwable.
 */
package app.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.util.EventBus;
import app.util.ParseResult;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class ErrorHandlingViewModel<U> extends ViewModel {
    private final CoroutineExceptionHandler exceptionHandler;
    private final MutableLiveData<U> mutableLiveData = new MutableLiveData<>();

    public ErrorHandlingViewModel() {
        this.exceptionHandler = new ErrorHandler(CoroutineExceptionHandler.Key);
    }

    public final CoroutineExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    public final LiveData<U> getLiveData() {
        return mutableLiveData;
    }

    public final void publishValue(U state) {
        if (state != null) {
            mutableLiveData.postValue(state);
        }
    }

    public static final class ErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

        public ErrorHandler(CoroutineExceptionHandler.Key factory) {
            // Registering under CoroutineExceptionHandler's key is what lets coroutines find this
            // element as their exception handler.
            super(factory);
        }

        @Override
        public void handleException(CoroutineContext context, Throwable throwable) {
            if (throwable instanceof ResponseFailureException) {
                EventBus.INSTANCE.post(new ParseResult.EmptyResult());
            } else if (throwable instanceof ResponseIoException) {
                EventBus.INSTANCE.post(new ParseResult.FailedResult());
            } else {
                EventBus.INSTANCE.post(new ParseResult.ParsedResult());
            }
        }
    }
}
