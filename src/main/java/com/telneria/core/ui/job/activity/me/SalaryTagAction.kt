/*
 * Tags a salary chip with the integer first part of its split remark. When that value equals the
 * activity's mWantMinSalary, it selects the chip and calls initSelectSalary with its label.
 */
package com.telneria.core.ui.job.activity.me

class SalaryTagAction(
        private val outer: SalaryRemarkAction, 
        private val remarkArray: List<String>?) : () -> Unit {
    override fun invoke() {
        setSalaryTag()
    }

    private fun setSalaryTag() {
        // For "3000-5000" this gives 3000. A non-numeric first part makes toInt throw.
        val minSalary = remarkArray?.get(0)?.toInt()
        outer.salaryView.tag = minSalary

        // A null wanted minimum never matches, so no chip is preselected.
        if (outer.outer.outer.outer.mWantMinSalary != null
            && outer.outer.outer.outer.mWantMinSalary == minSalary
        ) {
            outer.salaryView.isSelected = true
            outer.outer.outer.outer.initSelectSalary(outer.label)
        }
    }
}
