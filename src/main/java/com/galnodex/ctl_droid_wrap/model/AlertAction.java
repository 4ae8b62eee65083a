/*
 * Describes one button of an alert: its label is either a string resource id in title or literal
 * text in name, plus whether pressing it should close the alert.
 */
package com.galnodex.ctl_droid_wrap.model;

public class AlertAction {

    String name = "";
    int title;
    /**
     * Defaults to true, so the constructors that take no flag make a dismissing action.
     */
    Boolean shouldDismiss = true;

    public AlertAction(int title) {
        this.title = title;
    }

    public AlertAction(int title, boolean shouldDismiss) {
        this.title = title;
        this.shouldDismiss = shouldDismiss;
    }

    public AlertAction(String name) {
        this.name = name;
    }

    public AlertAction(String name, boolean shouldDismiss) {
        this.name = name;
        this.shouldDismiss = shouldDismiss;
    }


    public String getName() {
        return name;
    }

    public boolean getShouldDismiss() {
        return shouldDismiss;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShouldDismiss(boolean shouldDismss) {
        this.shouldDismiss = shouldDismss;
    }

}
