/*
 * OkHttp interceptor that checks connectivity before each request goes on down the chain, so the
 * check reflects the state at the moment of that call.
 */
package app.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Fails a request at once, with an IOException, when the device has no connected network.
 */
class NetworkCheckInterceptor(private val application: Application) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        if (connectivity.activeNetworkInfo?.isConnected != true) {
            throw IOException("No internet connection")
        }
        return chain.proceed(chain.request())
    }
}
