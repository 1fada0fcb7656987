/*
 * Observes the salary dictionary list. On each change it hands a SalaryAction to no(), together
 * with whether the list is null or empty.
 */
package com.telneria.core.ui.job.activity.me

import androidx.lifecycle.Observer
import com.telneria.core.ext.no
import com.telneria.core.model.job.UserDictModel

class SalaryObserver(
    val outer: OpenPositionsActivity
) : Observer<List<UserDictModel>?> {
    override fun onChanged(salaries: List<UserDictModel>?) {
        salaries.isNullOrEmpty().no(SalaryAction(this, salaries))
    }
}
