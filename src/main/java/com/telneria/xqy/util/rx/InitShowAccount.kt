/*
 * Rewrites each user-info emission in place: it puts the personal account at the head of a display
 * list, adds every employee account after it, and records which entry matches the current company.
 * Downstream receives the same object with selectedIndex and showEmployeeList filled in.
 */
package com.telneria.xqy.util.rx

import android.text.TextUtils
import com.telneria.xqy.models.jsondata.afterlogin.DataUserInfo
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

/**
 * Builds the list of selectable accounts (personal account first, then the employee
 * accounts) and marks the one belonging to the current company as selected.
 */
class InitShowAccount : FlowableTransformer<DataUserInfo, DataUserInfo> {

    override fun apply(upstream: Flowable<DataUserInfo>): Publisher<DataUserInfo> {
        return upstream.doOnNext {
            val showEmployeeList = mutableListOf<DataUserInfo.DataBean.EmployeeListBean>()
            // Defaults to 0, the personal account, when currentCompanyId is empty or no employee
            // matches.
            var index = 0
            val personAccount =
                DataUserInfo.DataBean.EmployeeListBean.RoleAppsBean.getPersonAccount(it.data)
            showEmployeeList.add(personAccount)
            val data = it.data
            if (data != null) {
                val employeeList = data.employeeList
                val currentCompanyId = data.currentCompanyId
                for (i in employeeList.indices) {
                    val employeeListBean = employeeList[i]
                    showEmployeeList.add(employeeListBean)
                    if (!TextUtils.isEmpty(currentCompanyId)) {
                        if (employeeListBean.companyId == currentCompanyId) {
                            // size - 1 is the slot of the bean just added, so a match on the
                            // second employee gives index 2, because the personal account holds
                            // slot 0; if several match, the last one wins.
                            index = showEmployeeList.size - 1
                        }
                    }
                }
            }
            // When data is null, the built list and index are discarded.
            data?.selectedIndex = index
            data?.showEmployeeList = showEmployeeList
        }
    }

}
