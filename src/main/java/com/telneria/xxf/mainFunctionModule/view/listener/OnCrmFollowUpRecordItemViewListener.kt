package com.telneria.xxf.mainFunctionModule.view.listener

import java.util.ArrayList

/**
 * 跟进记录 Item
 */
interface OnCrmFollowUpRecordItemViewListener {
    /**
     * 跟进记录点击事件
     */
    fun onFollowUpRecordItemClick(position: Int?, id: String?)

    /**
     * 头像点击事件
     */
    fun onFollowUpRecordItemAvatarClick(position: Int?, avatar: String?)

    /**
     * 地址点击事件
     */
    fun onFollowUpRecordItemAddressClick(
        position: Int?,
        longitude: String?,
        latitude: String?,
        city: String?
    )

    /**
     * 图片
     */
    fun onFollowUpRecordItemImageClick(
        position: Int?,
        imageUrls: ArrayList<String>?,
        size: Int?
    )

    /**
     * 源商机
     */
    fun onFollowUpRecordItemSourceBusinessOpportunityClick(
        position: Int?,
        businessId: String?,
        businessType: String?
    )
}
