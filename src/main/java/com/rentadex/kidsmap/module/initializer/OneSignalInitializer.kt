package com.rentadex.kidsmap.module.initializer

import android.content.Context
import androidx.startup.Initializer
import com.rentadex.kidsmap.module.constants.Constants
import com.onesignal.h3_2
import org.koin.core.context.GlobalContext

class OneSignalInitializer : Initializer<Any> {
    override fun create(context: Context) {
        val constants = GlobalContext.get().get<Constants>()

        h3_2.g = 7
        h3_2.f = 1

        // OneSignal Initialization
        h3_2.B(context)
        h3_2.S(constants.oneSignalAppId)
    }
    /**
     * create reads oneSignalAppId from Constants resolved through Koin, so Koin must be started
     * first.
     */
    override fun dependencies() = listOf(KoinInitializer::class.java)
}
