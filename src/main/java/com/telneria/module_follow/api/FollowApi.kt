package com.telneria.module_follow.api

import com.telneria.common.network.BaseListDataModule
import com.telneria.common.network.HttpResponse
import com.telneria.module_card.model.FollowListDate
import com.telneria.module_follow.model.DynamicItemModel
import com.telneria.module_follow.model.FollowSearchPageDataModel
import com.telneria.module_follow.model.ListFollowedModel
import com.telneria.module_follow.model.UserConfigModel
import com.telneria.module_follow.model.WorkItemModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 *  关注api相关接口
 */
interface FollowApi {
    /**
     * 关注的动态
     */
    @GET("workflow/v2/follow/attentionDynamic")
    suspend fun getAttentionDynamic(
        @Query("page") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("queryTime") queryTime: Long
    ): HttpResponse<FollowListDate>

    /**
     * 第三方个人动态
     * targetOpenId	目标用户id
     */
    @GET("workflow/v2/personalDynamic/otherDynamic")
    suspend fun getOtherDynamic(
        @Query("targetOpenId") targetOpenId: String, @Query("page") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResponse<DynamicItemModel>

    /**
     * 删除个人动态
     * id	动态id
     */
    @DELETE("workflow/v2/personalDynamic/deleteDynamic")
    suspend fun deleteDynamic(
        @Query("id") id: String): HttpResponse<String>

    /**
     * 获取个人动态列表
     * page	int	是 页码
     * pageSize	int	是 页大小
     */
    @GET("workflow/v2/personalDynamic/personalDynamic")
    suspend fun getPersonalDynamic(
        @Query("page") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResponse<DynamicItemModel>

    /**
     * 统计个人的作品数量(自己)
     */
    @GET("workflow/v2/home/statistics/self/info")
    suspend fun getStatisticsSelfInfo(): HttpResponse<WorkItemModel>

    /**
     * 统计个人的作品数量(他人)
     */
    @GET("workflow/v2/home/statistics/info")
    suspend fun getStatisticsInfo(
        @Query("targetUserId") targetUserId: String
    ): HttpResponse<WorkItemModel>

    /**
     * 获取推荐的用户列表
     * page	int	是	页码
     * pageSize	int	是	页大小
     * type	int	类型
     */
    @GET("workflow/v2/follow/recommendSearchUser")
    suspend fun getRecommendSearchUser(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int
    ): HttpResponse<BaseListDataModule<FollowSearchPageDataModel>>

    /**
     * 获取搜索的用户
     */
    @POST("workflow/v2/follow/searchUsers")
    suspend fun getSearchUsers(
        @Body body: RequestBody
    ): HttpResponse<BaseListDataModule<FollowSearchPageDataModel>>

    /**
     * 取消关注请求
     */
    @GET("workflow/v2/follow/cancelFollow")
    suspend fun sendCancelFollow(@Query("followedId") followedId: String): HttpResponse<String>

    /**
     * 关注请求
     */
    @GET("workflow/v2/follow/addFollow")
    suspend fun sendAddFollow(@Query("followedId") followedId: String): HttpResponse<String>

    /**
     * 站内ID列表获取用户
     */
    @POST("workflow/v2/follow/getUserByUserId")
    suspend fun getUserByUserId(
        @Body body: RequestBody
    ): HttpResponse<UserConfigModel>

    /**
     * 获取关注列表
     */
    @GET("workflow/v2/follow/listFollowed")
    suspend fun getListFollowed(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): HttpResponse<ListFollowedModel>

    /**
     * 修改头像
     */
    @GET("workflow/v2/user/editAvatar")
    suspend fun editAvatar(@Query("avatar") avatar: String): HttpResponse<Int>

    /**
     * 修改简历
     */
    @GET("workflow/v2/user/editResume")
    suspend fun editResume(@Query("personalSignature") personalSignature: String): HttpResponse<Int>
}
