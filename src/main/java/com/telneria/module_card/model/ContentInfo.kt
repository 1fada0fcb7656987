/*
 * Groups a list of content items with two optional extra objects and several string fields.
 */
package com.telneria.module_card.model

import com.telneria.lib.common.module_base.entity.XszContentListBean

/**
 * Only extendInfo and messageTravelInfo may be null, and only contentList can be replaced after
 * construction.
 */
data class ContentInfo(
        val extendInfo: ExtentInfo?,
        val messageTravelInfo: MessageTravelInfoBean?,
        var contentList:List<XszContentListBean>,
        val isUsed:String,
        val thirdCode: String,
        val description: String,
        val title: String,
        val red: String
)
