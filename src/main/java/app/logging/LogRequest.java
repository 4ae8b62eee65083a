/*
 * A log request made of a time interval, a list of batches, a window and a client id, assembled
 * through LogRequestBuilder. The getters carry tags 1 to 4, and toByteArray returns the request's
 * encoded bytes.
 */
package app.logging;

import e7.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogRequest {

private final TimeInterval timeInterval;


private final List<LogBatch> batches;


private final LogWindow window;


private final String clientId;

LogRequest(
    TimeInterval timeInterval,
    List<LogBatch> batches,
    LogWindow window,
    String clientId) {

  this.timeInterval = timeInterval;

  this.batches = batches ;

  this.window = window;

  this.clientId = clientId;

}
private static final LogRequest DEFAULT = newBuilder().build();
public static LogRequestBuilder newBuilder() {

  return new LogRequestBuilder();
}

@lb.d_2(tag = 4)            public String getClientId() {
  return clientId;
}
@lb.d_2(tag = 3)                public LogWindow getWindow() {
  return window;
}
@lb.d_2(tag = 2)                public List<LogBatch> getBatches() {
  return batches;
}
@lb.d_2(tag = 1)                public TimeInterval getTimeInterval() {
  return timeInterval;
}
public byte[] toByteArray() {
  return m_2.a(this);
}

public static final class LogRequestBuilder {

/**
 * Null unless setTimeInterval is called, and the same holds for window, so getTimeInterval and
 * getWindow can return null.
 */
private TimeInterval timeInterval = null;


/**
 * Batches are only added, never replaced, and the same list is used by every build.
 */
private List<LogBatch> batches = new ArrayList<LogBatch>();


private LogWindow window = null;


private String clientId = "";
LogRequestBuilder() {
}
                public LogRequestBuilder addBatch(LogBatch value) {
  batches.add(value);
  return this;
}
public LogRequest build() {
  // The request holds an unmodifiable view of the builder's list, so a batch added after build
  // also appears in requests built earlier.
  return new LogRequest(timeInterval, Collections.unmodifiableList(batches), window, clientId);
}
                public LogRequestBuilder setClientId(String value) {
  clientId = value;
  return this;
}
                public LogRequestBuilder setWindow(LogWindow value) {
  window = value;
  return this;
}
                public LogRequestBuilder setTimeInterval(TimeInterval value) {
  timeInterval = value;
  return this;
}
}
}
