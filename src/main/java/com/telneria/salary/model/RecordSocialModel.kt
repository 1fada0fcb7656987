package com.telneria.salary.model

/**
 * 员工社保实体
 */

data class RecordSocialModel(
    var time: String? = null,
    var amount: String? = null,
    var amountUnit: String? = null,
    var amountPerson: String? = null,
    var amountNumber: String? = null,
    var recordDetails: ArrayList<RecordDetails> = ArrayList()
)
