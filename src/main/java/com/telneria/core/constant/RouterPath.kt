/*
 * Collects the route path strings that identify screens, one compile-time constant per target.
 * Code that navigates to a screen and code that reads the path therefore share one exact literal.
 * Paths are slash-separated; most start with /ui/, and several add a segment such as
 * /ui/enterprise/, /ui/job/ or /ui/activity/me/. Every constant has its own distinct value.
 */
package com.telneria.core.constant

/**
 * Members are const val, so each use is inlined where it is compiled, and a changed value reaches
 * a caller only when that caller is recompiled.
 */
object RouterPath {

    const val WEL_ACTIVITY = "/ui/activity/WelActivity"
    /**
     * This is the only path here under /test/ rather than /ui/, and its last segment,
     * MainActivity, does not match the constant's name.
     */
    const val XINYOU_ACTIVITY = "/test/activity/MainActivity"
    /**
     * The segment jobMainActivity starts with a lower-case letter, unlike most of its neighbours,
     * so the literal must be copied exactly as written.
     */
    const val JOB_MAIN_ACTIVITY = "/ui/activity/jobMainActivity"
    const val JOB_DETAIL_ACTIVITY = "/ui/activity/JobDetailActivity"
    const val JOB_MAP_ACTIVITY = "/ui/activity/JobMapActivity"
    const val SELECT_CITY_ACTIVITY = "/ui/activity/SelectCityActivity"
    const val SEARCH_CITY_LIST_ACTIVITY = "/ui/activity/SearchCityListActivity"
    const val SELECT_ADDRESS_ACTIVITY = "/ui/activity/SelectAddressActivity"
    const val RECOMMEND_REWARD_ACTIVITY = "/ui/activity/RecommendRewardActivity"
    /**
     * This path is separate from RESUME_ACTIVITY, which sits under /ui/activity/me/, so the two
     * constants cannot stand in for each other.
     */
    const val RESUME_DETAILS_ACTIVITY = "/ui/activity/ResumeDetailsActivity"
    /**
     * This path and POSITION_DETAILS_ACTIVITY2 below differ only by the trailing 2, so they name
     * two separate targets.
     */
    const val POSITION_DETAILS_ACTIVITY = "/ui/activity/PositionDetailsActivity"
    const val POSITION_DETAILS_ACTIVITY2 = "/ui/activity/PositionDetailsActivity2"

    /**
     * 选择职位页
     */
    const val CHOOSE_POSITION_ACTIVITY = "/ui/activity/ChoosePositionActivity"

    /**
     * 更新职位页（修改，重新发布）
     */
    const val UPDATE_POSITION_ACTIVITY = "/ui/activity/UpdatePositionActivity"

    /**
     * 扩展发布-选对职位页
     */
    const val EXTENSION_CHOOSE_POSITION_ACTIVITY =
        "/ui/activity/ExtensionChoosePositionActivity"

    /**
     * 扩展发布-设置职位页
     */
    const val EXTENSION_SETTING_ACTIVITY =
        "/ui/activity/ExtensionSettingActivity"

    /**
     * 扩展发布-完善信息页
     */
    const val EXTENSION_COMPLETE_ACTIVITY =
        "/ui/activity/ExtensionCompleteActivity"

    /**
     * 扩展发布-获取职位详情页
     */
    const val EXTENSION_DETAILS_ACTIVITY =
        "/ui/activity/ExtensionDetailsActivity"


    /**
     * 扩展发布-扩展发布页
     */
    const val RELEASE_POSITION_ACTIVITY =
        "/ui/activity/ReleasePositionActivity"

    /**
     * 我的-开放职位页面
     */
    const val OPEN_POSITIONS_ACTIVITY = "/ui/activity/me/OpenPositionsActivity"


    /**
     * 主页面
     */
    const val ENTERPRISE_MAIN_ACTIVITY =
        "/ui/activity/enterPriseMainActivity"

    /**
     * 主页面
     */
    const val ENTERPRISE_MAIN_ACTIVITY2 =
        "/ui/activity/enterPriseMainActivity2"

    /**
     * 我的历史推荐列表页
     */
    const val MY_RECOMMEND_HISTORY_ACTIVITY =
        "/ui/activity/MyRecommendHistory"

    /**
     * 发布者-历史推荐详情页
     */
    const val RECOMMEND_PRIZE_ACTIVITY = "/ui/activity/me/RecommendPrizeActivity"

    /**
     * 分享主页面
     */
    const val SHARE_MAIN_ACTIVITY =
        "/ui/activity/ShareMainActivity"

    /**
     * 发送短信职位选择页面
     */
    const val SELECT_POSITION_ACTIVITY =
        "/ui/enterprise/personnel/activity/SelectPositionActivity"

    /**
     * 筛选人员
     */
    const val FILTER_PEOPLE_ACTIVITY =
        "/ui/enterprise/mine/activity/FilterPeopleActivity"

    /**
     * 选人
     */
    const val SELECT_PEOPLE_ACTIVITY =
        "/ui/enterprise/personnel/activity/SelectPeopleActivity"

    /**
     * 企业职位列表页
     */
    const val POSITION_ACTIVITY =
        "/ui/enterprise/mine/activity/PositionActivity"

    /**
     * 切换招聘页面
     */
    const val SWITCH_RECRUIT_ACTIVITY =
        "/ui/enterprise/personnel/activity/SwitchRecruitActivity"

    /**
     * 短信历史记录页面
     */
    const val SMS_HISTORY_ACTIVITY = "/ui/enterprise/personnel/activity/SMSHistoryActivity"

    /**
     * 短信预览页面
     */
    const val SMS_PREVIEW_ACTIVITY = "/ui/enterprise/personnel/activity/SMSPreviewActivity"

    /**
     * 短信详情页面
     */
    const val SMS_DETAIL_ACTIVITY = "/ui/enterprise/personnel/activity/SendSmsDetailActivity"

    /**
     * 互动页面
     */
    const val INTERACTIVE_ACTIVITY = "/ui/activity/me/InteractiveActivity"
    /**
     * 互动详情
     */
    const val INTERACTION_ACTIVITY = "/ui/enterprise/personnel/activity/InteractionActivity"

    /**
     * 订单列表页
     */
    const val ORDER_LIST_ACTIVITY = "/ui/activity/orderListActivity"

    /**
     * 招聘搜索页面
     */
    const val RECRUIT_SEARCH_ACTIVITY = "/ui/enterprise/personnel/activity/RecruitSearchActivity"

    /**
     * 简历页面
     */
    const val RESUME_ACTIVITY = "/ui/activity/me/ResumeActivity"

    /**
     * 招聘页面
     */
    const val RECRUIT_ACTIVITY = "/ui/enterprise/personnel/activity/RecruitActivity"

    /**
     * 批量打招呼页面
     */
    const val ENTERPRISE_BATCH_PERSONNEL_ACTIVITY = "/ui/activity/BatchPersonnelActivity"

    /**
     * 平台选择
     */
    const val SWITCH_IDENTITY_ACTIVITY = "/ui/activity/job/SwitchIdentityActivity"


    /**
     * 所有职位列表页面，求职者，首页
     */
    const val ALL_POSITION_ACTIVITY =
        "/ui/job/activity/job/AllPositionActivity"

    /**
     * 城市页面
     */
    const val CITY_ACTIVITY = "/ui/activity/me/CityActivity"

    /**
     * 行业页面
     */
    const val INDUSTRY_ACTIVITY = "/ui/activity/job/IndustryActivity"

    /**
     * 推荐奖励
     */
    const val ENTERPRISE_RECOMMEND_PRIZE_ACTIVITY =
        "/ui/enterprise/personnel/activity/RecommendedPrizeActivity"
}
