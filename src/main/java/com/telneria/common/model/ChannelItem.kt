/*
 * Carries one channel entry's dictionary, position, link and ticket data, plus mutable display
 * flags.
 */
package com.telneria.common.model

import java.util.LinkedHashMap

data class ChannelItem(
    val dictId: Int,
    val requestType: String? = "",
    val resourceCode: String? = "",
    var dictName: String? = "",
    val dictType: Int,
    val fixedPosition: Int,
    val sequence: Int,
    val url: String? = "",
    val userId: String? = "",
    val businessType: Int,
    val ticketParameters: LinkedHashMap<String, String>? = null
) {
    /**
     * Body properties stay out of equals, hashCode and copy, so copies reset these flags to their
     * defaults.
     */
    var itemType: Int = 0
    var canEdit: Boolean = true
    var isSelect: Boolean = false
}
