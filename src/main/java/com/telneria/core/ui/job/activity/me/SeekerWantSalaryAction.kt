/*
 * Parses split salary strings into shared min and max refs. The first entry sets min, or null when
 * it is blank. A blank second entry copies min, so ["5000", ""] gives 5000 for both.
 */
package com.telneria.core.ui.job.activity.me

import android.text.TextUtils
import kotlin.jvm.internal.Ref

class SeekerWantSalaryAction(
    private val minSalary: Ref.ObjectRef<Int?>,
    private val s: List<String>?,
    private val maxSalary: Ref.ObjectRef<Int?>
) : () -> Unit {

    override fun invoke() {
        val s1 = s?.get(0)
        minSalary.element = if (!TextUtils.isEmpty(s1) && s1 != null) s1.toInt() else null
        if (s!!.size > 1) {
            maxSalary.element = if (TextUtils.isEmpty(s[1])) minSalary.element else s[1].toInt()
        }
    }
}
