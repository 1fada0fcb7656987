/*
 * Collects the HTTP endpoint addresses the client calls, as string constants grouped by server
 * module. Thirteen module base addresses are read from Android string resources when the interface
 * is initialized. Most endpoints are built by appending a fixed path to one of those bases, and a
 * few are bare relative paths. Because a field's initializer can only use fields declared above
 * it, the bases must stay ahead of every endpoint built on them. Paths holding %s or %1$s/%2$s are
 * templates that callers complete with String.format before sending.
 */
package com.telneria.xxf.app;

import com.draredex.baselibrary.UIUtils;
import com.telneria.xxf.R;

/**
 * Holds only fields, so each one is implicitly public, static and final; code reads them as
 * CRMApiUrl.NAME or by implementing the interface. Reading any resource-backed field first runs
 * every initializer in the order written, including all thirteen resource lookups, so the lookups
 * happen together and only once per loaded class.
 */
public interface CRMApiUrl {

    /**
     * A plain literal, so this is a compile-time constant: javac copies the value into every class
     * that reads it, and changing it means rebuilding those readers too. Reading it does not
     * initialize the interface, so it causes none of the resource lookups below.
     */
    String ANDROID_VERSION_CODE = "Android.0.0.1";   /*客户端版本号*/


    /**
     * This and the *_TEST_BASE literals under it are compile-time constants like the version code
     * above, inlined into readers and read without running the interface initializer.
     */
    String BASE_URL = "";
    /**
     * The *_TEST_BASE names pair one for one with the thirteen resource-backed bases below, module
     * by module. The endpoint constants in this interface are composed from the resource-backed
     * set, so editing a literal here does not change any endpoint string.
     */
    String URL_COMPANY_TEST_BASE = "";/*企业和一般模块*/
    String URL_GENERAL_TEST_BASE = "";
    String URL_NOTIFY_TEST_BASE = "";
    String URL_BIZCARD_TEST_BASE = "";
    String URL_CONTACT_TEST_BASE = "";
    String URL_CUSTOMER_TEST_BASE = "";
    String URL_LEADS_TEST_BASE = "";
    String URL_PARTNER_TEST_BASE = "";
    String URL_REPORT_TEST_BASE = "";
    String URL_WORK_TEST_BASE = "";
    String URL_DICT_TEST_BASE = "";
    String URL_BUSINESS_TEST_BASE = "";
    String URL_CONTRACT_TEST_BASE = "";


    /**
     * Assigned once, from the R.string id handed to UIUtils.getString, during interface
     * initialization, and final after that. A resource value that changes later is not seen until
     * the class is loaded again. This base carries the login, token, user profile, phonebook,
     * shortcut, workbench card, settlement, permission and sign-off endpoints.
     */
    String URL_COMPANY = UIUtils.getString(R.string.crm_app_company_url);/*企业和一般模块*/
    /**
     * Base for the totals and notice list, the assumeRole file entry, address lookup, OCR upload,
     * company search and the system dictionary read that sits in the partner section.
     */
    String URL_GENERAL = UIUtils.getString(R.string.crm_app_general_url);
    /**
     * Base for /msg/bind and the /app/notify/ family that lists message types and messages, marks
     * one or all as read, and returns a count.
     */
    String URL_NOTIFY = UIUtils.getString(R.string.crm_app_notify_url);
    /**
     * Base only for the business card list, detail, field-name and add, update and delete paths;
     * the card operation log and card-to-clue conversion live on other bases.
     */
    String URL_BIZCARD = UIUtils.getString(R.string.crm_app_bizcard_url);
    /**
     * Base for contact lists, details, teams, duplication checks and the contract-to-contact phone
     * list. Contact-to-business relations go to URL_BUSINESS instead, and two contact paths carry
     * no base at all.
     */
    String URL_CONTACT = UIUtils.getString(R.string.crm_app_contact_url);
    /**
     * Base for customers, the pool, invoicing, the agency endpoints, the customer object page, and
     * one to-do entry (indexCardCustomerPoolList); the other to-do paths use URL_WORK.
     */
    String URL_CUSTOMER = UIUtils.getString(R.string.crm_app_customer_url);
    /**
     * Base for every clue path under /app/clues, /app/cluesTeam, /app/cluesFieldName and
     * /app/BndCluesConversionRecord, plus the two admin clue lists.
     */
    String URL_LEADS = UIUtils.getString(R.string.crm_app_leads_url);
    /**
     * Besides partners, relations and partner invoicing, this base also carries the version check
     * endpoint CRM_HOME_TESTVERSION, so changing it moves the update check too.
     */
    String URL_PARTNER = UIUtils.getString(R.string.crm_app_partner_url);
    /**
     * Base for daily, weekly and monthly report creation, listing, counts, tags and the like,
     * comment and read actions under /app/report and /app/reportAction.
     */
    String URL_REPORT = UIUtils.getString(R.string.crm_app_report_url);
    /**
     * Base for schedules, sign-ins, to-dos, follow records and comments, team routes, and one
     * admin user lookup (/admin/sys/user/queryById/%s).
     */
    String URL_WORK = UIUtils.getString(R.string.crm_app_work_url);
    /**
     * Base for the analytics point and every operation log query, plus the operation log add under
     * /api.
     */
    String URL_DICT = UIUtils.getString(R.string.crm_app_dict_url);
    /**
     * Base for business endpoints and for both directions of business relations, including the
     * relation lookup keyed by contact id.
     */
    String URL_BUSINESS = UIUtils.getString(R.string.crm_app_business_url);
    /**
     * Base for contract lists, details, templates, teams, state changes and duplication checks;
     * the contact phone list keyed by contract id is built on URL_CONTACT instead.
     */
    String URL_CONTRACT = UIUtils.getString(R.string.crm_app_contract_url);








    // 统计
    String CRM_ANALYTICS_BURIEDPOINT = URL_DICT + "/Analytics/buriedPoint";

    // 检测更新
    String CRM_HOME_TESTVERSION = URL_PARTNER + "/app/partner/testVersion";

    // 获取小微领用的配置
    String CRM_GET_XWL_APP_INFO = "/user/ztSysDictionaryInfo/notoken/getXwlAppInfo";


//    ----------------------------------------- va微应用验证和退出接口 ----------------------------------------------------
    // 验证token
    String CRM_LOGIN_URL = URL_COMPANY + "/sys/app/login";
    /**
     * Like CRM_LOGIN_URL it sits under the /sys/app/ prefix, while the user profile endpoints
     * below use /app/sys/; the two orders are separate server paths, so a new endpoint has to copy
     * the exact prefix of its group. With URL_COMPANY equal to B the result is B +
     * "/sys/app/loginWithTicket".
     */
    String CRM_LOGINWITHTICKET_URL = URL_COMPANY + "/sys/app/loginWithTicket";
    /**
     * Plain concatenation with no placeholder, so the tenant lookup is sent to this fixed address
     * and any selection it needs must travel in the request itself.
     */
    String CRM_GETLONGINTENANTS_URL = URL_COMPANY + "/sys/app/getLonginTenants";
    /**
     * Separate address from CRM_LOGINWITHTICKET_URL two lines up even though both share the base
     * and prefix, so a caller picks one of the two ticket login routes by choosing the constant.
     */
    String CRM_NEWLOGINWITHTICKET_URL = URL_COMPANY + "/sys/app/newLoginWithTicket";


    // ----------------------------------登录----------------------------------


    // 获取个人信息
    String CRM_GET_USER_INFO = URL_COMPANY + "/app/sys/user/queryLoginInfo";

    // 发送验证码
    String CRM_SEND_CODE = URL_COMPANY + "/sys/app/getCaptcha";

    // 小微互联验证码登录
    String CRM_SMS_CODE_LOGIN = URL_COMPANY + "/sys/app/captchaLogin";

    // 小微互联手机号验证
    String CRM_CHECK_TELEPHONE = URL_COMPANY + "/sys/app/checkTelephone";

    // 小微互联修改密码验证
    String CRM_CHECK_CAPTCHA = URL_COMPANY + "/sys/app/checkCaptcha";

    // 小微互联修改密码并登录
    String CRM_MODIFY_ANDLOGIN = URL_COMPANY + "/sys/app/modifyAndLogin";

    // 刷新Token
    String CRM_REFRESH_TOKEN = URL_COMPANY + "/sys/app/refresh_token";

    // 修改用户信息
    String CRM_UPDATE_USER = URL_COMPANY + "/app/sys/user/update";

    // 修改手机号 - 发送验证码 - 验证
    String CRM_CHANGE_PHONE = URL_COMPANY + "/app/sys/user/checkCaptcha";

    // 修改密码
    String CRM_CHANGE_PASSWORD = URL_COMPANY + "/app/sys/user/changePassword";


    // 修改租户
    String CRM_CHANGE_MYTENANT = URL_COMPANY + "/sys/app/changeMyTenant";

    // 注销账号
    String CRM_USER_LOGOFF = URL_COMPANY + "/app/sys/user/logOff";





//  ----------------------------------------------------- 名片接口 --------------------------------------------------
    // 获取名片列表接口
    String CRM_BIZCARD_LIST = URL_BIZCARD + "/app/bizcard/getListNotPage";

    // 获取名片详情接口
    String CRM_BIZCARD_DETAIL = URL_BIZCARD + "/app/bizcard/getDetailById";

    // BizcardFieldname
    String CRM_BIZCARD_LISTBUSINESSCARDFIELD = URL_BIZCARD + "/admin/bizcardfieldname/listBusinessCardField/1";

    // 名片录入接口
    String CRM_BIZCARD_ADDBIZCARD = URL_BIZCARD + "/app/bizcard/addBizCard";

    // 名片信息完善接口
    String CRM_BIZCARD_UPDATEBIZCARD = URL_BIZCARD + "/app/bizcard/updateBizCard";

    // 删除名片接口
    String CRM_BIZCARD_DELETEBIZCARD = URL_BIZCARD + "/app/bizcard/deleteBizCard";






//    ------------------------------ ----- 日程收藏接口 ----------------------------------------------------
    // 收藏列表
    String CRM_COLLECT_SELECTLIST = URL_COMPANY + "/app/bussiness/collect/selectList";

    // 添加收藏
    String CRM_COLLECT_ADD = URL_COMPANY + "/app/bussiness/collect/add";

    // 取消收藏
    String CRM_COLLECT_DELETE = URL_COMPANY + "/app/bussiness/collect/delete";






//    ----------------------------------------------- 电话簿 ----------------------------------------------------
    // app查看个人电话簿
    String CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK = URL_COMPANY + "/app/phonebook/getPhonebook";

    // pc查看电话簿
    String CRM_PHONE_BOOK_PC_GET_ORDER_PHONE_BOOK = URL_COMPANY + "/pc/phonebook/getPhonebook";

    // 电话簿详情
    String CRM_PHONEBOOK_GETBYID = URL_COMPANY + "/app/phonebook/getById";

    // 电话簿收藏
    String CRM_PHONEBOOK_ADDCOLLECT = URL_COMPANY + "/app/phonebook/addCollect";

    // 取消收藏
    String CRM_PHONEBOOK_DELETECOLLECT = URL_COMPANY + "/app/phonebook/deleteCollect";

    // 查看收藏列表
    String CRM_PHONEBOOK_LISTCOLLECT = URL_COMPANY + "/app/phonebook/listCollect";

    // 电话簿集团上级下级组织列表
    String CRM_PHONEBOOK_LISTDEPART = URL_COMPANY + "/app/phonebook/listDepart";

    // 人员查询集合
    String CRM_PHONEBOOK_FINDUSERS = URL_COMPANY + "/app/phonebook/findUsers";

    // 获取组织人员树
    String CRM_PHONEBOOK_GETDEPARTANDUSERTREE = URL_COMPANY + "/app/phonebook/getDepaertTree";








//    ------------------------------------------- 日程 -----------------------------------------------
    // 首页日程列表
    String CRM_SCHEDULE_GETFOLLOWSCHEDULEGROUPBYDATE = URL_WORK + "/app/workfollowschedule/getFollowScheduleGroupByDate";

    // 我的日程列表
    String CRM_SCHEDULE_GETFOLLOWSCHEDULEGROUPBYDATESUB = URL_WORK + "/app/workfollowschedule/getFollowScheduleGroupByDateSub";

    // 日程详细列表
    String CRM_SCHEDULE_GETFOLLOWSCHEDULELIST = URL_WORK + "/app/workfollowschedule/getFollowScheduleList";

    // 拜访客户 ， 新建日程
    String CRM_SCHEDULE_GETSUBIDANDNAME = URL_WORK + "/app/workfollowschedule/getSubIdAndName";

    // 日程签到
    String CRM_SCHEDULE_SCHEDULESGIN = URL_WORK + "/app/followScheduleSign/scheduleSgin";

    // 签到列表
    String CRM_SCHEDULE_SCHEDULESIGNLIST = URL_WORK + "/app/followScheduleSign/ScheduleSignList";

    // 删除签到
    String CRM_SCHEDULE_DELSCHEDULESIGN = URL_WORK + "/app/followScheduleSign/delScheduleSign";

    // 拜访详情, 计划任务详情
    String CRM_SCHEDULE_INFO = URL_WORK + "/app/workfollowschedule/info";

    // 删除日程
    String CRM_SCHEDULE_DELFOLLOWSCHEDULE = URL_WORK + "/app/workfollowschedule/delFollowSchedule";

    // 保存拜访记录
    String CRM_SCHEDULE_SAVE = URL_WORK + "/app/workfollowschedule/save";

    // 保存计划任务
    String CRM_SCHEDULE_SAVESCHEDULE = URL_WORK + "/app/workfollowschedule/saveSchedule";

    // 修改计划任务
    String CRM_SCHEDULE_UPDATEFOLLOWSCHEDULEBYID = URL_WORK + "/app/workfollowschedule/updateFollowScheduleById";

    // 团队统计
    String CRM_SCHEDULE_GET_FOLLOW_SCHEDULE_TEAM_COUNT = URL_WORK + "/app/workfollowschedule/getFollowScheduleTeamCount";

    // 团队列表
    String CRM_SCHEDULE_GET_FOLLOW_SCHEDULE_TEAM_LIST = URL_WORK + "/app/workfollowschedule/getFollowScheduleTeamList";







//    ------------------------------------- 消息提醒 ------------------------------------------------
    //BIND
    String CRM_NOTIFY_BIND = URL_NOTIFY + "/msg/bind";

    // 消息类型列表
    String CRM_NOTIFY_TYPELIST = URL_NOTIFY + "/app/notify/typeList";

    // 全部已读
    String CRM_NOTIFY_SETREADALL = URL_NOTIFY + "/app/notify/setReadAll";

    // 消息列表
    String CRM_NOTIFY_LIST = URL_NOTIFY + "/app/notify/list";

    // 设置已读
    String CRM_NOTIFY_SETREAD = URL_NOTIFY + "/app/notify/setRead";

    // 获取消息数量
    String CRM_NOTIFY_COUNT = URL_NOTIFY + "/app/notify/count";






    // ------------------------------------------ 工作台 ----------------------------------------------
    // 统计
    String CRM_HOME_TOTALSTATISTICS = URL_GENERAL + "/app/totalStatistics/totalStatistics";

    // 获取常用应用
    String CRM_HOME_GETSHORTCUT = URL_COMPANY + "/app/sys/shortcut/getShortCut";

    // 添加常用应用
    String CRM_HOME_ADDSHORTCUT = URL_COMPANY + "/app/sys/shortcut/addShortCut";

    // 公告列表
    String CRM_HOME_GET_NOTICELIST = URL_GENERAL + "/app/totalStatistics/getNoticeList";

    // 工作台读取卡片
    String CRM_MENUCARD_INSTRUMENT_WORKBENCH = URL_COMPANY + "/app/sys/menucard/workbench";

    // 更新卡片信息
    String CRM_MENUCARD_WORKBENCH_UPDATECARD = URL_COMPANY + "/app/sys/menucard/workbench/update";

    // dashboard读取卡片
    String CRM_MENUCARD_INSTRUMENT_DASHBOARD = URL_COMPANY + "/app/sys/menucard/dashboard";

    // 更新卡片信息
    String CRM_MENUCARD_INSTRUMENT_UPDATECARD = URL_COMPANY + "/app/sys/menucard/dashboard/update";








    // 查询模块动作
    String CRM_SHORTCUT_SEARCHMENUS = URL_COMPANY + "/app/sys/shortcut/searchMenus";







    // ------------------------------------------------- 待办 -------------------------------------------

    // 获取线索列表
    String CRM_FOLLOW_TODO_GET_CLUESPAGE_LIST = URL_WORK + "/app/followtodo/getCluesPageList";

    // 待回访
    String CRM_FOLLOW_TODO_GET_INDEXCARDCUSTOMERPAGE_LIST = URL_WORK + "/app/followtodo/getIndexCardCustomerPageList";

    // 未分配线索
    String CRM_FOLLOW_TODO_GET_NOTALLOCATEDCLUESPAGELIST = URL_WORK + "/app/followtodo/getNotAllocatedCluesPageList";

    // 未分配客户
    String CRM_FOLLOW_TODO_GET_INDEXCARDNOTALLOCATEDCUSTOMERPAGELIST = URL_WORK + "/app/followtodo/getIndexCardNotAllocatedCustomerPageList";

    // 待审核的商机列表
    String CRM_FOLLOW_TODO_GET_NOTAUDITBUSINESSPAGELIST = URL_WORK + "/app/followtodo/getNotAuditBusinessPageList";

    // 线索即将回收
    String CRM_FOLLOW_TODO_GET_CLUESPOOLPAGELIST = URL_WORK + "/app/followtodo/getCluesPoolPageList";

    // 客户即将回收
    String CRM_FOLLOW_TODO_INDEX_CARDCUSTOMERPOOLLIST = URL_CUSTOMER + "/app/customer/indexCardCustomerPoolList";

    // 重要跟进
    String CRM_FOLLOW_TODO_QUERY_HOMEPAGEUNREADFOLLOWRECORDLIST = URL_WORK + "/app/followRecord/queryHomePageUnReadFollowRecordList";

    // 跟进点赞
    String CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD = URL_WORK + "/app/followRecordGood/recordGood";

    // 跟进取消点赞
    String CRM_FOLLOW_TODO_RECORD_COMMENT_GOOD_COMMENT_GOOD_CANCEL = URL_WORK + "/app/followRecordGood/recordGoodCancel";














    // ------------------------------------------待办----------------------------------------------------
    // 列表
    String CRM_FOLLOWTODO_GETPAGELIST = URL_WORK + "/app/followtodo/getPageList";

    // 统计
    String CRM_FOLLOWTODO_GETTYPECOUNTLIST = URL_WORK + "/app/followtodo/getTypeCountList";

    // 获取线索列表
    String CRM_FOLLOWTODO_GETCLUESPAGELIST = URL_WORK + "/app/followtodo/getCluesPageList";

    // 未分配线索
    String CRM_FOLLOWTODO_GETNOTALLOCATEDCLUESPAGELIST = URL_WORK + "/app/followtodo/getNotAllocatedCluesPageList";

    // 待回访
    String CRM_FOLLOWTODO_GETCUSTOMERPAGELIST = URL_WORK + "/app/followtodo/getCustomerPageList";

    // 未分配客户
    String CRM_FOLLOWTODO_GETNOTALLOCATEDCUSTOMERPAGELIST = URL_WORK + "/app/followtodo/getNotAllocatedCustomerPageList";

    // 待审核的商机列表
    String CRM_FOLLOWTODO_GETNOTAUDITBUSINESSPAGELIST = URL_WORK + "/app/followtodo/getNotAuditBusinessPageList";

    // 获取商机列表
    String CRM_FOLLOWTODO_GETBUSINESSPAGELIST = URL_WORK + "/app/followtodo/getBusinessPageList";





//    ----------------------------------------- ---------文件上传接口-------------------------------------------
    String CRM_FILE_UPLOAD = URL_GENERAL + "/app/general/provider/app/file/assumeRole";

    /**
     * Shares the file upload section with CRM_FILE_UPLOAD but is built on URL_COMPANY rather than
     * URL_GENERAL, so the two resolve against different bases and follow different resources when
     * either base changes.
     */
    String CRM_FILE_USER_UPLOAD = URL_COMPANY + "/app/upload/getStsToken";


//-----------------------------------------------获取地址-----------------------------
    String CRM_ADDRESS_GETADDRESS = URL_GENERAL + "/address/getAddress";

//--------------------------------------------名片识别--------------------------------
    String CRM_OCR_UPLOAD = URL_GENERAL + "/app/general/ocr/upload";

//  ----------------------------------token-----------------------------------------
    String CRM_GET_TICKET = URL_COMPANY + "/oauth2-zt/api_create_ticket_redirect_token";
    /**
     * Built on URL_COMPANY, but its path starts with /user/integratedPortal rather than the /app
     * or /sys segments of the other company endpoints; it has no placeholder and is used as
     * written.
     */
    String CRM_ALL_APPS = URL_COMPANY + "/user/integratedPortal/app/ztAppServiceManage/page";



//    --======---------------------------------------------------- 行动轨迹头部的数据 --------------------------------------------

    String CRM_TEAMROUTE_LISTUSERCOUNT = URL_WORK + "/app/teamRoute/listUserCount";

    /**
     * Paged record list for the team route screen; the page selection has no placeholder in the
     * path.
     */
    String CRM_TEAMROUTE_LISTRECORDBYPAGE = URL_WORK + "/app/teamRoute/listRecordByPage";

    /**
     * The detail address carries no %s, unlike most detail endpoints in this interface, so the
     * record is not chosen through String.format here.
     */
    String CRM_TEAMROUTE_GETRECORDDETAIL = URL_WORK + "/app/teamRoute/getRecordDetail";

    /**
     * Same /app/teamRoute/ prefix as its neighbours and as CRM_APP_TEAM_ROUTE_LIST_VISIT_TRACK
     * further down, all resolved against URL_WORK.
     */
    String CRM_TEAMROUTE_GETAPPOFFICIALCARURL = URL_WORK + "/app/teamRoute/getAppOfficialCarUrl";

    /**
     * Sub-type list for the same team route group; like the rest of this block it is a fixed path
     * with no placeholder.
     */
    String CRM_TEAMROUTE_LISTSUBTYPE = URL_WORK + "/app/teamRoute/listSubType";





//    ------------------------------------回款---------------------------------------

    String CRM_SETTLEMENT_BUSINESS_DETAIL = URL_COMPANY + "/settlement/business/detail";

    /**
     * The settlement endpoints use URL_COMPANY with a bare /settlement prefix, with no /app
     * segment, while the partner settlement removal near the end of the partner block sits on
     * URL_PARTNER.
     */
    String CRM_SETTLEMENT_DETAIL = URL_COMPANY + "/settlement/detail";

    /**
     * Payment detail, kept separate from the business detail and plain detail paths above it; all
     * three are fixed strings.
     */
    String CRM_SETTLEMENT_PAYMENT_DETAIL = URL_COMPANY + "/settlement/payment/detail";


    /**
     * Summary companion to the payment detail path, on the same base and prefix.
     */
    String CRM_SETTLEMENT_PAYMENT_SUMMARY = URL_COMPANY + "/settlement/payment/summary";


//    ---------------------------------------------线索------------------------------------

    // 列表
    String CRM_APP_CLUES_LIST_PAGE = URL_LEADS + "/app/clues/listPage";

    // 获取线索列表
    String CRM_APP_CLUES_GET_CLUES_LIST = URL_LEADS + "/app/clues/getCluesList";

    // 获取线索详情
    String CRM_APP_CLUES_SELECT_BY_ID = URL_LEADS + "/app/clues/selectById";

    // 批量分配线索
    String CRM_APP_CLUES_BATCH_DISTRIBUTION_CLUES = URL_LEADS + "/app/clues/batchDistributionClues";

    // 删除线索
    String CRM_APP_CLUES_DELETE_FLAG = URL_LEADS + "/app/clues/deleteFlag/%s";

    // 保存线索
    String CRM_APP_CLUES_SAVE = URL_LEADS + "/app/clues/save";

    // 编辑线索
    String CRM_APP_CLUES_UPDATE = URL_LEADS + "/app/clues/update";

    // 修改线索状态
    String CRM_APP_CLUES_UPDATE_CLUES_STATUS = URL_LEADS + "/app/clues/updateCluesStatus";

    // 认领、分配线索
    String CRM_APP_CLUES_UPDATE_PRINCIPAL_BY = URL_LEADS + "/app/clues/updatePrincipalBy";

    // 名片转线索
    String CRM_APP_BND_CLUES_CONVERSION_RECORD_BIZ_CARD_CONVERSION_CLUES = URL_LEADS + "/app/BndCluesConversionRecord/bizCardConversionClues";

    // 线索转化
    String CRM_APP_BND_CLUES_CONVERSION_RECORD_CLUES_CONVERSION = URL_LEADS + "/app/BndCluesConversionRecord/cluesConversion";

    // 查询线索团队
    String CRM_APP_CLUES_TEAM_QUERY_CLUES_TEAM_INFO = URL_LEADS + "/app/cluesTeam/queryCluesTeamInfo";

    // 编辑自定义字段
    String CRM_APP_CLUES_FIELD_NAME_UPDATE = URL_LEADS + "/app/cluesFieldName/update";

    // 创建自定义字段
    String CRM_APP_CLUES_FIELD_NAME_SAVE = URL_LEADS + "/app/cluesFieldName/save";

    // 线索自定义字段分页
    String CRM_APP_CLUES_FIELD_NAME_LIST_PAGE = URL_LEADS + "/app/cluesFieldName/listPage";

    /**
     * Unpaged sibling of CRM_APP_CLUES_FIELD_NAME_LIST_PAGE above; both end in the same resource,
     * so the suffix alone decides which server route is hit.
     */
    String CRM_APP_CLUES_FIELD_NAME_LIST = URL_LEADS + "/app/cluesFieldName/list";

    /**
     * Deletes a custom clue field; unlike CRM_APP_CLUES_DELETE_FLAG it has no %s, so no id is
     * formatted into its path.
     */
    String CRM_APP_CLUES_FIELD_NAME_DEL_FLAG = URL_LEADS + "/app/cluesFieldName/delFlag";

    /**
     * The /admin counterpart of the /app field-name list two lines above, on the same URL_LEADS
     * base.
     */
    String CRM_ADMIN_CLUES_FIELD_NAME_LIST = URL_LEADS + "/admin/cluesFieldName/list";

    /**
     * Template with two positional placeholders, filled in order by String.format. Example: with
     * URL_LEADS equal to B, String.format(this, "x", "y") gives B +
     * "/app/clues/getSearchCluesList/x/y". Fewer than two arguments makes String.format throw
     * MissingFormatArgumentException, and a % anywhere in the base value would also be read as a
     * directive.
     */
    String CRM_APP_CLUES_GET_SEARCH_CLUES_LIST = URL_LEADS + "/app/clues/getSearchCluesList/%1$s/%2$s";

    /**
     * Admin list of clue invalid reasons; the customer equivalent is a /app path that takes a %s.
     */
    String CRM_ADMIN_CLUES_INVALID_REASON_LIST = URL_LEADS + "/admin/cluesInvalidReason/list";

    /**
     * Record list for clues, built the same way as the other /app/clues/ paths with no
     * placeholder.
     */
    String CRM_APP_CLUES_CLUES_RECORD_LIST = URL_LEADS + "/app/clues/cluesRecordList";


//    ------------------------------------客户-------------------------------------------

    // 查询pc自定义字段名称
    String CRM_APP_CUSTOMER_FIELD_PC_NAME_LIST = URL_CUSTOMER + "/app/customerFieldPcName/list";

    // app查询所有客户
    String CRM_APP_CUSTOMER_CUSTOMER_LIST_SEARCH = URL_CUSTOMER + "/app/customer/customerListSearch";

    // 获取客户搜索列表
    String CRM_APP_CUSTOMER_FIND_APP_CUSTOMER_PAGE_BY_SEARCH = URL_CUSTOMER + "/app/customer/findAppCustomerPageBySearch";

    // app获取基本客户信息列表
    String CRM_APP_CUSTOMER_GET_CUSTOMER_LIST = URL_CUSTOMER + "/app/customer/getCustomerList";

    // app查询所有公海客户
    String CRM_APP_CUSTOMER_CUSTOMER_POOL_LIST_SEARCH = URL_CUSTOMER + "/app/customer/customerPoolListSearch";

    // app公海客户搜索列表
    String CRM_APP_CUSTOMER_FIND_HIGH_SEA_CUSTOMER_PAGE_BY_SEARCH = URL_CUSTOMER + "/app/customer/findHighSeaCustomerPageBySearch";

    // app根据客户id获取客户信息
    String CRM_APP_CUSTOMER_GET_CUSTOMER_DETAIL = URL_CUSTOMER + "/app/customer/getCustomerDetail/%s";

    // app新建客户条件
    String CRM_APP_CUSTOMER_APP_CONDITION = URL_CUSTOMER + "/app/customer/appCondition";

    // app客户团队-客户关联依赖信息
    String CRM_APP_CUSTOMER_GET_CUSTOMER_DEPENDENCY_INFO = URL_CUSTOMER + "/app/customer/getCustomerDependencyInfo/%1$s/customerTeam/%2$s";

    // 新建客户
    String CRM_APP_CUSTOMER_ADD_CUSTOMER = URL_CUSTOMER + "/app/customer/addCustomer";

    // app指定负责人
    String CRM_APP_CUSTOMER_ALLOT_PRINCIPAL = URL_CUSTOMER + "/app/customer/allotPrincipal";

    // 更换客户负责人
    String CRM_APP_CUSTOMER_CHANGE_PRINCIPAL = URL_CUSTOMER + "/app/CustomerTeam/changePrincipal";

    // 删除客户
    String CRM_APP_CUSTOMER_DELETE_CUSTOMER = URL_CUSTOMER + "/app/customer/deleteCustomer/%s";

    // app编辑客户
    String CRM_APP_CUSTOMER_UPDATE_CUSTOMER = URL_CUSTOMER + "/app/customer/updateCustomer";

    // app客户移入公海
    String CRM_APP_CUSTOMER_MOVE_HIGH_SEAS = URL_CUSTOMER + "/app/customer/moveHighSeas";

    // 认领客户
    String CRM_APP_CUSTOMER_CLAIM_CUSTOMER = URL_CUSTOMER + "/app/customer/claimCustomer";

    // app客户发票信息获取
    String CRM_APP_CUSTOMER_INVOICING_GET_ALL_CUSTOMER_INVOICING = URL_CUSTOMER + "/app/customerInvoicing/getAllCustomerInvoicing/%s";

    // app删除客户发票信息
    String CRM_APP_CUSTOMER_INVOICING_DEL_CUSTOMER_INVOICING = URL_CUSTOMER + "/app/customerInvoicing/delCustomerInvoicing";

    // app新增客户发票信息
    String CRM_APP_CUSTOMER_INVOICING_SAVE_CUSTOMER_INVOICING = URL_CUSTOMER + "/app/customerInvoicing/saveCustomerInvoicing";

    // app更新客户发票信息
    String CRM_APP_CUSTOMER_INVOICING_UPDATE_CUSTOMER_INVOICING = URL_CUSTOMER + "/app/customerInvoicing/updateCustomerInvoicing";

    // app客户无效判断
    String CRM_APP_CUSTOMER_UPDATE_CUSTOMER_LOSE_EFFICACY_LIST = URL_CUSTOMER + "/app/customer/updateCustomerLoseEfficacyList";

    // app获取客户无效原因
    String CRM_APP_CUSTOMER_CUSTOMER_INVALID_REASON_LIST = URL_CUSTOMER + "/app/customerInvalidReason/list/%s";

    // 查询客户公海
    String CRM_PC_CUSTOMER_LIST_CUSTOMER_POOL = URL_CUSTOMER + "/app/customerPoolConfig/listCustomerPool";

    // 移动到公海池
    String CRM_APP_CUSTOMER_MOVE_POOL_CUSTOMER = URL_CUSTOMER + "/app/customer/movePoolCustomer";

    // 验证是否在公海池
    String CRM_APP_CUSTOMER_TEAM_MOVE_CUSTOMER_CHECK_PRINCIPAL = URL_CUSTOMER + "/app/CustomerTeam/moveCustomerCheckPrincipal/%s";

    // 移入公海规则
    String CRM_APP_CUSTOMER_POOL_CONFIG_RECYCLING_RULES = URL_CUSTOMER + "/app/customerPoolConfig/recyclingRules/%s";

    // 获取客户公海信息
    String CRM_APP_CUSTOMER_POOL_CONFIG_FIND_POOL_INFO = URL_CUSTOMER + "/admin/customerPoolConfig/findPoolInfo/%s";

    // 获取客户公海信息为空
    String CRM_APP_CUSTOMER_POOL_CONFIG_FIND_UN_POOL_INFO = URL_CUSTOMER + "/admin/customerPoolConfig/queryTenantConfig";

    // 获取客户移入公海记录
    String CRM_APP_CUSTOMER_POOL_LOG_LIST_ALL = URL_CUSTOMER + "/app/customerPoolLog/listAll";

    // 获取公海客户分配规则
    String CRM_APP_CUSTOMER_NEW_RULE_GET_CUSTOMER_NEW_RULE = URL_CUSTOMER + "/app/customerNewRule/getCustomerNewRule";

    // 按多客户地址搜索
    String CRM_APP_CUSTOMER_CUSTOMER_POOL_CONFIG_MUTIL_CUSTOMER_POOL = URL_CUSTOMER + "/app/customerPoolConfig/mutilCustomerPool";

    // 查询项目是否可以删除
    String CRM_APP_CUSTOMER_AGENCY_PROJECT_ALLOW_DELETE = URL_CUSTOMER + "/agency/project/allowDelete";

    // 失效客户
    String CRM_APP_CUSTOMER_APP_CUSTOMER_BATCH_INVALID = URL_CUSTOMER + "/app/customer/batchInvalid";

    //选择客户关联公司
    String CRM_APP_CUSTOMER_SELECT_LINK_COMPANY = URL_CUSTOMER + "/app/customerRelatedCompany/getTreeAll";

//    ------------------------------------------------日志---------------------------------------------------------

    // 获取跟进列表
    String CRM_APP_FOLLOW_RECORD_GET_PAGE_LIST = URL_WORK + "/app/followRecord/getPageList";

    // get根据id获取跟进记录
    String CRM_APP_FOLLOW_RECORD_GET_DETAIL = URL_WORK + "/app/followRecord/getDetail/%s";

    // 获取成员的信息
    String CRM_ADMIN_SYS_USER_QUERY_BY_ID = URL_WORK + "/admin/sys/user/queryById/%s";

    //post新增跟进记录
    String CRM_APP_FOLLOW_RECORD_ADD = URL_WORK + "/app/followRecord/add";

    // 删除跟进记录
    String CRM_APP_FOLLOW_RECORD_REMOVE = URL_WORK + "/app/followRecord/remove";

    // 跟进记录点赞
    String CRM_APP_FOLLOW_RECORD_GOOD_RECORD_GOOD = URL_WORK + "/app/followRecordGood/recordGood/%s";

    // 取消点赞
    String CRM_APP_FOLLOW_RECORD_GOOD_RECORD_GOOD_CANCEL = URL_WORK + "/app/followRecordGood/recordGoodCancel/%s";

    // 跟进评论
    String CRM_APP_FOLLOW_RECORD_COMMENT_COMMENT = URL_WORK + "/app/followRecordComment/comment";

    // 获取跟进记录点赞列表
    String CRM_APP_FOLLOW_RECORD_GOOD_GET_RECORD_GOOD_LIST = URL_WORK + "/app/followRecordGood/getRecordGoodList/%s";

    // 查询评论列表
    String CRM_APP_FOLLOW_RECORD_COMMENT_COMMENT_PAGE = URL_WORK + "/app/followRecordComment/commentPage";

    // 评论子评论
    String CRM_APP_FOLLOW_RECORD_COMMENT_COMMENT_CHILD_PAGE = URL_WORK + "/app/followRecordComment/commentChildPage";

    // 删除评论或子评论
    String CRM_APP_FOLLOW_RECORD_COMMENT_DELETE = URL_WORK + "/app/followRecordComment/delete/%s";

    // 评论点赞
    String CRM_APP_FOLLOW_RECORD_COMMENT_GOOD_COMMENT_GOOD = URL_WORK + "/app/followRecordCommentGood/commentGood/%s";

    // 取消评论点赞
    String CRM_APP_FOLLOW_RECORD_COMMENT_GOOD_COMMENT_GOOD_CANCEL = URL_WORK + "/app/followRecordCommentGood/commentGoodCancel/%s";

    // 保存签到
    String CRM_APP_FOLLOW_SIGN_ADD_FOLLOW_SIGN = URL_WORK + "/app/followsign/addFollowSign";

    // 获取签到草稿列表
    String CRM_APP_FOLLOW_SIGN_GET_FOLLOW_SIGN_DRAFT_LIST = URL_WORK + "/app/followsign/getFollowSignDraftList";

    // 删除签到
    String CRM_APP_FOLLOW_SIGN_DEL_FOLLOW_SIGN = URL_WORK + "/app/followsign/delFollowSign/%s";

    // 拜访轨迹列表
    String CRM_APP_TEAM_ROUTE_LIST_VISIT_TRACK = URL_WORK + "/app/teamRoute/listVisitTrack";






    // 名片操作日志
    String CRM_OPERATION_LOG_GET_BY_BIZCARD = URL_DICT + "/operationlog/getByBizcard";


// ----------------------------------------------获取操作日志--------------------------------------------
    String CRM_APP_OPERATION_LOG_GET_BY_CLUES = URL_DICT + "/app/operationlog/getByClues";

    /**
     * Part of a run of operation log queries on URL_DICT, one per record kind; each differs from
     * the others only in its last segment.
     */
    String CRM_APP_OPERATION_LOG_GET_BY_CONTACT = URL_DICT + "/app/operationlog/getByContact";

    /**
     * Like the partner, business, contract and product queries after it, this one drops the APP_
     * part of the constant name that the clue and contact queries keep, yet its path still carries
     * /app.
     */
    String CRM_OPERATION_LOG_GET_BY_CUSTOMER = URL_DICT + "/app/operationlog/getByCustomer";

    /**
     * Partner operation log query; same base and /app/operationlog/ prefix as its neighbours.
     */
    String CRM_OPERATION_LOG_GET_BY_PARTNER = URL_DICT + "/app/operationlog/getByPartner";

    /**
     * Business operation log query on URL_DICT; the business module's own team log screen entry
     * uses URL_BUSINESS.
     */
    String CRM_OPERATION_LOG_GET_BY_BUSINESS = URL_DICT + "/app/operationlog/getByBusiness";

    /**
     * Contract operation log query, following the same one-segment pattern.
     */
    String CRM_OPERATION_LOG_GET_BY_CONTRACT = URL_DICT + "/app/operationlog/getByContract";


    /**
     * Product operation log query, the last read path before the /api add endpoint.
     */
    String CRM_OPERATION_LOG_GET_BY_PRODUCT = URL_DICT + "/app/operationlog/getByProduct";


    /**
     * Unlike the read queries above, this path sits under /api/operationlog/provider rather than
     * /app/operationlog, so it reaches a different server route on the same base.
     */
    String CRM_API_OPERATION_LOG_PROVIDER_ADD = URL_DICT + "/api/operationlog/provider/add";

//---------------------------------------------联系人---------------------------------------------------
    // app模块联系人列表，通用模块
    String CRM_APP_API_CONTACT_GET_LIST_BY_PAGE = URL_CONTACT + "/app/api/contact/getListByPage";

    // app获取联系人搜索框条件
    String CRM_APP_CONTACT_GET_LIST = URL_CONTACT + "/app/contact/getList";

    // app获取客户和联系人搜索框列表，用于项目添加
    String CRM_APP_CONTACT_GET_OBJ_LIST = URL_CONTACT + "/app/contact/getObjList";

    // 通用接口 -- 获取客户/联系人下拉列表
    String CRM_CUSTOMER_SERVICE_PROVIDER_GET_CUSTOMER_OBJ_PAGE = URL_CUSTOMER + "/customerservice/provider/getCustomerObjPage";


    // app校验名称字段唯一
    String CRM_APP_CONTACT_CHECK_UNIQUE_FIELD_NAME = URL_CONTACT + "/app/contact/checkUniqueFieldName";

    // 获取联系人分组
    String CRM_APP_CONTACT_GET_CONTACT_BY_LETTER = URL_CONTACT + "/app/contact/getContactByLetter/%s";

    // 根据id查询联系人详情
    String CRM_APP_CONTACT_GET_CONTACT_DETAIL = URL_CONTACT + "/app/contact/getContactDetail/%s";

    // 新建联系人
    String CRM_APP_CONTACT_ADD_CONTACT = URL_CONTACT + "/app/contact/addContact";

    // 删除联系人
    String CRM_APP_CONTACT_DELETE_CONTACT = URL_CONTACT + "/app/contact/deleteContact/%s";

    // 删除联系人关联对象（相对路径）
    String CRM_APP_CONTACT_DELETE_CONTACT_OBJECT = "/app/contact/deletecontactObject";

    // 获取联系人跟进记录
    String CRM_APP_CONTACT_GET_CONTACT_FOLLOW_RECORD = URL_CONTACT + "/app/contact/getContactFollowRecord/%s";

    // 获取联系人团队
    String CRM_APP_CONTACT_GET_CONTACT_TEAM_BY_PAGE = URL_CONTACT + "/app/contact/getContactTeamByPage";

    // 根据联系人id获取关联商机
    String CRM_APP_CONTACT_GET_BUSINESS_TEAM_BY_PAGE = URL_BUSINESS + "/app/businessRelationContact/getRelationBusinessByContactId";

    // app分配设置
    String CRM_APP_CONTACT_SET_CONTACT_BASE_CONFIG = URL_CONTACT + "/app/contact/setContactBaseConfig";

    // app获取分配设置（相对路径）
    String CRM_APP_CONTACT_GET_CONTACT_BASE_CONFIG = "/app/contact/getContactBaseConfig/%s";

    // app变更联系人负责人
    String CRM_APP_CONTACT_UPDATE_CONTACT_TEAM_ROLE = URL_CONTACT + "/app/contactTeam/changePrincipal";

    // app获取新建联系人数据
    String CRM_APP_CONTACT_APP_CONDITION = URL_CONTACT + "/app/contact/appCondition";

    // 联系人搜索
    String CRM_APP_CONTACT_GET_LIST_BY_PAGE = URL_CONTACT + "/app/contact/getListByPage";





//---------------------------------------------合作方---------------------------------------------------
    // app查询合作方列表
    String CRM_APP_PARTNER_GET_APP_PARTNER_LIST_BY_CONDITION = URL_PARTNER + "/app/partner/getAppPartnerListByCondition";

    // app查询相关合作方列表
    String CRM_APP_PARTNER_GET_APP_PARTNER_LIST_BY_IDS = URL_PARTNER + "/app/partner/getAppPartnerListByIds";

    // 获取合作方详情
    String CRM_APP_PARTNER_GET_PARTNER_DETAIL = URL_PARTNER + "/app/partner/getPartnerDetail/%s";

    // 合作方关联分页列表
    String CRM_APP_PARTNER_GET_PARTNER_RELEVANT = URL_PARTNER + "/app/partner/getPartnerRelevant/%s";

    // 获取合作方字段列表
    String CRM_APP_PARTNER_LIST_PARTNER_FIELD = URL_PARTNER + "/app/partner/listPartnerField";
    /**
     * Placed inside the partner block but built on URL_GENERAL, not URL_PARTNER or URL_DICT, so it
     * moves only when the general base changes.
     */
    String CRM_SYSTEM_DICT_GET = URL_GENERAL + "/system/dict/get";

    // 删除合作方
    String CRM_APP_PARTNER_REMOVE = URL_PARTNER + "/app/partner/remove/%s";

    // 创建合作方
    String CRM_APP_PARTNER_SAVE = URL_PARTNER + "/app/partner/save";

    // 放弃跟进
    String CRM_APP_PARTNER_UPDATE_FOLLOW_STATUS = URL_PARTNER + "/app/partner/updateFollowStatus";

    // 变更合作伙伴负责人
    String CRM_APP_PARTNER_TEAM_UPDATE_PRINCIPAL_BY = URL_PARTNER + "/app/partnerTeam/updatePrincipalBy";

    // 获取合作方筛选字段
    String CRM_APP_PARTNER_LIST_SCREEN_PARAM = URL_PARTNER + "/app/partner/listScreenParam";

    // app添加关联客户
    String CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_CUSTOMER = URL_PARTNER + "/app/partnercustomer/addRelationCustomer";


    /**
     * Partner settlement removal on URL_PARTNER; the settlement detail and summary endpoints
     * earlier use URL_COMPANY.
     */
    String CRM_APP_PARTNER_SETTLEMENT_REMOVE = URL_PARTNER + "/app/partner/settlement/remove";
//---------------------------------------------合作方end---------------------------------------------------


    // 获取联系人自定义字段
    String CRM_ADMIN_CONTACT_FIELD_NAME_LIST_CONTACT_FIELD = URL_CONTACT + "/admin/contactfieldname/listContactField/%s";

    // 集团查询
    String CRM_APP_FIND_COMPANY_BRANCH = URL_GENERAL + "/app/find/company/searchName";

    // 模糊查询拿企业信息
    String CRM_APP_FIND_COMPANY_INFO = URL_GENERAL + "/app/find/company/info";




//    ---------------------------------------------查重----------------------------------------------------------

    // 查重
    String CRM_APP_CUSTOMER_GET_DUPLICATION_LIST = URL_CUSTOMER + "/app/customer/getDuplicationList";

    /**
     * Duplication check for clues, one of four per-module checks in this block, each on its own
     * module base with a different path shape.
     */
    String CRM_APP_CLUE_CLUES_DUPLICATION_SEARCH = URL_LEADS + "/app/clues/cluesDuplicationSearch";

    /**
     * The partner check uses a dedicated /app/partnerDuplication controller path, as the business
     * check does later.
     */
    String CRM_APP_PARTNER_DUPLICATION_SELECT_DUPLICATION = URL_PARTNER + "/app/partnerDuplication/selectDuplication";

    /**
     * The contact check sits directly under /app/contact with no separate duplication controller.
     */
    String CRM_APP_CONTACT_LIST_DUPLICATION = URL_CONTACT + "/app/contact/listDuplication";


//    --------------------------------------------查询团队信息--------------------------------------------------

    // app查询联系人团队信息
    String CRM_APP_CONTACT_TEAM_LIST_CONTACT_TEAM = URL_CONTACT + "/app/contactTeam/listContactTeam/%s";

    // app查询客户团队信息
    String CRM_APP_CUSTOMER_TEAM_LIST_CUSTOMER_TEAM = URL_CUSTOMER + "/app/CustomerTeam/listCustomerTeam/%s";

    // 线索团队成员查询
    String CRM_APP_CLUES_TEAM_LIST_BY_CLUES_TEAM = URL_LEADS + "/app/cluesTeam/listByCluesTeam/%s";

    /**
     * One %s, filled by String.format with a single argument; for example String.format(this, "7")
     * ends the path in "/selectAllList/7".
     */
    String CRM_APP_PARTNER_TEAM_SELECT_ALL_LIST = URL_PARTNER + "/app/partnerTeam/selectAllList/%s";

    /**
     * Paged partner team query with no placeholder, next to the id-based full list above it.
     */
    String CRM_APP_PARTNER_TEAM_SELECT_BY_PAGE = URL_PARTNER + "/app/partnerTeam/selectByPage";




//    ------------------------------------------添加编辑或保存团队-----------------------------------------

    // 编辑线索团队
    String CRM_APP_CLUES_TEAM_UPDATE_CLUES_TEAM_LIST = URL_LEADS + "/app/cluesTeam/updateCluesTeamList";

    // 编辑客户团队
    String CRM_APP_CUSTOMER_TEAM_UPDATE_CUSTOMER_TEAM = URL_CUSTOMER + "/app/CustomerTeam/updateCustomerTeam";

    // 编辑联系人团队
    String CRM_APP_CONTACT_TEAM_EDITOR_CONTACT_TEAM = URL_CONTACT + "/app/contactTeam/editorContactTeam";

    // 编辑合作方团队
    String CRM_APP_PARTNER_TEAM_BATCH_UPDATE_MEMBER = URL_PARTNER + "/app/partnerTeam/batchUpdateMember";

    // 保存线索团队信息
    String CRM_APP_CLUES_TEAM_SAVE_CLUES_TEAM_LIST = URL_LEADS + "/app/cluesTeam/saveCluesTeamList";

    // 保存客户团队
    String CRM_APP_CUSTOMER_TEAM_ADD_CUSTOMER_TEAM = URL_CUSTOMER + "/app/CustomerTeam/addCustomerTeam";

    // 保存联系人团队
    String CRM_APP_CONTACT_TEAM_SAVE_CONTACT_TEAM = URL_CONTACT + "/app/contactTeam/saveContactTeam";

    // 保存合作伙伴团队
    String CRM_APP_PARTNER_TEAM_ADD_MEMBER = URL_PARTNER + "/app/partnerTeam/addMember";

//    ------------------------电话簿-----------------------
    String CRM_APP_PHONEBOOK_GET_PHONEBOOK = URL_COMPANY + "/app/phonebook/getPhonebook";


//    ----------------------------------------------关联客户-> 合作方 ----------------------------

    //查询合作伙伴关联的客户
    String CRM_APP_PARTNER_CUSTOMER_GET_RELATION_CUSTOMER_BY_PARTNER_ID = URL_PARTNER + "/app/partnercustomer/getRelationCustomerByPartnerId/%s";
    //查询客户关联的合作伙伴
    String CRM_APP_PARTNER_CUSTOMER_GET_PARTNER_PAGE_BY_CUSTOMER = URL_PARTNER + "/app/partnercustomer/getPartnerByCustomer";




    // --=--------------------------------合作方账单-----------------------------------------
    String CRM_APP_PARTNER_INVOICING_INFO = URL_PARTNER + "/app/partnerinvoicing/info/%s";



    // --=----------------------------------查询关联联系人-----------------------
    String CRM_APP_CONTACT_LIST_DEPENDENCY_CONTACT = URL_CONTACT + "/app/contact/listDependencyContact";



    /**
     * Removes a partner-to-customer relation; pairs with
     * CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_CUSTOMER in the partner block.
     */
    String CRM_APP_PARTNER_CUSTOMER_DEL_RELATION_CUSTOMER = URL_PARTNER + "/app/partnercustomer/delRelationCustomer";

    /**
     * Adds a relation seen from the customer side, under the same /app/partnercustomer/ controller
     * as the customer-side calls.
     */
    String CRM_APP_PARTNER_CUSTOMER_ADD_RELATION_PARTNER = URL_PARTNER + "/app/partnercustomer/addRelationPartner";

    /**
     * Counterpart of the add-partner relation path above.
     */
    String CRM_APP_PARTNER_CUSTOMER_DEL_RELATION_PARTNER = URL_PARTNER + "/app/partnercustomer/delRelationPartner";



    /**
     * Partner invoicing delete, save and update are three fixed paths under
     * /app/partnerinvoicing/, while the invoicing info read takes a %s.
     */
    String CRM_APP_PARTNER_INVOICING_DEL_PARTNER_INVOICING = URL_PARTNER + "/app/partnerinvoicing/delPartnerInvoicing";
    /**
     * Save path for partner invoicing, built like the customer invoicing save on URL_CUSTOMER.
     */
    String CRM_APP_PARTNER_INVOICING_SAVE_PARTNER_INVOICING = URL_PARTNER + "/app/partnerinvoicing/savePartnerInvoicing";
    /**
     * Update path, the third of the invoicing write trio.
     */
    String CRM_APP_PARTNER_INVOICING_UPDATE_PARTNER_INVOICING = URL_PARTNER + "/app/partnerinvoicing/updatePartnerInvoicing";


    /**
     * Queries partners by an external customer; no placeholder, unlike the by-partner relation
     * query that takes %s.
     */
    String CRM_APP_PARTNER_CUSTOMER_GET_PARTNER_BY_EXT_CUSTOMER = URL_PARTNER + "/app/partnercustomer/getPartnerByExtCustomer";


//    ----------------------------------------代理记账--------------------

    // 代理记账
    String CRM_APP_CUSTOMER_AGENCY_ORDER = URL_CUSTOMER + "/agency/order";
    /**
     * The agency endpoints are built on URL_CUSTOMER but under /agency, without the /app segment
     * most customer paths carry.
     */
    String CRM_APP_CUSTOMER_AGENCY_APPROVAL_STATUS = URL_CUSTOMER + "/agency/approvalStatus";
    /**
     * Contract lookup for the customer side of the agency flow, beside the partner variant below.
     */
    String CRM_APP_CUSTOMER_AGENCY_CONTRACT_CUSTOMER = URL_CUSTOMER + "/agency/contract/customer";
    /**
     * Partner side of the agency contract lookup; it differs from the previous path only in its
     * last segment.
     */
    String CRM_APP_CUSTOMER_AGENCY_CONTRACT_PARTNER = URL_CUSTOMER + "/agency/contract/partner";
    /**
     * Brokerage detail, paired with the amount path on the next line.
     */
    String CRM_APP_CUSTOMER_AGENCY_BROKERAGE_DETAIL = URL_CUSTOMER + "/agency/brokerage/detail";
    /**
     * Brokerage amount on the same /agency/brokerage prefix.
     */
    String CRM_APP_CUSTOMER_AGENCY_BROKERAGE_AMOUNT = URL_CUSTOMER + "/agency/brokerage/amount";
    /**
     * The constant name drops AGENCY, yet the path is still under /agency/contract.
     */
    String CRM_APP_CUSTOMER_CONTRACT_LIST_BUSINESS_TYPE = URL_CUSTOMER + "/agency/contract/listBusinessType";

    //----------------------------------------日志增加--------------------
    // 添加日报接口
    String CRM_REPORT_APP_REPORT_ADD_REPORT_DAY = URL_REPORT + "/app/report/addReportDay";
    // 添加月报接口
    String CRM_REPORT_APP_REPORT_ADD_REPORT_MONTH = URL_REPORT + "/app/report/addReportMonth";
    // 添加周报接口
    String CRM_REPORT_APP_REPORT_ADD_REPORT_WEEKLY = URL_REPORT + "/app/report/addReportWeekly";
    // 评论接口
    String CRM_REPORT_APP_REPORT_COMMENT = URL_REPORT + "/app/report/comment";
    // 日志详情
    String CRM_REPORT_APP_REPORT_DETAIL = URL_REPORT + "/app/report/detail";
    // 下属上次发送日志
    String CRM_REPORT_APP_REPORT_GET_USERS_LAST = URL_REPORT + "/app/report/getUsersLast";
    // 个人日志列表
    String CRM_REPORT_APP_REPORT_MINE = URL_REPORT + "/app/report/mine";
    // 下属日志列表
    String CRM_REPORT_APP_REPORT_OTHERS = URL_REPORT + "/app/report/others";
    // 获取所有周期的所有的日志数、评论数、点赞数
    String CRM_REPORT_APP_REPORT_REPORT_COUNT = URL_REPORT + "/app/report/reportCount";
    // 开始日期到结束日期的原纪录时间
    String CRM_REPORT_APP_REPORT_REPORT_REPORT_STATEMENT = URL_REPORT + "/app/report/reportStatement";
    // 自动获取全部日志信息
    String CRM_REPORT_APP_REPORT_REPORT_REPORT_WORK_AUTO = URL_REPORT + "/app/report/reportWorkAuto";
    // 日志标签列表
    String CRM_REPORT_APP_REPORT_REPORT_WORK_TYPE_GET = URL_REPORT + "/app/report/workType/get";
    // 日志评论
    String CRM_REPORT_APP_REPORT_ACTION_COMMENT = URL_REPORT + "/app/reportAction/comment";
    // 点赞接口
    String CRM_REPORT_APP_REPORT_ACTION_LIKES = URL_REPORT + "/app/reportAction/likes";
    // 自己点自己找赞赞
    String CRM_REPORT_APP_REPORT_ACTION_LIKES_MYSELF = URL_REPORT + "/app/reportAction/likesMyself";
    // 设置消息为已读
    String CRM_REPORT_APP_REPORT_ACTION_READ = URL_REPORT + "/app/reportAction/read";
    // 全部设置为已读
    String CRM_REPORT_APP_REPORT_ACTION_READ_ALL = URL_REPORT + "/app/reportAction/readAll";
    // 获取未读数量
    String CRM_APP_REPORT_UNREAD_COUNT = URL_REPORT + "/app/report/unreadCount";


//    ---------------------------------------公务车----------------------
    // 获取公务车url地址
    String CRM_TICKET_OFFICIAL_CAR_GET = URL_COMPANY + "/report/ticket/officialCar/get";

// ---------------------------------权限设置---------------------

    // 查询权限集合
    String CRM_JURISDCTION_LIST = URL_COMPANY + "/app/sys/menu/allMenuList";
    /**
     * Condition-based menu query next to the full list above; both are fixed /app/sys/menu paths
     * on URL_COMPANY.
     */
    String CRM_JURISDCTION_DETAILS = URL_COMPANY + "/app/sys/menu/getMenuListByCondition";
    // 团队权限逻辑 - 查询权限
    String CRM_APP_SYS_MENU_TEAM_PERMISSION = URL_COMPANY + "/app/sys/menu/teamPermission";
    /**
     * Single %s template under /provide, with no /app or /sys segment; for example
     * String.format(this, "2") ends the path in "/getAuthFieldIdByType/2".
     */
    String CRM_PROVIDE_GET_AUTH_FIELDID_BY_TYPE = URL_COMPANY + "/provide/getAuthFieldIdByType/%s";



    // ---------------------------------------------------------

    // 跟进菜单列表
    String CRM_APP_SYS_MENU_FOLLOW_MENU_LIST = URL_COMPANY + "/app/sys/menu/followMenuList";

    /**
     * Tenant search by company name on URL_COMPANY; the name is not part of the path.
     */
    String CRM_APP_SYS_TENANT_GET_TENANT_LIST_BY_COMPANY_NAME = URL_COMPANY + "/app/sys/tenant/getTenantListByCompanyName";

    /**
     * Team role list under /app/teamRole, apart from the /app/sys/ menu paths around it.
     */
    String CRM_APP_TEAM_ROLE_LIST_ROLE = URL_COMPANY + "/app/teamRole/listRole";

//    ----------------------- 签收------
    // 签收者点击签收或者退签
    String CRM_SYS_SUBJECT_CHECK_SELECT_SUBJECT_CHECK = URL_COMPANY + "/app/sys/subjectCheck/selectSubjectCheck";

    // 查询签收或者退签的签收者
    String CRM_APP_SYS_SUBJECT_CHECK_SELECT_CHECK_LIST = URL_COMPANY + "/app/sys/subjectCheck/selectCheckList";

    /**
     * Despite SELECT in its constant name, the path ends in getTotalCheck under the same
     * subjectCheck controller as the two calls above.
     */
    String CRM_APP_SYS_SUBJECT_CHECK_SELECT_GET_TOTAL_CHECK = URL_COMPANY + "/app/sys/subjectCheck/getTotalCheck";

    /**
     * Unlike the other sign-off paths this one starts with /sys/subjectCheck, with no /app
     * segment, so it resolves to a different route on the same base.
     */
    String CRM_APP_SYS_SUBJECT_CHECK_GET_CHIDREN_COMPANY_BY_GROUP_ID_FILTER_GROUP = URL_COMPANY + "/sys/subjectCheck/getChidrenCompanyByGroupIdFilterGroup";

//    ------------------------------
    String CRM_APP_APP_CUSTOMER_FIND_COMPANY_LIST_BY_CUSTOMER_ID = URL_CUSTOMER + "/app/customer/findCompanyListByCustomerId/%s";

    // -------------------------------------商机-------------------------------------
    // 列表
    String CRM_APP_BUSINESS_LIST_SEARCH = URL_BUSINESS + "/app/business/listSearch";

    // 新建商机
    String CRM_APP_BUSINESS_ADD_BUSINESS = URL_BUSINESS + "/app/business/addBusiness";

    // 商机作废
    String CRM_APP_BUSINESS_BATCH_NULLIFY = URL_BUSINESS + "/app/business/batchNullify";

    // 变更列表负责人
    String CRM_APP_BUSINESS_CHANGE_PRINCIPAL_LIST = URL_BUSINESS + "/app/business/changePrincipalList";

    // 查询商机详情
    String CRM_APP_BUSINESS_GET_BUSINESS_DETAIL = URL_BUSINESS + "/app/business/getBusinessDetail/%s";

    // 修改商机
    String CRM_APP_BUSINESS_UPDATE_BUSINESS = URL_BUSINESS + "/app/business/updateBusiness";

    // 商机自定义字段
    String CRM_ADMIN_BUSINESS_FIELD_NAME_LIST_BUSINESS_FIELD = URL_BUSINESS + "/admin/businessfieldname/getBusinessFormField";

    // 查询客户下的商机列表
    String CRM_APP_BUSINESS_LIST_BY_CUSTOMER = URL_BUSINESS + "/app/business/listByCustomer";

    // 查询合作伙伴下的商机列表
    String CRM_APP_BUSINESS_LIST_BY_PARTNER = URL_BUSINESS + "/app/businessRelationPartner/getRelationBusinessByPartnerId";

    // 查重
    String CRM_APP_BUSINESS_DUPLICATION_SELECT_DUPLICATION = URL_BUSINESS + "/app/businessDuplication/selectDuplication";

    // 查询团队成员
    String CRM_APP_BUSINESS_TEAM_GET_MEMBERS = URL_BUSINESS + "/app/businessTeam/getMembers";

    // 新增团队成员
    String CRM_APP_BUSINESS_TEAM_ADD_MEMBERS = URL_BUSINESS + "/app/businessTeam/addMembers";

    // 批量删除团队成员
    String CRM_APP_BUSINESS_TEAM_DELETE_MEMBERS = URL_BUSINESS + "/app/businessTeam/deleteMembers";

    //变更团队信息
    String CRM_APP_BUSINESS_TEAM_UPDATE_MEMBERS = URL_BUSINESS + "/app/businessTeam/updateMembers";

    //编辑商机权限信息
    String CRM_APP_BUSINESS_TEAM_UPDATE_PERMISSION = URL_BUSINESS + "/app/businessTeam/updatePermission";

    //查询商机下的关联联系人
    String CRM_APP_BUSINESS_RELATION_CONTACT_GET_RELATION_CONTACT_BY_BUSINESS_ID = URL_BUSINESS + "/app/businessRelationContact/getRelationContactByBusinessId";

    // 取消商机关联联系人
    String CRM_APP_BUSINESS_RELATION_CONTACT_DELETE_RELATION_CONTACT_BY_BUSINESS_ID = URL_BUSINESS + "/app/businessRelationContact/delRelationContact";

    // 关联合作伙伴团队列表
    String CRM_APP_BUSINESS_RELATION_PARTNER_GET_RELATION_PARTNER_BY_BUSINESS_ID = URL_BUSINESS + "/app/businessRelationPartner/getRelationPartnerByBusinessId";

    // 商机团队日志筛选分页
    String CRM_APP_BUSINESS_OPERATION_LOG_SCREEN = URL_BUSINESS + "/app/businessRelationContact/getRelationContactByBusinessId";

    // 商机阶段信息
    String CRM_APP_BUSINESS_STAGE_GET_BUSINESS_STAGE_INFO = URL_BUSINESS + "/app/businessStage/getBusinessStageInfo/%s";

    //提交商机行动
    String CRM_APP_BUSINESS_STAGE_APPROVED_PASS = URL_BUSINESS + "/app/businessStage/approvedPass";

    // 变更商机状态
    String CRM_APP_BUSINESS_STAGE_CHANGE_BUSINESS_STAGE = URL_BUSINESS + "/app/businessStage/changeBusinessStage";

    //判断商机是进入审批流程还是直接修改状态
    String CRM_APP_BUSINESS_STAGE_CHANGE_JUDGE_IS_APPROVED = URL_BUSINESS + "/app/businessStage/judgeIsApproved/%s";

    // 商机退回
    String CRM_APP_BUSINESS_BUSINESS_REVERT = URL_BUSINESS + "/app/business/businessRevert";

    //商机驳回
    String CRM_APP_BUSINESS_BUSINESS_REJECTED = URL_BUSINESS + "/app/business/businessRejected";

    // 商机激活
    String CRM_APP_BUSINESS_BUSINESS_ACTIVATION = URL_BUSINESS + "/app/business/businessActivation";

    //商机完成阶段
    String CRM_APP_BUSINESS_STAGE_STAGE_FINISH = URL_BUSINESS + "/app/businessStage/stageFinish";

    //查询商机丢单原因
    String CRM_APP_BUSINESS_LOST_ORDER_REASON_GET_LOST_ORDER_REASON_LIST = URL_BUSINESS + "/businessLostOrderReason/getLostOrderReasonList";

    //查询商机下的联系人及其手机号
    String CRM_APP_BUSINESS_RELATION_CONTACT_LIST_CONTACT_PHONE_BY_BUSINESS_ID_BUSINESS_ID = URL_BUSINESS + "/app/businessRelationContact/listContactPhoneByBusinessId/%s";

    //商机无效原因
    String CRM_APP_BUSINESS_INVALID_REASON_LIST = URL_BUSINESS + "/businessInvalidReason/getInvalidReasonList";

    //关联商机联系人: 商机 -> 新增联系人
    String CRM_APP_BUSINESS_RELATION_CONTACT_ADD_RELATION_BUSINESS = URL_BUSINESS + "/app/businessRelationContact/addRelationBusiness";

    //关联商机合作方: 商机 -> 合作方
    String CRM_APP_BUSINESS_RELATION_PARTNER_ADD_RELATION_BUSINESS = URL_BUSINESS + "/app/businessRelationPartner/addRelationBusiness";

    //联系人关联商机: 联系人 -> 新增商机
    String CRM_APP_BUSINESS_RELATION_CONTACT_ADD_RELATION_CONTACT = URL_BUSINESS + "/app/businessRelationContact/addRelationContact";

    //取消联系人关联商机
    String CRM_APP_BUSINESS_RELATION_CONTACT_DEL_RELATION_BUSINESS = URL_BUSINESS + "/app/businessRelationContact/delRelationBusiness";

    //取消关联商机
    String CRM_APP_BUSINESS_RELATION_PARTNER_DEL_RELATION_BUSINESS = URL_BUSINESS + "/app/businessRelationPartner/delRelationBusiness";

    //关联合作方 : 合作方 -> 新增商机
    String CRM_APP_BUSINESS_RELATION_PARTNER_ADD_RELATION_PARTNER = URL_BUSINESS + "/app/businessRelationPartner/addRelationPartner";

    //取消合作方关联商机
    String CRM_APP_BUSINESS_RELATION_PARTNER_DELRELATION_PARTNER = URL_BUSINESS + "/app/businessRelationPartner/delRelationPartner";

    //判断是否可以修改商机负责人
    String CRM_APP_BUSINESS_BUSINESS_RESPONSIBLE_GET = URL_BUSINESS + "/app/business/businessResponsibleGet";

    //判断商机下是否有关联的合同
    String CRM_APP_BUSINESS_CHECK_RELATED_CONTRACT = URL_BUSINESS + "/app/business/checkRelatedContract";

    // 合同列表查询
    String CRM_APP_CONTRACT_LIST_GET = URL_CONTRACT + "/app/contract/page";

    // 合同基本信息查询
    String CRM_APP_CONTRACT_BASE_INFO_GET = URL_CONTRACT + "/app/contract/getContractDetailInfo/%s";

    //合同模板删除
    String CRM_APP_CONTRACT_MODEL_DEL_POST = URL_CONTRACT + "/app/contractTemplate/deleteBatchCustomizeTemplate";

    //合同模板列表
    String CRM_APP_CONTRACT_MODEL_LIST_POST = URL_CONTRACT + "/app/contractTemplate/getContractTemplate";

    // 获取合同模板详情
    String CRM_APP_CONTRACT_TEMPLATE_GET_CONTRACT_TEMPLATE_DETAIL = URL_CONTRACT + "/app/contractTemplate/getContractTemplateDetail";

    // 合同团队信息
    String CRM_APP_CONTRACT_TEAM_SELECT_BY_PAGE = URL_CONTRACT + "/app/contractTeam/selectByPage";

    // 编辑合同团队
    String CRM_APP_CONTRACT_TEAM_BATCH_UPDATE_MEMBER = URL_CONTRACT + "/app/contractTeam/batchUpdateMember";

    // 新增合同团队成员
    String CRM_APP_CONTRACT_TEAM_BATCH_ADD_MEMBER = URL_CONTRACT + "/app/contractTeam/batchAddMember";

    // 新建合同
    String CRM_APP_CONTRACT_ADD_CONTRACT = URL_CONTRACT + "/app/contract/addContract";

    // 编辑合同
    String CRM_APP_CONTRACT_UPDATE_CONTRACT = URL_CONTRACT + "/app/contract/updateContract";

    // 查询合同状态等数据
    String CRM_APP_CONTRACT_CONDITION = URL_CONTRACT + "/app/contract/condition";

    // 合同状态查询
    String CRM_APP_CONTRACT_FIELD_PC_NAME_GET_CONTRACT_STATUS_LIST = URL_CONTRACT + "/app/contractFieldPcName/getContractStatusList";

    // 变更合同负责人
    String CRM_APP_CONTRACT_CHANGE_PRINCIPAL_LIST = URL_CONTRACT + "/app/contract/changePrincipalList";

    // 变更合同状态
    String CRM_APP_CONTRACT_CHANGE_CONTRACT_STATE = URL_CONTRACT + "/app/contract/changeContractState";

    // 关联联系人 -> 联系人挑选
    String CRM_APP_CONTRACT_LIST_CONTACT_PHONE_BY_CONTRACT_ID = URL_CONTACT + "/app/contact/listContactPhoneByContractId/%s";

    //批量无效
    String CRM_APP_CONTRACT_BATCH_CHANGE_INVALID = URL_CONTRACT + "/app/contract/batchChangeInvalid";

    // 查重查询列表
    String CRM_APP_CONTRACT_FIELD_PC_NAME_CONTRACT_DUPLICATION_FOR_LIST = URL_CONTRACT + "/app/contractFieldPcName/queryDuplicationHeader";

    // 查重规则查询
    String CRM_APP_CONTRACT_GET_DUPLICATION_LIST = URL_CONTRACT + "/app/contract/getDuplicationList";

    // 节点进入修改附件
    String CRM_APP_CONTRACT_MODIFY_CONTRACT_ATTACHMENT = URL_CONTRACT + "/app/contract/modifyContractAttachment";

    // 合同关联订单
    String CRM_APP_CONTRACT_ASSOCIATE_CONTRACT_O2C = URL_CONTRACT + "/app/contract/associateContractO2C";

    // 查询合同中关联对象
    String CRM_APP_CONTRACT_CONTRACT_ASSOCIATE_OBJECT = URL_CONTRACT + "/app/contract/contractAssociateObject";

    // 合同客户字段查询，拿名称
    String CRM_APP_CONTRACT_FIELD_PC_NAME_GET_CONTRACT_CUSTOMER_LIST = URL_CONTRACT + "/app/contractFieldPcName/getContractCustomerList";

    // 查询合同失败详情
    String CRM_APP_CONTRACT_APPLY_GET_PAGE_BY_CONTRACT_ID = URL_CONTRACT + "/app/contractApply/getPageByContractId";

}
