/*
 * Keeps a web view's links inside the view, hands .pdf and .asp links to the listener, and
 * classifies each page start by URL substring. After each page finishes, it pushes the page's HTML
 * to window.HtmlViewer.showHTML for a bridge to inspect.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SimpleWebViewClient extends WebViewClient {

    private SimplePageListener listener;

    public SimpleWebViewClient( SimplePageListener listener) {
        this.listener = listener;
    }

    public interface SimplePageListener {

        void onPageLoaded();

        void onCancel();

        void onSessionCheck();

        void onOtherPage();

        void onDocumentOpen(String url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if(listener != null){
            listener.onPageLoaded();
        }
        view.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+"
                + "document.getElementsByTagName('html')[0].innerHTML"
                + "+'</html>');");
        if(listener != null){
            listener.onPageLoaded();
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // cancel is tested before sessionCheck, so a URL containing both gives onCancel. Unlike
        // FlowWebViewClient, a login URL counts as another page here.
        if (url.contains("cancel")) {
            if(listener != null){
                listener.onCancel();
            }
        } else if(url.contains("sessionCheck")){
            if(listener != null){
                listener.onSessionCheck();
            }
        }  else {
            if(listener != null){
                listener.onOtherPage();
            }

        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url;
        url = request.getUrl().toString();
        // Only URLs ending in .pdf or .asp go to the listener. Returning true means the web view
        // never loads a link by itself.
        if (url.endsWith(".pdf") || url.endsWith(".asp")) {
            if(listener != null){
                listener.onDocumentOpen(url);
            }
        } else {
            view.loadUrl(url);
        }
        return true;
    }
}
