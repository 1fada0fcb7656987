/*
 * Holds the fixed values HttpUrlConfig returns when the stored setting is 3. No member keeps
 * state; each call returns a literal. Beta fills the same services as Online except Tencent and
 * Huawei, which stay empty here.
 */
package com.telneria.common.network.config

class PackageBeta : ImpHttpUrl {

  /**
   * Same string as PackageDev and PackageTest return; PackageOnline returns a different one.
   */
  override fun publicKeyStr(): String {
    // The pieces are joined with + and nothing between them, so any space added to a piece becomes
    // part of the string.
    return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmyyVY+60+qeUvQXM7Hp03l8BO+3llbNhQa" +
        "D53Xh0puY90HgYo0b1/YVH6gu3TyQjwPsQ2nhig/6pJuFW0HajgtDBA/ed+8Z5b7QxkbFDsF1pUgZw0nBSutXH" +
        "ubkijpYDIyzNF4SrNSUvobg39N5VgAxhx1o9UvPskQqqwOgO0yf1V0CYwPZ9RdVVjeeWNpoNHbtWTPmxtf8hN81q" +
        "sTjeVg4aHRK0vxifjIpzc5L+Htz6eZpLkz2/1cDTXA2dKKDBNq4d8OV8Hg8S08ptI2uOTzJ6pSqucP/fX2rTF46YQl" +
        "DsMvR44k96qyNgmvt/Xedx/Gaj5+nZG5uSOmo/zrxboQIDAQAB"
  }

  /**
   * Same string as PackageOnline; PackageDev and PackageTest share a different one.
   */
  override fun publicKeyStrExt(): String {
    return "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCXRyojOxs5Z8KBfnb6s+KcpE2bZdj+TPclUyKFNDV8oeX" +
        "soV6aUSuCOTBuNUTL31NgpqLNqJqNZU0q91O46xmbhzNbYanSbRqhdx9C/pgAElkXB3C/SoBHAZ/Lm/SyFaZoJoAO" +
        "kD5p2IsrLLh7yt07MT3qrTr991B+5Je58CIizQIDAQAB"
  }

  override fun publicClientId(): String {
    return "YOUR_CLIENT_ID"
  }

  /**
   * Label differs per class: Dev, Test, Beta or Online.
   */
  override fun getAppProduct(): String {
    return "Beta"
  }

  // 友盟AppKey
  override fun getUmengAppKey(): String {
    return "YOUR_UMENG_APP_KEY"
  }

  override fun getUmengAppSecret(): String {
    return "YOUR_UMENG_APP_SECRET"
  }

  // bugly appid
  override fun getBuglyAppId(): String {
    return "YOUR_BUGLY_APP_ID"
  }

  /**
   * Tencent values are set only in PackageOnline.
   */
  override val tencentAppId: String
    get() = ""

  override val tencentAppKey: String
    get() = ""

  override val weChatAppID: String
    get() = "YOUR_WECHAT_APP_ID"

  override val weChatAppSecret: String
    get() = "YOUR_WECHAT_APP_SECRET"

  override val oppoKey: String
    get() = "YOUR_OPPO_APP_KEY"

  override val oppoSecret: String
    get() = "YOUR_OPPO_APP_SECRET"

  override val xiaomiID: String
    get() = "YOUR_XIAOMI_APP_ID"

  override val xiaomiKey: String
    get() = "YOUR_XIAOMI_APP_KEY"

  override val huaweiId: String
    get() = ""

  // 阿里百川
  override val baichuanKey: String
    get() = "YOUR_BAICHUAN_APP_KEY"

  /**
   * Baidu values are set only here and in PackageOnline.
   */
  override val baiduArsId: String
    get() = "YOUR_BAIDU_ASR_APP_ID"

  override val baiduArsKey: String
    get() = "YOUR_BAIDU_ASR_API_KEY"

  override val baiduArsAppsecretkey: String
    get() = "YOUR_BAIDU_ASR_SECRET_KEY"

  // OCR AppKey
  override val ocrAppkey: String
    get() =  "YOUR_OCR_APP_KEY"
  // OCR AppSecret
  override val ocrAppSecret: String
    get() =  "YOUR_OCR_APP_SECRET"

}
