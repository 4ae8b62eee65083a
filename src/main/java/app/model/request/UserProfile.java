/*
 * Profile details sent inside AccountProfileRequest, serialized by Gson with the annotated keys;
 * the fields are set but never read here.
 */
package app.model.request;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName(value = "webAuthenticationCode")
    private String webAuthenticationCode;

    @SerializedName(value = "loginName")
    private String loginName;

    @SerializedName(value = "emailAddress")
    private String emailAddress;

    /**
     * This field is a primitive, so it is false until set and, unlike the string fields, never
     * null. The key keeps the "is" prefix while the setter drops it.
     */
    @SerializedName(value = "isUseEmailAsUserId")
    private boolean isUseEmailAsUserId;

    @SerializedName(value = "firstName")
    private String firstName;

    @SerializedName(value = "lastName")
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
