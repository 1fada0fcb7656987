/*
 * Collects the route path strings for pages and fragments across the app's modules, grouped under
 * block comments by module. Each value has the form /group/Name, where the first segment names a
 * group such as app, common or a module like module_mine, and the second names a page. Being const
 * vals, the strings are inlined into each caller at compile time, so an edited value reaches a
 * caller only once that caller is recompiled.
 */
package com.telneria.common.constant

object ARouterConstant {

    /**
     * 主页
     */
    const val FORGET_MAIN_ACTIVITY = "/app/MainActivity"
    /**
     * FloatActivity1 and FloatActivity2 are separate routes in the same /app group as the main
     * page.
     */
    const val FLOAT_ACTIVITY_1 = "/app/FloatActivity1"
    const val FLOAT_ACTIVITY_2 = "/app/FloatActivity2"

    /**
     * module_mine
     */
    const val MINE_TAB = "/module_mine/mineFragment"

    const val MINE_ACCOUNT_SAFE_ACTIVITY = "/module_mine/AccountSafeActivity"
    const val MINE_USER_INfo_ACTIVITY = "/module_mine/UserInfoActivity"
    const val MINE_ABOUT_US_ACTIVITY = "/module_mine/AboutUsActivity"
    const val MINE_SETTING_ACTIVITY = "/module_mine/SettingActivity"
    const val MINE_MY_ORDER_ACTIVITY = "/module_mine/MyOrderActivity"
    const val MINE_NOTIFY_ACTIVITY = "/module_mine/NotifyActivity"
    const val MINE_CANCEL_ACTIVITY = "/module_mine/CancelActivity"
    const val MINE_CANCEL_CONFIRM_ACTIVITY = "/module_mine/CancelConfirmActivity"
    const val MINE_CANCEL_RESULT_ACTIVITY = "/module_mine/CancelResultActivity"
    const val MINE_HISTORY_ACTIVITY = "/module_mine/HistoryActivity"
    /**
     * A fragment route uses the same /group/Name form as the activity routes around it.
     */
    const val MINE_HISTORY_LIST_FRAGMENT = "/module_mine/HistoryListFragment"
    const val MINE_FUNCTION_ALL_ACTIVITY = "/module_mine/FunctionAllActivity"
    const val MINE_DRAFT_BOX_ACTIVITY = "/module_mine/DraftBoxActivity"
    const val MINE_DRAFT_CONTENT_ACTIVITY = "/module_mine/DraftContentActivity"

    /**
     * module_contact
     */
    const val CONTACT_ACTIVITY = "/module_contact/ContactActivity"

    /**
     * module_home
     */
    const val HOME_SEARCH_ACTIVITY = "/module_home/SearchActivity"
    const val HOME_COMMON_FRAGMENT_ACTIVITY = "/module_home/CommonFragmentActivity"
    const val HOME_EDIT_COMMON_ACTIVITY = "/module_home/EditCommonlyUsedActivity"
    const val HOME_ALL_LAST_USE_ACTIVITY = "/module_home/AllLastUseActivity"
    const val HOME_ALL_COMMONLY_ACTIVITY = "/module_home/AllCommonlyUsedActivity"
    const val HOME_ADD_CHANNEL_ACTIVITY = "/module_home/AddHomeChannelActivity"//首页添加栏目
    const val HOME_RELEASE_FUNCTION_ACTIVITY = "/module_home/ReleaseFunctionActivity "//发布大型功能
    const val HOME_OFFICE_SEAL_ACTIVITY = "/module_home/OfficeSealWebActivity"//办公用章

    /**
     * module_follow
     */
    const val FOLLOW_LIST_FRAGMENT = "/module_follow/FollowFragment"
    const val FOLLOW_SEARCH_ACTIVITY = "/module_follow/FollowSearchActivity"
    const val MY_SHELF_PAGE_ACTIVITY = "/module_follow/MyShelfPageActivity"
    const val PROFILE_PICTURE_ACTIVITY = "/module_follow/ProfilePictureActivity"

    /**
     * module_reprot
     */
    const val REPORT_FRAGMENT = "/module_report/ReportFragment"
    /**
     * These two routes sit under the report heading, but their paths begin with /module_publish,
     * the same group as IMAGE_DYNAMIC_ACTIVITY.
     */
    const val SELECT_LOCATION_FOR_MAP_ACTIVITY = "/module_publish/SelectLocationForMapActivity"
    const val SEARCH_LOCATION_ACTIVITY = "/module_publish/SearchLocationActivity"

    /**
     * 发布 功能模块
     */
    const val IMAGE_DYNAMIC_ACTIVITY = "/module_publish/ImageDynamicActivity"

    /**
     * common
     */
    const val PREVIEW_VIDEO_ACTIVITY = "/common/PreviewVideoActivity"
    /**
     * The H5 web activity, fragment and channel pages all share the /common group.
     */
    const val MODULE_H5_KT_WEB_VIEW = "/common/H5WebKtActivity"
    const val MODULE_H5_FRAGMENT = "/common/H5WebKtFragment"
    const val MODULE_H5_CHANNEL = "/common/H5ChannelActivity"

    /**
     * Unlike its neighbours, this constant is named in camel case, and its name matches its page
     * segment exactly.
     */
    const val FloatWebViewActivity = "/common/FloatWebViewActivity"

    /**
     * module_to_do
     */
    const val TODO_LIST_FRAGMENT = "/module_todo/TodoListFragment"
    const val SCREEN_DIALOG_ACTIVITY = "/module_todo/ScreenDialogActivity"

    /**
     * module_Approve
     */
    const val APPROVE_FRAGMENT = "/module_approve/ApproveFragment"
    const val APPROVE_SUBMIT = "/module_approve/SubmitApprovalActivity"


    /**
     * 转发
     */
    const val SHARE_HISTORY_ACTIVITY = "/common/ShareHistoryActivity"
    /**
     * Share pages live in /common rather than in a module group of their own.
     */
    const val SHARE_DETAIL_ACTIVITY = "/common/ShareDetailActivity"
    const val SHARE_VISITOR_ACTIVITY = "/common/ShareVisitorActivity"


    /**
     * login 登录
     */
    const val FORGET_LOGIN_ACTIVITY = "/module_login/LoginActivity"
    /**
     * The page segment here is SetUpPassword, without the Activity suffix most other values carry,
     * so it cannot be inferred from the constant name.
     */
    const val SET_UP_PASSWORD_ACTIVITY = "/module_login/SetUpPassword"
    const val FORGET_PASSWORDS_ACTIVITY = "/module_login/ForgetPasswordActivity"
    const val FORGET_AUTHENTICATION_ACTIVITY = "/module_login/AuthenticationActivity"
    const val FORGET_UPDATE_Pwd_ACTIVITY = "/module_login/UpdatePasswordActivity"
    const val FORGET_Change_Pwd_ACTIVITY = "/module_login/ChangePasswordActivity"
    const val FORGET_IDENTITY_CHECK_ACTIVITY = "/module_login/IdentityCheckActivity"
    const val VERIFICATION_CODE_ACTIVITY = "/module_login/VerificationCodeActivity"
    const val PHONE_REGISTER_ACTIVITY = "/module_login/PhoneRegisterActivity"

}
