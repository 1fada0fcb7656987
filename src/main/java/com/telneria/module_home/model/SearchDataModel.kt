/*
 * Holds one search result row for Gson parsing, with fields for hotels, shops, templates, approval
 * processes and contacts side by side, most tied to JSON keys through SerializedName. Display
 * state such as position, tips and segment titles lives in mutable body properties, and
 * getChannelName maps the numeric channel_id to one of the channel label constants.
 */
package com.telneria.module_home.model

import com.telneria.module_home.model.search.HotelCheckPrice
import com.telneria.module_home.model.search.HotelDailyLowPrice
import com.telneria.module_home.model.search.HotelPictures
import com.telneria.module_home.model.search.HotelScoreInfo
import com.telneria.module_home.model.search.TemplateData
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a property typed as non-null can still hold null when its
 * key is missing from the JSON.
 */
data class SearchDataModel(
    @SerializedName("custom_price")
    val customPrice: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("sku_name")
    val skuName: String,
    val id: String,
    @SerializedName("channel_id")
    val channelId: Int,
    @SerializedName("ScoreInfo")
    val scoreInfo: HotelScoreInfo?,
    val primaryId: String?,
    @SerializedName("HotelName")
    val hotelName: String,
    @SerializedName("Pictures")
    val pictures: List<HotelPictures>?,
    @SerializedName("DailyLowPrice")
    val dailyLowPrice: List<HotelDailyLowPrice>?,
    @SerializedName("HotelFeatures")
    val hotelFeatures: List<String>?,
    @SerializedName("StarRating")
    val startRating: String?,
    @SerializedName("check_in_price")
    val checkInPrice: HotelCheckPrice?,

    val shopId: String?,
    val shopName: String,
    val perConsumAmount: String,
    val levelNum: Int,
    val shopLogo: String,
    val distance: String?,
    val districtName: String?,
    val secondClassifyName: String?,

    val template: List<TemplateData>?,

    @SerializedName("custom_mark")
    val customMark: String,
    @SerializedName("createtime")
    val createTime: String,
    @SerializedName("report_name")
    val reportName: String,
    val username: String,
    val emergency: String?,
    val avatar: String,
    @SerializedName("process_id")
    val processId: String,
    val innerLink: InnerLink,
    @SerializedName("apply_user_name")
    val applyUserName: String,
    @SerializedName("process_name")
    val processName: String,
    @SerializedName("part_content")
    val partContent: String?,
    @SerializedName("apply_time")
    val applyTime: String,
    @SerializedName("process_state")
    val processState: String,

    val userName: String?,
    val phoneNumber: String?,
    val compName: String?, //名称
    val positionName: String?,
    val userId: String?
) {
    // This data class has no no-arg constructor, so Gson builds it without running any
    // constructor; these initial values then do not apply, and they hold only for instances
    // created in Kotlin.
    var moduleCode: String = ""
    var businessApplyUrl: String = ""
    var approvalUrl: String = ""
    var reportUrl: String = ""
    var shopCardType: Int = 1
    var shopPositionType: Int = 1;
    var position = 0
    var tips = ""
    var segmentTitle = ""

    //是否从常用联系人跳转
    var isFromCommonContact: Boolean = false
        // The setter is private, so only code inside this class can change the flag.
        private set

    // TYPE_SEGMENT_TITLE is -1, which keeps it apart from the positive type codes 1 to 4.
    companion object {
        const val TYPE_NORMAL_ITEM = 1
        const val TYPE_NO_DATA = 2
        const val TYPE_TIPS = 3
        const val TYPE_NO_MORE = 4
        const val TYPE_SEGMENT_TITLE = -1


        /**
         * Position codes run from 1 to 4, with POSITION_ALL as the fourth value.
         */
        const val POSITION_TOP = 1
        const val POSITION_MIDDLE = 2
        const val POSITION_BOTTOM = 3
        const val POSITION_ALL = 4

        /**
         * These labels are the values getChannelName returns.
         */
        const val TAO_BAO = "淘宝"          //渠道  0 自营   1 京东    2 唯品会  3 薪商城wy 4途虎 5小米 6苏宁 7宴请 8本地生活 9顺丰优选  10饿了么  11第三方  12领先未来 53薪公务用车
        const val JING_DONG = "京东"
        const val WPH = "唯品会"
        const val XSC = "薪商城wy"
        const val TH = "途虎"
        const val XM = "小米"
        const val SN = "苏宁"
        const val YQ = "宴请"
        const val BDSH = "本地生活"
        const val SFYX = "顺丰优选"
        const val ELM = "饿了么"
        const val DSF = "第三方"
        const val LXWL = "领先未来"
        const val ZY = "自营"
        const val XGWYC = "薪公务用车"
    }


    //0 自营   1 京东    2 唯品会  3 薪商城wy 4途虎 5小米 6苏宁 7宴请 8本地生活 9顺丰优选  10饿了么  11第三方  12领先未来 53薪公务用车，其余为淘宝
    fun getChannelName() = when (channelId) {
        // For example, channelId 53 returns XGWYC, while 99 or any unlisted id such as 20 falls
        // through to TAO_BAO.
        0 -> ZY
        1 -> JING_DONG
        2 -> WPH
        3 -> XSC
        4 -> TH
        5 -> XM
        6 -> SN
        7 -> YQ
        8 -> BDSH
        9 -> SFYX
        10 -> ELM
        11 -> DSF
        12 -> LXWL
        53 -> XGWYC
        99 -> TAO_BAO
        else -> TAO_BAO
    }
}
