/*
 * Immutable pair of start and end times in milliseconds with tags 1 and 2, built through
 * TimeRangeBuilder.
 */
package app.logging;

public final class TimeRange {

private final long startMs;


private final long endMs;

TimeRange(
    long startMs,
    long endMs) {

  this.startMs = startMs;

  this.endMs = endMs;

}
private static final TimeRange DEFAULT = newBuilder().build();
public static TimeRangeBuilder newBuilder() {

  return new TimeRangeBuilder();
}

@lb.d_2(tag = 1)                public long getStartMs() {
  return startMs;
}
@lb.d_2(tag = 2)                public long getEndMs() {
  return endMs;
}

public static final class TimeRangeBuilder {

/**
 * Both times default to 0 and are stored as given, with no check on their order.
 */
private long startMs = 0L;


private long endMs = 0L;
TimeRangeBuilder() {
}
                public TimeRangeBuilder setStartMs(long value) {
  startMs = value;
  return this;
}
                public TimeRangeBuilder setEndMs(long value) {
  endMs = value;
  return this;
}
public TimeRange build() {
  return new TimeRange(startMs, endMs);
}
}
}
