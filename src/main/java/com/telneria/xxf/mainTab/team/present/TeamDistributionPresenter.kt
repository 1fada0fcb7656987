/*
 * Builds request bodies for the team distribution map and hands them to BasePresenter's request
 * helpers along with the entry class expected in reply. getListUserCount and getListRecordByPage
 * read the same filter state from TeamDistributionFilterFragment's companion fields: travel type,
 * checked subtypes, selected members, chosen areas and time range. They differ only in where user
 * ids come from and how the page is sized. Those shared fields are read at call time, so each body
 * reflects whatever the filter screen last stored there. The remaining three methods send single
 * lookups keyed by record or subtype number.
 */
package com.telneria.xxf.mainTab.team.present

import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter
import com.draredex.baselibrary.framework.mvp.view.IBaseView
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.BookCollectItem
import com.telneria.xxf.mainTab.team.TeamAreaFragment
import com.telneria.xxf.mainTab.team.TeamDistributionFilterFragment.Companion.mActualListSubList
import com.telneria.xxf.mainTab.team.TeamDistributionFilterFragment.Companion.mBookSelectedMap
import com.telneria.xxf.mainTab.team.TeamDistributionFilterFragment.Companion.mIsPlanSubListType
import com.telneria.xxf.mainTab.team.TeamDistributionFilterFragment.Companion.mPlanListSubList
import com.telneria.xxf.mainTab.team.TeamDistributionFilterFragment.Companion.mRequestTimeData
import com.telneria.xxf.mainTab.team.TeamDistributionFilterFragment.Companion.mTeamAreaDatas
import com.telneria.xxf.mainTab.team.entry.TeamAreaData
import com.telneria.xxf.mainTab.team.entry.TeamAreaParameter
import com.telneria.xxf.mainTab.team.entry.TeamDistributionDetailEntry
import com.telneria.xxf.mainTab.team.entry.TeamDistributionEntry
import com.telneria.xxf.mainTab.team.entry.TeamH5DetailEntry
import com.telneria.xxf.mainTab.team.entry.TeamListSubTypeEntry
import com.telneria.xxf.mainTab.team.entry.TeamMemberFilterEntry

/**
 * Holds no state of its own; every filter value comes from the imported companion fields or from
 * method arguments.
 */
class TeamDistributionPresenter : BasePresenter<IBaseView<*>>() {

    companion object {
        val FirstPageNum = 1
        /**
         * Used only by getListRecordByPage; getListUserCount sizes its single page by the number
         * of selected members instead.
         */
        val LoadePageSize = 300
        /**
         * ActualTravelType and PlanTravelType are the two values sent as "type", picked by
         * mIsPlanSubListType.
         */
        val ActualTravelType = 1
        val PlanTravelType = 2
    }

    /**
     * 分布地图加载地图列表人头数
     */
    fun getListUserCount() {
        // One fresh map per call, so keys from an earlier request never leak into this one.
        val jsonObject = getNewMap()

        jsonObject["type"] = if (mIsPlanSubListType) PlanTravelType else ActualTravelType
        // Takes the checked entries of whichever subtype list matches the travel type. If any
        // checked entry has an empty subType, only those empty values are sent. For example,
        // checked "", "a", "b" sends [""], checked "a", "b" sends ["a", "b"], and nothing checked
        // sends an empty list. distinct() compares entries, not strings, so two unequal entries
        // with empty subType still yield two "" values.
        val subTypes = if (mIsPlanSubListType) {
            val list = mPlanListSubList.filter {
                it.isCheck
            }
            val list2 = list.filter {
                it.subType == ""
            }
            if (list2.isNotEmpty()) {
                list2.distinct().map {
                    it.subType
                }
            } else {
                list.map {
                    it.subType
                }
            }
        } else {
            val list = mActualListSubList.filter {
                it.isCheck
            }
            val list2 = list.filter {
                it.subType == ""
            }
            if (list2.isNotEmpty()) {
                list2.distinct().map {
                    it.subType
                }
            } else {
                list.map {
                    it.subType
                }
            }
        }
        jsonObject["subTypes"] = subTypes

        // An empty selection map sends an empty list.
        val userIds = mBookSelectedMap.keys.toList()
        jsonObject["userIds"] = userIds

        // Only the first area is compared with the country placeholder. When it matches, or the
        // list is empty, "addressCodes" is left out entirely.
        if (!mTeamAreaDatas.isNullOrEmpty() && mTeamAreaDatas[0] != TeamAreaFragment.mUniqueCountryAreaData) {
            val list = mTeamAreaDatas.map {
                val jsonMap = TeamAreaParameter()
                // Walks up parent links to fill the higher codes. A region fills province from its
                // grandparent, city from its parent and area from itself. A level matching none of
                // the three branches yields a parameter with no codes set.
                when (it.addrLevel) {
                    TeamAreaData.ProvinceLevel -> {
                        jsonMap.provinceCode = it.code.toString()
                    }
                    TeamAreaData.CityLevel -> {
                        jsonMap.provinceCode = it.parent.code.toString()
                        jsonMap.cityCode = it.code.toString()
                    }
                    TeamAreaData.RegionLevel -> {
                        jsonMap.provinceCode = it.parent.parent.code.toString()
                        jsonMap.cityCode = it.parent.code.toString()
                        jsonMap.areaCode = it.code.toString()
                    }
                }

                jsonMap
            }
            jsonObject["addressCodes"] = list
        }

        // For a custom range, a start value X becomes "X 00:00:00" and an end value Y becomes "Y
        // 23:59:59", so both end days are covered in full. Preset ranges are sent exactly as
        // stored. A null or empty value leaves its key out.
        if (mRequestTimeData.isCustom) {
            if (!mRequestTimeData.startTime.isNullOrEmpty()) {
                jsonObject["startTime"] = "${mRequestTimeData.startTime} 00:00:00"
            }
            if (!mRequestTimeData.endTime.isNullOrEmpty()) {
                jsonObject["endTime"] = "${mRequestTimeData.endTime} 23:59:59"
            }
        } else {
            if (!mRequestTimeData.startTime.isNullOrEmpty()) {
                jsonObject["startTime"] = mRequestTimeData.startTime
            }
            if (!mRequestTimeData.endTime.isNullOrEmpty()) {
                jsonObject["endTime"] = mRequestTimeData.endTime
            }
        }

        jsonObject["pageNum"] = FirstPageNum
        // Page size equals the member count, so one page covers every selected member; with no
        // members selected this sends 0.
        jsonObject["pageSize"] = mBookSelectedMap.size

        postStirngRequest(
                CRMApiUrl.CRM_TEAMROUTE_LISTUSERCOUNT,
                jsonObject,
                TeamMemberFilterEntry::class.java
        )
    }

    /**
     * 分布地图加载地图列表覆盖用户行迹数
     */
    fun getListRecordByPage(
            tag: String?,
            pageNum: Int,
            teamMemberCheckedList: ArrayList<String>,
            isTeamMemberSearch: Boolean,
            teamMemberSearchList: ArrayList<String>,
            srcBookSelectedMembers: ArrayList<BookCollectItem>
    ) {
        val jsonObject = getNewMap()

        jsonObject["type"] = if (mIsPlanSubListType) PlanTravelType else ActualTravelType
        // Same subtype selection as in getListUserCount; the two copies must be kept in step.
        val subTypes = if (mIsPlanSubListType) {
            val list = mPlanListSubList.filter {
                it.isCheck
            }
            val list2 = list.filter {
                it.subType == ""
            }
            if (list2.isNotEmpty()) {
                list2.distinct().map {
                    it.subType
                }
            } else {
                list.map {
                    it.subType
                }
            }
        } else {
            val list = mActualListSubList.filter {
                it.isCheck
            }
            val list2 = list.filter {
                it.subType == ""
            }
            if (list2.isNotEmpty()) {
                list2.distinct().map {
                    it.subType
                }
            } else {
                list.map {
                    it.subType
                }
            }
        }
        jsonObject["subTypes"] = subTypes

        // The first matching source wins: checked members, then the search list whenever search
        // mode is on (even if that list is empty), then ids of the source book members, then the
        // shared selection keys. For example, with nothing checked, search off and two source
        // members, only those two ids are sent.
        val userIds =
                if (teamMemberCheckedList.isNotEmpty()) teamMemberCheckedList
                else if (isTeamMemberSearch) teamMemberSearchList
                else if (srcBookSelectedMembers.isNotEmpty()) srcBookSelectedMembers.map {
                    it.id
                } else mBookSelectedMap.keys.toList()

        jsonObject["userIds"] = userIds

        // Same area encoding as getListUserCount.
        if (!mTeamAreaDatas.isNullOrEmpty() && mTeamAreaDatas[0] != TeamAreaFragment.mUniqueCountryAreaData) {
            val list = mTeamAreaDatas.map {
                val jsonMap = TeamAreaParameter()
                when (it.addrLevel) {
                    TeamAreaData.ProvinceLevel -> {
                        jsonMap.provinceCode = it.code.toString()
                    }
                    TeamAreaData.CityLevel -> {
                        jsonMap.provinceCode = it.parent.code.toString()
                        jsonMap.cityCode = it.code.toString()
                    }
                    TeamAreaData.RegionLevel -> {
                        jsonMap.provinceCode = it.parent.parent.code.toString()
                        jsonMap.cityCode = it.parent.code.toString()
                        jsonMap.areaCode = it.code.toString()
                    }
                }

                jsonMap
            }
            jsonObject["addressCodes"] = list
        }

        if (mRequestTimeData.isCustom) {
            if (!mRequestTimeData.startTime.isNullOrEmpty()) {
                jsonObject["startTime"] = "${mRequestTimeData.startTime} 00:00:00"
            }
            if (!mRequestTimeData.endTime.isNullOrEmpty()) {
                jsonObject["endTime"] = "${mRequestTimeData.endTime} 23:59:59"
            }
        } else {
            if (!mRequestTimeData.startTime.isNullOrEmpty()) {
                jsonObject["startTime"] = mRequestTimeData.startTime
            }
            if (!mRequestTimeData.endTime.isNullOrEmpty()) {
                jsonObject["endTime"] = mRequestTimeData.endTime
            }
        }

        // The caller drives paging from FirstPageNum upward, 300 records per page.
        jsonObject["pageNum"] = pageNum
        jsonObject["pageSize"] = LoadePageSize

        // The caller's tag goes first, so responses for different pages or callers can be told
        // apart.
        postStirngRequest(
                tag,
                CRMApiUrl.CRM_TEAMROUTE_LISTRECORDBYPAGE,
                jsonObject,
                TeamDistributionEntry::class.java
        )
    }

    /**
     * 行迹详情
     */
    fun getRecordDetail(userId: String, recordId: String, recordType: Int) {
        // Sends only the three identifiers; none of the shared filter state is included.
        val jsonObject = getNewMap()
        jsonObject["userId"] = userId
        jsonObject["recordId"] = recordId
        jsonObject["recordType"] = recordType

        // The endpoint constant is passed twice, serving as both the tag and the address.
        postStirngRequest(
                CRMApiUrl.CRM_TEAMROUTE_GETRECORDDETAIL,
                CRMApiUrl.CRM_TEAMROUTE_GETRECORDDETAIL,
                jsonObject,
                TeamDistributionDetailEntry::class.java
        )
    }

    /**
     * 行迹 H5 详情地址
     */
    fun getAppOfficialCarUrl(userId: String, recordId: String, recordType: Int) {
        // Builds the same body as getRecordDetail but posts it to a different endpoint and expects
        // TeamH5DetailEntry back.
        val jsonObject = getNewMap()
        jsonObject["userId"] = userId
        jsonObject["recordId"] = recordId
        jsonObject["recordType"] = recordType

        postStirngRequest(
                CRMApiUrl.CRM_TEAMROUTE_GETAPPOFFICIALCARURL,
                CRMApiUrl.CRM_TEAMROUTE_GETAPPOFFICIALCARURL,
                jsonObject,
                TeamH5DetailEntry::class.java
        )
    }

    /**
     * 行迹类型子类
     */
    fun getListSubType(listSubType: Int) {
        // The number is appended to the endpoint in two forms: with no separator in the first
        // argument and after "/" in the second. For example, 2 gives the constant plus "2" and the
        // constant plus "/2". The third argument is passed as null.
        getRequest(
                CRMApiUrl.CRM_TEAMROUTE_LISTSUBTYPE + listSubType,
                CRMApiUrl.CRM_TEAMROUTE_LISTSUBTYPE + "/" + listSubType,
                null,
                TeamListSubTypeEntry::class.java
        )
    }
}
