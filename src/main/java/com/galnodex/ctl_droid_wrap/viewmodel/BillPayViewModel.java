/*
 * Holds the prepaid bill screen's state and turns its taps into LiveData events. Each click
 * handler sets one stream: four streams carry a fresh BillPayEvent and three carry true, and the
 * screen observes the getters. The content of the pages lives in two BaseObservable holders,
 * UiState and PastStatementsState. Both are created once with the view model and shared by the
 * pages, and their setters refresh data-bound views through notifyChange. billInfo is the
 * exception: it stays null until loadBillInfo creates it.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * The prepaid bill screen and its pages (next statement, past statements, transaction history):
 * what the next-statement page shows ({@link UiState}), the past statements' state and the taps of
 * all of them as events.
 */
public class BillPayViewModel extends ViewModel {
    /**
     * Not final, because loadBillInfo replaces the whole LiveData object; an observer must call
     * getBillInfo after loadBillInfo has run to get the instance holding true.
     */
    private MutableLiveData<Boolean> billInfo;
    /**
     * Final and built here, so every page that asks for it binds to the same object and sees the
     * others' writes.
     */
    private final UiState uiState = new UiState();
    private final PastStatementsState pastStatementsState = new PastStatementsState();
    /**
     * These four streams get a new BillPayEvent on each tap. The object has no fields, so it only
     * tells observers that a tap happened.
     */
    private final MutableLiveData<BillPayEvent> callUsEvent = new MutableLiveData<>();
    private final MutableLiveData<BillPayEvent> chatEvent = new MutableLiveData<>();
    private final MutableLiveData<BillPayEvent> managePaymentEvent = new MutableLiveData<>();
    private final MutableLiveData<BillPayEvent> suspendedPaymentEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> makePaymentEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> returnLabelEvent = new MutableLiveData<>();

    /** Marks the bill screen as set up (a restored view model keeps it). */
    public void loadBillInfo() {
        // Creates a new LiveData already holding true instead of setting a value, so a second call
        // replaces the instance again.
        billInfo = new MutableLiveData<>(true);
    }

    /** Null until loadBillInfo ran. */
    public LiveData<Boolean> getBillInfo() {
        return billInfo;
    }

    public UiState getUiState() {
        return uiState;
    }

    public PastStatementsState getPastStatementsState() {
        return pastStatementsState;
    }

    public void onCallUsClick() {
        // setValue must run on the main thread, which holds for click handlers called from
        // layouts.
        callUsEvent.setValue(new BillPayEvent());
    }

    public void onChatClick() {
        chatEvent.setValue(new BillPayEvent());
    }

    public void onManagePaymentClick() {
        managePaymentEvent.setValue(new BillPayEvent());
    }

    public void onSuspendedPaymentClick() {
        suspendedPaymentEvent.setValue(new BillPayEvent());
    }

    public void onMakePaymentClick() {
        // Setting true again on each tap still notifies observers, since LiveData dispatches on
        // every setValue whether or not the value is equal.
        makePaymentEvent.setValue(true);
    }

    public void onRefreshClick() {
        refreshEvent.setValue(true);
    }

    public void onReturnLabelClick() {
        returnLabelEvent.setValue(true);
    }

    public LiveData<BillPayEvent> getCallUsEvent() {
        return callUsEvent;
    }

    public LiveData<BillPayEvent> getChatEvent() {
        return chatEvent;
    }

    public LiveData<BillPayEvent> getManagePaymentEvent() {
        return managePaymentEvent;
    }

    public LiveData<BillPayEvent> getSuspendedPaymentEvent() {
        return suspendedPaymentEvent;
    }

    /** The make-payment taps; the page's links post to it too. */
    public MutableLiveData<Boolean> getMakePaymentEvent() {
        return makePaymentEvent;
    }

    public LiveData<Boolean> getRefreshEvent() {
        return refreshEvent;
    }

    public LiveData<Boolean> getReturnLabelEvent() {
        return returnLabelEvent;
    }

    /** What the next-statement page shows; each change notifies the page's binding. */
    public static class UiState extends BaseObservable {
        /**
         * Java defaults these fields to false or null. Before any setter runs, the page reads as
         * not loaded, not suspended, not inactive, and with no texts.
         */
        private boolean dataLoaded;
        private boolean suspended;
        private boolean inactive;
        private boolean tablet;
        private boolean nextStatementHidden;
        private CharSequence statusTitle;
        private CharSequence statusMessage;
        private CharSequence introText;
        private CharSequence subscriptionText;
        private String expiringPaymentText;
        private String nextPaymentAmount;

        public boolean isDataLoaded() {
            return dataLoaded;
        }

        public void setDataLoaded(boolean dataLoaded) {
            // notifyChange, from BaseObservable, tells bindings that all properties changed, so
            // each setter refreshes every expression bound to this state, not just this field.
            this.dataLoaded = dataLoaded;
            notifyChange();
        }

        public boolean isSuspended() {
            return suspended;
        }

        public void setSuspended(boolean suspended) {
            this.suspended = suspended;
            notifyChange();
        }

        public boolean isInactive() {
            return inactive;
        }

        public void setInactive(boolean inactive) {
            this.inactive = inactive;
            notifyChange();
        }

        public boolean isTablet() {
            return tablet;
        }

        public void setTablet(boolean tablet) {
            this.tablet = tablet;
            notifyChange();
        }

        public boolean isNextStatementHidden() {
            return nextStatementHidden;
        }

        public void setNextStatementHidden(boolean nextStatementHidden) {
            this.nextStatementHidden = nextStatementHidden;
            notifyChange();
        }

        public CharSequence getStatusTitle() {
            return statusTitle;
        }

        public void setStatusTitle(CharSequence statusTitle) {
            this.statusTitle = statusTitle;
            notifyChange();
        }

        public CharSequence getStatusMessage() {
            return statusMessage;
        }

        public void setStatusMessage(CharSequence statusMessage) {
            this.statusMessage = statusMessage;
            notifyChange();
        }

        public CharSequence getIntroText() {
            return introText;
        }

        public void setIntroText(CharSequence introText) {
            this.introText = introText;
            notifyChange();
        }

        public CharSequence getSubscriptionText() {
            return subscriptionText;
        }

        public void setSubscriptionText(CharSequence subscriptionText) {
            this.subscriptionText = subscriptionText;
            notifyChange();
        }

        public String getExpiringPaymentText() {
            return expiringPaymentText;
        }

        public void setExpiringPaymentText(String expiringPaymentText) {
            this.expiringPaymentText = expiringPaymentText;
            notifyChange();
        }

        public String getNextPaymentAmount() {
            return nextPaymentAmount;
        }

        /** The next payment's amount; setting it means the statement data has loaded. */
        public void setNextPaymentAmount(String nextPaymentAmount) {
            // Writes the field directly instead of calling setDataLoaded, so the amount and the
            // loaded flag change together under a single notifyChange. For example, starting from
            // dataLoaded false, one call with an amount leaves isDataLoaded true after one
            // notification. A later setDataLoaded(false) can still clear the flag.
            this.nextPaymentAmount = nextPaymentAmount;
            this.dataLoaded = true;
            notifyChange();
        }
    }

    /** The past statements page: its statement groups, or that there are none (and whether filtering emptied them). */
    public static class PastStatementsState extends BaseObservable {
        /**
         * The element type of the groups is not fixed here.
         */
        private List<?> groups;
        private boolean noData;
        private boolean filteredOut;

        public List<?> getGroups() {
            return groups;
        }

        /**
         * Leaves noData and filteredOut as they were; they change only through setNoData.
         */
        public void setGroups(List<?> groups) {
            this.groups = groups;
            notifyChange();
        }

        public boolean isNoData() {
            return noData;
        }

        public boolean isFilteredOut() {
            return filteredOut;
        }

        /**
         * Sets both flags under one notification, so a binding never sees noData updated while
         * filteredOut still holds its old value. For example, setNoData(true, true) marks an empty
         * list caused by filtering, and setNoData(true, false) marks a list with nothing in it.
         */
        public void setNoData(boolean noData, boolean filteredOut) {
            this.noData = noData;
            this.filteredOut = filteredOut;
            notifyChange();
        }
    }
}
