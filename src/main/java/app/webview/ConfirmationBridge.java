/*
 * Receives the HTML of a finished page from JavaScript, parses it with Jsoup on the handler's
 * thread, and tells the listener whether the page is a known payment error page or holds the
 * confirmation panel. The web view clients in this package push each finished page's HTML through
 * window.HtmlViewer.showHTML, which reaches this method when the bridge is exposed under that
 * name.
 */
package app.webview;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import org.jsoup.nodes.Element;

public class ConfirmationBridge {

    private final Context context;
    private final Handler uiThreadHandler;
    private final ConfirmationListener listener;

    public ConfirmationBridge(Context context, Handler uiThreadHandler, ConfirmationListener listener) {
        this.context = context;
        this.uiThreadHandler = uiThreadHandler;
        this.listener = listener;
    }

    /**
     * Receives the page HTML from the web view and reports error pages or the confirmation panel.
     */
    @JavascriptInterface
    public void showHTML(final String html) {
        // JavaScript interface calls do not arrive on the UI thread, so the parsing and the
        // listener calls are posted to the handler and run on its thread.
        uiThreadHandler.post(new Runnable() {
            public void run() {

                Element load = org.jsoup.Jsoup.parse(html);
                if (!load.getElementsByTag("body").isEmpty() && (load.getElementsByTag("body").first().text()
                        .contains("We experienced a system issue while submitting your payment.")
                        || load.getElementsByTag("body").first().text().contains("Request method 'POST' not supported"))) {
                    String redirectSplString = load.getElementsByTag("body").first().text();
                    if (listener != null) {
                        listener.onError(redirectSplString);
                    }
                } else {
                    // Reached only when no error text matched. The class attribute must equal
                    // receivedConfirmationDiv exactly, and only the first such element is passed
                    // on. A page with neither gives no callback.
                    if (!load.getElementsByAttributeValue("class", "receivedConfirmationDiv").isEmpty()) {
                        Element contain = load.getElementsByAttributeValue("class", "receivedConfirmationDiv").first();
                        if (listener != null) {
                            listener.onConfirmation(contain);
                        }
                    }

                }

            }
        });
    }

    public interface ConfirmationListener {

        void onConfirmation(Element panel);

        void onError(String message);
    }

}
