package app.map

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.manager.MapDataManager
import app.mapdata.MapDataRemoteDataSource
import app.model.GetMapDataResBody
import app.resource.ApiResource
import app.user.UserInfoManager
import app.viewmodel.MapDataViewModel
import app.viewmodel.MapViewModel
import childcare.types.OperatorType
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.plugin.locationcomponent.location
import com.rentadex.kidsmap.component.application.KidsMapApplication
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import infra.awaitMain
import permissions.LocationPermissions

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapTabTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = StubServer()
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        server.start()
        KidsMapApplication.application = app
        startKoin(KoinAppSetup(app))
        loadKoinModules(module {
            single { Database(app).apply { initRealm() } }
            single { MapDataManager() }
            viewModel { MapViewModel() }
            viewModel { MapDataViewModel() }
        })
    }

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Downloads the region's places from the stand-in server into the map-data holder (J15). */
    private fun loadRegion(region: String): List<ApiResource<GetMapDataResBody>> {
        koin.get<UserInfoManager>().setRegionCode(region)
        // Collected off the main thread (the source logs on Main), while the main looper runs.
        var emitted: List<ApiResource<GetMapDataResBody>>? = null
        Thread { emitted = runBlocking { MapDataRemoteDataSource().updateMapData().toList() } }.start()
        awaitMain { emitted != null }
        val data = (emitted!!.last() as ApiResource.Success).data
        koin.get<MapDataManager>().apply { preschools = data.preschools; childcares = data.childcares }
        return emitted!!
    }

    private fun startMap(): MapFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    private fun MapFragment.style(): Style {
        var loaded: Style? = null
        binding!!.mapView.getMapboxMap().getStyle { loaded = it }
        return loaded!!
    }

    @Test
    fun mapDataComesFromTheServerByRegionAndType() {
        val emitted = loadRegion("taipei")
        assertTrue(emitted.first() is ApiResource.Loading)
        val data = (emitted.last() as ApiResource.Success).data
        // taipei: one public preschool, one quasi-public private preschool, one public childcare
        assertEquals(listOf(1, 0, 0, 1), data.preschools.let { listOf(it.public, it.private, it.nonprofit, it.quasiPublic) }
            .map { it.features()!!.size })
        assertEquals("TP-0001", data.preschools.public.features()!![0].getStringProperty("id"))
        assertEquals(1, data.childcares.public.features()!!.size)
    }

    @Test
    fun mapBuildsLayersFromMapDataFiltersThemAndOpensTheTappedPlace() {
        loadRegion("taipei")
        val fragment = startMap()
        val style = fragment.style()
        OperatorType.values().forEach { assertEquals(it.value, style.getLayer(it.value)!!.layerId) }
        assertEquals(1, style.getSource(OperatorType.Public.value)!!.featureCollection!!.features()!!.size)

        fragment.getViewModel().orgPublicVisible.value = false
        idle()
        assertEquals(Visibility.NONE, style.getLayer(OperatorType.Public.value)!!.visibility)
        fragment.getViewModel().orgPublicVisible.value = true
        idle()
        assertEquals(Visibility.VISIBLE, style.getLayer(OperatorType.Public.value)!!.visibility)

        val place = Point.fromLngLat(121.5436, 25.0330)
        fragment.binding!!.mapView.getMapboxMap().setCamera(CameraOptions.Builder().center(place).zoom(16.0).build())
        assertTrue(fragment.onMapClick(place))
        idle()
        assertEquals("TP-0001", fragment.preschoolDetailDialog.preschoolId)
    }

    @Test
    fun myLocationAsksForThePermissionAndThenShowsThePuck() {
        loadRegion("taipei")
        val fragment = startMap()
        assertFalse(LocationPermissions.hasLocationPermission(app))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertTrue(LocationPermissions.hasLocationPermission(app))
        fragment.binding!!.llMyLocation.performClick()
        idle()
        assertTrue(fragment.binding!!.mapView.location.settings.enabled)
    }
}
