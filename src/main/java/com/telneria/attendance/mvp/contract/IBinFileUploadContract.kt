/*
 * Defines the MVP roles for a file upload. The presenter takes one picture path, the model uploads
 * a list of files, and the view receives either the upload result or an error message.
 */
package com.telneria.attendance.mvp.contract

import com.telneria.attendance.bean.DataBinFileUpload
import com.telneria.commonHrm.base.IBaseView
import com.telneria.commonHrm.network.rx.RxCallBack
import java.io.File

interface IBinFileUploadContract {
    interface IView : IBaseView {
        fun binFileUploadSucc(dataBinFileUpload: DataBinFileUpload)
        fun binFileUploadFail(error: String)
    }

    interface IModel {
        fun binFileUpload(fileList: ArrayList<File>, callBack: RxCallBack<DataBinFileUpload>)
    }

    interface IPresenter {
        fun binFileUpload(picUrl: String?)
    }
}
