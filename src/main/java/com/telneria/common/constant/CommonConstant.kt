/*
 * Holds the app's shared values as members of one Kotlin object: storage and intent keys, tab and
 * menu labels, search and server-type codes, card-module ids and a hotel tag table. Most members
 * are const val, which are inlined where they are used, so reading them never runs the object's
 * initialiser. The few plain val and var members are set once, on the first access to any of them.
 * That initialiser reads HttpUrlConfig.httpUrl, a system property and the external storage root,
 * so the first non-const access fixes those values for as long as the object lives.
 */
package com.telneria.common.constant

import android.os.Environment
import com.telneria.common.network.config.HttpUrlConfig
import java.io.File

/**
 * The non-const members are initialised top to bottom on the first access to any of them, so
 * CACHE_FOLLOW, hotelMap and the key values all depend on the same HttpUrlConfig and Environment
 * calls; if one of those throws, the object fails to initialise and later non-const reads fail as
 * well.
 */
object CommonConstant {

    /**
     * These values are Chinese display text rather than ASCII keys, and string comparison is by
     * value, so FOLLOW_VIDEO and TAB_VIDEO, which hold the same text, cannot be told apart once
     * compared.
     */
    const val FOLLOW_LANGUAGE = "语言"
    const val FOLLOW_DYNAMIC = "动态"
    const val FOLLOW_SHARE = "分享"
    const val FOLLOW_VIDEO = "视频"
    const val FOLLOW_WORK = "工作"
    const val FOLLOW_SEARCH_POPULAR_ATTENTION = "热门关注"
    const val FOLLOW_SEARCH_RED_MAN = "公司小红人"
    const val FOLLOW_SEARCH_SAME_DEPARTMENT = "同部门"
    const val FOLLOW_SEARCH_SAME_FUNCTION = "同职能"
    const val FOLLOW_SEARCH_SAME_PROJECT = "常联系"
    const val FOLLOW_SEARCH_WORK_CONTACTS = "工作往来多"
    const val TAB_FOLLOW = "follow"
    const val TAB_RECOMMEND = "recommend"

    /**
     * Each integer from 0 to 7 is used exactly once across these eight page values, but they are
     * not declared in numeric order: REPORT is 2, APPROVAL 3 and GOODS 4, so reading the list top
     * to bottom does not give the index sequence.
     */
    const val SEARCH_ALL_PAGE = 0
    const val SEARCH_CONTACTS_PAGE = 1
    const val SEARCH_APPROVAL_PAGE = 3
    const val SEARCH_BANQUET_PAGE = 7
    const val SEARCH_REPORT_PAGE = 2
    const val SEARCH_GOODS_PAGE = 4
    const val SEARCH_TRAVEL_PAGE = 5
    const val SEARCH_LIFE_PAGE = 6

    const val TAB_FETE = "fete"
    const val TAB_LOCAL_LIFE = "localLife"


    /**
     * A var with a private setter and no assignment inside the object, so outside code can only
     * read it. Unlike a const val, each read goes through the getter, and the first read
     * initialises the whole object.
     */
    var CACHE_FOLLOW = "cache_follow"
        private set
    var CACHE_RECOMMEND = "h_recommend"
        private set

    /**
     * Chinese display labels sit in the same group as the ASCII key TAB_REPORT, so code matching a
     * report tab must compare against the right kind of value.
     */
    const val TAB_REPORT_MINE = "我提交的"
    const val TAB_REPORT_OTHER = "他们汇报"
    const val TAB_REPORT = "report"
    //统计数据
    const val TAB_INFORMATION = "数据战报"
    //日志
    const val TAB_DIARY = "日志"
    const val TAB_SEND_GIFT = "送礼"

    const val TAB_FULI_VISITOR = "visitor"
    const val TAB_FULI_FINANCE = "wallet"
    const val TAB_RE_AND_EX = "xsz"

    const val TAB_CRM_E = "crm"

    const val TAB_HRM = "hrm"

    /**
     * Holds the same text as TAB_REIMBURSEMENT, so any match against one of them also matches the
     * other.
     */
    const val TAB_BAOXIAO = "reimbursement"

    const val TAB_E_MAIL = "mail"

    const val TAB_REIMBURSEMENT = "reimbursement"

    const val TAB_HATCH = "hatch"

    const val TAB_APPROVAL = "approval"

    const val TAB_CIRCLE = "圈子"

    const val TAB_TRAVEL = "travel"

    const val TAB_FWELFARE = "welfare"
    const val TAB_GATHERBUY = "gatherbuy"
    const val TAB_SHOP = "mall"
    const val TAB_EQUITY_MALL = "equityMall"
    //公车
    const val TAB_CAR = "officeCar"

    const val TAB_SMALL_VIDEO  = "小视频"
    const val TAB_VIDEO = "视频"
    const val TAB_HOT_SPOT = "hot"
    const val TAB_LIVE = ""
    const val TAB_AGENCY = ""
    const val TAB_CLASS = "报道"
    const val TAB_GOOD_THINGS = "好物"

    const val TAB_APPROVE_1 = "待我审批"
    const val TAB_APPROVE_2 = "我已审批"


    /**
     * Two logout kinds, 1 and 2, kept as Ints so they can be compared with == against a received
     * reason code.
     */
    const val APP_LOGOUT = 1
    const val SINGLE_SIGN_ON_LOGOUT = 2

    const val COMPANY_NAME = "company_name"
    const val APPName = "app_name"

    /**
     * These are String codes, not Ints: IMG_CHECK is "2" and MESSAGE_CHECK is "1", so an Int 2
     * must be turned into "2" with toString() before it can match.
     */
    const val IMG_CHECK = "2"
    const val MESSAGE_CHECK = "1"


    const val OFFICESEAL_TICKET = "ticket"
    const val OFFICESEAL_TYPE = "type"

    const val ARTICLE_ID = "articleId"

    /**
     * 请求位置code值
     */
    const val REQUEST_LOCATION_CODE = 333

    /**
     * 第一次进入APP查询弹框
     */
    const val XQC_PERMISSION_CHECKED_LAST_TIME_MILLIS =
            "xqc_permission_checked_last_time_millis"

    /**
     * 第一次进入APP查询通知栏开关弹框
     */
    const val XQC_PERMISSION_CHECKED_NOTIFICATION = "xqc_permission_checked_notification"

    /**
     * 第一个查询写入存储文件系统的权限弹框
     */
    const val XQC_PERMISSION_EXAMINE_STORAGE_LAST_TIME_MILLIS =
            "xqc_permission_examine_storage_last_time_millis"
    /**
     * 搜索页面页参
     */
    const val PAGE_SIZE = 10//每页数据量
    /**
     * Search type keys sent as plain strings; SEARCH_TRAVEL holds the same "travel" as TAB_TRAVEL,
     * so the two match interchangeably.
     */
    const val SEARCH_ALL = "all"
    const val SEARCH_REPORT = "ztReport"
    const val SEARCH_APP = "app"
    const val SEARCH_GOODS = "goods"
    const val SEARCH_CONTACT_PERSON = "contactPersonV5"
    const val SEARCH_KEYWORD = "searchKeyword"
    const val SEARCH_PROPOSE_TOOLS = "SearchProposeTools"
    const val SEARCH_POSITION = "searchPosition"
    const val SEARCH_LOCATION = "searchLocation"
    const val SEARCH_SHOW_HISTORY = "searchShowHistory"
    const val SEARCH_TRAVEL = "travel"
    const val SEARCH_LIFE = "life"
    const val SEARCH_BANQUET = "banquet"


    /**
     * Each server type is a family prefix and a number joined by a colon, for example
     * SERVE_TYPE_SDK_12 is "sdk:12". The galaxy family runs 1 to 3, sdk 1 to 62 without gaps and
     * gx 1 to 4, so splitting on ':' yields the family and its number.
     */
    const val SERVE_TYPE_GALAXY_1 = "galaxy:1"
    const val SERVE_TYPE_GALAXY_2 = "galaxy:2"
    const val SERVE_TYPE_GALAXY_3 = "galaxy:3"
    const val SERVE_TYPE_SDK_1 = "sdk:1"
    const val SERVE_TYPE_SDK_2 = "sdk:2"
    const val SERVE_TYPE_SDK_3 = "sdk:3"
    const val SERVE_TYPE_SDK_4 = "sdk:4"
    const val SERVE_TYPE_SDK_5 = "sdk:5"
    const val SERVE_TYPE_SDK_6 = "sdk:6"
    const val SERVE_TYPE_SDK_7 = "sdk:7"
    const val SERVE_TYPE_SDK_8 = "sdk:8"
    const val SERVE_TYPE_SDK_9 = "sdk:9"
    const val SERVE_TYPE_SDK_10 = "sdk:10"
    const val SERVE_TYPE_SDK_11 = "sdk:11"
    const val SERVE_TYPE_SDK_12 = "sdk:12"
    const val SERVE_TYPE_SDK_13 = "sdk:13"
    const val SERVE_TYPE_SDK_14 = "sdk:14"
    const val SERVE_TYPE_SDK_15 = "sdk:15"
    const val SERVE_TYPE_SDK_16 = "sdk:16"
    const val SERVE_TYPE_SDK_17 = "sdk:17"
    const val SERVE_TYPE_SDK_18 = "sdk:18"
    const val SERVE_TYPE_SDK_19 = "sdk:19"
    const val SERVE_TYPE_SDK_20 = "sdk:20"
    const val SERVE_TYPE_SDK_21 = "sdk:21"
    const val SERVE_TYPE_SDK_22 = "sdk:22"
    const val SERVE_TYPE_SDK_23 = "sdk:23"
    const val SERVE_TYPE_SDK_24 = "sdk:24"
    const val SERVE_TYPE_SDK_25 = "sdk:25"
    const val SERVE_TYPE_SDK_26 = "sdk:26"
    const val SERVE_TYPE_SDK_27 = "sdk:27"
    const val SERVE_TYPE_SDK_28 = "sdk:28"
    const val SERVE_TYPE_SDK_29 = "sdk:29"
    const val SERVE_TYPE_SDK_30 = "sdk:30"
    const val SERVE_TYPE_SDK_31 = "sdk:31"
    const val SERVE_TYPE_SDK_32 = "sdk:32"
    const val SERVE_TYPE_SDK_33 = "sdk:33"
    const val SERVE_TYPE_SDK_34 = "sdk:34"
    const val SERVE_TYPE_SDK_35 = "sdk:35"
    const val SERVE_TYPE_SDK_36 = "sdk:36"
    const val SERVE_TYPE_SDK_37 = "sdk:37"
    const val SERVE_TYPE_SDK_38 = "sdk:38"
    const val SERVE_TYPE_SDK_39 = "sdk:39"
    const val SERVE_TYPE_SDK_40 = "sdk:40"
    const val SERVE_TYPE_SDK_41 = "sdk:41"
    const val SERVE_TYPE_SDK_42 = "sdk:42"
    const val SERVE_TYPE_SDK_43 = "sdk:43"
    const val SERVE_TYPE_SDK_44 = "sdk:44"
    const val SERVE_TYPE_SDK_45 = "sdk:45"
    const val SERVE_TYPE_SDK_46 = "sdk:46"
    const val SERVE_TYPE_SDK_47 = "sdk:47"
    const val SERVE_TYPE_SDK_48 = "sdk:48"
    const val SERVE_TYPE_SDK_49 = "sdk:49"
    const val SERVE_TYPE_SDK_50 = "sdk:50"
    const val SERVE_TYPE_SDK_51 = "sdk:51"
    const val SERVE_TYPE_SDK_52 = "sdk:52"
    const val SERVE_TYPE_SDK_53 = "sdk:53"
    const val SERVE_TYPE_SDK_54 = "sdk:54"
    const val SERVE_TYPE_SDK_55 = "sdk:55"
    const val SERVE_TYPE_SDK_56 = "sdk:56"
    const val SERVE_TYPE_SDK_57 = "sdk:57"
    const val SERVE_TYPE_SDK_58 = "sdk:58"
    const val SERVE_TYPE_SDK_59 = "sdk:59"
    const val SERVE_TYPE_SDK_60 = "sdk:60"
    const val SERVE_TYPE_SDK_61 = "sdk:61"
    const val SERVE_TYPE_SDK_62 = "sdk:62"

    const val SERVE_TYPE_GX_1 = "gx:1"
    const val SERVE_TYPE_GX_2 = "gx:2"
    const val SERVE_TYPE_GX_3 = "gx:3"
    const val SERVE_TYPE_GX_4 = "gx:4"


    /**
     * Key strings for stored user fields. USER_TREATY is the only one whose value is upper case,
     * so reads and writes must both go through this constant for the keys to agree.
     */
    const val USER_TOKEN = "info_user_token"//Key-用户token
    const val USER_REFRESH_TOKEN = "info_user_refresh_token"
    const val USER_AVATAR = "user_avatar"//Key-用户头像
    const val USER_NAME = "user_name"//Key-用户名称
    const val USER_ID = "user_id"//Key-用户id
    const val USER_COMPANY = "user_company"//Key-公司名称
    const val USER_COMPANY_SELECTED = "user_company_selected"//Key-选择公司名称
    const val USER_GENDER = "user_gender"//Key-用户性别
    const val USER_PHONE = "phone_number"//Key-用户手机号
    const val USER_ID_CARD = "user_id_card"//Key-用户身份证号
    const val USER_TREATY = "USER_TREATY"
    const val USER_LABEL = "user_label"//Key-公司员工标签

    //错误码
    const val REFRESH_TOKEN_OVERDUE = 0

    /**
     * The key plus four Int values from 0 to 3; a stored value outside that range matches none of
     * them.
     */
    const val NETWOEK_ENVIRONMENT = "netwoek_environment"//Key-网络环境
    const val NETWOEK_ENVIRONMENT_ONLINE = 0 //网络环境-线上
    const val NETWOEK_ENVIRONMENT_TEST = 1 //网络环境-测试
    const val NETWOEK_ENVIRONMENT_DEV = 2   //网络环境-开发
    const val NETWOEK_ENVIRONMENT_BETA = 3   //网络环境-预发布


    const val HOME_SEARCH_HISTORY = "home_search_history"//首页搜索历史

    /**
     * CHANNEL is the String "4", not an Int, so it is compared and sent as text.
     */
    const val CHANNEL = "4"
    const val VERSION = "version"
    const val EVN = "evn"
    const val LOCAL_DATE = "local_date"
    const val DEVICE_TOKEN = "device_token"
    const val LOCATION_INFO = "lc_info"

    /**
     * Read once, when the object is first initialised, from whatever HttpUrlConfig.httpUrl is at
     * that moment. Reading a const val here does not initialise the object, but reading any of
     * these three or FEIL_PATH does. Changing httpUrl afterwards does not update these values.
     */
    // The backend stand-in (stubs/backend) sets "galaxy.backend.key" to its own public key.
    val PUBLIC_KEY_STR = System.getProperty("galaxy.backend.key") ?: HttpUrlConfig.httpUrl.publicKeyStr()
    /**
     * Reads the same system property as PUBLIC_KEY_STR, so when that property is set both fields
     * hold the same text. Only when the property is null do they differ, one taking publicKeyStr()
     * and the other publicKeyStrExt().
     */
    val PUBLIC_KEY_STR_EXT = System.getProperty("galaxy.backend.key") ?: HttpUrlConfig.httpUrl.publicKeyStrExt()
    /**
     * Unlike the two keys above, this has no system-property override: it always comes from
     * HttpUrlConfig.httpUrl at the moment the object is initialised.
     */
    val PUBLIC_CLIENT_ID = HttpUrlConfig.httpUrl.publicClientId()
    /**
     * The four package names share the ONLINE, TEST, DEV and BETA suffixes with the
     * NETWOEK_ENVIRONMENT values above.
     */
    const val PACKAGENAME_ONLINE = "com.telneria.xxp"
    const val PACKAGENAME_TEST = "com.telneria.xxp.test"
    const val PACKAGENAME_DEV = "com.telneria.xxp.dev"
    const val PACKAGENAME_BETA = "com.telneria.xxp.beta"
    /**
     * Built from the external storage root plus "office_documents", with a separator on both
     * sides. A root of /sdcard yields /sdcard/office_documents/, so callers can append a file name
     * directly. It is computed once, during object initialisation.
     */
    val FEIL_PATH =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + "office_documents" + File.separator

    const val SETTING_PASSWORD = "setting_password"//Key-用户密码
    const val REGISTER = "register"
    const val LOG_IN = "log_in"
    const val SHARE_URL = "shareUrl"

    const val IM_TICKET = "imket"
    /**
     * Chinese message text; any check against these values is an exact string comparison, so a
     * single differing character will not match.
     */
    const val PHONE_NOT_REGISTER = "此手机账号未开通"
    const val PASSWORD_THREE_ERROR_MESSAGE = "连续3次输错密码"
    const val PASSWORD_FIVE_ERROR_MESSAGE = "连续5次输错密码"

    /**
     * These token-expiry codes are Strings, while REFRESH_TOKEN_OVERDUE above is the Int 0, so the
     * two kinds of value are never equal to each other.
     */
    const val CODE_TOKEN_OVERDUE = "token过期"
    const val CODE_REFRESH_TOKEN_OVERDUE = "refreshToken过期"

    const val REFRESH_WEB_BUTTON = "refresh_web_botton"

    const val ITEM_POSITION = "item_position"
    const val IS_EDIT = "is_edit"

    const val FIRST_CHANGE_PASSWORD = "first_change_password"

    const val PUSH_USER_ID = "push_user_id"
    const val CIRCLE_USER_ID = "circle_user_id"

    /**
     * MINE_DRAFTS and MINE_DRAFT hold the same text, and MINE_CIRCLE equals TAB_CIRCLE, so
     * matching by value treats each pair as a single item.
     */
    const val MINE_MEMO = "便签"
    const val MINE_CALENDER = "日历"
    const val MINE_CLOUD_DISK = "云盘"
    const val MINE_DRAFTS = "草稿箱"
    const val MINE_COLLECTION = "收藏"
    const val MINE_DRAFT = "草稿箱"
    const val MINE_PERSON_CARD = "名片"
    const val MINE_PURSE = "钱包"
    const val MINE_CIRCLE = "圈子"
    const val MINE_GIFT_CARD = "薪礼卡"
    const val MINE_CAR_MI_CHANGE = "卡密兑换"
    const val MINE_ZXING = "扫一扫"
    const val MINE_DOCUMENT = "工作档案"
    const val MINE_NOTE = "记账"
    const val MINE_TICKET = "票证夹"
    const val MINE_ORDER = "订单"
    const val MINE_SETTING = "系统设置"
    const val MINE_TRAVEL_INTENTION_SHEET = "差旅意向单"
    const val MINE_MY_DIFFERENCE_STANDARD = "我的差标"
    const val MINE_FUNCTION_ADDRESS = "常用地址"
    const val MINE_COMMON_INFORMATION = "常用信息"
    const val MINE_WHITE_BAR = "白条"
    const val MINE_GOODS_ADDRESS = "收货地址"
    const val MINE_HISTORY = "浏览历史"
    const val MINE_SHARE_HISTORY = "分享历史"

    /**
     * ORDER_ALL, ORDER_PAY, ORDER_COMPLETE and ORDER_CANCEL are labels whose name suffixes match
     * the status codes below.
     */
    const val ORDER_COMPLETE = "已完成"
    const val ORDER_CANCEL = "已取消"
    const val ORDER_ALL = "全部"
    const val ORDER_PAY = "待付款"
    const val ORDER_OPERATION_DELETE = "删除订单"
    const val ORDER_OPERATION_PAY = "去支付"
    const val ORDER_OPERATION_CANCL = "取消"
    const val ORDER_OPERATION_BACK = "申请退款"
    const val ORDER_OPERATION_BACK_DETAILS = "退款明细"
    const val ORDER_OPERATION_ORDER = "再次预订"
    const val ORDER_OPERATION_BUY = "再次购买"
    const val ORDER_OPERATION_RETURN = "重新报销"

    /**
     * Status codes kept as the Strings "0" to "3". An Int status such as 2 must become "2" before
     * it equals ORDER_STATUS_COMPLETE.
     */
    const val ORDER_STATUS_ALL = "0"
    const val ORDER_STATUS_PAY = "1"
    const val ORDER_STATUS_COMPLETE = "2"
    const val ORDER_STATUS_CANCEL = "3"
    const val TYPE_NATIVE = 1 //1:Native跳转
    const val TYPE_H5_NO_NEED_TICKET = 2 //2:H5跳转（无需ticket）
    const val TYPE_H5_NEED_TICKET = 3 //3:H5跳转（需要ticket）

    /**
     * GX_CardCommon is a String while every other GX_ value is an Int. The Ints are all distinct
     * and fall in two bands, 1 to 56 and 2004 to 2020 (2008 and 2009 are unused), plus 3001, so a
     * when over them has no overlapping branches.
     */
    const val GX_CardCommon = "card_common"
    const val GX_CardModuleCommonFunction = 55
    const val GX_CardModuleRecommond = 13
    const val GX_CardModuleTypeAbnormal = 45
    const val GX_CardModuleTypeAdjustCancel = 2005
    const val GX_CardModuleTypeAfterBusinessTrip = 11
    const val GX_CardModuleTypeAfterShowTrip = 12
    const val GX_CardModuleTypeAppointmentCar = 42
    const val GX_CardModuleTypeApproveAbnormalLackCard = 8
    const val GX_CardModuleTypeAttendanceClockIn = 1
    const val GX_CardModuleTypeBanner = 40
    const val GX_CardModuleTypeBanquetShop = 56
    const val GX_CardModuleTypeBigTraffic = 16
    const val GX_CardModuleTypeCarRental = 15
    const val GX_CardModuleTypeCommon = 41
    const val GX_CardModuleTypeDailyOrderRecommend = 21
    const val GX_CardModuleTypeFinance = 24
    const val GX_CardModuleTypeFlightSchedule = 6
    const val GX_CardModuleTypeGWYCPass = 2019
    const val GX_CardModuleTypeHotelAccommodation = 7
    const val GX_CardModuleTypeHotelRecommend = 18
    const val GX_CardModuleTypeHousekeeperAfter = 10
    const val GX_CardModuleTypeHousekeeperBefore = 9
    const val GX_CardModuleTypeLBSChange = 2018
    const val GX_CardModuleTypeMail = 50
    const val GX_CardModuleTypeMeeting = 44
    const val GX_CardModuleTypeOpenAllocationLimit = 2012
    const val GX_CardModuleTypeOpenQuota = 2004
    const val GX_CardModuleTypeOpenQuotaAdjustment = 2013
    const val GX_CardModuleTypeOpenSubsidyApproved = 2016
    const val GX_CardModuleTypeOpenSubsidyApprovedRejected = 2017
    const val GX_CardModuleTypeOpenSurplusSubsidy = 2015
    const val GX_CardModuleTypeOpenWritableOff = 2011
    const val GX_CardModuleTypeOpenWritableOrder = 2010
    const val GX_CardModuleTypeQuotaReset = 2014
    const val GX_CardModuleTypeRecommendConsumption = 27
    const val GX_CardModuleTypeRecommendPersonalized = 23
    const val GX_CardModuleTypeRecommendTodaySchedule = 28
    const val GX_CardModuleTypeReset = 2006
    const val GX_CardModuleTypeService = 51
    const val GX_CardModuleTypeTheEndOfaMonth = 2007
    const val GX_CardModuleTypeTrafficRecommend = 17
    const val GX_CardModuleTypeTrainSchedule = 5
    const val GX_CardModuleTypeTravelComplete = 2020
    const val GX_CardModuleTypeVideoConference = 2
    const val GX_CardModuleTypeWaitForApproval = 3
    const val GX_CardModuleTypeWaitReport = 29
    const val GX_CardModuleTypeWaitToReadReport = 4
    const val GX_CardModuleType_Video_Push = 43
    const val GX_RightsAndInterests = 3001

    /**
     * Tag labels keyed by numeric Strings, not Ints, so an Int id 96 must be looked up as "96".
     * Unknown keys return null from get. mapOf keeps declaration order when iterating, and that
     * order is not sorted by key.
     */
    val hotelMap: Map<String, String> = mapOf(
            "96" to "特色秀场",
            "90" to "农家乐",
            "342" to "转机首选",
            "334" to "机场周边",
            "333" to "大学周边",
            "331" to "火车站周边",
            "330" to "地铁周边",
            "328" to "红瑶风情",
            "325" to "洞穴酒店",
            "321" to "俄式风情",
            "318" to "洱海美景",
            "287" to "含穿梭巴士",
            "37" to "客栈",
            "35" to "青年旅舍",
            "19" to "休闲度假",
            "18" to "藏式风情",
            "16" to "白族风情",
            "15" to "园林建筑",
            "14" to "纳西风情",
            "12" to "老洋房",
            "10" to "四合院",
            "266" to "日式旅馆",
            "257" to "特色住宿",
            "256" to "酒店公寓",
            "254" to "民宿",
            "253" to "豪宅",
            "240" to "春日赏樱",
            "190" to "商务出行",
            "173" to "滑雪酒店",
            "149" to "傣族风情",
            "129" to "汽车旅馆",
            "128" to "温泉酒店",
            "127" to "海滨风光",
            "123" to "浪漫情侣",
            "121" to "亲子酒店",
            "116" to "韩式瓦屋",
            "115" to "米其林餐厅",
            "114" to "别墅",
            "113" to "精品酒店",
            "112" to "设计师酒店",
            "103" to "含拼车接机",
            "102" to "无边泳池"
    )




}
