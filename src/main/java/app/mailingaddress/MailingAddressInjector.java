/*
 * Static setters assign the JSON parser, analytics tracker and raw-resource reader to a
 * MailingAddressFragment's fields. They must run before onCreateView, which uses all three.
 */
package app.mailingaddress;

import com.google.gson.Gson;
import analytics.AnalyticsTracker;
import app.util.TextHelper;

public final class MailingAddressInjector {
    public static void injectJsonParser(MailingAddressFragment target, Gson jsonParser){
        target.jsonParser = jsonParser;
    }

    public static void injectAnalytics(MailingAddressFragment target, AnalyticsTracker analytics){
        target.analytics = analytics;
    }

    public static void injectFileReader(MailingAddressFragment target, TextHelper fileReader){
        target.fileReader = fileReader;
    }
}
