/*
 * Turns the repository's stored alerts into rows for an alerts list, and looks up an order's
 * extended status by order id. buildAlertList returns either one empty-state row when no alerts
 * are stored, or one item row per stored alert in the repository's iteration order. Each item row
 * carries the alert's list title, its description and the alert object itself.
 */
package com.galnodex.ctl_droid_wrap.presentation.alertslist;

import app.base.BaseViewModel;

import com.galnodex.ctl_droid_wrap.model.HomeAlertsModelKt;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProductOrder;
import com.galnodex.ctl_droid_wrap.presentation.orderdetail.change.OrderDetailsChangeState;

import viewtypes.ChangeItemType;

import eg.m_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import repository.MainRepository;

import util.DateUtils;

public final class AlertsViewModelKt extends BaseViewModel<OrderDetailsChangeState> {
    private final MainRepository mainRepository;

    public AlertsViewModelKt(MainRepository mainRepository) {
        m_2.f(mainRepository, "mainRepository");
        this.mainRepository = mainRepository;
    }

    public final List<DateUtils> buildAlertList() {
        ArrayList arrayList = new ArrayList();
        // A null list and a zero-size list are handled the same way, so the caller always gets at
        // least one row. For example, an empty stored list gives a single row with type EMPTY and
        // the empty state set.
        if(mainRepository.getStoredAlertList() == null || mainRepository.getStoredAlertList().size() == 0) {
            DateUtils createOrderDetailViewModel = new DateUtils(null, null, null, null, null, false, 63, null);
            createOrderDetailViewModel.setItemType(ChangeItemType.EMPTY);
            createOrderDetailViewModel.setEmptyState(true);
            arrayList.add(createOrderDetailViewModel);
        } else {
            // Each stored element is cast to HomeAlertsModelKt, so the stored list must hold only
            // that type.
            for(Iterator it = mainRepository.getStoredAlertList().iterator(); it.hasNext(); ) {
                Object next = it.next();
                m_2.e(next, "mainRepository.storedAlertList");
                final HomeAlertsModelKt homeAlertsModelKt = (HomeAlertsModelKt) next;
                DateUtils createOrderDetailViewModel2 = new DateUtils(null, null, null, null, null, false, 63, null);
                createOrderDetailViewModel2.setTitle(homeAlertsModelKt.getListTitle());
                createOrderDetailViewModel2.setDescription(homeAlertsModelKt.getListDescription());
                createOrderDetailViewModel2.setEmptyState(false);
                createOrderDetailViewModel2.setAlert(homeAlertsModelKt);
                createOrderDetailViewModel2.setItemType(ChangeItemType.ITEM);
                arrayList.add(createOrderDetailViewModel2);
            }
        }
        return arrayList;
    }

    /**
     * Returns null when no order is mapped to the id, otherwise the order's statusEx boxed.
     * Callers must handle null because there is no default code.
     */
    public final Integer getOrderStatusEx(String str) {
        m_2.f(str, "orderId");
        ProductOrder productOrder = mainRepository.getProductOrderMap().get(str);
        if(productOrder != null) {
            return Integer.valueOf(productOrder.getStatusEx());
        }
        return null;
    }
}
