/*
 * Holds two banner-item lists for home-screen alerts: suspended/inactive alerts and billing
 * alerts. Each getter returns a new ArrayList, empty when the stored list is null. Callers can
 * therefore add to or remove from the result without changing the stored list. The copy is
 * shallow, so the BannerItem objects themselves are shared.
 */
package com.galnodex.ctl_droid_wrap.model.dataModel;

import java.util.ArrayList;
import java.util.List;

import app.banner.BannerItem;

public class HomeAlertDataModelNew {

    List<BannerItem> mGetSuspendedInactiveBrightspeedAlerts;
    List<BannerItem> mShowBillingAlerts;

    /**
     * Leaves both lists null, which the getters turn into empty lists.
     */
    public HomeAlertDataModelNew() {
        // no-arg
    }

    public HomeAlertDataModelNew(List<BannerItem> getSuspendedInactiveBrightspeedAlerts, List<BannerItem> showBillingAlerts) {
        mGetSuspendedInactiveBrightspeedAlerts = getSuspendedInactiveBrightspeedAlerts;
        mShowBillingAlerts = showBillingAlerts;
    }

    public List<BannerItem> getSuspendedInactiveBrightspeedAlerts() {
        return mGetSuspendedInactiveBrightspeedAlerts == null ?
                new ArrayList<>()
                : new ArrayList<>(mGetSuspendedInactiveBrightspeedAlerts);
    }


    public List<BannerItem> showBillingAlerts() {
        return mShowBillingAlerts == null ?
                new ArrayList<>()
                : new ArrayList<>(mShowBillingAlerts);
    }
}
