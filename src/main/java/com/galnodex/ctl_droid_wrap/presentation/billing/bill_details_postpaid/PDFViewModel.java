/*
 * Downloads the selected bill's PDF and reports progress to PDFFragment through one PdfFileReady
 * state in the inherited liveData; failures are sent as PdfLoadingEvent on a separate result
 * LiveData. The file field caches a successful download. Later calls to downloadBill, such as from
 * a fragment recreated after a configuration change, then start nothing, and observers get the
 * last posted state instead.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

import androidx.lifecycle.MutableLiveData;

import com.galnodex.ctl_droid_wrap.model.uiModel.bill.MyBill;

import app.base.BaseViewModel;
import app.billing.BillingAccountSource;
import biometric.BiometricStore;
import common.Resource;
import app.repository.ApiResponse;
import app.repository.ResponseStatus;
import scheduler.SchedulerProvider;
import app.util.TextBuilder;

import java.io.File;

public class PDFViewModel extends BaseViewModel<PdfResultEvent> {

    private final SchedulerProvider schedulers;
    private final BillingAccountSource downloadUseCase;
    private final MutableLiveData<Resource<PdfViewEvent>> result = new MutableLiveData<>();
    /**
     * Used only to log a success event, and only when it is not null.
     */
    private final BiometricStore analytics;
    /**
     * Set on a successful download; while it is non-null, downloadBill does nothing.
     */
    File file = null;

    public PDFViewModel(SchedulerProvider schedulers, BillingAccountSource downloadUseCase, BiometricStore analytics) {
        this.schedulers = schedulers;
        this.downloadUseCase = downloadUseCase;
        this.analytics = analytics;
    }

    @Override
    public TextBuilder createState() {
        uiState = new TextBuilder(getClass().getSimpleName());
        return uiState;
    }

    private void reportError(Throwable e) {
        postError(e);
    }

    /**
     * Reports loading off together with the cause; the fragment turns this into a retry, refresh
     * or hide-loading call.
     */
    private void postError(Throwable e) {
        PdfViewEvent.PdfLoadingEvent resultEvent = new PdfViewEvent.PdfLoadingEvent();
        resultEvent.loading = false;
        resultEvent.cause = e;
        result.setValue(new Resource<>(resultEvent));
    }

    public void downloadBill(MyBill selectedBill, String outputPath, boolean isCancelInProgress) {
        if (file == null) {
            // One state object is created per request and changed by the callbacks below: ready is
            // true and the stage is 2 while downloading.
            PdfResultEvent.PdfFileReady state = new PdfResultEvent.PdfFileReady();
            state.ready = true;
            state.pageCount = 2;

            liveData.setValue(state);

            downloadUseCase.downloadBillPdf(selectedBill, outputPath, isCancelInProgress)
                    .subscribeOn(schedulers.background())
                    .observeOn(schedulers.main())
                    .subscribe(new io.reactivex.rxjava3.observers.DisposableSingleObserver<ApiResponse<File>>() {
                        @Override
                        public void onSuccess(ApiResponse<File> response) {
                            state.ready = false;
                            // A SUCCESS status moves to stage 3 with the file and caches it. Any
                            // other status gives stage 4 and leaves file null, so the next call
                            // downloads again.
                            if (response.getStatus() == ResponseStatus.SUCCESS) {
                                if(analytics != null){
                                    analytics.logEvent("view_bill_success");
                                }
                                state.pageCount = 3;
                                state.file = response.data;
                                file = response.data;
                            } else {
                                state.pageCount = 4;
                            }
                            liveData.setValue(state);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A thrown error only clears ready and leaves stage 2, so the fragment
                            // just stops loading; the error itself goes out on result.
                            state.ready = false;
                            liveData.setValue(state);
                            reportError(e);
                        }
                    });
        }
    }

    public MutableLiveData<Resource<PdfViewEvent>> getResult() {
        return result;
    }
}
