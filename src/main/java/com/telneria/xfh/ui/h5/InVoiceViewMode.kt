/*
 * Runs three invoice-related network calls and reports each result through its own SingleLiveEvent
 * for the UI to observe. upload sends an image as a multipart file and, on a success code,
 * forwards the returned URL to a second request. ocrInvoice crops a local photo to a frame and
 * posts it as base64 for recognition, and ocrInvoiceInfo posts a caller-built JSON body. Each
 * chain does its work on the io scheduler and delivers on the main thread, where it clears the
 * progress dialog and either sets the event or shows a toast.
 */
package com.telneria.xfh.ui.h5

import android.app.Application
import com.telneria.xfh.base.BaseViewModel
import com.telneria.xfh.constants.ApiUrl
import com.telneria.xfh.entity.BaseEntity
import com.telneria.xfh.http.SingleLiveEvent
import com.telneria.xfh.http.XfhRetrofitApi
import com.telneria.xfh.network.exception.ApiException
import com.telneria.xfh.network.okhttp.OkHttpHelper
import com.telneria.xfh.ui.home.data.UploadFileData
import com.telneria.xfh.utils.ImageUtil
import com.telneria.xfh.utils.ToastUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject

class InVoiceViewMode(application: Application) : BaseViewModel(application) {
    /**
     * Each event carries the final BaseEntity of one call: uploadRespone for upload, voiceInfoRes
     * for ocrInvoice and voiceSubmit for ocrInvoiceInfo.
     */
    val uploadRespone = SingleLiveEvent<BaseEntity>()
    val voiceInfoRes = SingleLiveEvent<BaseEntity>()
    val voiceSubmit = SingleLiveEvent<BaseEntity>()

    fun upload(byte: ByteArray) {
        showDialog("上传中...")
        val requestBody = RequestBody.create(MediaType.parse("image/jpg"), byte)
        // The file name is the current time in milliseconds plus ".jpg", so it changes on every
        // call.
        val body =
            MultipartBody.Part.createFormData(
                "file",
                System.currentTimeMillis().toString() + ".jpg",
                requestBody
            )
        XfhRetrofitApi.getXfhApiService()
            .upload(body)
            .flatMap {
                val map:MutableMap<String,String> = HashMap()
                // A code of "1" is the success case: its data is read as UploadFileData and the
                // url is sent under the key "imageUrl".
                if (it.code == "1"){
                    val uploadFileData = it.getData(UploadFileData::class.java)
                    map["imageUrl"]=uploadFileData.url
                     XfhRetrofitApi.getXfhApiService().houseInstructions(map)
                }else{
                    // On any other code the chain fails with the data as the message, or with a
                    // null message if the data is not a String.
                    Single.error(Throwable(it.data as? String))
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSingleObserver<BaseEntity>() {
                override fun doSuccess(baseEntity: BaseEntity) {
                    dismissDialog()
                    uploadRespone.value = baseEntity
                }

                override fun doError(e: ApiException) {
                    // A toast appears only for a non-blank message, but the dialog is dismissed
                    // either way.
                    if (e.message4K?.isNotBlank() == true) {
                        ToastUtils.showShort(e.message4K)
                    }
                    dismissDialog()
                }

            })
    }

    fun ocrInvoice(path:String,previewW: Int, previewH: Int, frameX: Int, frameY: Int, frameW: Int, frameH: Int){
        // Single.just emits when subscribed, so with subscribeOn(io) the bitmap decoding, cropping
        // and encoding below run off the main thread.
        val single  = Single.just(path)
            .flatMap {
                val thread = Thread.currentThread()
                thread.name
                //根据路径生成图片预览框大小的离屏图片
                val bigBitmap = ImageUtil.highQCompress(it)
                val cropBitmap = ImageUtil.cropBitmap(
                    bigBitmap,
                    previewW, previewH,
                    frameX, frameY,
                    frameW, frameH
                )
                // The large bitmap is recycled only after the crop, and the crop only after
                // encoding, so each stays valid while it is still read.
                bigBitmap.recycle()
                val base64 = ImageUtil.bitmapToBase64(cropBitmap, 550)
                cropBitmap.recycle()

                // The header map is left empty, so no extra headers are passed to the call.
                val headMap: MutableMap<String, String> = HashMap()
                val paramObj = JSONObject()
                paramObj.put("base64", base64)
                val requestBody: RequestBody =
                    OkHttpHelper.getJsonRequestBody(paramObj.toString())
                XfhRetrofitApi.getXfhApiService().ocrInvoice(
                    ApiUrl.OCR_INVOICE2,
                    headMap,
                    requestBody
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        single.subscribe(
            Consumer {
                dismissDialog()
                voiceInfoRes.value = it
            },
            Consumer {
                dismissDialog()
                ToastUtils.showShort(it.message)
            }
        )
    }

    /**
     * The json string is sent as the request body unchanged; nothing here checks or parses it.
     */
    fun ocrInvoiceInfo(json: String){

        val headMap: MutableMap<String, String> = HashMap()
        val requestBody: RequestBody =
            OkHttpHelper.getJsonRequestBody(json)
        XfhRetrofitApi.getXfhApiService().ocrInvoiceInfo(
            ApiUrl.OCR_INVOICE_INFO,
            headMap,
            requestBody
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    dismissDialog()
                    voiceSubmit.value = it
                },
                Consumer {
                    dismissDialog()
                    ToastUtils.showShort(it.message)
                }
            )
    }
}
