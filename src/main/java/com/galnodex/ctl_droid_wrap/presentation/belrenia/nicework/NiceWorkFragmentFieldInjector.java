/*
 * Static setters that each write one injected dependency straight onto a field of the nice-work
 * fragment, so those fields must stay reachable from this package. Each setter only assigns, so
 * the order of calls does not matter and a null argument is stored as given.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.nicework;

import android.content.ClipboardManager;

import analytics.AnalyticsTracker;

import app.util.PdfHelper;

import com.galnodex.ctl_droid_wrap.common.DateFormatter;

public final class NiceWorkFragmentFieldInjector {
  public static void injectClipboardManager(BelreNiaNiceWorkFragment instance,
      ClipboardManager clipboardManager) {
    instance.clipboardManager = clipboardManager;
  }

  public static void injectAnalytics(BelreNiaNiceWorkFragment instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectDateFormatter(BelreNiaNiceWorkFragment instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  /**
   * The PDF helper is stored in the field named screenshotHelper.
   */
  public static void injectScreenshotHelper(BelreNiaNiceWorkFragment instance,
      PdfHelper screenshotHelper) {
    instance.screenshotHelper = screenshotHelper;
  }
}
