/*
 * Position filter that accepts every file position, whatever the index.
 */
package com.telneria.xqy.open

object DeleteSignAllowAll : (Int) -> Boolean {

    override fun invoke(position: Int): Boolean {
        return true
    }
}
