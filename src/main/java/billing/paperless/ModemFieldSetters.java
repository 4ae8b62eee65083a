/*
 * Each static method writes one collaborator directly into a field of the given
 * PaperlessBillingFragment that is reachable from this package. Parameter names do not match the
 * fields they fill; for example, the Gson goes into jsonParser and the TextHelper into
 * resourceReader.
 */
package billing.paperless;

import com.google.gson.Gson;

import analytics.AnalyticsTracker;

import android.os.Handler;

import app.util.TextHelper;

/** Static setters for the fields injected into PaperlessBillingFragment. */
public final class ModemFieldSetters {

    public static void setCallback(PaperlessBillingFragment fragment, Gson callback) {
        fragment.jsonParser = callback;
    }

    public static void setHandler(PaperlessBillingFragment fragment, Handler handler) {
        fragment.handler = handler;
    }

    public static void setStatusReporter(PaperlessBillingFragment fragment, AnalyticsTracker reporter) {
        fragment.analytics20 = reporter;
    }

    public static void setResultCallback(PaperlessBillingFragment fragment, TextHelper listener) {
        fragment.resourceReader = listener;
    }
}
