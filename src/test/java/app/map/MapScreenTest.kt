package app.map

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.childcare2.GetAllChildcaresResBody
import app.data.mapper.GetAllPreschoolsResBody
import app.manager.MapDataManager
import app.viewmodel.MapViewModel
import childcare.types.ChildcareCategory
import childcare.types.OperatorType
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonParser
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.getSource
import com.mixpanel.android.mpmetrics.MPConfig
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.mvvm.view.main.MainActivity
import com.rentadex.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The map tab as MainActivity shows it, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class MapScreenTest {
    private val app = RuntimeEnvironment.getApplication() as KidsMapApplication
    private var server: StubServer? = null
    private lateinit var map: MapFragment

    @Before
    fun setUp() {
        MPConfig.getInstance(app).setServerURL("http://127.0.0.1:18080")
        MPConfig.getInstance(app).setOfflineMode { true }
    }

    // the map tab listens on the app-wide event bus until its screen is destroyed
    private var main: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
        server?.stop()
        GlobalContext.stopKoin()
        FirebaseAuth.getInstance().signOut()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(5) }
        assertTrue("condition not reached", done())
    }

    private val vm get() = map.getViewModel()
    private val mapboxMap get() = map.binding.mapView.getMapboxMap()

    private fun style(): Style? {
        var loaded: Style? = null
        mapboxMap.getStyle { loaded = it }
        return loaded
    }

    private fun ids(source: String) = style()?.getSource(source)?.featureCollection?.features().orEmpty().map { it.getStringProperty("id") }

    /**
     * Starts the main screen on the map tab the way the app gets there: the fetch screen has kept a
     * download (here an empty one) and no map date is stored yet; the map then downloads from the server.
     */
    private fun openMap(backEnd: StubServer = StubServer()) {
        server = backEnd.apply { start() }
        val koin = GlobalContext.get()
        val empty = FeatureCollection.fromFeatures(emptyList())
        koin.get<MapDataManager>().preschools = GetAllPreschoolsResBody(empty, empty, empty, empty)
        koin.get<MapDataManager>().childcares = GetAllChildcaresResBody(empty, empty, empty, empty)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        activity.binding.bottomNavView.selectedItemId = R.id.mapTab
        idle()
        map = activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        assertFalse(map.isHidden)
        await { ids(OperatorType.Public.value).isNotEmpty() }
    }

    @Test
    fun mapDataArrivesIntoThePreschoolLayersAndTheChildcareTypeLoadsItsLayers() {
        openMap()
        assertEquals(listOf("TP-0001"), ids(OperatorType.Public.value))
        assertEquals(listOf("TP-0002"), ids(OperatorType.QuasiPublic.value))
        assertTrue(OperatorType.values().all { style()!!.getLayer(it.value) != null })
        assertTrue(style()!!.hasStyleImage("icon_preschool"))
        vm.mapType.value = MapViewModel.Type.Childcare
        await { ids(ChildcareCategory.Public.value).isNotEmpty() }
        assertEquals(listOf("TPC-0001"), ids(ChildcareCategory.Public.value))
        assertTrue(ChildcareCategory.values().all { style()!!.getLayer(it.value) != null })
        assertEquals(null, style()!!.getLayer(OperatorType.Public.value))
    }

    @Test
    fun filterFlagsHideAndShowLayersAndTheFilterDialogWritesItsCheckboxes() {
        openMap()
        vm.orgPublicVisible.value = false
        idle()
        assertEquals(Visibility.NONE, style()!!.getLayer(OperatorType.Public.value)!!.visibility)
        vm.orgPublicVisible.value = true
        idle()
        assertEquals(Visibility.VISIBLE, style()!!.getLayer(OperatorType.Public.value)!!.visibility)
        // the legend opens the filter dialog; its positive button writes the boxes into the flags
        map.binding.mapLegendView.performClick()
        idle()
        val dialog = map.mapFilterDialog
        assertTrue(dialog.isDialogShowing())
        assertEquals(View.VISIBLE, dialog.binding.flPreschool.visibility)
        dialog.binding.cbPrivatePreschool.isChecked = false
        dialog.binding.btnPositive.performClick()
        idle()
        assertFalse(vm.orgPrivateVisible.value)
        assertTrue(vm.orgPublicVisible.value)
        assertEquals(Visibility.NONE, style()!!.getLayer(OperatorType.Private.value)!!.visibility)
        assertFalse(dialog.isDialogShowing())
    }

    @Test
    fun changeMapDialogShowsTheCurrentTypeAndSetsTheChosenOne() {
        openMap()
        map.binding.llChangeMap.performClick()
        idle()
        val dialog = map.changeMapDialog
        assertTrue(dialog.binding.rbPreschool.isChecked)
        dialog.binding.rbChildcare.isChecked = true
        dialog.binding.btnPositive.performClick()
        idle()
        assertEquals(MapViewModel.Type.Childcare, vm.mapType.value)
        assertTrue(vm.mapTypeChangedByUser)
        await { ids(ChildcareCategory.Public.value).isNotEmpty() }
    }

    private fun tap(lng: Double, lat: Double) {
        val at = mapboxMap.pixelForCoordinate(Point.fromLngLat(lng, lat))
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            map.binding.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.x.toFloat(), at.y.toFloat(), 0))
        }
        idle()
    }

    @Test
    fun placeTapOpensTheDetailOfTheTypeAndClusterTapZoomsIn() {
        // a second public preschool next to TP-0001, so the two cluster
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        val twin = seed.getAsJsonArray("preschools")[0].deepCopy().asJsonObject.apply {
            addProperty("id", 5); addProperty("preschool_id", "TP-0003"); addProperty("latitude", 25.0334)
        }
        seed.getAsJsonArray("preschools").add(twin)
        openMap(StubServer(seed.toString()))
        assertEquals(listOf("TP-0001", "TP-0003"), ids(OperatorType.Public.value))
        map.moveCamera(121.5301, 25.0522, 14.0)
        tap(121.5301, 25.0522)
        assertTrue(map.preschoolDetailDialog.isDialogShowing())
        await { map.preschoolDetailDialog.binding.tvPreschoolName.text.toString() == "Little Oak Preschool" }
        map.preschoolDetailDialog.dismiss()
        idle()
        // the two public ones answer as one cluster: the tap zooms in to the next step
        tap(121.5436, 25.0332)
        assertFalse(map.preschoolDetailDialog.isDialogShowing())
        assertEquals(15.0, mapboxMap.cameraState.zoom, 0.0)
        // on the childcare map a place opens the childcare detail
        vm.mapType.value = MapViewModel.Type.Childcare
        await { ids(ChildcareCategory.Public.value).isNotEmpty() }
        map.moveCamera(121.5706, 24.9897, 14.0)
        tap(121.5706, 24.9897)
        assertTrue(map.childcareDetailDialog.isDialogShowing())
        await { map.childcareDetailDialog.binding.tvChildcareName.text.toString() == "Maple Public Childcare Center" }
    }
}
