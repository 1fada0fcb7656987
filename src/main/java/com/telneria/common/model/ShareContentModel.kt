/*
 * Mutable holder for one shared article's content and metadata, plus mini-program fields and an
 * im-prefixed group for a business-line share card. Every property is a var with a default, so an
 * instance can be created empty and filled field by field. Only appName has logic: its getter
 * falls back to a locally stored preference.
 */
package com.telneria.common.model

import com.telneria.common.utils.SPreference

class ShareContentModel {
    /**
     * 文章ID
     */
    var id: Int? = 0
    /**
     * 文章标题
     */
    var title: String? = null
    /**
     * 文章描述
     */
    var description: String? = null
    /**
     * 文章缩略图
     */
    var icon: String? = null
    /**
     * 文章类型
     */
    var iconType: Int? = 0

    /**
     * 来源
     */
    var source: String? = null
    /**
     * 是否是热点
     */
    var isHotShare: Boolean = false
    /**
     * 发布时间
     */
    var releaseTime: String? = null
    /**
     * 文章地址
     */
    var articleUrl: String? = null
    /**
     * 文章内容：json
     */
    var articleContent: String? = null
    var webUrl: String? = null
    /**
     * 创建时间
     */
    var createTime: String? = null
    /**
     * 更新时间
     */
    var updateTime: String? = null
    var articleId: Int? = 0
    var userId: String? = null
    var urlCopy: String? = null

    /**
     * 是不是微信小程序
     */
    var isMiniWeChat: Boolean = false
    /**
     * 小程序路径
     */
    var miniPath: String? = null
    /**
     * 小程序原始ID
     */
    var miniName: String? = null

    /** 未设置时取本地保存的应用名 */
    var appName: String? = null
        get() {
            // Local delegated property bound to SPreference under the key "app_name" with an empty
            // default; it is set up again on each getter call.
            val appName: String by SPreference("app_name", "")
            // The Elvis operator returns the stored field whenever it is non-null; only a null
            // field falls back to the preference, so assigning null brings back the fallback.
            return field ?: appName
        }

    /**业务线类型*/
    var imSubType:Int? = 0
    /**分享卡片标题*/
    var imTitle:String? = null
    /**图片地址*/
    var imShareBusinessLinePic:String? = null
    /**业务线分享内容描述*/
    var imShareBusinessLineDesc:String? = null
    /**链接*/
    var imMsgContent:String? = null
    /**message类型*/
    var imMsgType:Int = 3
    /**业务线分享唯一Id*/
    var imProcessInstanceId:String? = null
    /**
     * The list itself is mutable but starts as null, so callers must assign a list before adding
     * maps to it.
     */
    var imContent:MutableList<Map<String,String>>? =null
}
