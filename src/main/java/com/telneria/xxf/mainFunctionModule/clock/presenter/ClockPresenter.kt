/*
 * Builds request parameter maps for follow-up check-ins and schedule check-ins, then hands them to
 * the inherited post and delete helpers. The response type is CommonItem, or the draft-list item
 * class for the draft list. Each method starts from a fresh map from newMap or getNewExtraMap,
 * adds its own keys and issues exactly one request. The view receives the result under the tag
 * passed as the first argument.
 */
package com.telneria.xxf.mainFunctionModule.clock.presenter

import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.clock.entry.FollowSignGetFollowSignDraftListItem
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean

class ClockPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {

    /**
     * 跟进打卡： 新增
     *
     * @param address   地址
     * @param imageUrl  图片地址
     * @param latitude  纬度
     * @param longitude 经度
     */
    fun appFollowSignAddFollowSign(
        address: String,
        imageUrl: String,
        latitude: String,
        longitude: String
    ) {
        val map = newMap
        map["address"] = address
        map["imageUrl"] = imageUrl
        map["latitude"] = latitude
        map["longitude"] = longitude
        //客户端标识
        map["platform"] = "android"
        // The endpoint constant is passed as both the tag and the URL, so the view receives the
        // response under the same constant that names the request.
        postStirngRequest(
            CRMApiUrl.CRM_APP_FOLLOW_SIGN_ADD_FOLLOW_SIGN,
            "",
            CRMApiUrl.CRM_APP_FOLLOW_SIGN_ADD_FOLLOW_SIGN,
            map,
            CommonItem::class.java
        )
    }

    /**
     * 新版本 日程打卡
     * @param scheduleId  日程id
     * @param address  地址
     * @param imageUrl 图片地址
     * @param latitude 纬度
     * @param longitude 经度
     * @param signDateTime 打卡时间
     */
    fun newSchedulePunch(
        scheduleId: String,
        address: String,
        imageUrl: String,
        latitude: String,
        longitude: String,
        signDateTime: String,
    ) {
        val map = newMap
        map["scheduleId"] = scheduleId
        map["address"] = address
        map["imageUrl"] = imageUrl
        map["latitude"] = latitude
        map["longitude"] = longitude
        // The caller's signDateTime is sent under the key createdTime, and unlike the follow-up
        // add, no platform key is added.
        map["createdTime"] = signDateTime
        postStirngRequest(
            CRMApiUrl.CRM_SCHEDULE_SCHEDULESGIN,
            map,
            CommonItem::class.java
        )
    }

    /**
     * 跟进打卡： 草稿箱
     */
    fun appFollowSignGetFollowSignDraftList(tag: String?, pageNumber: Int, pageSize: Int) {
        // Unlike the other methods, this map comes from getNewExtraMap with a flag of true. The
        // tag is the caller's, so the caller decides how the response is identified.
        val map = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        map["pageNum"] = pageNumber
        map["pageSize"] = pageSize
        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_FOLLOW_SIGN_GET_FOLLOW_SIGN_DRAFT_LIST,
            map,
            FollowSignGetFollowSignDraftListItem::class.java
        )
    }

    /**
     * 跟进打卡： 删除
     *
     * @param id 草稿箱id
     */
    fun appFollowSignDelFollowSign(id: String) {
        val map = newMap
        // The id goes into the path through String.format, not into the map, which gets no added
        // keys. The tag stays the unformatted constant, so every delete answers under one tag
        // whatever the id.
        val url: String = String.format(CRMApiUrl.CRM_APP_FOLLOW_SIGN_DEL_FOLLOW_SIGN, id)
        deleteStirngRequest(
            CRMApiUrl.CRM_APP_FOLLOW_SIGN_DEL_FOLLOW_SIGN,
            "",
            url,
            map,
            CommonItem::class.java
        )
    }
}
