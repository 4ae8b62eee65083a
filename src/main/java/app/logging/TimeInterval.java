/*
 * Immutable pair of start and end times in milliseconds with tags 1 and 2, built through
 * TimeIntervalBuilder.
 */
package app.logging;

public final class TimeInterval {

private final long startMs;


private final long endMs;

TimeInterval(
    long startMs,
    long endMs) {

  this.startMs = startMs;

  this.endMs = endMs;

}
private static final TimeInterval DEFAULT = newBuilder().build();
public static TimeIntervalBuilder newBuilder() {

  return new TimeIntervalBuilder();
}

@lb.d_2(tag = 2)                public long getEndMs() {
  return endMs;
}
@lb.d_2(tag = 1)                public long getStartMs() {
  return startMs;
}

public static final class TimeIntervalBuilder {

/**
 * Both times default to 0 and are stored as given, with no check on their order.
 */
private long startMs = 0L;


private long endMs = 0L;
TimeIntervalBuilder() {
}
                public TimeIntervalBuilder setEndMs(long value) {
  endMs = value;
  return this;
}
                public TimeIntervalBuilder setStartMs(long value) {
  startMs = value;
  return this;
}
public TimeInterval build() {
  return new TimeInterval(startMs, endMs);
}
}
}
