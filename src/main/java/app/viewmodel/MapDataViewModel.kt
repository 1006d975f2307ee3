/*
 * Refreshes map data through updateMapDataCoroutine in viewModelScope. Downloaded collections are
 * kept in the shared MapDataManager, and the getters read them back from there.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.childcare.GetAllChildcaresResBody
import app.data.mapper.GetAllPreschoolsResBody
import app.manager.MapDataManager
import app.model.GetMapDataResBody
import app.resource.ApiResource
import koin.KoinViewModel
import kotlinx.coroutines.launch
import maprepository.MapDataRepository
import org.koin.core.component.inject

/**
 * The map's facility data: the refresh request and the collections the map layers draw.
 */
class MapDataViewModel : KoinViewModel() {
    /**
     * This is the Lazy itself, so callers read repository.value to get the instance.
     */
    val repository: Lazy<MapDataRepository> = inject()
    private val mapDataManager: MapDataManager by inject()

    val mapDataResult = MutableLiveData<ApiResource<GetMapDataResBody>>()

    fun updateMapData() = viewModelScope.launch { updateMapDataCoroutine(this@MapDataViewModel) }

    /**
     * The !! throws NullPointerException while the manager holds no childcares, so read this only
     * after keepMapData has stored a download.
     */
    fun getChildcareCollections(): GetAllChildcaresResBody = mapDataManager.childcares!!

    fun getOrganizationCollections(): GetAllPreschoolsResBody = mapDataManager.preschools!!

    // The map keeps a refreshed download as the collections its layers draw
    fun keepMapData(data: GetMapDataResBody) {
        mapDataManager.preschools = data.preschools
        mapDataManager.childcares = data.childcares
    }

    // The map tab's name for updateMapData
    fun fetchMapData() = updateMapData()
}
