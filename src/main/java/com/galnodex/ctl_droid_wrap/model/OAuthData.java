/*
 * Bundles an OAuthConfiguration and an AppUtil, both set once at construction, so they travel as
 * one value; the getters hand back the same references they were given.
 */
package com.galnodex.ctl_droid_wrap.model;

import com.galnodex.ctl_droid_wrap.model.apputil.AppUtil;

public class OAuthData {

    private final AppUtil mAppUtil;

    private final OAuthConfiguration mOAuthConfiguration;


    public OAuthData(OAuthConfiguration mOAuthConfiguration, AppUtil mAppUtil){
        this.mOAuthConfiguration = mOAuthConfiguration;
        this.mAppUtil = mAppUtil;
    }

    public AppUtil getAppUtil() {
        return mAppUtil;
    }

    public OAuthConfiguration getOAuthConfiguration() {
        return mOAuthConfiguration;
    }
}
