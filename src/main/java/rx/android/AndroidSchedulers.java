/*
 * Provides one RxJava Scheduler that runs work on Android's main thread. It is created lazily
 * through a holder class as a HandlerScheduler over the main Looper with async off.
 */
package rx.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;

public final class AndroidSchedulers {

   public static final Scheduler mainThread;

   static {
      Scheduler scheduler;
      try {
         // Reading this field triggers the holder's class initialization, which builds the
         // scheduler.
         scheduler = MainThreadHolder.scheduler;
         if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
         }
      } catch (Throwable e) {
         // Any failure is rethrown through Exceptions.propagate, which fails initialization of this class.
         throw Exceptions.propagate(e);
      }
      mainThread = scheduler;
   }

   public static final class MainThreadHolder {
      /**
       * With async false, posted messages stay ordinary synchronous messages on the main looper.
       */
      public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
   }
}
