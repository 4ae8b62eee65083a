package com.galnodex.ctl_droid_wrap.utils.notifications;

import app.marketing.MarketingCloudInitializer;

/**
 * Sets the package-private dependency of MarketingCloudMessagingService; it must be set before its
 * onCreate returns.
 */
public final class MarketingCloudMessagingServiceInjector {

  /**
   * The field belongs to each service instance, so this must be called again for every new
   * instance.
   */
  public static void setInitializer(MarketingCloudMessagingService instance, MarketingCloudInitializer initializer) {
    instance.marketingCloudInitializer = initializer;
  }
}
