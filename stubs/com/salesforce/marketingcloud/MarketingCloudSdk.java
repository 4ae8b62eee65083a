package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Salesforce Marketing Cloud SDK, which no registry serves here. It keeps the
 * application id, the device's contact key and push token in memory and runs requestSdk callbacks once init has run;
 * it sends nothing anywhere.
 */
public final class MarketingCloudSdk {

    public interface InitializationListener {
        void complete(boolean ready);
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> pending = new ArrayList<>();

    private final PushMessageManager pushMessageManager = new PushMessageManager();
    private String applicationId;
    private String contactKey;

    private MarketingCloudSdk() {
    }

    public static void init(Context context, String applicationId, InitializationListener listener) {
        List<WhenReadyListener> waiting;
        synchronized (MarketingCloudSdk.class) {
            if (instance == null) {
                instance = new MarketingCloudSdk();
            }
            instance.applicationId = applicationId;
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        listener.complete(true);
        for (WhenReadyListener l : waiting) {
            l.ready(instance);
        }
    }

    public static void requestSdk(WhenReadyListener listener) {
        MarketingCloudSdk sdk;
        synchronized (MarketingCloudSdk.class) {
            sdk = instance;
            if (sdk == null) {
                pending.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setContactKey(String contactKey) {
        this.contactKey = contactKey;
    }

    public String getContactKey() {
        return contactKey;
    }
}
