/*
 * Exposes share history, share detail and visitor records as LiveData, each built by collecting a
 * ShareRepository flow and emitting its data. When no user id is passed, requests use the id
 * stored under the "user_id" preference. The visitor list reads the articleId field, so that field
 * must hold a positive value before the call. Errors go to handleError, and only the detail
 * request shows the loading UI.
 */
package com.telneria.common.share

import androidx.lifecycle.LiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.model.ShareDetailModel
import com.telneria.common.model.ShareHistoryPageDataModel
import com.telneria.common.model.ShareVisitorModel
import com.telneria.common.utils.SPreference
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ShareViewModel(private val shareRepository: ShareRepository): BaseViewModel() {

    /**
     * Defaults to an empty string when the preference has never been written.
     */
    private var myUserId: String by SPreference("user_id", "")

    var userId: String? = null
    var articleId: Int = 0

    /**
     * 分享历史列表
     */
    fun getShareList(page: Int, pageSize: Int): LiveData<List<ShareHistoryPageDataModel>> = flow<List<ShareHistoryPageDataModel>> {
        shareRepository.shareHistory(page, pageSize, myUserId)
            .onStart { }
            .catch { handleError(it) }
            .onCompletion { }
            .collectLatest {
                // Null data still emits an empty list, so observers get a value.
                emit(it.data?.pageData ?: arrayListOf())
            }
    }

    /**
     * 获取分享历史详情
     */
    fun articleShareDetail(articleId: Int, userId: String?): LiveData<ShareDetailModel> = flow<ShareDetailModel> {
        shareRepository.articleShareDetail(articleId, userId ?: myUserId)
            .onStart { showLoadingUI(true) }
            .catch { handleError(it) }
            .onCompletion { showLoadingUI(false) }
            .collectLatest {
                // Unlike the list calls, a response with null data emits nothing.
                it.data?.let { item->
                    emit(item)
                }
            }
    }

    /**
     * 手机端获取文章某一次分享的浏览记录
     */
    fun getVisitorList(page: Int, pageSize: Int, userId: String?): LiveData<List<ShareVisitorModel>> = flow<List<ShareVisitorModel>> {
        // With articleId still 0 or negative, the block ends before any request, and no value is
        // emitted.
        if (articleId <=0 ) {
            return@flow
        }
        shareRepository.getVisitorList(articleId, page, pageSize, userId ?: myUserId)
            .onStart { }
            .catch { handleError(it) }
            .onCompletion { }
            .collectLatest {
                emit(it.data?.pageData ?: arrayListOf())
            }
    }

}
