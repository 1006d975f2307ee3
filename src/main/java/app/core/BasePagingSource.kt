/*
 * Loads pages keyed by page number: a missing key means page 0, the subclass's getData supplies
 * the items, and load wraps them with neighbouring keys, or returns an error result if getData
 * throws.
 */
package app.core

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.ApiManager
import com.rentadex.kidsmap.module.constants.Constants
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.user.UserInfoManager

abstract class BasePagingSource<T : Any> : PagingSource<Long, T>(), KoinComponent {

	val apiManager: ApiManager by inject()

	val constants: Constants by inject()

	val userInfoManager: UserInfoManager by inject()

	// Firebase ID token header of the picture-book API
	suspend fun getAuthHeaders(): MutableMap<String, String> = PagingAuthHeaders().getAuthHeaders()

	abstract suspend fun getData(page: Long, params: LoadParams<Long>): List<T>

	/**
	 * Returning null makes a refresh load with no key, which load turns into page 0.
	 */
	override fun getRefreshKey(state: PagingState<Long, T>): Long? {
		return null
	}

	override suspend fun load(params: LoadParams<Long>): LoadResult<Long, T> {
		val page = params.key ?: 0L
		return try {
			val data = getData(page, params)

			val nextKey = page + 1L
			val prevKey = if (page == 0L) null else (page - 1L)
			// A full page keeps paging: with loadSize 20, 20 items give next key page + 1, while
			// 15 items give null and end the list.
			val nextKeyOrNull = if (shouldLoadMore(data.size, params.loadSize)) nextKey else null

			LoadResult.Page(data, prevKey, nextKeyOrNull, Int.MIN_VALUE, Int.MIN_VALUE)
		} catch (e: Exception) {
			e.printStackTrace()
			LoadResult.Error(e)
		}
	}

	open fun shouldLoadMore(count: Int, loadSize: Int): Boolean {
		return count >= loadSize
	}

	// The comments source's name for apiManager
	@JvmName("apiManagerOf") fun getApiManager(): ApiManager = apiManager
}
