/*
 * Public navigation flags for step 1, step 2 and scan, all initially false.
 */
package com.galnodex.ctl_droid_wrap.model;

public class Navigate {

    public boolean navigateToStep1 = false;
    public boolean navigateToStep2 = false;
    public boolean navigateToScan = false;

}
