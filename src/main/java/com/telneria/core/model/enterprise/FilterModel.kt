/*
 * Holds one filter's numeric range and labels, a rate, a type code, dictionary options and the
 * selected bounds.
 */
package com.telneria.core.model.enterprise

import com.telneria.core.model.job.UserDictModel

data class FilterModel(
    var minVal: Float, var maxVal: Float, var title: String, var minValStr: String, var maxValStr: String,
    var rate: Float, var type: Int, var dataList: MutableList<UserDictModel>,
    /**
     * 选择框的value
     */
    var selectMinVal: Int? = null,
    var selectMaxVal: Int? = null
) {
    /**
     * Declared in the class body, so the generated equals, hashCode, toString and copy ignore it.
     */
    var selectMaxValIds:String?=null

}
