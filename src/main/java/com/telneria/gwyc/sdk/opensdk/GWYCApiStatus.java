/*
 * Integer failure codes, 1000 through 1005, for a failed ticket, user info, company wallet or
 * token request, or for empty approval route or order data.
 */
package com.telneria.gwyc.sdk.opensdk;

public interface GWYCApiStatus {
    /**
     * 用于请求获取communicationTicket失败
     */
    int TICKET_ERROR = 1000;
    /**
     * 用于请求获取用户信息失败
     */
    int USER_INFO_FAILED = 1001;
    /**
     * 用于请求获取公司钱包信息失败
     */
    int COMPANY_INFO_FAILED = 1002;

    /**
     * 用于请求获取spToken失败的时候
     */
    int SP_TOKEN_IS_NULL = 1003;

    /**
     * 用于获取审批流程数据为空的时候
     */
    int ROUTE_DATA_EMPTY = 1004;
    /**
     * 用于获取审批订单数据为空的时候
     */
    int ORDER_DATA_EMPTY = 1005;


}
