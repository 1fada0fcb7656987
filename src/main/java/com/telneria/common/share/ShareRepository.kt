/*
 * Wraps each ShareApi call in a cold Flow that emits exactly one HttpResponse. Because of
 * flowOn(Dispatchers.IO), the request runs on the IO dispatcher when the flow is collected, not
 * when the function is called. Any exception thrown by the API call reaches the collector.
 */
package com.telneria.common.share

import com.telneria.common.model.ArticleShareModel
import com.telneria.common.model.ShareDate
import com.telneria.common.model.ShareDetailModel
import com.telneria.common.model.ShareHistoryModel
import com.telneria.common.model.WxRecordRequestModel
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ShareRepository constructor(private val shareApi: ShareApi) {
    suspend fun shareWxRecord(
        wxRecordRequestModel: WxRecordRequestModel
    ): Flow<HttpResponse<ArticleShareModel>> {
        return flow {
            emit(shareApi.shareWxRecord(wxRecordRequestModel))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun articleShareDetail(articleId: Int, userId: String): Flow<HttpResponse<ShareDetailModel>> {
        return flow {
            emit(shareApi.articleShareDetail(articleId,userId))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getVisitorList(
        articleId: Int,
        page: Int,
        pageSize: Int,userId: String
    ): Flow<HttpResponse<ShareDate>> {
        return flow {
            emit(shareApi.getVisitorList(articleId, page, pageSize,userId))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * History is requested by openId, while the detail and visitor calls take a userId.
     */
    suspend fun shareHistory(page: Int, pageSize: Int,openId:String): Flow<HttpResponse<ShareHistoryModel>> {
        return flow {
            emit(shareApi.shareHistory(page, pageSize,openId))
        }.flowOn(Dispatchers.IO)
    }
}
