/*
 * Sets logging, initializes OneSignal with the context, then sets the app id from Constants, which
 * is read through Koin.
 */
package com.rentadex.kidsmap.module.initializer

import android.content.Context
import androidx.startup.Initializer
import com.rentadex.kidsmap.module.constants.Constants
import com.onesignal.OneSignal
import org.koin.core.context.GlobalContext

class OneSignalInitializer : Initializer<Any> {
    override fun create(context: Context) {
        val constants = GlobalContext.get().get<Constants>()

        // The first argument is the logcat level and the second the on-screen alert level: verbose
        // logs, no alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

        // OneSignal Initialization
        OneSignal.initWithContext(context)
        OneSignal.setAppId(constants.oneSignalAppId)
    }
    override fun dependencies() = listOf(KoinInitializer::class.java)
}
