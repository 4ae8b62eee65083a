/*
 * Receives push messages and shows them as notifications through NotificationHelper. Marketing
 * Cloud pushes wait for the SDK instance before they are shown, plain notification messages are
 * shown directly, and any other message is only logged. onCreate fills marketingCloudInitializer
 * from the service component, and onNewToken forwards new push tokens to it.
 */
package com.galnodex.ctl_droid_wrap.utils.notifications;

import android.util.Log;

import app.marketing.MarketingCloudInitializer;
import com.galnodex.ctl_droid_wrap.components.ServiceInjector;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import marketing.NotificationHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

public class MarketingCloudMessagingService extends FirebaseMessagingService {

    private static final String TAG = MarketingCloudMessagingService.class.getSimpleName();

    MarketingCloudInitializer marketingCloudInitializer;

    /**
     * Title and alert both come from the data map. The title stays empty when the alert key is
     * absent, and a missing alert is passed on as null.
     */
    private void showMarketingCloudNotification(final RemoteMessage remoteMessage, MarketingCloudSdk cloudSdk) {
        final NotificationHelper pendingIntent = new NotificationHelper(this);
        String title = "";
        String alert = remoteMessage.getData().get("alert");
        if (remoteMessage.getData().get("alert") != null) {
            title = remoteMessage.getData().get("title");
        }
        pendingIntent.showNotification(title, alert);
    }

    /** The service component fills in the initializer before the service starts. */
    @Override public void onCreate() {
        ((ServiceInjector) new ServiceComponentManager(this).generatedComponent()).injectService(this);
        super.onCreate();
    }

    @Override public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.v(TAG, "isMarketingCloudPush  " + remoteMessage.getData());

        // Marketing Cloud pushes are shown inside the requestSdk callback, so they appear only
        // once the SDK is ready. Other messages that have no notification payload match neither
        // branch.
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            Log.v(TAG, "isMarketingCloudPush  " + remoteMessage.getData().get("title"));
            MarketingCloudSdk.requestSdk(sdk -> showMarketingCloudNotification(remoteMessage, sdk));
        } else if (remoteMessage.getNotification() != null) {
            Log.v(TAG, "Firebase Push  " + remoteMessage.getNotification().getTitle());

            // Custom Firebase handling
            new NotificationHelper(this)
                    .showNotification(remoteMessage.getNotification().getTitle(),
                            remoteMessage.getNotification().getBody());
        }

    }

    @Override public void onNewToken(String s) {
        super.onNewToken(s);
        // The null check skips the update when injection has not set the initializer.
        if (marketingCloudInitializer != null) {
            marketingCloudInitializer.updatePushToken(s);
        }
    }
}
