/*
 * Mutable holder for one customer account's details. Every String field starts empty and the
 * profile type starts as POST_PAID. The setters for these reference fields pass their argument to
 * Intrinsics.checkNotNullParameter, which throws on null, so the getters cannot return null. The
 * two boolean flags start false and accept any value. mapToUserAccount in UserAccountInfoKt reads
 * the fields through the getters to build a UserAccount.
 */
package com.galnodex.ctl_droid_wrap.model;

import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import kotlin.jvm.internal.Intrinsics;

public final class UserAccountInfo {

    private String number = "";
    private String nickName = "";
    /**
     * An account whose profile type is never set is treated as POST_PAID by anything that reads
     * this getter.
     */
    private ProfileType profileType = ProfileType.POST_PAID;
    private String orderNumber = "";


    /**
     * Decides whether mapToUserAccount copies the security question. When this is false, the
     * question stays behind.
     */
    private boolean isDefaultAccount;
    private String securityQuestion = "";


    private String baid = "";

    private boolean simplePayActs;

    private String analyticsCustomerType = "";

    public final String getAnalyticsCustomerType() {
        return this.analyticsCustomerType;
    }

    public final String getBaid() {
        return this.baid;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    public final ProfileType getProfileType() {
        return this.profileType;
    }

    public final String getSecurityQuestion() {
        return this.securityQuestion;
    }

    public final boolean getSimplePayActs() {
        return this.simplePayActs;
    }

    public final boolean isDefaultAccount() {
        return this.isDefaultAccount;
    }

    public final void setAnalyticsCustomerType(String analyticsCustomerType) {
        // "<set-?>" is the parameter label Intrinsics puts in the exception message when a null is
        // rejected. The same check guards each of the setters below that take an object.
        Intrinsics.checkNotNullParameter(analyticsCustomerType, "<set-?>");
        this.analyticsCustomerType = analyticsCustomerType;
    }

    public final void setBaid(String baid) {
        Intrinsics.checkNotNullParameter(baid, "<set-?>");
        this.baid = baid;
    }

    public final void setDefaultAccount(boolean isDefaultAccount) {
        this.isDefaultAccount = isDefaultAccount;
    }

    public final void setNickName(String nickName) {
        Intrinsics.checkNotNullParameter(nickName, "<set-?>");
        this.nickName = nickName;
    }

    public final void setNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "<set-?>");
        this.number = number;
    }

    public final void setOrderNumber(String orderNumber) {
        Intrinsics.checkNotNullParameter(orderNumber, "<set-?>");
        this.orderNumber = orderNumber;
    }

    public final void setProfileType(ProfileType profileType) {
        Intrinsics.checkNotNullParameter(profileType, "<set-?>");
        this.profileType = profileType;
    }

    public final void setSecurityQuestion(String securityQuestion) {
        Intrinsics.checkNotNullParameter(securityQuestion, "<set-?>");
        this.securityQuestion = securityQuestion;
    }

    public final void setSimplePayActs(boolean simplePayActs) {
        this.simplePayActs = simplePayActs;
    }
}
