/*
 * Loads a preschool's detail as a flow of ApiResource states. It emits loading first, then fetches
 * the attributes by index and the slip detail for the id and current year. It emits the combined
 * body on success or an exception on any error, running on Dispatchers.IO.
 */
package preschool

import app.resource.ApiResource
import app.api.unwrap
import app.core.BaseRepository
import app.data.mapper.toPreschoolData
import com.rentadex.kidsmap.mvvm.model.data.preschool.GetPreschoolDetailResBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class PreschoolRemoteDataSource : BaseRepository() {

    fun getPreschool(
        id: String,
        index: Int
    ): Flow<ApiResource<GetPreschoolDetailResBody>> = flow {
        // coroutineScope makes a failure in the async slip call rethrow here, so it reaches catch
        // below.
        val preschoolData = coroutineScope {

            // Find preschool by index
            val data = getApiManager().preschoolApi.getPreschoolAttributes(
                attributesKey = getConstants().preschoolUrl(index = index)
            ).unwrap()?.data?.attributes?.toPreschoolData()
                ?: throw Exception("Can not find preschool index: $index")

            // Get a detail preschool slip
            data.slipData = async {
                // The async is awaited at once, so this call runs after the attributes call. A
                // null result leaves slipData empty.
                getApiManager().preschoolApi.getPreschoolSlipDetail(
                    slipKey = constants.preschoolSlipUrl(
                        id = id,
                        year = userInfoManager.getCurrentYear()
                    )
                ).unwrap()
            }.await()?.data ?: listOf()

            // Return the data
            GetPreschoolDetailResBody(data = data)
        }
        emitData(preschoolData)
    }.onStart {
        emitLoading()
    }.catch { cause: Throwable ->
        emitException(cause)
    }.flowOn(Dispatchers.IO)
}
