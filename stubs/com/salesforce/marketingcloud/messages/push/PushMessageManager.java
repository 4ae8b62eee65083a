package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Stand-in for the Marketing Cloud SDK's push manager (see MarketingCloudSdk): holds the push
 * token and tells the SDK's pushes, which carry an "alert" entry in their data, from others.
 */
public final class PushMessageManager {

    private String pushToken;

    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && message.getData().containsKey("alert");
    }

    public void setPushToken(String token) {
        this.pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }
}
