/*
 * Collects relative request paths, each built by joining one of five service prefixes with an
 * endpoint path. The constants are implicitly public static final and carry no scheme or host.
 * They only form a full address once resolved against a base URL, for example when passed as a
 * Retrofit @Url argument.
 */
package com.lansavio.library.galaxy.api;

public interface HostUrl {

    /**
     * Each prefix ends in a slash and has none in front, so joining needs no separator: base_host
     * plus "userInfo/getUserInfo" gives "api-user/userInfo/getUserInfo".
     */
    String base_host_middle = "api-middle/";

    String base_host_app = "api-app/";

    String base_host = "api-user/";
    String base_host_wallet = "api-ewallet/";
    String base_salary = "salary/";

    String URL_GET_USER_INFO = base_host + "userInfo/getUserInfo";

    String URL_GET_CARD_LIST_CONFIG = base_host_app + "homeconfig/queryHomeModuleConfigList";
    String URL_GET_CARD_CHILD_LIST_CONFIG = base_host_app + "homeconfig/queryModuleServiceDetailConfigList";
    String URL_UPDATE_CARD_LIST_CONFIG = base_host_app + "homeconfig/updateHomeModuleConfig";

    /**
     * Paths under base_host_middle nest a second segment, so this one becomes
     * "api-middle/api-platform/createTicket".
     */
    String URL_GET_TICKET = base_host_middle + "api-platform/createTicket";

    String URL_GET_TOKEN_BY_TICKET = base_host_middle + "auth-token/getFlAccessTokenByTicket";


    String URL_GET_ALL_ACCOUNT = base_host_wallet + "openAccount/getAllAccountInfo";
    String URL_ACTIVE_ACCOUNT_HYL = base_host_wallet + "openAccount/activeAccount";//帐户层激活

    String URL_CREDIT_LIVE = base_host_app + "credit/judgeBarPage";//信用生活显隐接口
    String URL_DAY_DAY_SALARY = base_host_app + "credit/daySala/queryGroupList";//每日工资
    String URL_HOME_AMOUNT_FLAG = base_host_app + "credit/getUserHomeAmoutFlag";//获取用户首页显示余额标识（眼睛）信用生活
    /**
     * This path and the next end in the same name and differ only in their middle segment, credit/
     * versus setting/. Picking the wrong constant reaches a different endpoint with nothing here
     * to flag it.
     */
    String URL_HOME_SET_AMOUNT_FLAG = base_host_app + "credit/updateAmountIsDisplaySign";//设置用户首页显示余额标识（眼睛）信用生活
    String URL_UPDATE_AMOUNT_EYE = base_host_app + "setting/updateAmountIsDisplaySign";//设置是否显示金额(额度)
    /**
     * Only this path uses base_salary, giving "salary/app/salCheck/orderSuccessList".
     */
    String URL_SALARY_ORDER_IN_MONTHS = base_salary + "app/salCheck/orderSuccessList";//按月获取薪税订单
    String URL_GET_IOUS_STATUS = base_host_app + "iouswh/judgeBarPage";//获取白条状态(是否开通)
    String URL_GET_IOUS_AMT = base_host_app + "iouswh/barAmtQuery";//获取白条的可用额度和总额度以及被使用的额度
    String URL_GET_IOUS_BILL = base_host_app + "iouswh/barStat";//获取白条账单信息
    String URL_SALARY_INCOME_BILL = base_host_app + "receiptOfRevenue/queryGrantList";//生活回执单

    String URL_ME_MESSAGE_LIST = base_host_app + "person/getUserMsg";//获取消息列表
    String URL_ME_MESSAGE_READ = base_host_app + "person/setUserMsgReaded";//将消息设为已读

    String URL_GET_LIVING_EXPENSES = base_host_app + "cloudPay/getCloudPayUrl";//生活费充值跳转链接
    String URL_GET_PROTOCOL_DETAIL = base_host_app + "setting/getServiceProtocolDetail";//获取协议详情


    String URL_GET_ACCOUNT_URL_HYL = base_host_wallet + "mideaAccount/fundPageJump";//帐户层跳转链接
    String URL_GET_SMS_CODE_PINGAN = base_host_wallet + "pingAnAccount/getOtherMoblieVerificationCode";//绑定 平安账户余额接口 验证码
    String URL_SIGN_ACCOUNT_BALANCE_AGREEMENT_PINGAN = base_host_wallet + "pingAnCard/signon";//签约
    String URL_GET_ACCOUNT_BALANCE_PINGAN = base_host_wallet + "pingAnCard/getBalance";//getBalance
}
