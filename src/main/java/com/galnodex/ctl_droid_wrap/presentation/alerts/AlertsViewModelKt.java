/*
 * Turns the repository's alert banners into rows for the alerts list and looks up product-order
 * statuses by id. Both methods read AppDataGateway on each call and keep no state of their own.
 */
package com.galnodex.ctl_droid_wrap.presentation.alerts;

import app.alerts.AlertsListDataModel;

import app.banner.BannerItem;

import app.base.ErrorHandlingViewModel;

import com.galnodex.ctl_droid_wrap.model.uiModel.ProductOrder;
import com.galnodex.ctl_droid_wrap.presentation.orderdetail.VisibilityState;

import java.util.ArrayList;
import java.util.List;

import app.repository.AppDataGateway;

import app.ui.ListItemType;

public final class AlertsViewModelKt extends ErrorHandlingViewModel<VisibilityState> {
    private final AppDataGateway mainRepository;

    public AlertsViewModelKt(AppDataGateway mainRepository) {
        super();
        this.mainRepository = mainRepository;
    }

    /**
     * Builds one ITEM row per banner, with the title from the link and the subtitle from the
     * footer. A null or empty alert list instead yields a single EMPTY row flagged as empty, so
     * the caller always gets at least one entry.
     */
    public final List<AlertsListDataModel> getAlertItems() {
        List<AlertsListDataModel> arrayList = new ArrayList<>();
        if (this.mainRepository.getAlertList() != null
                && this.mainRepository.getAlertList().size() != 0) {
            for (BannerItem bannerItem : this.mainRepository.getAlertList()) {
                AlertsListDataModel alertsListDataModel = new AlertsListDataModel();
                alertsListDataModel.setAlertTitle(bannerItem.getLink());
                alertsListDataModel.setAlertSubtitle(bannerItem.getFooter());
                alertsListDataModel.setAlertListEmpty(false);
                alertsListDataModel.setAlertData(bannerItem);
                alertsListDataModel.setListViewTypes(ListItemType.ITEM);
                arrayList.add(alertsListDataModel);
            }
            return arrayList;
        }
        AlertsListDataModel alertsListDataModel2 = new AlertsListDataModel();
        alertsListDataModel2.setListViewTypes(ListItemType.EMPTY);
        alertsListDataModel2.setAlertListEmpty(true);
        arrayList.add(alertsListDataModel2);
        return arrayList;
    }

    /**
     * Looks the id up in the product-order map and boxes its extended status; an id with no order,
     * or a null id the map accepts, yields null, which callers treat as no status.
     */
    public final Integer getOrderStatus(String orderId) {
        ProductOrder order = this.mainRepository.getProductOrders().get(orderId);
        return order != null ? Integer.valueOf(order.getStatusEx()) : null;
    }
}
