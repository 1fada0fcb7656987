/*
 * Declares the constants each environment class supplies: two key strings, a client id, a product
 * label, and IDs, keys and secrets for outside services.
 */
package com.telneria.common.network.config

interface ImpHttpUrl {

  fun publicKeyStr(): String

  fun publicKeyStrExt(): String

  fun publicClientId(): String

  fun getAppProduct(): String

  fun getBuglyAppId(): String

  fun getUmengAppKey(): String

  fun getUmengAppSecret(): String

  /**
   * Implementations return an empty string where an environment leaves a service unset.
   */
  val tencentAppId: String

  val tencentAppKey: String

  val weChatAppID: String

  val weChatAppSecret: String

  val oppoKey: String

  val oppoSecret: String

  val xiaomiID: String

  val xiaomiKey: String

  val huaweiId: String

  val baiduArsId: String

  val baiduArsKey: String

  val baiduArsAppsecretkey: String

  // 阿里百川
  val baichuanKey: String

  // OCR AppKey
  val ocrAppkey: String
  // OCR AppSecret
  val ocrAppSecret: String
}
