/*
 * Holds the fixed values HttpUrlConfig returns when the stored setting is 2. It shares both key
 * strings with PackageDev but, unlike Dev, fills the Umeng, Bugly, WeChat and Baichuan values;
 * Tencent, OPPO, Xiaomi, Huawei and Baidu stay empty.
 */
package com.telneria.common.network.config

class PackageTest : ImpHttpUrl {

    /**
     * Same string as PackageDev and PackageBeta return.
     */
    override fun publicKeyStr(): String {
      return "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmyyVY+60+qeUvQXM7Hp03l8BO+3llbNhQa" +
          "D53Xh0puY90HgYo0b1/YVH6gu3TyQjwPsQ2nhig/6pJuFW0HajgtDBA/ed+8Z5b7QxkbFDsF1pUgZw0nBSutXH" +
          "ubkijpYDIyzNF4SrNSUvobg39N5VgAxhx1o9UvPskQqqwOgO0yf1V0CYwPZ9RdVVjeeWNpoNHbtWTPmxtf8hN81q" +
          "sTjeVg4aHRK0vxifjIpzc5L+Htz6eZpLkz2/1cDTXA2dKKDBNq4d8OV8Hg8S08ptI2uOTzJ6pSqucP/fX2rTF46YQl" +
          "DsMvR44k96qyNgmvt/Xedx/Gaj5+nZG5uSOmo/zrxboQIDAQAB"
    }

    /**
     * Shared only with PackageDev; Beta and Online return another string.
     */
    override fun publicKeyStrExt(): String {
      return "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCUoHGYCV0xrvQacKnd81bR5jY5ph50bGa8ixpl6si" +
          "yfdL8GDStVUaatqFrfaExzg0Gi0i399ZG9xSVn5iIsdrUq4HDQHZXqfmC+Ss3GBTPkYickTUpmnPzod9AMyEDnd" +
          "dVD1vyfuePw1JaeEpqhEtyRs6bra8q4LtVQIdYtBmJdwIDAQAB"
    }

    override fun publicClientId(): String {
        return "YOUR_CLIENT_ID"
    }

    /**
     * Label differs per class: Dev, Test, Beta or Online.
     */
    override fun getAppProduct(): String {
        return "Test"
    }

    // 友盟AppKey
    override fun getUmengAppKey(): String {
        // Set here, in Beta and in Online; empty in PackageDev.
        return "YOUR_UMENG_APP_KEY"
    }

    override fun getUmengAppSecret(): String {
        return "YOUR_UMENG_APP_SECRET"
    }

    // bugly appid
    override fun getBuglyAppId(): String {
        return "YOUR_BUGLY_APP_ID"
    }

    override val tencentAppId: String
      get() = ""

    override val tencentAppKey: String
      get() = ""

    /**
     * WeChat values are empty only in PackageDev.
     */
    override val weChatAppID: String
      get() = "YOUR_WECHAT_APP_ID"

    override val weChatAppSecret: String
      get() = "YOUR_WECHAT_APP_SECRET"

    /**
     * OPPO and Xiaomi values are empty here as in Dev; Beta and Online set them.
     */
    override val oppoKey: String
      get() = ""

    override val oppoSecret: String
      get() = ""

    override val xiaomiID: String
      get() = ""

    override val xiaomiKey: String
      get() = ""

    override val huaweiId: String
      get() = ""

    // appKey
    override val ocrAppkey: String
      get() = "YOUR_OCR_APP_KEY"
    // appSecret
    override val ocrAppSecret: String
      get() = "YOUR_OCR_APP_SECRET"

    /**
     * Baichuan key is set here though the Baidu values below stay empty.
     */
    override val baichuanKey: String
      get() = "YOUR_BAICHUAN_APP_KEY"
    override val baiduArsId: String
      get() = ""
    override val baiduArsKey: String
      get() = ""
    override val baiduArsAppsecretkey: String
      get() = ""
}
