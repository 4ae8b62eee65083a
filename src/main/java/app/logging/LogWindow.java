/*
 * Immutable holder of one TimeRange under tag 1, built through LogWindowBuilder.
 */
package app.logging;

public final class LogWindow {

private final TimeRange range;

LogWindow(
    TimeRange range) {

  this.range = range;

}
private static final LogWindow DEFAULT = newBuilder().build();
public static LogWindowBuilder newBuilder() {

  return new LogWindowBuilder();
}

@lb.d_2(tag = 1)                public TimeRange getRange() {
  return range;
}

public static final class LogWindowBuilder {

/**
 * Null unless setRange is called.
 */
private TimeRange range = null;
LogWindowBuilder() {
}
                public LogWindowBuilder setRange(TimeRange value) {
  range = value;
  return this;
}
public LogWindow build() {
  return new LogWindow(range);
}
}
}
