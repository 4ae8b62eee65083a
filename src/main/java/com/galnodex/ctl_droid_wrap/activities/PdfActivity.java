/*
 * Downloads a PDF from the URL in the launching intent, saves it to app-private storage and shows
 * it in a PDFView with print and back buttons. onCreate adjusts the URL and calls loadPdf, which
 * calls downloadPdf; that streams the response body to a randomly named file off the main thread
 * and passes it to showPdf on the main thread. showPdf stores the file in pdfFile, which printPdf
 * and onDestroy read later. HTTP 401 or 405 sends the user to login, and other failures show a
 * generic alert. Storage permission results either retry the download or show a dialog that asks
 * again or opens settings.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.api.ApiClientConfig;
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.PdfPrintAdapter;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.concurrent.Callable;

import retrofit2.HttpException;

public class PdfActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener,
        ActivityCompat.OnRequestPermissionsResultCallback, com.github.barteksc.pdfviewer.listener.OnErrorListener {

    private String pageName;

    /**
     * Used by fetchPdfToFile to log download progress.
     */
    private final Logger logger = Logger.getLogger(getClass().getSimpleName());
    private String url;

    String title;
    /**
     * Zero-based page index, kept up to date by onPageChanged and passed to showPdf as the page to
     * open on.
     */
    Integer currentPage = 0;
    File pdfFile;
    File downloadedFile;


    PDFView pdfView;
    ImageView printButton;
    ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            url = null;
        } else {
            url = extras.getString("URL");
            if (!TextUtils.isEmpty(url)) {
                // Only ensemble.jsp URLs get the flag, and only once. For example
                // "x/ensemble.jsp?a=1" becomes "x/ensemble.jsp?a=1&PDF=1", while a URL that
                // already contains "&PDF=1" is left as it is.
                if (url.contains("ensemble.jsp?")) {
                    if (!url.contains("&PDF=1")) {
                        url = url + "&PDF=1";
                    }
                }
            }

            // pageName is only used as the page label when the back button reports the tracking
            // action.
            if (extras.getString("pageNameViewBill") != null)
                pageName = extras.getString("pageNameViewBill");
        }


        pdfView = (PDFView) findViewById(R.id.pdfView);
        printButton = (ImageView) findViewById(R.id.floatingActionButton);
        backButton = (ImageView) findViewById(R.id.floatingActionBackButton);
        // The download starts here, before the click listeners exist. printPdf depends on pdfFile,
        // which is set only after showPdf runs.
        loadPdf();

        printButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                printPdf();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs inside the tracking callback, so the activity closes only after
                // trackAction reports back, whatever the response code.
                trackAction(pageName, "view_bill_success", 0L, new ResultCallback() {
                    @Override
                    public void onResult(int responseCode, String responseMessage) {
                        finish();
                    }
                });
            }
        });

    }

    /**
     * The request goes through prepareRequest, then flatMap saves the body on the io scheduler,
     * and results arrive on the main thread. A save failure reaches onNext as the " not valid"
     * file, not onError. Only request errors reach onError.
     */
    private void downloadPdf(String url, final String fileName) {
        showLoader();
        ApiClientConfig apiClientConfig = new ApiClientConfig(this);
        prepareRequest(tracker.getApiService(apiClientConfig).downloadFile(url))
                        .flatMap(new io.reactivex.functions.Function<ResponseBody, io.reactivex.ObservableSource<File>>() {
                            @Override
                            public io.reactivex.ObservableSource<File> apply(final ResponseBody responseBody) {
                                // A failed save is mapped to a placeholder file that is checked on delivery
                                return Observable.fromCallable(new Callable<File>() {
                                    @Override
                                    public File call() throws Exception {
                                        return fetchPdfToFile(responseBody);
                                    }
                                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorReturn(new io.reactivex.functions.Function<Throwable, File>() {
                                    @Override
                                    public File apply(Throwable t) {
                                        return new File(" not valid");
                                    }
                                });
                            }
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.observers.DisposableObserver<File>() {
                            @Override
                            public void onError(Throwable e) {
                                hideLoader();
                                if(e instanceof HttpException) {
                                    HttpException httpException = (HttpException) e;
                                    // Only these two status codes end the session and go
                                    // to login; any other HTTP or network error shows the generic
                                    // alert.
                                    if(httpException.code() == 401 || httpException.code() == 405) {
                                        clearSession();
                                        navigateToLogin("sessionTimeout");
                                        return;
                                    }
                                }
                                showErrorAlert(getString(R.string.something_went_wrong), true);
                            }

                            @Override
                            public void onNext(File file) {
                                try {
                                    hideLoader();
                                    // This path must match the exact string returned by
                                    // onErrorReturn above, or a failed save would be treated as a
                                    // real file.
                                    if (file.getPath().equals(" not valid")) {
                                        showErrorAlert(getString(R.string.something_went_wrong), true);
                                    } else {
                                        // The file is kept in downloadedFile before being shown.
                                        // pdfFile is set separately inside showPdf.
                                        downloadedFile = file;
                                        if (file != null) {
                                            showPdf(file);

                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
    }


    /**
     * Deletes depth first, because File.delete does not remove a directory that still has entries.
     * listFiles returns null on an I/O error or when the path is not a directory, so the null
     * check skips the loop in that case.
     */
    private void deleteFileTree(File pdfFile) {
        if (pdfFile.isDirectory()) {
            File[] files = pdfFile.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        deleteFileTree(child);
                    } else {
                        child.delete();
                    }
                }
            }
        }
        pdfFile.delete();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
        // The page number is zero-based, so 1 is added for display. Page 0 of 5 shows as "1 / 5"
        // after the title.
        setTitle(String.format("%s %s / %s", title, page + 1, pageCount));
    }

    @SuppressLint("RestrictedApi")
    private void showPdf(File output) {
        // The configurator registers this activity as the page-change, load and error listener, so
        // onPageChanged, loadComplete and onError are called back for this document.
        PDFView.Configurator configurator = pdfView.fromFile(output);
        // Reopens at the last page reported by onPageChanged, which starts at 0.
        configurator.defaultPage(currentPage);
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.onPageChange(this);
        configurator.enableDoubletap(true);
        configurator.onLoad(this);
        configurator.onError(this);
        configurator.scrollHandle(new com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle(this));
        configurator.load();
        // The print button is made visible and pdfFile is assigned only once a file has been
        // handed to the viewer.
        printButton.setVisibility(View.VISIBLE);
        pdfFile = output;
    }

    @Override
    public void loadComplete(int displayedPage) {
        String test = "" + displayedPage;
    }

    /**
     * The file's absolute path is used as the job name given to PdfPrintAdapter. Any exception is
     * caught and dropped, including the one thrown when pdfFile is still null before a document is
     * shown.
     */
    private void printPdf() {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        try {
            String jobName = pdfFile.getAbsolutePath();
            PrintDocumentAdapter pda = new PdfPrintAdapter(this, jobName);
            printManager.print("Document", pda, new PrintAttributes.Builder().build());
        } catch (Exception e) {
            String exception = "erroe-->" + e.getMessage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Files are kept when the activity is only being recreated, for example on rotation, and
        // deleted when it is really finishing. The parent folder is deleted, which removes every
        // PDF saved in .GalnoDex, not just this one.
        if (!isChangingConfigurations()) {
            if (pdfFile != null && pdfFile.exists()) {
                deleteFileTree(pdfFile.getParentFile());
            }
        }
    }

    private File fetchPdfToFile(ResponseBody responseBody) {
        // Files go under the app's internal files directory, in a .GalnoDex subfolder that is
        // created on first use.
        String filePath = getApplicationContext().getFilesDir().toString();
        File folder = new File(filePath, ".GalnoDex");
        if (!folder.exists()) {
            folder.mkdir();
        }

        // A random suffix gives each download its own file name, so files from other instances are
        // not overwritten; nextInt may be negative, which gives names such as Galnodex-123.pdf.
        SecureRandom random = new SecureRandom();
        int num = random.nextInt();
        File destinationFile = new File(filePath + File.separator + ".GalnoDex" + File.separator + "Galnodex" + num + ".pdf");


        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // The body is copied in 4096-byte chunks. contentLength is -1 when the server gives no
            // length, so the log then reads "N of -1".
            byte[] fileReader = new byte[4096];
            long fileSize = responseBody.contentLength();
            long fileSizeDownloaded = 0;
            inputStream = responseBody.byteStream();
            outputStream = new FileOutputStream(destinationFile);

            int read;
            while ((read = inputStream.read(fileReader)) != -1) {
                outputStream.write(fileReader, 0, read);
                fileSizeDownloaded += read;
                logger.debug("file download: " + fileSizeDownloaded + " of " + fileSize);
            }
            // On success the file is returned with both streams closed by the finally block.
            return destinationFile;
        } catch (IOException e) {
            showErrorAlert(getString(R.string.something_went_wrong), true);
            e.getMessage();
        } finally {
            closeInputStream(inputStream);
            closeOutputStream(outputStream);
        }

        return destinationFile;
    }

    /**
     * Closes the stream if it is not null and ignores any IOException thrown by close.
     */
    public static void closeInputStream(InputStream i) {
        if (i != null) {
            try {
                i.close();
            } catch (IOException e) {
                String exception = "exception-->" + e.getMessage();
            }
        }
    }

    /**
     * Works like closeInputStream, for the output side.
     */
    public static void closeOutputStream(OutputStream o) {
        if (o != null) {
            try {
                o.close();
            } catch (IOException e) {
                String exception = "exception-->" + e.getMessage();
            }
        }
    }

    /**
     * The file name argument is passed on, but fetchPdfToFile always builds its own random name.
     */
    void loadPdf() {
        downloadPdf(url, "GalnoDex.pdf");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1 matches the request made in showStoragePermissionDialog. The download is
        // retried only when the first permission is granted and checkStoragePermission(true) also
        // passes.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if(checkStoragePermission(true)){
                downloadPdf(url, "GalnoDex.pdf");
            }
        } else {
            // When a rationale should be shown, the user has declined once and is offered another
            // try. Otherwise the request is treated as finally declined and the dialog offers to
            // open settings.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showStoragePermissionDialog(getString(R.string.storage_permission_required), getString(R.string.storage_permission_declined_desc), getString(R.string.try_giving), getString(R.string.no_thanks_close));
            } else {
                showStoragePermissionDialog(getString(R.string.storage_permission_required), getString(R.string.storage_permission_final_declined_desc), getString(R.string.open_settings), getString(R.string.no_thanks_close));
            }

        }
    }

    /**
     * The dialog uses a custom layout. A null closeText hides the close option and attaches no
     * close handler.
     */
    private void showStoragePermissionDialog(String title, String bodyDesc, final String buttonText, String closeText) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.storage_permission_alert, null);
        ((TextView) view.findViewById(R.id.textView_Title)).setText(title);
        ((TextView) view.findViewById(R.id.textView_message)).setText(bodyDesc);
        ((TextView) view.findViewById(R.id.textView_try)).setText(buttonText);
        if (closeText != null)
            ((TextView) view.findViewById(R.id.textView_close)).setText(closeText);
        else
            ((TextView) view.findViewById(R.id.textView_close)).setVisibility(View.GONE);

        alertDialog.setView(view);
        final AlertDialog tryagainSetupDialog = alertDialog.create();
        view.findViewById(R.id.textView_try).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is chosen by the button's text. "Next" or "try giving" asks again for
                // both storage permissions with code 1, and any other text opens the app settings.
                if (buttonText.equalsIgnoreCase(getString(R.string.Next)) || buttonText.equalsIgnoreCase(getString(R.string.try_giving)))
                    ActivityCompat.requestPermissions(PdfActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                else
                    openAppSettings();

                tryagainSetupDialog.dismiss();
            }
        });

        if (closeText != null) {
            view.findViewById(R.id.textView_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing the dialog ends the whole activity, not just the dialog.
                    finish();
                }
            });
        }
        // Touching outside the dialog does not dismiss it, so the user has to choose one of the
        // buttons.
        tryagainSetupDialog.setCanceledOnTouchOutside(false);
        tryagainSetupDialog.show();
        // A page view is recorded each time this dialog is shown.
        tracker.trackPage("myctl|postauth|error_loading_acct_details");
    }


    @Override
    public void onError(Throwable throwable) {
        showErrorAlert(getString(R.string.something_went_wrong), true);
    }

}
