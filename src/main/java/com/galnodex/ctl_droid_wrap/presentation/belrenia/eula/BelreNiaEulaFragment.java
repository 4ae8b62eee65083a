/*
 * Shows the end-user agreement screen of a self-install flow. On each resume it loads the HTML
 * from the view model into a WebView as base64 data. When the page finishes, injected JavaScript
 * hands the page back through the HtmlViewer bridge, which reads an agreement version into
 * eulaVersion. Checking the accept box enables the agree button, and saving passes eulaVersion to
 * the next screen as agreementVersion. The load-error and stop-installation dialogs report back
 * through the parent fragment manager to one listener, which retries, goes to the intro, or starts
 * chat or dialer intents. Analytics names use a prefix that depends on login state.
 */
package com.galnodex.ctl_droid_wrap.presentation.belrenia.eula;

import app.databinding.BelreNiaEulaBinding;

import app.util.DialogLauncher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsTracker;
import app.base.ScreenController;

import com.galnodex.ctl_droid_wrap.R;

import javax.inject.Inject;

import org.jsoup.Jsoup;

/**
 * The views wired in setupViews share onClick, which branches on the id of the tapped view.
 */
public class BelreNiaEulaFragment extends HiltFragmentBase<BelreNiaEulaViewModel> implements View.OnClickListener {

    /**
     * HtmlViewerBridge posts to this handler, so eulaVersion is written on the handler's thread
     * and not on the thread that calls the JavaScript interface.
     */
    @Inject
    Handler handler;

    WebSettings webSettings;

    @Inject
    AnalyticsTracker analytics;

    NavController navController;

    BelreNiaEulaBinding binding;

    private ScreenController hostCallbacks;

    private BelreNiaEulaViewModel viewModel;
    /**
     * Stays empty until a finished page has body text containing "All rights reserved". Whatever
     * it holds is sent as agreementVersion on save.
     */
    String eulaVersion = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host is not a ScreenController, the cast fails, the exception is dropped and
        // hostCallbacks stays null. Each later use checks for null and then skips the navigation
        // or sharing.
        try {
            hostCallbacks = (ScreenController) context;
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModelProvider is scoped to this fragment, so the view model lives as long as
        // this screen and is not shared with other screens.
        viewModel = new ViewModelProvider(this).get(BelreNiaEulaViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = BelreNiaEulaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the page view is tracked and the agreement reloaded each time
        // the screen comes back. Each reload also re-reads eulaVersion once the page finishes.
        analytics.trackPage(getTrackingPrefix() + "|self_install|eula");
        loadEulaHtml();
    }

    private void onAcceptCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateAcceptCheckbox(isChecked);
    }

    /**
     * Keeps the agree button enabled only while the box is checked, and tracks a selected or
     * unselected action. Returns the value it was given.
     */
    private boolean updateAcceptCheckbox(boolean checked) {
        if (checked) {
            analytics.trackAction(
                    getTrackingPrefix() + "|self_install|eula",
                    getTrackingPrefix() + "|self_install|eula|checkbox|selected_accept_eula"
            );
            binding.agreeButton.setEnabled(true);
        } else {
            binding.agreeButton.setEnabled(false);
            analytics.trackAction(
                    getTrackingPrefix() + "|self_install|eula",
                    getTrackingPrefix() + "|self_install|eula|checkbox|unselected_accept_eula"
            );
        }

        return checked;
    }

    private void setupTermsLink() {
        final var spannableString =
                new SpannableString(getResources().getString(R.string.terms_conditions));

        try {
            // If the resource text lacks the phrase, indexOf gives -1 and setSpan throws an
            // IndexOutOfBoundsException. The catch drops it and the text is shown with no link.
            int termsStartIndex = spannableString.toString().indexOf("Terms and Conditions.");
            int termsEndIndex = termsStartIndex + "Terms and Conditions.".length();
            spannableString.setSpan(
                    createTermsSpan(),
                    termsStartIndex,
                    termsEndIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        } catch (Exception ignored) {

        }

        binding.versionText.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
        // highlight keeps the link area from being tinted when pressed.
        binding.versionText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.versionText.setHighlightColor(Color.TRANSPARENT);
    }

    private ClickableSpan createTermsSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Exceptions from tracking or opening the page are swallowed inside the span, so
                // they do not propagate out of the tap handler.
                try {
                    analytics.trackAction(
                            getTrackingPrefix() + "|self_install|eula",
                            getTrackingPrefix() + "|self_install|eula|link|terms_and_conditions"
                    );
                    openEulaWebPage();
                } catch (Exception ignored) {

                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the span underlined and in the app's blue instead of the theme's link
                // color.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(
                        ContextCompat
                                .getColor(
                                        requireContext(), com.galnodex.ctl_droid_wrap.R.color.my_ctl_blue
                                )
                );
            }
        };
    }

    private void setupViews() {
        // The NavController is fetched before any listener is attached, because onClick and the
        // dialog result handler both navigate with it.
        navController = NavHostFragment.findNavController(this);

        registerBackCallback(this, navController, false);
        configureWebView();

        binding.agreeButton.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
        binding.declineButton.setOnClickListener(this);
        binding.acceptCheckBox.setOnCheckedChangeListener(this::onAcceptCheckedChanged);

        // The result listener is registered with this fragment as lifecycle owner. Dialog results
        // are delivered only while it is started, and the listener is removed when it is
        // destroyed.
        setupTermsLink();
        registerResultListener();
    }

    @Override
    public void onClick(View view) {
        final var id = view.getId();
        if (id == R.id.buttonSave) {
            analytics.trackAction(
                    getTrackingPrefix() + "|self_install|eula",
                    getTrackingPrefix() + "|self_install|eula|button|save_and_finish"
            );
            // The bundle carries eulaVersion, which is empty if no page finished or no version
            // text was found. Navigation happens only if the host approves the move from the
            // current destination, via the EULA node, to the second interstitial. Both nodes are
            // looked up in the current destination's parent graph.
            final var savebundle = new Bundle();
            savebundle.putString("agreementVersion", eulaVersion);
            if (hostCallbacks == null)
                return;

            if (hostCallbacks.canNavigate(
                    navController.getCurrentDestination(),
                    navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaEulaFragment),
                    navController.getCurrentDestination().getParent().findNode(R.id.belreNiaInterstitial2Fragment)
            )) {
                navController.navigate(
                        R.id.action_BelreNiaEulaFragment_to_belreNiaInterstitial2Fragment,
                        savebundle
                );
            }

        } else if (id == R.id.relativeLayoutFullViewBrowser) {
            analytics.trackAction(
                    getTrackingPrefix() + "|self_install|eula",
                    getTrackingPrefix() + "|self_install|eula|link|full_view_browser"
            );
            openEulaWebPage();

        } else if (id == R.id.textView_stop_installation) {
            // Stop installation logs the layer as both an action and a page, then opens dialog 2.
            // Its result is handled in onStopInstallationResult.
            analytics.trackAction(
                    getTrackingPrefix() + "|self_install|eula|stop_installation_layer",
                    getTrackingPrefix() + "|self_install|eula|stop_installation_layer|link|stop_installation"
            );
            analytics.trackPage(getTrackingPrefix() + "|self_install|eula|stop_installation_layer");

            showMaterialDialog(
                    2,
                    getResources().getString(R.string.stop_modem_install),
                    getResources().getString(R.string.eula_accept),
                    getResources().getString(R.string.stop_installation_cap_sentence),
                    getResources().getString(R.string.close_camel),
                    "EulaUncheck",
                    "myctl|preauth|self_install|eula|stop_installation_layer"
            );
        }
    }

    private void applyDarkModeStyles(WebView view) {
        // Tests only the night bits of uiMode. In dark mode two javascript: URLs restyle the
        // loaded body's text and background colors; in light mode nothing is done.
        boolean isDarkMode = ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        if (isDarkMode) {
            view.loadUrl("javascript:document.body.style.setProperty(\"color\", \"#E2F2FF\");");
            view.loadUrl("javascript:document.body.style.setProperty(\"background-color\", \"#121C24\");");
        }
    }

    private class EulaWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hand the rendered page back to the HtmlViewer bridge
            view.loadUrl("javascript:window.HtmlViewer.showHTML" +
                    "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            // Styling is reapplied each time a page finishes, because every reload replaces the
            // body and its inline styles.
            applyDarkModeStyles(binding.eulaWebView);
        }

        @Override
        public void onReceivedError(
                WebView view,
                WebResourceRequest request,
                WebResourceError error
        ) {
            super.onReceivedError(view, request, error);
            // Any resource error opens dialog 1, whether for the page or for one of its
            // subresources. Its result either returns to the intro (action 0) or reloads the
            // agreement.
            showMaterialDialog(1,
                    getResources().getString(R.string.we_re_sorry),
                    getResources().getString(R.string.we_work_hard),
                    getResources().getString(R.string.return_to_the_start),
                    "Try again",
                    "cannot_load_eula",
                    "");

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true cancels every navigation the page attempts inside the WebView. The
            // target is handed to openExternalLink as an ACTION_VIEW intent instead.
            String getUrl = request.getUrl().toString();
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getUrl));
            openExternalLink(i);
            return true;
        }
    }

    private void registerResultListener() {
        getParentFragmentManager().setFragmentResultListener(
                "MATERIAL_PROMPT_DIALOG_KEY",
                this,
                this::onStopInstallationResult
        );
    }

    private void onStopInstallationResult(String key, Bundle result) {
        // Results under any other request key are ignored.
        if (!key.equalsIgnoreCase("MATERIAL_PROMPT_DIALOG_KEY")) {
            return;
        }
        // Bundle.getInt returns 0 for a missing key, so a result with no action counts as action
        // 0, which leads to the intro for identifier 1 and for unknown identifiers.
        final var identifier = result.getInt("bundle_identifier_key");
        final var action = result.getInt("bundle_action_key");

        // Actions 4 (chat) and 5 (call) are handled whatever the identifier, and they return
        // before the identifier switch runs.
        switch (action) {
            case 4:
                analytics.trackAction(
                        getTrackingPrefix() + "|self_install|eula|stop_installation_layer",
                        getTrackingPrefix() + "|self_install|eula|stop_installation_layer|icon|lets_chat"
                );

                final var i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.isp.example/home/help/chat.html"));
                if (hostCallbacks != null)
                    hostCallbacks.shareContent(
                            i,
                            getString(R.string.activity_not_found)
                    );
                return;

            case 5:
                analytics.trackAction(
                        getTrackingPrefix() + "|self_install|eula|stop_installation_layer",
                        getTrackingPrefix() + "|self_install|eula|stop_installation_layer|icon|call_us"
                );

                final var support_phone = viewModel.getSupportPhoneNumber();
                // The dialer chooser starts only when a support number is stored. With none, the
                // tap does nothing beyond tracking.
                if (!TextUtils.isEmpty(support_phone)) {
                    final var phoneNumber = "tel:" + support_phone;
                    final var intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phoneNumber));
                    startActivity(Intent.createChooser(intent, "Call Us"));
                }
                return;
        }

        // Identifier 1 goes to the intro on action 0 and reloads the agreement on any other
        // action. Identifier 2 goes to the intro on action 2 and logs close otherwise. Any other
        // identifier goes to the intro only on action 0.
        switch (identifier) {
            case 1:
                if (action == 0) {
                    navigateToIntro();
                } else {
                    loadEulaHtml();
                }
                break;

            case 2:
                if (action == 2) {
                    analytics.trackAction(
                            getTrackingPrefix() + "|self_install|eula|stop_installation_layer",
                            getTrackingPrefix() + "|self_install|eula|stop_installation_layer|link|stop_installation"
                    );

                    navigateToIntro();
                } else {
                    analytics.trackAction(
                            getTrackingPrefix() + "|self_install|eula|stop_installation_layer",
                            getTrackingPrefix() + "|self_install|eula|stop_installation_layer|link|close"
                    );
                }
                break;

            default:
                if (action == 0) {
                    navigateToIntro();
                }
                break;
        }
    }

    /**
     * Uses the global action, and only when a host exists and approves the move from the current
     * destination toward the intro node.
     */
    private void navigateToIntro() {
        if (hostCallbacks == null)
            return;

        if (hostCallbacks.canNavigate(
                navController.getCurrentDestination(),
                navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaEulaFragment),
                navController.getCurrentDestination().getParent().findNode(R.id.BelreNiaIntroFragment)
        )) {
            navController.navigate(R.id.action_global_belreNiaIntro);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        webSettings = binding.eulaWebView.getSettings();

        binding.eulaWebView.setBackgroundColor(
                getResources()
                        .getColor(com.galnodex.ctl_droid_wrap.R.color.white_black, null)
        );
        // Cache and history are cleared before any page loads, so earlier content and back entries
        // are not reused.
        binding.eulaWebView.clearCache(true);
        binding.eulaWebView.clearHistory();
        binding.eulaWebView.setWebViewClient(new EulaWebViewClient());
        // JavaScript must be on for the javascript: URLs run in onPageFinished and
        // applyDarkModeStyles, and for the bridge.
        webSettings.setJavaScriptEnabled(true);
        // The name HtmlViewer must match window.HtmlViewer in the script run in onPageFinished.
        // Otherwise showHTML is never reached and eulaVersion keeps its old value.
        binding.eulaWebView.addJavascriptInterface(new HtmlViewerBridge(), "HtmlViewer");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Blocks image fetches over http and https, while images that need no network can still
        // load automatically.
        webSettings.setBlockNetworkImage(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setGeolocationEnabled(false);
        webSettings.setNeedInitialFocus(false);
        webSettings.setSaveFormData(false);
        webSettings.setDefaultFontSize(12);

        binding.eulaWebView.setOnScrollChangeListener(
                new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(
                            View v,
                            int scrollX,
                            int scrollY,
                            int oldScrollX,
                            int oldScrollY
                    ) {

                        // When the WebView reaches its bottom or top, the outer scroll view
                        // follows, so scrolling passes on to the rest of the layout.
                        // At the bottom the page can scroll no further down (the scroll range
                        // less the visible extent, which WebView keeps protected).
                        if (!binding.eulaWebView.canScrollVertically(1)) {

                            binding.scrollView.fullScroll(View.FOCUS_DOWN);
                        } else if (scrollY == 0) {
                            binding.scrollView.fullScroll(View.FOCUS_UP);
                        }
                    }
                }
        );
    }

    private void loadEulaHtml() {
        // Returns without loading when the stored HTML is null or empty, so the WebView keeps
        // whatever it showed before.
        if (viewModel.getEulaHtml() == null || TextUtils.isEmpty(viewModel.getEulaHtml()))
            return;

        // The HTML is turned into bytes in the default charset and base64-encoded without padding.
        // It is passed with the base64 flag, so characters such as # and % need no
        // percent-escaping.
        final var encodedHtml =
                Base64.encodeToString(viewModel.getEulaHtml().getBytes(), Base64.NO_PADDING);

        binding.eulaWebView.loadData(encodedHtml, "text/html", "base64");
    }

    class HtmlViewerBridge {

        @JavascriptInterface
        public void showHTML(final String html) {

            // JavaScript interface calls arrive on a thread other than the UI thread, so parsing
            // and the write to eulaVersion are posted to the injected handler.
            handler.post(() -> {
                // Read the agreement version from the end of the page body text
                final var document = Jsoup.parse(html);

                if (!document.select("body").isEmpty()) {
                    String text = document.select("body").first().text();
                    if (text.contains("All rights reserved"))
                        eulaVersion = text.substring(text.lastIndexOf("V") + 1);
                }
            });
        }

    }

    /**
     * Opens the agreement's web address with an ACTION_VIEW intent. Any exception while building
     * or sending it shows a generic error toast instead.
     */
    private void openEulaWebPage() {
        try {
            var intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://eam.isp.example/static/html/mobile/eula.html"));
            openExternalLink(intent);
        } catch (Exception ex) {
            showToast(getResources().getString(R.string.something_went_wrong));
        }
    }

    /**
     * actionId identifies the dialog. onStopInstallationResult branches on identifiers 1 and 2,
     * which match the error dialog and the stop-installation dialog opened here.
     */
    private void showMaterialDialog(
            int actionId,
            String title,
            String message,
            String positiveButton,
            String negativeButton,
            String eventName,
            String eventValue
    ) {
        DialogLauncher.showBelreNiaCallChatDialog(
                getParentFragmentManager(),
                actionId,
                title,
                message,
                "",
                negativeButton,
                positiveButton,
                true, false, R.style.MaterialAlertDialog_Rounded
        );

    }

    /**
     * For a signed-out user this makes the EULA page name myctl|preauth|self_install|eula.
     */
    public String getTrackingPrefix() {
        return viewModel.getAuthPrefix();
    }
}
