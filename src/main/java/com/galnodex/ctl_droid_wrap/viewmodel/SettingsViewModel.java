/*
 * Serves two screens from one view model: the prepaid overview's OverviewState with its account
 * and payment link, and both screens' taps as LiveData events. initState must run before
 * setupPaymentAccountLink, which does nothing without a state. setAccount should also come first,
 * since the link is built from that account's number. The link's tap and onPaymentClick both post
 * on paymentEvent, so its observer cannot tell them apart. getReturnLabelClicked shares
 * returnLabelEvent with getReturnLabelEvent.
 */
package com.galnodex.ctl_droid_wrap.viewmodel;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.model.AccountDetailsResponse;

/**
 * The prepaid overview and settings screens: what the overview shows (its {@link OverviewState})
 * and the taps of both screens as events for the activity.
 */
public class SettingsViewModel extends ViewModel {
    /**
     * Null until initState. Each call replaces it rather than clearing it, and any link built
     * earlier is lost with the old instance.
     */
    private OverviewState overviewState;
    private AccountDetailsResponse account;
    private final MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> returnLabelEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> paymentEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> restoreServiceEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> viewHistoryEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> viewStatementEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> notificationEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> updatePaymentMethodEvent = new MutableLiveData<>();

    /** Starts a fresh overview state (a restored view model keeps its own). */
    public void initState() {
        overviewState = new OverviewState();
    }

    /** Null until initState ran. */
    public OverviewState getOverviewState() {
        return overviewState;
    }

    /** The prepaid account the overview shows. */
    public void setAccount(AccountDetailsResponse account) {
        // Stored only. The payment link reads it when setupPaymentAccountLink next runs, not on
        // this call.
        this.account = account;
    }

    public AccountDetailsResponse getAccount() {
        return account;
    }

    /**
     * The payment account line: the account number as a link that records the tap under the given
     * tracking name and opens the payment method screen. The greeting's name, the signed-in
     * profile's first name, is taken here too.
     */
    public void setupPaymentAccountLink(final GalnoDex galnoDex, final String trackingName) {
        // Without a state there is nowhere to put the name or the link, so nothing is set, not
        // even the display name.
        if (overviewState == null) {
            return;
        }
        // The name is set only when the whole profile chain is present. Otherwise the name from an
        // earlier call stays.
        if (galnoDex != null && galnoDex.getUserProfile() != null && galnoDex.getUserProfile().getContact() != null) {
            overviewState.setDisplayName(galnoDex.getUserProfile().getContact().getFirstName());
        }
        // A missing step anywhere in the account chain gives null, which is handled like an empty
        // number below.
        String number = account != null && account.getBillingDetails() != null
                && account.getBillingDetails().getAccount() != null
                ? account.getBillingDetails().getAccount().getAccountNumber() : null;
        // With no number, the link is cleared to null rather than left from an earlier call, so a
        // changed account cannot keep showing the previous number.
        if (TextUtils.isEmpty(number)) {
            overviewState.setPaymentAccountLink(null);
            return;
        }
        SpannableString link = new SpannableString(number);
        // The span covers the whole number: for "12345678" it runs from 0 to 8.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        link.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tracking is skipped when no GalnoDex was given, but the payment event still
                // fires.
                if (galnoDex != null) {
                    galnoDex.trackAction(trackingName);
                }
                paymentEvent.setValue(true);
            }
        }, 0, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        overviewState.setPaymentAccountLink(link);
    }

    public void onRefreshClick() {
        // These tap events carry only true, so the event that was posted is the whole message.
        refreshEvent.setValue(true);
    }

    public void onReturnLabelClick() {
        returnLabelEvent.setValue(true);
    }

    public void onPaymentClick() {
        paymentEvent.setValue(true);
    }

    public void onRestoreServiceClick() {
        restoreServiceEvent.setValue(true);
    }

    public void onViewHistoryClick() {
        viewHistoryEvent.setValue(true);
    }

    public void onViewStatementClick() {
        viewStatementEvent.setValue(true);
    }

    public void onNotificationClick() {
        notificationEvent.setValue(true);
    }

    public void onUpdatePaymentMethodClick() {
        updatePaymentMethodEvent.setValue(true);
    }

    public LiveData<Boolean> getRefreshEvent() {
        return refreshEvent;
    }

    public LiveData<Boolean> getReturnLabelEvent() {
        return returnLabelEvent;
    }

    public LiveData<Boolean> getPaymentEvent() {
        return paymentEvent;
    }

    public LiveData<Boolean> getRestoreServiceEvent() {
        return restoreServiceEvent;
    }

    public LiveData<Boolean> getViewHistoryEvent() {
        return viewHistoryEvent;
    }

    public LiveData<Boolean> getViewStatementEvent() {
        return viewStatementEvent;
    }

    public LiveData<Boolean> getNotificationEvent() {
        return notificationEvent;
    }

    public LiveData<Boolean> getUpdatePaymentMethodEvent() {
        return updatePaymentMethodEvent;
    }

    /**
     * Null until loadSettings. Each call replaces the LiveData, so an observer attached to an
     * earlier one no longer hears of it.
     */
    private MutableLiveData<Boolean> settingsData;
    private final MutableLiveData<Boolean> callEvent = new MutableLiveData<>();
    private final MutableLiveData<Boolean> chatEvent = new MutableLiveData<>();

    /** Marks the settings screen's content as set up (a restored view model keeps it). */
    public void loadSettings() {
        settingsData = new MutableLiveData<>(true);
    }

    /** Null until loadSettings ran. */
    public LiveData<Boolean> getSettingsData() {
        return settingsData;
    }

    public void onCallClick() {
        callEvent.setValue(true);
    }

    public void onChatClick() {
        chatEvent.setValue(true);
    }

    /**
     * Backed by callEvent, which keeps its last true, so an observer attaching later still
     * receives the most recent tap.
     */
    public LiveData<Boolean> getCallClicked() {
        return callEvent;
    }

    public LiveData<Boolean> getChatClicked() {
        return chatEvent;
    }

    /** The same as getReturnLabelEvent (the settings screen's name). */
    public LiveData<Boolean> getReturnLabelClicked() {
        return returnLabelEvent;
    }

    /**
     * What the prepaid overview shows: which sections are visible and their texts. Each change
     * notifies the binding, which applies it to the views.
     */
    public static class OverviewState extends BaseObservable {
        /**
         * A fresh state has every flag false and every text null until the screen sets them.
         */
        private boolean hasServices;
        private boolean alertVisible;
        private boolean paymentMethodVisible;
        private boolean inactive;
        private boolean suspended;
        private String accountName;
        private String displayName;
        /**
         * CharSequence rather than String, so styled or clickable text keeps its spans, such as
         * the SpannableString built by setupPaymentAccountLink.
         */
        private CharSequence paymentFailedTitle;
        private CharSequence restoreMessage;
        private CharSequence paymentAccountLink;

        public boolean isHasServices() {
            return hasServices;
        }

        public void setHasServices(boolean hasServices) {
            this.hasServices = hasServices;
            // notifyChange reports every property of the object as changed, not only this one.
            // Each setter therefore makes the binding re-read all of them, and setting an
            // unchanged value still notifies.
            notifyChange();
        }

        public boolean isAlertVisible() {
            return alertVisible;
        }

        public void setAlertVisible(boolean alertVisible) {
            this.alertVisible = alertVisible;
            notifyChange();
        }

        public boolean isPaymentMethodVisible() {
            return paymentMethodVisible;
        }

        public void setPaymentMethodVisible(boolean paymentMethodVisible) {
            this.paymentMethodVisible = paymentMethodVisible;
            notifyChange();
        }

        public boolean isInactive() {
            return inactive;
        }

        public void setInactive(boolean inactive) {
            this.inactive = inactive;
            notifyChange();
        }

        public boolean isSuspended() {
            return suspended;
        }

        public void setSuspended(boolean suspended) {
            this.suspended = suspended;
            notifyChange();
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
            notifyChange();
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
            notifyChange();
        }

        public CharSequence getPaymentFailedTitle() {
            return paymentFailedTitle;
        }

        public void setPaymentFailedTitle(CharSequence paymentFailedTitle) {
            this.paymentFailedTitle = paymentFailedTitle;
            notifyChange();
        }

        public CharSequence getRestoreMessage() {
            return restoreMessage;
        }

        public void setRestoreMessage(CharSequence restoreMessage) {
            this.restoreMessage = restoreMessage;
            notifyChange();
        }

        public CharSequence getPaymentAccountLink() {
            return paymentAccountLink;
        }

        public void setPaymentAccountLink(CharSequence paymentAccountLink) {
            this.paymentAccountLink = paymentAccountLink;
            // Set to null when the account has no number, so bindings have to cope with a null
            // link.
            notifyChange();
        }
    }
}
