package com.telneria.module_home.model

/**
 * @Describe: 二维码信息实体类
 */
data class QRCodeInfoModel(
    val rspCode: String,
    val rspMsg: String,
    val agentNo: String,
    val agentSignKey: String,
    val baseUrl: String,
    val companyOpenId: String,
    val userOpenId: String,
    val body: String,
    val feeType: String,
    val outTradeNo: String,
    val merchantId: String,
    val merSignKey: String,
    val channelType: String,
    val notifyUrl: String,
    val checkoutType: String,
    val shopId: String,
    val standby1: String,
    val businessType: String,
    val sign: String,
    )
