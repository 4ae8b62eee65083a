package com.galnodex.ctl_droid_wrap.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galnodex.ctl_droid_wrap.model.uiModel.AccountStatus;

/**
 * The prepaid home screen: its heading and whether the summary shows ({@link HomeModel}), and the
 * account's status.
 */
public class SimplePayViewModel extends ViewModel {
    /**
     * Null until initialize runs.
     */
    private HomeModel homeModel;
    /**
     * setAccountStatus uses setValue, so it must run on the main thread.
     */
    private final MutableLiveData<AccountStatus> accountStatus = new MutableLiveData<>();

    /** Starts a fresh home model (a restored view model keeps its own). */
    public void initialize() {
        homeModel = new HomeModel();
    }

    /** Null until initialize ran. */
    public HomeModel getHomeModel() {
        return homeModel;
    }

    public LiveData<AccountStatus> getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(AccountStatus status) {
        accountStatus.setValue(status);
    }

    /** The home screen's heading (the greeting, or the section the footer opened) and its summary's visibility. */
    public static class HomeModel extends BaseObservable {
        /**
         * Starts empty rather than null.
         */
        private String heading = "";
        /**
         * Holds one of View's visibility constants (VISIBLE, INVISIBLE, GONE) and starts visible.
         */
        private int summaryVisibility = View.VISIBLE;

        public String getHeading() {
            return heading;
        }

        public void setHeading(String heading) {
            this.heading = heading;
            // notifyChange refreshes every bound property, even when the value did not change.
            notifyChange();
        }

        public int getSummaryVisibility() {
            return summaryVisibility;
        }

        public void setSummaryVisibility(int summaryVisibility) {
            this.summaryVisibility = summaryVisibility;
            notifyChange();
        }
    }
}
