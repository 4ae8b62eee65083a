/*
 * Immutable record of one dropped event, holding its time in milliseconds and a reason, built
 * through DropEventBuilder. The getters carry tags 1 and 3, and each DropReason returns its fixed
 * integer code from f().
 */
package app.logging;

public final class DropEvent {

private final long eventTimeMs;


private final DropReason reason;

DropEvent(
    long eventTimeMs,
    DropReason reason) {

  this.eventTimeMs = eventTimeMs;

  this.reason = reason;

}
  public enum DropReason implements lb.c_2 {

  REASON_UNKNOWN(0),
  MESSAGE_TOO_OLD(1),
  CACHE_FULL(2),
  PAYLOAD_TOO_BIG(3),
  MAX_RETRIES_REACHED(4),
  INVALID_PAYLOD(5),
  SERVER_ERROR(6),
     ;

    private final int code;

    DropReason(int code) {
      this.code = code;
    }

  @Override
  public int f() {
    return code;
  }
}

/**
 * Built with the builder defaults: time 0 and REASON_UNKNOWN.
 */
private static final DropEvent DEFAULT = newBuilder().build();
public static DropEventBuilder newBuilder() {

  return new DropEventBuilder();
}

@lb.d_2(tag = 1)                public long getEventTimeMs() {
  return eventTimeMs;
}
@lb.d_2(tag = 3)                public DropReason getReason() {
  return reason;
}

public static final class DropEventBuilder {

private long eventTimeMs = 0L;


/**
 * The reason is REASON_UNKNOWN unless setReason is called.
 */
private DropReason reason = DropEvent.DropReason.REASON_UNKNOWN;
DropEventBuilder() {
}
                public DropEventBuilder setEventTimeMs(long value) {
  eventTimeMs = value;
  return this;
}
                public DropEventBuilder setReason(DropReason value) {
  reason = value;
  return this;
}
public DropEvent build() {
  return new DropEvent(eventTimeMs, reason);
}
}
}
