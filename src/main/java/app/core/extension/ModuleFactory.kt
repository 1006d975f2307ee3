/*
 * Stateless helpers; @JvmStatic lets Java call them on ModuleFactory itself instead of through
 * INSTANCE. They share no state, so calls need no particular order. In createModule the mask wins
 * over the flag: mask 1 with createdAtStart true still builds a module that is not created at
 * start, while mask 0 keeps true.
 */
package app.core.extension

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module
import java.io.File

/**
 * Small helpers shared by the core classes: flows, focus, network type, toasts and images.
 */
object ModuleFactory {

    /**
     * Builds a Koin module from [declaration]. Bit 1 of [mask] set means [createdAtStart] was left
     * out and takes its default, false.
     */
    @JvmStatic
    fun createModule(createdAtStart: Boolean, declaration: ModuleDeclaration, mask: Int): Module =
        module(mask and 1 == 0 && createdAtStart, declaration)

    /**
     * Callers of the result can collect but not emit; values emitted to the mutable flow still
     * reach them.
     */
    @JvmStatic
    fun <T> readOnly(flow: MutableSharedFlow<T>): SharedFlow<T> = flow.asSharedFlow()

    /**
     * Collection starts at once in scope; cancelling the returned Job stops it.
     */
    @JvmStatic
    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /**
     * Takes the focus off the focused view of [activity] and hides the soft keyboard.
     */
    @JvmStatic
    fun clearFocus(activity: Activity) {
        // With no focused view the method returns here, and the keyboard is left as it is.
        val focused = activity.currentFocus ?: return
        focused.clearFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /**
     * The transport code of [network]: 1 Wifi, 2 Cellular, 3 Ethernet, 0 for none or another one.
     */
    @JvmStatic
    fun transportType(context: Context, network: Network): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(network) ?: return 0
        return when {
            // The first matching branch wins, so a network reporting both Wifi and Cellular gives
            // 1.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> 1
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> 2
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> 3
            else -> 0
        }
    }

    @JvmStatic
    fun showToast(context: Context, message: String) = showToast(context, message, Toast.LENGTH_SHORT, 0)

    // flags is kept for the callers' form and not read.
    @JvmStatic
    fun showToast(context: Context, message: String, duration: Int, flags: Int) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, duration).show()
    }

    /**
     * Writes [bitmap] as a PNG named [name] into the [folder] folder of the app's cache and returns
     * its Uri, or null when it cannot be written.
     */
    @JvmStatic
    fun saveImage(context: Context, bitmap: Bitmap, folder: String, name: String): Uri? = try {
        // mkdirs does nothing for an existing folder, and opening the stream replaces any earlier
        // file of the same name.
        val file = File(File(context.cacheDir, folder).apply { mkdirs() }, name)
        // The quality 100 is ignored for lossless PNG, and use closes the stream even when
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Uri.fromFile(file)
    } catch (e: Exception) {
        // Any Exception while writing, such as an IOException, ends in null.
        null
    }
}
