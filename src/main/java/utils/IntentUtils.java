/*
 * Stateless static helpers. openUrl hands the link to BrowserLauncher unchanged, and toInt maps
 * true to 1 and false to 0.
 */
package utils;

import android.content.Context;
import app.helpers.BrowserLauncher;
import java.util.Collection;

/**
 * Small helpers of the order-detail screens: open a link, test and join strings.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    public static void openUrl(Context context, String url) {
        BrowserLauncher.openUrl(context, url);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Null elements are skipped, and the separator goes only between kept values: [a, null, b]
     * gives "a, b", and an empty or all-null collection gives "". A null collection throws
     * NullPointerException.
     */
    public static String concat(Collection<?> values) {
        StringBuilder sb = new StringBuilder();
        for (Object value : values) {
            if (value == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(value);
        }
        return sb.toString();
    }

    public static int toInt(boolean value) {
        return value ? 1 : 0;
    }
}
