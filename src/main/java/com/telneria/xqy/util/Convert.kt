/*
 * Declares one conversion that maps a float dp value to a float.
 */
package com.telneria.xqy.util

interface Convert {
    fun convert(dpValue: Float): Float
}
