package com.galnodex.ctl_droid_wrap.model.dto.galnodexDotNetEmailAccount;

import bc.c_2;

/**
 * Each field is filled from the JSON key named in its c_2 annotation, so renaming a field in Java
 * leaves the mapping intact, but changing an annotation string breaks it.
 */
public class EmailAccountDto {

    @c_2("created")
    private long created;
    @c_2("email")
    private String email;
    @c_2("scope")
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
