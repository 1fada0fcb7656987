/*
 * Immutable value naming a referenced item by type and id; fields default to null.
 */
package com.telneria.module_card.model

data class Reference(val businessSource:String? =null,//业务来源
                     val summary:String?=null,
                     val referenceType:String?=null,
                     val referenceId:String?=null)
