package com.rentadex.kidsmap.component.application

import android.app.Application
import app.core.BaseApplication
import app.core.extension.ConnectionState
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.startup.Initializer
import di.KoinAppSetup
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

class KidsMapApplication : BaseApplication() {

    companion object {
        /**
         * application is set in the instance initializer, so reading app before the Application
         * instance exists throws.
         */
        val app: Application @JvmName("app") get() = application

        @JvmStatic
        fun getApp(): Application = application
        private lateinit var application: Application
    }

    init {
        application = this
    }

    override fun onCreate() {
        // A host that does not run androidx.startup's InitializationProvider (Robolectric) leaves
        // Koin unstarted: run the initializers the manifest declares for it.
        if (GlobalContext.getOrNull() == null) {
            val provider = packageManager.getProviderInfo(
                ComponentName(this, InitializationProvider::class.java), PackageManager.GET_META_DATA
            )
            val startup = AppInitializer.getInstance(this)
            provider.metaData?.keySet()?.forEach { name ->
                if (provider.metaData.getString(name) == "androidx.startup") {
                    @Suppress("UNCHECKED_CAST")
                    startup.initializeComponent(Class.forName(name) as Class<out Initializer<Any>>)
                }
            }
            // AppInitializer runs each initializer once a process; a later Application of the same
            // process (tests) starts Koin itself.
            if (GlobalContext.getOrNull() == null) {
                startKoin(KoinAppSetup(this))
            }
        }
        super.onCreate()
    }

    override fun onInternetStatusChanged(internetStatus: ConnectionState) {
    }
}
