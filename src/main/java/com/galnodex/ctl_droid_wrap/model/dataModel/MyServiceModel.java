/*
 * Decides which service sections to show from the Products lists. The internet and phone sections
 * appear when their lists are non-empty, and add-ons need internet products plus the isC2EAccount
 * flag.
 */
package com.galnodex.ctl_droid_wrap.model.dataModel;

import app.util.TextHelper;

import com.galnodex.ctl_droid_wrap.model.uiModel.Products;

public class MyServiceModel {

    TextHelper stringUtils;
    boolean isC2EAccount;
    Products products;

    public MyServiceModel(Products products, boolean isC2EAccount, TextHelper stringUtils) {
        this.products = products;
        this.stringUtils = stringUtils;
        this.isC2EAccount = isC2EAccount;
    }

    public boolean isAddOnVisible() {
        return isInternetVisible() && isC2EAccount;
    }

    public boolean isInternetVisible() {
        return products.getInternetProducts().size() > 0;
    }

    public boolean isPhoneVisible() {
        return products.getPhoneProducts().size() > 0;
    }

}
