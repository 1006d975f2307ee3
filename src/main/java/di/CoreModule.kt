package di

import api.ApiManager
import app.analytics.AnalyticCenter
import app.loader.ImageLoader
import app.manager.MapDataManager
import app.user.UserInfoManager
import app.viewmodel.MapViewModel
import app.viewmodel.PreschoolSlipViewModel
import billing2.BillingCenter
import childcare.ChildcareRegulations
import com.rentadex.kidsmap.module.constants.Constants
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import settings.AppSettings
import viewmodel.MainViewModel
import viewmodel.ProfileViewModel
import viewmodel.SubscriptionViewModel

/**
 * The shared services the other modules and the screens inject.
 */
val coreModule = module {
    single { Constants(androidContext()) }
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
    // The map tab's state, one per activity (the fragment, legend and dialogs share it)
    viewModel { MapViewModel() }
    // The fee slips of the open preschool slip sheet, shared with its age tabs
    viewModel { PreschoolSlipViewModel() }
    // The main screen's tab state, subscription state and profile
    viewModel { MainViewModel() }
    viewModel { SubscriptionViewModel() }
    viewModel { ProfileViewModel() }
}
