/*
 * Describes one card whose constructor fields are all nullable or defaulted, plus two mutable body
 * properties; moduleInfoDate always hands callers a non-null ModuleInfo.
 */
package com.telneria.module_card.model

import com.telneria.common.model.ChannelModel
import com.telneria.common.utils.GxUtils
import com.google.gson.reflect.TypeToken

data class CardListModel(
    val icon: String? = null,
    val cardName: String? = null,
    val cardType: String? = null,
    val unionId: String? = null,
    val moduleId: String? = null,
    val moduleInfo: MutableList<ModuleInfo>? = null,
    val buttonList: List<ButtonList>? = null,
    val moduleTypeNo: String? = null,
    val order: Int = 0,
) {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, as they do
     * mfunction.
     */
    var goodsType: Int = 0

    var mfunction: List<ChannelModel>? = null

    /**
     * 返回moduleInfo的第一条数据，为空时返回由"{}"解析出的空ModuleInfo
     * @return
     */
    val moduleInfoDate: ModuleInfo
        get() = if (moduleInfo.isNullOrEmpty()) {
            // Gson parses a fresh instance on each read while the list is null or empty.
            GxUtils.gson.fromJson<ModuleInfo>(
                "{}",
                object : TypeToken<ModuleInfo>() {}.type
            )
        } else moduleInfo[0]

}
