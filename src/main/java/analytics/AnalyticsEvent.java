/*
 * Immutable analytics event holding an action, customer type, page name and content name, filled
 * only through its nested builder. The private constructor copies the builder's current values
 * through static accessors. Changing the builder after build() therefore leaves earlier events
 * unchanged, and any value never set stays null.
 */
package analytics;

public class AnalyticsEvent {
    private final String action;     // action_name
    private final String customerType; // customerType
    private final String pageName;  // page_name
    private final String contentName;  // content_name

    // Private constructor that takes a builder
    private AnalyticsEvent(AnalyticsEventBuilder builder) {
        // A null action here makes every AnalyticsManager log method drop the event.
        this.action = AnalyticsEventBuilder.getAction(builder);
        this.customerType = AnalyticsEventBuilder.getCustomerType(builder);
        this.pageName = AnalyticsEventBuilder.getPageName(builder);
        this.contentName = AnalyticsEventBuilder.getContentName(builder);
    }


    public String getContentName() {
        return contentName;
    }

    public String getCustomerType() {
        return customerType;
    }



    // Getters
    public String getAction() {
        return action;
    }

    public String getPageName() {
        return pageName;
    }

    // Builder class for AnalyticsEvent
    public static class AnalyticsEventBuilder {
        /**
         * All four start as null; setters return the builder so calls can be chained, and one
         * builder can build several events.
         */
        private String action;
        private String customerType;
        private String pageName;
        private String contentName;

        // Static methods to get builder values
        static String getContentName(AnalyticsEventBuilder builder) {
            return builder.contentName;
        }

        static String getCustomerType(AnalyticsEventBuilder builder) {
            return builder.customerType;
        }

        static String getAction(AnalyticsEventBuilder builder) {
            return builder.action;
        }

        static String getPageName(AnalyticsEventBuilder builder) {
            return builder.pageName;
        }

        // Build method
        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }

        // Builder methods
        public AnalyticsEventBuilder setContentName(String contentName) {
            this.contentName = contentName;
            return this;
        }

        public AnalyticsEventBuilder setCustomerType(String customerType) {
            this.customerType = customerType;
            return this;
        }

        public AnalyticsEventBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        public AnalyticsEventBuilder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }
    }
}
