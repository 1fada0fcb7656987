/*
 * Gathers the home module's data access behind one class: network calls go through two API
 * interfaces, and locally stored function lists go through a DAO. Most network methods wrap a
 * single API call in a cold flow that emits exactly one HttpResponse and is moved to
 * Dispatchers.IO by flowOn. Other InitApi methods are plain suspend passthroughs that return
 * whatever the API returns, on the caller's context. The DAO methods read, replace or clear the
 * saved lists of folded, unfolded and added functions. The class holds no state besides its three
 * injected dependencies, so calls need no particular order.
 */
package com.telneria.module_home.repository

import com.telneria.common.db.CommonFunctionDao
import com.telneria.common.db.data.ComFunctionModel
import com.telneria.common.db.data.ComUsedAddListModel
import com.telneria.common.db.data.ComUsedFoldListModel
import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.db.data.ComUsedUnFoldListModel
import com.telneria.common.model.AllChannelDataModel
import com.telneria.common.model.ArticleModel
import com.telneria.common.model.ArticleRequestModel
import com.telneria.common.model.ChannelDataModel
import com.telneria.common.model.HomeDataModel
import com.telneria.common.model.ReceiveAddressModel
import com.telneria.common.model.RecordModel
import com.telneria.common.model.ReportModel
import com.telneria.common.model.ReportTeamModel
import com.telneria.common.model.SearchHistoryModel
import com.telneria.common.model.SearchRankItemModel
import com.telneria.common.model.SelectGoodsFilterModel
import com.telneria.common.model.SelectHotelModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.RxMapBuild
import com.telneria.common.public_business.InitApi
import com.telneria.module_card.model.RecommendCardModel
import com.telneria.module_home.api.HomeApi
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

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.RequestBody

 /**
  * Callers pick between mHomeApi, mInitApi and dao by method, and each method touches only one of
  * them.
  */
 class HomeRepository(
    private val mHomeApi: HomeApi,
    private val mInitApi: InitApi,
    private val dao: CommonFunctionDao
) {

    /**
     * A page of 0 is sent as a null page, and any other value, null included, is sent unchanged.
     * For example, page=0 gives ListRecommendRequestModel(cityName, currentTime, null, location),
     * page=2 gives page 2, and page=null also gives null.
     */
    suspend fun listRecommendCard(
        cityName: String?,
        currentTime: String?,
        page: Int?,
        location: ArrayList<Double>?
    ): Flow<HttpResponse<RecommendCardModel?>> {
        // The flow is cold, so the request is built and sent on each collection and never at call
        // time. Collecting it twice sends two requests, and flowOn runs the API call on the IO
        // dispatcher.
        return flow {
            emit(mHomeApi.listRecommendCard(
                if (page == 0) {
                    ListRecommendRequestModel(cityName, currentTime, null, location)
                }else{
                    ListRecommendRequestModel(cityName, currentTime, page, location)
                }
            ))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Forwards both arguments unchanged to the API method spelled getBusniessUserId.
     */
    suspend fun getBusinessUserId(clientType: Int,companyId: String?): Flow<HttpResponse<BusniessUserModel>> {
        return flow {
            emit(mHomeApi.getBusniessUserId(clientType, companyId))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 根据用户id查询用户信息
     */
    suspend fun getUserByUserId(userId: String?): Flow<HttpResponse<UserConfigModel>> {
        return flow {
            // The body is built inside the flow block, so it is created on the IO dispatcher, once
            // per collection, with the single key "userId" holding the value as passed.
            val requestBody = RxMapBuild.created()
                    .put("userId", userId)
                    .buildRequestBody()
            emit(mHomeApi.getUserByUserId(requestBody))
        }.flowOn(Dispatchers.IO)
    }

    /**
     *工作台：编辑频道
     */
    suspend fun editChannelList(editChannelRequestModel: EditChannelRequestModel): Flow<HttpResponse<EditChannelModel>> {
        return flow {
            emit(mHomeApi.editChannelList(editChannelRequestModel))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the flow-wrapped methods, this and the next two passthroughs run on whatever
     * dispatcher the calling coroutine uses.
     */
    suspend fun getShowChannelList() = mInitApi.showChannelList()

    suspend fun getAllChannelList() = mInitApi.allChannelList()

    /**
     * serviceType is passed straight to showHomeDataList with no range check.
     */
    suspend fun getHomeDataList(serviceType: Int) = mInitApi.showHomeDataList(serviceType)

    /**
     * 获取收藏夹应用
     * */
    suspend fun getUserFunctionToolsFlow(): Flow<HttpResponse<ComFunctionModel>> {
        return flow {
            emit(mInitApi.getUserFunctionTools())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns the same data as the parameterless getUserFunctionTools, unwrapped.
     */
    suspend fun getUserFunctions() = mInitApi.getUserFunctionTools()

    //获取当前用户收藏的应用
    suspend fun getUserFunctionTools() = mInitApi.getUserFunctionTools()
    //获取当前用户收藏的场景服务应用
    suspend fun getUserFunctionTools(serviceType: Int) = mInitApi.getUserFunctionTools(serviceType)
    //获取所有应用
    suspend fun getAllUserFunctions() = mInitApi.getUserFunctions()

    /**
     * resourceIdSequence is forwarded as one string with no parsing or validation here.
     */
    suspend fun diyUserCommonTools(resourceIdSequence: String) = mInitApi.diyUserCommonTools(resourceIdSequence)

    /**
     * Records one function id through the API; no local DAO write happens here.
     */
    suspend fun saveRecentFunction(functionId: String) = mInitApi.saveRecentFunction(functionId)

    /**
     * getSomeRecentFunctions and getRecentFunctions below are separate API calls, and this class
     * does not compare or merge their results.
     */
    suspend fun getSomeRecentFunctions() = mInitApi.getSomeRecentFunctions()

    suspend fun getRecentFunctions() = mInitApi.getRecentFunctions()

    /**
     * 启动审批流程
     */
    suspend fun startApprovalH5(): Flow<HttpResponse<String>> {
        return flow {
            emit(mHomeApi.startApprovalH5())
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getUserQuickFunctions(): Flow<HttpResponse<List<ReleaseModel>>> {
        return flow {
            emit(mHomeApi.getUserQuickFunctions())
        }.flowOn(Dispatchers.IO)
    }


    /**
     * 获取收藏列表
     */
    fun getDbCommonFunctionModel(): MutableList<ComUsedFoldListModel?>? {
        // Not a suspend function, so the DAO's IO read runs on the caller's thread. The result may
        // be null.
        return dao.getfoldFuncListIO()
    }


    /**
     * Clears every folded-function record, so a following getDbCommonFunctionModel reads nothing
     * until saveDbCommonFunctionModel runs again.
     */
    suspend fun deleteCommonFunctionModel() {
        dao.deleteAllfoldFunc()
    }

    /**
     * 保存收藏列表
     */
    suspend fun saveDbCommonFunctionModel(list: ArrayList<ComUsedFoldModel>) {
        // Every save wraps the whole list in one record built with the constant arguments 1 and
        // true.
        val dbModel = ComUsedFoldListModel( 1,list,true)
        // Spreading a one-element array passes the single record to the DAO's vararg insert.
        return dao.insertfoldFuncData(*arrayOf(dbModel))
    }

    /**
     * 读取未被收藏的应用
     */
    suspend fun getDbCommonUnFoldList(): MutableList<ComUsedUnFoldListModel?>? {
        // Returns the DAO result unchanged, including null, with no default list.
        return dao.getUnfoldFuncList()
    }
    /**
     * 保存未被收藏列表
     */
    suspend fun saveDbCommonUnFoldList(data: ComUsedUnFoldListModel) {
        // Spreads the single model into the DAO's vararg insert, as in saveDbCommonFunctionModel.
        return dao.insertUnfoldFuncData(*arrayOf(data))
    }
    /**
     * 读取添加的
     */
    suspend fun getDbCommonAddList(): MutableList<ComUsedAddListModel?>? {
        // The list and its items are nullable, so callers must handle null at both levels.
        return dao.getAddFuncList()
    }
    /**
     * 保存添加的列表
     */
    suspend fun saveDbCommonAddListData(data: MutableList<ComUsedAddListModel?>?) {
        // A null or empty list is passed straight to the DAO, and this class does not filter it.
        return dao.insertAddFuncListData(data)
    }

    /**
     * 获取热搜榜
     */
    suspend fun getSearchHotRank(): Flow<HttpResponse<List<SearchRankItemModel>>> {
        return flow {
            // Emits one response per collection, so a refresh needs a new collection.
            emit(mHomeApi.getSearchHotRank())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取联想词
     */
    suspend fun getAssociationalWord(associationalWordRequestModel: AssociationalWordRequestModel): Flow<HttpResponse<AssociationalWordModel>> {
        return flow {
            emit(mHomeApi.getAssociationalWord(associationalWordRequestModel))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取搜索历史记录
     */
    suspend fun getSearchHistory(): Flow<HttpResponse<SearchHistoryModel>> {
        return flow {
            emit(mHomeApi.getSearchHistory())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 删除搜索历史记录
     */
    suspend fun deleteSearchHistory(ids: String): Flow<HttpResponse<String>> {
        // ids is sent as one string, so the caller builds any multi-id form before calling.
        return flow {
            emit(mHomeApi.deleteSearchHistory(ids))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 模糊综合搜索
     */
    suspend fun mergeSearch(searchRequestModel: SearchRequestModel): Flow<HttpResponse<List<ComSearchModel>>> {
        return flow {
            // The request model goes to the API unchanged, and the result list type comes from the
            // API declaration.
            emit(mHomeApi.mergeSearch(searchRequestModel))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取常用工具接口
     */
    suspend fun getSearchProposeTools(type: Int): Flow<HttpResponse<List<ComUsedFoldModel>>> {
        return flow {
            // type is forwarded unchanged, and the result uses the same ComUsedFoldModel type that
            // saveDbCommonFunctionModel stores.
            emit(mHomeApi.getSearchProposeTools(type))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 商品搜索
     */
    suspend fun goodsSearch(searchGoodsRequestModel: SearchGoodsRequestModel): Flow<HttpResponse<GoodsSearchResponse>> {
        return flow {
            emit(mHomeApi.goodsSearch(searchGoodsRequestModel))
        }.flowOn(Dispatchers.IO)
    }
    /**
     * 工作搜索
     */
    suspend fun workSearch(requestModel: SearchWorkRequestModel): Flow<HttpResponse<WorkSearchModel>> {
        return flow {
            emit(mHomeApi.workSearch(requestModel))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 查询文章列表
     */
    suspend fun getListArticle(articleRequestModel: ArticleRequestModel):Flow<HttpResponse<ArticleModel>> {
        return flow {
            emit(mHomeApi.getListArticle(articleRequestModel))
        }.flowOn(Dispatchers.IO)
    }
    /**
     * 根据id查询文章详情
     */
    suspend fun getArticleById(id:Int):Flow<HttpResponse<RecordModel>> {
        return flow {
            emit(mHomeApi.getArticleById(id))
        }.flowOn(Dispatchers.IO)
    }
    /**
     * 获取当前工单服务类型
     */
    suspend fun getReportType():Flow<HttpResponse<List<ReportModel>>> {
        return flow {
            emit(mHomeApi.getReportType())
        }.flowOn(Dispatchers.IO)
    }
    /**
     * 获取当前工单服务公司
     */
    suspend fun getReportTeamList():Flow<HttpResponse<List<ReportTeamModel>>> {
        return flow {
            // Calls the API method named getReportTeam, whose name differs from this wrapper's
            // name.
            emit(mHomeApi.getReportTeam())
        }.flowOn(Dispatchers.IO)
    }
    /**
     * 获取商品渠道品牌筛选条件
     */
    suspend fun getGoodsChannel(reportBody: RequestBody):Flow<HttpResponse<SelectGoodsFilterModel>> {
        return flow {
            // Takes a ready-built RequestBody, unlike getUserByUserId, which builds its body
            // inside the flow.
            emit(mHomeApi.getGoodsChannelBrand(reportBody))
        }.flowOn(Dispatchers.IO)
    }
    /**
     * 获取酒店场景筛选条件
     */
    suspend fun getHotelScreen():Flow<HttpResponse<SelectHotelModel>> {
        return flow {
            emit(mHomeApi.getHotelScreen())
        }.flowOn(Dispatchers.IO)
    }
    /**
     * 获取收货地址
     */
    suspend fun getReceiveAddress():Flow<HttpResponse<List<ReceiveAddressModel>>> {
        return flow {
            emit(mHomeApi.getReceiveAddress())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 酒店搜索
     */
    suspend fun getHotelSearch(searchHotelModel: SearchHotelModel):Flow<HttpResponse<SceneSearchModel>> {
        return flow {
            // Passes the search model unchanged and emits the scene search result as one response.
            emit(mHomeApi.getHotelSearch(searchHotelModel))
        }.flowOn(Dispatchers.IO)
    }
}
