/*
 * A selectable company entry whose nullable department list is observable, so data-bound views
 * follow its changes.
 */
package com.telneria.module_contact.model

import androidx.databinding.ObservableArrayList

data class ContactCompanyItemModel(
        var id: Int = 0,
        var imgUrl: String,
        var companyName: String,
        var isSelect: Boolean = false,
        var mList: ObservableArrayList<ContactDepartmentItemModel>?
)
