package app.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * <p> [WebViewClient] is a helper class, in android platform typically used to assist
 * {@link android.webkit.WebView} in handling events/interaction.</p>
 * <p>In Android, when we load an external url, by default the url is loaded in the
 * default browser, with the help of WebViewClient, we can load the external url in the same activity</p>
 *
 * <p>[FlowWebViewClient] reports the pages of the loaded flow through the [FlowPageListener] interface.</p>
 */
public class FlowWebViewClient extends WebViewClient {

    private Context context;
    private FlowPageListener listener;

    public FlowWebViewClient(Context context, FlowPageListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Notifies the listener and pulls out the HTML contents of the page through the HtmlViewer bridge.
     * @param view [WebView]
     * @param url url of the loaded page
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        if (listener != null) {
            listener.onPageLoaded();
        }
        view.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+"
                + "document.getElementsByTagName('html')[0].innerHTML"
                + "+'</html>');");

    }

    /**
     *
     * Callback method invoked on the page's load start, reports the kind of page to the listener.
     * {@link android.webkit.WebViewClient#onPageStarted(WebView, String, Bitmap)}
     * @param view [WebView]
     * @param url url to be loaded
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Order matters: a URL with "cancel" never reaches the session or confirmation checks, and
        // "submit" is tested only after the confirmation URL.
        if (url.contains("cancel")) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (url.contains("sessionCheck") || url.contains("login")) {
            if (listener != null) {
                listener.onSessionCheck();
            }
        } else if (url.contains("replaceAcctMgmtPage?actionCd=CONFIRMATION")) {
            if (listener != null) {
                listener.onConfirmationPage();
            }
            // Drops the listener so the confirmation is reported only once; every later callback
            // of this client, including document links, is then skipped.
            listener = null;
        } else if (url.contains("submit")) {
            if (listener != null) {
                listener.onSubmit();
            }
        } else {
            if (listener != null) {
                listener.onOtherPage();
            }
        }
    }

    /**
     * Loads links in this view; .pdf and .asp links are passed to the listener instead.
     * {@link android.webkit.WebViewClient#shouldOverrideUrlLoading(WebView, WebResourceRequest)}
     * @param view [WebView]
     * @return always true
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url;
        url = request.getUrl().toString();
        if (url.endsWith(".pdf") || url.endsWith(".asp")) {
            if (listener != null) {
                listener.onDocumentOpen(url);
            }
        } else {
            view.loadUrl(url);
        }
        return true;
    }


    /**
     * Interface to keep track of the flow
     */
    public interface FlowPageListener {

        /**
         * Callback method to be overriden with the call back for page being loaded
         */
        void onPageLoaded();

        /**
         * Callback method to be overriden for a session check or login page
         */
        void onSessionCheck();

        /**
         * Callback method to be overriden for any other page
         */
        void onOtherPage();

        /**
         * Callback method to be overriden for .pdf or .asp links
         * @param url link of the document
         */
        void onDocumentOpen(String url);

        /**
         * Callback method to be overriden for a cancel page
         */
        void onCancel();

        /**
         * Callback method to be overriden for the confirmation page; the listener is released afterwards
         */
        void onConfirmationPage();

        /**
         * Callback method to be overriden for a submit page
         */
        void onSubmit();
    }

}
