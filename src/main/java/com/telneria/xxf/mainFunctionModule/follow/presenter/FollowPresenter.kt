/*
 * Builds the request parameters for follow-up record screens and sends each one through the
 * request helpers inherited from FunctionBasePresenter: getRequest, postStirngRequest and
 * deleteStirngRequest. The operations cover the dictionary lookup, paged lists, detail, add and
 * delete, comments and replies, likes, favorites and team visit tracks. Every method starts from a
 * fresh map from getNewMap, or from getNewExtraMap wrapping a BaseFunctionRequestParametersBean
 * flag, fills in its keys and makes exactly one request call. The first argument of each call is a
 * tag: it is either a caller-supplied value or the URL constant itself. The constant stays
 * unformatted even when an id is substituted into the actual URL. The three toggle methods choose
 * between the add call and the cancel call from the state the caller reports as current.
 */
package com.telneria.xxf.mainFunctionModule.follow.presenter

import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.basics.FunctionBasePresenter
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonItem
import com.telneria.xxf.mainFunctionModule.currency.entry.CommentRemindUsersItem
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordAddItem
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordCommentCommentPageItem
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGetDetailItem
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGetPageListItem
import com.telneria.xxf.mainFunctionModule.follow.entry.AppFollowRecordGoodGetRecordGoodListItem
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowRelatedBusinessItem
import com.telneria.xxf.mainFunctionModule.follow.entry.FollowVisitTrackItem
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem
import com.telneria.xxf.mainFunctionModule.utils.CRMDataUtils

class FollowPresenter : FunctionBasePresenter<FunctionBaseView<*>>() {

    /**
     * Sends a GET with the single key type set to "followType", using the same constant as both
     * tag and URL, and expects a SystemDictGetItem response.
     */
    fun getAppSystemDictGetList() {
        val requestMap = getNewMap()
        requestMap[ "type" ] = "followType"
        getRequest(CRMApiUrl.CRM_SYSTEM_DICT_GET , "" , CRMApiUrl.CRM_SYSTEM_DICT_GET , requestMap , SystemDictGetItem::class.java)
    }

    /**
     * 跟进记录列表
     */
    fun getAppFollowRecordGetPageList(
            tag: String = CRMApiUrl.CRM_APP_FOLLOW_RECORD_GET_PAGE_LIST,
            pageNumber: Int,
            pageSize: Int,
            businessId: String? = "",
            businessType: String? = "",
            teamId: String? = "",
            dataRange: String? = "",
            followTypes: ArrayList<String>? = null,
            content: String? = "",
            hasIndex: Boolean? = false,
            isFailed: Boolean? = true
    ) {

        // The isFailed flag defaults to true and is wrapped in BaseFunctionRequestParametersBean
        // for getNewExtraMap. Other methods either pass a fixed true here or use getNewMap
        // instead.
        val requestMap = getNewExtraMap(BaseFunctionRequestParametersBean(isFailed))
        // Optional filters are added only when non-blank, so null, "" and whitespace-only values
        // all leave the key out of the request.
        if (!businessType.isNullOrBlank()) {
            requestMap[ "businessType" ] = businessType
        }

        if (!businessId.isNullOrBlank()) {
            requestMap[ "businessId" ] = businessId
        }
        requestMap[ "pageNum" ] = pageNumber
        requestMap[ "pageSize" ] = pageSize

        // teamId is honoured only when businessType is exactly "customer"; for any other type, or
        // a null type, a supplied teamId is dropped.
        if (businessType == "customer") {
            if (!teamId.isNullOrBlank()) {
                requestMap[ "teamId" ] = teamId
            }
        }

        if (!content.isNullOrBlank()) {
            requestMap[ "content" ] = content
        }
        // dataRange is always sent, and a null or blank value becomes "0". For example, null gives
        // "0" and "2" stays "2".
        requestMap[ "dataRange" ] = if (dataRange.isNullOrBlank()) "0" else dataRange

        // An empty followTypes list is treated like null and the key is left out; a non-empty list
        // is put into the map unchanged.
        if (followTypes != null && followTypes.isNotEmpty()) {
            requestMap[ "followTypes" ] = followTypes
        }
        // hasIndex is always put, defaulting to false. Because the parameter is nullable, an
        // explicit null from the caller is put as null.
        requestMap[ "hasIndex" ] = hasIndex

        // The tag defaults to the list URL constant, but callers may pass their own tag while the
        // URL stays fixed.
        postStirngRequest(tag , "" , CRMApiUrl.CRM_APP_FOLLOW_RECORD_GET_PAGE_LIST , requestMap , AppFollowRecordGetPageListItem::class.java)
    }

    /**
     * 评论获取评论列表
     */
    fun getAppFollowRecordCommentCommentPage(tag: String, pageNumber: Int, pageSize: Int, recordId: String) {

        // Unlike the reply list below, the top-level comment page always uses the extra map with a
        // true flag, and it is keyed by the follow record id.
        val requestMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        requestMap[ "recordId" ] = recordId
        requestMap[ "pageNum" ] = pageNumber
        requestMap[ "pageSize" ] = pageSize

        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_COMMENT_PAGE,
            requestMap,
            AppFollowRecordCommentCommentPageItem::class.java
        )
    }

    /**
     * 评论获取评论回复列表
     */
    fun getAppFollowRecordCommentCommentChildPage(tag: String, pageNumber: Int, pageSize: Int, startId: String) {

        // Replies are fetched with a plain map, and the startId argument is sent under the key
        // mainCommentId. The response uses the same AppFollowRecordCommentCommentPageItem type as
        // the top-level page.
        val requestMap = getNewMap()
        requestMap[ "mainCommentId" ] = startId
        requestMap[ "pageNum" ] = pageNumber
        requestMap[ "pageSize" ] = pageSize

        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_COMMENT_CHILD_PAGE,
            requestMap,
            AppFollowRecordCommentCommentPageItem::class.java
        )
    }

    /**
     * 删除评论
     */
    fun getAppFollowRecordCommentDelete(id: String) {

        val requestMap = getNewMap()
        // The comment id is substituted into the URL format constant, and the body map carries no
        // keys. The tag is the raw constant, so every delete shares one tag whatever the id is.
        postStirngRequest(CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_DELETE , "" , String.format(CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_DELETE , id) , requestMap , CommonItem::class.java)
    }

    /**
     * isGood is the comment's current liked state: true calls the cancel method and false calls
     * the like method. The second call resolves to the one-argument String overload below, not to
     * this method.
     */
    fun getAppFollowRecordCommentGoodCommentGood(isGood: Boolean , id: String) {

        if (isGood) {
            getAppFollowRecordCommentGoodCommentGoodCancel(id)
        } else {
            getAppFollowRecordCommentGoodCommentGood(id)
        }

    }

    /**
     * 评论点赞
     */
    fun getAppFollowRecordCommentGoodCommentGood(id: String) {
        // The comment id goes only into the formatted URL, and the body map is left empty.
        val requestMap = getNewMap()
        postStirngRequest(
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_GOOD_COMMENT_GOOD ,
            "" ,
            String.format(
                CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_GOOD_COMMENT_GOOD ,
                id
            ) , requestMap , CommonItem::class.java
        )
    }

    /**
     * 取消评论点赞
     */
    fun getAppFollowRecordCommentGoodCommentGoodCancel(id: String) {
        // This is the mirror of the like call, using the cancel URL constant as both tag and
        // format string.
        val requestMap = getNewMap()
        postStirngRequest(
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_GOOD_COMMENT_GOOD_CANCEL ,
            "" ,
            String.format(
                CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_GOOD_COMMENT_GOOD_CANCEL ,
                id
            ) , requestMap , CommonItem::class.java
        )
    }

    /**
     * 添加跟进
     */
    fun getAppFollowRecordAdd(
        businessId: String,
        businessType: String,
        followDate: String,
        followType: String,
        address: String,
        latitude: String,
        longitude: String,
        content: String,
        imageUrls: ArrayList<String>,
        mPunchInRecordId: String,
        teamIds: ArrayList<String>,
        remindUsers: ArrayList<CommentRemindUsersItem>,
        relationBusinessList: ArrayList<FollowRelatedBusinessItem.Bean>,
        visitTraceRecordVO: ArrayList<FollowVisitTrackItem.Bean>? = null
    ) {

        // A plain map is used, and platform is hard-coded to "android" for every follow record
        // added from here.
        val requestMap = getNewMap()
        requestMap[ "businessId" ] = businessId
        requestMap[ "businessType" ] = businessType
        requestMap[ "platform" ] = "android"
        requestMap[ "followDate" ] = followDate
        requestMap[ "followType" ] = followType
        requestMap[ "address" ] = address
        requestMap[ "latitude" ] = latitude
        requestMap[ "longitude" ] = longitude

        requestMap[ "content" ] = content
        // The image list is passed through CRMDataUtils.mergeFileName before it is put, so the
        // server receives that result rather than the list itself.
        requestMap[ "imageUrls" ] = CRMDataUtils.mergeFileName(imageUrls)

        requestMap[ "remindUsers" ] = remindUsers
        requestMap[ "signId" ] = mPunchInRecordId
        // An empty teamIds list is replaced with the one-element list ["-1"], while a non-empty
        // list is sent unchanged. For example, [] becomes ["-1"] and ["7"] stays ["7"].
        requestMap[ "teamIds" ] = teamIds.ifEmpty {
            arrayListOf("-1")
        }
        requestMap[ "relationBusinessList" ] = relationBusinessList
        // The key is always put, even when visitTraceRecordVO is null, its default; note that the
        // key name is the plural visitTraceRecordVOs.
        requestMap[ "visitTraceRecordVOs" ] = visitTraceRecordVO

        postStirngRequest(
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_ADD,
            "",
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_ADD,
            requestMap,
            AppFollowRecordAddItem::class.java
        )
    }

    /**
     * 跟进详情
     */
    fun getAppFollowRecordGetDetail(tag: String, mId: String) {
        val requestMap = getNewExtraMap(BaseFunctionRequestParametersBean(true))
        // The record id is substituted into the detail URL with Kotlin's String.format extension,
        // and the request is a GET that carries the extra map with a true flag.
        getRequest(tag , "" , CRMApiUrl.CRM_APP_FOLLOW_RECORD_GET_DETAIL.format(mId) , requestMap , AppFollowRecordGetDetailItem::class.java)

    }

    /**
     * 获取点赞列表
     */
    fun getAppFollowRecordGoodGetRecordGoodList(tag: String, mId: String) {
        val requestMap = getNewMap()
        // The record id goes into the URL and the map carries no keys; the response is the like
        // list of that record.
        getRequest(
            tag , "" , CRMApiUrl.CRM_APP_FOLLOW_RECORD_GOOD_GET_RECORD_GOOD_LIST.format(mId) , requestMap , AppFollowRecordGoodGetRecordGoodListItem::class.java)
    }

    /**
     * 跟进记录删除
     */
    fun appFollowRecordDelete(mId: String? = "", businessType: String? = "", businessId: String? = "", teamId: String? = "") {
        // Every parameter is optional and each key is added only when non-blank, so calling with
        // all defaults posts an empty map.
        val requestMap = getNewMap()

        if (!mId.isNullOrBlank()) {
            requestMap[ "id" ] = mId
        }
        if (!businessType.isNullOrBlank()) {
            requestMap[ "businessType" ] = businessType
        }
        if (!businessId.isNullOrBlank()) {
            requestMap[ "businessId" ] = businessId
        }

        // For customer records the team id is sent as customerTeamId, unlike the teamId key used
        // by the list request, and it is dropped for any other business type.
        if (businessType == "customer") {
            if (!teamId.isNullOrBlank()) {
                requestMap[ "customerTeamId" ] = teamId
            }
        }

        postStirngRequest(
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_REMOVE,
            "",
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_REMOVE,
            requestMap,
            CommonItem::class.java
        )
    }

    /**
     * isGood is the record's current liked state: true removes the like and false adds one.
     */
    fun getAppBussinessGood(isGood: Boolean, mId: String) {

        if (isGood) {
            getAppBussinessGoodDelete(mId)
        } else {
            getAppBussinessGoodAdd(mId)
        }
    }

    /**
     * 跟进记录点赞
     */
    fun getAppBussinessGoodAdd(mId: String) {
        val requestMap = getNewMap()
        postStirngRequest(
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_GOOD_RECORD_GOOD ,
            "" ,
            String.format(
                CRMApiUrl.CRM_APP_FOLLOW_RECORD_GOOD_RECORD_GOOD ,
                mId
            ) , requestMap , CommonItem::class.java
        )
    }

    /**
     * 取消跟进记录点赞
     */
    fun getAppBussinessGoodDelete(mId: String) {
        val requestMap = getNewMap()
        postStirngRequest(
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_GOOD_RECORD_GOOD_CANCEL ,
            "" ,
            String.format(
                CRMApiUrl.CRM_APP_FOLLOW_RECORD_GOOD_RECORD_GOOD_CANCEL ,
                mId
            ) , requestMap , CommonItem::class.java
        )
    }

    /**
     * isFavorite is the record's current state: true calls the delete request and false calls the
     * add request.
     */
    fun getAppBussinessCollect(isFavorite: Boolean, mId: String) {
        if (isFavorite) {

            getAppBussinessCollectDelete(mId)
        } else {

            getAppBussinessCollectAdd(mId)
        }
    }

    /**
     * 添加收藏
     */
    fun getAppBussinessCollectAdd(mId: String) {
        val requestMap = getNewMap()
        // bussinessType is fixed at "2" here and in the delete method, and this postStirngRequest
        // overload takes no empty-string argument between the tag and the URL.
        requestMap[ "bussinessType" ] = "2"
        requestMap[ "id" ] = mId
        postStirngRequest(
            CRMApiUrl.CRM_COLLECT_ADD,
            CRMApiUrl.CRM_COLLECT_ADD,
            requestMap,
            CommonItem::class.java
        )
    }

    /**
     * 取消收藏
     */
    fun getAppBussinessCollectDelete(mId: String) {
        val requestMap = getNewMap()

        requestMap[ "bussinessType" ] = "2"
        requestMap[ "id" ] = mId

        // Removing a favorite sends the same two keys as adding one, but through
        // deleteStirngRequest instead of a POST.
        deleteStirngRequest(
            CRMApiUrl.CRM_COLLECT_DELETE,
            CRMApiUrl.CRM_COLLECT_DELETE,
            requestMap,
            CommonItem::class.java
        )
    }

    /**
     *  跟进评论
     */
    fun getAppFollowRecordCommentComment(
        mId: String,
        content: String,
        imageUrls: ArrayList<String>,
        remindUsers: ArrayList<CommentRemindUsersItem>,
        toCommentId: String
    ) {
        // toCommentId is always sent as given, together with the record id, content, the merged
        // image names and the users to remind; platform is fixed at "android".
        val requestMap = getNewMap()

        requestMap[ "followRecordId" ] = mId
        requestMap[ "platform" ] = "android"
        requestMap[ "content" ] = content
        requestMap[ "imageUrls" ] = CRMDataUtils.mergeFileName(imageUrls)

        requestMap[ "remindUsers" ] = remindUsers
        requestMap[ "toCommentId" ] = toCommentId

        postStirngRequest(
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_COMMENT,
            "",
            CRMApiUrl.CRM_APP_FOLLOW_RECORD_COMMENT_COMMENT,
            requestMap,
            CommonItem::class.java
        )
    }

    /**
     *  获取团队成员拜访轨迹
     */
    fun appTeamRouteListVisitTrack(tag: String, date: String?, endDate: String?) {
        // date and endDate are put as given, including null, and the response is parsed as
        // FollowVisitTrackItem under the caller's tag.
        val requestMap = getNewMap()

        requestMap[ "date" ] = date
        requestMap[ "endDate" ] = endDate

        postStirngRequest(
            tag,
            "",
            CRMApiUrl.CRM_APP_TEAM_ROUTE_LIST_VISIT_TRACK,
            requestMap,
            FollowVisitTrackItem::class.java
        )
    }

}
