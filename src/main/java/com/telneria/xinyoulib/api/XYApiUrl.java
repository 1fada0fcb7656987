/*
 * Holds relative endpoint paths as string constants, grouped by the leading service segment:
 * /reim-im for messages, sessions, friends and groups; /platform-user-center and /user for staff
 * and user data; /telneria-red-envelope for red envelopes, transfers and coupons; and /im-control
 * for announcements, emoji and jielong. Each path begins with a slash and has no host, so it only
 * becomes a full address once joined to a base URL, such as the one XYRetrofitApi gives its
 * client. Every member except PARSE_CHAT_BACK is package-private, so most paths can be read only
 * from classes in this package.
 */
package com.telneria.xinyoulib.api;

/**
 * <p>
 * ApiUrl工具类，用于获取服务接口地址
 * <p>
 */
public class XYApiUrl {


    /**
     * Each path is a compile-time constant, so any class using it gets the literal inlined and
     * must be recompiled after a path here changes.
     */
    static final String MESSAGE_TRANSPOND_SEND = "/reim-im/message/batchSendMsg";

    /**
     * 根据员工ID列表获取人员列表数据
     */
    static final String ZT_SYSSTAFFINFO_GET = "/user/ztSysStaffInfo/pageNotInclude/v1_1";
    /**
     * Takes department IDs rather than staff IDs, and the trailing v2 and v1_1 segments belong to
     * the path itself.
     */
    static final String CONTACT_LIST_BY_DEPARTMENT_IDS_POST = "/user/ztSysStaffInfo/getListByDepartmentIds/v2";

    /**
     * Ends in the same imSearch_v2 tail as STAFF_SEARCH but sits under /platform-user-center
     * instead of /user, so the two are distinct paths.
     */
    static final String ZT_IM_SEARCH_V2_GET = "/platform-user-center/es/staffSearch/imSearch_v2";

    /**
     * 根据组织id获取部门名等组织信息
     */
    static final String ZT_SYSDEPARTMENTINFO_GET = "/user/ztSysDepartmentInfo/getBy/v2";

    /**
     * 根据ids查询用户头像
     */

    static final String RED_GET_GROUP_CHATHEAD = "/user/ztSysUserInfo/getNewUsernamesByIds";

    /**
     * Holds the same path as IM_GROUP_MEMBER_GET, but as a separate constant, so editing one
     * leaves the other unchanged.
     */
    static final String RED_GET_GROUP_MEMBER = "/reim-im/group/getById";
    /**
     * 数据脱敏设置
     */
    static final String GET_DATA_DESENSITIZATION = "/reim-im/setting/getDataDesensitization";
    static final String IM_GROUP_MEMBER_GET = "/reim-im/group/getById";
    /**
     * Reads a group announcement by ID; the affiche paths below (submit/sign, getShowNotice, read,
     * clearSign) share this /im-control/group/affiche prefix.
     */
    static final String GROUP_ANNOUNCEMENT_GET = "/im-control/group/affiche/getById";
    /**
     * The _v2 form of GET_COMPESSENTIALS further down, which has no version suffix.
     */
    static final String ZT_COMPESSENTIALS_V2_GET = "/user/ztSysUserInfo/getCompEssentials_v2";
    static final String STAFF_SEARCH = "/user/es/staffSearch/imSearch_v2";
    static final String IM_SEARCH_BY_POSITION_NAME_GET = "/user/ztSysStaffInfo/imSearchByPositionName";
    /**
     * Single-user form of the red envelope account check; the next constant differs only by the
     * Many suffix.
     */
    static final String RED_USER_ACCOUNT_VERIFY = "/telneria-red-envelope/busiRedEnvelopeRecord/assemblyUserData";
    static final String RED_MANY_USER_ACCOUNT_VERIFY = "/telneria-red-envelope/busiRedEnvelopeRecord/assemblyUserDataMany";
    static final String TRANSFER_SEND = "/telneria-red-envelope/transfer";
    static final String RED_SEND = "/telneria-red-envelope/busiRedEnvelopeRecord/giftRedEnvelope";
    static final String REWARD_SEND = "/telneria-red-envelope/reportReward/reward";
    //是否是内部公司
    static final String IS_EXIST_BY_ROOT_COMPANY = "/platform-user-center/ztSysUserInfo/isExistsByRootCompanyId";
    /**
     * Uses imSearch_v5 under the same /platform-user-center/es/staffSearch path as the v2 search
     * above.
     */
    static final String IM_SEARCH_INNER_COMPANY = "/platform-user-center/es/staffSearch/imSearch_v5";

    /**
     * 用户当前组织机构信息（组织ID）
     */
    static final String XY_GET_STAFF_COMPINFO = "/platform-user-center/ztSysUserInfo/getStaffCompInfoV2";


    /**
     * sts认证
     */
    static final String XY_OSS_STS = "/file/upload/sts/token";

    /**
     * 信友云盘OSS
     */
    static final String SAVE_FILE_TO_CLOUD = "/clouddisk/storage/chatRecord/saveFile";

    /**
     * ticket相关
     */
    static final String XY_GET_TICKET = "/oauth2-zt/api_create_ticket_redirect_token";
    /**
     * Sits under /oauth2-zt/component, whereas XY_GET_TICKET sits directly under /oauth2-zt.
     */
    static final String XY_TICKET_TOKEN = "/oauth2-zt/component/api_create_ticket_token";

    //XQCC登录相关
    @Deprecated
    static final String XQCC_LOGIN_URL = "/oauth2-zt/notoken/jcmh/oauth/login";
    /**
     * Deprecated constants still compile, but each place that references them gets a deprecation
     * warning.
     */
    @Deprecated
    static final String XQCC_GET_USER_INFO = "/user/jcmh/app/ztAppSysUserInfoController/getUserInfo";
    @Deprecated
    static final String XY_GET_USER_INFO_BY_COMP_ID = "/im-control/getUserInfoByCompId";//根据组织id获取信友用户信息
    @Deprecated
    static final String XY_USER_CLIENT_LOGIN_V2 = "/im-control/notoken/userClientLoginV2";

    /**
     * IM接口
     */
    static final String XY_GETSESSION = "/reim-im/data/getSession";//获取会话
    /**
     * Two incremental history paths coexist, getByTime and getByTimeNew, so a caller picks one by
     * the constant it references.
     */
    static final String XY_INCREMENTAL_HISTORY_MSG_POST = "/reim-im/data/getByTime";//增量拉取历史消息
    static final String XY_INCREMENTAL_HISTORY_MSG_POST2 = "/reim-im/data/getByTimeNew";//增量拉取历史消息(新)
    @Deprecated
    static final String XY_HISTORY_RECORD_MESSAGE = "/reim-im/data/init";//历史记录消息
    static final String XY_IS_FRIENDSHIP = "/reim-im/friend/isFriend";//是否为朋友关系"
    static final String IM_DELETE_FRIENDS_LIST_POST = "/reim-im/friend/deleteList";//删除好友列表"
    /**
     * Uses the /telneria-push prefix, unlike the /reim-im paths around it.
     */
    static final String IM_SET_IM_BADGE_POST = "/telneria-push/api/setImBadge";//IM isBadge"

    static final String IM_UPDATE_JOIN_GROUP_MODE_POST = "/reim-im/group/updateJoinMode";//更改入群验证"
    static final String GET_MSGS_BY_MSGIDS = "/reim-im/message/getByMsids";//通过消息id获取信息

    static final String IM_GET_GROUP_QUESTION_POST = "/reim-im/group/getQuestion";//入群问题"
    static final String SHARE_GROUP_QR_CODE_POST = "/reim-im/message/share";// 分享群二维码"
    /**
     * SEND_SHARE goes to /reim-im/message/shareMsg while SEND_SHARE_MSG goes through
     * /reim-im/api/message/sendChat; the names are close but the paths differ.
     */
    static final String SEND_SHARE = "/reim-im/message/shareMsg";
    static final String SEND_SHARE_MSG = "/reim-im/api/message/sendChat";//发送分享消息
    static final String TRANSPOND_MSG = "/reim-im/message/transpond";//转发消息

    /**
     * The only path under the /workflow prefix.
     */
    static final String GET_QRCODE_PAGE_URL = "/workflow/getQRCodePageUrl";//获取二维码页面 URL
    static final String IM_FETCH_COLLECT_LIST = "/reim-im/enshrine/search";//获取收藏列表
    static final String IM_ADD_COLLECT = "/reim-im/enshrine/add";//收藏消息
    static final String IM_ADD_BUSINESS_COLLECT = "/reim-im/enshrine/addBusiness";//收藏卡片消息

    //获取工作通知回执
    static final String IM_WORK_READ_POST = "/reim-im/message/getWorkReadByMsidList";
    //单聊已读
    static final String IM_SINGLE_READ_POST = "/reim-im/message/getSingleReadByMsidList";
    static final String IM_GROUP_SAVE_MEMBER_POST = "/reim-im/member/saveMember";//添加成员"
    static final String IM_GET_SCAN_GROUP_QRCODE_POST = "/reim-im/member/scanQrcode";//扫描群二维码"
    static final String IM_REMOVE_MEMBER_DELETE = "/reim-im/member/removeMember";
    static final String IM_APPLY_GROUP_POST = "/reim-im/member/qrcode/applyGroup";//申请入群
    static final String IM_GROUP_QRCODE_INFO_POST = "/reim-im/member/qrcode";//群二维码信息"
    /**
     * Marks a session as read, while IM_GROUP_READ_POST further down fetches read data from
     * /reim-im/data instead.
     */
    static final String IM_CONVERSATION_READ_POST = "/reim-im/session/signRead";//已读
    /**
     * Clicking and receiving a red envelope are separate paths under busiRedEnvelopeRecord:
     * clickRedEnvelope fetches its info, receiveRedEnvelope opens it.
     */
    static final String IM_GET_ENVELOPE_INFO = "/telneria-red-envelope/busiRedEnvelopeRecord/clickRedEnvelope";//获取红包个人信息
    static final String IM_OPRN_ENVELOPES = "/telneria-red-envelope/busiRedEnvelopeRecord/receiveRedEnvelope";//开红包

    /**
     * The trailing /new segment is part of both the top-session and disturb paths.
     */
    static final String IM_TOP_SESSION_USER = "/reim-im/session/topSession/new";//置顶会话

    static final String IM_DISTURB_SESSION_POST = "/reim-im/session/disturb/new";//消息免打扰

    static final String DELETE_MESSAGE_POST = "/reim-im/message/delete";//消息删除
    static final String DELETE_SESSION_POST = "/reim-im/session/deleteUser";//删除会话
    /**
     * Deletes system-notice sessions through /session/delete/sys, a different path from the
     * deleteUser path used for ordinary sessions.
     */
    static final String DELETE_WORK_CONVERSATION = "/reim-im/session/delete/sys";//删除系统通知等的会话

    static final String IM_ACCEPT_FRIENDS_POST = "/reim-im/friend/relation";//好友接受
    static final String IM_DELETE_FRIENDS = "/reim-im/friend/delete";//删除好友 解除好友关系
    static final String IM_SEARCH_SESSION_POST = "/reim-im/group/search/session";//搜索聊天记录"
    static final String IM_ADD_FRIENDS_POST = "/reim-im/friend/add";//添加好友"
    static final String IM_SAVE_GROUP_POST = "/reim-im/group/create";//创建群"
    /**
     * Shares the /im-control/search-api/chatBack prefix with PARSE_CHAT_BACK.
     */
    static final String IM_CHAT_PACKAGE_POST = "/im-control/search-api/chatBack/getChatPackage";//chatPackage"

    static final String IM_UPDATE_HEAD_POST = "/reim-im/group/updateHead";//修改工作群头像"
    static final String IM_FETCH_LIKE_LIST = "/reim-im/message/getLikes";//获取点赞列表
    static final String IM_GETNEWFRIEND = "/reim-im/friend/getNewFriend";// 获取新朋友列表
    static final String IM_GROUP_READ_POST = "/reim-im/data/getMsgRead";//已读


    //删除自定义表情
    static final String DELETE_CUSTOM_EMOJI = "/im-control/emoji/batchDelete";
    static final String SEARCH_FRIEND_BY_NAME = "/reim-im/friend/search";//搜索好友"
    static final String GET_FRIEND_LIST = "/reim-im/friend/getMyFriend";//获取联系人列表"
    static final String GET_USER_COMP = "/platform-user-center/ztSysUserInfo/getUserInfo";//个人信息
    static final String GET_USER_BUSINESS = "/platform-user-center/ztSysUserInfo/businessCardNew";//名片信息"
    static final String GET_USER_INFO = "/platform-user-center/ztSysUserInfo/getNewUsernamesByIdsTwo";//用户信息"
    static final String GET_USER_INFO_BY_PHONE = "/platform-user-center/ztSysUserInfo/findByPhoneNumbers";//根据手机号获取用户信息
    static final String GET_GROUP_LIST = "/reim-im/group/latestGroup";//群信息列表

    /**
     * Holds the same path as IS_EXIST_BY_ROOT_COMPANY, again as an independent constant.
     */
    static final String IM_SAME_COMPANY = "/platform-user-center/ztSysUserInfo/isExistsByRootCompanyId";//是否为同一家公司


    static final String GET_RECENT_CONVERSATIONS = "/reim-im/session/latestUser";//获取最近会话列表
    /**
     * Offline messages are split by chat type: getSingleByTime here and getGroupByTime on the next
     * line.
     */
    static final String GET_OFFLINE_MESSAGE_BY_SINGLE = "/reim-im/data/getSingleByTime";//获取离线消息(单聊)
    static final String GET_OFFLINE_MESSAGE_BY_GROUP = "/reim-im/data/getGroupByTime";//获取离线消息（群聊）
    static final String GET_COMPESSENTIALS = "/user/ztSysUserInfo/getCompEssentials";//根据用户信息获取公司 部门，职位的名称
    static final String GROUP_ANNOUNCEMENT_SIGN = "/im-control/group/affiche/submit/sign";
    static final String GET_SHOW_GROUP_NOTICE_TIPS = "/im-control/group/affiche/getShowNotice";
    static final String READ_GROUP_ANNOUNCEMENT_POST = "/im-control/group/affiche/read";
    /**
     * Points at /reim-im/group/question, which differs from the /reim-im/group/getQuestion path
     * held by IM_GET_GROUP_QUESTION_POST.
     */
    static final String GET_GROUP_INFO_BY_GROUP_ID = "/reim-im/group/question";

    /**
     * 获取红包收到列表
     */
    static final String IM_GET_RECEIVED_ENVELOPES = "/telneria-red-envelope/busiRedEnvelopeRecord/myReceiveRedEnvelope";

    /**
     * 获取红包详情
     */
    static final String IM_ENVELOPE_DETAIL = "/telneria-red-envelope/busiRedEnvelopeRecord/getRedEnvelopeRecordVO";

    /**
     * 获取转账详情
     */
    static final String IM_GET_TRANSFER_DETAIL = "/telneria-red-envelope/transfer/getById";

    /**
     * 是否领取过单张代金卷
     */
    static final String IM_ENVELOPE_COUPON_DETAIL = "/telneria-red-envelope/marketCouponReceiveRecord/selectManageCouponById";

    //领取红包优惠券——(点击)
    static final String IM_ENVELOPE_RECEIVE_COUPON_CLICK = "/telneria-red-envelope/marketCouponReceiveRecord/insertCouponReceiveRecord";
    //直接领取红包优惠券
    static final String IM_ENVELOPE_RECEIVE_COUPON_DIRECT = "/telneria-red-envelope/marketCouponReceiveRecord/probabilityAcquisitionMarketCouponById";

    /**
     * 获取发的红包详情
     */
    static final String IM_MY_SENT_ENVELOPES = "/telneria-red-envelope/busiRedEnvelopeRecord/mySendRedEnvelope";

    /**
     * 自定义表情
     */
    static final String ADD_CUSTOM_EMOJI = "/im-control/emoji/add";
    /**
     * The custom emoji paths (add, move, getByUserId, create, and batchDelete above) all sit under
     * /im-control/emoji.
     */
    static final String MOVE_CUSTOM_EMOJI = "/im-control/emoji/move";
    static final String GET_CUSTOM_EMOJI = "/im-control/emoji/getByUserId";
    static final String CREATE_CUSTOM_EMOJI = "/im-control/emoji/create";
    /**
     * Starts at /member with no service segment in front, unlike the other paths in this class.
     */
    static final String IM_GET_ALL_GROUP_LIST = "/member/getGroupMemberListByStaffId";

    static final String GROUP_NOTICE_POST = "/reim-im/group/getGroupNotice";//群公告"
    static final String EMPTY_GROUP_NOTICE_POST = "/reim-im/group/emptyGroupNotice";//清空群公告

    static final String AGREE_OR_REFUSE_POST = "/reim-im/group/agreeOrRefuse";

    static final String CLEAR_SIGN_ANNOUNCEMENT_POST = "/im-control/group/affiche/clearSign";

    /**
     * The only public constant, so code outside this package can read it directly.
     */
    public static final String PARSE_CHAT_BACK = "/im-control/search-api/chatBack/parse";

    /**
     * 接龙
     */
    static final String IM_CREATE_JIELONG = "/im-control/jielong/create";
    /**
     * The jielong paths split create, add and get into three separate endpoints under
     * /im-control/jielong.
     */
    static final String IM_ADD_JIELONG = "/im-control/jielong/add";
    static final String IM_GET_JIELONG = "/im-control/jielong/get";

    static final String ANALYSIS_URL = "/im-control/analysis/url";

    /**
     * 收藏
     */
    static final String IM_ADD_TO_COLLECT = "/reim-im/enshrine/save";
    /**
     * Collect saves go to /enshrine/save and /enshrine/business/save, separate from the
     * /enshrine/add and /enshrine/addBusiness paths above.
     */
    static final String IM_BUSINESS_TO_COLLECT = "/reim-im/enshrine/business/save";

}
