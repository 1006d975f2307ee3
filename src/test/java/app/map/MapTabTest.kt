/*
 * Checks the location permission flow and where location updates are sent. The permission helper
 * should see fine location only after Robolectric's shadow grants it. A PermissionRequest for
 * permissions already granted should finish at once, while a denied background permission holds
 * the request until its rationale is handled. The last test checks that the pending intent for
 * updates names this app's package. Each test builds its own FragmentActivity to pass to
 * PermissionRequest.
 */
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
import app.callback.MultiCallback
import location.LocationUpdatesReceiver
import permission.PermissionRequest
import permissions.LocationPermissions

@RunWith(RobolectricTestRunner::class)
class MapTabTest : AppTest() {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun locationPermissionCheckAndRequestChain() {
        // Robolectric starts with no runtime permissions granted, so this check fails until the
        // shadow grants fine location on the next line.
        assertFalse(LocationPermissions.hasLocationPermission(app))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        assertTrue(LocationPermissions.hasLocationPermission(app))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The second list holds background permissions, as the next test shows; it is empty here,
        // so only the fine location already granted is asked for.
        val request = PermissionRequest(activity, listOf(Manifest.permission.ACCESS_FINE_LOCATION), emptyList())
        var done = false
        // The permission is already granted, so the completion callback runs before request
        // returns, which is why done can be checked right away.
        request.request { done = true }
        assertTrue(done)
        assertEquals(setOf(Manifest.permission.ACCESS_FINE_LOCATION), request.grantedPermissions)
    }

    @Test
    fun aDeniedBackgroundLocationWaitsForItsRationale() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val background = Manifest.permission.ACCESS_BACKGROUND_LOCATION
        // Fine location is granted but background location is not, and the shadow package manager
        // says a rationale should be shown for it.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(background, true)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val request = PermissionRequest(activity, emptyList(), listOf(background))
        val explained = mutableListOf<List<String>>()
        // Collects each list of denied permissions passed to the rationale, so the test can see
        // how often it ran and with what.
        request.rationale = PermissionRequest.ExplainReason { _, denied -> explained += denied }
        var done = false
        request.request { done = true }
        // the system says no: the rationale explains it, and the request waits for its outcome
        MultiCallback(request.fragment, 0).onActivityResult(false)
        // The rationale ran once, listing only background location; the fine location already
        // granted is not in the list.
        assertEquals(listOf(listOf(background)), explained)
        assertFalse(done)
    }

    @Test
    fun locationUpdatesAreDeliveredToThisAppAlone() {
        // The pending intent wraps an intent whose package is set to this app's, so no other app
        // receives the location updates.
        val updates = LocationUpdatesReceiver(app, null, null).createLocationUpdatePendingIntent()
        assertEquals(app.packageName, shadowOf(updates).savedIntent.`package`)
    }
}
