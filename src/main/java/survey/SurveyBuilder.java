/*
 * A mutable holder of seven customer and device strings, with one setter for each field. Each
 * field stays null until its setter runs, and a later call replaces the earlier value. The setters
 * assign their argument as given, null included.
 */
package survey;

/**
 * What the feedback survey is told about the customer and the device.
 */
public class SurveyBuilder {
    private String customerId;
    private String phoneNumber;
    private String deviceInfo;
    private String email;
    private String userName;
    private String appVersion;
    private String userAgent;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
