package app.webview;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import org.jsoup.nodes.Element;

/**
 * JavaScript bridge that classifies an update result page as an error, success or confirmation.
 */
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
        // Parsing and callbacks run on the handler's thread rather than the JavaScript bridge
        // thread.
        uiThreadHandler.post(new Runnable() {
            public void run() {
                Element load = dh.a_2.a(html);
                // Precedence: body error texts, then a head containing "Error report", then
                // "updated successfully", then the confirmation panel; only the first match is
                // reported.
                if (!load.r0("body").isEmpty() && (load.r0("body").j().Q0().contains("We experienced a system issue")
                        || load.r0("body").j().Q0().contains("Service Unavailable"))) {
                    String redirectSplString = load.r0("body").j().Q0();
                    if (listener != null) {
                        listener.onError(redirectSplString);
                    }
                } else {

                    if (!load.r0("head").isEmpty() && load.r0("head").j().Q0().contains("Error report")) {
                        // For head errors the listener gets the head text, not the body.
                        String redirectSplString = load.r0("head").j().Q0();
                        if (listener != null) {
                            listener.onError(redirectSplString);
                        }

                    } else {

                        if (!load.r0("body").isEmpty() && load.r0("body").j().Q0().contains("updated successfully")) {
                            if (listener != null) {
                                listener.onSuccess();
                            }

                        } else {
                            // When nothing matches, no callback is made.
                            if(!load.q0("class", "receivedConfirmationDiv").isEmpty()){
                                Element contain = load.q0("class", "receivedConfirmationDiv").j();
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
