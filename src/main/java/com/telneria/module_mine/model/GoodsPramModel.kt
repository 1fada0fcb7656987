/*
 * Immutable wrapper around one non-null name string.
 */
package com.telneria.module_mine.model

data class GoodsPramModel(val name:String)
