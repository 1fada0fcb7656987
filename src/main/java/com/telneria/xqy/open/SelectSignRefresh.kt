/*
 * Fragment action that refreshes the given fragment's file.
 */
package com.telneria.xqy.open

object SelectSignRefresh : (OpenContractFileFragment) -> Unit {

    override fun invoke(fragment: OpenContractFileFragment) {
        fragment.refreshFile()
    }

}
