package com.telneria.common.public_business.ticket

/**
 * These are plain Ints, not an enum. APPROVE jumps to 100, and no constant uses 15.
 */
const val CENTRAL = 1
const val HRM = 2
const val IM = 3
const val SIGN = 4 // 签约

const val TRADE = 5 // 交易
const val CRM = 6
const val DATA = 7 // 数据
const val INCOME = 8 // 业财

const val SHOP = 9 // 集合店
const val HATCH = 10 // 孵化
const val START = 11
const val AFFAIRS = 12 // 政务
const val SETTLE = 13
const val ENTERPRISE_SERVICE = 14 // 企业服务
const val APPROVE = 100
const val SERVICE = 16 // 服务平台
