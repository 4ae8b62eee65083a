/*
 * Drives the prepaid bill detail screen. It holds the bill being shown, decides whether more data
 * must be fetched before display, and reports progress as PrePaidFlags pushed to the inherited
 * liveData. loadBillDetails is the entry point: it either emits a final page index at once or
 * hands off to loadBillData or loadTaxBreakup. Each of those emits a start flag, runs a repository
 * call on the io scheduler and emits a success or failure flag on the ui scheduler. exportPdf and
 * printBill write a PDF through PdfHelper on the background scheduler, and only exportPdf emits a
 * state when done.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_prepaid;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.billing.BillingAccountSource;
import common.Resource;
import app.repository.ApiResponse;
import app.repository.ResponseStatus;
import scheduler.SchedulerProvider;
import app.util.PdfHelper;
import app.util.TextBuilder;

import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;
import com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments.BillAndPaymentState;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

public class BillDetailPrePaidViewModel extends BaseViewModel<BillDetailPrePaidStates> {
    /**
     * Set by the fragment before loadBillDetails runs and replaced by fetch results, so it must be
     * assigned before that call or nothing is emitted.
     */
    public MyBill currentBill;
    private final BillingAccountSource repository;
    private final PdfHelper pdfRenderer;
    private final SchedulerProvider schedulerProvider;
    /**
     * Carries only error results built in handleError; page flags travel on the inherited liveData
     * instead.
     */
    private final MutableLiveData<Resource<BillAndPaymentState>> resultLiveData = new MutableLiveData<>();

    public BillDetailPrePaidViewModel(SchedulerProvider schedulerProvider, BillingAccountSource repository, PdfHelper pdfRenderer) {
        this.schedulerProvider = schedulerProvider;
        this.repository = repository;
        this.pdfRenderer = pdfRenderer;
    }

    public MutableLiveData<Resource<BillAndPaymentState>> getResultLiveData() {
        return resultLiveData;
    }


    public MyBill getBill() {
        return currentBill;
    }

    private void loadBillData() {
        // Emits pageIndex 2 with the flag set before the request. The callbacks reuse the same
        // flags object to emit 3 on success or 4 on failure, with the flag cleared.
        BillDetailPrePaidStates.PrePaidFlags flags = new BillDetailPrePaidStates.PrePaidFlags();
        flags.isPaperlessEnabled = true;
        flags.pageIndex = 2;
        emitState(flags);


        // The response list itself is not read; on success the bill is re-read from the recent
        // bill in the repository's user account data.
        repository.getPostPaidBills()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new SingleObserver<ApiResponse<ArrayList<MyBill>>>() {
                    @Override
                    public void onSuccess(ApiResponse<ArrayList<MyBill>> apiResponse) {
                        flags.isPaperlessEnabled = false;
                        if (apiResponse.status == ResponseStatus.SUCCESS) {
                            currentBill = repository.getUserAccount().getBillData().getRecentBill();
                            flags.pageIndex = 3;
                        } else {
                            flags.pageIndex = 4;
                        }
                        emitState(flags);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the subscription in the inherited disposables collection so it
                        // can be disposed together with the others.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        flags.isPaperlessEnabled = false;
                        flags.pageIndex = 4;
                        emitState(flags);

                        // The failure flag is emitted first, then the throwable goes to
                        // handleError, which forwards only service or connection errors.
                        handleError(e);
                    }
                });
    }


    public void loadBillDetails() {
        BillDetailPrePaidStates.PrePaidFlags flags = new BillDetailPrePaidStates.PrePaidFlags();

        // When there is no bill or it has no confirmation id, nothing is emitted and the screen
        // receives no state from this call.
        if (currentBill != null && currentBill.getConfirmationId() != null) {
            int pageState = 0;

            // Upcoming bills need their invoices, past bills need their tax breakup before showing
            if (currentBill.getConfirmationId().equalsIgnoreCase("NextPayment")) {
                // An upcoming bill with an empty invoice list starts loadBillData and returns, so
                // its final flag comes from that request's callback rather than from here.
                if (currentBill.getInvoices().size() == 0) {
                    loadBillData();
                    return;
                }
                pageState = 3;
            } else {
                // This flag stops a refetch: loadTaxBreakup sets it on the returned bill, so a
                // later call to loadBillDetails for the same bill emits 6 directly.
                if (!currentBill.isTaxBreakUpApiCalled()) {
                    loadTaxBreakup();
                    return;
                }
                pageState = 6;
            }
            flags.pageIndex = pageState;

            emitState(flags);
        }

    }

    private void loadTaxBreakup() {
        // Emits 5 before the request, then 6 on success or 7 on failure, with the flag cleared
        // once the response arrives.
        BillDetailPrePaidStates.PrePaidFlags flags = new BillDetailPrePaidStates.PrePaidFlags();
        flags.isPaperlessEnabled = true;
        flags.pageIndex = 5;

        emitState(flags);


        repository.getTaxBreakup(currentBill)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new SingleObserver<ApiResponse<MyBill>>() {
                    @Override
                    public void onSuccess(ApiResponse<MyBill> bills) {
                        flags.isPaperlessEnabled = false;
                        if (bills.status == ResponseStatus.SUCCESS) {
                            // The response bill replaces currentBill, so the flag is set on the
                            // new object; setting it on the old one would be lost with it.
                            currentBill = bills.data;
                            currentBill.setTaxBreakUpApiCalled(true);
                            flags.pageIndex = 6;
                        } else {
                            flags.pageIndex = 7;
                        }
                        emitState(flags);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        flags.isPaperlessEnabled = false;
                        flags.pageIndex = 7;
                        emitState(flags);

                        handleError(e);
                    }
                });
    }

    private void writePdfToUri(ContentResolver contentResolver, Uri uri, Drawable powerIcon, int background, int colorIcon, String billId, Bitmap bitmap, Paint paint) throws IOException {
        // try-with-resources closes the stream opened for the Uri whether writeBitmapPdf returns
        // or throws.
        try (OutputStream outputStream = contentResolver.openOutputStream(uri)) {

            // The icon drawable is first turned into a scaled bitmap so it can be drawn into the
            // PDF beside the captured screen bitmap.
            Bitmap bitmapDrawable = pdfRenderer.scaleDrawableBitmap(powerIcon);

            pdfRenderer.writeBitmapPdf(background, colorIcon, billId, bitmap, bitmapDrawable, paint, outputStream);
        }
    }

    /**
     * Produces the PDF through the same PdfHelper steps as writePdfToUri, but writes to a File
     * path instead of a content Uri.
     */
    private void writePdfToFile(Drawable powerIcon, File file, int background, int colorIcon, String billId, Bitmap bitmap, Paint paint) throws IOException {

        Bitmap bitmapDrawable = pdfRenderer.scaleDrawableBitmap(powerIcon);

        FileOutputStream outputStream = new FileOutputStream(file);

        pdfRenderer.writeBitmapPdf(background, colorIcon, billId, bitmap, bitmapDrawable, paint, outputStream);
    }


    public void exportPdf(int background, int colorIcon, String billId, File file, Drawable powerIcon, Paint paint, Bitmap bitmap) {

        // fromAction lets the IOException from writePdfToFile reach onError. The write runs on the
        // background scheduler and the result is observed on the ui scheduler.
        Completable.fromAction(() -> writePdfToFile(powerIcon, file, background, colorIcon, billId, bitmap, paint))
                .subscribeOn(schedulerProvider.background())
                .observeOn(schedulerProvider.ui())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // pageIndex 8 is emitted only after the file is fully written; the
                        // fragment reacts to it by printing the file at pdfPath.
                        BillDetailPrePaidStates.PrePaidFlags flags = new BillDetailPrePaidStates.PrePaidFlags();

                        flags.pageIndex = 8;

                        emitState(flags);

                    }

                    @Override
                    public void onError(Throwable e) {


                    }
                });

    }

    public void printBill(int background, int colorIcon, String billId, ContentResolver contentResolver, Uri uri, Drawable powerIcon, Paint paint, Bitmap bitmap) {

        // Uses the same pipeline as exportPdf but writes to a Uri picked by the user; completion
        // emits no state.
        Completable.fromAction(() -> writePdfToUri(contentResolver, uri, powerIcon, background, colorIcon, billId, bitmap, paint))
                .subscribeOn(schedulerProvider.background())
                .observeOn(schedulerProvider.ui())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {


                    }
                });

    }

    private void handleError(Throwable e) {
        BillAndPaymentState.ErrorState errorState = new BillAndPaymentState.ErrorState();
        // Any other throwable produces no result, so only errors accepted by isServiceError or
        // isConnectionError reach the fragment's onBillResult.
        if (isServiceError(e) || isConnectionError(e)) {
            errorState.cause = e;
            resultLiveData.setValue(new Resource<>(errorState));
        }
    }

    public String getBillId() {
        return repository.getBillId();
    }

    private void emitState(BillDetailPrePaidStates state) {
        // Null states are dropped so liveData never receives null.
        if (state != null) {
            liveData.setValue(state);
        }
    }

    @Override
    public TextBuilder createState() {
        // Stores the new TextBuilder in uiState as well as returning it, labelled with this
        // class's simple name.
        return uiState = new TextBuilder(getClass().getSimpleName());
    }
}
