/*
 * Shows one prepaid bill in a dialog and lets the user save or print it as a PDF. onCreateView
 * copies the selected bill from the activity-scoped BillAndPaymentCommonViewModel into this
 * screen's view model. onViewCreated then wires the two list adapters, the observers and the
 * toolbar clicks before calling loadBillDetails. handleState turns each page index into UI work:
 * filling lists, adding placeholder rows, hiding loading or printing a saved file. Download goes
 * through the system document picker and printBill, while print writes a file under the app's
 * files directory via exportPdf and hands it to PrintManager once the view model signals
 * completion.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.base.ScreenController;
import common.Resource;
import app.databinding.PrepaidBillingDetailBinding;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import scheduler.SchedulerProvider;
import app.util.AppUtils;
import app.util.PdfHelper;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.dataModel.AccountBillingNew;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillBreakup;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BillPaymentType;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentCommonViewModel;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentDialog;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentState;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid.PdfDocumentAdapter;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import io.reactivex.rxjava3.core.Completable;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;

public class BillingDetailPrePaidFragment extends BillDetailPrePaidHiltFragment<BillDetailPrePaidViewModel> {

    private static final String TAG = BillAndPaymentDialog.class.getSimpleName();
    AnalyticsTracker analytics6;
    /**
     * printManager, pdfRenderer, schedulers and analytics6 are read here but never assigned in
     * this class, so they must be set from outside before the click and state handlers run.
     */
    PrintManager printManager;
    PdfHelper pdfRenderer;
    SchedulerProvider schedulers;
    /**
     * The two adapters hold these lists by reference, so the lists are cleared and refilled in
     * place rather than replaced.
     */
    private final ArrayList<BillBreakup> invoices = new ArrayList<>();
    private AccountBillingNew accountBilling;
    private BillDetailPrePaidViewModel viewModel;
    private BillBreakupAdapter invoicesAdapter;
    private BillBreakupAdapter taxAdapter;

    private final ArrayList<BillBreakup> taxBreakups = new ArrayList<>();

    private PrepaidBillingDetailBinding binding;
    private BillAndPaymentCommonViewModel commonViewModel;
    ScreenController screenController;

    /**
     * Set by onPrintClicked and read by printDocument when pageIndex 8 arrives; while it is null
     * the print step is skipped.
     */
    private String pdfPath;
    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created.
     */
    ActivityResultLauncher<Intent> createDocumentLauncher =
            registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK with a non-null Uri goes on; a cancelled picker or missing
                    // data writes nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        Uri uri = null;
                        if (data != null) {
                            uri = data.getData();
                        }
                        if (uri != null) {
                            ContentResolver contentResolver = requireContext().getContentResolver();
                            // Passes the height and width of the scroll view's first child, not
                            // the visible viewport, as the capture size; a null bitmap skips the
                            // write.
                            Bitmap bitmap = pdfRenderer.captureView(binding.scrollView,
                                    binding.scrollView.getChildAt(0).getHeight(),
                                    binding.scrollView.getChildAt(0).getWidth());
                            if (bitmap != null) {

                                // Creates paint object for the writing of the text
                                int color = com.google.android.material.color.MaterialColors.getColor(requireActivity(), R.attr.text_black_variant, Color.BLACK);
                                Paint paint = pdfRenderer.createTextPaint(color);
                                Drawable powerIcon = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.driver_power_off_icon);
                                // printBill writes to the picked Uri on the background scheduler.
                                // No pageIndex 8 follows from this path, so a download never opens
                                // a print dialog.
                                viewModel.printBill(
                                        AppUtils.getThemeAttributeValue(requireContext(), R.attr.background),
                                        AppUtils.getThemeAttributeValue(requireContext(), R.attr.drawableTint),
                                        viewModel.getBillId(),
                                        contentResolver,
                                        result.getData().getData(),
                                        powerIcon,
                                        paint,
                                        bitmap);
                            }
                        }
                    }
                }
            });

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // If the host does not implement ScreenController the cast throws and is caught,
            // leaving screenController null. This is why every use of it is null-checked.
            screenController = ((ScreenController) context);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupAdapters() {
        // Each adapter gets the activity for string lookups and its own list: invoices feeds
        // firstList and taxBreakups feeds secondList.
        invoicesAdapter = new BillBreakupAdapter(requireActivity(), invoices);
        taxAdapter = new BillBreakupAdapter(requireActivity(), taxBreakups);
        binding.firstList.setAdapter(invoicesAdapter);
        binding.secondList.setAdapter(taxAdapter);
    }

    private void bindClickListeners() {
        binding.actionBar.imageDownload.setOnClickListener(this::onDownloadClicked);
        binding.actionBar.imageViewPrint.setOnClickListener(this::onPrintClicked);
    }

    private void onDownloadClicked(View view) {
        analytics6.trackAction(getAnalyticsPrefix(), getAnalyticsPrefix() + "|icon|download");

        // The suggested name is a string resource followed by the selected bill's date;
        // launchCreateDocument appends .pdf.
        launchCreateDocument(getString(R.string.bill_galnodex) + commonViewModel.getSelectedBill().getDate());
    }

    private void onPrintClicked(View view) {
        analytics6.trackAction(getAnalyticsPrefix(), getAnalyticsPrefix() + "|icon|print");
        if (screenController != null) {
            screenController.clearInput();
        }
        // rootDir starts empty, and a null or empty files directory ends the handler before
        // anything is captured or written.
        String rootDir = "";
        if (requireContext().getFilesDir() != null)
            rootDir = requireContext().getFilesDir().getAbsolutePath();
        else
            return;
        if (TextUtils.isEmpty(rootDir))
            return;
        String pdfDirPath = rootDir + "/" + getString(R.string.app_name) + "/";
        File file = new File(pdfDirPath);
        if (!file.exists()) {
            // A failed mkdirs is only logged; the method still goes on to build the file path.
            boolean success = file.mkdirs();
            if (!success) {
                Log.e("File Error", "Folder is not created." +
                        "file.mkdirs() is returning false");
            }
        }
        // A random int, possibly negative, makes each file name distinct. For example, num = -42
        // gives <files dir>/<app name>/<app name>-42.pdf.
        int num = new SecureRandom().nextInt();
        pdfPath = pdfDirPath + getString(R.string.app_name) + num + ".pdf";
        File pdfFile = new File(pdfPath);
        // The same first-child capture as the download path; when it returns null, nothing is
        // exported.
        Bitmap bitmap = pdfRenderer.captureView(binding.scrollView,
                binding.scrollView.getChildAt(0).getHeight(),
                binding.scrollView.getChildAt(0).getWidth());
        if (bitmap != null) {

            // Creates paint object for the writing of the text
            Paint paint = pdfRenderer.createTextPaint(requireContext().getColor(R.color.text_color));
            Drawable powerIcon = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.driver_power_off_icon);
            // Tints the icon to match the current theme
            Drawable dr = powerIcon != null ? androidx.core.graphics.drawable.DrawableCompat.wrap(powerIcon) : null;
            if (dr != null) androidx.core.graphics.drawable.DrawableCompat.setTint(dr, AppUtils.getThemeAttributeValue(requireContext(), R.attr.drawableTint));
            // Once the file is written, exportPdf emits pageIndex 8, which makes handleState print
            // pdfPath.
            viewModel.exportPdf(
                    AppUtils.getThemeAttributeValue(requireContext(), R.attr.background),
                    AppUtils.getThemeAttributeValue(requireContext(), R.attr.drawableTint),
                    viewModel.getBillId(),
                    pdfFile,
                    dr,
                    paint,
                    bitmap
            );
        }

    }

    /**
     * The loading flag comes from the error state. A ResponseFailureException makes the host retry
     * and a ResponseIoException makes it refresh; other causes only update loading.
     */
    private void onBillResult(Resource<BillAndPaymentState> result) {
        BillAndPaymentState state = result.getContent();
        if (state instanceof BillAndPaymentState.ErrorState) {
            BillAndPaymentState.ErrorState errorState = (BillAndPaymentState.ErrorState) state;
            if (screenController != null)
                screenController.setLoading(errorState.loading);
            if (state.cause != null) {
                if (state.cause instanceof ResponseFailureException) {
                    if (screenController != null)
                        screenController.retry();
                }
                if (state.cause instanceof ResponseIoException) {
                    if (screenController != null)
                        screenController.refresh();
                }
            }
        }
    }

    private void printDocument() {
        try {
            // PdfDocumentAdapter reads the file at pdfPath. Any exception during setup or the
            // print call is caught, so the surrounding Completable still completes.
            PrintDocumentAdapter pda = new PdfDocumentAdapter(requireActivity(), pdfPath);
            // Uses default PrintAttributes and the job name "Document".
            printManager.print("Document", pda, new PrintAttributes.Builder().build());
        } catch (Exception e) {

        }
    }


    private void handleState(BillDetailPrePaidStates state) {

        if (state instanceof BillDetailPrePaidStates.PrePaidFlags) {
            BillDetailPrePaidStates.PrePaidFlags flags = (BillDetailPrePaidStates.PrePaidFlags) state;
            // The same flag drives both the host's loading indicator and its enabled state.
            if (screenController != null) {
                screenController.setLoading(flags.isPaperlessEnabled);
                screenController.setEnabled(flags.isPaperlessEnabled);
            }

            // 3 and 6 fill the screen from the loaded bill. 7 does the same and then adds fallback
            // tax and discount rows. 8 prints the exported file and 4 hides loading. 2 and 5 only
            // reach the loading update above.
            switch (flags.pageIndex) {
                case 3:
                case 6:
                    updateBillUi();
                    break;
                case 7:
                    updateBillUi();
                    addTaxAndDiscountBreakups();
                    break;

                case 8:
                    // Without a saved file path there is nothing to print.
                    if (pdfPath == null)
                        return;
                    // printDocument runs on the background scheduler, and PrintCompleteObserver
                    // handles completion on the ui scheduler.
                    Completable.fromAction(this::printDocument)
                            .subscribeOn(schedulers.background())
                            .observeOn(schedulers.ui())
                            .subscribe(new PrintCompleteObserver(this));
                    break;

                case 4:
                    if (screenController != null)
                        screenController.hideLoading();
                    break;
            }
        }

    }

    private void observeBillResult() {
        // Uses the fragment itself as lifecycle owner, unlike observeState, which uses the view
        // lifecycle owner.
        viewModel.getResultLiveData().observe(this, this::onBillResult);
    }

    private void observeState() {
        viewModel
                .getLiveData()
                .observe(getViewLifecycleOwner(), this::handleState);
    }


    private void updateBillUi() {
        // The view model's bill is copied back into the shared view model first, because every
        // later read in this method goes through commonViewModel.getSelectedBill().
        commonViewModel.setSelectedBill(viewModel.getBill());
        binding.actionBar.textViewTitle.setText(String.format("%s %s", "Billed", commonViewModel.getSelectedBill().getDate()));
        binding.textThree.setText(commonViewModel.getSelectedBill().getFromToDate());
        // The header is shown only when the common view model reports a non-empty confirmation id.
        if (commonViewModel.getConfirmationId().isEmpty()) {
            binding.header.getRoot().setVisibility(View.GONE);
        } else {
            binding.header.getRoot().setVisibility(View.VISIBLE);
            binding.header.setTitleText(getString(R.string.confirmation_number));
            binding.header.setSubtitleText("" + commonViewModel.getSelectedBill().getConfirmationId());
        }
        binding.banner.setTitleText(getString(R.string.payment_method));
        binding.banner.setSubtitleText(commonViewModel.getSelectedBill().getPaymentMethodForPrePaid());
        // Both lists are cleared before refilling so repeated states do not duplicate rows.
        // Discount rows are appended to invoices after the invoice rows.
        invoices.clear();
        taxBreakups.clear();
        invoices.addAll(commonViewModel.getSelectedBill().getInvoices());
        invoices.addAll(commonViewModel.getSelectedBill().getDiscountBreakup());
        taxBreakups.addAll(commonViewModel.getSelectedBill().getTaxBreakUp());
        invoicesAdapter.notifyDataSetChanged();
        taxAdapter.notifyDataSetChanged();
        // The footer shows the subtotal and bottomBar the total, both formatted with the doller
        // prefix; addNextPaymentBreakups may then overwrite them.
        binding.footer.setSubtitleText(getString(R.string.format_amount, getString(R.string.doller), commonViewModel.getSelectedBill().getSubTotal()));
        binding.bottomBar.setSubtitleText(getString(R.string.format_amount, getString(R.string.doller), commonViewModel.getSelectedBill().getTotalAmount()));

        // Bills whose confirmation id is NextPayment, in any letter case, get placeholder rows and
        // a dashed total.
        if (commonViewModel.getSelectedBill().getConfirmationId().equalsIgnoreCase("NextPayment"))
            addNextPaymentBreakups();
        // Both side layouts are hidden first so visibility from a previous state does not remain.
        // CREDIT or REFUND then shows the right layout, and DECLINED shows the left one with an
        // error message from accountBilling.
        binding.rightLayout.setVisibility(View.GONE);
        binding.leftLayout.setVisibility(View.GONE);
        BillPaymentType type = commonViewModel.getSelectedBill().getBillingPaymentType();
        if (type == BillPaymentType.CREDIT || type == BillPaymentType.REFUND) {
            binding.rightLayout.setVisibility(View.VISIBLE);
        } else if (type == BillPaymentType.DECLINED) {
            binding.leftLayout.setVisibility(View.VISIBLE);
            binding.textTwo.setText(accountBilling.getFormatErrorMessage(requireActivity(), commonViewModel.getSelectedBill()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This view model is fragment-scoped, while commonViewModel is scoped to the activity and
        // shared with its other fragments.
        viewModel = new ViewModelProvider(this).get(BillDetailPrePaidViewModel.class);
        commonViewModel = new ViewModelProvider(requireActivity()).get(BillAndPaymentCommonViewModel.class);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PrepaidBillingDetailBinding.inflate(inflater, container, false);
        // requireDialog means this fragment must be shown as a dialog; its window's navigation bar
        // and background are made transparent.
        requireDialog().getWindow().setNavigationBarColor(android.graphics.Color.TRANSPARENT);
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The bill must reach the view model here, before onViewCreated calls loadBillDetails,
        // which emits nothing when currentBill is null.
        accountBilling = commonViewModel.getAccountBilling();
        viewModel.currentBill = commonViewModel.getSelectedBill();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapters();
        observeState();
        observeBillResult();
        bindClickListeners();
        // Runs after adapters and observers are set up, since the states it emits lead to
        // updateBillUi, which uses both adapters.
        viewModel.loadBillDetails();
    }

    public void launchCreateDocument(String filename) {
        // ACTION_CREATE_DOCUMENT with CATEGORY_OPENABLE lets the user pick where to save a PDF;
        // the chosen Uri comes back through createDocumentLauncher.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, filename + ".pdf");
        createDocumentLauncher.launch(intent);
    }

    public String getAnalyticsPrefix() {
        return "billing|bill_and_payment_details";
    }

    public void addNextPaymentBreakups() {

        // A bill with a positive tax amount but no tax rows gets a single Taxes row, whose
        // Pending* status the adapter shows in place of an amount.
        if (commonViewModel.getSelectedBill().getTaxBreakUp().size() == 0 && commonViewModel.getSelectedBill().getTaxAmount() > 0) {
            BillBreakup breakup = new BillBreakup();
            breakup.setTitle("Taxes");
            breakup.setBillStatus("Pending*");
            taxBreakups.add(breakup);
        }

        // In the same way, a positive discount with no discount rows adds one Special Discount*
        // row with that amount to the invoices list.
        if (commonViewModel.getSelectedBill().getDiscountBreakup().size() == 0 && commonViewModel.getSelectedBill().getDiscountAmount() > 0) {

            BillBreakup breakup = new BillBreakup();
            breakup.setTitle("Special Discount*");
            breakup.setAmount(commonViewModel.getSelectedBill().getDiscountAmount());
            invoices.add(breakup);

        }

        binding.footer.setSubtitleText(getString(R.string.format_amount, getString(R.string.doller), commonViewModel.getSelectedBill().getSubTotal()));
        // The total is replaced by a dash placeholder, and textFour shows the next-bill terms.
        binding.bottomBar.setSubtitleText("- - - -");

        binding.textFour.setVisibility(View.VISIBLE);
        binding.textFour.setText(getString(R.string.terms_next_bill));

    }


    /**
     * Runs for pageIndex 7 after updateBillUi, when the tax fetch failed. If no tax rows exist,
     * the whole tax amount appears as one Other* row and textFour shows the temporarily_unable
     * text.
     */
    public void addTaxAndDiscountBreakups() {
        if (commonViewModel.getSelectedBill().getTaxBreakUp().size() == 0 && commonViewModel.getSelectedBill().getTaxAmount() > 0) {
            BillBreakup breakup = new BillBreakup();
            breakup.setTitle("Other*");
            breakup.setAmount(commonViewModel.getSelectedBill().getTaxAmount());
            taxBreakups.add(breakup);

            binding.textFour.setVisibility(View.VISIBLE);
            binding.textFour.setText(getString(R.string.temporarily_unable));
        }

        if (commonViewModel.getSelectedBill().getDiscountBreakup().size() == 0 && commonViewModel.getSelectedBill().getDiscountAmount() > 0) {

            BillBreakup breakup = new BillBreakup();
            breakup.setTitle("Special Discount*");
            breakup.setAmount(commonViewModel.getSelectedBill().getDiscountAmount());
            invoices.add(breakup);
        }

        // Both adapters are refreshed because rows may have been appended to either list.
        invoicesAdapter.notifyDataSetChanged();
        taxAdapter.notifyDataSetChanged();


    }

}
