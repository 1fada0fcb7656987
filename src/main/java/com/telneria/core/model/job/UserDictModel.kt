/*
 * Dictionary entry whose equality and hash use only the four constructor values.
 */
package com.telneria.core.model.job

data class UserDictModel(
    val dictSort: Int,
    val dictLabel: String,
    val dictValue: String,
    val dictType: String,
) {

    var isSelected = false

    val remark: String? = null
}
