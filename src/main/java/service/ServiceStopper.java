package service;

/**
 * Ends what a monitor service left on screen: the notification it posted under the given id.
 */
public interface ServiceStopper {

    /**
     * Takes the id the monitor service posted its notification under.
     */
    void stop(int notificationId);
}
