/*
 * Wraps a task so the running thread is set to Android's default priority just before the task
 * runs on that same thread.
 */
package app.thread;

import android.os.Process;

final class PriorityRunnable implements Runnable {
	private final Runnable delegate;

	public PriorityRunnable(Runnable delegate, int priority) {
		this.delegate = delegate;
	}

	@Override
	public final void run() {
		int priority = Process.THREAD_PRIORITY_DEFAULT;
		Process.setThreadPriority(priority);

		delegate.run();
	}
}
