/*
 * Holds the relative request paths for the app's HTTP endpoints as string constants, most built by
 * joining a service prefix (user, app, basic, OSS, e-wallet or middle) with an endpoint path. Each
 * value is a compile-time constant, so Retrofit interfaces such as SettingService can put it
 * straight into an @POST annotation, where Retrofit resolves it against the client's base URL. A
 * few paths, such as the easy-loan, red-packet and salary ones, carry no prefix and are resolved
 * against that base URL exactly as written. The three account-type codes at the end are plain
 * identifier values, not paths.
 */
package com.lansavio.library.api;

/**
 * Fields in an interface are implicitly public, static and final, so every constant here is shared
 * and fixed. Each one is built only from literals and other constants, so the joined strings are
 * folded at compile time, which is what lets them appear as annotation values. Java also copies
 * such constants into the classes that use them, so a changed prefix reaches a caller only once
 * that caller is recompiled.
 */
public interface HostUrl {

    /**
     * Prefix for the user-service paths: user info, ID photo sync, SMS code send and check, and
     * pay-password reset. The trailing slash is needed because paths are appended with no
     * separator. For example, base_host + "userInfo/getUserInfo" gives
     * "api-user/userInfo/getUserInfo"; without the slash it would become
     * "api-useruserInfo/getUserInfo".
     */
    String base_host = "api-user/";
    /**
     * Prefix for the app-side paths: settings, home page and module config, adverts, cloud-pay,
     * tracking collection, and the service-protocol list and detail. SettingService's real-name
     * authentication call posts a form-encoded field map to a path under this prefix.
     */
    String base_host_app = "api-app/";
    /**
     * This prefix is not only for SMS. The area list and the grantUserRecord message endpoints
     * use it too, so changing it moves all of them.
     */
    String base_host_basic = "api-basic/";
    /**
     * Only one path in this interface uses this prefix, the OSS upload.
     * SettingService.updateOssImage sends it as a multipart body, with the target folder passed as
     * a query parameter rather than as a part.
     */
    String base_host_oss = "api-oss/";
    /**
     * Prefix shared by most of the wallet paths: account opening, card binding and unbinding,
     * balance, withdrawal, and transaction-state and record queries for each bank channel. Several
     * channels end in the same segment, such as perCash under cash, pingAnCard, haoyilianCash,
     * eBusinessManOpenAccount and icbcCard. The folder between this prefix and that last segment
     * is what picks the channel, so pointing a withdrawal at the wrong constant reaches a
     * different account type.
     */
    String base_host_ewallet = "api-ewallet/";
    /**
     * Prefix for the two ticket paths. Per their own comments, one creates a merchant
     * authorization ticket and the other exchanges that ticket for a token, so the create call has
     * to succeed first and its result is the input to the exchange.
     */
    String base_host_middle = "api-middle/";

    String version = "";

    /**
     * 小额信贷状态接口
     */
    String URL_GET_EASY_LOAN_AD = "easyloan-server/easyLoan/h5/white/v1/checkUser";

    /**
     * 小额信贷推送通知接口
     */
    String URL_GET_EASY_LOAN_NOTICE_USER = "easyloan-server/easyLoan/h5/white/v1/noticeUser";
    /**
     * 获取翼支付(新平安银行开户)短信接口
     */
    String URL_GET_SMS_CODE_FOR_OPEN_ACCOUNT_PINGAN = base_host_ewallet + "pingAnAccount/getOpenAccountMoblieVerificationCode";
    /**
     * 提交影像审核接口
     */
    String URL_SUBMIT_REVIEW_IMAGE_PINGAN = base_host_ewallet + "pingAnAccount/imageAudit";
    /**
     * 获取翼支付(原平安银行)开户短信验证码、绑卡短信验证码、验证必要信息的短信接口
     */
    String URL_GET_SMS_CODE_PINGAN = base_host_ewallet + "pingAnAccount/getOtherMoblieVerificationCode";
    /**
     * 校验该用户在新平安银行是否开通账户接口(失败时返回: ERR_0014 为老用户---转翼支付；ERR_0000/其他 为新用户---去开户)
     */
    String URL_CHECK_NEW_ACCOUNT_PINGAN = base_host_ewallet + "pingAnAccount/checkFirstOpenAccountToPingAn";

    /**
     * 平安绑卡前校验接口
     */
    String URL_CHECK_VERIFY_BIND_BANK_CARD_PINGAN = base_host_ewallet + "pingAnCard/checkBeforeBindCard";

    /**
     * 获取上传图片的token
     */
    String URL_GET_UPLOAD_IMAGE_TOKEN_PINGAN = base_host_ewallet + "pingAnAccount/getImageUploadToken";
    /**
     * 开户接口
     */
    String URL_OPEN_ACCOUNT_PINGAN = base_host_ewallet + "pingAnAccount/openPingAnAccount";

    /**
     * 验证必要信息接口
     */
    String URL_VERIFY_INPUT_INFO_PINGAN = base_host_ewallet + "pingAnCard/validateHomeAddress";
    /**
     * 绑卡接口
     */
    String URL_BIND_BANK_CARD_PINGAN = base_host_ewallet + "pingAnCard/addCard";
    /**
     * 查询用户绑定的银行卡列表接口
     */
    String URL_GET_BANK_LIST_PINGAN = base_host_ewallet + "pingAnCard/getBankInfos";
    /**
     * 解绑银行卡接口
     */
    String URL_UN_BIND_BANK_CARD_PINGAN = base_host_ewallet + "pingAnCard/unbindCard";

    /**
     * 设置默认卡接口
     */
    String URL_SET_DEFAULT_BANK_HYL = base_host_ewallet + "haoyilianCash/setDefaultBankCard";
    /**
     * 取消大额直充
     */
    String URL_CANCEL_DIRECT_CARD_HYL = base_host_ewallet + "directCard/directCardCancel";

    /**
     * 大额直充开关设置
     */
    String URL_SET_DIRECT_CARD_HYL = base_host_ewallet + "directCard/directCardSet";
    /**
     * 查询绑定的平安银行账户余额接口
     */
    String URL_GET_ACCOUNT_BALANCE_PINGAN = base_host_ewallet + "pingAnCard/getBalance";
    /**
     * 获取协议详情
     */
    String URL_GET_PROTOCOL_DETAIL = base_host_app + "setting/getServiceProtocolDetail";

    /**
     * 用户签署平安银行账户余额协议(主协议)-获取签署协议的url
     */
    String URL_SIGN_ACCOUNT_BALANCE_AGREEMENT_PINGAN = base_host_ewallet + "pingAnCard/signon";

    /**
     * 获取协议列表
     */
    String URL_GET_SERVICE_PROTOCOL_LIST_PINGAN = base_host_app + "setting/getServiceProtocolList";

    /**
     * 获取原线下开户的原因
     */
    String URL_GET_OLD_ACCOUNT_INFO_PINGAN = base_host_ewallet + "pingAnAccount/getFailedInfoFromOpenAccount";

    /**
     * 同步身份证正反面信息
     */
    String URL_USER_ID_CARD_INFO_SYNC = base_host + "userInfo/updateUserIdPhoto";


    /**
     * 添加广告点击量
     */
    String URL_AD_ADDCLICKCOUNT = base_host_app + "homepage/advertiesment/addClickCount";
    /**
     * 实名认证
     */
    String URL_ME_REAL_AUTH = base_host_app + "setting/realNameAuthentication";

    /**
     * 获取用户首页金额是否展示增加接口
     */
    String URL_GET_USER_HOME_ACCOUNT_FLAG = base_host_app + "/setting/getUserHomeAmoutFlag";
    /**
     * 获取模块隐藏接口
     */
    String URL_SETTING_GETHIDEMODULE = base_host_app + "setting/getHideModule";
    /**
     * 更新首页账户区域金额隐藏接口
     */
    String URL_UPDATE_AMOUNT_EYE = base_host_app + "setting/updateAmountIsDisplaySign";

    /**
     * 钱包首页显示列表
     */
    String URL_GET_CARD_LIST_CONFIG = base_host_app + "homeconfig/queryHomeModuleConfigList";

    /**
     * 模块服务详情
     */
    String URL_GET_CARD_SERVICE_DETAIL = base_host_app + "/homeconfig/queryModuleServiceDetailConfigList";

    /**
     * 大广告
     */
    String URL_queryAdvertisementList = base_host_app + "homepage/queryAdvertisementList";

    /**
     * 娱乐生活缴费
     */
    String URL_GET_LIVING_EXPENSES = base_host_app + "cloudPay/getCloudPayUrl";

    /**
     * 埋点数据采集
     */
    String URL_buryingPointCollection = base_host_app + "buryingPoint/buryingPointCollection";

    /**
     * 获取用户信息
     */
    String URL_GET_USER_INFO = base_host + "userInfo/getUserInfo";
    /**
     * 验证验证码
     */
    String URL_VERIFY_VER_CODE = base_host + "appUser/smsValidateCode";
    /**
     * 发送验证码
     */
    String URL_GET_VER_CODE = base_host + "appUser/sendSmsCode";
    /**
     * 重置支付密码
     */
    String URL_RESET_PAY_PASSWORD = base_host + "appUser/resetPayPassword";
    /**
     * 发送红包
     */
    String URL_SEND_RED_ENVELOPE = "acct-service/acct/redPacket/send";


    /**
     * 校验账户密码是否正确接口
     */
    String URL_VERIFY_ZSY_ACCOUNT_PWD = base_host_ewallet + "cash/perTransPassWdValid";
    /**
     * 提现短信验证码接口
     */
    String URL_GET_SMS_CODE_BIND_CARD = base_host_basic + "sms/sendSmsVerifyCode";
    /**
     * 验证提现短信验证码接口
     */
    String URL_SMS_CODE_VERIFY_BIND_CARD = base_host_basic + "sms/verifyCode";
    /**
     * 查询银行卡bin码接口
     */
    String URL_GET_CARD_BIN_FOR_BANK = base_host_ewallet + "card/getBandNameByBandCode";
    /**
     * 查询绑定银行卡绑定协议号
     */
    String URL_BIND_CARD_LIST = base_host_ewallet + "cash/getPerAcctBankList";
    /**
     * 华易联绑定银行卡
     */
    String URL_BIND_CARD_HYL = base_host_ewallet + "card/bindCard";
    /**
     * 绑定支付宝接口
     */
    String URL_BIND_ZFB = base_host_ewallet + "eBusinessAccBankCard/eBusinessBindAndUnboundAliPay";

    /**
     * 查询的卡bin接口
     */
    String URL_ZFB_QUERY_CARD_BIN = base_host_ewallet + "eBusinessAccBankCard/queryCardbin";

    /**
     * 绑定支付宝银行卡绑定接口
     */
    String URL_BIND_BANK_CARD_ZFB = base_host_ewallet + "eBusinessAccBankCard/eBusinessBindAndUnboundCard";
    /**
     * 查询支付宝带卡信息的列表接口
     */
    String URL_ZFB_BIND_CARD_LIST = base_host_ewallet + "eBusinessAccBankCard/queryAcctBankCardList";
    /**
     * 获取子商户账户信息接口
     */
    String URL_GET_ALL_ACCOUNT = base_host_ewallet + "openAccount/getAllAccountInfo";
    /**
     * 查询银行接口
     */
    String URL_GET_BANK_HYL = base_host_ewallet + "bank/getBankList";
    /**
     * 查询华易联银行卡列表
     */
    String URL_HYL_BIND_CARD_LIST = base_host_ewallet + "haoyilianCash/queryBankList";
    /**
     * 获取子商户首次开户激活开户短信接口
     */
    String URL_ACTIVE_ACCOUNT_HYL = base_host_ewallet + "openAccount/activeAccount";

    /**
     * 获取地址列表接口
     */
    String URL_GET_ADDRESS_LIST = base_host_basic + "company/getArea";

    /**
     * 上传图片到OSS
     */
    String URL_OSS_IMAGE_UPDATE = base_host_oss + "oss/uploadToFolder";

    /**
     * 获取商户授权码接口
     */
    String URL_GET_TICKET = base_host_middle + "api-platform/createTicket";
    /**
     * 根据授权码换取token接口
     */
    String URL_GET_TOKEN_BY_TICKET = base_host_middle + "auth-token/getFlAccessTokenByTicket";

    /**
     * 中石油账户提现接口
     */
    String URL_GET_ZSY_WITHDRAWAL = base_host_ewallet + "cash/perTrustCash";

    /**
     * 验证支付密码接口
     */
    String URL_VERIFY_PAY_PWD = base_host_ewallet + "cash/validPayUser";

    /**
     * 华易联提现弹窗提示信息接口
     */
    String URL_HYL_WITHDRAW_CASH_DIALOG_MSG = base_host_ewallet + "haoyilianCash/getCashDecimaMsg";

    /**
     * 华易联提现接口
     */
    String URL_HYL_WITHDRAW_CASH = base_host_ewallet + "haoyilianCash/perCash";

    /**
     * 华易联交易状态查询接口
     */
    String URL_QUERY_TRANS_STATE_HYL = base_host_ewallet + "haoyilianCash/queryTranstionStatus";

    /**
     * 华易联校验支付密码接口
     */
    String URL_VERIFY_PWD_HYL = base_host_ewallet + "haoyilianPass/checkPassword";

    /**
     * 账户绑定银行卡接口
     */
    String URL_GET_ZSY_BIND_BANK = base_host_ewallet + "cash/memberBindBankCard";

    /**
     * 账户提现接口
     */
    String URL_ACCOUNT_WITHDRAWAL = base_host_ewallet + "cash/perCash";
    /**
     * 平安银行账户提现接口
     */
    String URL_ACCOUNT_WITHDRAWAL_PINGAN = base_host_ewallet + "pingAnCard/perCash";
    /**
     * 华易联钱包余额查询接口
     */
    String URL_GET_HYL_WALLET_BALANCE = base_host_ewallet + "card/v2/getBalance";

    /**
     * 华易联红包账户-交易金额接口
     */
    String URL_HYL_REDPACKET_TRANSACTIONITEM = base_host_ewallet + "haoyilianCash/transactionItem";
    /**
     * 跨行交易提现接口
     */
    String URL_ACCOUNT_WITHDRAWAL_ZFB = base_host_ewallet + "eBusinessManOpenAccount/perCash";

    /**
     * 浦发账户提现接口
     */
    String URL_PUFA_WITHDRAWAL = base_host_ewallet + "pufa/account/withdraw";
    /**
     * 浦发绑定银行卡接口
     */
    String URL_PUFA_BAND_CARD = base_host_ewallet + "pufa/account/bindingBankCard";
    /**
     * 浦发获取已绑定银行卡列表接口
     */
    String URL_PUFA_OPEN_BANK_LIST = base_host_ewallet + "pufa/account/queryBankList";
    /**
     * 浦发开户发送短信验证码接口
     */
    String URL_PUFA_OPEN_ACCOUNT_SMS_CODE = base_host_ewallet + "pufa/account/sendSms";
    /**
     * 查询开户失败信息接口
     */
    String URL_OPEN_ACCOUNT_FAIL = base_host_ewallet + "pufa/account/queryOpenAccountFailMsg";
    /**
     * 解绑银行卡接口
     */
    String URL_PUFA_UNBAND_CARD = base_host_ewallet + "pufa/account/unbundlingBankCard";
    /**
     * 更换预留手机号接口
     */
    String URL_PUFA_UPFATE_PHONENUMBER = base_host_ewallet + "pufa/account/updatePhoneNumber";

    /**
     * 云缴一卡通提现接口
     */
    String URL_ICBC_WITHDRAWAL = base_host_ewallet + "icbcCard/perCash";
    /**
     * 云缴一卡通绑定银行卡接口
     */
    String URL_ICBC_BIND_CARD_SEND_SMS = base_host_ewallet  + "icbcCard/bindCard";
    /**
     * 云缴一卡通获取银行卡信息接口
     */
    String URL_ICBC_GET_BANK_INFO = base_host_ewallet  + "icbcCard/getBankInfo";
    /**
     * 工行开户发送短信接口
     */
    String URL_ICBC_OPEN_ACCOUNT_SEND_SMS = base_host_ewallet + "icbc/account/icbcSendSms";
    /**
     * 工行修改支付密码接口
     */
    String URL_ICBC_PAY_PWD_EDIT = base_host_ewallet + "icbc/account/password";
    /**
     * 工行绑卡接口
     */
    String URL_ICBC_OPEN_ACCOUNT_BIND_CARD = base_host_ewallet + "icbcCard/bindConfirmCard";
    /*
     * 工行开户接口
     */
    String URL_ICBC_OPEN_ACCOUNT_SMS_CODE = base_host_ewallet + "icbc/account/openAccount";
    /**
     * 工行开户获取职业接口
     */
    String URL_ICBC_GET_PROFESSION_LIST = base_host_ewallet + "icbc/account/queryOccupationTypeList";
    /**
     * 平安开户获取职业接口
     */
    String URL_GET_PROFESSION_LIST = base_host_ewallet + "pingAnAccount/queryOccupationTypeList";
    /**
     * 美的开户
     */
    String URL_OPEN_ACCOUNT_MIDEA = base_host_ewallet + "mideaAccount/openMideaAccount";

    /**
     * 云缴提现交易状态接口
     */
    String URL_QUERY_TRANS_STATE = base_host_ewallet + "cash/selectTransStatus";
    /**
     * 美的账户实名认证接口
     */
    String URL_ACCOUNT_REAL_IDENTITY_MIDEA = base_host_ewallet + "mideaAccount/acctVerified";
    /**
     * 电商账户修改支付密码
     */
    String URL_RESET_PAY_PASSWORD_ZFB = base_host_ewallet + "ebusinessman/pwd/operatePayPwd";

    /**
     * 美易信提现或跳转页面
     */
    String URL_GET_ACCOUNT_URL_MIDEA = base_host_ewallet + "mideaAccount/pageJump";
    /**
     * 收益统计图
     */
    String URL_CASH_TRANS_TOTALASSETS = base_host_ewallet + "perTrans/selectTotalAssets";

    /**
     * 钱包明细查询类型接口
     */
    String URL_QUERY_TRANS_TYPES = base_host_ewallet + "perTrans/selectTransTypeList";

    /**
     * 提现手续费明细查询接口
     */
    String URL_GET_WITHDRAWAL_FEE = base_host_ewallet + "haoyilianCash/getAccountTxnFeeBymonth";

    /**
     * 钱包明细查询接口
     */
    String URL_CASH_TRANSRECORD = base_host_ewallet + "perTrans/selectTransRecord";

    /**
     * 钱包明细单笔查询接口
     */
    String URL_WALLET_DETAIL = base_host_ewallet + "perTrans/selectSingleTransRecord";

    /**
     * 批量退款明细查询列表(月份)
     */
    String URL_SALARY_ORDER_IN_MONTHS = "salary/app/salCheck/orderSuccessList";

    /**
     * 费用列表
     */
    String URL_SALART_FEE_LIST = "salary/app/salCheck/getFeeList";
    /**
     * 业务方调用银行查询PDS平台支付密码是否设置
     */
    String URL_PAY_PASSWORD_PDS = base_host_ewallet + "cash/perPdsPassWd";
    /**
     * 浦发绑定银行卡
     */
    String URL_BIND_CARD_PDS = base_host_ewallet + "setting/personalBindPDSCard";

    /**
     * 浦发查询绑定的银行卡列表接口
     */
    String URL_FIND_BANDK_PDS = base_host_ewallet + "setting/findBank";

    /**
     * 查询提现历史消息列表接口
     */
    String URL_WITHDRAWAL_MESSAGE_LIST = base_host_basic + "grantUserRecord/historyNewsList";

    /**
     * 判断是否有弹窗消息接口
     */
    String URL_WITHDRAWAL_MESSAGE_JUDGE_SHOW = base_host_basic + "grantUserRecord/isPopupQuery";

    /**
     * 更新消息记录状态接口
     */
    String URL_WITHDRAWAL_MESSAGE_READ = base_host_basic + "grantUserRecord/changeRecord";

    /**
     * 账户类型
     */
    String ACCOUNT_TYPE_HYL = "WALLET_CUP_NEW";
    /**
     * Account-type codes kept next to ACCOUNT_TYPE_HYL. They are bare values and are not joined
     * into any path in this interface, so editing them leaves every endpoint path unchanged and
     * affects only code that reads these values.
     */
    String ACCOUNT_TYPE_PDS = "AC06";
    String ACCOUNT_TYPE_ZSY = "AC02";

}
