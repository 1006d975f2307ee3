/*
 * Adapts an Android Handler to an RxJava Scheduler. Each direct task and each worker task is
 * wrapped in a ScheduledRunnable and posted as a delayed Message on the handler's thread. A
 * HandlerWorker keeps a volatile disposed flag and tags its messages with itself, so dispose
 * cancels them all at once, while each ScheduledRunnable can also be cancelled alone. Errors
 * thrown by a task go to RxJavaPlugins.onError.
 */
package rx.android;

import android.os.Handler;
import android.os.Message;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class HandlerScheduler extends Scheduler {

   public final Handler handler;

   /**
    * When true, every posted Message is marked asynchronous, so synchronization barriers on the
    * looper do not hold it back.
    */
   public final boolean async;

   public HandlerScheduler(Handler handler, boolean async) {
      this.handler = handler;
      this.async = async;
   }

   @Override
   public Scheduler.Worker createWorker() {
      // Each call returns a new worker with its own disposed state, sharing this scheduler's
      // handler.
      return new HandlerWorker(handler, async);
   }

   @Override
   public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
      Objects.requireNonNull(run, "run == null");
      Objects.requireNonNull(unit, "unit == null");
      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
      Message message = Message.obtain(handler, scheduled);
      if (async) {
         message.setAsynchronous(true);
      }
      // The delay is converted to whole milliseconds by truncation. For example, 2 seconds becomes
      // 2000, and 500 microseconds becomes 0, which runs on the next loop pass.
      this.handler.sendMessageDelayed(message, unit.toMillis(delay));
      // Direct tasks carry no token, so they can only be cancelled through the returned
      // ScheduledRunnable.
      return scheduled;
   }

   /**
    * Worker whose tasks all share one cancellation point: dispose removes every message tagged
    * with this worker.
    */
   public static final class HandlerWorker extends Scheduler.Worker {
      public final Handler handler;
      public final boolean async;
      /**
       * Volatile so that a dispose on another thread is seen by schedule both before and after it
       * posts.
       */
      public volatile boolean disposed;

      public HandlerWorker(Handler handler, boolean async) {
         this.handler = handler;
         this.async = async;
      }

      @Override
      public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
         EmptyDisposable empty = EmptyDisposable.INSTANCE;
         Objects.requireNonNull(run, "run == null");
         Objects.requireNonNull(unit, "unit == null");
         // Once disposed, nothing is posted and the caller gets EmptyDisposable.INSTANCE.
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
            // Only this runnable is removed here, because it may have been posted after dispose
            // already cleared the worker's messages.
            this.handler.removeCallbacks(scheduled);
            return empty;
         }
         return scheduled;
      }

      @Override
      public void dispose() {
         // The flag is set before removal so that a concurrent schedule sees it after posting and removes
         // its own callback.
         this.disposed = true;
         this.handler.removeCallbacksAndMessages(this);
      }

      @Override
      public boolean isDisposed() {
         return disposed;
      }
   }

   /**
    * Runs the wrapped task on the handler's thread and can remove its own pending post.
    */
   public static final class ScheduledRunnable implements Runnable, Disposable {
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
            // Errors go to the global RxJava handler and are not thrown onto the handler's thread.
            RxJavaPlugins.onError(e);
         }

      }

      @Override
      public void dispose() {
         // Removes the post if it is still pending; a task that has already run or is running is
         // not affected.
         this.handler.removeCallbacks(this);
         this.disposed = true;
      }

      @Override
      public boolean isDisposed() {
         return disposed;
      }
   }
}
