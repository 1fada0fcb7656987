package com.telneria.xxf.mainFunctionModule.view.listener

import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsItem

/**
 *  详情页共用 相关团队
 * */
interface OnCrmAdapterCommonDetailsRelatedTeamsItemViewListener {
    /**
     * 团队点击事件
     */
    fun onRelatedTeamsItemClick(position: Int?, id: String?)

    /**
     * IM 通讯
     */
    fun onRelatedTeamsItemImClick(position: Int?, id: String?)

    /**
     * 团队电话点击事件
     */
    fun onRelatedTeamsItemCallClick(
        position: Int?,
        id: String?,
        phoneNum: String?,
        fixPhoneNum: String?
    )

    /**
     * @param role        角色
     * @param userId      用户 Id
     */
    fun onRelatedTeamsItemMoreClick(
        position: Int?, id: String?, role: String?, userId: String?,
        item: RelevantTeamsItem?
    )

}
