package app.map

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.mapdata.MapDataRemoteDataSource
import app.model.GetMapDataResBody
import app.resource.ApiResource
import app.user.UserInfoManager
import childcare.types.ChildcareCategory
import childcare.types.OperatorType
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.style
import com.rentadex.stub.server.StubServer
import data.Database
import di.KoinAppSetup
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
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
    private val server = StubServer()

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
    fun mapDataIsDownloadedForTheRegionAndGroupedByType() {
        // the port is shared with other test runs on this machine: wait for it to be free
        val until = System.currentTimeMillis() + 60_000
        while (runCatching { server.start() }.isFailure && System.currentTimeMillis() < until) Thread.sleep(200)
        GlobalContext.get().get<UserInfoManager>().setRegionCode("taipei")
        // Collected off the main thread (the source logs on Main) while the main looper runs.
        var emitted: List<ApiResource<GetMapDataResBody>>? = null
        val worker = Thread { emitted = runBlocking { MapDataRemoteDataSource().updateMapData().toList() } }
        worker.start()
        val end = System.currentTimeMillis() + 30_000
        while (worker.isAlive && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(emitted!!.first() is ApiResource.Loading)
        assertTrue(emitted!!.last().toString(), emitted!!.last() is ApiResource.Success)
        val data = (emitted!!.last() as ApiResource.Success).data
        // taipei: a public preschool, a private one that is quasi-public, a public childcare
        val preschools = data.preschools.let { listOf(it.public, it.private, it.nonprofit, it.quasiPublic) }
        assertEquals(listOf(1, 0, 0, 1), preschools.map { it.features()!!.size })
        assertEquals("TP-0001", data.preschools.public.features()!![0].getStringProperty("id"))
        assertEquals("Sunflower Public Preschool", data.preschools.public.features()!![0].getStringProperty("title"))
        assertEquals(1, data.childcares.public.features()!!.size)
        server.stop()
    }

    @Test
    fun filterFlagsHideAndShowTheirLayer() {
        val map = MapView(app).getMapboxMap()
        val id = OperatorType.Public.value
        map.loadStyle(style("asset://map") {
            addSource(geoJsonSource(id) {})
            addLayerAtPosition(layerAtPosition(symbolLayer(id, id) {}))
        }) {}
        shadowOf(Looper.getMainLooper()).idle()
        var loaded: Style? = null
        map.getStyle { loaded = it }
        map.getStyle(OrgPublicLayerVisibility(false))
        assertEquals(Visibility.NONE, loaded!!.getLayer(id)!!.visibility)
        map.getStyle(OrgPublicLayerVisibility(true))
        assertEquals(Visibility.VISIBLE, loaded!!.getLayer(id)!!.visibility)
        // a flag whose layer is not in this style changes nothing
        map.getStyle(PrivateLayerVisibility(false))
        assertEquals(null, loaded!!.getLayer(ChildcareCategory.Private.value))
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
