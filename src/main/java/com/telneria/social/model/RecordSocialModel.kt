/*
 * Describes one payment record: its time, total, unit and personal amounts and headcount, all as
 * nullable strings, plus a mutable list of per-type RecordDetails rows that starts empty.
 */
package com.telneria.social.model

data class RecordSocialModel(

        var time: String? = null,

        var amount: String? = null,

        /**
         * 单位缴费
         */
        var amountUnit: String? = null,

        /**
         * 个人缴费
         */
        var amountPerson: String? = null,

        /**
         * 缴费人数
         */
        var amountNumber: String? = null,

        /**
         * 社保明细
         */
        var recordDetails: ArrayList<RecordDetails> = arrayListOf()
)
