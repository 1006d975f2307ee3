/*
 * Shared state for the map tab, held in StateFlows and plain fields. mapType selects which style
 * to build, the two style fields cache styles already built, and eight boolean flags give layers
 * their visibility, one flag for each preschool operator type and each childcare category.
 * layerVisibility reads a flag's value at the moment it is called and does not follow later
 * changes. The alias properties return the same flow objects, so a write through any name reaches
 * every reader.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import childcare.types.ChildcareCategory
import childcare.types.OperatorType
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.StyleContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The map tab's state, shared through the activity by the map, its legend and the change-map and
 * filter dialogs: the selected map type, the style built for each type and the layer filter flags.
 */
class MapViewModel : ViewModel() {

    enum class Type { Preschool, Childcare }

    /** The map type shown; each change loads that type's style. */
    val mapType = MutableStateFlow(Type.Preschool)

    /**
     * Reads the StateFlow's current value without suspending.
     */
    fun currentMapType(): Type = mapType.value

    /** True once the user has picked the map type in the change-map dialog. */
    var mapTypeChangedByUser = false

    /** Whether a loaded style flies the camera to the default center. */
    @JvmField
    var animateCamera = true

    /** False once a place chosen elsewhere (search) has set the map type: its style keeps the camera. */
    var isAutoMode by this::animateCamera

    /** The built preschool (operator) style, kept until the map data changes. */
    @JvmField
    var preschoolStyle: StyleContract.StyleExtension? = null

    /** The built childcare (category) style, kept until the map data changes. */
    @JvmField
    var childcareStyle: StyleContract.StyleExtension? = null

    // Layer visibility per preschool operator type
    val orgPublicVisible = MutableStateFlow(true)
    val orgNonprofitVisible = MutableStateFlow(true)
    val orgPrivateVisible = MutableStateFlow(true)
    val orgQuasiPublicVisible = MutableStateFlow(true)

    // Layer visibility per childcare category
    val publicVisible = MutableStateFlow(true)
    val familyLikeVisible = MutableStateFlow(true)
    val quasiPublicVisible = MutableStateFlow(true)
    val privateVisible = MutableStateFlow(true)

    /** The visibility the filter flags give a layer built for a preschool type or childcare category. */
    fun layerVisibility(type: OperatorType) = visibility(when (type) {
        OperatorType.Public -> orgPublicVisible
        OperatorType.Nonprofit -> orgNonprofitVisible
        OperatorType.Private -> orgPrivateVisible
        OperatorType.QuasiPublic -> orgQuasiPublicVisible
    })

    /**
     * Example: with familyLikeVisible false, FamilyLike gives NONE and the other three categories
     * give VISIBLE.
     */
    fun layerVisibility(category: ChildcareCategory) = visibility(when (category) {
        ChildcareCategory.Public -> publicVisible
        ChildcareCategory.FamilyLike -> familyLikeVisible
        ChildcareCategory.Private -> privateVisible
        ChildcareCategory.QuasiPublic -> quasiPublicVisible
    })

    /**
     * true gives VISIBLE, and false gives NONE, the style value that hides a layer.
     */
    private fun visibility(flag: MutableStateFlow<Boolean>) = if (flag.value) Visibility.VISIBLE else Visibility.NONE

    // The legend and the filter dialog read and write the same state under these names
    val downloadDataType: Flow<Type> get() = mapType
    /**
     * category, by contrast, returns the mutable flow itself.
     */
    val category get() = mapType
    val publicPreschoolChecked get() = orgPublicVisible
    val nonprofitPreschoolChecked get() = orgNonprofitVisible
    val privatePreschoolChecked get() = orgPrivateVisible
    val quasiPublicPreschoolChecked get() = orgQuasiPublicVisible
    val publicChildcareChecked get() = publicVisible
    val familyLikeChildcareChecked get() = familyLikeVisible
    val privateChildcareChecked get() = privateVisible
    val quasiPublicChildcareChecked get() = quasiPublicVisible
    val publicPreschoolSelection get() = orgPublicVisible
    val nonprofitPreschoolSelection get() = orgNonprofitVisible
    val privatePreschoolSelection get() = orgPrivateVisible
    val quasiPublicPreschoolSelection get() = orgQuasiPublicVisible
    val publicChildcareSelection get() = publicVisible
    val familyLikeChildcareSelection get() = familyLikeVisible
    val privateChildcareSelection get() = privateVisible
    val quasiPublicChildcareSelection get() = quasiPublicVisible

    // The cluster click's name for currentMapType
    fun getSelectedType(): Type = currentMapType()
}
