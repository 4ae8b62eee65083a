/*
 * Receives finished-page HTML from JavaScript, parses it with Jsoup on the handler's thread, and
 * reports pages whose body text contains one of three known error phrases. Other pages produce no
 * callback.
 */
package app.webview;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import org.jsoup.nodes.Element;

public class ErrorPageBridge {
    private final Context context;
    private final Handler uiThreadHandler;
    private final ErrorPageBridge.ErrorListener listener;

    public ErrorPageBridge(Context context, Handler handler, ErrorPageBridge.ErrorListener listener) {
        this.context = context;
        this.uiThreadHandler = handler;
        this.listener = listener;
    }

    /**
     * Receives the page HTML from the web view and reports known error pages to the listener.
     */
    @JavascriptInterface
    public void showHTML(final String html) {
        // JavaScript interface calls do not come in on the UI thread, so the parsing and the
        // listener call run on the handler's thread.
        uiThreadHandler.post(new Runnable() {
            public void run() {
                Element load = org.jsoup.Jsoup.parse(html);
                if (!load.getElementsByTag("body").isEmpty()) {

                    String htmlOutput = load.getElementsByTag("body").first().text();

                    if (htmlOutput.contains("HTTP Status 404") ||
                            htmlOutput.contains("We experienced a system issue while submitting your payment.") || htmlOutput.contains("We're sorry!")) {
                        if (listener != null) {
                            // The whole body text is passed on, not just the matched phrase.
                            listener.onError(htmlOutput);
                        }
                    }
                }
            }
        });
    }

    public interface ErrorListener {
        void onError(String message);
    }
}
