/*
 * Mutable state for one outstanding request: a fixed timeout and retry flag, an initially empty
 * listener list, ids set later, the scheduled timeout task, and status flags starting false.
 */
package app.security;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public final class PendingRequest {
  public final long timeoutMillis;
  public final boolean retryable;
  public final List listeners;
  public String requestId;
  public String sessionId;
  
  public ScheduledFuture timeoutFuture;
  public boolean cancelled = false;
  public boolean completed = false;
  public boolean failed = false;

  public PendingRequest(long timeoutMillis, boolean retryable) {
    this.timeoutMillis = timeoutMillis;
    this.retryable = retryable;
    this.listeners = new ArrayList<>();
  }
}
