/*
 * Supplies a fixed class-name string, which ScheduleViewModelKey returns after a not-null check.
 */
package ui.schedule;

public final class ScheduleViewModelName {
    /**
     * Returns the ViewModel class name
     */
    public static String getViewModelClassName() {
        return "com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.melvizo.createeditschedule.ScheduleViewModel";
    }
}
