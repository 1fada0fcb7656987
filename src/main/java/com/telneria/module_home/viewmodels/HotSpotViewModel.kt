/*
 * Loads hot-spot article pages and single articles from HomeRepository, emitting them as LiveData
 * while toggling the base view model's loading and empty UI states. A first-page request made with
 * isEmpty set and no network emits cached hot news instead. Otherwise each fetched page is emitted
 * and then written to that cache, and failures go to handleError.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveData
import com.telneria.common.AppContext
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.model.ArticleRequestModel
import com.telneria.common.model.RecordModel
import com.telneria.common.utils.NetworkUtils
import com.telneria.common.utils.SPreference
import com.telneria.module_home.helper.getHotNewsData
import com.telneria.module_home.helper.saveHotNewsData
import com.telneria.module_home.repository.HomeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 首页热点资讯 ViewModel
 */
class HotSpotViewModel(private val homeRepository: HomeRepository) : BaseViewModel() {

    private var userId by SPreference("user_id", "")

    /**
     * 获取列表数据
     */
    fun getListArticle(pageNum: Int, isEmpty: Boolean): LiveData<List<RecordModel>> = flow {

        // Offline on the first page: fall back to the cached hot news
        if (isEmpty && !NetworkUtils.isNetworkAvailable(AppContext) && pageNum==1){
            // The cache read runs on Dispatchers.IO through flowOn; a null or empty cache shows
            // the empty UI and is still emitted.
            kotlinx.coroutines.flow.flow { emit(getHotNewsData()) }.flowOn(Dispatchers.IO).collectLatest {
                showEmptyUI(it == null || it.isEmpty())
                emit(it)
                showLoadingUI(false)
            }
            // Returning here skips the network request entirely.
            return@flow
        }

        // Page size is fixed at 10, so pageNum 3 requests the third page of ten records.
        homeRepository.getListArticle(ArticleRequestModel(pageNum, 10))
            .onStart {
            }
            .onCompletion { showLoadingUI(false) }
            .catch {
                // A failed request emits nothing; loading is hidden here and again in
                // onCompletion.
                handleError(it)
                showLoadingUI(false)
            }
            .collectLatest {
                showEmptyUI(it.data?.records.isNullOrEmpty())
                emit(it.data?.records ?: emptyList())
                // Every page overwrites the cache after it is emitted, not only page 1, and null
                // records save an empty list.
                saveHotNewsData(it.data?.records ?: emptyList<RecordModel>())
                showLoadingUI(false)
            }
    }

    fun getArticleById(id: Int): LiveData<RecordModel> = flow {
        homeRepository
            .getArticleById(id)
            .onStart { showLoadingUI(true) }
            .onCompletion { showLoadingUI(false) }
            .catch { handleError(it) }
            .collectLatest {
                // A response whose data is null emits nothing.
                it.data?.let { data -> emit(data) }
            }
    }
}
