/*
 * Creates Handlers for a Looper, making them asynchronous when asked, through whichever API the
 * running Android version offers.
 */
package threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread context eagerly; a failure is swallowed and the result is not kept
        val mainContext = runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(
        looper: Looper,
        async: Boolean
    ): Handler {
        if (!async) {
            return Handler(looper)
        }
        // On API 28 and later, the static Handler.createAsync is invoked reflectively, with null
        // as the receiver because the method is static.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )(null, looper) as Handler
        } else try {
            // Older versions use the hidden (Looper, Callback, Boolean) constructor with async set
            // to true, and fall back to a plain synchronous Handler if that constructor is absent.
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType // async
            ).newInstance(looper, null, true)
        } catch (e: java.lang.NoSuchMethodException) {
            Handler(looper)
        }
    }

}
