/*
 * Immutable record of one order's shop name, price text, status, count and details.
 */
package com.telneria.module_mine.model

data class OrderItem (val shopName:String, val price:String, val status:String, val number:Int, val details:String)
