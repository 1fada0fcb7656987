package com.telneria.xqy.network.rx;

/**
 * Codes 1000 to 1006 are set by the client, and 1004 is not assigned. 502, 503 and 504 reuse the
 * HTTP status numbers.
 */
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
     * http错误
     */
    public static final int CODE_HTTP_ERROR = 1003;

    /**
     *   服务器不可用/负载过高
     */

    public static final int CODE_SERVICE_UNAVAILABLE = 503;
    /**
     * The server was acting as a gateway or proxy and was unable to
     * reach the upstream server
     */
    public static final int CODE_BAD_GATEWAY = 502;

    /**
     * The server, acting as a gateway or proxy, got no reply in time from the upstream server.
     */
    public static final int CODE_GATEWAY_TIMEOUT = 504;

    /**
     * ssl证书验证失败
     */
    public static final int CODE_SSL_ERROR = 1005;
    /**
     * 连接超时
     */
    public static final int CODE_TIMEOUT_ERROR = 1006;

}
