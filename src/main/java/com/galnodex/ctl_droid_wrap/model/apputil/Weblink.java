package com.galnodex.ctl_droid_wrap.model.apputil;

/**
 * The web link of an interstitial; nothing reads its fields.
 */
public class Weblink {
}
