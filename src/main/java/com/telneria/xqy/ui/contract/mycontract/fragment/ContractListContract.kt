/*
 * Declares the MVP trio for the contract list: the presenter's getData takes a ReqPersonalData,
 * the model turns it into a Flowable of DataPersonalData, and the view receives either the parsed
 * page or a nullable failure message.
 */
package com.telneria.xqy.ui.contract.mycontract.fragment

import com.telneria.xqy.base.mvp.IBaseModel
import com.telneria.xqy.base.mvp.IBasePresenter
import com.telneria.xqy.base.mvp.IBaseView
import com.telneria.xqy.models.jsondata.allfiles.ReqPersonalData
import com.telneria.xqy.models.jsondata.main.DataPersonalData

import io.reactivex.Flowable

interface ContractListContract {
    interface Presenter : IBasePresenter {
        fun getData(reqData: ReqPersonalData)
    }

    interface Model : IBaseModel {
        fun getData(reqData: ReqPersonalData): Flowable<DataPersonalData>
    }

    interface IView : IBaseView {
        fun getDataSuccess(detail: DataPersonalData)
        fun getDataFailed(msg: String?)
    }
}
