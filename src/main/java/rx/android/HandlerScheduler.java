package rx.android;

import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import sh.r;

import yh.c_2;

/**
 * Runs tasks by posting them to one Handler. Delays become sendMessageDelayed delays in
 * milliseconds.
 */
public final class HandlerScheduler extends r {

   public final Handler handler;

   /**
    * When true, each posted message is marked asynchronous, so synchronization barriers do not
    * hold it.
    */
   public final boolean async;

   public HandlerScheduler(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
   }

   @Override
   public r.b_2 a() {
      return new HandlerWorker(handler, async);
   }

   @Override
   public uh.b_2 c(Runnable run, long delay, TimeUnit unit) {
      Objects.requireNonNull(run, "run == null");
      Objects.requireNonNull(unit, "unit == null");
      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
      Message message = Message.obtain(handler, scheduled);
      if (async) {
         message.setAsynchronous(true);
      }
      // toMillis truncates. For example, a 999 microsecond delay becomes 0 ms and runs on the next
      // loop turn.
      this.handler.sendMessageDelayed(message, unit.toMillis(delay));
      return scheduled;
   }

   public static final class HandlerWorker extends r.b_2 {
      public final Handler handler;
      public final boolean async;
      public volatile boolean disposed;

      public HandlerWorker(Handler handler, boolean async) {
         this.handler = handler;
         this.async = async;
      }

      @Override
      public uh.b_2 c(Runnable run, long delay, TimeUnit unit) {
         c_2 empty = c_2.INSTANCE;
         Objects.requireNonNull(run, "run == null");
         Objects.requireNonNull(unit, "unit == null");
         // Once disposed, nothing is posted and the caller gets c_2.INSTANCE.
         if (this.disposed) {
            return empty;
         }
         ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
         Message message = Message.obtain(handler, scheduled);
         // The worker is the message token, so disposing it removes all of its messages.
         message.obj = this;
         if (async) {
            message.setAsynchronous(true);
         }
         this.handler.sendMessageDelayed(message, unit.toMillis(delay));
         // Disposed while scheduling: undo the post.
         if (this.disposed) {
            this.handler.removeCallbacks(scheduled);
            return empty;
         }
         return scheduled;
      }

      @Override
      public void i() {
         // The flag is set before removal so that a concurrent c sees it after posting and removes
         // its own callback.
         this.disposed = true;
         this.handler.removeCallbacksAndMessages(this);
      }
   }

   public static final class ScheduledRunnable implements Runnable, uh.b_2 {
      public final Handler handler;
      public final Runnable runnable;
      public volatile boolean disposed;

      public ScheduledRunnable(Handler handler, Runnable runnable) {
         this.handler = handler;
         this.runnable = runnable;
      }

      @Override
      public void run() {
         try {
            this.runnable.run();
         } catch (Throwable e) {
            ni.a_2.b(e);
         }

      }

      @Override
      public void i() {
         // This removes only a run that has not started. A task already running finishes.
         this.handler.removeCallbacks(this);
         this.disposed = true;
      }
   }
}
