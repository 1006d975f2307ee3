/*
 * Fetches one childcare facility's detail as a Flow on Dispatchers.IO, calling emitLoading on
 * start, then emitData with the result, or emitException for anything thrown. The fee slip request
 * runs concurrently with the attributes request, and both results are merged into one response
 * body.
 */
package childcare.datasource

import app.api.bodyOrNull
import app.resource.ApiResource
import app.childcare.ChildcareMapper
import app.core.BaseRepository
import com.rentadex.kidsmap.mvvm.model.data.childcare.ChildcareData
import com.rentadex.kidsmap.mvvm.model.data.childcare.GetChildcareAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.GetChildcareDetailResBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.GetChildcareSlipDetailResBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class ChildcareRemoteDataSource : BaseRepository() {

    /**
     * 保育所情報1件分を取得
     * @param id 施設ID
     * @param index 施設のインデックス
     */
    fun getChildcare(id: String, index: Int): Flow<ApiResource<GetChildcareDetailResBody>> {
        return flow {
            // coroutineScope ties the async child to this block, so if the attributes step throws,
            // the pending slip request is cancelled before the exception reaches catch.
            val detail = coroutineScope {
                // 施設の保育所利用料一覧結果を非同期取得
                val slipDetailResponseDeferred = async {
                    // The slip URL combines the facility id with the current year from
                    // userInfoManager, and the result is nullable.
                    val apiManager = getApiManager()
                    apiManager.childcareApi
                        .getChildcareSlipDetail(constants.childcareSlipUrl(id, userInfoManager.getCurrentYear())).bodyOrNull()
                }

                val apiManager = getApiManager()
                // 保育所情報1件取得
                val attributesResBody: GetChildcareAttributesResBody? = apiManager.childcareApi
                    .getChildcareAttributes(constants.childcareUrl(index)).bodyOrNull()
                // A null body, data or attributes aborts with an exception naming the index.
                val childcareData : ChildcareData = attributesResBody?.data?.attributes?.let {
                    ChildcareMapper.toChildcareData(it)
                } ?: throw Exception("Can not find childcare index: $index")
                // Awaited only after the attributes succeed, so both requests overlap in time.
                val slipDetailResponse: GetChildcareSlipDetailResBody? = slipDetailResponseDeferred.await()
                // Keeps the slip only if at least one of refundPolicy, fullDay, halfDay or
                // temporary is non-null; all four null, or no slip response, gives null.
                childcareData.slipData = slipDetailResponse?.data?.run {
                    // 利用料がすべてnullならdata側もnull
                    if (refundPolicy != null || childcareClass.fullDay != null || childcareClass.halfDay != null || childcareClass.temporary != null) {
                        this
                    } else {
                        null
                    }
                }
                GetChildcareDetailResBody(childcareData)
            }
            // Emitted only after both requests have finished.
            emitData(detail)
        }.onStart {
            // 読み込み開始
            emitLoading()
        }.catch { e ->
            // 例外をcatch
            emitException(e)
        }.flowOn(Dispatchers.IO)
    }

}
