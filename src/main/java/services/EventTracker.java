package services;

import app.cache.LocalCache;
import app.network.api.AccountApi;
import app.util.AppUtils;
import app.util.PaymentActions;

import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;

import scheduler.SchedulerProvider;

/**
 * Sends the outcome of a payment action (pay bill, manage autopay, ...) to the logging service,
 * under the success or failure code of its {@link PaymentActions.ActionConfig}, like the login log.
 */
public class EventTracker {
    private static final String LOGGING_URL = "https://portal.example/preauth/consmobile/loginTrouble/loggingService";

    private final AccountApi accountApi;
    private final LocalCache sessionStore;
    private final SchedulerProvider schedulers;

    @Inject
    public EventTracker(AccountApi accountApi, LocalCache sessionStore, SchedulerProvider schedulers) {
        this.accountApi = accountApi;
        this.sessionStore = sessionStore;
        this.schedulers = schedulers;
    }

    /** Logs the action; an unknown or disabled action sends nothing. */
    public void trackAction(boolean success, PaymentActions.ActionConfig action, String detail) {
        // A null action, or one switched off in its config, sends nothing.
        if (action == null || !action.enabled) {
            return;
        }
        UserAccount account = sessionStore.getCurrentAccount();
        // With no current account the log is still sent, with nothing after "account : ". Each
        // field goes on its own line after the success or failure message.
        String body = (success ? action.successMessage : action.failureMessage)
                + " for the account : " + (account == null ? "" : account.getNumber())
                + "\nAction : " + action.action
                + "\nDetail : " + detail
                + "\nPlatform : Android";
        // The call runs on io and nobody waits for it. onErrorComplete swallows a failed call, or
        // an answer with no single item, so the caller never sees an error. The subscription isn't
        // kept, so nothing can cancel it.
        Completable.fromSingle(accountApi.sendRawRequestBody(LOGGING_URL, AppUtils.createJsonBody(body)).singleOrError())
                .subscribeOn(schedulers.io())
                .onErrorComplete()
                .subscribe();
    }
}
