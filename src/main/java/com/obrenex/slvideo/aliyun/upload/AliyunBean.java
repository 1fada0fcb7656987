/*
 * Temporary OSS credentials and the status code from the token request.
 */
package com.obrenex.slvideo.aliyun.upload;

public class AliyunBean {
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String Expiration;
    public int StatusCode;
}
