package ui.schedule;

/**
 * Key of the schedule ViewModel, built from its class name.
 */
public final class ScheduleViewModelKey implements ef.a_2 {
    /**
     * Derived from the class name, so renaming or moving the ViewModel changes the key.
     */
    public static String getViewModelKey() {
        return ee.b_2.c(ScheduleViewModelName.getViewModelClassName());
    }
}
