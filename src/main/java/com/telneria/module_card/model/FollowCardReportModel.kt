/*
 * Mutable report card; type, img and url sit outside equals, hashCode and copy.
 */
package com.telneria.module_card.model

data class FollowCardReportModel(
    var imgId: Int,
    var name: String,
    var content: List<FollowCardReportContentModel>,
    var like: Boolean = false,
) {

    var type: String? = null
    var img: String? = null
    var url: String? = null

}
