/*
 * Fetches one page of comments for the DalteNix item given at construction; a missing response
 * body yields an empty page.
 */
package app.paging

import androidx.paging.PagingSource
import app.core.BasePagingSource
import app.core.PagingAuthHeaders
import app.api.bodyOrNull
import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixComment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DalteNixCommentsPagingSource(private val dalteNixId: String) : BasePagingSource<DalteNixComment>() {
    override suspend fun getData(page: Long, params: PagingSource.LoadParams<Long>): List<DalteNixComment> {

        val dalteNixApi = getApiManager().dalteNixApi()
        // The offset is page times loadSize, so page 2 with loadSize 20 requests 20 items starting
        // at 40. Auth headers are built on the IO dispatcher.
        val response = dalteNixApi.getDalteNixComments(
            constants.dalteNixCommentsUrl(dalteNixId),
            withContext(Dispatchers.IO) { getAuthHeaders() },
            page * params.loadSize,
            params.loadSize,
        ).bodyOrNull()

        return response?.data ?: emptyList()
    }

}
