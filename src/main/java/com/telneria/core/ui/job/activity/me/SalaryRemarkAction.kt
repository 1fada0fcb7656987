/*
 * Splits a salary entry's remark on "-". It passes a SalaryTagAction for the parts to no(),
 * together with whether they are null or empty. It also exposes the chip and label for that action
 * to use.
 */
package com.telneria.core.ui.job.activity.me

import android.widget.TextView
import com.telneria.core.ext.BooleanExt
import com.telneria.core.ext.no

class SalaryRemarkAction(
        val outer: SalaryAction,
    private val remark: String?,
    val salaryView: TextView,
    val label: String
) : () -> BooleanExt<Unit> {
    override fun invoke(): BooleanExt<Unit> {
        // A null remark gives a null array. "3000-5000" gives ["3000", "5000"].
        val remarkArray = remark?.split("-")

        return remarkArray.isNullOrEmpty().no(SalaryTagAction(this, remarkArray))
    }
}
