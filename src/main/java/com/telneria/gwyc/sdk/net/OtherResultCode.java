package com.telneria.gwyc.sdk.net;

/**
 * 定义错误码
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
     * 协议出错
     */
    public static final int CODE_HTTP_ERROR = 1003;

    /**
     * 证书出错
     */
    public static final int CODE_SSL_ERROR = 1005;

    /**
     * 连接超时
     */
    public static final int CODE_TIMEOUT_ERROR = 1006;

    /**
     * 502 错误 : Bad Gateway 作为网关或代理服务器工作的服务器尝试执行请求时，从上游服务器接收到无效的响应
     */
    public static final int CODE_BAD_GATEWAY = 502;

    /**
     * 503 错误 : Service Unavailable 服务当前无法处理请求
     */
    public static final int CODE_SERVICE_UNAVAILABLE = 503;

    /**
     * 504 错误 : Gateway Timeout 充当网关或代理的服务器，未及时从上游服务器获取响应
     */
    public static final int CODE_GATEWAY_TIMEOUT = 504;
}
