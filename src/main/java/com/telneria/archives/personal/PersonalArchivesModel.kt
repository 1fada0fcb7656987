/*
 * Fetches one employee record with an asynchronous GET and passes the parsed result or error to
 * the caller's callback through the default subscriber from RxUtils.
 */
package com.telneria.archives.personal

import com.telneria.archives.bean.DataQueryEmployeeRecordBean
import com.telneria.attendance.net.AttendanceHttpConfig
import com.telneria.commonHrm.network.rx.RetrofitClient
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.commonHrm.network.rx.RxUtils

//个人档案Model
class PersonalArchivesModel : IPersonalArchivesContract.IModel {
    override fun queryEmployeeRecord(
        employeeCode: String?,
        companyCode: String?,
        callBack: RxCallBack<DataQueryEmployeeRecordBean>
    ) {
        // The two codes are appended as path segments, so employeeCode "E1" and companyCode "C1"
        // request queryEmployeeRecord + "E1/C1".
        RetrofitClient.getInstance().getAsync(
            DataQueryEmployeeRecordBean::class.java,
            AttendanceHttpConfig.queryEmployeeRecord + "${employeeCode}/${companyCode}"
        ).subscribe(RxUtils.getDefaultSubscriber(callBack))
    }
}
