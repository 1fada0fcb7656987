package com.telneria.social

object SocialDomain {
    const val Develop = "Develop" //开发环境
    const val Test = "Test" //测试环境
    const val Beta = "Beta" //预发布环境
    const val Online = "Online" //正式环境

    /**
     * Null until setDomain runs.
     */
    var BASE_URL: String? = null

    /**
     * Null or any unmatched name, Develop included, falls back to the development server address.
     */
    fun setDomain(domain: String?) {
        BASE_URL = if (domain != null) {
            when (domain) {
                Test -> "https://test.social.example/api/"
                Beta -> "https://beta.social.example/api/"
                Online -> "https://online.social.example/api/"
                else -> "https://192.168.14.234:9112/api/"
            }

        }else
            "https://192.168.14.234:9112/api/"
        // A server named by this setting (such as the local backend stand-in) is used instead.
        System.getProperty("galaxy.backend")?.let { BASE_URL = it.trimEnd('/') + "/api/" }
    }

}
