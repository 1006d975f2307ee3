/*
 * Registers app-wide services in Koin. Each single is built on its first injection and shared
 * afterwards, while ImageLoader is a factory, built anew for each request with the owner passed as
 * a parameter.
 */
package di

import api.ApiManager
import app.analytics.AnalyticCenter
import app.loader.ImageLoader
import app.manager.MapDataManager
import app.user.UserInfoManager
import billing.BillingCenter
import childcare.ChildcareRegulations
import com.rentadex.kidsmap.module.constants.Constants
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import settings.AppSettings

/**
 * The shared services the other modules and the screens inject.
 */
val coreModule = module {
    single { Constants(androidContext()) }
    // ApiManager's constructor argument is resolved from Koin by type, from this module or another
    // loaded one.
    single { ApiManager(get()) }
    single { UserInfoManager(androidContext()) }
    single { AnalyticCenter(androidApplication()) }
    // One instance: remote config writes the rules that the penalty screens read.
    single { ChildcareRegulations() }
    single { AppSettings() }
    // The paywall id and the premium check
    single { BillingCenter() }
    single { MapDataManager() }
    // Glide loads bound to the owner each caller passes (an activity, a fragment or a view)
    factory { (owner: Any) -> ImageLoader(owner) }
}
