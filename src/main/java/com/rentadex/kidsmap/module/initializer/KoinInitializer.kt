/*
 * Starts Koin with the setup from KoinAppSetup; every initializer that reads GlobalContext lists
 * this one as a dependency so it runs first.
 */
package com.rentadex.kidsmap.module.initializer

import android.content.Context
import androidx.startup.Initializer
import di.KoinAppSetup
import org.koin.core.context.startKoin

class KoinInitializer : Initializer<Any> {
    override fun create(context: Context) {
        startKoin(KoinAppSetup(context))
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
