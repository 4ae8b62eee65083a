package monitor;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LiveData;

/**
 * Binds the outage monitor service while its owner is started and hands on what the service
 * reports (outage events, or the error that ended the stream).
 */
public interface ServiceMonitorManager extends DefaultLifecycleObserver {

    /**
     * A value is either an outage event or the error, so observers check its type.
     */
    LiveData<Object> getMonitorData();
}
