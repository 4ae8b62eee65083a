package com.galnodex.ctl_droid_wrap.presentation.broadbandfacts;

import com.galnodex.ctl_droid_wrap.model.uiModel.InternetProduct;

import repository.AppCompositeRepository;

import app.base.BaseViewModel;

/**
 * Supplies the broadband facts label and a file name for the current account, both read from the
 * repository on every call.
 */
public final class BroadbandFactsViewModelKt extends BaseViewModel<Object> {

    private final AppCompositeRepository appCompositeRepository;

    public BroadbandFactsViewModelKt(AppCompositeRepository appCompositeRepository) {
        this.appCompositeRepository = appCompositeRepository;
    }

    // broadband facts label of the current internet product, or empty when there is none
    public final String getBroadbandFactsLabel() {
        // A missing product or a missing label both give an empty string, so callers never receive
        // null.
        InternetProduct product = appCompositeRepository.getInternetProduct();
        String label = product != null ? product.getBroadbandFactsLabel() : null;
        return label != null ? label : "";
    }

    // builds the broadband facts name from the account number
    public final String getBroadbandFactsFileName() {
        // The account number is appended as is; a null number yields the text "null" in the name.
        return "Broadband_Facts_for_Acct_" + appCompositeRepository.getAccountNumber();
    }
}
