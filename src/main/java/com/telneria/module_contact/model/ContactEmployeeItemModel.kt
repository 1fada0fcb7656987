package com.telneria.module_contact.model

/**
 * 员工条目
 */
data class ContactEmployeeItemModel(
    var id: Int = 0,
    var imgUrl: String,
    var employeeName: String,
    var isSelect: Boolean = false,      //被选中的标识
    var isLetter: Boolean = false,      //是否是字母合集，默认不是
) {
}
