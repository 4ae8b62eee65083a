/*
 * Returns the access schedule view model's fully qualified class name as a constant.
 */
package app.melvizo;

public final class AccessScheduleViewModelName {
    public static String getClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.AccessScheduleViewModel";
    }
}
