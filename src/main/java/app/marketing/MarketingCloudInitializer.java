package app.marketing;

import android.content.Context;

import com.salesforce.marketingcloud.MarketingCloudSdk;

import analytics.AnalyticsTracker;

/**
 * Starts the Marketing Cloud messaging SDK and hands it the signed-in profile and the push token.
 * Calls made before the SDK is ready are queued by the SDK and run once it is.
 */
public class MarketingCloudInitializer {

    private final Context context;
    private final String applicationId;
    private final AnalyticsTracker analytics;

    public MarketingCloudInitializer(Context context, String applicationId, AnalyticsTracker analytics) {
        // Holds the application context, so an Activity passed in is not kept alive by this
        // object.
        this.context = context.getApplicationContext();
        this.applicationId = applicationId;
        this.analytics = analytics;
    }

    public void initialize() {
        MarketingCloudSdk.init(context, applicationId, ready -> {
            // Only a failed start is reported. A ready SDK needs no further step here, since
            // queued requests run once it is ready.
            if (!ready) {
                analytics.trackError("marketing cloud sdk could not start");
            }
        });
    }

    /** Ties the device's registration to the account's profile. */
    public void setProfileId(String profileId) {
        MarketingCloudSdk.requestSdk(sdk -> sdk.setContactKey(profileId));
    }

    public void updatePushToken(String token) {
        MarketingCloudSdk.requestSdk(sdk -> sdk.getPushMessageManager().setPushToken(token));
    }
}
