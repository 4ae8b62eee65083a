/*
 * Receives finished-page HTML from JavaScript, parses it with Jsoup on the handler's thread, and
 * reports one outcome to the listener: an error page, a success message or the confirmation panel.
 * The checks run in a fixed order and the first match wins, so an error in the page hides any
 * success text or panel it also contains.
 */
package app.webview;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import org.jsoup.nodes.Element;

public class ResultBridge {

    private final Handler uiThreadHandler;
    private final ResultListener listener;

    public ResultBridge(Handler uiThreadHandler, ResultListener listener) {
        this.uiThreadHandler = uiThreadHandler;
        this.listener = listener;
    }

    /**
     * Receives the page HTML from the web view and reports errors, success or the confirmation panel.
     */
    @JavascriptInterface
    public void showHTML(final String html) {
        // JavaScript interface calls do not arrive on the UI thread, so the parsing and the
        // listener calls are posted to the handler.
        uiThreadHandler.post(new Runnable() {
            public void run() {
                Element load = org.jsoup.Jsoup.parse(html);
                if (!load.getElementsByTag("body").isEmpty() && (load.getElementsByTag("body").first().text().contains("We experienced a system issue")
                        || load.getElementsByTag("body").first().text().contains("Service Unavailable"))) {
                    String redirectSplString = load.getElementsByTag("body").first().text();
                    if (listener != null) {
                        listener.onError(redirectSplString);
                    }
                } else {

                    // Error report is looked for in the head text, and that head text, not the
                    // body, is what onError receives.
                    if (!load.getElementsByTag("head").isEmpty() && load.getElementsByTag("head").first().text().contains("Error report")) {
                        String redirectSplString = load.getElementsByTag("head").first().text();
                        if (listener != null) {
                            listener.onError(redirectSplString);
                        }

                    } else {

                        // Success is decided by body text alone, so a page saying updated
                        // successfully gets onSuccess and is never checked for the confirmation
                        // panel. A page matching nothing gives no callback.
                        if (!load.getElementsByTag("body").isEmpty() && load.getElementsByTag("body").first().text().contains("updated successfully")) {
                            if (listener != null) {
                                listener.onSuccess();
                            }

                        } else {
                            if(!load.getElementsByAttributeValue("class", "receivedConfirmationDiv").isEmpty()){
                                Element contain = load.getElementsByAttributeValue("class", "receivedConfirmationDiv").first();
                                if (listener != null) {
                                    listener.onConfirmation(contain);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    public interface ResultListener {

        void onSuccess();

        void onConfirmation(Element panel);

        void onError(String message);
    }
}
