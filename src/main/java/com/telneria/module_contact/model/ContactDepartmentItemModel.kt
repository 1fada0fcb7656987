/*
 * A selectable department whose nullable employee list feeds ContactEmployeeFragment, which binds
 * nothing when that list is null.
 */
package com.telneria.module_contact.model

import java.util.ArrayList

data class ContactDepartmentItemModel(
        var id: Int = 0,
        var departmentName: String,
        var departmentNum: String,
        var isSelect: Boolean = false,
        var mList: ArrayList<ContactEmployeeItemModel>?
)
