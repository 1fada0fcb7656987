/*
 * Fragment action that makes the given file fragment refresh its file.
 */
package com.telneria.xqy.open

object DeleteSignRefresh : (OpenContractFileFragment) -> Unit {

    override fun invoke(fragment: OpenContractFileFragment) {
        fragment.refreshFile()
    }
}
