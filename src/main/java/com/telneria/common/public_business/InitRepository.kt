/*
 * Wraps the InitApi network calls and two local DAOs so callers get init-time data: bottom tabs,
 * function tools, an STS token, a refreshed token and a device-type call. getUserFunctionTools and
 * getUserFunctionTools2 post-process the function-tool response in place and cache the group named
 * 常用服务 through saveDbCommonFunctionModel. getDbCommonFunctionModel reads that cache back. The
 * Flow-returning methods are cold, so each collect issues one fresh request on Dispatchers.IO.
 */
package com.telneria.common.public_business

import com.telneria.common.R
import com.telneria.common.db.BottomDao
import com.telneria.common.db.CommonFunctionDao
import com.telneria.common.db.data.BottomViewData
import com.telneria.common.db.data.ComFunctionModel
import com.telneria.common.db.data.ComUsedFoldListModel
import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.model.OSSCommonTokenModel
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.RxMapBuild
import com.telneria.common.serveice.SC
import com.telneria.export.common.TokenModel
import com.telneria.export.mine.IUserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class InitRepository(val mInitApi: InitApi, private val dao: CommonFunctionDao, private val mBottomDao: BottomDao) {

    /**
     * Not suspending, so the DAO call runs on whatever thread calls it.
     */
    fun deleteBottomTab() {
        mBottomDao.deleteAll()
    }

    fun saveBottomTab(bottomList : List<BottomViewData>) {
        mBottomDao.insertBottomData(bottomList)
    }

    /**
     * Unwraps data, so callers lose the HttpResponse status that getUserBottomFunctions keeps.
     */
    suspend fun getUserBottomFunction(): MutableList<ComUsedFoldModel> {
        return mInitApi.getUserBottomFunctions().data
    }

    /**
     * 用户自定义底部 tab
     */
    suspend fun diyUserBottomFunction(resourceIdSequence : String) : HttpResponse<MutableList<String>>{
        return mInitApi.diyUserBottomFunction(resourceIdSequence)
    }

    suspend fun getUserBottomFunctions(): Flow<HttpResponse<MutableList<ComUsedFoldModel>>> = flow {
        emit(mInitApi.getUserBottomFunctions())
    }.flowOn(Dispatchers.IO)

    /**
     * Mutates the response's own objects and returns the same response. Each function in a group
     * is tagged with type 0 under 常用服务 and 1 elsewhere. Its title comes from functionGroups by
     * groupId.
     */
    suspend fun getUserFunctionTools(): HttpResponse<ComFunctionModel> {
        var response = mInitApi.getUserFunctionTools()
        if (!response.data.functionTools.isEmpty()) {
            val functionTools = response.data.functionTools
            if (!functionTools.isEmpty()) {
                functionTools.forEach {
                    it.funType = it.name
                    it.showtitle = true
                    // Replacing a null list with an empty one lets the loops below run without
                    // null checks.
                    if (it.functionList == null) it.functionList = ArrayList()
                    it.functionList.forEach { item ->
                        item.itemType = if (it.name == "常用服务") 0 else 1
                        if (!response.data.functionGroups.isEmpty()){
                            // Inside filter, it is the group, not the tool; if several groups
                            // share an id, the last match sets the title.
                            response.data.functionGroups.filter { item.groupId == it.id }.forEach { group ->
                                item.funType = group.groupName
                                item.title = group.groupName
                            }
                        }
                        item.canEdit = true
                        item.addType = if (it.name == "常用服务") 0 else 1
                        item.resId = R.drawable.default_avatar
                    }
                    if (it.name == "常用服务"){
                        // Only the first element is checked. Sequences 3,2,1 become 1,2,3, but
                        // 2,1,3 would become 3,1,2.
                        if(!it.functionList.isEmpty() && it.functionList[0].sequence != 1){
                            it.functionList.reverse()
                        }
                        // At most the first nine common services are cached
                        if (!it.functionList.isEmpty() && it.functionList.size > 9){
                            saveDbCommonFunctionModel(it.functionList.subList(0, 9))
                        }else {
                            saveDbCommonFunctionModel(it.functionList)
                        }
                    }
                }
            }
        }
        return response
    }

    /**
     * Returns only the processed 常用服务 list. Returns null when no such group exists or there are no
     * tools.
     */
    suspend fun getUserFunctionTools2(): ArrayList<ComUsedFoldModel>? {
        var response = mInitApi.getUserFunctionTools()
        if (!response.data.functionTools.isEmpty()) {
            val functionTools = response.data.functionTools
            if (!functionTools.isEmpty()) {
                functionTools.forEach {
                    it.funType = it.name
                    it.showtitle = true
                    if (it.functionList == null) it.functionList = ArrayList()
                    it.functionList.forEach { item ->
                        item.itemType = if (it.name == "常用服务") 0 else 1
                        if (!response.data.functionGroups.isEmpty()){
                            response.data.functionGroups.filter { item.groupId == it.id }.forEach { group ->
                                item.funType = group.groupName
                                item.title = group.groupName
                            }
                        }
                        item.canEdit = true
                        item.addType = if (it.name == "常用服务") 0 else 1
                        item.resId = R.drawable.default_avatar
                    }
                    // The return below ends the loop, so groups after 常用服务 are not annotated.
                    if (it.name == "常用服务"){
                        if(!it.functionList.isEmpty() && it.functionList[0].sequence != 1){
                            it.functionList.reverse()
                        }
                        // At most the first nine common services are cached and returned
                        if (!it.functionList.isEmpty() && it.functionList.size > 9){
                            saveDbCommonFunctionModel(it.functionList.subList(0, 9))
                            // Copies the sublist view, so the returned list is detached from
                            // functionList.
                            return ArrayList(it.functionList.subList(0, 9))
                        }else {
                            saveDbCommonFunctionModel(it.functionList)
                            return it.functionList
                        }
                    }
                }
            }
        }
        return null
    }

    suspend fun getDbCommonFunctionModel(): MutableList<ComUsedFoldListModel> {
        return dao.getfoldFuncList()
    }

    /**
     * Each call inserts a model built with the same arguments 1 and true around the given items.
     */
    suspend fun saveDbCommonFunctionModel(list: MutableList<ComUsedFoldModel>){
        var itemList=ArrayList<ComUsedFoldModel>()
        // Copying matters because callers pass subList views backed by a tool's functionList.
        itemList.addAll(list)
        dao.insertfoldFuncData(ComUsedFoldListModel(1,itemList,true))
    }



    suspend fun getStsToken(): Flow<HttpResponse<OSSCommonTokenModel>> = flow {
        emit(mInitApi.getStsToken())
    }.flowOn(Dispatchers.IO)

    /**
     * The body is built inside the flow. Phone and refresh token are therefore read at collection
     * time on the IO dispatcher, not when this method is called.
     */
    suspend fun getRefreshToken(): Flow<HttpResponse<TokenModel>> = flow {
        val body = RxMapBuild.created().put("loginName", SC.get(IUserService::class.java).getUserManager().getUserPhone())
            .put("refreshToken", SC.get(IUserService::class.java).getUserManager().getUserRefreshToken())
            .put("channel", "4")
            .buildRequestBody("getRefreshToken")
        emit(mInitApi.getRefreshToken(body))
    }.flowOn(Dispatchers.IO)

    suspend fun setDeviceType(): Flow<HttpResponse<Any>> = flow {
        emit(mInitApi.setDeviceType())
    }.flowOn(Dispatchers.IO)

}
