package com.telneria.module_training.entity.certemplate

/**
 * description：证书模型
 */
data class CertificateModel(
    val backgroundPic: String,
    val beginDate: Any,
    val certificateName: String,
    val id: Int,
    val getTime: String,//收取时间
    val certificationBody: String, //认证机构
    val expireTime: String = "", //过期时间
    val sn: String,  //证书编号
    val status: Int,  //证书状态
    val certCount: Int //证书数量
) {
}
