/*
 * Holds the older overview's Overview object and turns its clicks into one-shot events. View bill,
 * auto pay, pay my bill and alert carry the status that accountStatus reads from the overview's
 * account at click time. Third-party charges carries the caller's message, and select account
 * carries true. loadOverview must run first, or every status-carrying click reports UNKNOWN.
 * getBillUrl stands apart from the events and reads only the list it is given.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.BillPdfInfo;
import com.galnodex.ctl_droid_wrap.model.Overview;
import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;

import java.util.List;

/**
 * The older overview's state (kept across configuration changes) and its clicks, which the
 * screen observes as events: each carries the account's status.
 */
public class OverviewViewModel extends ViewModel {
    /**
     * Null until loadOverview. Each call replaces it rather than clearing it, so anything holding
     * the old instance keeps the old values.
     */
    private Overview overview;
    private final ClickEvent<String> thirdPartyChargesEvent = new ClickEvent<>();
    private final ClickEvent<AccountStatus> viewBillEvent = new ClickEvent<>();
    private final ClickEvent<Boolean> selectAccountEvent = new ClickEvent<>();
    private final ClickEvent<AccountStatus> autoPayEvent = new ClickEvent<>();
    private final ClickEvent<AccountStatus> payMyBillEvent = new ClickEvent<>();
    private final ClickEvent<AccountStatus> alertClickEvent = new ClickEvent<>();

    public Overview getOverview() {
        return overview;
    }

    /** Starts a fresh overview; the screen fills in the account and its bill. */
    public void loadOverview() {
        overview = new Overview();
    }

    /** The address of the newest statement's PDF, or "" when none has one. */
    public String getBillUrl(List<BillPdfInfo.Statement> statements) {
        // Returns the first statement in list order that has a non-empty URL, and skips null
        // entries. A null list, an empty list, or one where no entry has a URL yields an empty
        // string.
        if (statements != null) {
            for (BillPdfInfo.Statement statement : statements) {
                if (statement != null && !TextUtils.isEmpty(statement.getUrl())) {
                    return statement.getUrl();
                }
            }
        }
        return "";
    }

    private AccountStatus accountStatus() {
        // A missing overview, account or status each map to UNKNOWN instead of throwing.
        if (overview == null || overview.getAccount() == null || overview.getAccount().getStatus() == null) {
            return AccountStatus.UNKNOWN;
        }
        // The status text is matched against the enum constant names, ignoring case, so a
        // lower-case spelling of a constant's name selects that constant. Text that matches no
        // name falls through to UNKNOWN.
        for (AccountStatus status : AccountStatus.values()) {
            if (status.name().equalsIgnoreCase(overview.getAccount().getStatus())) {
                return status;
            }
        }
        return AccountStatus.UNKNOWN;
    }

    public void onThirdPartyChargesClick(String message) {
        thirdPartyChargesEvent.setValue(message);
    }

    public void onViewBillClick() {
        viewBillEvent.setValue(accountStatus());
    }

    public void onSelectAccountClick() {
        selectAccountEvent.setValue(true);
    }

    public void onAutoPayClick() {
        autoPayEvent.setValue(accountStatus());
    }

    public void onPayMyBillClick() {
        payMyBillEvent.setValue(accountStatus());
    }

    public void onAlertClick() {
        alertClickEvent.setValue(accountStatus());
    }

    public LiveData<String> getThirdPartyChargesEvent() {
        return thirdPartyChargesEvent;
    }

    public LiveData<AccountStatus> getViewBillEvent() {
        return viewBillEvent;
    }

    public LiveData<Boolean> getSelectAccountEvent() {
        return selectAccountEvent;
    }

    public LiveData<AccountStatus> getAutoPayEvent() {
        return autoPayEvent;
    }

    public LiveData<AccountStatus> getPayMyBillEvent() {
        return payMyBillEvent;
    }

    public LiveData<AccountStatus> getAlertClickEvent() {
        return alertClickEvent;
    }

    /** A click: delivered once, so a screen re-created later does not act on it again. */
    private static class ClickEvent<T> extends MutableLiveData<T> {
        /**
         * One flag for the whole event, not one per observer. The first observer to run clears it,
         * so with two observers only one of them receives each value.
         */
        private boolean pending;

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            // LiveData hands its held value to an observer when that observer becomes active.
            // While pending is still true, that value is passed on, so a click set before the
            // screen observes is still delivered once.
            super.observe(owner, value -> {
                if (pending) {
                    pending = false;
                    observer.onChanged(value);
                }
            });
        }

        @Override
        public void setValue(T value) {
            // Raised before calling super, because setValue may call the wrapped observer at once
            // and that observer must see the flag already set.
            pending = true;
            super.setValue(value);
        }
    }
}
