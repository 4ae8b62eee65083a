/*
 * Makes threads from the platform default factory, gives all of them the same fixed name, and
 * wraps each task so it resets the thread priority before running.
 */
package app.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import com.google.android.gms.common.internal.Preconditions;

public class NamedThreadFactory implements ThreadFactory {

  private final String threadName;

  private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

  public NamedThreadFactory(String threadName) {
    Preconditions.checkNotNull(threadName, "Name must not be null");
    this.threadName = threadName;
  }

  @Override
  public final Thread newThread(Runnable r) {

    int defaultPriority = 0;
    Runnable wrapperRunnable = new PriorityRunnable(r, defaultPriority);
    Thread thread = defaultFactory.newThread(wrapperRunnable);

    // Replaces the default pool-numbered name, so every thread from one factory carries
    // threadName.
    thread.setName(threadName);
    return thread;
  }
}
