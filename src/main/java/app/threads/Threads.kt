/*
 * Guards code that must run on the main thread. A thread with no looper also fails the check,
 * because myLooper returns null there.
 */
package app.threads

import android.os.Looper

/**
 * Throws IllegalStateException when called off the main thread.
 */
fun checkMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Expected to be called on the main thread but was " + Thread.currentThread().name
    }
}
