/*
 * A function object for startKoin: invoke sets the log level, binds the Android context and loads
 * the module list into the given KoinApplication.
 */
package di

import android.content.Context
import app.di.DataModules
import app.di.AppModules
import app.di.modules.ViewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.android.ext.koin.androidLogger

/**
 * What startKoin sets up: the Android context and every module of the app. The logger stays at
 * ERROR (Koin 3.1.5 fails to time definitions on this Kotlin at lower levels).
 */
class KoinAppSetup(private val context: Context) : (KoinApplication) -> Unit {
    override fun invoke(app: KoinApplication) {
        app.androidLogger(Level.ERROR)
        app.androidContext(context)
        // coreModule is this package's module; the others come from other packages, and all are
        // loaded in this order in one call.
        app.modules(
            di.modules.AppModule.appModule,
            strapi.StrapiModuleKt.strapiModule,
            coreModule,
            DataModules.dataModule,
            AppModules.appModule,
            ViewModelModule.viewModelModule,
        )
    }
}
