/*
 * Schedules an event for sending. send moves the work onto the executor. There the backend is
 * found from backendRegistry by transportContext.b() and the event passes through backend.a.
 * Storing and uploading is handed to synchronizer.b. The callback is told the outcome through a:
 * null for success, an exception otherwise. All five collaborators come in through the constructor
 * and are only read afterwards.
 */
package app.scheduling;

import app.task.priority.h_2;

import e7.i_2;
import e7.p_2;
import e7.u_2;

import f7.e_2;
import f7.m_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import l7.x_2;

import m7.d_2;

import n7.b_2;

public class DefaultScheduler implements Scheduler {
    private static final Logger LOGGER = Logger.getLogger(u_2.class.getName());
    private final Executor executor;
    private final e_2 backendRegistry;
    private final x_2 uploader;
    private final d_2 eventStore;
    private final b_2 synchronizer;

    public DefaultScheduler(
            Executor executor,
            e_2 backendRegistry,
            x_2 uploader,
            d_2 eventStore,
            b_2 synchronizer) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.uploader = uploader;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }

    private Object persistAndUpload(p_2 transportContext, i_2 eventInternal) {
        this.eventStore.H(transportContext, eventInternal);
        // The event is written to eventStore before uploader.a is called with the same context.
        this.uploader.a(transportContext, 1);
        return null;
    }

    private void scheduleEvent(final p_2 transportContext, final h_2 transportScheduleCallback, i_2 eventInternal) {
        try {
            m_2 backend = backendRegistry.a(transportContext.b());

            // An unregistered backend is reported to the callback as an IllegalArgumentException
            // with the same text that is logged, and nothing is stored.
            if (backend == null) {
                String message =
                        String.format("Transport backend '%s' is not registered", transportContext.b());
                LOGGER.warning(message);
                transportScheduleCallback.a(new IllegalArgumentException(message));
            } else {
                final i_2 s = backend.a(eventInternal);
                this.synchronizer.b(() -> persistAndUpload(transportContext, s));
                // Success is reported once the work has been passed to synchronizer.b.
                transportScheduleCallback.a(null);
            }
        } catch (Exception e) {
            LOGGER.warning("Error scheduling event " + e.getMessage());
            transportScheduleCallback.a(e);
        }
    }

    @Override
    public void send(
            p_2 transportContext,
            i_2 eventInternal,
            h_2 callback) {
        this.executor.execute(() -> scheduleEvent(transportContext, callback, eventInternal));
    }
}
