/*
 * Serializable row model for a details list whose view type comes from mType, with null falling
 * back to 0. The other fields carry the row's label, value and identifiers.
 */
package com.telneria.xxf.mainFunctionModule.commonDetails.entry

import com.telneria.platform.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class CommonDetailsBasicItem (
        var type: Int? = 1,
        var name: String? = "",
        var content: String? = "",
        var contentStr: String? = "",
        var code: String? = "",
        var id: String? = "",
        var idType: Int? = 0,
        var personInChargeId: String? = "",
        var moreNumberSize: Int? = 0,
        var mType: Int? = 0) : MultiItemEntity, Serializable {
    override fun getItemType(): Int = mType?.toInt() ?: 0

}
