/*
 * Converts by returning the input value unchanged.
 */
package com.telneria.xqy.util

class PxUnit : Convert {
    override fun convert(dpValue: Float): Float {
        return dpValue
    }
}
