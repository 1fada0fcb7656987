/*
 * Collects the app's endpoint addresses, external links, intent action names and a package name as
 * string constants. Most endpoints are relative paths on the "api/person-xfh/" prefix, so a caller
 * must join them to a server base before sending a request. A smaller set is absolute: the market,
 * object-storage token and invoice OCR addresses prepend a base read from the XfhSdkManager
 * singleton, and a few external links are written out in full. The SDK-based fields are not
 * compile-time constants, so they are computed once, when ApiUrl is first initialized, and keep
 * that value afterwards.
 */
package com.telneria.xfh.constants;

import com.telneria.xfh.ui.main.XfhSdkManager;

/**
 * Has only static fields and no methods. Fields built from literals and BASE_URL alone are
 * compile-time constants that Java inlines into the classes that read them. Reading them therefore
 * does not initialize ApiUrl, and changing one means recompiling those classes. Fields that call
 * XfhSdkManager are not inlined, and reading any of them triggers initialization.
 */
public class ApiUrl {

    // 常见文件地址
    public static final String XFH_COMMON_AGREEMENT_URL = "https://hatch.service.example" + "/pages/";
    /**
     * Absolute address of a web chat page, joined to no base, so it points at the same host
     * whatever server XfhSdkManager reports.
     */
    public static final String XFH_KF = "https://talk.service.example/Talk-Web/xinTalk/login/h5/v1/visitorChat/YOUR_VISITOR_CHAT_ID";
    /**
     * Absolute download link for an APK file on an external tax service host; like the chat
     * address it is fixed at compile time and ignores the SDK bases.
     */
    public static final String XFH_AH_APK_DOWNLOAD = "https://etax.anhui.chinatax.gov.cn/downloads/ahgs-wsbs.apk";

    /**
     * Intent action names for the four stages of an upload: start, next, success and failure.
     * Android matches actions by exact string equality, so senders and receivers must use these
     * constants unchanged. All four share one prefix and differ only in the last segment.
     */
    public static final String ACTION_START_UPLOAD = "android.intent.action.infunmall.start_upload";
    public static final String ACTION_NEXT_UPLOAD = "android.intent.action.infunmall.next_upload";
    public static final String ACTION_SUCC_UPLOAD = "android.intent.action.infunmall.succ_upload";
    public static final String ACTION_FAIL_UPLOAD = "android.intent.action.infunmall.fail_upload";



    /**
     * Relative prefix for the person service. Every endpoint built on it lacks a scheme and host,
     * so it must be resolved against a base address. For example, XFH_LOGIN becomes
     * "api/person-xfh/hatch-register-info/passwordLogin3".
     */
    public static final String BASE_URL = "api/person-xfh/";

    /**
     * Same value as BASE_URL but private. In this class only XFH_GONGZHANG is built from it, so if
     * the service path moves, both prefixes have to be changed together.
     */
    private static final String BASE_URL1 = "api/person-xfh/";

    // 生成公章
    public static final String XFH_GONGZHANG = BASE_URL1 + "hatch-person-configuration/createSeal";


    /**
     * Market base read from the SDK manager once, while ApiUrl is being initialized. If the
     * manager's FX base is set or changed later, this field and every market endpoint below still
     * hold the old value. The manager must therefore be configured before any of these fields is
     * first read.
     */
    private static final String BASE_URL2 = XfhSdkManager.getInstance().getBaseFXUrl() + "api/market/";
    /**
     * Each market endpoint is plain concatenation with no separator added. getBaseFXUrl must end
     * with a slash, or the host and "api/market/" run together.
     */
    public static final String XFH_PROD_LIST = BASE_URL2 + "hatchMarketProduct/page";
    public static final String XFH_PROD_DETAIL = BASE_URL2 + "hatchMarketProduct/get";
    public static final String XFH_DIS_ORDER_LIST = BASE_URL2 + "hatchMarketDistributorOrder/distributorOrderPage";
    public static final String XFH_DIS_ORDER_DETAIL = BASE_URL2 + "hatchMarketDistributorOrder/distributorRelatedOrder";
    /**
     * The three cart endpoints, for add or edit, delete and lookup, share the hatchMarketCart
     * segment under the market base.
     */
    public static final String XFH_ADD_SHOP_CAR = BASE_URL2 + "hatchMarketCart/addOrEdit";
    public static final String XFH_DELETE_SHOP_CAR = BASE_URL2 + "hatchMarketCart/delete";
    public static final String XFH_QUERY_SHOP_CAR = BASE_URL2 + "hatchMarketCart/getByCompanyId";
    public static final String XFH_CONFIRM_ORDER = BASE_URL2 + "hatchMarketSalesOrder/offerToBuy";
    // 分销管家-分销订单列表（分销商）
    public static final String XFH_FX_ORDER = BASE_URL2 + "hatchMarketDistributorOrder/distributionBillList";


    /**
     * Built on getBaseUrl rather than BASE_URL, so this token endpoint is already absolute even
     * though it repeats the api/person-xfh/ prefix the relative endpoints use. Like the market
     * fields, it is fixed at class initialization.
     */
    public static final String XFH_OSS_TOKEN = XfhSdkManager.getInstance().getBaseUrl() + "api/person-xfh/wx/hatchOss/assumeRole";

    /**
     * Invoice OCR endpoints sit on a third base, getInvoiceUrl, also read once at class
     * initialization. single and single2 differ only in their final path segment.
     */
    public static final String OCR_INVOICE = XfhSdkManager.getInstance().getInvoiceUrl() + "tool/ocr/invoice/single";

    public static final String OCR_INVOICE2 = XfhSdkManager.getInstance().getInvoiceUrl() + "tool/ocr/invoice/single2";

    /**
     * Also built on the invoice base, but under a different path tree from the two OCR tool
     * endpoints above.
     */
    public static final String OCR_INVOICE_INFO = XfhSdkManager.getInstance().getInvoiceUrl() + "fourFlowInvoiceInfo/ocrInvoiceInfo";

    // 第三方APP包名
    public static final String SM_APP_PACKAGE_NAME = "gov.zwfw.samr.djzc";

    // 注册-报税-用户信息
    public static final String XFH_REGISTER = BASE_URL + "hatch-register-info/register3";

    // 登录
    public static final String XFH_LOGIN = BASE_URL + "hatch-register-info/passwordLogin3";

    /**
     * Ends with a slash, as several endpoints below do, so the caller appends further path
     * segments before sending the request.
     */
    public static final String XFH_PRESENTID = BASE_URL + "wx/hatch-person-info/personMaps/";

    // 获取用户信息
    public static final String XFH_PERSON_INFO = BASE_URL + "hatch-register-info/getPersonInfo";

    // 注册获取验证码
    public static final String XFH_GET_CODE_RG = BASE_URL + "hatch-register-info/";

    // 修改获取验证码
    public static final String XFH_GET_CODE_FG = BASE_URL + "hatch-register-info/sendMsg";

    // 检查修改手机号
    public static final String XFH_CHECK_UPDATE_PHONE = BASE_URL + "hatch-register-info/validPhoneNumberUsed";

    // 其他是账户重置密码
    public static final String XFH_PSD_FG = BASE_URL + "hatch-register-info/forgetPassword2";

    // 修改手机号及密码
    public static final String XFH_UPDATE_ACCOUNT = BASE_URL + "hatch-register-info/updatePhoneNumberAndPwd";

    // 修改手机号
    public static final String XFH_UPDATE_TEL = BASE_URL + "hatch-register-info/updatePhoneNumber2";

    // 修改手机号发送验证码
    public static final String XFH_UPDATE_CODE = BASE_URL + "wx/sms/sendCode/";

    // 首页项目列表
    public static final String XFH_PROJECT_ALL = BASE_URL + "wx/hatchProjectInfo/allProjectPage/";

    // 我的项目
    public static final String XFH_MINE_PROJECT = BASE_URL + "wx/hatchProjectInfo/myProjectPage/";

    // 项目基本信息
    public static final String XFH_PROJECT_BASIC_INFO = BASE_URL + "wx/hatchProjectInfo/getProjectDetail/";

    // 项目详情
    public static final String XFH_PROJECT_DETAIL = BASE_URL + "wx/hatchProjectInfo/getProjectDetail/";

    // 项目领取
    public static final String XFH_PROJECT_SIGN = BASE_URL + "wx/hatchProjectInfo/projectReceive/";

    // 项目签约
    public static final String XFH_PROJECT_SIGN_PRE = BASE_URL + "wx/hatchProjectInfo/sign";

    // 更新身份信息
    public static final String XFH_UPLOAD_INFO = BASE_URL + "hatch-register-info/updateIdInfo";

    // 绑定银行卡，保存视频认证后生产的系统流水号
    public static final String XFH_UPLOAD_DATA = BASE_URL + "wx/hatch-person-info/personOpenAccount";

    // 检测上传视频状态
    public static final String XFH_UPLOAD_STATE = BASE_URL + "wx/hatch-person-info/searchVideoState";

    // 保存视频地址
    public static final String XFH_SAVE_VIDEO = BASE_URL + "wx/hatch-person-info/saveVideoUrl";

    // 获取用户企业信息
    public static final String XFH_COMPANY_INFO = BASE_URL + "wx/hatchCompanyInfo/myCompanyInfoBase";

    // 我的认证页面
    public static final String XFH_MY_CERTIFY = BASE_URL + "hatch-certificates-type/getByRegisterId";

    // 首页消息列表
    public static final String XFH_MSG_LIST = BASE_URL + "wx/hatchIndustrialNotice/page/";

    // 订单列表
    public static final String XFH_ORDER_LIST = BASE_URL + "wx/hatchTask/orderPage/1/100/";

    // 我的订单列表
    public static final String XFH_MINE_ORDER_LIST = BASE_URL + "wx/my/order/page";

    // 订单抢单
    public static final String XFH_GRAB_ORDER = BASE_URL + "wx/hatchTask/grabOrder/";

    // 订单接单
    public static final String XFH_RECEIVE_ORDER = BASE_URL + "wx/hatchTask/receiveOrder/";

    // 订单完成
    public static final String XFH_ORDER_FINISH = BASE_URL + "wx/hatchTask/completeOrder/";

    // 订单数量统计
    public static final String XFH_ORDER_TOTAL = BASE_URL + "wx/statisticAnalysis/orderCount";

    // 订单金额统计
    public static final String XFH_ORDER_TOTAL_AMOUNT = BASE_URL + "wx/statisticAnalysis/orderBalanceAll";

    // 上传图片
    public static final String XFH_UPLOAD = BASE_URL + "wx/hatchOss/upload";

    // 身份认证
    public static final String XFH_VETFY = BASE_URL + "wx/hatchPerson/authentication/faceAuth2";

    // 免登录身份认证
    public static final String XFH_VETFY_WITHOUT_LOGIN = BASE_URL + "wx/hatchPerson/authentication/faceAuth3";

    // 同步授权
    public static final String XFH_SIGN_AGREEMENT = BASE_URL + "wx/hatchPerson/sign/newSignWX";

    // 签署授权协议
    public static final String XFH_QIANSHU = BASE_URL + "wx/hatchPerson/sign/signature2";

    // 前置协议
    public static final String XFH_CHENG_LAN = BASE_URL + "wx/hatchPerson/sign/appResignModelFile";

    // 个人中的我的签约页面
    public static final String XFH_MINE_SIGN = BASE_URL + "wx/hatchPerson/sign/getSignUrl/";

    // 电子钱包票据
    public static final String XFH_ELECT_POKECT = BASE_URL + "wx/hatchPerson/wallet/getWalletTicket";

    // 任务详情
    public static final String XFH_RECORDE_LIST = BASE_URL + "wx/hatchExecutionRecord/recordPage/1/100/";

    // 收款记录
    public static final String XFH_PROJECT_INCOME_LIST = BASE_URL + "wx/hatchBillDetail/projectIncome/";

    // 全部收款记录
    public static final String XFH_ALL_INCOME_LIST = BASE_URL + "wx/hatchBillDetail/projectIncome/1/1000/";

    //签约协议读取配置点
    public static final String XFH_GET_AGREEMENT_POINT = BASE_URL + "hatch-person-configuration/getAgreementParameters";

    // 提交工作反馈
    public static final String XFH_ADD_RECORDE = BASE_URL + "wx/hatchExecutionRecord/save";

    // 协议模板
    public static final String XFH_CLXY_LIST = BASE_URL + "hatch-person-configuration/template-list/";

    // 协议模板2
    public static final String XFH_FX_LIST = BASE_URL + "hatch-person-configuration/template-list2/";

    // 协议详情
    public static final String XFH_CLXY = BASE_URL + "hatch-person-configuration/template/";

    // 首页banner页
    public static final String XFH_HOME_BANNER = BASE_URL + "wx/platform/joint/ztAppBannerManage/page";

    // 添加资料
    public static final String XFH_ADD_FILE = BASE_URL + "wx/hatch-person-info/makeUp";

    // 地址管理保存
    public static final String XFH_LOCATION_SAVE = BASE_URL + "appLocation/save";

    // 低代码列表
    public static final String XFH_MB = BASE_URL + "wx/registerV2/configList";


    // 低代码注册列表
    public static final String XFH_MEMBER_LIST = BASE_URL + "wx/registerV2/registerPage";

    // 保存应用
    public static final String XFH_SAVE_APP = BASE_URL + "wx/platform/joint/ztAppUserServiceUnion/add";

    // 低代码注册保存
    public static final String XFH_MEMBER_SAVE = BASE_URL + "wx/registerV2/save";

    // 低代码注册授权方查询
    public static final String XFH_MEMBER_SEARCH = BASE_URL + "wx/registerV2/subjectCooperationPage";

    // 预报名OCR识别
    public static final String XFH_OCR = BASE_URL + "wx/hatchPerson/authentication/ocrService";

    // 简易OCR识别
    public static final String XFH_OCR_SIMPLE = BASE_URL + "wx/hatchPerson/authentication/ocrServiceSimple";

    // 税务实名截图识别
    public static final String XFH_PIC_OCR = BASE_URL + "wx/hatchPerson/authentication/taxRealNameScreenshot";

    // 税务实名截图识别结果
    public static final String XFH_PIC_OCR_RESULT = BASE_URL + "wx/hatchPerson/authentication/findTaxRealNameScreenshot";

    // 房屋说明
    public static final String HOUSE_INSTRUCTIONS = BASE_URL + "wx/hatchPerson/authentication/houseInstructions";

    // 预报名生成合同
    public static final String XFH_HETONG = BASE_URL + "wx/hatchPerson/sign/getParamsImg2";

    // 低代码用户查询
    public static final String XFH_USER_QX = BASE_URL + "wx/registerV2/user";

    // 关联企业
    public static final String XFH_GLQY = BASE_URL + "wx/statisticAnalysis/affiliatedCompany";

    // 个人中心
    public static final String XFH_USER_CENTER = BASE_URL + "wx/my/myInfo";

    // 发票列表
    public static final String XFH_INVOICE_LIST = BASE_URL + "wx/my/statementInvoiceList";

    // 发现列表
    public static final String XFH_FIND_LIST = BASE_URL + "wx/platform/joint/ztAppDiscoveryApp/page";

    // 预报名查询个人状态
    public static final String XFH_RESULT = BASE_URL + "wx/hatchPerson/getByPersonId/";

    // 预报名查询定位地址
    public static final String XFH_REG_ADDR = BASE_URL + "wx/licence/occupy";

    // 个体转二代获取信息id
    public static final String XFH_ID_TO_CODE = BASE_URL + "wx/telneriaProject/getByClientId";

    // 个体转二代获取通知书模板
    public static final String XFH_GET_NOTICE_FILE = BASE_URL + "wx/hatch-person-extend/getNoticeFile";

    // 注销选择服务合作方
    public static final String XFH_COMPANY_LIST = BASE_URL + "wx/platform/joint/companyList";

    // 注销原因及登记协议
    public static final String XFH_RESIGN = BASE_URL + "hatch-person-configuration/signed";

    // 注销记录
    public static final String XFH_ZHUXIAO = BASE_URL + "hatch-cancel-record/";

    // 上传视频
    public static final String XFH_UPLOAD_VIDEO = BASE_URL + "wx/hatchOss/uploadVideo";

    // 图片旋转压缩
    public static final String XFH_UPLOAD_COMPRESS = BASE_URL + "wx/hatchOss/rotateCompress";

    // 注销文件签署
    public static final String XFH_CANCEL_SIGN = BASE_URL + "hatch-person-configuration/cancellationDocumentSigned";

    // 获取注销签署文件
    public static final String XFH_CANCEL_SIGN_FILE = BASE_URL + "hatch-person-configuration/getCancellationGenerateFile";

    // 上传OCR图片结果解析
    public static final String XFH_GET_CONTENT_FROM_PIC = BASE_URL + "wx/hatchPerson/sign/registrationScreenshot";

    // 设备信息上传
    public static final String XFH_DEVICES_INFO = BASE_URL + "hatchAppUse/updateAppUse";

    //个人信息扩展
    public static final String XFH_PERSONEXTEND = BASE_URL + "wx/hatch-person-extend/getPersonExtend";

    //注销申请  旧版
    public static final String XFH_CANCEL_APPLY = BASE_URL + "cancellation-foreign-apply/apply2";

    //注销申请  新版
    public static final String XFH_CANCEL_APPLY2 = BASE_URL + "wx/hatch-person-extend/cancelApply";
    //注销申请退回重审接口
    public static final String XFH_RE_CANCEL_APPLY = BASE_URL + "wx/hatch-person-extend/reCancelApply";

    //注销申请上传获取URL
    public static final String XFH_QR_QUERY = BASE_URL + "cancellation-agent-sign/qrAnalysis";

    //注销申请 保存URL
    public static final String XFH_QR_SAVE_FILE = BASE_URL + "cancellation-agent-sign/saveSignUrl";

    //注销申请状态
    public static final String XFH_CANCEL_STATUS = BASE_URL + "cancellation-foreign-apply/isApplied";

    //注销提交申请
    public static final String XFH_CANCEL_COMMIT = BASE_URL + "wx/hatch-person-extend/cancelCommit";

    //根据key获取参数值
    public static final String XFH_GET_VALUE_BY_KEY = BASE_URL + "sysDataParam/getByKey";

    //查询其他平台用户ID
    public static final String XFH_CHANGE_ID = BASE_URL + "wx/platform/joint/findOtherUserID";

    //家核运营后台操作接口
    public static final String HAS_SCAN_INVOICE_EPERMISSION = BASE_URL + "hatchApp/hasPermission";
    /**
     * Shares the hatchApp/ path with the permission check above. Both are relative to BASE_URL
     * like the other person-service endpoints, and both are compile-time constants.
     */
    public static final String XFH_APP_STATUS = BASE_URL + "hatchApp/optAppStatus";

    //（存量合同重新签署）（注册地址使用）
    public static final String XFH_RESIGN_NEW = BASE_URL + "hatch-person-configuration/";

    //（存量合同重新签署）（非注册地址使用）
    public static final String XFH_NEW_SIGN_AGREEMENT = BASE_URL + "hatch-person-configuration/protocolSubstitutionParametersReplaceFile";

    //获取审核结果
    public static final String XFH_CHECK_NAME_HISTORY = BASE_URL + "wx/hatchNameVerification/queryByRegisterId";

    //核名
    public static final String XFH_CHECK_NAME = BASE_URL + "wx/hatchNameVerification/querySave";

    //获取IM的ticket
    public static final String XFH_IM_TICKET = BASE_URL + "wx/platform/joint/getTicket/IM2";

    //获取注销签署文件 2.0
    public static final String XFH_CANCEL_SIGN_FILE2 = BASE_URL + "hatch-person-configuration/getCancellationGenerateFile2";

    //首页未读消息数量
    public static final String XFH_UNREAD_MSG_COUNT = BASE_URL + "wx/hatchIndustrialNotice/unreadNoticeCount/";

    //服务市场列表页
    public static final String XFH_SER_MARKET_LIST = BASE_URL + "wx/platform/joint/ztAppServiceManage/page";
    //服务市场信息列表页
    public static final String XFH_XM_LIST = BASE_URL + "wx/platform/joint/getTelneriaProjectList";

    // 取消重新上传
    public static final String XFH_CANCLE_REUPLOAD = BASE_URL + "wx/hatchIndustrialNotice/cancelReUploadIdUrls";

    //推送设备类型上报
    public static final String XFH_UM_PUSH = "https://zt.service.example/cgi-bin/push/api/setDeviceType";

    // 注册地址暂存地址
    public static final String XFH_REGISTER_SITE_LIST = BASE_URL + "wx/hatch-person-info/getRegisterSiteInfo";

    //省市区地址
    public static final String XFH_REGISTER_SITE_LIST2 = BASE_URL + "wx/hatch-person-info/getRegisterSiteInfo2";

    //通用票据
    public static final String XFH_TICKET_COMMON = BASE_URL + "wx/platform/joint/getTicket/simple2";

    // 我的合同列表
    public static final String XFH_CONTRACT_LIST = BASE_URL + "wx/my/contractList";

    // 注册地址推荐模板详情
    public static final String XFH_CONTEXT_DETAIL = BASE_URL + "wx/hatch-register-config/template/";

}
