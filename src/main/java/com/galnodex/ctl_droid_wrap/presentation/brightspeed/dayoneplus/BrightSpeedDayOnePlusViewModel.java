/*
 * Turns values from AppDataGateway into the strings both Brightspeed fragments display, link to
 * and track. Most getters return a gateway value as is. The slugs lowercase a value and replace
 * spaces with underscores, and the account suffix wraps a formatted user id in parentheses. The
 * account count decides between the single- and multi-account layouts.
 */
package com.galnodex.ctl_droid_wrap.presentation.brightspeed.dayoneplus;

import app.util.TextBuilder;

import app.util.TextHelper;

import app.base.BaseViewModel;

import app.repository.AppDataGateway;

import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import java.util.LinkedHashMap;

public class BrightSpeedDayOnePlusViewModel extends BaseViewModel {
    private final AppDataGateway repository;
    private final TextHelper formatter;

    public BrightSpeedDayOnePlusViewModel(AppDataGateway repo, TextHelper text) {
        repository = repo;
        formatter = text;
    }

    @Override
    public TextBuilder createState() {
        return uiState = new TextBuilder(this.getClass().getSimpleName());
    }

    public String getAccountName() {
        return repository.getStreetAddress();
    }

    public String getDeviceSlug() {
        // Example: "Main St 5" gives "main_st_5"; each single space is replaced, so two spaces in
        // a row give two underscores.
        if(!repository.getStreetAddress().isEmpty()) {
            return repository.getStreetAddress().toLowerCase().replaceAll(" ", "_");
        } else {
            return "";
        }
    }

    public String getAppStoreUrl() {
        return repository.getState();
    }

    public String getPlanTitle() {
        return repository.getWifiSsid();
    }

    public String getPlanSlug() {
        if(!repository.getWifiSsid().isEmpty()) {
            return repository.getWifiSsid().toLowerCase().replaceAll(" ", "_");
        } else {
            return "";
        }
    }

    public String getWebUrl() {
        return repository.getPlanName();
    }

    public String getAccountSuffix() {
        // A null user id gives an empty suffix instead of "()".
        if (repository.getUserId() == null) {
            return "";
        }

        return "("+ formatter.formatPhoneWithExtension(repository.getUserId()) + ")";
    }

    public String getHeadline() {
        return repository.getLastName2();
    }

    public String getSubtitle() {
        return repository.getCity();
    }

    public String getFooter() {
        return repository.getNickName2();
    }

    public boolean hasMultipleAccounts() {
        LinkedHashMap<String, UserAccount> accounts = repository.getAccountsMap();
        // A null map and a map with one entry both return false; only two or more entries return
        // true.
        return accounts != null && repository.getAccountsMap().size() > 1;
    }
}
