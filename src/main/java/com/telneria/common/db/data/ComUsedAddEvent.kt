/*
 * Carries a position, a type code and a ChannelModel, all of them mutable.
 */
package com.telneria.common.db.data

import com.telneria.common.model.ChannelModel

data class ComUsedAddEvent(var pos: Int, var type: Int,var item: ChannelModel)
