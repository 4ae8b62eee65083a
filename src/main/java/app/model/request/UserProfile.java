package app.model.request;

import bc.c_2;

/**
 * Profile section of AccountProfileRequest; each key comes from the annotation, not the Java field
 * name.
 */
public class UserProfile {
    @c_2(value = "webAuthenticationCode")
    private String webAuthenticationCode;

    @c_2(value = "loginName")
    private String loginName;

    @c_2(value = "emailAddress")
    private String emailAddress;

    /**
     * A boolean defaults to false when its setter is never called, while unset strings stay null.
     */
    @c_2(value = "isUseEmailAsUserId")
    private boolean isUseEmailAsUserId;

    @c_2(value = "firstName")
    private String firstName;

    @c_2(value = "lastName")
    private String lastName;

    public void setWebAuthenticationCode(String webAuthenticationCode) {
        this.webAuthenticationCode = webAuthenticationCode;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setUseEmailAsUserId(boolean useEmailAsUserId) {
        isUseEmailAsUserId = useEmailAsUserId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
