/*
 * Connects the personal archive view to its model: each query goes straight to the model, and the
 * callback reports back to the view only through the success or failure calls.
 */
package com.telneria.archives.personal

import com.telneria.archives.bean.DataQueryEmployeeRecordBean
import com.telneria.commonHrm.base.BasePresenter
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
import com.telneria.commonHrm.network.rx.RxCallBack

class PersonalArchivesPresenter(baseView: IPersonalArchivesContract.IView) :
    BasePresenter<IPersonalArchivesContract.IView>(baseView), IPersonalArchivesContract.IPresenter {
    var iModel: PersonalArchivesModel = PersonalArchivesModel()

    override fun queryEmployeeRecord(employeeCode: String?, companyCode: String?) {
        iModel.queryEmployeeRecord(
            employeeCode, companyCode,
            object : RxCallBack<DataQueryEmployeeRecordBean>() {
                override fun onSucessed(dataQueryEmployeeRecordBean: DataQueryEmployeeRecordBean?) {
                    // The view may be gone by the time the response arrives, so the result is
                    // dropped when getView() returns null.
                    if (null == getView()) return
                    // Success needs a present body whose code is 200; any other code, such as 500,
                    // shows a generic failure text.
                    if (dataQueryEmployeeRecordBean != null && dataQueryEmployeeRecordBean.code == 200) {
                        getView()!!.queryEmployeeRecordSucc(dataQueryEmployeeRecordBean)
                    } else {
                        getView()!!.queryEmployeeRecordFail("查询失败")
                    }
                }

                override fun onFailed(e: ResultExceptionUtils.ResponseThrowable?) {
                    // Transport errors pass the throwable's string form, and the ?. call skips
                    // this when the view is gone.
                    getView()?.queryEmployeeRecordFail(e.toString())
                }
            })
    }

}
