/*
 * Runs a bill payment, AutoPay or wallet web flow inside a WebView and turns its outcome into
 * native status views. onCreate reads the source screen and payment type from the arguments, maps
 * the type to a PaymentAction and passes both to the view model. From then on, that action picks
 * the WebView client, the JavaScript bridge, the summary views to reveal and the wording of
 * errors. The view model's live data loads the payment URL or shows thank-you and error states,
 * and a separate failure stream either ends the activity or asks the host to refresh. Page and
 * bridge callbacks hide the WebView, show a result, record analytics and set the activity result.
 */
package com.galnodex.ctl_droid_wrap.presentation.payment;

import app.databinding.FragmentPaymentPostpaidBinding;

import app.util.DialogLauncher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.base.ScreenController;
import app.error.ApiException;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.util.AppUtils;
import app.util.PaymentActions;
import app.util.TextBuilder;
import app.webview.ConfirmationBridge;
import app.webview.ErrorPageBridge;
import app.webview.PaymentWebViewClient;
import app.webview.SimpleWebViewClient;
import analytics.AnalyticsTracker;
import app.helpers.BrowserLauncher;
import org.jsoup.nodes.Element;
import common.Resource;
import payment.routes.PaymentAction;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.DialogType;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every method here reads viewModel, which onCreate assigns, so none of the helpers may run before
 * onCreate.
 */
public class PostPaidPaymentFragment extends HiltFragment<PaymentViewModel> {

    /**
     * Bound to the looper of the thread that constructs the fragment and shared by each
     * ConfirmationBridge; the ErrorPageBridge instead gets a fresh Handler on the main looper.
     */
    private final Handler handler = new Handler(Looper.myLooper());

    private static TextBuilder logger = new TextBuilder("PostPaidPaymentFragment");

    /**
     * Obtained with the fragment as owner, so this is a fragment-scoped instance; here it only
     * supplies the contact email for the update-email dialog.
     */
    private MainViewModel mainViewModel;

    /**
     * Set in onAttach only when the host context implements ScreenController; otherwise it stays
     * null, and every callback below checks it before use.
     */
    private ScreenController listener;

    private FragmentPaymentPostpaidBinding binding;

    /**
     * Empty until onCreate copies the view model's analytics path into it; it prefixes or suffixes
     * most tracked names.
     */
    private String pageName = "";

    /**
     * Every tracking helper dereferences this field, starting with the trackEvent call at the end
     * of onCreate, so it must be set by then.
     */
    AnalyticsTracker analyticsTracker;

    /**
     * The page name is the reference id with the suffix appended directly, e.g. id "R1" and
     * "|pay_bill" give "R1|pay_bill".
     */
    private void trackEvent(String eventName) {
        analyticsTracker.trackPage(viewModel.getReferenceId() + eventName);
    }

    /**
     * Builds one string such as "R1|pay_bill|cd.systemerror:[Timeout" for id "R1", event
     * "|pay_bill" and message "Timeout".
     */
    private void trackError(String eventName, String errorMessage) {
        analyticsTracker.trackError(viewModel.getReferenceId() + eventName + "|cd.systemerror:[" + errorMessage);
    }

    /**
     * The context is needed only to resolve the argument key strings in createArguments.
     */
    public static PostPaidPaymentFragment newInstance(Context context, String sourceScreen, String paymentType) {
        Bundle args = createArguments(context, sourceScreen, paymentType);
        PostPaidPaymentFragment fragment = new PostPaidPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Animates the bar to its collapsed state so the message that replaces the WebView sits near
     * the top; a null bar is ignored.
     */
    private void collapseAppBar(AppBarLayout bar) {
        if (bar != null)
            bar.setExpanded(false, true);
    }

    /**
     * Builds one label/value row: the label is upper-cased and right-aligned, and the value is
     * left-aligned with two leading spaces to separate the columns. When isLast is set, the row
     * gets full-width params with zero margins.
     */
    private TableRow createRow(final Context context, String bold, String normal, boolean isLast) {
        final TableRow row = new TableRow(context);
        if (isLast) {
            TableLayout.LayoutParams rowlayoutParams = new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rowlayoutParams.setMargins(0, 0, 0, 0);
            row.setLayoutParams(rowlayoutParams);
        }
        TextView view = new TextView(context);
        view.setText(bold);
        view.setAllCaps(true);
        view.setGravity(Gravity.END);
        view.setTextAppearance(R.style.Normal_cl_TextView);
        row.addView(view);
        view = new TextView(context);
        view.setText("  " + normal);
        view.setGravity(Gravity.START);
        view.setTextAppearance(R.style.Normal_cl_TextView);
        row.addView(view);
        return row;
    }

    /**
     * Copies an HTML block into a styled TextView. When the block has a strong child, only the
     * first occurrence of that strong text is bolded. For example, in "Total due: $5" with strong
     * "$5", indexOf gives 11 and the span covers 11 to 13. An h4 is bolded whole with no bottom
     * margin; any other tag gets a 40-pixel bottom margin to space paragraphs.
     */
    private TextView createTextView(Context context, Element element) {
        TextView textView = new TextView(context);

        textView.setTextAppearance(R.style.Normal_cl_TextView);
        if (!element.select("strong").isEmpty()) {
            SpannableString spannableStringBold = new SpannableString(element.text());
            spannableStringBold.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    spannableStringBold.toString().indexOf(element.select("strong").first().text()),
                    spannableStringBold.toString().indexOf(element.select("strong").first().text()) +
                            element.select("strong").first().text().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableStringBold);
        } else {
            textView.setText(element.text());
        }

        LinearLayout.LayoutParams rowlayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        if (element.tag().getName().equalsIgnoreCase("h4")) {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            rowlayoutParams.setMargins(0, 0, 0, 0);
        } else {
            rowlayoutParams.setMargins(0, 0, 0, 40);
        }
        textView.setLayoutParams(rowlayoutParams);
        return textView;
    }

    /**
     * Keys are string resources, so the sender and onCreate must resolve the same resource ids to
     * find these values.
     */
    public static Bundle createArguments(Context context, String sourceScreen, String paymentType) {

        Bundle args = new Bundle();
        args.putString(context.getString(R.string.nav_arg_source_screen), sourceScreen);
        args.putString(context.getString(R.string.nav_arg_payment_type_post_paid), paymentType);
        return args;
    }

    /**
     * Produces the object that setupWebView exposes to page JavaScript. SetUpAutoPay,
     * ManageAutoPay and ManageWallet get an ErrorPageBridge reporting to autoPayBridgeListener.
     * MakePayment, ManagePaymentMethod and any other flow get a ConfirmationBridge reporting to
     * paymentBridgeListener.
     */
    private Object createWebBridge(Context context) {
        PaymentAction paymentFlow = viewModel.getPaymentFlow();

        switch (paymentFlow) {
            case MakePayment:
                return new ConfirmationBridge(context, handler, paymentBridgeListener);
            case SetUpAutoPay:
            case ManageAutoPay:
            case ManageWallet:
                return new ErrorPageBridge(context, new Handler(Looper.getMainLooper()), autoPayBridgeListener);
            case ManagePaymentMethod:
                return new ConfirmationBridge(context, handler, paymentBridgeListener);
            default:
                return new ConfirmationBridge(context, handler, paymentBridgeListener);
        }
    }

    /**
     * Maps the payment type string to a flow. A non-null value is compared with four string
     * resources, and any other value, including the empty string, gives ManagePaymentMethod.
     * onCreate passes "" when there are no arguments, so only a bundle that lacks the key, where
     * getString returns null, reaches the profile branch.
     */
    private PaymentAction resolvePaymentType(String paymentPath) {

        if (paymentPath != null) {
            if (paymentPath.equals(getString(R.string.payment_type_make_payment))) {
                return PaymentAction.MakePayment;
            } else if (paymentPath.equals(getString(R.string.payment_type_auto_pay))) {
                return PaymentAction.SetUpAutoPay;
            } else if (paymentPath.equals(getString(R.string.payment_type_manage_auto_pay))) {
                return PaymentAction.ManageAutoPay;
            } else if (paymentPath.equals(getString(R.string.payment_type_manage_wallet))) {
                return PaymentAction.ManageWallet;
            }
            return PaymentAction.ManagePaymentMethod;
        } else {
            // Post-paid profiles get ManageAutoPay when payment is already enabled and
            // SetUpAutoPay otherwise; pre-paid and any other profile get ManagePaymentMethod. In
            // onCreate this runs before viewModel.initialize.
            ProfileType profileType = viewModel.getProfileType();
            if (profileType == ProfileType.POST_PAID) {
                if (viewModel.isPaymentEnabled()) {
                    return PaymentAction.ManageAutoPay;
                }
                return PaymentAction.SetUpAutoPay;
            } else if (profileType == ProfileType.PRE_PAID) {
                return PaymentAction.ManagePaymentMethod;
            } else {
                return PaymentAction.ManagePaymentMethod;
            }
        }
    }

    /**
     * Pairs the client with the bridge chosen in createWebBridge. The three AutoPay and wallet
     * flows use PaymentWebViewClient, which is also given the flow itself, and every other flow
     * uses SimpleWebViewClient. Switching on a null flow throws NullPointerException, so
     * getPaymentFlow must return a value.
     */
    private WebViewClient createWebViewClient() {

        PaymentAction paymentFlow = viewModel.getPaymentFlow();
        switch (paymentFlow) {
            case MakePayment:
                return new SimpleWebViewClient(makePaymentClientListener);

            case SetUpAutoPay:
            case ManageAutoPay:
            case ManageWallet:
                return new PaymentWebViewClient(requireContext(), paymentFlow, autoPayClientListener);

            case ManagePaymentMethod:
                return new SimpleWebViewClient(makePaymentClientListener);


            default:
                return new SimpleWebViewClient(makePaymentClientListener);
        }
    }


    /**
     * Page callbacks for the bill-payment and payment-method flows. Session expiry and cancel both
     * record an error under "|pay_bill", send a failed PAY_BILL_ACTION event and replace the
     * WebView with the content message. getString runs only when a callback fires, after the
     * fragment is attached.
     */
    private final SimpleWebViewClient.SimplePageListener makePaymentClientListener = new SimpleWebViewClient.SimplePageListener() {
        @Override
        public void onOtherPage() {
            if (listener != null) {
                listener.clearInput();
            }
        }

        @Override
        public void onSessionCheck() {
            trackErrorWithPage("|pay_bill", getString(R.string.sessionExpired));
            viewModel.trackEvent(false, PaymentActions.PAY_BILL_ACTION, getString(R.string.sessionExpired));
            // The empty second argument makes showMessage leave dueText as it is.
            showMessage(getString(R.string.paymentsSessionExpired), "");
        }

        @Override
        public void onPageLoaded() {
            if (listener != null) {
                listener.showProgress();
            }
        }

        @Override
        public void onDocumentOpen(String url) {
            openDocument(url);
        }

        @Override
        public void onCancel() {
            trackErrorWithPage("|pay_bill", getString(R.string.transactionCancelled));
            viewModel.trackEvent(false, PaymentActions.PAY_BILL_ACTION, getString(R.string.transactionCancelled));
            showMessage(getString(R.string.transactionCancelled), getString(R.string.NoPaymentWasSubmitted));
        }
    };

    /**
     * Opens only URLs ending exactly in ".pdf" or ".asp"; the suffix test is case-sensitive, so
     * "bill.pdf?id=1" or "BILL.PDF" returns without action. A PDF first tries a viewer for the
     * application/pdf type and, if none resolves, falls back to a plain VIEW intent for the URL.
     */
    private void openDocument(String url) {

        if (url == null)
            return;

        Intent documentIntent = null;
        if (url.endsWith(".pdf")) {
            documentIntent = new Intent(Intent.ACTION_VIEW);
            documentIntent.setDataAndType(Uri.parse(url), "application/pdf");
            // A null result means no installed activity claims this data and type, so the code
            // drops to the untyped intent below.
            if (documentIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(documentIntent);
                return;
            }
            documentIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        } else {
            if (url.endsWith(".asp")) {
                documentIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            } else {
                // Not a document
                return;
            }
        }

        // Both fallback intents go through AppUtils.startActivitySafely.
        AppUtils.startActivitySafely(getActivity(), documentIntent);
    }

    /**
     * Page callbacks for SetUpAutoPay, ManageAutoPay and ManageWallet. Unlike the payment
     * listener, results go to the header block via showErrorState, are tracked under
     * "|manage_autopay" and are reported as MANAGE_AUTO_PAY_ACTION.
     */
    private final PaymentWebViewClient.PaymentPageListener autoPayClientListener = new PaymentWebViewClient.PaymentPageListener() {
        @Override
        public void onOtherPage() {
            if (listener != null) {
                listener.clearInput();
            }
        }

        @Override
        public void onSessionCheck() {
            showErrorState(getString(R.string.paymentsSessionExpired), "", "");
            trackErrorWithPage("|manage_autopay", getString(R.string.sessionExpired));
            viewModel.trackEvent(false, PaymentActions.MANAGE_AUTO_PAY_ACTION, getResources().getString(R.string.sessionExpired));
        }

        @Override
        public void onPageLoaded() {
            if (listener != null) {
                listener.showProgress();
            }
        }

        @Override
        public void onDocumentOpen(String url) {
            openDocument(url);
        }

        @Override
        public void onCancel() {
            showErrorState(getString(R.string.transactionCancelled), getString(R.string.noAutoPayWasSubmitted), "");
            trackErrorWithPage("|manage_autopay", getString(R.string.transactionCancelled));
            viewModel.trackEvent(false, PaymentActions.MANAGE_AUTO_PAY_ACTION, getResources().getString(R.string.transactionCancelled));
        }

        @Override
        public void onRemove() {

            // stopAutoPayTextInfo is a format string whose three placeholders are filled with the
            // other three stop-AutoPay strings.
            String stopAutoPayText = getString(R.string.stopAutoPayTextInfo,
                    getString(R.string.stopAutoPayText),
                    getString(R.string.stopAutoPayEmailText),
                    getString(R.string.stopAutoPayThanksText));
            showErrorState(getString(R.string.autoPayStop), stopAutoPayText, "");
            // The view model is told AutoPay is off, two actions are recorded, and a success
            // result is set. finishWithResult does not finish the activity, so the message stays
            // on screen.
            viewModel.setAutoPayEnabled(false);
            trackAction("|manage_autopay|remove");
            trackAction("|manage_autopay|remove_success");
            viewModel.trackEvent(true, PaymentActions.MANAGE_AUTO_PAY_ACTION, getResources().getString(R.string.autoPayStop));
            finishWithResult(null);

        }

        @Override
        public void onSubmit() {

            showErrorState(getString(R.string.autoPayThankYou), "", "");
            viewModel.setAutoPayEnabled(true);
            // trackAction prepends the reference id, e.g. id "R1" and page "|autopay" record
            // "R1|autopay_success".
            trackAction(pageName + "_success");
            viewModel.trackEvent(true, PaymentActions.MANAGE_AUTO_PAY_ACTION, getResources().getString(R.string.autoPayThankYou));
            finishWithResult(null);
        }
    };

    /**
     * Reveals the views each flow needs before the web page loads. MakePayment only shows the
     * second summary layout, while ManagePaymentMethod and any other flow change nothing. The
     * three AutoPay and wallet flows show the content block and then hide or reword parts of it
     * per flow.
     */
    private void updateButtons() {
        PaymentAction paymentAction = viewModel.getPaymentFlow();
        switch (paymentAction) {
            case MakePayment:
                binding.summaryInclude.layoutSecond.setVisibility(View.VISIBLE);
                break;
            case SetUpAutoPay:
            case ManageAutoPay:
            case ManageWallet:

                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.balanceText.setVisibility(View.VISIBLE);
                binding.dueText.setVisibility(View.VISIBLE);
                binding.amountText.setVisibility(View.VISIBLE);
                binding.methodText.setVisibility(View.VISIBLE);
                if (paymentAction == PaymentAction.SetUpAutoPay) {
                    binding.balanceText.setVisibility(View.GONE);
                    binding.dueText.setText(getString(R.string.setupAutoPayText));
                } else if (paymentAction == PaymentAction.ManageAutoPay) {
                    binding.balanceText.setVisibility(View.GONE);
                    binding.dueText.setText(getString(R.string.manageAutopayText));
                } else {
                    binding.balanceText.setVisibility(View.GONE);
                    binding.amountText.setVisibility(View.GONE);
                    // For ManageWallet, the last character of savedPaymentMethodsText is drawn as
                    // a 50x50 info icon and made tappable. Both spans cover the range from length
                    // minus one to length, e.g. 19 to 20 for a 20-character string, so the string
                    // must not be empty.
                    String str = getString(R.string.savedPaymentMethodsText);
                    SpannableString ss = new SpannableString(str);
                    Drawable d = ContextCompat.getDrawable(requireContext(), R.drawable.ic_info);
                    if (d != null) {
                        d.setBounds(0, 0, 50, 50);
                    }
                    ss.setSpan(new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    // Tapping the icon records the click and opens a dialog whose only content is
                    // the saved-payment explanation and an OK button.
                    ClickableSpan cs = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            trackClick("|tip|button|ok");
                            DialogLauncher.showMaterialTwoActionsCancellableDialog(
                                    getParentFragmentManager(),
                                    "",
                                    0,
                                    "",
                                    getString(R.string.manageSavedPaymentIconText),
                                    "",
                                    getString(R.string.ok),
                                    false
                            );
                        }
                    };
                    ss.setSpan(cs, str.length() - 1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.dueText.setText(ss);
                    // Without LinkMovementMethod the TextView would not route taps to the
                    // ClickableSpan.
                    binding.dueText.setMovementMethod(LinkMovementMethod.getInstance());
                    binding.dueText.setGravity(Gravity.START);
                    binding.methodText.setText(getString(R.string.yourPaymentAccounts));
                }
                // Set for all three flows; in ManageWallet amountText is GONE, so the listener
                // receives no taps there.
                binding.amountText.setOnClickListener(this::onLearnMoreClick);
                break;
            default:
                break;
        }
    }

    /**
     * Records the link click and hands a fixed help page to whatever app handles a VIEW intent for
     * it.
     */
    private void onLearnMoreClick(View view) {
        PaymentAction paymentAction = viewModel.getPaymentFlow();
        paymentAction = PaymentAction.SetUpAutoPay;
        trackClick("|link|how_does_autopay_work");

        Intent websiteIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.provider.example/home/help/account/autopay/understanding-how-autopay-works.html"));

        AppUtils.startActivitySafely(getActivity(), websiteIntent);
    }

    /**
     * Only PaymentUiStateDraft events act; any other state is ignored. The loading flag first
     * calls clearInput when true and showProgress when false. The state code then picks the view:
     * 2 loads the URL, 4 shows a flow-specific error, 3 shows a generic system-issue message, and
     * 7 and 8 show the thank-you with different summary sections. Any other code only triggers the
     * progress callback.
     */
    private void handlePaymentEvent(@NonNull PaymentUiState event) {

        if (event instanceof PaymentUiState.PaymentUiStateDraft) {
            PaymentUiState.PaymentUiStateDraft draft = (PaymentUiState.PaymentUiStateDraft) event;
            int eventType = draft.state;
            boolean isLoading = draft.isLoading;

            if (listener != null) {
                if (isLoading) {
                    listener.clearInput();
                } else {
                    listener.showProgress();
                }
            }
            ApiException error;
            switch (eventType) {
                case 2:
                    showWebPage(draft.paymentUrl);
                    break;
                case 4:
                    error = draft.apiException;

                    if (error != null)
                        trackError(pageName, error.getMessage());
                    // The flow is resolved again from viewModel.getPaymentUrl() rather than read
                    // from getPaymentFlow, so a null URL falls back to the profile-based mapping.
                    showPaymentError(error, resolvePaymentType(viewModel.getPaymentUrl()));
                    break;
                case 7:
                    // Codes 7 and 8 both show the amount and thank-you. 7 hides the first two
                    // summary labels, and 8 shows them along with the third and fourth layouts.
                    binding.statusText.setText(viewModel.getAmountDescription());
                    showMessage(getString(R.string.paymentThankYou), "");
                    binding.summaryInclude.labelFirst.setVisibility(View.GONE);
                    binding.summaryInclude.labelSecond.setVisibility(View.GONE);
                    break;
                case 8:
                    binding.statusText.setText(viewModel.getAmountDescription());
                    showMessage(getString(R.string.paymentThankYou), "");
                    binding.summaryInclude.layoutFourth.setVisibility(View.VISIBLE);
                    binding.summaryInclude.layoutThird.setVisibility(View.VISIBLE);
                    binding.summaryInclude.labelFirst.setVisibility(View.VISIBLE);
                    binding.summaryInclude.labelSecond.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    error = draft.apiException;
                    if (error != null)
                        trackError(pageName, error.getMessage());
                    showMessage(getString(R.string.systemIssueWhilePayment), "");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The WebView may have been hidden by an earlier message, so it is made visible before
     * loading.
     */
    private void showWebPage(@NonNull String url) {
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(url);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not a ScreenController throws ClassCastException here; it is caught and
        // logged, and listener stays null.
        try {
            listener = (ScreenController) context;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to this fragment by passing it as owner.
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        String paymentType = "";
        String sourceScreen = "";
        if (getArguments() != null) {
            sourceScreen = getArguments().getString(getString(R.string.nav_arg_source_screen));
            paymentType = getArguments().getString(getString(R.string.nav_arg_payment_type_post_paid));

        }

        // The order matters: the flow is resolved, the view model initialized, pageName read from
        // it and then the page view tracked with that name.
        viewModel.initialize(sourceScreen, paymentType, resolvePaymentType(paymentType));
        pageName = viewModel.getAnalyticsPath();
        trackEvent(pageName);
    }

    /**
     * Swaps the WebView for the content block. The title always goes into balanceText, but dueText
     * is touched only for a non-null, non-empty message; with "" it keeps whatever text and
     * visibility updateButtons gave it.
     */
    private void showMessage(String title, String message) {
        binding.webView.setVisibility(View.GONE);
        collapseAppBar(binding.appBar);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.balanceText.setText(title);
        if (message != null && !message.equals("")) {
            binding.dueText.setVisibility(View.VISIBLE);
            binding.dueText.setText(message);
        }
    }

    /**
     * Shows a result in the header include instead of the content block. Each message line is
     * shown only when non-null and non-empty. A SpannableString line also gets LinkMovementMethod
     * and a transparent highlight, so its ClickableSpan responds to taps without a colored flash.
     */
    private void showErrorState(String title, CharSequence message, CharSequence message2) {
        binding.webView.setVisibility(View.GONE);
        collapseAppBar(binding.appBar);
        binding.headerInclude.rootLayout.setVisibility(View.VISIBLE);
        binding.headerInclude.actionText.setVisibility(View.VISIBLE);
        binding.headerInclude.actionText.setText(title);
        binding.headerInclude.divider.setVisibility(View.VISIBLE);

        if (message != null && !message.equals("")) {
            binding.headerInclude.valueText.setVisibility(View.VISIBLE);
            if (message instanceof SpannableString) {
                binding.headerInclude.valueText.setText(message);
                binding.headerInclude.valueText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.headerInclude.valueText.setHighlightColor(Color.TRANSPARENT);
            } else {
                binding.headerInclude.valueText.setText(message);
            }
        }
        if (message2 != null && !message2.equals("")) {
            binding.headerInclude.labelText.setVisibility(View.VISIBLE);
            if (message2 instanceof SpannableString) {
                binding.headerInclude.labelText.setText(message2);
                binding.headerInclude.labelText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.headerInclude.labelText.setHighlightColor(Color.TRANSPARENT);
            } else {
                binding.headerInclude.labelText.setText(message2);
            }

        }
    }

    /**
     * Inside this method the parameter name hides the enum type, so PaymentAction.MakePayment is a
     * static constant read through the variable and still yields the enum constant. The three flow
     * checks are separate ifs, and each flow value matches at most one of them;
     * ManagePaymentMethod matches none, so nothing is shown for it.
     */
    private void showPaymentError(final @Nullable ApiException error, PaymentAction PaymentAction) {
        if (PaymentAction == PaymentAction.MakePayment) {
            String title;
            String message;
            if (error != null) {
                String messageType = error.getMessage();
                // The server message is compared verbatim. An invalid email gets the cancelled
                // message plus chat and email buttons and returns early, and the credit-limit
                // message gets the no-payment-needed wording. Any other message, and a null error,
                // gets the generic retry text.
                if (messageType.equals("Invalid Email Address")) {
                    trackError(pageName, "Invalid Email Address");
                    showMessage(getString(R.string.transactionCancelled), getString(R.string.problemWithYourAccountInfo));
                    showChatAndEmailOptions();
                    return;
                } else if (messageType.equals("Account has enough credit amount, No more credit amount is allowed")) {
                    trackError(pageName, "Account has enough credit amount, No more credit amount is allowed");
                    title = getString(R.string.str_no_need_to_make_payment);
                    message = getString(R.string.str_looks_like_acc_paid);
                } else {
                    trackError(pageName, messageType);
                    title = getString(R.string.we_are_sorry_with_period);
                    message = getString(R.string.system_not_cooperating_try_in_fifteen_mins);
                }
            } else {
                trackError(pageName, getString(R.string.systemIssueWhilePayment));
                title = getString(R.string.we_are_sorry_with_period);
                message = getString(R.string.system_not_cooperating_try_in_fifteen_mins);
            }
            showErrorState(title, message, "");
        }

        if ((PaymentAction == PaymentAction.SetUpAutoPay) || (PaymentAction == PaymentAction.ManageAutoPay)) {
            String title;
            String message;

            if (error != null) {
                String errorType = error.getMessage();
                // AutoPay error codes are matched exactly. Gift billing and the online-ineligible
                // message get static texts, and suspended or unenroll-restricted accounts get a
                // text with a tappable contact link. Any other code gets the AutoPay system-issue
                // text, and a null error gets the generic retry text without tracking.
                if (errorType.equals("GIFT_BILLING")) {
                    trackError(pageName, "GIFT_BILLING");
                    title = getString(R.string.autoPayIneligibleTitle);
                    message = getString(R.string.autoPayIneligibleText);
                    showErrorState(title, message, "");
                } else if (errorType.equals("ACCOUNT_SUSPENDED")) {
                    trackError(pageName, "ACCOUNT_SUSPENDED");
                    SpannableString spannableString = new SpannableString(getResources()
                            .getString(R.string.temporaryRestrictedAutoPayContactText));
                    ClickableSpan clickableSpanContact = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            BrowserLauncher.open(requireContext(), "https://www.provider.example/home/help/chat.html");
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(ContextCompat.getColor(requireContext(), R.color.my_ctl_blue));
                        }
                    };

                    // The link covers the ten characters of "contact us", e.g. indexOf 7 and end
                    // 17 in "Please contact us today". The resource text must contain that exact
                    // lowercase phrase, or indexOf gives -1 and setSpan throws.
                    spannableString.setSpan(clickableSpanContact,
                            spannableString.toString().indexOf("contact us"),
                            spannableString.toString().indexOf("contact us") + 10,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // For a suspended account the contact link goes in the second header line
                    // under a plain explanation, while the unenroll case below puts the linked
                    // text in the first line.
                    showErrorState(getString(R.string.temporaryRestrictedAutoPayTitle),
                            getString(R.string.temporaryRestrictedAutoPayText), spannableString);
                } else if (errorType.equals("UNENROLL_RESTRICTED")) {
                    trackError(pageName, "UNENROLL_RESTRICTED");
                    SpannableString spannableString = new SpannableString(getResources()
                            .getString(R.string.restrictedRemovingAutoPayText));
                    ClickableSpan clickableSpanContact = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            BrowserLauncher.open(requireContext(), "https://www.provider.example/home/help/chat.html");
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(false);
                            ds.setColor(ContextCompat.getColor(requireContext(), R.color.my_ctl_blue));
                        }
                    };

                    spannableString.setSpan(clickableSpanContact,
                            spannableString.toString().indexOf("contact us"),
                            spannableString.toString().indexOf("contact us") + 10,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    showErrorState(getString(R.string.restrictedRemovingAutoPayTitle), spannableString, "");
                } else if (errorType.equals("this account is not eligible to make AutoPay changes online")) {
                    trackError(pageName, "this account is not eligible to make AutoPay changes online");
                    title = getString(R.string.autoPayIneligibleTitleExt);
                    message = getString(R.string.autoPayIneligibleTextExt);
                    showErrorState(title, message, "");
                } else {
                    trackError(pageName, error.getMessage());
                    title = getString(R.string.weAreSorry);
                    message = getString(R.string.systemIssueWhileAutoPay);
                    showErrorState(title, message, "");
                }
            } else {
                title = getString(R.string.we_are_sorry_with_period);
                message = getString(R.string.system_not_cooperating_try_in_fifteen_mins);
                showErrorState(title, message, "");
            }
        }

        // For ManageWallet, the error message is used only as the tracked title; a null error or
        // message tracks systemIssueWhilePaymentMethodChanges instead. The shown title is always
        // we_are_sorry_with_period. The body is the unavailable text when the message equals
        // manage_wallet_currently_down, ignoring case, and the generic retry text otherwise.
        if (PaymentAction == PaymentAction.ManageWallet) {
            String title = getString(R.string.systemIssueWhilePaymentMethodChanges);
            String message = "";
            if (error != null) {
                title = error.getMessage();
                if (error.getMessage() == null)
                    title = getString(R.string.systemIssueWhilePaymentMethodChanges);
                message = error.getMessage();
            }


            trackError(pageName, title);
            String messageNoPaymentUpdated = "";
            if (message != null && message.equalsIgnoreCase(getString(R.string.manage_wallet_currently_down))) {
                title = getString(R.string.we_are_sorry_with_period);
                messageNoPaymentUpdated = getString(R.string.managing_payment_is_unavailable);
            } else {
                title = getString(R.string.we_are_sorry_with_period);
                messageNoPaymentUpdated = getString(R.string.system_not_cooperating_try_in_fifteen_mins);
            }

            showErrorState(title, messageNoPaymentUpdated, "");


        }
    }

    /**
     * Reveals the first summary layout and wires its buttons. The primary button opens the chat
     * help page in a browser. The secondary button opens the update-email dialog prefilled with
     * the contact email from mainViewModel.
     */
    private void showChatAndEmailOptions() {
        binding.summaryInclude.layoutFirst.setVisibility(View.VISIBLE);
        binding.summaryInclude.buttonPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowserLauncher.open(requireContext(), "https://www.provider.example/home/help/chat.html");
            }
        });

        binding.summaryInclude.buttonSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogLauncher.showUpdateEmailDialog(getParentFragmentManager(),
                        DialogType.SERVICE_INFO_EMAIL,
                        mainViewModel.getContactEmail(),
                        "PostPaidPaymentFragment",
                        100,
                        false);
            }
        });
    }

    /**
     * Sets RESULT_OK on the host without finishing it. The intent always carries the view model's
     * payment URL under the payment-type key, and a non-null error is added under the result key.
     * Only a null error counts as success through trackSuccess. If the fragment is detached, no
     * result is set.
     */
    private void finishWithResult(String error) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(getString(R.string.nav_arg_payment_type_post_paid), viewModel.getPaymentUrl());
        if (error != null) {
            resultIntent.putExtra(getString(R.string.nav_arg_payment_result), error);
        } else {
            viewModel.trackSuccess();
        }
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, resultIntent);
        }
    }

    /**
     * Reacts to failures posted by the view model and bound to the view lifecycle. An empty
     * resource is ignored, and without a listener the failure is dropped before any handling. A
     * ResponseFailureException sets a session-expiry result and finishes the activity, a
     * ResponseIoException asks the host to refresh, and any other cause hides loading.
     */
    private void observeErrors() {
        viewModel.getResultState().observe(getViewLifecycleOwner(), new Observer<Resource<PaymentFailure>>() {
            @Override
            public void onChanged(Resource<PaymentFailure> failureResource) {
                PaymentFailure failure = failureResource.getContent();
                if (failure == null) {
                    return;
                }
                if (listener != null) {
                    listener.showProgress();
                } else {
                    return;
                }

                Throwable cause = failure.cause;
                if (cause instanceof ResponseFailureException) {
                    // session expiry
                    finishWithResult(getString(R.string.payment_result_session_expiry));
                    // The result is set before finish so the caller receives it when the activity
                    // closes.
                    requireActivity().finish();
                } else if (cause instanceof ResponseIoException) {
                    if (listener != null) {
                        listener.refresh();
                    }
                } else {
                    if (listener != null) {
                        listener.hideLoading();
                    }
                }
            }
        });
    }

    private void observePaymentEvents() {
        // Bound to the view lifecycle, so the observer is added again on each onViewCreated and
        // removed when the view is destroyed.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::handlePaymentEvent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void setupWebView() {
        // JavaScript must be on for the bridge to work. The bridge is registered under the name
        // "HtmlViewer" that page scripts call. clearCache(true) also deletes disk files, so each
        // visit fetches the pages again. onViewCreated runs this before observing events, so
        // bridge and client exist before any state can call loadUrl.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.addJavascriptInterface(createWebBridge(requireContext()), "HtmlViewer");
        binding.webView.setWebViewClient(createWebViewClient());
        binding.webView.setVerticalScrollBarEnabled(true);
        binding.webView.clearCache(true);
    }


    /**
     * Static forwarders let the anonymous listeners below reach these private builders through an
     * explicit fragment instance.
     */
    static TableRow createPaymentRow(PostPaidPaymentFragment postPaidPaymentFragment, final Context context, String bold, String normal, boolean isLast) {
        return postPaidPaymentFragment.createRow(context, bold, normal, isLast);
    }

    static TextView createTextView(PostPaidPaymentFragment postPaidPaymentFragment, Context context, Element element) {
        return postPaidPaymentFragment.createTextView(context, element);
    }

    /**
     * Despite the name, this only forwards to showErrorState, which fills the header include
     * rather than opening a dialog.
     */
    static void showErrorDialog(PostPaidPaymentFragment postPaidPaymentFragment, String title, CharSequence message, CharSequence html) {
        postPaidPaymentFragment.showErrorState(title, message, html);
    }

    /**
     * Bridge callbacks for the ConfirmationBridge flows. A confirmation shows the thank-you and
     * sets the success result before parsing, so a parsing failure still leaves the result in
     * place.
     */
    private final ConfirmationBridge.ConfirmationListener paymentBridgeListener = new ConfirmationBridge.ConfirmationListener() {

        @Override
        public void onConfirmation(Element document) {
            trackAction("|pay_bill|choose_pay_bill_success");
            viewModel.trackEvent(true, PaymentActions.PAY_BILL_ACTION, "Payment_Success");
            showMessage(getString(R.string.paymentThankYou), "");
            binding.summaryInclude.layoutFourth.setVisibility(View.VISIBLE);
            finishWithResult(null);
            try {

                // Jsoup's last() returns null when the page has no h3, and the resulting exception
                // sends control to the catch below. That skips the table and text parsing, but
                // rows already added stay.
                String headerText = document.select("h3").last().text();

                if (!TextUtils.isEmpty(headerText)) {
                    binding.summaryInclude.labelThird.setText(headerText);
                    // A non-empty header is shown in the summary, stored as the view model's
                    // search query, and then used for an eligibility check.
                    viewModel.setSearchQuery(headerText);
                    viewModel.checkEligibility();
                }
                TableLayout.LayoutParams rowlayoutParams;

                // Each non-empty table row becomes one label/value row. A row followed by an empty
                // sibling gets a 20-pixel bottom margin to mark the end of a group. For rows A,
                // empty, C, A gets 20, the empty row is skipped and C gets 0.
                for (Element element :
                        document.select("tr")) {

                    if (!element.text().isEmpty()) {
                        rowlayoutParams = new TableLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                        if (element.nextElementSibling() != null && element.nextElementSibling().text().isEmpty()) {
                            rowlayoutParams.setMargins(0, 0, 0, 20);
                        } else {
                            rowlayoutParams.setMargins(0, 0, 0, 0);
                        }

                        // Each row needs one cell whose class attribute is exactly
                        // "mobile-align-left desktop-align-right" and one with align="justify". If
                        // either is missing, first() is null and the catch stops the loop.
                        binding.summaryInclude.tableDetails.addView(createPaymentRow(PostPaidPaymentFragment.this, getContext(),
                                element.getElementsByAttributeValue("class", "mobile-align-left desktop-align-right").first().text(),
                                element.getElementsByAttributeValue("align", "justify").first().text(),
                                element.nextElementSibling() != null && element.nextElementSibling().text().isEmpty()), rowlayoutParams);
                    }
                }

                // Jsoup's parents() returns every ancestor of every table, so outer containers are
                // added too. Each non-empty one becomes a TextView with its full flattened text.
                for (Element element :
                        document.select("table").parents()) {

                    if (!element.text().isEmpty()) {
                        binding.summaryInclude.layoutSixth.addView(createTextView(PostPaidPaymentFragment.this, getContext(), element));
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // trackAction prepends the reference id, so this records id, pageName and then
        // "|pay_bill|choose_pay_bill_error" as one name.
        @Override
        public void onError(String message) {
            trackAction(pageName + "|pay_bill|choose_pay_bill_error");
            trackErrorWithPage("|pay_bill", message);
            viewModel.trackEvent(false, PaymentActions.PAY_BILL_ACTION, message);
            showMessage(getString(R.string.weAreSorry), getString(R.string.systemIssueWhilePayment));
        }
    };

    /**
     * Failures reported by the ErrorPageBridge get the AutoPay system-issue text in the header
     * block plus a failed MANAGE_AUTO_PAY_ACTION event.
     */
    private final ErrorPageBridge.ErrorListener autoPayBridgeListener = new ErrorPageBridge.ErrorListener() {

        @Override
        public void onError(String message) {
            viewModel.trackEvent(false, PaymentActions.MANAGE_AUTO_PAY_ACTION, message);
            trackErrorWithPage("|manage_autopay", message);
            showErrorDialog(PostPaidPaymentFragment.this, getString(R.string.weAreSorry), getString(R.string.systemIssueWhileAutoPay), "");
        }
    };

    /**
     * The page action stands in for pageName, e.g. "|pay_bill" records
     * "R1|pay_bill|cd.systemerror:[..." for id "R1", without the page name.
     */
    private void trackErrorWithPage(String pageAction, String errorMessage) {
        trackError(pageAction, errorMessage);
    }

    /**
     * The page is id plus pageName and the action is that page plus the suffix, e.g. "R1|page" and
     * "R1|page|tip|button|ok".
     */
    private void trackClick(String actionName) {
        analyticsTracker.trackAction(viewModel.getReferenceId() + pageName,
                viewModel.getReferenceId() + pageName + actionName);
    }

    /**
     * A successful action is recorded the same way as a page view, through trackEvent.
     */
    private void trackAction(String name) {
        trackEvent(name);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An inflation failure is tracked under pageName and reported to the activity as an error
        // result.
        try {
            binding = FragmentPaymentPostpaidBinding.inflate(inflater, container, false);

        } catch (Exception e) {
            trackError(pageName, e.getMessage());
            finishWithResult("Error while inflating UI");
        }
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // On view teardown the host is sent the same showProgress callback used when loading ends.
        if (listener != null) {
            listener.showProgress();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These reuse the argument keys, but onCreate reads its inputs only from getArguments.
        outState.putString(getString(R.string.nav_arg_payment_type_post_paid), viewModel.getPaymentUrl());
        outState.putString(getString(R.string.nav_arg_source_screen), viewModel.getReferenceId());
    }

    /**
     * Fills the header from the view model, then wires the UI. The status line is shown only when
     * the amount description is non-empty, so that value must not be null. updateButtons and
     * setupWebView run before the observers, so views and WebView are ready when the first state
     * arrives, and refreshOnResume comes last.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String title = viewModel.getTitle();
        binding.noteText.setText(title);
        binding.dateText.setText(title);
        binding.statusText.setVisibility(View.VISIBLE);
        if (!viewModel.getAmountDescription().isEmpty()) {
            binding.statusText.setText(viewModel.getAmountDescription());
        } else {
            binding.statusText.setVisibility(View.GONE);
        }

        // The vertical offset runs from 0 when expanded to minus the scroll range when collapsed,
        // and the range is cached on the first callback. The compact title appears once the bar is
        // within 70 pixels of full collapse. With a range of 300, offset -240 gives -10 and shows
        // it, while -200 gives 30 and hides it again. The collapsed flag makes the hide happen
        // once, not on every scroll.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean collapsed;
            int scrollRangeInPx = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffsetInPx) {
                if (scrollRangeInPx == -1) {
                    scrollRangeInPx = appBarLayout.getTotalScrollRange();
                }
                // show the compact title once the bar is nearly collapsed
                if (scrollRangeInPx + verticalOffsetInPx - 70 < 0) {
                    collapsed = true;
                    binding.noteText.setVisibility(View.VISIBLE);
                } else {
                    if (!collapsed) return;
                    collapsed = false;
                    binding.noteText.setVisibility(View.GONE);
                }

            }
        });

        updateButtons();
        setupWebView();
        observePaymentEvents();
        observeErrors();
        viewModel.refreshOnResume();
    }
}
