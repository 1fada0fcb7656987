/*
 * One answer option of a question, with a mutable checked flag.
 */
package com.telneria.module_training.entity.exam

data class Option(
    val companyId: String,
    val id: Int,
    val isRight: Int,
    val optionName: String,
    val optionValue: String,
    val questionId: Int,
    val sortNum: Int,
    var isCheck: Boolean
) {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var content: String? = null
}
