package ui.schedule;

/**
 * Key of the schedule ViewModel, built from its class name.
 */
public final class ScheduleViewModelKey {
    /**
     * Derived from the class name, so renaming or moving the ViewModel changes the key.
     */
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ScheduleViewModelName.getViewModelClassName());
    }
}
