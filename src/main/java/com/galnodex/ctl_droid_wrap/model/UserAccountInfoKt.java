/*
 * Builds a new UserAccount from a UserAccountInfo, and a null source is rejected through
 * Intrinsics. Number, nickname, profile type, order number, baid and the simplePayActs flag are
 * copied for every account.
 */
package com.galnodex.ctl_droid_wrap.model;

import com.galnodex.ctl_droid_wrap.model.uiModel.UserAccount;

import kotlin.jvm.internal.Intrinsics;

public final class UserAccountInfoKt {
    public static final UserAccount mapToUserAccount(UserAccountInfo info) {
        Intrinsics.checkNotNullParameter(info, "<this>");
        UserAccount account = new UserAccount();
        account.setNumber(info.getNumber());
        account.setNickName(info.getNickName());
        account.setProfileType(info.getProfileType());
        account.setOrderNumber(info.getOrderNumber());
        // Security question is carried over only for the default account
        if (info.isDefaultAccount()) {
            // For a non-default source this block is skipped, so the new account's default flag
            // and security question keep the values a fresh UserAccount starts with.
            account.setDefaultAccount(true);
            account.setSecurityQuestion(info.getSecurityQuestion());
        }

        account.setBaid(info.getBaid());
        account.setSimplePay_accts(info.getSimplePayActs());
        return account;
    }
}
