/*
 * Forwards getData to ContractListMode and subscribes once, passing the result or the error's
 * message to the view; the view?. calls skip delivery when view is null.
 */
package com.telneria.xqy.ui.contract.mycontract.fragment

import com.telneria.xqy.base.mvp.BasePresenter
import com.telneria.xqy.models.jsondata.allfiles.ReqPersonalData

import io.reactivex.functions.Consumer

class ContractListPresenter(baseView: ContractListContract.IView) :
        BasePresenter<ContractListContract.IView>(baseView), ContractListContract.Presenter {
    val mode = ContractListMode()

    override fun getData(req: ReqPersonalData) {
        mode.getData(req).subscribe(Consumer { view?.getDataSuccess(it) },
                Consumer { view?.getDataFailed(it.message) })
    }
}
