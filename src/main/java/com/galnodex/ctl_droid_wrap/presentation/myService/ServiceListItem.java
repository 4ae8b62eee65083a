/*
 * Row types for a services list: a header holding only its position, and a detail row with texts
 * plus selected and expanded flags, both false at first.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService;

import app.ui.ErrorHolder;

abstract public class ServiceListItem extends ErrorHolder {

    static public class ServiceHeaderItem extends ServiceListItem {
        int position;
    }

    static public class ServiceDetailItem extends ServiceListItem {
        int position;
        String title;
        String subtitle;
        String footer;
        boolean selected = false;
        boolean expanded = false;
    }
}
