/*
 * Callbacks a reply list adapter raises for taps inside a reply row; each carries the row position
 * except the at-user tap, which passes only user id and name.
 */
package com.telneria.xxf.mainFunctionModule.follow.listener

import java.util.ArrayList

interface OnFollowUpRecordDetailsReplyAdapterListener {


    //回复点赞
    fun onDetailsReplyAdapterGoodClick(position: Int, itemID: String, replayGoodState: Boolean)

    //头像
    fun onDetailsReplyAdapterHeadClick(position: Int, userId: String, userAvatar: String)

    //回复
    fun onDetailsReplyAdapterReplyClick(position: Int, inspectReplayId: String)

    //删除
    fun onDetailsReplyAdapterDeleteClick(position: Int, inspectReplayId: String)

    //图片预览
    fun onDetailsReplyAdapterImagerClick(
        position: Int,
        inspectReplayId: String,
        list: ArrayList<String>?,
        index: Int
    )

    //评论
    fun onDetailsReplyAdapterCommentClick(
        position: Int,
        inspectReplayId: String,
        inspectReplayName: String
    )

    //AtUser
    fun onDetailsReplyAdapterAtUserClick(userId: String, userName: String)
}
