package com.galnodex.ctl_droid_wrap.model.dto.galnodexDotNetEmailAccount;

import com.google.gson.annotations.SerializedName;

/**
 * Each field is filled from the JSON key named in its SerializedName annotation, so renaming a field in Java
 * leaves the mapping intact, but changing an annotation string breaks it.
 */
public class EmailAccountDto {

    @SerializedName("created")
    private long created;
    @SerializedName("email")
    private String email;
    @SerializedName("scope")
    private String scope;

    public long getCreated() {
        return created;
    }

    public String getEmail() {
        return email;
    }

    public String getScope() {
        return scope;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
