package di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import api.ApiManager
import app.analytics.AnalyticCenter
import app.user.UserInfoManager
import childcare.ChildcareRegulations
import com.adapty.Adapty
import com.amplitude.api.Amplitude
import com.google.android.gms.ads.MobileAds
import com.mikepenz.iconics.Iconics
import com.mixpanel.android.mpmetrics.MPConfig
import com.onesignal.OneSignal
import com.rentadex.kidsmap.module.constants.Constants
import com.rentadex.kidsmap.module.initializer.AdMobInitializer
import com.rentadex.kidsmap.module.initializer.AdaptyInitializer
import com.rentadex.kidsmap.module.initializer.AnalyticInitializer
import com.rentadex.kidsmap.module.initializer.IconicsInitializer
import com.rentadex.kidsmap.module.initializer.KoinInitializer
import com.rentadex.kidsmap.module.initializer.OneSignalInitializer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import settings.AppSettings
import strapi.StrapiManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until KidsMapApplication compiles
class KoinGraphTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun koinInitializerBuildsTheGraphOnTheConfiguredServer() {
        KoinInitializer().create(app)
        val koin = GlobalContext.get()

        val constants = koin.get<Constants>()
        assertEquals("http://127.0.0.1:18080/", constants.baseUrl)
        assertEquals("http://127.0.0.1:18080/", koin.get<Retrofit>().baseUrl().toString())
        assertSame(koin.get<Retrofit>(), koin.get<ApiManager>().retrofit)
        assertSame(koin.get<OkHttpClient>(), koin.get<Retrofit>().callFactory())
        // singles: one instance each
        assertSame(koin.get<ChildcareRegulations>(), koin.get<ChildcareRegulations>())
        assertSame(koin.get<StrapiManager>(), koin.get<StrapiManager>())
        assertNotNull(koin.get<UserInfoManager>())
        assertNotNull(koin.get<AppSettings>())
        assertSame(app, koin.get<AnalyticCenter>().amplitude().application)
    }

    @Test
    fun sdkInitializersTakeTheirKeysFromConstants() {
        KoinInitializer().create(app)
        val constants = GlobalContext.get().get<Constants>()
        // Mixpanel is real: keep it on this machine and offline
        MPConfig.getInstance(app).setServerURL("http://127.0.0.1:18080")
        MPConfig.getInstance(app).setOfflineMode { true }

        AdMobInitializer().create(app)
        AdaptyInitializer().create(app)
        AnalyticInitializer().create(app)
        IconicsInitializer().create(app)
        OneSignalInitializer().create(app)

        assertTrue(MobileAds.isInitialized)
        assertEquals(constants.adaptyKey, Adapty.apiKey)
        val analytics = GlobalContext.get().get<AnalyticCenter>()
        assertTrue(analytics.enabled)
        assertNotNull(analytics.tracker().api)
        assertEquals(constants.analyticsKey, Amplitude.getInstance().apiKey)
        assertTrue(Amplitude.getInstance().foregroundTracking)
        assertNotNull(Iconics.findFont("gmd"))
        assertNotNull(Iconics.findFont("cmd"))
        assertEquals(constants.oneSignalAppId, OneSignal.appId)
        assertEquals("local-onesignal-app-id", OneSignal.appId)
    }
}
