/*
 * Seven constants with no fields or methods; only their identity and declared order tell them
 * apart.
 */
package com.galnodex.ctl_droid_wrap.model.uiModel;

public enum FragmentType {
    MY_SERVICE_INTERNET,
    MY_SERVICE_PHONE,
    MY_SERVICE_ADD_ONS,
    BILL_LIST,
    PAYMENT_HISTORY_LIST,
    STREET_ADDRESS,
    PO_BOX
}
