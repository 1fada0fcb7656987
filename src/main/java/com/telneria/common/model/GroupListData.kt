/*
 * Bundles a named, ranked group with its ChannelModel list; equality follows the list's current
 * contents.
 */
package com.telneria.common.model

import java.util.ArrayList

data class GroupListData constructor(
    val groupName :String,
    val groupId:Int,
    val groupRank:Int,
    val list:ArrayList<ChannelModel>
)
