/*
 * Launch screen that shows the splash and logo, fetches remote config, and routes the user once
 * the config callbacks resolve. Each callback is assigned in setupObservers on the
 * RemoteConfigManager built in setupAdapters. The results are stored for later screens: payment
 * year, map change flag, subscription campaign and announcement. Navigation happens in one of
 * three cases: the fetch fails, no update is recommended, or the user declines the update dialog.
 */
package com.rentadex.kidsmap.mvvm.view.landing

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.ui.base.BaseActivity
import billing.BillingCenter
import com.adapty.Adapty
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.databinding.ActivityLandingBinding
import dialogs.AppUpdateDialog
import app.maputil.AdaptyErrorCallback
import navigation.Navigation
import org.koin.core.component.inject
import app.remoteconfig.RemoteConfigManager
import app.user.UserInfoManager
import childcare.types.RecommendationLevel
import app.util.ActivityUtils

class LandingActivity : BaseActivity<ActivityLandingBinding>() {
    lateinit var remoteConfigManager: RemoteConfigManager
    lateinit var appUpdateDialog: AppUpdateDialog
    private val userStore by inject<BillingCenter>()

    override fun setupAdapters() {
        remoteConfigManager = RemoteConfigManager()
        appUpdateDialog = AppUpdateDialog()
        appUpdateDialog.setFragmentManager(supportFragmentManager)
    }

    override fun setupObservers() {
        // A failed fetch skips the version check entirely and continues to login or home.
        remoteConfigManager.onFetchFailure = {
            navigateAfterAuth(this)
        }
        // Recommended and Forced both open the same dialog and differ only in the updateType set
        // on it; None navigates on without showing anything.
        remoteConfigManager.onAppVersionResult = {
            when (it) {
                RecommendationLevel.Recommended -> {
                    appUpdateDialog.updateType = RecommendationLevel.Recommended
                    appUpdateDialog.show()
                }

                RecommendationLevel.Forced -> {
                    appUpdateDialog.updateType = RecommendationLevel.Forced
                    appUpdateDialog.show()
                }

                RecommendationLevel.None -> navigateAfterAuth(this)
            }
        }
        remoteConfigManager.onPaymentSlipInfo = {
            stateStore.sharedPreferences.edit(commit = true) {
                putInt(UserInfoManager.PAYMENT_YEAR_KEY, it.year)
            }
        }
        remoteConfigManager.onMapUpdatedAt = {
            // The map counts as changed when the remote date differs from the locally stored one
            val localMapMoveDate = stateStore.sharedPreferences.getString(
                UserInfoManager.LOCAL_MAP_MOVE_DATE_KEY,
                "2023-01-01T00:00:00.000Z"
            )
            stateStore.mapChanged = it != (localMapMoveDate ?: "2023-01-01T00:00:00.000Z")
            stateStore.lastMapUpdateDate = it
        }
        remoteConfigManager.subscriptionCampaignId = {
            userStore.premiumInfo = if (it.isEmpty()) {
                null
            } else {
                it
            }
        }
        remoteConfigManager.onLaunchDialog = {
            stateStore.announcement = it
        }

        // Declining the update dialog continues the same navigation as a None result.
        appUpdateDialog.negativeAction = {
            navigateAfterAuth(this)
        }
    }

    companion object {
        /**
         * Signed-out users go to login. Signed-in users are first identified to Adapty by their
         * Firebase uid and then sent to home. Both branches close the landing activity, so it does
         * not stay on the back stack.
         */
        fun navigateAfterAuth(landingActivity: LandingActivity) {
            if (Firebase.auth.currentUser == null) {
                Navigation.navigator.openLogin(landingActivity)
                ActivityUtils.closeActivity(landingActivity)
            } else {
                // The !! relies on currentUser having been non-null at the check above.
                Adapty.identify(Firebase.auth.currentUser!!.uid, AdaptyErrorCallback.instance)
                Navigation.navigator.openHome(landingActivity)
                ActivityUtils.closeActivity(landingActivity)
            }
        }
    }

    override fun setupData() {
        with(binding) {
            imageLoader.loadImage(
                R.drawable.ic_launcher_foreground,
                ivLogo,
                0,
                0,
                0,
                true,
                null,
                null,
                null,
                null,
                null
            )
        }
    }

    override fun setupHeader() {
        // Both color arguments use colorPrimary, resolved through the application context rather
        // than this activity.
        ActivityUtils.setSystemBarColors(
            this,
            ContextCompat.getColor(KidsMapApplication.getApp(), R.color.colorPrimary),
            false,
            ContextCompat.getColor(KidsMapApplication.getApp(), R.color.colorPrimary),
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The androidx splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // remoteConfigManager is lateinit. It has to be assigned by setupAdapters before this
        // line, or the access throws.
        remoteConfigManager.fetchRemoteConfig()
    }
}
