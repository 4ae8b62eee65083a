package alerts;

/**
 * Component interface that injects AlertsFragment.
 */
public interface AlertsFragmentComponent {
    /**
     * Populates AlertsFragment's injectable fields, including its analytics tracker.
     */
    void inject(AlertsFragment alertsFragment);
}
