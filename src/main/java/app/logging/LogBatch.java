/*
 * Immutable batch of DropEvents with an id, built through LogBatchBuilder. The getters carry tags
 * 1 and 2.
 */
package app.logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogBatch {

private final String batchId;


private final List<DropEvent> events;

LogBatch(
    String batchId,
    List<DropEvent> events) {

  this.batchId = batchId;

  this.events = events ;

}
private static final LogBatch DEFAULT = newBuilder().build();
public static LogBatchBuilder newBuilder() {

  return new LogBatchBuilder();
}

@lb.d_2(tag = 2)            public List<DropEvent> getEvents() {
  return events;
}
@lb.d_2(tag = 1)                public String getBatchId() {
  return batchId;
}

public static final class LogBatchBuilder {

/**
 * Defaults are an empty id and an empty list.
 */
private String batchId = "";


private List<DropEvent> events = new ArrayList<DropEvent>();
LogBatchBuilder() {
}
public LogBatch build() {
  // The batch gets an unmodifiable view, so later changes to the builder's list, or to a list
  // given to setEvents, show through it.
  return new LogBatch(batchId, Collections.unmodifiableList(events));
}
                public LogBatchBuilder setEvents(List<DropEvent> value) {
  events = value;
  return this;
}
                public LogBatchBuilder setBatchId(String value) {
  batchId = value;
  return this;
}
}
}
