package com.telneria.xxf.mainFunctionModule.currency.listener

import com.telneria.xxf.mainFunctionModule.currency.entry.RelevantTeamsItem

/**
 * Every callback passes the holder's layout position and a nullable member, so implementers must
 * handle a null data.
 */
interface OnRelevantTeamsEditListener {
    /**
     * 团队职务选择
     * @param layoutPosition 团队成员所在位置序号
     * @param data 团队成员对象
     */
    fun onTeamRoleClick(
        layoutPosition: Int,
        data: RelevantTeamsItem?
    )

    /**
     * 权限选择
     * @param layoutPosition 团队成员所在位置序号
     * @param data 团队成员对象
     */
    fun onJurisdictionClick(
        layoutPosition: Int,
        data: RelevantTeamsItem?
    )

    /**
     * 删除选择
     * @param layoutPosition 团队成员所在位置序号
     * @param data 团队成员对象
     */
    fun onDeleteClick(
        layoutPosition: Int,
        data: RelevantTeamsItem?
    )
}
