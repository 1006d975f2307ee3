/*
 * Activates Adapty with the key from the Koin-provided Constants, then sets verbose logging.
 * KoinInitializer is listed as a dependency because GlobalContext.get() needs Koin started first.
 */
package com.rentadex.kidsmap.module.initializer

import android.content.Context
import androidx.startup.Initializer
import com.adapty.Adapty
import com.adapty.utils.AdaptyLogLevel
import com.rentadex.kidsmap.module.constants.Constants
import org.koin.core.context.GlobalContext

class AdaptyInitializer : Initializer<Any> {
    override fun create(context: Context) {
        val constants = GlobalContext.get().get<Constants>()
        Adapty.activate(context, constants.adaptyKey)
        Adapty.setLogLevel(
            AdaptyLogLevel.VERBOSE,
        )
    }
    override fun dependencies() = listOf(KoinInitializer::class.java)
}
