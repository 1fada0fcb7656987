/*
 * Immutable title and value pair; both fields optional, defaulting to null.
 */
package com.telneria.module_card.model

data class Templatecontent(val value:String?=null,val title:String?=null)
