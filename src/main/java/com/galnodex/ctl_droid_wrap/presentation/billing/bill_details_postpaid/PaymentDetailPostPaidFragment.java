/*
 * Shows the details of one selected postpaid payment in a dialog and lets a scheduled payment be
 * cancelled. Bill data and payment status come from an activity-scoped
 * BillAndPaymentCommonViewModel. A fragment-scoped BillDetailPostPaidViewModel receives the
 * selected bill, supplies the cancel message and performs the cancellation. The cancel button
 * opens a two-action confirmation dialog whose result returns through the parent fragment manager,
 * and confirming calls cancelPayment(). Payment-state and loading events from the view model drive
 * the host ScreenController's loading indicator, retry and refresh, and closing of the dialog.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

import app.databinding.PostpaidBillingDetailBinding;

import app.util.DialogLauncher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.base.ScreenController;

import app.error.ResponseFailureException;
import app.error.ResponseIoException;

import common.Resource;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.dataModel.AccountBillingNew;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.PaymentStatus;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentCommonViewModel;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.MainViewModel;

public class PaymentDetailPostPaidFragment extends HiltPaymentDetailFragment<BillDetailPostPaidViewModel> {
    /**
     * Set through PaymentDetailFragmentInjector during injection in onAttach; it must be non-null
     * before any tracking call.
     */
    AnalyticsTracker analytics5;
    /**
     * Simple class name, used both as the dialog tag and as the fragment-result key for the cancel
     * confirmation.
     */
    private static final String TAG = PaymentDetailPostPaidFragment.class.getSimpleName();
    private PostpaidBillingDetailBinding binding;
    private BillDetailPostPaidViewModel viewModel;
    private BillAndPaymentCommonViewModel commonViewModel;
    private AccountBillingNew account;
    private MainViewModel mainViewModel;
    /**
     * Holds the host activity when it implements ScreenController, otherwise null, which is why
     * every use is null-checked.
     */
    private ScreenController listener;
    private void bindClickListeners() {
        binding.button.setOnClickListener(this::onCancelPaymentClicked);
    }
    private void onCancelPaymentClicked(View v){
        // Tracks the button press against this screen, then the confirmation page that is about to
        // appear.
        analytics5.trackAction(getScreenName(), getScreenName() + "|button|cancel_payment");
        analytics5.trackPage("billing|cancel_scheduled_payment|confirm_cancellation");

        // Identifier 1 is the value onCancelDialogResult matches under identifier-key; the body
        // text comes from the view model's cancel message.
        DialogLauncher.showMaterialTwoActionsDialog(
                getParentFragmentManager(),
                TAG,
                1,
                getResources().getString(R.string.cancellation_confirmation),
                viewModel.getCancelMessage(),
                getResources().getString(R.string.yes_cancel_payment),
                getResources().getString(R.string.no_dont_cancel));
    }

    private void handleLoadingEvent(Resource<BillDetailEvent> r){
        BillDetailEvent event = r.getData();
        // Ignores resources without data; only LoadingEvent is handled, and other event types fall
        // through silently.
        if(event == null)return;
        if(event instanceof BillDetailEvent.LoadingEvent){
            BillDetailEvent.LoadingEvent loadingEvent = (BillDetailEvent.LoadingEvent)event;
            // The loading state is applied first. Then a ResponseFailureException cause asks the
            // host to retry and a ResponseIoException cause asks it to refresh; each check runs on
            // its own.
            if(listener != null)listener.setLoading(loadingEvent.loading);
            if(event.cause != null){
                if(event.cause instanceof ResponseFailureException){
                    if(listener != null)listener.retry();
                }if(event.cause instanceof ResponseIoException){
                    if(listener != null)listener.refresh();
                }
            }
        }
    }

    private void onCancelDialogResult(String requestKey, Bundle result) {
        // Missing keys read as 0, so a bundle without an action matches neither branch and nothing
        // happens.
        int identifier = result.getInt("identifier-key");
        int action = result.getInt("action-type", 0);
        switch (identifier) {
            case 1:
                switch (action){
                    // 1001 confirms: it is tracked as yes_cancel, and then the view model cancels
                    // the payment.
                    case 1001:
                        analytics5
                                .trackAction(
                                        "billing|cancel_scheduled_payment|confirm_cancellation",
                                        getScreenName() + "|button|yes_cancel"
                                );
                        viewModel.cancelPayment();
                        break;
                    // 1002 declines, so only the dont_cancel analytics action is sent.
                    case 1002:
                        analytics5
                                .trackAction(
                                        "billing|cancel_scheduled_payment|confirm_cancellation",
                                        getScreenName() + "|link|dont_cancel"
                                );
                        break;
                }
        }
    }

    private void handlePaymentEvent(PaymentEvent paymentEvent) {
        if (paymentEvent instanceof PaymentEvent.PaymentStateChange) {
            PaymentEvent.PaymentStateChange paymentLoadingEvent = (PaymentEvent.PaymentStateChange) paymentEvent;
            // The loading flag is applied before the switch; for action 4, hideLoading then
            // overrides whatever the flag set.
            if (listener != null) listener.setLoading(paymentLoadingEvent.loading);
            switch (paymentLoadingEvent.action) {
                case 4:
                    if (listener != null) listener.hideLoading();
                    return;
                // Action 6 and actions 7 to 10 both dismiss the dialog and post to the shared
                // loadingLiveData, TRUE for 6 and FALSE for 7 to 10. Any other action, including
                // the default 1, changes only the loading flag.
                case 6:
                    dismiss();
                    commonViewModel.loadingLiveData.postValue(new Resource(Boolean.TRUE));
                    return;
                case 7:
                case 8:
                case 9:
                case 10:
                    dismiss();
                    commonViewModel.loadingLiveData.postValue(new Resource(Boolean.FALSE));
                    return;
            }

        }
    }

    private void observeLoadingEvents(){
        // Owned by the fragment's lifecycle, whereas payment state follows the view lifecycle.
        viewModel.getResult().observe(this, this::handleLoadingEvent);
    }

    private void listenForCancelResult() {
        // The listener uses this fragment as lifecycle owner and TAG as the request key, the same
        // string the confirmation dialog is shown with.
        getParentFragmentManager().setFragmentResultListener(TAG, this, this::onCancelDialogResult);
    }

    private void observePaymentState() {
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::handlePaymentEvent);
    }

    private void bindStatus(PaymentStatus status) {
        // The guard reads the shared status, not the argument; bindPaymentDetails passes that same
        // value, so a null status leaves the footer as laid out.
        if (commonViewModel.getPaymentStatus() == null) {
            return;
        }
        // PENDING gets black text and SCHEDULED white text, each on its own background. Any other
        // status hides the footer and returns before the footer could be made visible.
        if (status == PaymentStatus.PENDING) {
            binding.footer.messageText.setText(getResources().getString(R.string.status_pending));
            binding.footer.messageText.setBackgroundResource(R.drawable.status_pending);
            binding.footer.messageText.setTextColor(this.getResources().getColor(R.color.black));

        } else if (status == PaymentStatus.SCHEDULED) {
            binding.footer.messageText.setText(getResources().getString(R.string.status_scheduled));
            binding.footer.messageText.setBackgroundResource(R.drawable.status_scheduled);
            binding.footer.messageText.setTextColor(this.getResources().getColor(R.color.white));
        } else {
            binding.footer.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.footer.getRoot().setVisibility(View.VISIBLE);

    }
    private void bindPaymentDetails(){
        bindStatus(commonViewModel.getPaymentStatus());
        binding.header.textViewTitle.setText("Payment " + commonViewModel.getSelectedBill().getDate());
        // INVISIBLE hides the download and print icons while keeping their space in the header.
        binding.header.imageDownload.setVisibility(View.INVISIBLE);
        binding.header.imageViewPrint.setVisibility(View.INVISIBLE);
        // The confirmation row is shown only when the shared confirmation id is non-empty, and
        // getConfirmationId() must not return null. The displayed number is taken from the
        // selected bill.
        if (!commonViewModel.getConfirmationId().isEmpty()) {
            binding.itemSecond.getRoot().setVisibility(View.VISIBLE);
            binding.itemSecond.titleView.setContentDescription("ConfirmationNumberTitle");
            binding.itemSecond.subtitleView.setContentDescription("ConfirmationNumberValue");
            binding.itemSecond.setTitleText(getString(R.string.confirmation_number));
            binding.itemSecond.setSubtitleText("" + commonViewModel.getSelectedBill().getConfirmationId());
        } else {
            binding.itemSecond.getRoot().setVisibility(View.GONE);
        }

        binding.title.setText(commonViewModel.getSelectedBill().getFromToDate());
        // The fixed content descriptions give accessibility services a label for each title and
        // value view.
        binding.itemFifth.titleView.setContentDescription("PaymentMethodTitle");
        binding.itemFifth.subtitleView.setContentDescription("PaymentMethodValue");
        binding.itemFifth.setSubtitleText(commonViewModel.getSelectedBill().getPaymentMethodForPostPaid());

        binding.itemFirst.titleView.setContentDescription("BillPaymentTitle");
        binding.itemFirst.subtitleView.setContentDescription("BillPaymentValue");
        // Amounts are built with the format_amount string from the currency symbol resource and
        // the bill's amount value.
        binding.itemFirst.setSubtitleText(getString(R.string.format_amount,getString(R.string.doller),commonViewModel.getSelectedBill().getBillPaymentAmount()));

        binding.itemThird.titleView.setContentDescription("ConvenienceFeeTitle");
        binding.itemThird.subtitleView.setContentDescription("ConvenienceFeeValue");
        binding.itemThird.setSubtitleText(getString(R.string.format_amount,getString(R.string.doller),commonViewModel.getSelectedBill().getConvenienceFeeAmount()));

        binding.itemSixth.titleView.setContentDescription("TotalTitle");
        binding.itemSixth.subtitleView.setContentDescription("TotalValue");
        binding.itemSixth.setSubtitleText(getString(R.string.format_amount,getString(R.string.doller),commonViewModel.getSelectedBill().getTotalAmount()));

        binding.itemFourth.titleView.setContentDescription("PaidViaTitle");
        binding.itemFourth.subtitleView.setContentDescription("PaidViaValue");
        binding.itemFourth.setSubtitleText(commonViewModel.getSelectedBill().getPaymentType().convertForUI());
        // A SCHEDULED status shows the cancel button in place of the paid-via row. Other non-null
        // statuses do the reverse, and a null status leaves both as the layout defines them.
        if(commonViewModel.getPaymentStatus() != null) {
            if (commonViewModel.getPaymentStatus() == PaymentStatus.SCHEDULED) {
                binding.button.setVisibility(View.VISIBLE);
                binding.itemFourth.getRoot().setVisibility(View.GONE);
            } else {
                binding.button.setVisibility(View.GONE);
                binding.itemFourth.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }

    public String getScreenName() {
        // A constant page name, used as the tracked page and as the prefix of each action label
        // sent from this screen.
        return "billing|payment_history|payment_details";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // super.onAttach injects first, so analytics5 is set early. A host that is not a
        // ScreenController leaves listener null, because the cast failure is swallowed.
        super.onAttach(context);
        try {
            listener = (ScreenController) context;
        }catch (Exception e){
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The detail view model is scoped to this fragment. The common view model is scoped to the
        // activity, so other fragments of the same activity share it.
        viewModel = new ViewModelProvider(this).get(BillDetailPostPaidViewModel.class);
        commonViewModel = new ViewModelProvider(requireActivity()).get(BillAndPaymentCommonViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = PostpaidBillingDetailBinding.inflate(inflater,container,false);

        // requireDialog() throws unless the fragment is shown as a dialog; the window's navigation
        // bar and background are made transparent.
        requireDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        account = commonViewModel.getAccountBilling();
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        analytics5.trackPage(getScreenName());

        // The view model gets the selected bill here, before onViewCreated registers observers and
        // binds the details.
        viewModel.setBill(commonViewModel.getSelectedBill());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // Listeners and observers are registered before binding, and bindPaymentDetails needs the
        // common view model's selected bill to be non-null.
        bindClickListeners();
        observePaymentState();
        observeLoadingEvents();
        listenForCancelResult();
        bindPaymentDetails();

    }
}
