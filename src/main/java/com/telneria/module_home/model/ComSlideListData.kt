/*
 * Groups a mutable ChannelModel list under an integer id, with a folded flag.
 */
package com.telneria.module_home.model

import com.telneria.common.model.ChannelModel

import java.util.ArrayList

data class ComSlideListData(
    var id: Int,
    var list: ArrayList<ChannelModel>,
    var isFold: Boolean
)
