/*
 * Mutable request body carrying a nickname, an account number and a user name. Callers fill it
 * through the setters, and Gson serializes the private fields directly under their annotated keys.
 * Renaming a getter or setter therefore does not change the JSON.
 */
package com.galnodex.ctl_droid_wrap.model.settingRequest;

import com.google.gson.annotations.SerializedName;

public class UpdateAccountNickNameRequest {

    /**
     * No constructor is declared, so every field stays null until its setter is called.
     */
    @SerializedName("nickName")
    private String nickName;

    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("userName")
    private String userName;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
