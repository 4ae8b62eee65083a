package analytics;

/**
 * Implementations add the brand prefix to action, page and content names but never to customer
 * type. Customer type is attached to every event, so it is set once and reused.
 */
public interface AnalyticsTracker {
    /**
     * Set the brand prefix added to tracked names ("brightspeed|" or empty)
     * @param isBrightSpeedState true if the customer is in a BrightSpeed state
     */
    void setBrandPrefix(boolean isBrightSpeedState);

    /**
     * Track a page view event
     * @param page The name of the page that was viewed
     */
    void trackPage(String page);

    /**
     * Track a user action event
     * @param screenName The name of the screen where the action occurred
     * @param action The action that was performed
     */
    void trackAction(String screenName, String action);

    /**
     * Track a system error event
     * @param errorMessage The error message that occurred
     */
    void trackError(String errorMessage);

    /**
     * Set the type of customer; an empty value is tracked as "Unknown"
     * @param customerType The type of customer to set
     */
    void setCustomerType(String customerType);

    /**
     * Track a page content view event
     * @param page The name of the page that was viewed
     * @param contentName The name of the content that was viewed
     */
    void trackPageContent(String page, String contentName);

    /**
     * Record whether a customer is signed in; signing out resets the customer type to "Unknown"
     * @param loggedIn true once signed in, false after sign-out
     */
    void setLoggedIn(boolean loggedIn);
}
