/*
 * Holds the fixed values HttpUrlConfig returns when the stored setting is 4. Every member returns
 * a non-empty literal, and it is the only class that sets the Tencent and Huawei values.
 */
package com.telneria.common.network.config

// 线上正式环境
class PackageOnline : ImpHttpUrl {

  /**
   * Differs from the publicKeyStr of the other three classes, which all return one shared string.
   */
  override fun publicKeyStr(): String {
    return "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDFjcwzJ6SGnHaBi33i6UUL/I14Yt96uJE4ol" +
        "c+OkRB9eoF+yhyh/lGp/VriVP+k41l98JfD7a6y6T7YIfkkNJDTWabAWQGu5w+sXbNOg5842nSuoz" +
        "yUwRQnVd7ot9SWQlrq3hhAE0ejg0bgRk8sdVWvOQL5WUk6xb9DkBFdnm3RwIDAQAB"
  }

  /**
   * Same string as PackageBeta; PackageDev and PackageTest share another.
   */
  override fun publicKeyStrExt(): String {
    return "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCXRyojOxs5Z8KBfnb6s+KcpE2bZdj+TPclUyKFNDV8oeX" +
        "soV6aUSuCOTBuNUTL31NgpqLNqJqNZU0q91O46xmbhzNbYanSbRqhdx9C/pgAElkXB3C/SoBHAZ/Lm/SyFaZoJoAO" +
        "kD5p2IsrLLh7yt07MT3qrTr991B+5Je58CIizQIDAQAB"
  }

  /**
   * Client id is the same literal in all four classes.
   */
  override fun publicClientId(): String {
    return "YOUR_CLIENT_ID"
  }

  override fun getAppProduct(): String {
    return "Online"
  }

  // 友盟AppKey
  override fun getUmengAppKey(): String {
    return "YOUR_UMENG_APP_KEY"
  }

  override fun getUmengAppSecret(): String {
    return "YOUR_UMENG_APP_SECRET"
  }

  // bugly config
  override fun getBuglyAppId(): String {
    return "YOUR_BUGLY_APP_ID"
  }

  /**
   * Tencent values are empty in Dev, Test and Beta.
   */
  override val tencentAppId: String
    get() = "YOUR_TENCENT_APP_ID"

  override val tencentAppKey: String
    get() = "YOUR_TENCENT_APP_KEY"

  override val weChatAppID: String
    get() = "YOUR_WECHAT_APP_ID"

  override val weChatAppSecret: String
    get() = "YOUR_WECHAT_APP_SECRET"

  /**
   * OPPO and Xiaomi values are set only here and in PackageBeta.
   */
  override val oppoKey: String
    get() = "YOUR_OPPO_APP_KEY"

  override val oppoSecret: String
    get() = "YOUR_OPPO_APP_SECRET"

  override val xiaomiID: String
    get() = "YOUR_XIAOMI_APP_ID"

  override val xiaomiKey: String
    get() = "YOUR_XIAOMI_APP_KEY"



  // huawei
  override val huaweiId: String
    get() = "YOUR_HUAWEI_APP_ID"


  // 阿里百川 线上appkey
  override val baichuanKey: String
    get() = "YOUR_BAICHUAN_APP_KEY"

  /**
   * Baidu values are set only here and in PackageBeta.
   */
  override val baiduArsId: String
    get() = "YOUR_BAIDU_ASR_APP_ID"

  override val baiduArsKey: String
    get() = "YOUR_BAIDU_ASR_API_KEY"

  override val baiduArsAppsecretkey: String
    get() = "YOUR_BAIDU_ASR_SECRET_KEY"

  //ImageOcr
  override val ocrAppkey: String
    get() = "YOUR_OCR_APP_KEY"

  /**
   * OCR key and secret are set in all four classes.
   */
  override val ocrAppSecret: String
    get() = "YOUR_OCR_APP_SECRET"

}
