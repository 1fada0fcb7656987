/*
 * Declares the Retrofit service for the home module's network calls: quick functions, channel
 * lists, search (merged, history, hot rank, associational words, apps, goods, hotels), reports,
 * addresses, articles and the recommendation feed. Every method is a suspend function, so callers
 * invoke it from a coroutine. Retrofit builds the request from the annotations and decodes the
 * response into an HttpResponse that wraps the model type declared. Paths are relative, so they
 * resolve against the base URL of whichever Retrofit instance creates this interface.
 */
package com.telneria.module_home.api

import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.model.AllChannelDataModel
import com.telneria.common.model.ArticleModel
import com.telneria.common.model.ArticleRequestModel
import com.telneria.common.model.ReceiveAddressModel
import com.telneria.common.model.RecordModel
import com.telneria.common.model.ReportModel
import com.telneria.common.model.ReportTeamModel
import com.telneria.common.model.SearchHistoryModel
import com.telneria.common.model.SearchRankItemModel
import com.telneria.common.model.SelectGoodsFilterModel
import com.telneria.common.model.SelectHotelModel
import com.telneria.common.network.HttpResponse
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.model.RecommendCardModel
import com.telneria.module_home.model.AssociationalWordModel
import com.telneria.module_home.model.AssociationalWordRequestModel
import com.telneria.module_home.model.BusniessUserModel
import com.telneria.module_home.model.ComSearchModel
import com.telneria.module_home.model.EditChannelModel
import com.telneria.module_home.model.EditChannelRequestModel
import com.telneria.module_home.model.ListRecommendRequestModel
import com.telneria.module_home.model.ReleaseModel
import com.telneria.module_home.model.SceneSearchModel
import com.telneria.module_home.model.SearchGoodsRequestModel
import com.telneria.module_home.model.SearchHotelModel
import com.telneria.module_home.model.SearchRequestModel
import com.telneria.module_home.model.SearchWorkRequestModel
import com.telneria.module_home.model.UserConfigModel
import com.telneria.module_home.model.search.GoodsSearchResponse
import com.telneria.module_home.model.search.WorkSearchModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Two methods are both named editChannelList: the POST sends an EditChannelRequestModel body and
 * returns EditChannelModel, while the GET sends a showDictIdsSequence query and returns a String,
 * so the argument type picks the overload. listRecommend (GET with cityName and currentTime
 * queries) and listRecommendCard (POST with a ListRecommendRequestModel body) call the same path
 * but decode different models. getUserByUserId and getGoodsChannelBrand take a raw okhttp3
 * RequestBody, which is sent exactly as the caller built it. Retrofit leaves a null companyId out
 * of getBusniessUserId's query string.
 */
interface HomeApi {

    /**
     * A GET with no parameters whose response decodes to a list of ReleaseModel.
     */
    @GET("workflow/v2/user/getUserQuickFunctions")
    suspend fun getUserQuickFunctions(): HttpResponse<List<ReleaseModel>>

    /**
     * 获取全部主页频道列表
     */
    @GET("workflow/v2/home/dict/list")
    suspend fun allChannelList(): HttpResponse<AllChannelDataModel>

    /**
     * 保存主页频道列表
     */
    @POST("workflow/v2/userConfig/editServiceInfo")
    suspend fun editChannelList(@Body editChannelsModel: EditChannelRequestModel): HttpResponse<EditChannelModel>

    /**
     * 获取角标
     */
    @GET("workflow/v2/home/dict/edit")
    suspend fun editChannelList(@Query("showDictIdsSequence") idsSequence: String): HttpResponse<String>

    /**
     * 综合搜索
     */
    @POST("workflow/v2/search/mergeSearch")
    suspend fun mergeSearch(@Body searchRequestModel: SearchRequestModel): HttpResponse<List<ComSearchModel>>

    /**
     * 按用户id查询获取用户信息
     */
    @POST("workflow/v2/follow/getUserByUserId")
    suspend fun getUserByUserId(@Body userIdParams: RequestBody): HttpResponse<UserConfigModel>

    /**
     * 按client_type获取uniapp用户id
     */
    @POST("workflow/v2/user/convertBclientUserIdAndCompanyId")
    suspend fun getBusniessUserId(
        @Query("clientType") clientType: Int,
        @Query("companyId") companyId: String?
    ): HttpResponse<BusniessUserModel>

    /**
     * 获取热搜榜
     */
    @GET("workflow/v2/search/getHot")
    suspend fun getSearchHotRank(): HttpResponse<MutableList<SearchRankItemModel>>

    /**
     * 获取历史搜索
     */
    @GET("workflow/v2/search/history")
    suspend fun getSearchHistory(): HttpResponse<SearchHistoryModel>

    /**
     * 根据id删除指定历史搜索
     */
    @DELETE("workflow/v2/search/history")
    suspend fun deleteSearchHistory(@Query("ids") ids: String): HttpResponse<String>

    /**
     * 获取联想词
     */
    @POST("workflow/v2/search/getAssociationalWord")
    suspend fun getAssociationalWord(@Body associationalWordRequestModel: AssociationalWordRequestModel): HttpResponse<AssociationalWordModel>

    /**
     * 获取当前列表类型搜索名称和图标
     */
    @GET("workflow/v2/search/getSearchProposeTools")
    suspend fun getSearchProposeTools(@Query("type") type: Int): HttpResponse<MutableList<ComUsedFoldModel>>

    /**
     * 搜索民生应用
     */
    @POST("workflow/v2/search/workSearch")
    suspend fun workSearch(@Body searchPageModel: SearchWorkRequestModel): HttpResponse<WorkSearchModel>

    /**
     * 搜索商城商品
     */
    @POST("workflow/v2/search/goods")
    suspend fun goodsSearch(@Body searchPageModel: SearchGoodsRequestModel): HttpResponse<GoodsSearchResponse>

    /**
     * 获取场景搜索列表
     */
    @POST("workflow/v2/hotel/hotelSearch")
    suspend fun getHotelSearch(@Body searchHotelModel: SearchHotelModel): HttpResponse<SceneSearchModel>

    /**
     * 获取酒店场景筛选数据
     */
    @GET("workflow/v2/hotel/getDictData")
    suspend fun getHotelScreen(): HttpResponse<SelectHotelModel>

    /**
     * 查询商品筛选项
     */
    @POST("workflow/v2/goods/getGoodsChannel")
    suspend fun getGoodsChannelBrand(@Body data: RequestBody): HttpResponse<SelectGoodsFilterModel>

    /**
     * A POST with neither body nor parameters, so the endpoint works out its answer without any
     * input from the client.
     */
    @POST("workflow/v2/report/queryReportType")
    suspend fun getReportType(): HttpResponse<List<ReportModel>>

    /**
     * Like getReportType, this is a POST with no body, and the team entries come back as a list.
     */
    @POST("workflow/v2/report/queryTeamList")
    suspend fun getReportTeam(): HttpResponse<List<ReportTeamModel>>

    /**
     * Although the path names one default address, the response decodes to a list, so callers must
     * handle zero, one or several entries.
     */
    @POST("workflow/v2/goods/getDefaultAddress")
    suspend fun getReceiveAddress(): HttpResponse<List<ReceiveAddressModel>>

    /**
     * The id is sent as an integer query parameter, and the response is a single RecordModel
     * rather than a list.
     */
    @GET("workflow/v2/share/advisory/getArticleById")
    suspend fun getArticleById(@Query("id") id: Int): HttpResponse<RecordModel>

    /**
     * The listing criteria travel in the JSON body built from ArticleRequestModel, and the reply
     * is one ArticleModel.
     */
    @POST("workflow/v2/share/advisory/listArticle")
    suspend fun getListArticle(@Body articleRequestModel: ArticleRequestModel): HttpResponse<ArticleModel>

    /**
     * A POST with no body, whose result is only a String.
     */
    @POST("workflow/v2/approval/startApprovalH5")
    suspend fun startApprovalH5(): HttpResponse<String>

    //获取首页推荐数据
    @GET("workflow/v2/recommendAll/listRecommend")
    suspend fun listRecommend(
        @Query("cityName") city: String,
        @Query("currentTime") currentTime: String
    ): HttpResponse<MutableList<CardListModel>?>


    //获取首页推荐数据
    @POST("workflow/v2/recommendAll/listRecommend")
    suspend fun listRecommendCard(
        @Body recommendRequestModel: ListRecommendRequestModel
    ): HttpResponse<RecommendCardModel?>
}
