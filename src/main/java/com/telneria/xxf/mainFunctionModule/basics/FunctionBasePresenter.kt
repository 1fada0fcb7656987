/*
 * Base presenter for function modules. It holds a Context set through init, string tags that label
 * requests, and paging defaults. Its request methods seed a parameter map from getNewExtraMap, add
 * module keys, and send it as a GET or string POST whose response is typed as
 * JurisdctionDetailsItem. Business failures are routed to view navigation: two codes pick a page
 * directly, and any other failure on the jurisdiction tag opens the no-permission page. Subclasses
 * override the open callbacks and tag getters.
 */
package com.telneria.xxf.mainFunctionModule.basics

import android.content.Context

import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.jurisdiction.entry.JurisdctionDetailsItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils

/**
 * <pre>
 *     desc   : 功能模块基类
 * </pre>
 */
abstract class FunctionBasePresenter<V : FunctionBaseView<*>> : BasePresenter<V>() {

    /**
     * Stays null until init is called, and init also accepts null.
     */
    protected var mContext: Context? = null
    open fun init(context: Context?) {
        this.mContext = context
    }

    /**
     * 下拉刷新标记
     */
    protected var mRefreshTag = "CREATE_IM_TYPE"

    /**
     * 上拉加载标记
     */
    protected var mLoadMoreTag = "RELOADE_IM_TYPE"

    /**
     * 更新标记
     */
    protected var mUpDataTag = "CRM_UP_DATA_TAG"

    /**
     * 测试标记
     */
    protected var mTestTag = "CRM_GET_TEST"

    /**
     * 请求权限标记
     */
    protected var mJurisdictionType = "CRM_REQUEST_JURISDICTION_TYPE"


    /**
     * 页码
     */
    protected var pageNumber = 1

    /**
     * 页容量
     */
    protected var pageSize = 20

    /**
     * Default success hook is a no-op, so subclasses must override it to receive data.
     */
    open fun onDataSuccess(id: String?, data: Any?) {
    }

    /**
     * These getters are open so a subclass can report different tags; the defaults are the
     * protected strings above.
     */
    open fun getJurisdictionType() = mJurisdictionType
    open fun getRefreshTag() = mRefreshTag
    open fun getLoadMoreTag() = mLoadMoreTag
    open fun getUpDataTag() = mUpDataTag

    open fun onRequestFailed(id: String?, exception: CommonException?) {
    }

    open fun onBusinessFailed(id: String?, code: Int?, message: String?) {
        // The code is checked before the tag. For example, id equal to mJurisdictionType with code
        // 10006 shows the abnormal page, not the no-permission page. A null code skips straight to
        // the tag check.
        when (code) {
            10006 -> {
                //异常页
                mView?.startToAbnormal()
                return
            }
            10401 -> {
                //无权限
                mView?.startToNullJurisdiction()
                return
            }
        }

        // This compares against the field, not getJurisdictionType(), so overriding that getter
        // does not change this check.
        if (id == mJurisdictionType) {
            mView?.startToNullJurisdiction()
        }
    }

    fun getJurisdctionList(tag: String) {
        // The list request sends only the fields seeded from
        // BaseFunctionRequestParametersBean(true), with no extra keys.
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        getRequest(
            tag,
            "",
            CRMApiUrl.CRM_JURISDCTION_LIST,
            map,
            JurisdctionDetailsItem::class.java
        )
    }

    fun getJurisdctionDetails(
        tag: String = "",
        id: String = "",
        moduleType: Int = 1,
        mTeamIds: String = ""
    ) {
        // With the defaults, empty businessId and teamId are sent, and businessType is derived
        // from moduleType 1 by CRMDataUtils.getModuleRequestType.
        val map: MutableMap<String, Any?> = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map.let {
            it.put("businessId", id)
            it.put("teamId", mTeamIds)
            it.put("businessType", CRMDataUtils.getModuleRequestType(moduleType))
        }
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_JURISDCTION_DETAILS,
            map,
            JurisdctionDetailsItem::class.java
        )
    }

    fun getSysMenuTeamPermission(
        tag: String = "",
        id: String = "",
        moduleType: Int = 1,
        mTeamIds: String = ""
    ) {
        val map: MutableMap<String, Any?> = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map.let {
            it.put("businessId", id)
            it.put("teamId", mTeamIds)
            it.put("businessType", CRMDataUtils.getModuleRequestType(moduleType))
        }
        // Builds the same map as getJurisdctionDetails; only the endpoint differs.
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_SYS_MENU_TEAM_PERMISSION,
            map,
            JurisdctionDetailsItem::class.java
        )
    }

    fun getAppSysMenuFollowMenuList(
        tag: String = "",
        id: String = ""
    ) {
        val map: MutableMap<String, Any?> = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map.let {
            // Only followId is added on top of the seeded fields.
            it.put("followId", id)
        }
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_SYS_MENU_FOLLOW_MENU_LIST,
            map,
            JurisdctionDetailsItem::class.java
        )
    }

    fun getTest() {
        // Uses mTestTag, so the result comes back under that tag.
        getTest(mTestTag)
    }

    fun getTest(tag: String) {
        // Unlike the other requests, the full address goes in the second argument with an empty
        // endpoint, and getNewMap is used, so none of the BaseFunctionRequestParametersBean fields
        // are sent.
        getRequest(
            tag,
            "http://testapi.example/general/system/dict/get?type=clues_responsible",
            "",
            getNewMap(),
            SystemDictGetItem::class.java
        )
    }
}
