/*
 * Holds one insurance type's payment row: the unit share, the personal share and the subtotal,
 * each a nullable Float that defaults to null.
 */
package com.telneria.social.model

data class RecordDetails(
        var typeName:String? = null,        //类型名称
        var unitPrice:Float? = null,                         //单位缴费金额
        var personPrice:Float? = null,                       //个人缴费金额
        var amountPrice:Float? = null                        //缴费小计
)
