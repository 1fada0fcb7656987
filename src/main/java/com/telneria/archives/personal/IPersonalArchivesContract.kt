/*
 * Declares the view, presenter and model roles for loading one employee record: the presenter
 * passes a query to the model, and turns the model's callback result into either the success or
 * the failure view call.
 */
package com.telneria.archives.personal

import com.telneria.archives.bean.DataQueryEmployeeRecordBean
import com.telneria.commonHrm.base.IBasePresenter
import com.telneria.commonHrm.base.IBaseView
import com.telneria.commonHrm.network.rx.RxCallBack

interface IPersonalArchivesContract {

    interface IPresenter : IBasePresenter {
        fun queryEmployeeRecord(employeeCode: String?, companyCode: String?)
    }

    interface IView : IBaseView {
        // 查询员工档案成功
        fun queryEmployeeRecordSucc(dataQueryEmployeeRecordBean: DataQueryEmployeeRecordBean)

        // 查询员工档案失败
        fun queryEmployeeRecordFail(error: String)
    }

    interface IModel {
        /**
         * The result arrives through the callback rather than a return value.
         */
        fun queryEmployeeRecord(
            employeeCode: String?,
            companyCode: String?,
            callBack: RxCallBack<DataQueryEmployeeRecordBean>
        )
    }

}
