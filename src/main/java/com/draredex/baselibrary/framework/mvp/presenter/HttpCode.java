/*
 * Result codes returned by the server in BaseEntity.getCode(). BasePresenter compares only against
 * RESULT_SUCCESS, routing every other code to onBusinessFailed. Views can match the remaining
 * constants to react to specific business failures.
 */
package com.draredex.baselibrary.framework.mvp.presenter;

public class HttpCode {
    
    public static final int RESULT_NO_LOGIN = 10002;//未登录
    /**
     * RESULT_10003_ERROR_CODE holds the same value, so the two cannot both be case labels in one
     * switch.
     */
    public static final int RESULT_OPERATION_FAIL = 10003;// 操作失败
    public static final int RESULT_METHOD_NOT_SUPPORT = 10004;// 方法不支持或没有改方法
    public static final int RESULT_PARAMETER_ERROR = 10005;// 参数错误
    public static final int RESULT_ERROR = 10006;// 操作错误(或者为空数据)
    public static final int RESULT_USERNAME_PASSWORD = 10007;

    /**
     * Shares its value with RESULT_10008_ERROR_CODE, so a code of 10008 matches both names.
     */
    public static final int RESULT_TOKEN_INVALID = 10008;// token 过期
    public static final int RESULT_NO_TOKEN = 10009;//未登录

    public static final int RESULT_UNAUTHORIZED = 10401;// token 过期
    public static final int RESULT_FAIL = 10500;// 请求失败
    public static final int RESULT_SUCCESS = 10200;


    //无法更新
    public static final int RESULT_NO_VERSION_UPDATE = 11011;


    //获取商家信息失败
    public static final int RESULT_10001_ERROR_CODE = 10001;

    //商家权限不足跳转至申请权限页面
    public static final int RESULT_10003_ERROR_CODE = 10003;

    //商家订单不止有一件,不能删除客户/客户下有联系人时,不能删除客户
    public static final int RESULT_10008_ERROR_CODE = 10008;
    //客户下有协作商时不能删除客户
    public static final int RESULT_10011_ERROR_CODE = 10011;
    //客户下存在标准产品，不能删除客户，一个客户下只能有一条标准产品
    public static final int RESULT_10061_ERROR_CODE = 10061;
    //客户下存在标准产品，不能删除客户
    public static final int RESULT_10062_ERROR_CODE = 10062;
    //客户下暂无有效合同,请先添加
    public static final int RESULT_NO_CONTRACT_ERROR_CUSTOMERS = 10301;
    //销售机会下暂无有效合同,请先添加
    public static final int RESULT_NO_CONTRACT_ERROR_BUSINESS_OPPORTUNITIES = 10302;
    //合作商下暂无有效合同,请先添加
    public static final int RESULT_NO_CONTRACT_ERROR_PARTNER = 10303;
    //联系人下暂无有效合同,请先添加
    public static final int RESULT_NO_CONTRACT_ERROR_CONTACT = 10304;

    //您尚未拥有客户/代理商/目标客户/项目权限
    public static final int RESULT_NO_CUSTOMER_AGENCY_PROJECT = 20001;

    //您尚未拥有客户/代理商的交叉负责
    public static final int RESULT_NO_CUSTOMER_ERROR_CROSS_SUBJECT= 20002;
}
