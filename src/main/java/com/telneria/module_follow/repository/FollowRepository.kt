/*
 * Wraps each FollowApi request in a cold Flow that emits one HttpResponse and runs upstream on
 * Dispatchers.IO through flowOn. The request is sent only when the flow is collected, and again on
 * every collection. Some methods build a request body with RxMapBuild, ending with an endpoint
 * path passed to buildRequestBody; the others pass arguments straight to the API. The follow and
 * dynamic methods choose between two endpoints based on a flag. No state is shared besides the
 * injected followApi.
 */
package com.telneria.module_follow.repository

import com.telneria.common.network.BaseListDataModule
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.RxMapBuild
import com.telneria.module_card.model.FollowListDate
import com.telneria.module_follow.api.FollowApi
import com.telneria.module_follow.model.DynamicItemModel
import com.telneria.module_follow.model.FollowSearchPageDataModel
import com.telneria.module_follow.model.ListFollowedModel
import com.telneria.module_follow.model.UserConfigModel
import com.telneria.module_follow.model.WorkItemModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps no cache or other fields, so repeated calls always go back to followApi.
 */
class FollowRepository constructor(private val followApi: FollowApi) {

    //获取用户信息
    suspend fun getUserByUserId(userId: String): Flow<HttpResponse<UserConfigModel>> {
        // flowOn moves only the emit block onto the IO dispatcher, while the collector keeps its
        // own context; nothing catches here, so an exception from followApi reaches the collector.
        return flow {
            // The body holds a single "userId" entry.
            emit(
                followApi.getUserByUserId(
                    body = RxMapBuild.created().put("userId", userId)
                        .buildRequestBody("workflow/v2/follow/getUserByUserId")
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    //获取成就等统计信息
    suspend fun getStatisticsInfo(targetUserId: String): Flow<HttpResponse<WorkItemModel>> {
        return flow {
            // The target id goes as a named argument instead of a built request body.
            emit(followApi.getStatisticsInfo(targetUserId = targetUserId))
        }.flowOn(Dispatchers.IO)
    }

    //获取自己的成就等统计信息
    suspend fun getStatisticsSelfInfo(): Flow<HttpResponse<WorkItemModel>> {
        return flow {
            emit(followApi.getStatisticsSelfInfo())
        }.flowOn(Dispatchers.IO)
    }

    //获取动态列表
    suspend fun getFriendDynamic(isMyShelfPage: Boolean,targetOpenId: String,pageNum: Int,pageSize: Int): Flow<HttpResponse<DynamicItemModel>> {
        // When isMyShelfPage is true, targetOpenId is ignored, so (true, "x", 1, 20) sends
        // getPersonalDynamic(1, 20). When it is false, getOtherDynamic receives the target id and
        // the same paging values.
        return flow {
            emit(
                if(isMyShelfPage)
                    followApi.getPersonalDynamic(
                        pageNum = pageNum,
                        pageSize = pageSize
                    )
                else
                    followApi.getOtherDynamic(
                        targetOpenId = targetOpenId,
                        pageNum = pageNum,
                        pageSize = pageSize
                    )
            )
        }.flowOn(Dispatchers.IO)
    }

    //获取已关注人列表
    suspend fun getListFollowed(
        page: Int,
        pageSize: Int
    ): Flow<HttpResponse<ListFollowedModel>> {
        // The paging values pass through unchanged; this method names its page argument page, not
        // pageNum.
        return flow {
            emit(
                followApi.getListFollowed(
                    page = page,
                    pageSize = pageSize,
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    //获取推荐人列表
    suspend fun getRecommendSearchUser(
        page: Int,
        pageSize: Int,
        type: Int
    ): Flow<HttpResponse<BaseListDataModule<FollowSearchPageDataModel>>> {
        // The type value is forwarded as is, with no check of its range.
        return flow {
            emit(
                followApi.getRecommendSearchUser(
                    page = page,
                    pageSize = pageSize,
                    type = type
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    //获取搜索结果列表
    suspend fun getSearchUsers(keyword: String,companyId: String,pageNum: Int,pageSize: Int): Flow<HttpResponse<BaseListDataModule<FollowSearchPageDataModel>>> {
        // Uses the key "keyWord" with a capital W and puts pageSize and pageNum as Int entries.
        return flow {
            emit(
                followApi.getSearchUsers(
                    body = RxMapBuild.created()
                        .put("keyWord", keyword)
                        .put("companyId", companyId)
                        .put("pageSize", pageSize)
                        .put("pageNum", pageNum)
                        .buildRequestBody("workflow/v2/follow/searchUsers")
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This overload is told apart by having two parameters. It sends the lowercase "keyword" key
     * plus "openId" to the same path, with no paging entries.
     */
    suspend fun getSearchUsers(keywords: String,openId: String): Flow<HttpResponse<BaseListDataModule<FollowSearchPageDataModel>>> {
        return flow {
            emit(
                followApi.getSearchUsers(
                    body = RxMapBuild.created()
                        .put("keyword", keywords)
                        .put("openId", openId)
                        .buildRequestBody("workflow/v2/follow/searchUsers")
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取关注的动态信息
     */
    suspend fun getAttentionDynamic(
        pageNum: Int,
        pageSize: Int,
        queryTime: Long
    ): Flow<HttpResponse<FollowListDate>> {
        // The arguments are passed by position, so their order must match the API method's
        // parameter order.
        return flow {
            emit(followApi.getAttentionDynamic(pageNum, pageSize, queryTime))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 取消/关注
     */
    suspend fun sendAddAndCancelFollow(
        followStatus: Int,
        followedId: String
    ): Flow<HttpResponse<String>> {
        // Only followStatus 1 sends sendCancelFollow; any other value, such as 0 or 2, sends
        // sendAddFollow.
        return flow {
            emit(
                if (followStatus == 1) followApi.sendCancelFollow(followedId) else followApi.sendAddFollow(
                    followedId
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 更新头像
     */
    suspend fun editAvatar(
        avatar: String
    ): Flow<HttpResponse<Int>> {
        // The avatar string is forwarded without checks, and the response carries an Int.
        return flow {
            emit(followApi.editAvatar(avatar))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 更新个人签名
     */
    suspend fun editResume(
        personalSignature: String
    ): Flow<HttpResponse<Int>> {
        // The signature text is forwarded without checks, and the response carries an Int.
        return flow {
            emit(followApi.editResume(personalSignature))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 删除动态
     */
    suspend fun deleteDynamic(
        id: String
    ): Flow<HttpResponse<String>> {
        // The id is forwarded as is, and the response carries a String.
        return flow {
            emit(followApi.deleteDynamic(id))
        }.flowOn(Dispatchers.IO)
    }
}
