/*
 * Card-book presenter that builds a parameter map for each call and sends it under a CRMApiUrl
 * constant, which also serves as the request tag the view's callbacks compare against. allList and
 * getSearchList share the list tag and differ only by the condition key, so the search fragment
 * treats both results the same way. The detail and delete calls keep the bare constant as the tag
 * while appending the card id to the URL, so a callback can match the tag without knowing the id.
 * Create and update turn a map of field items into a list of field-value DTOs; update also sends
 * the card id.
 */
package com.telneria.xxf.mainTab.mine.subCardcase.present

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity
import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter
import com.draredex.baselibrary.framework.mvp.view.IBaseView
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizCardFieldItem
import com.telneria.xxf.mainTab.mine.subCardcase.entry.BizcardfieldEntry
import com.telneria.xxf.mainTab.mine.subCardcase.entry.CardNewParamtes
import com.telneria.xxf.mainTab.mine.subCardcase.entry.PhonekookDetailsEntry
import com.telneria.xxf.mainTab.mine.subCardcase.entry.PhonekookEntry

/**
 * 通讯录presenter
 */
class PhonekookPresent : BasePresenter<IBaseView<*>>() {

    /**
     * 全部联系人
     */
    fun allList() {
        val map = newMap
        postStirngRequest(CRMApiUrl.CRM_BIZCARD_LIST, map, PhonekookEntry::class.java)
    }

    /**
     * 搜索联系人
     */
    fun getSearchList(condition: String) {
        val map = newMap
        // The server-side filter; the fragment never calls this with an empty string.
        map["condition"] = condition
        postStirngRequest(CRMApiUrl.CRM_BIZCARD_LIST, map, PhonekookEntry::class.java)
    }


    /**
     * 联系人详情
     */
    fun getDetail(id: String) {
        val map = newMap
        // With id "42", the request goes to the detail URL plus "/42", but the tag stays the plain
        // detail constant.
        getRequest(CRMApiUrl.CRM_BIZCARD_DETAIL, CRMApiUrl.CRM_BIZCARD_DETAIL + "/" + id, map, PhonekookDetailsEntry::class.java)
    }

    /**
     * 可用的名片字段列表
     */
    fun listBusinessCardField() {
        val map = newMap
        // Asks only for fields flagged as available.
        map["isAvailable"] = 1
        getRequest(CRMApiUrl.CRM_BIZCARD_LISTBUSINESSCARDFIELD, map, BizcardfieldEntry::class.java)
    }


    /**
     * 创建名片
     */
    fun addbizCard(mPhonekookMap: HashMap<String, BizCardFieldItem>) {
        val map = newMap
        val list = ArrayList<CardNewParamtes>()
        // Only the map values are sent, so the keys never reach the server; the order follows
        // HashMap iteration order.
        for (item in mPhonekookMap.values) {
            list.add(CardNewParamtes(item.code, item.id, item.fieldValue))
        }
        map["bizCardFieldValueDTOList"] = list
        postStirngRequest(CRMApiUrl.CRM_BIZCARD_ADDBIZCARD, map, BaseEntity::class.java)
    }

    /**
     * 修改名片
     */
    fun updateBizCard(mPhonekookMap: HashMap<String, BizCardFieldItem>,bizcardId:String) {
        val map = newMap
        val list = ArrayList<CardNewParamtes>()
        for (item in mPhonekookMap.values) {
            // Unlike create, each update entry also carries bizcardFieldId.
            list.add(CardNewParamtes(item.bizcardFieldId, item.code, item.id, item.fieldValue))
        }
        map["bizCardFieldValueDTOList"] = list
        // The card id goes in the request body, not the path, and the call is a PUT.
        map["id"] = bizcardId
        putStirngRequest(CRMApiUrl.CRM_BIZCARD_UPDATEBIZCARD, map, BaseEntity::class.java)
    }

    /**
     * 删除名片
     */
    fun deleteBusinessCard(id: String) {
        val map = newMap
        // Same tag-versus-URL split as getDetail: the tag is the bare delete constant, which is
        // what the search fragment matches on.
        deleteStirngRequest(CRMApiUrl.CRM_BIZCARD_DELETEBIZCARD, CRMApiUrl.CRM_BIZCARD_DELETEBIZCARD + "/" + id, map, BaseEntity::class.java)
    }

}
