/*
 * Integer result codes kept as constants: some reuse the standard HTTP status values from
 * HttpURLConnection, and the rest are plain numbers outside that set.
 */
package com.obrenex.slcommon.login;

import java.net.HttpURLConnection;

/**
 * 返回值状态码
 */
public class ResultCode {

    /**
     * HTTP_OK is 200, so success is the standard HTTP success status.
     */
    public static final int CODE_SUCCESS = HttpURLConnection.HTTP_OK;

    public static final int CODE_BUSINESS_ERROR = 201;

    public static final int CODE_SERVER_ERROR = HttpURLConnection.HTTP_INTERNAL_ERROR;

    public static final int CODE_IAM_NOT_FIND = HttpURLConnection.HTTP_NOT_FOUND;

    public static final int ACCESS_DENINED = HttpURLConnection.HTTP_UNAUTHORIZED;


    /**
     * CODE_TOKEN_EXPIRE (202) and CODE_TOKEN_EXPIRED (601) are distinct values, so check which one
     * a comparison uses.
     */
    public static final int CODE_TOKEN_EXPIRE = 202;

    /**
     * secretId失效
     */
    public static final int CODE_SECRET_EXPIRED = 651;

    /**
     * secretId无效
     */
    public static final int CODE_SECRET_INVALID = 653;

    /**
     * token失效
     */
    public static final int CODE_TOKEN_EXPIRED = 601;


    public static final int CODE_TOKEN_INVALID = 602;


    public static final int CODE_ACCOUNT_LOGOUT = 909;


}
