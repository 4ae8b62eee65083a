/*
 * Drives a payment web view: pages load in place, document links go to the listener, and each page
 * start is classified by URL substrings. Each finished page's HTML is pushed to
 * window.HtmlViewer.showHTML for a bridge to inspect. The PaymentAction given at construction
 * decides whether submit, remove and cancel pages are reported.
 */
package app.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import payment.routes.PaymentAction;

public class PaymentWebViewClient extends WebViewClient {

    private final Context context;
    private final PaymentWebViewClient.PaymentPageListener listener;
    private final PaymentAction flow;

    public PaymentWebViewClient(Context context, PaymentAction flow, PaymentWebViewClient.PaymentPageListener listener) {
        this.context = context;
        this.flow = flow;
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Wraps the document element's innerHTML in html tags and hands it to the HtmlViewer
        // object. The listener hears onPageLoaded only after this load is queued.
        view.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+" + "document.getElementsByTagName('html')[0].innerHTML" + "+'</html>');");
        if (listener != null) {
            listener.onPageLoaded();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The checks run in order and the first match wins, so a URL containing both remove and
        // cancel gives onRemove. Submit, remove and cancel URLs are reported only in the
        // SetUpAutoPay and ManageAutoPay flows. In other flows they give no callback at all, not
        // even onOtherPage.
        if (url.contains("submitAch") || url.contains("submitCdtCrd")) {
            if (flow == PaymentAction.SetUpAutoPay || flow == PaymentAction.ManageAutoPay) {
                if (listener != null) {
                    listener.onSubmit();
                }
            }
        } else if (url.contains("remove")) {
            if (flow == PaymentAction.SetUpAutoPay || flow == PaymentAction.ManageAutoPay) {
                if (listener != null) {
                    listener.onRemove();
                }
            }
        } else if (url.contains("cancel")) {
            if (flow == PaymentAction.SetUpAutoPay || flow == PaymentAction.ManageAutoPay) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        } else if (url.contains("sessionCheck")) {
            if (listener != null) {
                listener.onSessionCheck();
            }
        } else {
            if (listener != null) {
                listener.onOtherPage();
            }

        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url;
        url = request.getUrl().toString();
        // Matching is on the end of the whole URL, so a link like doc.pdf?x=1 is loaded in the
        // view instead. Returning true for every link means the web view never handles a link by
        // itself.
        if (url.endsWith(".pdf") || url.endsWith(".asp")) {
            if (listener != null) {
                listener.onDocumentOpen(url);
            }
        } else {
            view.loadUrl(url);
        }
        return true;
    }

    public interface PaymentPageListener {

        void onPageLoaded();

        void onSubmit();

        void onRemove();

        void onCancel();

        void onSessionCheck();

        void onOtherPage();

        void onDocumentOpen(String url);
    }

}
