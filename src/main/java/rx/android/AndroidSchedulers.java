package rx.android;

import android.os.Handler;
import android.os.Looper;

import mi.d_2;

import sh.r;

public final class AndroidSchedulers {

   public static final r mainThread;

   static {
      r scheduler;
      try {
         // Reading this field initializes the holder class, which creates the main-thread
         // scheduler.
         scheduler = MainThreadHolder.scheduler;
         if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
         }
      } catch (Throwable e) {
         // Any failure is rethrown through d_2.d, which fails initialization of this class.
         throw d_2.d(e);
      }
      mainThread = scheduler;
   }

   public static final class MainThreadHolder {
      /**
       * Not asynchronous, so its messages wait behind synchronization barriers on the main looper.
       */
      public static final r scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
   }
}
