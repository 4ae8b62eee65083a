/*
 * Watches outage updates from OutageRepository on an io scheduler and relays every update to
 * in-process clients through a PublishSubject exposed by getOutageStream. For certain successful
 * results it also posts an outage notification built from the first stored outage. onCreate
 * creates the subject, subscribes and then starts the repository; onDestroy disposes the observer,
 * clears the subject and stops the repository. HiltServiceBase.onCreate injects the repository and
 * notification helper before any of this runs.
 */
package com.galnodex.ctl_droid_wrap.components;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.galnodex.ctl_droid_wrap.model.uiModel.MelleMex;
import com.galnodex.ctl_droid_wrap.presentation.home.activities.HomeEvent;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import marketing.NotificationHelper;

import outage.OutageRepository;
import outage.OutageResult;

public class MonitorService extends HiltServiceBase {

    public final class LocalBinder extends Binder {
        /**
         * Returns the service object itself, so binding works only for clients in the same
         * process.
         */
        public MonitorService getService() {
            return MonitorService.this;
        }
    }
    OutageRepository outageRepository;
    NotificationHelper notificationHelper;

    /**
     * Created in onCreate and set to null in onDestroy. It does not replay, so a client sees only
     * updates emitted after it subscribes.
     */
    private PublishSubject<Object> outageSubject;

    private DisposableObserver<Object> outageObserver;

    private void subscribeToOutages() {
        // Completion and errors from the repository are mirrored onto the subject, so either one
        // ends the stream for every client.
        outageObserver = outageRepository.observeOutages().subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Object>() {
                    @Override
                    public void onComplete() {
                        outageSubject.onComplete();
                    }

                    @Override
                    public void onNext(Object outage) {
                        outageSubject.onNext(outage);
                        if (outage instanceof OutageResult) {
                            OutageResult result = (OutageResult) outage;
                            HomeEvent.PayloadEvent event =
                                    new HomeEvent.PayloadEvent();
                            event.payload = result;
                            // A notification needs a successful result with one of the two codes
                            // and a stored outage list with at least one entry; only the first
                            // entry is shown.
                            if (result.isSuccess()) {
                                if (result.getCode().equalsIgnoreCase("HSI_OUTAGE_SUCCESS_STORED_VALUE_NULL") || (result.getCode().equalsIgnoreCase("HSI_OUTAGE_DATA_NOT_SAME_AS_LOCAL"))) {
                                    List<MelleMex> outages = outageRepository.getStoredOutages();
                                    if (outages != null && outages.size() > 0) {
                                        MelleMex outageFirst = outages.get(0);
                                        notificationHelper.showOutageNotification("Acme Service Outage",
                                                "There is a service outage in your area.", outageFirst);
                                    }

                                }

                            }

                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        outageSubject.onError(throwable);

                    }
                });
    }


    public Observable<Object> getOutageStream() {
        return outageSubject;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The subject must exist before subscribing because onNext writes to it. Subscribing
        // before start means no early update is missed.
        outageSubject = PublishSubject.create();
        subscribeToOutages();
        outageRepository.start();
    }

    @Override
    public void onDestroy() {
        // Disposing first stops further repository updates from reaching the subject. After this,
        // getOutageStream returns null.
        if (outageObserver != null) {
            outageObserver.dispose();
        }
        outageSubject = null;
        outageRepository.stop();
        super.onDestroy();
    }
}
