/*
 * Sends a list of local files to the bin-file upload endpoint as one multipart body. The parsed
 * DataBinFileUpload, or the error, reaches the caller's RxCallBack through the shared default
 * subscriber.
 */
package com.telneria.attendance.model

import com.telneria.attendance.bean.DataBinFileUpload
import com.telneria.attendance.mvp.contract.IBinFileUploadContract
import com.telneria.attendance.net.AttendanceHttpConfig
import com.telneria.commonHrm.network.rx.RetrofitClient
import com.telneria.commonHrm.network.rx.RxCallBack
import com.telneria.commonHrm.network.rx.RxUtils
import java.io.File

 /**
  * Keeps no state, and each call builds its own request.
  */
 class BinFileUploadModel : IBinFileUploadContract.IModel {

    override fun binFileUpload(
        fileList: ArrayList<File>,
        callBack: RxCallBack<DataBinFileUpload>
    ) {
        RetrofitClient.getInstance().upload(
            DataBinFileUpload::class.java,
            AttendanceHttpConfig.binFileUpload(),
            RxUtils.filesToMultipartBody(fileList),
            null, null
        ).subscribe(RxUtils.getDefaultSubscriber(callBack))
    }
}
