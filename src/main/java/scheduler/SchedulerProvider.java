package scheduler;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Where RxJava work runs: io() for network and disk, mainThread() for the UI. The other names
 * are the same two schedulers under the names the callers use.
 */
public interface SchedulerProvider {

    Scheduler io();

    Scheduler mainThread();

    Scheduler computation();

    /**
     * ui, main and mainScheduler all return mainThread(), so overriding mainThread() in a test
     * moves all three.
     */
    default Scheduler ui() {
        return mainThread();
    }

    default Scheduler main() {
        return mainThread();
    }

    default Scheduler mainScheduler() {
        return mainThread();
    }

    /**
     * background, ioScheduler and getScheduler all return io(), never computation().
     */
    default Scheduler background() {
        return io();
    }

    default Scheduler ioScheduler() {
        return io();
    }

    default Scheduler getScheduler() {
        return io();
    }
}
