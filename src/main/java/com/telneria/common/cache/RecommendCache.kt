/*
 * Holds the string keys used to cache the home recommend banner and common menu.
 */
package com.telneria.common.cache

object RecommendCache {

    /**
     * Banner
     */
    const val BANNER: String = "xqc_home_recommend_banner"

    /**
     * 常用功能
     */
    const val COMMON_MENU: String = "xqc_home_recommend_common_menu"
}
