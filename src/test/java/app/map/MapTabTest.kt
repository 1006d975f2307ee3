package app.map

import infra.AppTest

import android.Manifest
import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.PermissionRequest
import permissions.LocationPermissions

@RunWith(RobolectricTestRunner::class)
class MapTabTest : AppTest() {
    private val app: Application = RuntimeEnvironment.getApplication()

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
