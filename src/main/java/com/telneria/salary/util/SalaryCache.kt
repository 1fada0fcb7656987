/*
 * Persists one flag, whether salary amounts are shown, through ApplicationCache's saveObject and
 * readObject; a read returns true when nothing is stored.
 */
package com.telneria.salary.util

import com.telneria.commonHrm.cache.ApplicationCache

class SalaryCache : ApplicationCache() {
    companion object {
        private var SHOW_AMOUNT="showAmount"

        @Synchronized
        fun setShowAmount(showAmount: Boolean) { saveObject(SHOW_AMOUNT,showAmount) }

        @Synchronized
        fun isShowAmount() : Boolean = readObject(SHOW_AMOUNT) as Boolean? ?: true
    }
}
