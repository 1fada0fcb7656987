/*
 * Declares the view, presenter and model roles for updating face credentials from an address and
 * an image url. The presenter passes both strings on, and the model answers through an RxCallBack
 * of JsonResponse. The view then receives either a success result or an error string.
 */
package com.telneria.hrm.ui.main.home.kaoqin.archives.face

import com.telneria.commonHrm.base.IBaseView
import com.telneria.commonHrm.network.rx.JsonResponse
import com.telneria.commonHrm.network.rx.RxCallBack

interface IFaceMessageContract {

    interface IView : IBaseView {
        fun updateFaceCredentialsSucc(result: String?)
        fun updateFaceCredentialsFail(error: String?)
    }

    interface IPresenter {
        fun updateFaceCredentials(address: String, imageUrl: String)
    }

    interface IModel {
        fun updateFaceCredentials(address: String, imageUrl: String, callBack: RxCallBack<JsonResponse?>)
    }
}
