/*
 * Loads a paged list of log records for one customer pool and turns each page into display rows,
 * filtered by a set of user codes and an operation type. getHighSeasJournal restarts at page 1
 * with the refresh tag, and getMoreHighSeasJournal moves to the next page with the load-more tag.
 * Both send through getList, and the replies come back to the three callbacks, which are routed by
 * that tag. upListData stores the filter fields and then refreshes, and the getters read them
 * back. pageNumber is shared state: it rises before each load-more request and falls again if that
 * request fails.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.presenter

import android.text.TextUtils
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.internationalWaters.contract.HighSeasJournalContract
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.CustomerPoolLogListAllItem
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.HighSeasJournalEntity
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * @description: 公海日志
 */
class HighSeasJournalPresenter:HighSeasJournalContract.Presenter() {

    /**
     * 用来存储搜索条件，相关人员的code（json数组），最后传给后台的值
     */
    private var mUserIdsStr=""

    /**
     * 用来存储搜索条件，相关人员的名字
     */
    private var mUserIdsName=""

    /**
     * 操作类型，后台定义的key
     */
    private var mOperationType=""

    /**
     * Replies are matched by the tag that getList sent. A refresh resets the scroll and indicator,
     * replaces the rows and then calls checkIsFullPage on the filled list. A load-more appends the
     * rows. Any other id only reaches the super call.
     */
    override fun onDataSuccess(id: String?, data: Any?) {
        super.onDataSuccess(id, data)
        if (id==mRefreshTag){
            mView.srvScrollToPosition()
            mView.srvFinishRefresh()
            refreshData(data)
            mView.checkIsFullPage()
        }else if(id==mLoadMoreTag){
            mView.loadMoreComplete()
            loadMoreData(data)
        }

    }

    /**
     * A failure stops the indicator that matches the tag, and a failed load-more steps the page
     * back. The shown list is left as it was.
     */
    override fun onBusinessFailed(id: String?, code: Int?, message: String?) {
        super.onBusinessFailed(id, code, message)
        if (id==mRefreshTag){
            mView.srvFinishRefresh()
        }else if (id==mLoadMoreTag){
            pageNumber--
            mView.loadMoreComplete()
        }
    }

    /**
     * Handled the same way as onBusinessFailed. Undoing pageNumber here means the next load-more
     * asks for the same page again.
     */
    override fun onRequestFailed(id: String?, exception: CommonException?) {
        super.onRequestFailed(id, exception)
        if (id==mRefreshTag){
            mView.srvFinishRefresh()
        }else if (id==mLoadMoreTag){
            pageNumber--
            mView.loadMoreComplete()
        }
    }

    private fun refreshData(data:Any?){
        val bean=data as? CustomerPoolLogListAllItem.Bean
        val newList= seasList(bean?.data)
        // A reply that is not a Bean, or that has no data, gives an empty list, so the empty state
        // is flagged and notAPage is true.
        mView.setDeractionEmptyItemType(newList.isEmpty())
        // Only records count toward a page, not day header rows. With pageSize 10, nine records
        // and two headers give 11 rows, yet notAPage is true.
        mView.notAPage((bean?.data?.size ?: 0)<pageSize)
        mView.refreshListData(newList)
        mView.showLlEmptyRoot()
    }

    /**
     * An empty page, including a reply of another type, ends load-more instead of appending.
     * pageNumber is not stepped back in that case.
     */
    private fun loadMoreData(data: Any?){
        val bean=data as? CustomerPoolLogListAllItem.Bean
        val newList= seasList(bean?.data)
        if (newList.isEmpty()){
            mView.loadMoreEnd()
        }else{
            mView.loadMoreListData(newList)
        }
    }

    /**
     * 平铺数据，有时间就加时间，没有定特殊布局
     */
    private fun seasList(data:ArrayList<CustomerPoolLogListAllItem.Bean.DataBean>?):ArrayList<HighSeasJournalEntity>{
        val list= arrayListOf<HighSeasJournalEntity>()

        data?.let {
            if (it.isEmpty()){
                return list
            }
            for (bean in it) {
                // Each record with an operationDay gets a header row first (type 0, day only),
                // then its own row (type 1). For example, record A with a day and record B without
                // one give three rows: header, A, B.
                if (!TextUtils.isEmpty(bean.operationDay)){
                    list.add(HighSeasJournalEntity("","",bean.operationDay,"",0))
                }
                list.add(HighSeasJournalEntity(
                        CRMDataUtils.getInterceptTimeEndString(bean.createdTime),
                        CRMDataUtils.transformationNullOrEmpty(bean.userName),
                        "",
                        CRMDataUtils.transformationNullOrEmpty(bean.content),
                        1
                ))
            }
        }
        return list
    }

    /**
     * pageNumber is reset here, so every new filter starts from page 1.
     */
    override fun getHighSeasJournal() {
        pageNumber=1
        val list= arrayListOf<String>()
        if (!TextUtils.isEmpty(mUserIdsStr)) {
            // When set, mUserIdsStr must parse as a JSON array whose elements are read with
            // asString. An empty string sends an empty userIds list.
            val jsonElement = JsonParser().parse(mUserIdsStr)
            jsonElement.asJsonArray?.let {
                for (element in it) {
                    list.add(element.asString.toString())
                }
            }

        }
        getList(mRefreshTag, pageNumber, pageSize,mView.getMId(),list,mOperationType)
    }

    override fun getMoreHighSeasJournal() {
        // The page is raised before the request. The failure callbacks lower it again, but an
        // empty successful page does not.
        pageNumber++
        val list= arrayListOf<String>()
        if (!TextUtils.isEmpty(mUserIdsStr)) {
            val jsonElement = JsonParser().parse(mUserIdsStr)
            jsonElement.asJsonArray?.let {
                for (element in it) {
                    list.add(element.asString.toString())
                }
            }

        }
        getList(mLoadMoreTag, pageNumber, pageSize,mView.getMId(),list,mOperationType)
    }

    /**
     * Builds the POST body on top of getNewExtraMap. The tag is passed through unchanged, so the
     * reply reaches onDataSuccess under that same tag.
     */
    private fun getList(tag: String, currentPage: Int, pageSize: Int,id:String,userIds: ArrayList<String>,operationType:String) {
        val map= getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map["pageNum"]=currentPage
        map["pageSize"]=pageSize
        map["customerPoolId"]=id
        map["userIds"]=userIds
        map["operationType"]=operationType
        postStirngRequest(tag,"",CRMApiUrl.CRM_APP_CUSTOMER_POOL_LOG_LIST_ALL,map, CustomerPoolLogListAllItem::class.java)
    }

    /**
     * A null userIdsStr or userIdsName keeps the stored value. A null or blank operationType
     * clears the filter to an empty string. The list is then reloaded from page 1.
     */
    override fun upListData(userIdsStr: String?,userIdsName:String?,operationType: String?) {
        userIdsStr?.let { mUserIdsStr=it }
        userIdsName?.let { mUserIdsName=it }
        mOperationType= if(operationType.isNullOrBlank()){
            ""
        }else{
            operationType
        }
        //按新条件刷新列表
        getHighSeasJournal()
    }

    /**
     * Returns the stored filter values. Each is an empty string until upListData sets it.
     */
    override fun getUserIds(): String {
        return mUserIdsStr
    }

    override fun getUserIdsName(): String {
        return mUserIdsName
    }

    override fun getOperationType(): String {
        return mOperationType
    }
}
