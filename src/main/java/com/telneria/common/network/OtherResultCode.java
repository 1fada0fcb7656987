/*
 * Holds integer result codes: the 1000-series values label failures seen on the client side
 * (unknown, parse, network, protocol, certificate, timeout), while 502, 503 and 504 match HTTP
 * server status codes.
 */
package com.telneria.common.network;

public class OtherResultCode {
    /**
     * 未知错误
     */
    public static final int CODE_UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int CODE_PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int CODE_NETWORD_ERROR = 1002;
    /**
     * 协议错误
     */
    public static final int CODE_HTTP_ERROR = 1003;
    /**
     * 证书错误
     */
    public static final int CODE_SSL_ERROR = 1005;

    /**
     * 连接超时
     */
    public static final int CODE_TIMEOUT_ERROR = 1006;
    //http code
    public static final int CODE_BAD_GATEWAY = 502;
    public static final int  CODE_SERVICE_UNAVAILABLE = 503;
    public static final int  CODE_GATEWAY_TIMEOUT = 504;
}
