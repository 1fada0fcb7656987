/*
 * Holds the values handed into the contact-details screen: the responsible person, phone and
 * landline numbers, customer id and name, the address and the loaded detail bean.
 */
package com.telneria.xxf.mainFunctionModule.contacts.entry

import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean

/**
 * name and id are not kept as properties here. They are forwarded to BaseInstanceBean as extraName
 * and dynamicId.
 */
class ContactsDetailsInstanceBean(
        /**
         * 负责人id
         */
        var responsiblePersonId : String? = "",

        /**
         * 对象
         */
        var bean: AppApiContactGetContactDetailItem.Bean? = null,

        /**
         * 手机
         */
        var phoneNum : String? = "",

        /**
         * 固话
         */
        var fixPhoneNum : String? = "",

        /**
         * 客户id
         */
        var customerId: String? = "",
        /**
         * 客户名称
         */
        var customerName: String? = "",
        /**
         * 所在地址
         */
        var detailAddress: String? = "",

        /**
         * 动态名称
         */
        name: String? = "",

        /**
         * 动态id
         */
        id: String? = "") : BaseInstanceBean(extraName = name,dynamicId = id) {
}
