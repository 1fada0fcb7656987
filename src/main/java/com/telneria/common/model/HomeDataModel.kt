/*
 * Bundles ten nullable lists of ChannelModel entries and one nullable list of GroupListData, each
 * under its own property; any of them may be null.
 */
package com.telneria.common.model

/**
 * As a data class, its equality, hashCode and copy cover all eleven lists.
 */
data class HomeDataModel(
    val quick: List<ChannelModel>?,
    val moreChannel: List<ChannelModel>?,
    val negativeOneScreen: List<ChannelModel>?,
    val homeChannel: List<ChannelModel>?,
    val myUp: List<ChannelModel>?,
    val myDown: List<ChannelModel>?,
    val groupList: List<GroupListData>?,
    val myTools: List<ChannelModel>?,
    val superMarker: List<ChannelModel>?,
    val  bottom: List<ChannelModel>?,
    val commonUse: List<ChannelModel>?
)
