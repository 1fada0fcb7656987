/*
 * Holds a single mutable Int field, lsit, in a data class.
 */
package com.telneria.common.db.data

data class ComUsedCountModel(var lsit:Int)
