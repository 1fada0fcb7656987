package com.telneria.xxf.mainFunctionModule.view.listener

/**
 * 点赞评论转发更多
 */
interface OnCrmFollowUpRecordBottomItemViewListener {
    /**
     * 点赞
     */
    fun onFollowUpRecordBottomItemViewLove(
        position: Int?,
        id: String?,
        isLove: Boolean?
    )

    /**
     * 评论
     */
    fun onFollowUpRecordBottomItemViewComment(position: Int?, id: String?)

    /**
     * 转发
     */
    fun onFollowUpRecordBottomItemViewForward(position: Int?, id: String?)

    /**
     * 更多
     */
    fun onFollowUpRecordBottomItemViewMore(
        position: Int?,
        id: String?,
        isIsCollected: Boolean?,
        isCanDelete: String?,
        createdBy: String?
    )
}
