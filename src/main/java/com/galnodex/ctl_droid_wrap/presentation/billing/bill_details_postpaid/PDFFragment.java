/*
 * Shows the selected bill's PDF in a dialog and lets the user print it or save a copy through the
 * system document picker. On view creation it sets the title, wires the toolbar icons, observes
 * PDFViewModel and asks it to download the bill into the app's files directory. A state event with
 * stage 3 renders the downloaded file in the PDF viewer and reveals the print and download icons,
 * and stage 4 closes the dialog. Error events are passed to the hosting activity as retry, refresh
 * or hide-loading calls. The downloaded file's folder is deleted when the fragment is destroyed,
 * except during a configuration change.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

import app.databinding.PdfBinding;

import app.util.DialogLauncher;
import app.util.TextBuilder;

import app.base.ScreenController;

import app.error.ResponseFailureException;
import app.error.ResponseIoException;

import analytics.AnalyticsTracker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentCommonViewModel;

import common.Resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PDFFragment extends HiltPdfFragment<PDFViewModel> implements
        com.github.barteksc.pdfviewer.listener.OnPageChangeListener, com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener, com.github.barteksc.pdfviewer.listener.OnErrorListener {

    private PdfBinding binding;
    private PDFViewModel viewModel;
    /**
     * Scoped to the activity, so it shares the selected bill, the cancel flag and its message with
     * other billing screens.
     */
    private BillAndPaymentCommonViewModel commonViewModel;
    /**
     * Set by the cast in onAttach; it stays null when the activity is not a ScreenController,
     * which is why every use checks for null.
     */
    private ScreenController host;
    /**
     * Set by showPdf and read by print, save and onDestroy; it is null until a download result has
     * been shown.
     */
    private File pdfFile;
    /**
     * Page the viewer opens on; as an int field it starts at 0, the first page.
     */
    private int defaultPage;
    /**
     * Request code passed to the error prompt dialog.
     */
    int requestCode = 1;
    AnalyticsTracker analytics4;

    /**
     * Registered as a field initializer because the Activity Result API needs launchers registered
     * before the fragment is started. It receives the Uri the user picked and copies pdfFile into
     * it; a cancelled picker, a missing Uri, stream or file just returns.
     */
    ActivityResultLauncher<Intent> saveLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {

                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intentData = result.getData();
                        Uri dest = intentData != null ? intentData.getData() : null;
                        if (dest != null) {

                            final ContentResolver contentResolver = requireContext().getContentResolver();
                            if (contentResolver == null) return;
                            try {
                                OutputStream out = contentResolver.openOutputStream(dest);
                                if (pdfFile == null || out == null) return;

                                String sourceFile = pdfFile.getAbsolutePath();
                                if (TextUtils.isEmpty(sourceFile)) return;

                                // From API 26 the NIO Files.copy is used and the stream is closed
                                // here; older versions use copyFile, which closes the stream
                                // itself.
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    Path source = Paths.get(sourceFile);
                                    Files.copy(source, out);
                                    out.close();
                                } else {
                                    copyFile(pdfFile, out);
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

    public String getAnalyticsId() {
        return "billing|past_statements|bill_details_pdf_view";
    }

    /**
     * Deletes a folder's contents depth first and then the folder itself, since File.delete cannot
     * remove a non-empty directory; a plain file is just deleted, and failed deletes are ignored.
     */
    private void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory == null) return;
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory())
                        deleteRecursively(child);
                    else
                        child.delete();
                }
            }
        }

        fileOrDirectory.delete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // A configuration change keeps the file so the recreated screen can show the cached
            // download; any failure here is swallowed.
            if (!requireActivity().isChangingConfigurations() && pdfFile != null && pdfFile.exists()) {
                // Removes the whole parent folder, including anything else stored in it, not only
                // the PDF.
                deleteRecursively(pdfFile.getParentFile());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that is not a ScreenController throws ClassCastException here; it is caught
            // and host stays null.
            host = (ScreenController) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the download state and cached file survive configuration
        // changes with it.
        viewModel = new ViewModelProvider(this).get(PDFViewModel.class);

        commonViewModel = new ViewModelProvider(requireActivity()).get(BillAndPaymentCommonViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PdfBinding.inflate(inflater, container, false);

        // A navigation bar color of 0 is fully transparent ARGB; with the transparent window
        // background, only the inflated layout is visible.
        requireDialog().getWindow().setNavigationBarColor(0);
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set before any result arrives and again once the file is shown; the
        // observers are attached before requestPdf starts the download.
        analytics4.trackPage(getAnalyticsId());
        updateDateText();
        setupClickListeners();
        observeResult();
        observeState();
        requestPdf();
    }

    private void showPdf(File file) {
        pdfFile = file;
        // a path of " not valid" marks a failed download
        if (pdfFile.getPath().equals(" not valid")) {
            TextBuilder tb = new TextBuilder("PdfFragment");
            tb.withText("Error downloading file");
            // On failure only a generic prompt is shown and the print and download icons stay
            // hidden.
            DialogLauncher.showPromptDialog(
                    getParentFragmentManager(),
                    "PDFFragment",
                    requestCode,
                    "",
                    getString(R.string.something_went_wrong),
                    getString(R.string.ok),
                    null,
                    true
            );
        } else {
            TextBuilder tb = new TextBuilder("PdfFragment");
            tb.withText("success downloading file" + file);
            // Releases any document already loaded before the new file is loaded into the same
            // view.
            binding.pdfView.recycle();
            // Page changes, load completion and load errors are routed to this fragment's listener
            // methods.
            binding.pdfView
                    .fromFile(pdfFile)
                    .defaultPage(defaultPage)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .onPageChange(this)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .onError(this)
                    .scrollHandle(new com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(requireContext()))
                    .load();

            // The icons appear only here, once a file has been handed to the viewer.
            binding.toolbar.imageViewPrint.setVisibility(View.VISIBLE);
            binding.toolbar.imageDownload.setVisibility(View.VISIBLE);
        }
    }

    private void requestPdf() {
        // Downloads go under the app's internal files directory; the cancel flag is passed on
        // unchanged.
        String outputPath = requireContext().getFilesDir().toString();
        MyBill selectedBill = commonViewModel.getSelectedBill();
        viewModel.downloadBill(selectedBill, outputPath, commonViewModel.isCancelInProgress());
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void loadComplete(int page) {
    }

    private void setupClickListeners() {
        binding.toolbar.imageDownload.setOnClickListener(this::onDownloadClicked);
        binding.toolbar.imageViewPrint.setOnClickListener(this::onPrintClicked);
    }

    private void onDownloadClicked(View view) {
        analytics4.trackAction(getAnalyticsId(),getAnalyticsId()+"|icon|download");
        // Without a bill date nothing is launched. The suggested name is the bill_galnodex string
        // followed by the common view model's message while a cancel is in progress, or by the
        // bill date otherwise; createDocument appends .pdf.
        if (commonViewModel.getSelectedBill().getDate() != null) {
            createDocument(getString(R.string.bill_galnodex) + (commonViewModel.isCancelInProgress() ? commonViewModel.getMessage() : commonViewModel.getSelectedBill().getDate()));
        }
    }

    private void onPrintClicked(View view) {
        analytics4.trackAction(getAnalyticsId(),getAnalyticsId()+"|icon|print");
        printPdf();
    }

    /**
     * Passes the loading flag to the host. When a cause is present, a ResponseFailureException
     * asks the host to retry and keeps the dialog open. A ResponseIoException asks it to refresh,
     * any other cause hides loading, and both close the dialog. With no host, a
     * ResponseFailureException falls through: it is not a ResponseIoException, nothing is called
     * on the host, and the dialog is dismissed.
     */
    private void onPdfResult(Resource<PdfViewEvent> resultEvent) {
        PdfViewEvent event = resultEvent.getData();
        if (event == null) return;
        if (event instanceof PdfViewEvent.PdfLoadingEvent) {
            PdfViewEvent.PdfLoadingEvent loadingEvent = (PdfViewEvent.PdfLoadingEvent) event;
            if (host != null) host.setLoading(loadingEvent.loading);
            if (event.cause != null) {
                if (event.cause instanceof ResponseFailureException && host != null) {
                    host.retry();
                    return;
                }
                if (event.cause instanceof ResponseIoException) {
                    if (host != null) host.refresh();
                } else if (host != null) host.hideLoading();
                dismiss();
            }
        }
    }

    /**
     * pageCount holds the download stage, not a page count: the view model posts 2 while
     * downloading, 3 with a file and 4 on a failed status. ready drives the host's loading
     * indicator, and stage 2 only updates that indicator.
     */
    private void onPdfState(PdfResultEvent event) {
        if (event instanceof PdfResultEvent.PdfFileReady) {
            PdfResultEvent.PdfFileReady state = (PdfResultEvent.PdfFileReady) event;

            if (host != null) host.setLoading(state.ready);

            switch (state.pageCount) {
                case 3:
                    showPdf(state.file);
                    updateDateText();
                    break;
                case 4:
                    dismiss();
                    if (host != null) host.hideLoading();
                    break;
            }
        }
    }

    private void observeResult() {
        viewModel.getResult().observe(this, this::onPdfResult);
    }

    private void observeState() {
        viewModel.getLiveData().observe(this, this::onPdfState);
    }

    /**
     * Prints the downloaded file through the system print service with the job name Document and
     * default attributes. Nothing happens before a file is shown, and exceptions from building or
     * starting the job are dropped.
     */
    private void printPdf() {
        if (pdfFile == null) return;
        PrintManager printManager = (PrintManager) requireContext().getSystemService(Context.PRINT_SERVICE);

        try {
            String filePath = pdfFile.getAbsolutePath();
            PrintDocumentAdapter printAdapter = new PdfDocumentAdapter(requireActivity(), filePath);
            PrintAttributes.Builder builder = new PrintAttributes.Builder();
            printManager.print("Document", printAdapter, builder.build());
        } catch (Exception ex) {
        }
    }

    /**
     * The title shows the bill date, or the common view model's message while a cancel is in
     * progress. It is blank when there is no bill, no date, or a null message during a cancel.
     */
    private void updateDateText() {
        String dateToSet = "";
        if (commonViewModel.getSelectedBill() != null
                && commonViewModel.getSelectedBill().getDate() != null) {
            if (!commonViewModel.isCancelInProgress()) {
                dateToSet = commonViewModel.getSelectedBill().getDate();
            } else if (commonViewModel.getMessage() != null) {
                dateToSet = commonViewModel.getMessage();
            }
        }
        if (dateToSet != null) {
            binding.toolbar.textViewTitle.setText(dateToSet);
        }
    }

    /**
     * Copies one byte per read and write call, and closes both the input and the caller's output
     * stream in finally.
     */
    public boolean copyFile(File source, OutputStream dest) throws IOException {
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(source);
            int nextByte;
            while ((nextByte = inputStream.read()) != -1) {
                dest.write(nextByte);
            }
            System.out.println("copied the file successfully");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return true;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (dest != null) {
                dest.close();
            }
        }
    }

    /**
     * Asks the user where to save the PDF, using the system's create-document picker.
     *
     * @param documentName initial doc name
     */
    public void createDocument(String documentName) {
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams, which
        // the save callback needs in order to write into them.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_TITLE, documentName + ".pdf");
        saveLauncher.launch(intent);
    }
}
