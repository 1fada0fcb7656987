/*
 * Holds temporary object-storage credentials with the bucket, endpoint and base path they apply
 * to; Gson reads the endpoint from the JSON key end_point_url.
 */
package com.telneria.common.model

import com.google.gson.annotations.SerializedName

data class OSSCommonTokenModel(
    /**
     * 临时访问密钥id
     */
    val accessKeyId: String,

    /**
     * 临时访问密钥密钥
     */
    val accessKeySecret: String,
    /**
     * 临时访问凭据
     */
    val securityToken: String,
    /**
     * 上传的oss的bucket
     */
    val bucket: String,
    /**
     * 过期时间
     */
    val expiration: String,
    /**
     *上传的oss的二级域名
     */
    @SerializedName("end_point_url")
    val endPointUrl: String,
    /**
     * osspath
     */
    val basePath: String
)
