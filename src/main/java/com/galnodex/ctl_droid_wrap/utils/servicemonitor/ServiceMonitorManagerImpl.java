/*
 * Connects a lifecycle owner to MonitorService and relays the service's outage stream into one
 * LiveData. onPause binds the service; when the system reports the connection, the binder hands
 * over the service instance and subscribeToMonitor subscribes to its stream on the main-thread
 * scheduler. Each emitted value, and a terminating error, is written into the same LiveData that
 * getMonitorData returns. The connected flag, the service reference and the CompositeDisposable
 * are shared between the connection callback and the lifecycle methods. onDestroy unbinds, calls
 * the stopper with 1001 and clears the subscriptions, so it expects an earlier onPause to have
 * bound.
 */
package com.galnodex.ctl_droid_wrap.utils.servicemonitor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import service.ServiceStopper;

import com.galnodex.ctl_droid_wrap.components.MonitorService;

import io.reactivex.rxjava3.core.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import scheduler.SchedulerProvider;

import monitor.ServiceMonitorManager;

/**
 * Binds to {@link MonitorService} and publishes the values and errors of its stream.
 */
public class ServiceMonitorManagerImpl implements ServiceMonitorManager {
    private final Context context;
    private final ServiceStopper serviceStopper;
    private final SchedulerProvider schedulers;
    /**
     * Set to true only in onServiceConnected and back to false in onServiceDisconnected;
     * subscribeToMonitor checks it before subscribing.
     */
    private final AtomicBoolean connected = new AtomicBoolean(false);
    /**
     * Holds stream values and Throwables alike, so observers of getMonitorData must check the
     * runtime type of each value.
     */
    private final MutableLiveData<Object> liveData;
    /**
     * Collects the stream subscription from onSubscribe; clear() rather than dispose() keeps it
     * usable for the subscription of a later connection.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Assigned from the binder on connection and not reset on disconnect, so the connected flag is
     * what marks it as current.
     */
    private MonitorService monitorService;


    ServiceMonitorManagerImpl(Context context, SchedulerProvider schedulers,
                              ServiceStopper serviceStopper) {
        this.context = context;
        this.serviceStopper = serviceStopper;
        this.schedulers = schedulers;
        this.liveData = new MutableLiveData<>();
    }

    public static ServiceMonitorManager create(Context context, SchedulerProvider schedulers,
                                               ServiceStopper serviceStopper) {
        return new ServiceMonitorManagerImpl(context, schedulers, serviceStopper);
    }

    /**
     * The same instance is passed to bindService and unbindService; Android matches the unbind to
     * the binding by this object.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast requires a MonitorService.LocalBinder, that is, a service in this process;
            // any other binder type throws ClassCastException here.
            MonitorService.LocalBinder binder = (MonitorService.LocalBinder) service;
            monitorService = binder.getService();
            // Must be set before subscribeToMonitor, which does nothing while the flag is false.
            connected.set(true);
            subscribeToMonitor();

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Disposing the current subscription stops values from reaching the LiveData after the
            // service goes away.
            disposables.clear();
            connected.set(false);
        }
    };


    /**
     * Triggered by onServiceConnected().
     */

    private void subscribeToMonitor() {
        if (connected.get() && monitorService != null) {
            monitorService.getOutageStream()
                    .observeOn(schedulers.mainThread())
                    .observeOn(schedulers.mainThread())
                    .subscribe(new Observer<Object>() {

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(Object aComputingResult) {
                            // setValue must run on the main thread, which the observeOn to the
                            // main-thread scheduler provides.
                            liveData.setValue(aComputingResult);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // After onError the stream ends, so the Throwable stays the last value
                            // until a new connection subscribes again.
                            liveData.setValue(e);
                        }
                    });
        }
    }


    /**
     * Bind monitor service.
     *
     * @param owner the full lifecycle owner
     */
    @Override
    public void onPause(LifecycleOwner owner) {
        ServiceMonitorManager.super.onPause(owner);
        final Intent monitorIntent = new Intent(context, MonitorService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; each onPause issues another
        // bind with the same connection object.
        context.bindService(monitorIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbind monitor service.
     *
     * @param owner the full lifecycle owner
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        ServiceMonitorManager.super.onDestroy(owner);
        // Android throws IllegalArgumentException if this connection was never bound, so onPause
        // must have run first.
        context.unbindService(serviceConnection);
        serviceStopper.stop(1001);
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
    }

    /**
     * Provides the monitor results.
     *
     * @return live data
     */
    @Override
    public LiveData<Object> getMonitorData() {
        // The mutable instance is returned as LiveData, so callers can observe it but not post to
        // it.
        return liveData;
    }

}
