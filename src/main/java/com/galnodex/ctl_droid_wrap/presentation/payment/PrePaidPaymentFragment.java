/*
 * Hosts a payment web page inside a WebView dialog and turns the page's progress and the view
 * model's states into native screens. onCreate reads the source screen and the flow type from the
 * arguments and initializes PaymentViewModel. onViewCreated then sets up the header, the WebView
 * with its JavaScript bridge and page client, and the LiveData observers. handleViewState loads
 * the payment URL or shows a success or message layout, while the bridge and page callbacks log
 * analytics, track events and refresh the bill. Confirmation details scraped from the page are
 * kept in fields and formatted later by showSuccessView, and the hosting activity gets a result
 * intent through finishWithResult.
 */
package com.galnodex.ctl_droid_wrap.presentation.payment;

import app.databinding.FragmentPaymentPrepaidBinding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.base.ScreenController;
import app.error.ApiException;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.util.AppUtils;
import app.util.PaymentActions;
import common.Resource;
import app.util.TextBuilder;
import analytics.AnalyticsTracker;
import app.webview.FlowWebViewClient;
import app.webview.ResultBridge;
import payment.routes.PaymentAction;
import org.jsoup.nodes.Element;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.appbar.AppBarLayout;

public class PrePaidPaymentFragment extends HiltDialogFragment<PaymentViewModel> {

    private static TextBuilder logger = new TextBuilder("PrePaidPaymentFragment");

    private FragmentPaymentPrepaidBinding binding;
    /**
     * Bound to the looper of the thread that constructs the fragment, and handed to ResultBridge
     * along with the bridge callbacks.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    /**
     * Assigned from outside through PrePaidPaymentFragmentBinder.setAnalytics; logAnalytics and
     * logSystemError dereference it, and onCreate already calls logAnalytics.
     */
    AnalyticsTracker analytics;
    /**
     * trackingPrefix is filled in onCreate from viewModel.getAnalyticsPath(); the other three
     * start empty and are set only by onConfirmation, so showSuccessView prints empty parts if
     * parsing never succeeded.
     */
    private String trackingPrefix = "", paymentAmount = "", paymentDate = "", accountNumber = "";
    /**
     * Stays null when the hosting context is not a ScreenController, which is why every use below
     * checks it first.
     */
    private ScreenController listener;

    private void collapseAppBar(AppBarLayout appBarLayout) {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(false, true);
        }
    }

    /**
     * Builds the argument bundle for the fragment.
     *
     * @param refScreen this refers to the source screen name
     * @param paymentFlow this refers to the various flows of payment
     * @return returns a bundle
     */
    public static Bundle createArguments(Context context, String refScreen, String paymentFlow) {
        // The keys are resource strings, and onCreate reads the values back under the same keys; a
        // missing key there yields null from the bundle.
        Bundle args = new Bundle();
        args.putString(context.getString(R.string.nav_arg_source_screen), refScreen);
        args.putString(context.getString(R.string.nav_arg_payment_type_pre_paid), paymentFlow);
        return args;
    }

    /**
     * Creating Javascript bridge for communication between iframe and native
     *
     * @return An Object
     */
    private Object createJavascriptBridge() {
        // The returned bridge is registered in configureWebView under the JavaScript name
        // "HtmlViewer", so the page's script drives these three callbacks.
        return new ResultBridge(handler, new ResultBridge.ResultListener() {

            @Override
            public void onSuccess() {
                viewModel.refreshBill();
                logAnalytics(trackingPrefix + "|success");
                viewModel.trackEvent(true, PaymentActions.SP_UPDATE_PAYMENT_ACTION , getString(R.string.successfullyUpdatedYourPayment));
            }

            @Override
            public void onConfirmation(Element doc) {
                // Runs before any parsing, so the activity result is set, and
                // viewModel.trackSuccess is called, even when the page text below cannot be
                // parsed.
                finishWithResult(null);
                try {
                    // Takes the text after the first colon of the last h3; for example "Amount:
                    // 25.00" gives " 25.00" followed by two line breaks.
                    paymentAmount = doc.getElementsByTag("h3").last().text().split(":")[1] + "\n\n";
                    paymentDate = doc.getElementsByAttributeValue("align", "justify").first().text();
                    // Uses the second space-separated word of the last justified element; for
                    // example "Account 4321" gives "4321" followed by a period and a line break.
                    accountNumber = doc.getElementsByAttributeValue("align", "justify").last().text().split(" ")[1] + ".\n";

                    viewModel.trackEvent(true, PaymentActions.SP_SUBMIT_PAYMENT_ACTION, getResources().getString(R.string.thankYouForPayment));
                    viewModel.refreshBill();

                } catch (Exception e) {
                    // A missing element or a text without the expected separator lands here; the
                    // fields keep earlier values, and trackEvent and refreshBill are skipped.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Shows the generic apology, logs the page's message under the payment_method
                // action and records a failed update event.
                showErrorMessage(getString(R.string.weAreSorry), getString(R.string.oneOfOurSystems));
                logSystemError("|payment_method", errorMessage);
                viewModel.trackEvent(false, PaymentActions.SP_UPDATE_PAYMENT_ACTION, errorMessage);
            }
        });
    }

    /**
     * A null type falls back to ManagePaymentMethod, while any non-null text matching neither
     * resource string becomes ChangePaymentMethod.
     */
    private PaymentAction resolvePaymentType(String paymentType) {
        if (paymentType != null) {
            if (paymentType.equals(getString(R.string.payment_type_manage_payment_method))) {
                return PaymentAction.ManagePaymentMethod;
            } else if (paymentType.equals(getString(R.string.payment_type_make_payment))) {
                return PaymentAction.SubmitPayment;
            } else {
                return PaymentAction.ChangePaymentMethod;
            }
        }
        return PaymentAction.ManagePaymentMethod;
    }

    private WebViewClient createWebViewClient() {
        // Page-level callbacks from FlowWebViewClient: progress and input calls go to the host,
        // and session expiry, cancel and confirmation go to analytics, events and the message
        // view.
        return new FlowWebViewClient(getContext(), new FlowWebViewClient.FlowPageListener() {
            @Override
            public void onOtherPage() {
                if (listener != null) {
                    listener.clearInput();
                }
            }

            @Override
            public void onSessionCheck() {
                logSystemError("|payment_method", getString(R.string.paymentsSessionExpired));
                viewModel.trackEvent(false, PaymentActions.SP_UPDATE_PAYMENT_ACTION, getString(R.string.paymentsSessionExpired));
                showErrorMessage(getString(R.string.paymentsSessionExpired), "");
            }

            @Override
            public void onPageLoaded() {
                if (listener != null) {
                    listener.showProgress();
                }
            }

            @Override
            public void onDocumentOpen(String path) {
                openDocument(path);
            }

            @Override
            public void onCancel() {
                // Cancel is logged twice, once as a page path and once as a system error, before
                // the message view replaces the WebView.
                logAnalytics(trackingPrefix + "|cancel_iframe");
                logSystemError("|payment_method", getString(R.string.transactionCancelled));
                viewModel.trackEvent(false, PaymentActions.SP_UPDATE_PAYMENT_ACTION, getString(R.string.transactionCancelled));
                showErrorMessage(getString(R.string.transactionCancelled), getString(R.string.noChangesWereSubmitted));
            }

            @Override
            public void onConfirmationPage() {
                // Does the same work as the bridge's onSuccess: refreshes the bill, logs success
                // and records a successful update event.
                viewModel.refreshBill();
                logAnalytics(trackingPrefix + "|success");
                viewModel.trackEvent(true, PaymentActions.SP_UPDATE_PAYMENT_ACTION, getString(R.string.successfullyUpdatedYourPayment));
            }

            @Override
            public void onSubmit() {
                if (listener != null) {
                    listener.showProgress();
                }
            }
        });
    }
    /**
     * Only paths ending in ".pdf" or ".asp" open anything, and a null path or any other ending is
     * ignored.
     */
    private void openDocument(String path) {
        if (path == null) {
            return;
        }

        Intent intent;
        if (path.endsWith(".pdf")) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(path), "application/pdf");
            // If no installed app handles the PDF MIME type, the intent is rebuilt without a type
            // and goes through AppUtils.startActivitySafely like the ".asp" case.
            if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(intent);
                return;
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            }

        } else if (path.endsWith(".asp")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        } else {
            return;
        }

        AppUtils.startActivitySafely(getActivity(), intent);
    }

    private void initPaymentType(){
        PaymentAction paymentFlow = viewModel.getPaymentFlow();

        switch (paymentFlow) {
            case ChangePaymentMethod:

                break;
            case ManagePaymentMethod:

                break;
            case SubmitPayment:
                break;
        }
    }

    /**
     * Updates the screen for the given payment UI state
     *
     * @param uiState A state; other kinds of state are ignored
     */
    private void handleViewState(PaymentUiState uiState) {
        // Only draft states are handled; the numeric state picks the screen, and states not listed
        // in the switch change only the host's progress calls.
        if (uiState instanceof PaymentUiState.PaymentUiStateDraft) {
            String errorMessage = "", actionPerformed = "";
            PaymentUiState.PaymentUiStateDraft drafts = (PaymentUiState.PaymentUiStateDraft) uiState;
            int stateType = drafts.state;
            boolean isLoading = drafts.isLoading;

            // A loading draft calls clearInput and a finished one calls showProgress on the host.
            if (listener != null) {
                if (isLoading) {
                    listener.clearInput();
                } else {
                    listener.showProgress();
                }
            }

            switch (stateType) {

                // show the payment iframe
                case 2:
                    logAnalytics(viewModel.getAnalyticsPath() + "|card_info_iframe");
                    showIframe(drafts.paymentUrl);
                    break;

                // States 7 and 8 differ only in the flag passed to showSuccessView, which controls
                // whether the card type appears in the text; flows other than SubmitPayment show
                // the update message instead.
                case 7:
                    if (drafts.paymentFlow != null && drafts.paymentFlow.equals(PaymentAction.SubmitPayment)) {
                        showSuccessView(true);
                    } else {
                        actionPerformed = getString(R.string.successfullyUpdatedYourPayment);
                        errorMessage = getString(R.string.furtherMonthlyPayments);
                        showErrorMessage(actionPerformed, errorMessage);
                    }
                    break;

                case 8:
                    if (drafts.paymentFlow != null && drafts.paymentFlow.equals(PaymentAction.SubmitPayment)) {
                        showSuccessView(false);
                    } else {
                        actionPerformed = getString(R.string.successfullyUpdatedYourPayment);
                        errorMessage = getString(R.string.furtherMonthlyPayments);
                        showErrorMessage(actionPerformed, errorMessage);
                    }
                    break;

                // service error
                case 3:
                    errorMessage = getString(R.string.oneOfOurSystems);
                    actionPerformed = getString(R.string.weAreSorry);

                    // The apology is shown even when no exception is attached; only the error log
                    // needs it.
                    if (drafts.apiException != null) {
                        logSystemError(trackingPrefix, drafts.apiException.getErrorMessage());
                    }
                    showErrorMessage(actionPerformed, errorMessage);

                    break;

                // system error reported by the iframe call
                case 4:
                    // Analytics path, system error log and the message chosen by
                    // showSystemErrorMessage all come from this exception.
                    ApiException error = drafts.apiException;
                    logAnalytics(trackingPrefix + "|error_with_iframe");
                    logSystemError(trackingPrefix, error.getErrorMessage());
                    showSystemErrorMessage(error);
                    break;

                // payment systems down
                case 11:
                    errorMessage = getString(R.string.we_are_refreshing_our_payment_systems);
                    // A downtime message carried by the state replaces the default refreshing
                    // text.
                    if (drafts.downtimeMessage != null){
                        errorMessage = drafts.downtimeMessage;
                    }
                    actionPerformed = getString(R.string.weAreSorry);
                    showErrorMessage(actionPerformed, errorMessage);
                    break;
            }
        }
    }

    /**
     * Show iframe for managing payment methods
     */
    private void showIframe(String url) {
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(url);
    }

    /**
     * Creates the fragment with its arguments.
     *
     * @param refScreen this refers to the source screen name
     * @param paymentFlow this refers to the various flows of payment
     * @return returns the fragment
     */
    public static PrePaidPaymentFragment newInstance(Context context, String refScreen, String paymentFlow) {
        Bundle args = createArguments(context, refScreen, paymentFlow);
        PrePaidPaymentFragment fragment = new PrePaidPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void observeErrors() {
        // Reacts to failures stored in the view model's result state, and only while the host
        // listener is set.
        viewModel.getResultState().observe(getViewLifecycleOwner(), new Observer<Resource<PaymentFailure>>() {
            @Override
            public void onChanged(Resource<PaymentFailure> resource) {
                PaymentFailure resultState;
                // Resources without data are ignored.
                if ((resultState = resource.getData()) == null) return;

                if (listener != null) {
                    listener.showProgress();

                    // A ResponseFailureException ends the flow: the result carries the
                    // session-expiry message and the host activity is finished.
                    if (resultState.cause instanceof ResponseFailureException) {
                        finishWithResult(getString(R.string.payment_result_session_expiry));
                        requireActivity().finish();

                    } else if (resultState.cause instanceof ResponseIoException) {
                        if (listener != null) listener.refresh();
                    } else {
                        if (listener != null) listener.hideLoading();
                    }
                }
            }
        });
    }

    private void observeStates() {
        // Every emitted PaymentUiState goes through handleViewState while the view lifecycle is
        // active.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), (uiState) -> handleViewState(uiState));
    }

    /**
     * Configuring the WebView for the payment iframe
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void configureWebView() {
        // The payment page needs JavaScript, and the bridge below is reachable from its script as
        // window.HtmlViewer.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.addJavascriptInterface(createJavascriptBridge(), "HtmlViewer");
        binding.webView.setWebViewClient(createWebViewClient());
        binding.webView.setVerticalScrollBarEnabled(true);
        // Passing true clears cached files as well as memory, so the page loads fresh each time
        // the view is built.
        binding.webView.clearCache(true);
    }

    private void showSystemErrorMessage(ApiException error) {
        String actionPerformed, errorMessage;
        // A null exception becomes an empty message, which falls to the fifteen-minute text.
        String msg = error != null ? error.getErrorMessage() : "";

        // The comparison ignores case; only the autopay-down text maps to the "managing payment
        // method unavailable" message.
        if (msg.equalsIgnoreCase(getString(R.string.manage_autopay_prepaid_currently_down))){
            actionPerformed = getString(R.string.we_are_sorry_with_period);
            errorMessage = getString(R.string.managing_payment_method_currently_unavailable);
        } else {
            actionPerformed = getString(R.string.we_are_sorry_with_period);
            errorMessage = getString(R.string.system_not_cooperating_try_in_fifteen_mins);
        }
        showErrorMessage(actionPerformed, errorMessage);
    }

    /**
     * This method is used for completing the action.
     */
    private void finishWithResult(String resultMessage) {
        Intent result = new Intent();
        // The payment URL is stored under the same key that carries the payment type in the
        // arguments.
        result.putExtra(getString(R.string.nav_arg_payment_type_pre_paid), viewModel.getPaymentUrl());
        // A null message means success and triggers trackSuccess; any message is passed as the
        // payment result instead.
        if (resultMessage != null) {
            result.putExtra(getString(R.string.nav_arg_payment_result), resultMessage);
        } else {
            viewModel.trackSuccess();
        }
        // The result is always RESULT_OK, error messages included, and is skipped when the
        // fragment is detached.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, result);
        }
    }


    /**
     * Hides the web view and shows the message view
     */
    private void showErrorMessage(String action,  String errorMessage) {
        binding.webView.setVisibility(View.GONE);
        collapseAppBar(binding.appBarLayout);

        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.thirdText.setText(action);

        // An empty or null message leaves secondText as it was, so an earlier message can stay
        // visible.
        if (errorMessage != null && ! errorMessage.equals("")) {
            binding.secondText.setVisibility(View.VISIBLE);
            binding.secondText.setText(errorMessage);
        }
    }

    /**
     * This function will be used to show the success layout to the user
     */
    private void showSuccessView(boolean isDeductingPayment) {

        binding.webView.setVisibility(View.GONE);
        collapseAppBar(binding.appBarLayout);
        binding.includedLayout.getRoot().setVisibility(View.VISIBLE);
        binding.includedLayout.titleText.setText(getResources().getString(R.string.thankYouForPayment));

        String whatHappenedNext = "";
        String successMessage = "";

        // The card type appears only for a deducting payment with a non-empty card type; otherwise
        // the sentence names only the account.
        if (isDeductingPayment && !viewModel.getBillData().getCardType().isEmpty()) {
            whatHappenedNext = "automatically deducting a payment from " + viewModel.getBillData().getCardType() + " account " + accountNumber + "\n\n";
            // The format string gets four arguments in order: date, account number, amount, then
            // the "what happens next" sentence.
            successMessage = String.format(getResources().getString(R.string.weProcessedYourPayment), paymentDate, accountNumber, paymentAmount, whatHappenedNext);
        } else {
            whatHappenedNext = "automatically deducting a payment from account " + accountNumber + "\n\n";
            successMessage = String.format(getResources().getString(R.string.weProcessedYourPayment), paymentDate, accountNumber, paymentAmount, whatHappenedNext);
        }

        binding.includedLayout.subtitleText.setText(successMessage);
    }


    /**
     * This function will be used to log a custom analytics event.
     *
     * @param action represents the respective action performed
     */
    private void logAnalytics(String action) {
        // For example, reference id "billing" and action "|cancel_iframe" produce the page
        // "billing|cancel_iframe".
        analytics.trackPage(viewModel.getReferenceId() + action);
    }


    /**
     * This refers to the error analytic to be sent
     * @param action represents the action performed
     * @param error refers to the particular defect in the system
     */
    private void logSystemError(String action, String error) {
        // For example, reference id "billing", action "|payment_method" and error "timeout"
        // produce "billing|payment_method|cd.systemerror:[timeout".
        analytics.trackError(viewModel.getReferenceId() + action + "|cd.systemerror:[" + error);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a ScreenController makes the cast throw; the exception is printed and
        // listener stays null.
        try {
            listener = (ScreenController) context;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for viewModel instance
     *
     * @param savedInstanceState A Bundle with saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model lives as long as the fragment instance.
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        // Both default to empty when there are no arguments, but a missing key in present
        // arguments yields null, which resolvePaymentType maps to ManagePaymentMethod.
        String typeOfTransaction = "", refScreen = "";

        if (getArguments() != null) {
            refScreen = getArguments().getString(getString(R.string.nav_arg_source_screen));
            typeOfTransaction = getArguments().getString(getString(R.string.nav_arg_payment_type_pre_paid));
        }
        // Must run before trackingPrefix is read, because getAnalyticsPath depends on the state
        // set here.
        viewModel.initialize(refScreen, typeOfTransaction, resolvePaymentType(typeOfTransaction));
        trackingPrefix = viewModel.getAnalyticsPath();
        logAnalytics(trackingPrefix);
    }

    /**
     * Inflates the fragment layout
     *
     * @param inflater The LayoutInflater used for the inflation
     * @param container The viewgroup
     * @param state A Bundle with saved instance state
     * @return View An instance of View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        try {
            binding = FragmentPaymentPrepaidBinding.inflate(inflater, container, false);
        } catch (Exception e) {
            logSystemError(trackingPrefix, e.getMessage());
            finishWithResult("Error while inflating UI");
        }
        return binding.getRoot();
    }

    /**
     * Hiding the loading screen
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The host gets showProgress again when the view is torn down.
        if (listener != null) {
            listener.showProgress();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the payment URL and reference id under the same keys used by the arguments.
        outState.putString(getString(R.string.nav_arg_payment_type_pre_paid), viewModel.getPaymentUrl());
        outState.putString(getString(R.string.nav_arg_source_screen), viewModel.getReferenceId());
    }

    /**
     * Initialize callbacks and models to receive updates.
     *
     * @param view {@code View} instance returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param bundle A Bundle with saved instance state
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        String headerTxt = viewModel.getTitle();
        binding.seventhText.setText(headerTxt);
        binding.fifthText.setText(headerTxt);
        binding.fourthText.setVisibility(View.VISIBLE);

        // The amount line is hidden when the view model gives an empty description.
        if (! viewModel.getAmountDescription().isEmpty()){
            binding.fourthText.setText(viewModel.getAmountDescription());
        } else {
            binding.fourthText.setVisibility(View.GONE);
        }

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // The scroll range is read once on the first offset callback and reused; isCollpased
            // remembers whether the title was last shown.
            int totalScrollRange = -1;
            boolean isCollpased = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }

                // the title shows once fewer than 70 px of the app bar remain
                int offsetAfterCalculation = (totalScrollRange + verticalOffset) - 70;

                // With a range of 200, an offset of -150 gives 200 - 150 - 70 = -20, so the title
                // shows; an offset of -100 gives 30 and hides it again.
                if (offsetAfterCalculation < 0) {
                    isCollpased = true;
                    binding.seventhText.setVisibility(View.VISIBLE);
                } else {

                    // Expanded offsets do nothing until the bar has collapsed once, so visibility
                    // is set only when the state actually flips.
                    if (!isCollpased) {
                        return;
                    }
                    isCollpased = false;
                    binding.seventhText.setVisibility(View.GONE);
                }

            }
        });

        // The WebView and its bridge are set up before the observers, so a state that loads the
        // payment URL finds the WebView ready.
        initPaymentType();
        configureWebView();
        observeStates();
        observeErrors();
        // Called after both observers are registered, so the states and failures it causes reach
        // handleViewState and the error observer.
        viewModel.refreshOnResume();
    }
}
