/*
 * Shows a Mapbox map that switches between a preschool and a childcare map type, loads its point
 * data through MapDataViewModel and lets the user open detail, filter, map-change and permission
 * dialogs. Both view models are shared with other screens, so map type, auto mode, layer
 * visibility and cached styles live there and are only read or set here. onViewReady sets
 * everything up in a fixed order, and every callback reaches the views through binding!!, so
 * callbacks must only run while the fragment's view exists. Map clicks query rendered features of
 * the current type's layers, and the My Location button turns on camera tracking that the next pan
 * turns off.
 */
package app.map

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.databinding.FragmentMapBinding
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.scalebar.scalebar
import com.permissionx.guolindev.PermissionX

import app.childcare.ChildcareSimpleData
import app.dialog.common.CommonDialog
import app.event.GeneralFlowBus
import app.listener.NoteTabListener
import dialogs.ChangeMapDialog
import dialogs.ChildcareDetailDialog
import dialogs.ChildcareDetailDialog.Companion.show
import dialogs.MapFilterDialog
import dialogs.PreschoolDetailDialog
import childcare.types.ChildcareCategory
import childcare.types.OperatorType
import app.viewmodel.MapDataViewModel
import app.viewmodel.MapViewModel
import app.resource.ApiResource
import navigation.Navigation
import app.ui.base.ViewBindingPage
import app.data.mapper.PreschoolSimple
import app.core.extension.simpleNameOf

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MapFragment : ViewBindingPage<FragmentMapBinding>(), OnMapClickListener, NoteTabListener {

    /**
     * Set in initDialogs, like the other dialog fields; calling showPreschool or showChildcare
     * before onViewReady would throw UninitializedPropertyAccessException.
     */
    lateinit var preschoolDetailDialog: PreschoolDetailDialog

    lateinit var childcareDetailDialog: ChildcareDetailDialog

    lateinit var mapFilterDialog: MapFilterDialog

    lateinit var permissionDialog: CommonDialog

    lateinit var changeMapDialog: ChangeMapDialog

    /**
     * Built on the first My Location tap, not when the fragment is created.
     */
    private val permissionX by lazy { PermissionX.init(this) }

    /**
     * Koin resolves this from the host activity's scope, so other fragments of that activity see
     * the same instance; the Lazy is unwrapped by getViewModel.
     */
    private val viewModel: Lazy<MapViewModel> = sharedViewModel()

    private val mapDataViewModel: Lazy<MapDataViewModel> = sharedViewModel()

    // Keeps the camera centred on the user's position while tracking is active
    @JvmField
    val indicatorPositionListener = OnIndicatorPositionChangedListener { position ->
        binding!!.mapView.getMapboxMap().setCamera(
            CameraOptions.Builder()
                .center(position)
                .build()
        )
    }

    // Any manual pan stops the location tracking
    @JvmField
    val mapMoveListener = object : OnMoveListener {
        // Removes both tracking listeners, so the camera stops following the user. The location
        // indicator stays enabled and keeps being drawn until My Location is tapped again.
        override fun onMoveBegin(detector: MoveGestureDetector) {
            removeMapListeners()
        }

        // Returning false leaves the gesture unhandled, so Mapbox still pans the map as usual.
        override fun onMove(detector: MoveGestureDetector): Boolean {
            return false
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {
        }
    }

    /**
     * Point.fromLngLat takes longitude first: longitude 120.6, latitude 23.57. Exposed to the
     * style listener as center.
     */
    val defaultCenter: Point = Point.fromLngLat(
        120.6,
        23.57
    )

    /**
     * Southwest corner (117.03, 18.54) and northeast corner (124.15, 27.78); false marks the
     * bounds as finite.
     */
    val taiwanBounds = CoordinateBounds(
        Point.fromLngLat(
            117.03,
            18.54
        ),
        Point.fromLngLat(
            124.15,
            27.78
        ),
        false
    )

    /**
     * Combines those bounds with a minimum zoom of 6.0; exposed as bounds.
     */
    val cameraBounds: CameraBoundsOptions = CameraBoundsOptions
        .Builder()
        .bounds(taiwanBounds)
        .minZoom(6.0)
        .build()

    companion object {

        const val DEFAULT_INDEX = 0

    }

    fun onStop4() {
    }

    fun onPause7() {}

    /**
     * The tracking listeners are detached before super runs, while the map view can still be
     * reached through binding.
     */
    override fun onDestroyView() {
        removeMapListeners()
        Log.i(simpleNameOf(), "onDestroyView")
        super.onDestroyView()
    }

    /**
     * Turning auto mode off and setting the map type comes before the camera move, so the initMap
     * collector can load the preschool style. The camera then flies to the school at zoom 16 and
     * the detail dialog opens with its id and index.
     */
    override fun showPreschool(preschool: PreschoolSimple) {
        getViewModel().isAutoMode = false
        getViewModel().mapType.value = MapViewModel.Type.Preschool
        moveCamera(
            preschool.longitude,
            preschool.latitude,
            16.0
        )
        preschoolDetailDialog.show(
            preschool.preschoolId,
            preschool.index
        )
    }

    /**
     * Same sequence as showPreschool, but for the childcare map type and dialog.
     */
    override fun showChildcare(childcare: ChildcareSimpleData) {
        getViewModel().isAutoMode = false
        getViewModel().mapType.value = MapViewModel.Type.Childcare
        moveCamera(
            childcare.longitude,
            childcare.latitude,
            16.0
        )
        childcareDetailDialog.show(
            childcare.childcareId,
            childcare.index
        )
    }

    /**
     * Animates over 500 ms rather than jumping. For example, moveCamera(121.5, 25.0, 16.0) flies
     * to longitude 121.5, latitude 25.0 at zoom 16.
     */
    fun moveCamera(
        longitude: Double,
        latitude: Double,
        zoom: Double
    ) {
        val map = binding!!.mapView.getMapboxMap()
        val camera = CameraOptions.Builder()
            .center(Point.fromLngLat(longitude, latitude))
            .zoom(zoom)
            .build()

        val animation = MapAnimationOptions
            .Builder()
            .duration(500)
            .build()

        map.flyTo(
            camera,
            animation
        )
    }

    /**
     * Dialogs are created first because the click listeners and observers that follow show them.
     * initMap starts following the map type before any data arrives. loadData runs last, so the
     * result observer is already registered when the fetch begins.
     */
    override fun onViewReady(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        initDialogs()
        setupMapView()
        initMap()
        setupClickListeners()
        initViewModelObserver()
        registerInternetStatus()
        loadData()
    }

    /**
     * A StateFlow hands its current value to a new collector at once, so each of the eight layer
     * groups gets its visibility applied on start and again on every change. getStyle runs the
     * callback object once the style is loaded. The collectors end with the view's lifecycle
     * scope.
     */
    override fun initViewModelObserver() {
        getViewModel().orgPublicVisible.asStateFlow().onEach { enable ->
            binding!!.mapView.getMapboxMap().getStyle(OrgPublicLayerVisibility(enable))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        getViewModel().orgNonprofitVisible.asStateFlow().onEach { enable ->
            binding!!.mapView.getMapboxMap().getStyle(OrgNonprofitLayerVisibility(enable))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        getViewModel().orgPrivateVisible.asStateFlow().onEach { enable ->
            binding!!.mapView.getMapboxMap().getStyle(OrgPrivateLayerVisibility(enable))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        getViewModel().orgQuasiPublicVisible.asStateFlow().onEach { enable ->
            binding!!.mapView.getMapboxMap().getStyle(OrgQuasiPublicLayerVisibility(enable))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        getViewModel().publicVisible.asStateFlow().onEach { enable ->
            binding!!.mapView.getMapboxMap().getStyle(PublicLayerVisibility(enable))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        getViewModel().familyLikeVisible.asStateFlow().onEach { enable ->
            binding!!.mapView.getMapboxMap().getStyle(FamilyLikeLayerVisibility(enable))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        getViewModel().quasiPublicVisible.asStateFlow().onEach { enable ->
            binding!!.mapView.getMapboxMap().getStyle(QuasiPublicLayerVisibility(enable))
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        getViewModel().privateVisible.asStateFlow().onEach { enable ->
            binding!!.mapView.getMapboxMap().getStyle(PrivateLayerVisibility(enable))
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Tied to viewLifecycleOwner, so results are delivered only while the view exists. An
        // Error shows the retry view, whose button calls loadData again.
        getMapDataViewModel().mapDataResult.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApiResource.Loading -> binding!!.networkContentView.showProgress(null)
                is ApiResource.Success -> {
                    binding!!.networkContentView.showContent()
                    getMapDataViewModel().keepMapData(state.data)
                    // Styles hold the collections they were built with: rebuild them from the new data.
                    getViewModel().preschoolStyle = null
                    getViewModel().childcareStyle = null
                    StyleLoadCoroutine(this, null).invoke(getViewModel().currentMapType(), null)
                }
                is ApiResource.Error -> binding!!.networkContentView.showRetry(null, state.message)
            }
        }
    }

    /**
     * The clicked coordinate is turned into a screen pixel because rendered-feature queries work
     * in screen space.
     */
    override fun onMapClick(point: Point): Boolean {
        val map = binding!!.mapView.getMapboxMap()
        val clickGeometry: RenderedQueryGeometry =
            RenderedQueryGeometry(map.pixelForCoordinate(point))
        // only the layers of the currently shown map type are queried
        val layers = when (getViewModel().currentMapType()) {
            MapViewModel.Type.Preschool -> {
                val ids = ArrayList<String>()
                // The layer ids are exactly the enum values, one per OperatorType here and one per
                // ChildcareCategory below. A style layer whose id is not among them is never hit
                // by a click.
                OperatorType.values().forEach { type ->
                    ids.add(type.value)
                }
                ids
            }

            MapViewModel.Type.Childcare -> {
                val ids = ArrayList<String>()
                ChildcareCategory.values().forEach { type ->
                    ids.add(type.value)
                }
                ids
            }
        }
        // The query runs asynchronously. ClusterClickListener handles the topmost rendered
        // feature in those layers.
        map.queryRenderedFeatures(
            clickGeometry,
            RenderedQueryOptions(
                layers,
                null
            )
        ) { result ->
            if (!result.value.isNullOrEmpty()) {
                // Nothing happens when the query returns an error (value is null) or finds no
                // feature.
                ClusterClickListener(this, point).invoke(result.value!!.first().feature)
            }
        }

        // Reports the click as handled even before the asynchronous query has answered.
        return true
    }

    /**
     * Puts the scale bar in the bottom-end corner and turns off rotate gestures.
     */
    override fun setupMapView() {
        with(binding!!.mapView) {
            this.scalebar.updateSettings {
                position = Gravity.BOTTOM or Gravity.END
            }
            this.gestures.rotateEnabled = false
            binding!!.networkContentView.addContentView(binding!!.clContent)
        }
    }

    /**
     * Each dialog gets this fragment's childFragmentManager to show itself with. The permission
     * dialog's positive button opens this app's system settings page with the given slide
     * animations.
     */
    override fun initDialogs() {
        preschoolDetailDialog = PreschoolDetailDialog().apply {
            setFragmentManager(this@MapFragment.childFragmentManager)
        }
        childcareDetailDialog = ChildcareDetailDialog().apply {
            setFragmentManager(this@MapFragment.childFragmentManager)
        }
        mapFilterDialog = MapFilterDialog().apply {
            setFragmentManager(this@MapFragment.childFragmentManager)
        }
        permissionDialog = CommonDialog().apply {
            setFragmentManager(this@MapFragment.childFragmentManager)
            CommonDialog.setTextRes(this,
                R.string.permission_location_title,
                null,
                R.string.common_ok,
                null, false
            )
            // opens the app's system settings page
            positiveAction = {
                val context = this@MapFragment.contextOrNull()!!
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.packageName)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                Navigation.navigator.startActivitySafely(
                    context,
                    intent,
                    R.anim.anim_right_slide_in,
                    R.anim.anim_right_slide_out, null
                )
            }
        }
        changeMapDialog = ChangeMapDialog().apply {
            setFragmentManager(this@MapFragment.childFragmentManager)
        }
    }

    /**
     * My Location asks for fine and coarse location. When the system wants a rationale or the user
     * has denied it for good, the settings dialog is shown instead. Only when every permission is
     * granted is the location indicator enabled and both tracking listeners added.
     */
    override fun setupClickListeners() {
        binding!!.llMyLocation.click {
            permissionX
                .permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .onExplainRequestReason { _, _ ->
                    permissionDialog.show()
                }
                .onForwardToSettings { _, _ ->
                    permissionDialog.show()
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        with(binding!!.mapView) {
                            location.updateSettings {
                                enabled = true
                            }
                            location.addOnIndicatorPositionChangedListener(indicatorPositionListener)
                            gestures.addOnMoveListener(mapMoveListener)
                        }
                    }
                }
        }
        binding!!.mapLegendView.click {
            mapFilterDialog.show()
        }
        // The fragment itself receives map clicks through onMapClick.
        binding!!.mapView.getMapboxMap().addOnMapClickListener(this@MapFragment)
        binding!!.llChangeMap.click {
            changeMapDialog.show()
        }
        // The retry view simply repeats the fetch; its result reaches the observer in
        // initViewModelObserver.
        binding!!.networkContentView.setOnRetryClickedListener {
            loadData()
        }
    }

    // Loads the style of the selected map type each time the type changes.
    fun initMap() {
        // StyleLoadCoroutine runs once for every type emitted. The collection is bound to the
        // view's lifecycle scope, so it stops when the view is destroyed.
        getViewModel().mapType.onEach { type ->
            StyleLoadCoroutine(this, null).invoke(type, null)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun loadData() {
        getMapDataViewModel().fetchMapData()
    }

    // MainActivity's name for loadData
    fun onCallRemote() = loadData()

    /**
     * Runs the base registration first, then registers this fragment with GeneralFlowBus in both
     * parameter positions.
     */
    override fun registerInternetStatus() {
        super.registerInternetStatus()
        GeneralFlowBus.initListener(this@MapFragment, this@MapFragment)
    }

    /**
     * Called from onMoveBegin and onDestroyView. It only detaches the listeners and does not
     * disable the location indicator.
     */
    fun removeMapListeners() {
        with(binding!!.mapView) {
            location.removeOnIndicatorPositionChangedListener(indicatorPositionListener)
            gestures.removeOnMoveListener(mapMoveListener)
        }
    }

    /**
     * The first call resolves the Lazy; later calls return the same instance.
     */
    fun getViewModel(): MapViewModel = viewModel.value
    fun getMapDataViewModel(): MapDataViewModel = mapDataViewModel.value

    // The style listener's names for the camera bounds and the default centre
    val bounds: CameraBoundsOptions get() = cameraBounds
    val center: Point get() = defaultCenter
}
