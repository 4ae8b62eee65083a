/*
 * Handles Firebase Cloud Messaging callbacks for the app. Each received message is checked with
 * PushMessageManager.isMarketingCloudPush. A Marketing Cloud message is shown from its data map
 * once the Marketing Cloud SDK is available; any other message is shown from its notification
 * payload. New registration tokens are handed to the SDK's push manager inside an asynchronous
 * requestSdk callback.
 */
package com.galnodex.ctl_droid_wrap.custom;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

/**
 * Receives FCM messages and token updates, routing Marketing Cloud pushes and plain Firebase
 * pushes to NotificationHelper.
 */
public class MarketingCloudMessagingService extends FirebaseMessagingService {

    private static final String TAG = MarketingCloudMessagingService.class.getSimpleName();

    private void showMarketingCloudPush(RemoteMessage remoteMessage, MarketingCloudSdk cloudSdk) {
        marketing.NotificationHelper pushNotifier = new marketing.NotificationHelper(this);
        // The title falls back to an empty string only when the data has no "alert" entry, and in
        // that case the body passed is null too. For example, with alert "Bill due" and title
        // "Reminder", both are shown as given.
        pushNotifier.showNotification(remoteMessage.getData().get("alert") == null ? "" : remoteMessage.getData().get("title"), remoteMessage.getData().get("alert"));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        String message = "isMarketingCloudPush  " + remoteMessage.getData();
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            String titleMessage = "isMarketingCloudPush  " + remoteMessage.getData().get("title");
            // Display waits until requestSdk hands back a ready SDK instance, so the notification
            // appears in the callback rather than during this call.
            MarketingCloudSdk.requestSdk(cloudSdk -> showMarketingCloudPush(remoteMessage, cloudSdk));
        } else {
            // Non-Marketing-Cloud messages are read through getNotification(), which is null for
            // data-only messages, so such a message is skipped here.
            if (remoteMessage.getNotification() == null) {
                return;
            }
            String titleMessage = "Firebase Push  " + remoteMessage.getNotification().getTitle();
            marketing.NotificationHelper pushNotifier = new marketing.NotificationHelper(this);
            pushNotifier.showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }

    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        MarketingCloudSdk.requestSdk(marketingCloudSdk -> {
            // Each refreshed FCM token goes to the SDK's push manager, again only after requestSdk
            // delivers the instance.
            marketingCloudSdk.getPushMessageManager().setPushToken(token);
            String message = "onNewToken" + token;
        });
    }
}
