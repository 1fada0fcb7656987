/*
 * Turns a picture path into a single-file upload through BinFileUploadModel and reports the
 * outcome to the view. A response flagged isSucc goes to binFileUploadSucc. An unsuccessful
 * response passes its message to binFileUploadFail, and a transport error passes its string form
 * there too. Both callbacks return without acting if the view is null.
 */
package com.telneria.attendance.mvp.presenter

import com.telneria.attendance.bean.DataBinFileUpload
import com.telneria.attendance.model.BinFileUploadModel
import com.telneria.attendance.mvp.contract.IBinFileUploadContract
import com.telneria.commonHrm.base.BasePresenter
import com.telneria.commonHrm.network.rx.ResultExceptionUtils
import com.telneria.commonHrm.network.rx.RxCallBack
import com.google.gson.Gson
import java.io.File

class BinFileUploadPresenter(baseView: IBinFileUploadContract.IView) : BasePresenter<IBinFileUploadContract.IView>(baseView),
        IBinFileUploadContract.IPresenter {
    /**
     * One model serves every call of this presenter, and it keeps no state between uploads.
     */
    private val model = BinFileUploadModel()

    /***
     * 上传图片
     * **/
    override fun binFileUpload(picurl: String?) {
        // Only a path starting with "/" is used, without that slash; anything else uploads an empty path
        var path = ""
        if (!picurl.isNullOrEmpty() && picurl.startsWith("/")) {
            path = picurl.substring(1)
        }
        // Exactly one File is always sent, even when path stays empty.
        val files = ArrayList<File>()
        files.add(File(path))
        model.binFileUpload(files, object : RxCallBack<DataBinFileUpload>() {
            override fun onSucessed(dataBinFileUpload: DataBinFileUpload) {
                if (getView() == null) {
                    return
                }
                Gson().toJson(dataBinFileUpload)
                if (dataBinFileUpload.isSucc) {
                    getView().binFileUploadSucc(dataBinFileUpload)
                } else {
                    getView().binFileUploadFail(dataBinFileUpload.message)
                }
            }

            override fun onFailed(e: ResultExceptionUtils.ResponseThrowable) {
                if (getView() == null) {
                    return
                }
                // The failure text is the throwable's toString, not a separate message field.
                getView().binFileUploadFail(e.toString())
            }

        })
    }
}
