/*
 * Immutable certificate data where beginDate is typed Any, so it accepts any non-null value.
 */
package com.telneria.core.model.certemplate

data class CertificateModel(
    val backgroundPic: String,
    val beginDate: Any,
    val certificateName: String,
    val id: Int,
    val getTime: String,
    val certificationBody:String,
    val expireTime: String = "",
    val sn: String,
    val status: Int
)
