/*
 * Interface that reports a tapped duplicate-check result by its possibly null id.
 */
package com.telneria.xxf.mainFunctionModule.currency.listener

interface OnDuplicateCheckResultListener {
    fun onDuplicateCheckResultItemClick(id: String?)
}
