package app.map

import android.Manifest
import android.app.Application
import androidx.fragment.app.FragmentActivity
import data.Database
import di.KoinAppSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionRequest
import permissions.LocationPermissions

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapTabTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startKoin(KoinAppSetup(app))
        loadKoinModules(module { single { Database(app).apply { initRealm() } } })
    }

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    @Test
    fun locationPermissionCheckAndRequestChain() {
        assertFalse(LocationPermissions.hasLocationPermission(app))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(LocationPermissions.hasLocationPermission(app))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val request = PermissionRequest(activity, listOf(Manifest.permission.ACCESS_FINE_LOCATION), emptyList())
        var done = false
        request.request { done = true }
        assertTrue(done)
        assertEquals(setOf(Manifest.permission.ACCESS_FINE_LOCATION), request.grantedPermissions)
    }
}
