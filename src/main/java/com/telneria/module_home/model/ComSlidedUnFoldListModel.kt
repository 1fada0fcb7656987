/*
 * Titled ChannelModel list, with a flag for showing the title and a funType string.
 */
package com.telneria.module_home.model

import com.telneria.common.model.ChannelModel

import java.util.ArrayList

data class ComSlidedUnFoldListModel(
    var title: String,
    var showtitle: Boolean,
    var funType: String,
    var list: ArrayList<ChannelModel>
)
